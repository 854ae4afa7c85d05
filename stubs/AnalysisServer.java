// Stand-in for the analytics server that url_analysis points at (the real one can't be had):
// listens on 127.0.0.1:18765, inflates each POSTed body, prints the JSON records and answers 100.
// Run: java stubs/AnalysisServer.java
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.zip.InflaterInputStream;

public class AnalysisServer {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18765), 0);
        server.createContext("/analysis", exchange -> {
            ByteArrayOutputStream json = new ByteArrayOutputStream();
            new InflaterInputStream(exchange.getRequestBody()).transferTo(json);
            System.out.println("records: " + json.toString(StandardCharsets.UTF_8));
            byte[] answer = "100".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.out.println("analysis server on http://127.0.0.1:18765/analysis");
    }
}
