// Stand-in for the app's own HTTP API: a small local server (the JDK's HttpServer), not the real
// backend. It answers POST /deviceLogin on the port of app.config.ApiConfig.baseUrl (system property
// api.baseUrl, default http://127.0.0.1:8089/), checking the request against the Auth stand-in.
package local;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * deviceLogin takes a JSON body {mobile, password, ...}: password must be a code the Auth stand-in
 * sent to a number ending in mobile's digits (FirebaseAuth.uidForCode). Then it answers 200
 * {"data":{"token":...},"success":true} with a custom token (an unsigned JWT whose "uid" claim is the
 * number's account), else 401 {"data":null,"success":false}.
 */
public final class ApiServer {
    private static HttpServer server;

    private ApiServer() {
    }

    /** Starts the server on the configured port unless one is running there already. */
    public static synchronized void ensureStarted() throws IOException {
        if (server != null) {
            return;
        }
        URI base = URI.create(app.config.ApiConfig.baseUrl);
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
            s.createContext(base.getPath() + "deviceLogin", ApiServer::deviceLogin);
            s.start();
            server = s;
        } catch (BindException running) {
            // Another process serves the port already.
        }
    }

    private static void deviceLogin(HttpExchange exchange) throws IOException {
        JsonObject body;
        try {
            body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            body = new JsonObject();
        }
        String mobile = body.has("mobile") ? body.get("mobile").getAsString() : null;
        String code = body.has("password") ? body.get("password").getAsString() : null;
        String uid = "POST".equals(exchange.getRequestMethod()) ? FirebaseAuth.getInstance().uidForCode(mobile, code) : null;
        JsonObject answer = new JsonObject();
        if (uid != null) {
            JsonObject claims = new JsonObject();
            claims.addProperty("uid", uid);
            Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
            String token = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                    + "." + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
            JsonObject data = new JsonObject();
            data.addProperty("token", token);
            answer.add("data", data);
        } else {
            answer.add("data", com.google.gson.JsonNull.INSTANCE);
        }
        answer.addProperty("success", uid != null);
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(uid != null ? 200 : 401, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
