package com.nortavo.zuuppppeee1;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

/** The config server on 127.0.0.1:8765: the given config, and the other files of stubs/server. */
final class TestServer {
    private static HttpServer server;

    /**
     * Parsed anew on each call, so a test can put() its changes without touching another test's
     * config.
     */
    static JSONObject shippedConfig() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/config.json")), StandardCharsets.UTF_8));
    }

    static void start(JSONObject config) throws IOException {
        // A fixed port that matches the URLs in the tests, so starting again before stop() fails
        // to bind.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // For example, /moreapps.json is read from that folder. A missing file makes
            // readAllBytes throw inside the handler, so no 200 is sent for it.
            byte[] body = path.equals("/config.json") ? config.toString().getBytes(StandardCharsets.UTF_8)
                    : Files.readAllBytes(Paths.get("stubs/server", path));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    static void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Runs the main looper until Volley has delivered what makes done true, for 10 s at most. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round checks the condition first, idles the main looper so delivered callbacks run,
        // then sleeps so the network thread can work. 200 rounds of 50 ms give the limit.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out waiting for the server's answer");
        }
    }
}
