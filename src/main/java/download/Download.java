/*
 * start hands run to App.execute. run streams the response body into file and posts a progress
 * report only when the whole percent changes, then posts success. On any IOException, run deletes
 * the file and posts error instead. All callback calls go through App.post.
 */
package download;

import com.fongmi.android.tv.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Fetches url into file in the background and tells the callback, on the main thread, how it goes. */
public class Download {

    /**
     * Every Download shares this one OkHttpClient, so downloads reuse its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private final String url;
    private final File file;
    private final Callback callback;

    public Download(String url, File file, Callback callback) {
        this.url = url;
        this.file = file;
        this.callback = callback;
    }

    public void start() {
        App.execute(this::run);
    }

    private void run() {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // A failing status becomes an IOException such as "404 Not Found", so it takes the
            // same delete-and-report path as a network error.
            if (!response.isSuccessful()) throw new IOException(response.code() + " " + response.message());
            long total = response.body().contentLength();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int shown = -1;
                for (int count; (count = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, count);
                    done += count;
                    // contentLength is -1 when unknown, so progress stays 0. For example, 4096
                    // bytes done of 8192 gives 50.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // done only grows, and shown starts at -1, so at most 101 distinct reports (0
                    // to 100) are posted.
                    if (percent != shown) App.post(() -> callback.progress(percent));
                    shown = percent;
                }
            }
            App.post(() -> callback.success(file));
        } catch (IOException e) {
            // Removes the partial file so a failed download leaves nothing behind.
            file.delete();
            App.post(() -> callback.error(e.getMessage()));
        }
    }

    public interface Callback {

        void progress(int percent);

        void success(File file);

        void error(String message);
    }
}
