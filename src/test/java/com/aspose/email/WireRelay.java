package com.aspose.email;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Relays one client connection to a server on 127.0.0.1 and records, in order, what each side wrote
 * ("S:" the server, "C:" the client). The server's first write (its greeting) is held back a moment, so
 * that a client that writes before it has read the greeting is seen to.
 */
final class WireRelay implements AutoCloseable {
    /**
     * Backlog 1 on the loopback address: the relay serves one client connection.
     */
    private final ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());

    private final List<String> events = new ArrayList<>();

    WireRelay(int serverPort) throws IOException {
        Thread accept = new Thread(() -> {
            try (Socket client = listener.accept(); Socket server = new Socket("127.0.0.1", serverPort)) {
                Thread up = pipe(client.getInputStream(), server.getOutputStream(), "C:", 0);
                // Only the server-to-client pipe delays, 300 ms before its first write. It is
                // joined first, then the client pipe, before both sockets close.
                pipe(server.getInputStream(), client.getOutputStream(), "S:", 300).join();
                up.join();
            } catch (IOException | InterruptedException e) {
                // the session ended
            }
        });
        accept.setDaemon(true);
        accept.start();
    }

    int getPort() {
        return listener.getLocalPort();
    }

    /**
     * Gets what was written so far, one entry a read, each led by its side.
     */
    List<String> getEvents() {
        synchronized (events) {
            // This returns a copy taken under the lock, since both pipe threads keep adding.
            return new ArrayList<>(events);
        }
    }

    private Thread pipe(InputStream in, OutputStream out, String side, long firstDelay) {
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[8192];
            long delay = firstDelay;
            try {
                // delay resets to 0 after the first read, so only the first chunk from that side
                // is held back.
                for (int n; (n = in.read(buffer)) > 0; delay = 0) {
                    Thread.sleep(delay);
                    synchronized (events) {
                        // Each chunk is recorded before it is forwarded, so the list order follows
                        // arrival. ISO-8859-1 maps each byte to one char.
                        events.add(side + new String(buffer, 0, n, StandardCharsets.ISO_8859_1));
                    }
                    out.write(buffer, 0, n);
                    out.flush();
                }
                out.close();
            } catch (IOException | InterruptedException e) {
                // the other side closed
            }
        });
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    @Override
    public void close() throws IOException {
        // Only the listener closes here; the relay threads are daemons and end with their sockets.
        listener.close();
    }
}
