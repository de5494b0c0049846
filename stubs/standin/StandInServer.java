// Stand-in: the app's server is not here; this one answers its requests on 127.0.0.1 for runs and tests.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's server, which is not here: answers each endpoint of RetrofitService on
 * 127.0.0.1 from what the request sends and from its data file (server-data.json). Users, chats
 * and messages sent to it change while it runs. Encrypted parameters are read with the user's key,
 * as CryptoUtils encrypts them.
 * Start: java standin.StandInServer [port [data file]] (port 8089, the file next to this one).
 */
public final class StandInServer {
    private final HttpServer server;
    private final JsonObject data;

    public StandInServer(int port, String dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(Paths.get(dataFile))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                args.length > 1 ? args[1] : "stubs/standin/server-data.json");
        System.out.println("Stand-in server at http://127.0.0.1:" + s.port() + "/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject out;
        try (InputStreamReader in = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject req = JsonParser.parseReader(in).getAsJsonObject();
            synchronized (data) {
                out = answer(ex.getRequestURI().getPath(), req);
            }
        } catch (Exception e) {
            status = 500;
            out = new JsonObject();
            out.addProperty("result", "KO");
            out.addProperty("message", String.valueOf(e));
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private JsonObject answer(String path, JsonObject req) throws Exception {
        JsonObject out = new JsonObject();
        String m = str(req, path.equals("/geo/image") ? "enrollment" : "matricula");
        JsonObject user = obj(data, "users").has(m) ? obj(obj(data, "users"), m) : null;
        if (user == null) {
            return ko(out, "unknown user " + m);
        }
        String key = str(user, "key");
        JsonArray items = new JsonArray();
        switch (path) {
            case "/chat/history":
                JsonElement chat = obj(data, "chats").get(str(req, "idChat"));
                out.add("items", chat == null ? items : chat);
                break;
            case "/chat/multimedia": {
                byte[] file = Base64.getDecoder().decode(str(req, "data"));
                JsonObject msg = message(str(req, "idChat"), m, str(req, "text"));
                msg.addProperty("recipient", str(req, "recipient"));
                msg.addProperty("fileName", str(req, "fileName"));
                out.addProperty("message", "received " + file.length + " bytes");
                break;
            }
            case "/alerts/answer": {
                JsonObject alert = obj(obj(data, "alerts"), str(req, "idAlerta"));
                if (alert == null) {
                    return ko(out, "unknown alert " + str(req, "idAlerta"));
                }
                out.addProperty("msgHeader", str(alert, "header"));
                out.addProperty("msgFooterFeed", str(alert, "footer") + " " + str(req, "respuesta"));
                items.add(message(str(req, "idAlerta"), m, str(req, "respuesta")));
                out.add("items", items);
                break;
            }
            case "/geo/alerts":
            case "/geo/alerts/back": {
                String since = decrypt(str(req, "idEnvio"), key);
                for (JsonElement e : data.getAsJsonArray("geoAlerts")) {
                    JsonObject a = e.getAsJsonObject();
                    if (since == null || Integer.parseInt(str(a, "id")) > Integer.parseInt(since)) {
                        JsonObject enc = new JsonObject();
                        for (Map.Entry<String, JsonElement> f : a.entrySet()) {
                            // the area (polygon) is JSON: it goes as its text
                            JsonElement v = f.getValue();
                            enc.addProperty(f.getKey(), encrypt(v.isJsonPrimitive() ? v.getAsString() : v.toString(), key));
                        }
                        items.add(enc);
                    }
                }
                out.add("items", items);
                break;
            }
            case "/geo/image": {
                String id = decrypt(str(req, "messageGeoId"), key);
                String image = str(obj(data, "images"), id);
                if (image == null) {
                    return ko(out, "no image for " + id + " (" + decrypt(str(req, "language"), key) + ")");
                }
                out.addProperty("data", image);
                break;
            }
            case "/positions":
                for (JsonElement id : req.getAsJsonArray("idsProtegidos")) {
                    JsonObject p = obj(obj(data, "positions"), id.getAsString());
                    if (p != null) {
                        p = p.deepCopy();
                        p.addProperty("id", id.getAsString());
                        items.add(p);
                    }
                }
                out.add("items", items);
                break;
            case "/tree": {
                String lang = "spa".equals(str(req, "language")) ? "spa" : "eng";
                for (JsonElement e : data.getAsJsonArray("tree")) {
                    JsonObject node = e.getAsJsonObject().deepCopy();
                    node.addProperty("title", str(obj(node, "title"), lang));
                    items.add(node);
                }
                out.add("items", items);
                break;
            }
            case "/notification/extended": {
                String id = decrypt(str(req, "idNotifExt"), key);
                String text = str(obj(data, "notifications"), id);
                if (text == null) {
                    return ko(out, "no extended notification " + id);
                }
                out.addProperty("data", text + " (" + decrypt(str(req, "idEnvioFinal"), key) + ")");
                break;
            }
            case "/user/geo":
                user.addProperty("geo", req.get("activo").getAsBoolean());
                out.addProperty("message", "geo service " + (req.get("activo").getAsBoolean() ? "on" : "off") + " for " + str(user, "name"));
                break;
            case "/user/delete":
                obj(data, "users").remove(m);
                out.addProperty("message", "deleted " + str(user, "name"));
                break;
            case "/user/modify":
                out.addProperty("message", str(user, "name") + " is now " + str(req, "nombre"));
                user.addProperty("name", str(req, "nombre"));
                break;
            default:
                throw new IllegalArgumentException("no endpoint " + path);
        }
        out.addProperty("result", "OK");
        return out;
    }

    private static JsonObject ko(JsonObject out, String message) {
        out.addProperty("result", "KO");
        out.addProperty("message", message);
        return out;
    }

    private static JsonObject obj(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsJsonObject();
    }

    /** Adds a message from sender to the chat, which the alert's answers share, and gives it. */
    private JsonObject message(String chat, String sender, String text) {
        JsonObject msg = new JsonObject();
        msg.addProperty("chat", chat);
        msg.addProperty("sender", sender);
        msg.addProperty("text", text);
        JsonObject chats = obj(data, "chats");
        if (!chats.has(chat)) {
            chats.add(chat, new JsonArray());
        }
        chats.getAsJsonArray(chat).add(msg);
        return msg;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String encrypt(String text, String key) throws Exception {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static String decrypt(String text, String key) throws Exception {
        return text == null ? null : new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(hash, "AES"));
        return c;
    }
}
