package typeface;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;

import font.FontResult;

public class TypefaceFactory {

    public static final TypefaceFactory impl = new TypefaceFactory();

    /** The typeface of the first fetched font file in style, or null when there is none. */
    public Typeface createFromFonts(Context context, FontResult[] fonts, int style) {
        File file = new File(fonts[0].source.getPath());
        return file.isFile() ? Typeface.create(Typeface.createFromFile(file), style) : null;
    }
}
