// Replacement for the app's ads server and translate server, which can't be had here: a small HTTP
// server for 127.0.0.1, run with the JDK alone:  java stubs/server/StubServer.java PORT [FOLDER]
// (FOLDER, the folder of this file, defaults to stubs/server).
//   POST /Application/getAdsSettings {"package","publisher_id"}: {"status":"1","data":apps/<package>.json},
//        or {"status":"0"} for a package with no file there
//   POST /AP/incrementAppClick {"app_id","request_id"}: counts the clicks of that pair, answers
//        {"status":"1","count":N}
//   GET  /translate_a/single?sl=en&tl=ur&q=TEXT: TEXT word by word from glossary.tsv (unknown words
//        kept), as [[["<translation>","<source>"],...]]
//   GET  /NAME: the file images/NAME (placeholder PNGs)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    static Path folder;
    static final Map<String, Integer> clicks = new ConcurrentHashMap<>();
    static final Map<String, String> glossary = new HashMap<>();

    public static void main(String[] args) throws IOException {
        folder = Path.of(args.length > 1 ? args[1] : "stubs/server");
        for (String line : Files.readAllLines(folder.resolve("glossary.tsv"))) {
            String[] pair = line.split("\t");
            glossary.put(pair[0].toLowerCase(), pair[1]);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/Application/getAdsSettings", StubServer::adsSettings);
        server.createContext("/AP/incrementAppClick", StubServer::appClick);
        server.createContext("/translate_a/single", StubServer::translate);
        server.createContext("/", StubServer::image);
        server.start();
        System.out.println("stub server on http://127.0.0.1:" + args[0] + "/");
    }

    /** The string value of a key of a flat JSON object, "" when it is missing. */
    static String field(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\"?([^\",}]*)").matcher(json);
        return m.find() ? m.group(1).trim() : "";
    }

    static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void json(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void adsSettings(HttpExchange exchange) throws IOException {
        Path settings = folder.resolve("apps").resolve(field(body(exchange), "package") + ".json");
        json(exchange, Files.isRegularFile(settings)
                ? "{\"status\":\"1\",\"data\":" + Files.readString(settings) + "}"
                : "{\"status\":\"0\"}");
    }

    static void appClick(HttpExchange exchange) throws IOException {
        String request = body(exchange);
        int count = clicks.merge(field(request, "app_id") + "/" + field(request, "request_id"), 1, Integer::sum);
        json(exchange, "{\"status\":\"1\",\"count\":" + count + "}");
    }

    static void translate(HttpExchange exchange) throws IOException {
        String text = "";
        // Only q is read: sl and tl are ignored, so every request gets the glossary's single
        // language, where the real service translates into tl.
        for (String param : exchange.getRequestURI().getRawQuery().split("&")) {
            if (param.startsWith("q=")) {
                text = URLDecoder.decode(param.substring(2), StandardCharsets.UTF_8);
            }
        }
        StringBuilder reply = new StringBuilder("[[");
        String[] words = text.trim().split("\\s+");
        for (int i = 0; i < words.length; i++) {
            String space = i < words.length - 1 ? " " : "";
            String word = words[i];
            reply.append(i > 0 ? "," : "").append("[")
                    .append(quote(glossary.getOrDefault(word.toLowerCase(), word) + space)).append(",")
                    .append(quote(word + space)).append("]");
        }
        json(exchange, reply.append("]]").toString());
    }

    static void image(HttpExchange exchange) throws IOException {
        Path file = folder.resolve("images").resolve(Path.of(exchange.getRequestURI().getPath()).getFileName().toString());
        if (Files.isRegularFile(file)) {
            send(exchange, 200, "image/png", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }
}
