package com.prilavex.lootboxup;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: the database file of the tests, a geolocation server on 127.0.0.1
 * that the base-URL setting points at, and waiting for its answers on the main looper.
 */
final class Screens {

    /** The country the geolocation server answers; null makes it answer what no client can read. */
    static volatile String country;
    private static HttpServer server;

    static void setUp() throws IOException {
        System.setProperty("firebase.database.file", "src/test/resources/test-database.json");
        country = "US";
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/json", exchange -> {
                String answer = country == null ? "not json" : "{\"countryCode\":\"" + country + "\"}";
                byte[] body = answer.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
            System.setProperty("geolocation.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        }
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds, as the server's answer comes back. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
