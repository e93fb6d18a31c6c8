package server;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class Server {

    private ServerSocket socket;

    public static class Holder {
        public static final Server INSTANCE = new Server();
    }

    public synchronized void start() {
        if (socket != null) return;
        try {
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
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            } catch (IOException e) {
                return;
            }
        }
    }
}
