/*
 * Checks that stream extraction picks streaming-data entries by itag and keeps only those with a
 * URL. entry builds one StreamData from an itag and url pair.
 */
package app.media.stream;

import static org.junit.Assert.*;

import com.google.gson.JsonParser;
import data.StreamData;
import java.util.List;
import org.junit.Test;
import request.RequestParams;

public class StreamExtractTest {

    static StreamData entry(String itag, String url) {
        return new StreamData(JsonParser.parseString("{itag:'" + itag + "',url:'" + url + "'}").getAsJsonObject());
    }

    @Test
    public void formatsExtract() {
        RequestParams params = new RequestParams();
        params.streamingData = JsonParser.parseString("{formats:[{itag:'2',url:'http://h/a'},{itag:'18',url:'http://h/b'},"
                + "{itag:'x'},{itag:'2',url:'http://h/c'}],adaptiveFormats:[{itag:'2',url:'http://h/d'}]}").getAsJsonObject();
        // Of the "formats" entries, only the two with itag 2 and an http url survive, in order.
        // Itag 18, the entry with no url, and the adaptiveFormats entry are all left out.
        List<FormatHolder> formats = (List<FormatHolder>) new FormatsExtractFunction(new StreamExtractor(), "video").apply(params);
        assertEquals(2, formats.size());
        assertTrue(formats.get(0).label.endsWith("/a") && formats.get(1).label.endsWith("/c"));
    }

    @Test
    public void itagMatch() {
        // A match needs itag 18 and an http url; a different itag, a non-numeric itag, or a url
        // like "no url" each give null.
        ItagMatchFunction match = new ItagMatchFunction(new StreamExtractor(), 18, "video", "formats");
        assertEquals(18, match.apply(entry("18", "http://h/b")).info.id);
        assertNull(match.apply(entry("22", "http://h/b")));
        assertNull(match.apply(entry("x", "http://h/b")));
        assertNull(match.apply(entry("18", "no url")));
        assertFalse(NonNullPredicate.INSTANCE.test(null));
    }
}
