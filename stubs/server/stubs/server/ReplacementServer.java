package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Replacement for the app's two servers (stubs/, see README), for this machine only: the download
 * host serves the files of a folder, with Range requests answered 206 from the offset; the
 * feedback API keeps each feedback that has content and contact. The app reaches it through the
 * JVM's http.proxyHost and http.proxyPort, so its URLs stay as they are.
 */
public final class ReplacementServer {
    /** Each request as "METHOD URL", then its Range header's value, if any. */
    public final List<String> requests = new CopyOnWriteArrayList<String>();
    /** Each kept feedback's parameters. */
    public final List<Map<String, String>> feedback = new CopyOnWriteArrayList<Map<String, String>>();
    private final HttpServer server;
    private final File folder;

    private ReplacementServer(int port, File folder) throws IOException {
        this.folder = folder;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.server.createContext("/", this::handle);
        this.server.start();
    }

    public static ReplacementServer start(int port, File folder) throws IOException {
        return new ReplacementServer(port, folder);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String range = exchange.getRequestHeaders().getFirst("Range");
        requests.add(exchange.getRequestMethod() + " " + uri + (range == null ? "" : " " + range));
        if (uri.getPath().endsWith("/wallpaper/feedback")) {
            Map<String, String> params = new HashMap<String, String>();
            for (String pair : (uri.getRawQuery() == null ? "" : uri.getRawQuery()).split("&")) {
                int at = pair.indexOf('=');
                if (at > 0) {
                    params.put(pair.substring(0, at), URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
                }
            }
            boolean kept = !params.getOrDefault("content", "").isEmpty() && !params.getOrDefault("contact", "").isEmpty();
            if (kept) {
                feedback.add(params);
            }
            send(exchange, 200, ("{\"code\":" + (kept ? 1 : 0) + "}").getBytes("UTF-8"), null);
            return;
        }
        File file = new File(folder, uri.getPath());
        if (!file.isFile()) {
            send(exchange, 404, new byte[0], null);
            return;
        }
        long length = file.length();
        long from = 0, to = length - 1;
        if (range != null && range.startsWith("bytes=")) {
            String[] bounds = range.substring(6).split("-", 2);
            from = Long.parseLong(bounds[0]);
            if (bounds.length > 1 && !bounds[1].isEmpty()) {
                to = Math.min(to, Long.parseLong(bounds[1]));
            }
        }
        byte[] body = new byte[(int) (to - from + 1)];
        RandomAccessFile in = new RandomAccessFile(file, "r");
        in.seek(from);
        in.readFully(body);
        in.close();
        send(exchange, range == null ? 200 : 206, body, range == null ? null : "bytes " + from + "-" + to + "/" + length);
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String contentRange) throws IOException {
        if (contentRange != null) {
            exchange.getResponseHeaders().set("Content-Range", contentRange);
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** Serves the folder on the port until the process ends. */
    public static void main(String[] args) throws IOException {
        ReplacementServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Replacement server on 127.0.0.1:" + server.port() + ", serving " + args[1]);
    }
}
