// Not app code: the shared part of the stub servers that stand in for the app's media server and the GIF search
// API (neither can be had here). A plain JDK com.sun.net.httpserver server on 127.0.0.1, port chosen by the system,
// serving files from <data>/files/ under the path /files/<name> (query ignored, Range "bytes=" honoured) and
// keeping a log of the requests it answered.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class StubHttpServer implements AutoCloseable {
    protected final Path dataDir;
    private final HttpServer server;
    private final ExecutorService executor;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean closed;

    /** {@code port} 0 lets the system choose. */
    protected StubHttpServer(Path dataDir, String name, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", exchange -> {
            try {
                requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
                String path = exchange.getRequestURI().getPath();
                if (path.startsWith("/files/")) serveFile(exchange, path.substring("/files/".length()));
                else handle(exchange, lastSegment(path));
            } catch (RuntimeException e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    /** Answers a request whose path is not under /files/; {@code lastSegment} is the path's last segment. */
    protected abstract void handle(HttpExchange exchange, String lastSegment) throws IOException;

    /** http://127.0.0.1:PORT/ */
    public String base() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Requests answered so far, oldest first, as "METHOD /path?query". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public boolean isClosed() {
        return closed;
    }

    /** Stops answering; the port then refuses connections. */
    @Override
    public void close() {
        if (closed) return;
        closed = true;
        server.stop(0);
        executor.shutdownNow();
    }

    /** Reads a data file (e.g. songs.json) as text with every "{base}" replaced by {@link #base()}. */
    protected String dataText(String fileName) throws IOException {
        return new String(Files.readAllBytes(dataDir.resolve(fileName)), StandardCharsets.UTF_8).replace("{base}", base());
    }

    protected static String lastSegment(String path) {
        String trimmed = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        return trimmed.substring(trimmed.lastIndexOf('/') + 1);
    }

    protected static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    protected static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : (body.length == 0 ? -1 : body.length));
        if (!head && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        Path files = dataDir.resolve("files").normalize();
        Path file = files.resolve(name).normalize();
        if (name.isEmpty() || !file.startsWith(files) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", ("no file " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] parts = range.substring("bytes=".length()).split("-", -1);
            int start = parts[0].isEmpty() ? Math.max(0, bytes.length - Integer.parseInt(parts[1])) : Integer.parseInt(parts[0]);
            int end = parts[0].isEmpty() || parts[1].isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(parts[1]), bytes.length - 1);
            if (start >= bytes.length || start > end) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                send(exchange, 416, "text/plain", new byte[0]);
                return;
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + bytes.length);
            byte[] part = new byte[end - start + 1];
            System.arraycopy(bytes, start, part, 0, part.length);
            send(exchange, 206, contentType(name), part);
            return;
        }
        send(exchange, 200, contentType(name), bytes);
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".gif")) return "image/gif";
        if (name.endsWith(".mp3")) return "audio/mpeg";
        if (name.endsWith(".json")) return "application/json";
        return "application/octet-stream";
    }
}
