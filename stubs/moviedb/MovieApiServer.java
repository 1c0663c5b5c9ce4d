/*
 * Stand-in for the movie database's discover API, which a run here can't reach: a small HTTP
 * server on this machine that answers GET /discover/movie?page=N from a JSON array of movies
 * (stubs/movies.json), 20 a page, with the page, total_pages and results that the app reads.
 * Like a server over the network, it answers each request after about 100 ms (ANSWER_DELAY_MS).
 * The app is pointed at it by the system property movie.api.url.
 */
package moviedb;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MovieApiServer {
    public static final int PAGE_SIZE = 20;
    private static final long ANSWER_DELAY_MS = 100;
    private static final Pattern PAGE = Pattern.compile("(?:^|&)page=(\\d+)");

    private final HttpServer server;

    /**
     * Serves the movies of moviesFile on port (0 for any free one) until stop.
     */
    public MovieApiServer(int port, File moviesFile) throws IOException {
        JsonArray movies;
        try (Reader reader = new FileReader(moviesFile)) {
            movies = JsonParser.parseReader(reader).getAsJsonArray();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/discover/movie", exchange -> {
            try {
                Thread.sleep(ANSWER_DELAY_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            String query = exchange.getRequestURI().getQuery();
            Matcher matcher = PAGE.matcher(query == null ? "" : query);
            int page = matcher.find() ? Math.max(1, Integer.parseInt(matcher.group(1))) : 1;
            JsonArray results = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(movies.size(), page * PAGE_SIZE); i++) {
                results.add(movies.get(i));
            }
            JsonObject body = new JsonObject();
            body.addProperty("page", page);
            body.addProperty("total_pages", (movies.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            body.add("results", results);
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /**
     * The base address to give the app.
     */
    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
