// Stand-in of the app's company backend (the servers behind MyConst's base addresses) and of its file upload host.
// Not the real service: it answers every request from JSON documents in a data folder and holds no answers itself.
//
// Rule: a request for path /a/b/c (any method; the query is not part of the name; repeated slashes count as one)
// is answered with the file <data>/a/b/c.json as it stands (status 200, application/json); the path "/" maps to
// <data>/index.json. When there is no such file the answer is 404. A path holding ".." is refused with 404.
// A request sent to it as a proxy (an absolute URI, GET http://host/a/b/c) is answered by its path the same way.
// A multipart request stores each file part as <data>/uploads/<name>, name being its "key" field if the form has
// one, else the part's file name; with no document for its path it is answered {"key": name, "size": bytes}.
// Each request is logged (method, path, query, Authorization header, form/query fields, JSON or text body,
// multipart field and file names) to requests() and to stderr, so a run shows what the app sent.
//
// Start: java stubs/stubserver/StubServer.java <port, 0 = any free> <data folder>
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    /** One request as the server received it. */
    public static class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String contentType;
        /** The Authorization header (the app sends its access token there for some hosts), or null. */
        public final String authorization;
        /** Query parameters, url-encoded form fields and multipart text fields, by name. */
        public final Map<String, String> fields = new LinkedHashMap<>();
        /** Multipart file parts as "field=fileName". */
        public final List<String> files = new ArrayList<>();
        /** The body as text when it is neither a form nor multipart (JSON, plain text), else "". */
        public String body = "";
        public int status;

        Request(String method, String path, String query, String contentType, String authorization) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.contentType = contentType;
            this.authorization = authorization;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + " -> " + status
                    + (authorization == null ? "" : " authorization=" + authorization)
                    + (fields.isEmpty() ? "" : " fields=" + fields)
                    + (files.isEmpty() ? "" : " files=" + files)
                    + (body.isEmpty() ? "" : " body=" + body);
        }
    }

    private final int wantedPort;
    private final File dataDir;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private HttpServer server;
    private ExecutorService threads;

    public StubServer(int port, File dataDir) {
        this.wantedPort = port;
        this.dataDir = dataDir;
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: StubServer <port, 0 = any free> <data folder>");
            System.exit(2);
        }
        StubServer s = new StubServer(Integer.parseInt(args[0]), new File(args[1]));
        s.start();
        System.err.println("StubServer: http://127.0.0.1:" + s.port() + "/ answering from " + s.dataDir.getAbsolutePath());
    }

    public StubServer start() throws IOException {
        // The app tries https first for some requests (login) and falls back to http when that fails: a request
        // that is not read within 2 s (a TLS handshake never is) is dropped, so the fallback comes at once.
        if (System.getProperty("sun.net.httpserver.maxReqTime") == null) {
            System.setProperty("sun.net.httpserver.maxReqTime", "2");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wantedPort), 0);
        server.createContext("/", this::handle);
        threads = Executors.newCachedThreadPool();
        server.setExecutor(threads);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            threads.shutdown();
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The requests so far, oldest first (a copy). */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        path = URLDecoder.decode(path, "UTF-8");
        String query = ex.getRequestURI().getRawQuery();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Request req = new Request(ex.getRequestMethod(), path, query, type,
                ex.getRequestHeaders().getFirst("Authorization"));
        byte[] body = readAll(ex.getRequestBody());
        boolean logged = false;
        try {
            parseForm(query, req.fields);
            String stored = null;
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                stored = readMultipart(body, type, req);
            } else if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), req.fields);
            } else {
                req.body = new String(body, StandardCharsets.UTF_8);
            }
            File doc = document(path);
            byte[] answer;
            if (doc != null && doc.isFile()) {
                req.status = 200;
                answer = Files.readAllBytes(doc.toPath());
            } else if (stored != null) {
                req.status = 200;
                File f = new File(new File(dataDir, "uploads"), stored);
                answer = ("{\"key\":\"" + stored + "\",\"size\":" + f.length() + "}").getBytes(StandardCharsets.UTF_8);
            } else {
                req.status = 404;
                answer = ("{\"error\":\"no document for " + path.replace("\"", "") + "\"}").getBytes(StandardCharsets.UTF_8);
            }
            log(req); // before answering, so a caller that has its answer finds its request logged
            logged = true;
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(req.status, answer.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(answer);
            }
        } catch (IOException | RuntimeException e) {
            if (!logged) {
                req.status = 500;
                req.body = req.body + " [" + e + "]";
                log(req);
                ex.sendResponseHeaders(500, -1);
            }
        } finally {
            ex.close();
        }
    }

    private void log(Request req) {
        requests.add(req);
        System.err.println("StubServer: " + req);
    }

    /** The document for a request path, or null when the path leaves the data folder. */
    private File document(String path) {
        String name = path.replaceAll("^/+|/+$", "");
        if (name.contains("..")) return null;
        return new File(dataDir, (name.isEmpty() ? "index" : name) + ".json");
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** Reads the parts into req; stores file parts under uploads/ and returns the last stored name, or null. */
    private String readMultipart(byte[] body, String type, Request req) throws IOException {
        int b = type.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = type.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<String[]> fileParts = new ArrayList<>();
        List<byte[]> fileData = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = Math.max(headEnd + 4, next - 2); // CRLF before the next delimiter
            byte[] data = new byte[dataEnd - (headEnd + 4)];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            String name = headerParam(head, "name");
            String fileName = headerParam(head, "filename");
            if (fileName != null) {
                fileParts.add(new String[]{name, fileName});
                fileData.add(data);
            } else if (name != null) {
                req.fields.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        String stored = null;
        File dir = new File(dataDir, "uploads");
        for (int i = 0; i < fileParts.size(); i++) {
            String[] p = fileParts.get(i);
            String key = req.fields.get("key");
            String name = (key != null && !key.isEmpty() ? key : p[1]).replaceAll("[^A-Za-z0-9._-]", "_");
            if (name.isEmpty() || name.matches("\\.+")) name = "upload";
            dir.mkdirs();
            Files.write(new File(dir, name).toPath(), fileData.get(i));
            req.files.add(p[0] + "=" + p[1]);
            stored = name;
        }
        return stored;
    }

    private static String headerParam(String head, String param) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("(?i)[;\\s]" + param + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
