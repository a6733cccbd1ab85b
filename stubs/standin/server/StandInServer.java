/*
 * Stand-in for the app's backend, its face detection and its upload storage (all behind hidden addresses).
 * A small HTTP server on a free local port; HostProvider reads its address from the "pipi.host" setting.
 * It keeps what is uploaded (PUT/POST /upload/<name>), serves files (GET /files/<name>) from its data folder
 * and the uploads, and answers API calls through the Route handlers registered below.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public final class StandInServer {
    /** The setting that points the app at this server. */
    public static final String HOST_PROPERTY = "pipi.host";

    /** One API answer: picks the calls it serves and answers them. */
    public interface Route {
        /** @return the response body, or null when this route doesn't serve the call */
        byte[] answer(Call call) throws IOException;
    }

    /** What the app sent. */
    public static final class Call {
        public final String method;
        public final String path;
        public final String query;
        /** The type the app's request helper expects back (header X-Result-Type), or "". */
        public final String resultType;
        /** The API the JSON-callback helpers name (header X-Api, e.g. "HomeApi.getBanners"), or "". */
        public final String api;
        public final byte[] body;
        public final StandInServer server;

        Call(String method, String path, String query, String resultType, String api, byte[] body, StandInServer server) {
            this.method = method;
            this.path = path;
            this.query = query == null ? "" : query;
            this.resultType = resultType == null ? "" : resultType;
            this.api = api == null ? "" : api;
            this.body = body;
            this.server = server;
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    private final HttpServer http;
    private final File dataDir;
    private final File uploadDir;
    private final List<Route> routes = new ArrayList<>();
    private final List<String> log = new ArrayList<>();
    private final List<String> apis = new ArrayList<>();

    private StandInServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.uploadDir = Files.createTempDirectory("standin-uploads").toFile();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::handle);
    }

    /** Starts a server over the data folder and points the host setting at it. */
    public static StandInServer start(File dataDir) throws IOException {
        StandInServer server = new StandInServer(dataDir);
        server.routes.addAll(Routes.all());
        server.http.start();
        System.setProperty(HOST_PROPERTY, server.baseUrl());
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public File dataDir() {
        return dataDir;
    }

    public File uploadDir() {
        return uploadDir;
    }

    public void addRoute(Route route) {
        routes.add(route);
    }

    /** Lines "METHOD path type" of each call served, for the host's report and tests. */
    public synchronized List<String> calls() {
        return new ArrayList<>(log);
    }

    /** The X-Api names of the JSON-callback calls, in the order they came (tests check a flow's order by them). */
    public synchronized List<String> apis() {
        return new ArrayList<>(apis);
    }

    /** The file named by a /files/ or /upload/ path, an upload first. */
    public File file(String name) {
        File up = new File(uploadDir, name);
        return up.exists() ? up : new File(dataDir, "files/" + name);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            Call call = new Call(method, path, ex.getRequestURI().getQuery(),
                    ex.getRequestHeaders().getFirst("X-Result-Type"), ex.getRequestHeaders().getFirst("X-Api"), body, this);
            synchronized (this) {
                log.add(method + " " + path + " " + call.resultType);
                if (!call.api.isEmpty()) apis.add(call.api);
            }
            if (path.startsWith("/upload/") && ("PUT".equals(method) || "POST".equals(method))) {
                File f = new File(uploadDir, path.substring("/upload/".length()).replace('/', '_'));
                Files.write(f.toPath(), body);
                send(ex, 200, ("{\"url\":\"" + baseUrl() + "files/" + f.getName() + "\"}").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/files/")) {
                File f = file(path.substring("/files/".length()));
                if (f.isFile()) send(ex, 200, Files.readAllBytes(f.toPath()));
                else send(ex, 404, new byte[0]);
                return;
            }
            for (Route route : routes) {
                byte[] answer = route.answer(call);
                if (answer != null) {
                    send(ex, 200, answer);
                    return;
                }
            }
            send(ex, 404, new byte[0]);
        } catch (RuntimeException | IOException e) {
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
