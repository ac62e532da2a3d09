/*
 * Stand-in for the app's content hosts, which can't be reached here: the blog at blog.example (the config
 * page and the pages that the config names: image lists, categories, more apps), the image host
 * i.pinimg.com and the more-app icons at raw.githubusercontent.com.
 *
 * Serves over HTTPS on 127.0.0.1:443 (the URLs carry no port) with the self-signed certificate in
 * stubs/server/keystore.p12, for all three names. Runs point the names at this machine with
 * -Djdk.net.hosts.file=stubs/server/hosts and trust the certificate with
 * -Djavax.net.ssl.trustStore=stubs/server/truststore.p12 (password "stand-in").
 *
 * blog.example: a path ending in .html is the file at files/blog.example/<path> when there is one; else
 * the JSON file of the same name (.json for .html) is sent as a blog page whose body text is that JSON,
 * as the app reads it. Image hosts: any path is a small PNG of one solid colour made from the path.
 *
 * Start: java stubs/server/java/contentserver/ContentServer.java [dir (stubs/server)] [port (443)]
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ContentServer {
    public static final String PASSWORD = "stand-in";

    private final HttpsServer server;
    private final Path files;
    /** Each request as host + path + query, in arrival order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private ContentServer(Path dir, int port) throws Exception {
        files = dir.resolve("files").toAbsolutePath().normalize();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(dir.resolve("keystore.p12"))) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        InetSocketAddress address = new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), port);
        // Another run (for example a second test JVM) may hold the port for a while: wait for it.
        HttpsServer bound = null;
        for (int attempt = 0; bound == null; attempt++) {
            try {
                bound = HttpsServer.create(address, 0);
            } catch (BindException e) {
                if (attempt >= 120) throw e;
                Thread.sleep(1000);
            }
        }
        server = bound;
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts serving dir/files with dir/keystore.p12 on 127.0.0.1:port. */
    public static ContentServer start(Path dir, int port) throws Exception {
        return new ContentServer(dir, port);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(host + path + (query == null ? "" : "?" + query));
        try {
            if (host.equals("blog.example")) {
                Path page = files.resolve("blog.example").resolve(path.substring(1)).normalize();
                Path json = page.resolveSibling(page.getFileName().toString().replaceFirst("\\.html$", ".json"));
                if (!page.startsWith(files)) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else if (Files.isRegularFile(page)) {
                    send(exchange, 200, "text/html; charset=utf-8", Files.readAllBytes(page));
                } else if (path.endsWith(".html") && Files.isRegularFile(json)) {
                    String body = Files.readString(json).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
                    String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
                    send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 404, "text/plain", new byte[0]);
                }
            } else {
                send(exchange, 200, "image/png", png(path.hashCode() & 0xffffff, 9, 16));
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A width x height PNG filled with one RGB colour. */
    static byte[] png(int rgb, int width, int height) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                z.write(0);
                for (int x = 0; x < width; x++) {
                    z.write(rgb >> 16);
                    z.write(rgb >> 8);
                    z.write(rgb);
                }
            }
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[] {8, 2, 0, 0, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        d.writeInt(data.length);
        d.write(name);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    public static void main(String[] args) throws Exception {
        Path dir = Paths.get(args.length > 0 ? args[0] : "stubs/server");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 443;
        start(dir, port);
        System.out.println("Content server on https://127.0.0.1:" + port + " (blog.example, i.pinimg.com, raw.githubusercontent.com)");
    }
}
