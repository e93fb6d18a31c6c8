package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Holds a video surface and the texture behind it. */
public class SurfaceOwner {

    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public interface Listener {

        void onSurfaceReleased();
    }
}
