/*
 * Stand-in for the credit union's mobile banking server, which can't be had here.
 *
 * It serves, on 127.0.0.1 only, what the app's own code calls: the REST routes named by the
 * R.string.WebApi_* resources (paths read at start from src/main/res/values/webapi.xml, or the file
 * named by -Dstandin.webapi, or webapi.xml on the class path; %s/%d arguments match one path
 * segment) and the legacy envelope POSTed to the base URL itself. Its state (members, accounts,
 * transfers, payees, cards, devices, ...) is seeded from bank-data.json on the class path and kept in
 * memory; every change is real and read back by later calls, nothing is written to disk.
 *
 * Passwords and PINs: the mobile config it serves sets applicationVersionNumber below 2017.1, the
 * version from which the app RSA-encrypts passwords and PINs (Utilities/RsaEncryptor), so they come
 * as typed and are compared with the ones held in bank-data.json. Where a PIN still comes
 * RSA-encrypted (a newer config; nobody here has the private key), it can't be read: the server then
 * only checks what it can, that the device is one the member enrolled and the quick-access token is
 * the one issued to it. An encrypted password can't be checked at all and is refused.
 *
 * Session: a cookie set when a sign-in method check passes; calls that need a member answer the
 * session-timeout status without it (REST: HTTP 401, legacy: Reply.Status 2).
 *
 * Run: java -cp <classes>:<gson jar>:stubs standin.server.BankServer [port]   (default 8080)
 * Tests: BankServer s = BankServer.start(0); ... s.url() ...; s.stop();
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BankServer {
    static final String COOKIE = "StandInSession";

    private final HttpServer http;
    private final Bank bank;
    private final Rest rest;
    private final Legacy legacy;
    private final Map<String, Session> sessions = new HashMap<>();

    private BankServer(int port) throws IOException {
        bank = Bank.load();
        rest = new Rest(bank);
        legacy = new Legacy(bank);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BankServer start(int port) throws IOException {
        return new BankServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL, ending with "/": the app's Config_WebServiceUrl. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The mobile config it serves, live: a test sets what a real server would send (app messages, flags). */
    public JsonObject config() {
        return bank.data.getAsJsonObject("config");
    }

    /** For tests: the alerts token the app posted for a device GUID ("" if none). */
    public String alertsToken(String deviceGuid) {
        synchronized (bank) {
            return Bank.s(Bank.obj(bank.data, "pushTokens"), deviceGuid);
        }
    }

    public static void main(String[] args) throws IOException {
        BankServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in bank server at " + server.url());
    }

    /** One member's sign-in, kept under the cookie. */
    static final class Session {
        JsonObject member;
        String deviceIdentifier;
        boolean verified;
    }

    /** One call as a handler sees it. */
    static final class Call {
        final String method;
        final List<String> args;
        final Map<String, String> query;
        final JsonElement body;
        final Session session;

        Call(String method, List<String> args, Map<String, String> query, JsonElement body, Session session) {
            this.method = method;
            this.args = args;
            this.query = query;
            this.body = body;
            this.session = session;
        }

        JsonObject member() {
            return session.member;
        }

        JsonObject json() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        String arg(int i) {
            return args.get(i);
        }
    }

    /** A refusal: the HTTP status and a message. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String text;
        int status = 200;
        Session session = sessionOf(ex);
        String cookie = null;
        if (session == null) {
            session = new Session();
            cookie = UUID.randomUUID().toString();
        }
        try {
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            synchronized (bank) {
                if (path.startsWith("files/")) {
                    // Documents the app downloads (PdfDownloader): statements and check images.
                    text = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Kids[]/Count 0>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";
                } else if (Pages.serves(bank.data, path)) {
                    text = Pages.page(bank.data, ex.getRequestMethod(), path, query(ex), raw, session);
                } else if (path.isEmpty() && ex.getRequestMethod().equals("POST")) {
                    text = legacy.handle(JsonParser.parseString(URLDecoder.decode(raw, "UTF-8")), session).toString();
                } else {
                    JsonElement body = raw.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(raw);
                    Rest.Answer answer = rest.handle(ex.getRequestMethod(), path, query(ex), body, session);
                    status = answer.status;
                    text = answer.body == null ? "" : answer.body.toString();
                }
            }
        } catch (Fail f) {
            status = f.status;
            text = Bank.o("wasSuccessful", false, "errorString", f.getMessage(), "message", f.getMessage()).toString();
        } catch (RuntimeException e) {
            status = 400;
            text = Bank.o("wasSuccessful", false, "errorString", String.valueOf(e.getMessage())).toString();
        }
        // Links in the seed and in replies point back at this server.
        byte[] bytes = text.replace("{base}", url()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", text.startsWith("%PDF") ? "application/pdf" : text.startsWith("<!DOCTYPE html>") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        if (cookie != null && session.member != null) {
            sessions.put(cookie, session);
            ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + cookie + "; Path=/; HttpOnly");
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Session sessionOf(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE) && sessions.containsKey(kv[1])) {
                    return sessions.get(kv[1]);
                }
            }
        }
        return null;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String part : raw.split("&")) {
                String[] kv = part.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }
}
