/*
 * Serves files from external storage over HTTP on a socket bound to the loopback address. start
 * opens the socket once and runs accept on a daemon thread, and getAddress builds URLs from the
 * bound port. accept takes one client at a time and passes its reader and output stream to serve,
 * which answers with the file or a 404 before the connection closes.
 */
package server;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class Server {

    private ServerSocket socket;

    public static class Holder {
        public static final Server INSTANCE = new Server();
    }

    public synchronized void start() {
        // Later calls keep the open socket; if opening failed, socket stays null so a later call
        // tries again.
        if (socket != null) return;
        try {
            // Port 0 lets the system choose a free port, with a backlog of 50 pending connections.
            socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            Thread thread = new Thread(this::accept, "server");
            thread.setDaemon(true);
            thread.start();
        } catch (IOException ignored) {
        }
    }

    public String getAddress(String path) {
        return "http://127.0.0.1:" + (socket == null ? 0 : socket.getLocalPort()) + "/" + path;
    }

    private void accept() {
        while (true) {
            try (Socket client = socket.accept(); OutputStream out = client.getOutputStream()) {
                serve(new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.US_ASCII)), out);
            } catch (IOException e) {
                // Closing the socket makes accept throw, and isClosed then ends the loop; an I/O
                // error from one client moves on to the next client.
                if (socket.isClosed()) return;
            }
        }
    }

    // Answers "GET /file/<path>" with that file under the storage root, anything else with 404.
    private void serve(BufferedReader in, OutputStream out) throws IOException {
        String request = in.readLine();
        // Starts from the request line itself, so a null request skips the loop; otherwise it
        // reads up to the blank line ending the headers or the end of the stream.
        for (String header = request; header != null && !header.isEmpty(); ) header = in.readLine();
        String[] parts = request == null ? new String[0] : request.split(" ");
        // substring(6) drops "/file/", so "GET /file/a%20b.mp4 HTTP/1.1" maps to "a b.mp4" under
        // the storage root.
        File file = parts.length > 1 && parts[1].startsWith("/file/") ? new File(Environment.getExternalStorageDirectory(), URLDecoder.decode(parts[1].substring(6), "UTF-8")) : null;
        if (file == null || !file.isFile()) {
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            return;
        }
        out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + file.length() + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        Files.copy(file.toPath(), out);
    }
}
