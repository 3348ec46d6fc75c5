// Stand-in for the app's two backends (Api and ChatApi) on 127.0.0.1. No language model can run here: a chat answer is computed from the question's own text.
package backend;

import com.free.browsers.base.Constant;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Every endpoint of com.base.app.http.Api and ChatApi. Answers are BaseResult JSON: respCode "000"
 * on success, "400" bad input, "401" unknown sign, "402" no free messages left, "403" wrong mail code.
 * Data files are read from stubs/backend/data (run with the project root as working directory).
 */
public class BackendServer {
    public static final int FREE_MESSAGES = 5;
    public static final int AD_REWARD_MESSAGES = 3;
    static final Path DATA = Paths.get("stubs", "backend", "data");

    /** What the server did, one line each; mails (the verification codes) are written here instead of sent. */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, JsonObject> accountsByName = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> accountsBySign = new ConcurrentHashMap<>();
    private final Map<String, Integer> turnsByMessageId = new ConcurrentHashMap<>();
    private final Map<String, String> mailCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private HttpServer http;

    public static BackendServer start() throws IOException {
        return start(0);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::handle);
        server.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.http.start();
        return server;
    }

    /** Base URL with its trailing slash, for Api.setBASE_URL and ChatApi.setBASE_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        JsonObject in = readBody(ex);
        log(ex.getRequestMethod() + " /" + path);
        try {
            switch (path) {
                case "user/loginChannel": reply(ex, login(in)); break;
                case "user/getInfo": reply(ex, userBySign(in, account -> ok(account))); break;
                case "ad/adReward": reply(ex, userBySign(in, account -> {
                    account.addProperty("limit", account.get("limit").getAsInt() + AD_REWARD_MESSAGES);
                    return ok(account);
                })); break;
                case "specialCompletion": reply(ex, userBySign(in, account -> complete(in, account, null))); break;
                case "specialCompletionStream": stream(ex, in); break;
                case "config/getType": reply(ex, ok(readData("types.json"))); break;
                case "config/getTypeTopic": reply(ex, ok(topics(in))); break;
                case "config/getTranslateLanguage": reply(ex, ok(readData("languages.json"))); break;
                case "getChangYongUrl": reply(ex, ok(readData("sites.json"))); break;
                case "sendEmail": reply(ex, sendEmail(in)); break;
                case "checkMailCode": reply(ex, checkMailCode(in)); break;
                case "getConfig": reply(ex, config()); break;
                default:
                    if (path.startsWith("vpn/") && Files.isRegularFile(DATA.resolve(path.substring(4)))) {
                        send(ex, "application/octet-stream", encodeProfile(Files.readAllBytes(DATA.resolve(path.substring(4)))));
                    } else {
                        ex.sendResponseHeaders(404, -1);
                    }
            }
        } finally {
            ex.close();
        }
    }

    private JsonObject login(JsonObject in) {
        String name = str(in, "account");
        if (name == null || name.isEmpty()) return fail("400");
        JsonObject account = accountsByName.computeIfAbsent(name, n -> {
            JsonObject a = new JsonObject();
            a.addProperty("sign", UUID.randomUUID().toString().replace("-", ""));
            a.addProperty("account", n);
            a.addProperty("limit", FREE_MESSAGES);
            accountsBySign.put(a.get("sign").getAsString(), a);
            log("new account " + n + " (channel " + str(in, "channel") + ")");
            return a;
        });
        return ok(account);
    }

    private JsonObject userBySign(JsonObject in, java.util.function.Function<JsonObject, JsonObject> job) {
        String sign = str(in, "sign");
        JsonObject account = sign == null ? null : accountsBySign.get(sign);
        if (account == null) return fail("401");
        synchronized (account) {
            return job.apply(account);
        }
    }

    /** Spends one message and answers; chunks, when given, receive the answer a piece at a time. */
    private JsonObject complete(JsonObject in, JsonObject account, List<JsonObject> chunks) {
        int limit = account.get("limit").getAsInt();
        if (limit <= 0) return fail("402");
        account.addProperty("limit", --limit);
        String messageId = str(in, "messageId");
        if (messageId == null || !turnsByMessageId.containsKey(messageId)) messageId = UUID.randomUUID().toString();
        int turn = turnsByMessageId.merge(messageId, 1, Integer::sum);
        String answer = answer(str(in, "word"), turn);
        if (chunks != null) {
            for (String piece : answer.split("(?<= )")) chunks.add(result(piece, messageId, limit));
        }
        return ok(result(answer, messageId, limit));
    }

    /** The answer is computed from the question itself (no language model here). */
    static String answer(String question, int turn) {
        String q = question == null ? "" : question.trim();
        int words = q.isEmpty() ? 0 : q.split("\\s+").length;
        return "You asked: \"" + q + "\". That is " + words + " words and " + q.length()
                + " characters; reversed it reads \"" + new StringBuilder(q).reverse() + "\". (Turn " + turn + " of this conversation.)";
    }

    private JsonObject result(String content, String messageId, int limit) {
        JsonObject r = new JsonObject();
        r.addProperty("content", content);
        r.addProperty("messageId", messageId);
        r.addProperty("limit", limit);
        return r;
    }

    /** Events "data: <OpenAiResult JSON>", one chunk at a time, then "data: [DONE]", each ended by a blank line; a refusal is the BaseResult. */
    private void stream(HttpExchange ex, JsonObject in) throws IOException {
        List<JsonObject> chunks = new ArrayList<>();
        JsonObject result = userBySign(in, account -> complete(in, account, chunks));
        if (!"000".equals(result.get("respCode").getAsString())) {
            reply(ex, result);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        for (JsonObject chunk : chunks) {
            out.write(("data: " + gson.toJson(chunk) + "\n\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
        out.write("data: [DONE]\n\n".getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private JsonArray topics(JsonObject in) throws IOException {
        JsonArray questions = new JsonArray();
        JsonElement list = readData("topics.json").getAsJsonObject().get(String.valueOf(in.has("typeId") ? in.get("typeId").getAsInt() : 0));
        if (list != null) {
            for (JsonElement q : list.getAsJsonArray()) {
                JsonObject question = new JsonObject();
                question.addProperty("question", q.getAsString());
                questions.add(question);
            }
        }
        return questions;
    }

    private JsonObject sendEmail(JsonObject in) {
        String mail = str(in, "receiverMail");
        if (mail == null || !mail.contains("@")) return fail("400");
        String code = String.format("%04d", random.nextInt(10000));
        mailCodes.put(mail, code);
        log("mail to " + mail + ": your verification code is " + code);
        return ok(1);
    }

    private JsonObject checkMailCode(JsonObject in) {
        String mail = str(in, "receiverMail");
        String code = str(in, "code");
        if (mail == null || code == null || !code.equals(mailCodes.get(mail))) return fail("403");
        mailCodes.remove(mail);
        return ok(1);
    }

    private JsonObject config() throws IOException {
        JsonObject config = readData("vpn.json").getAsJsonObject();
        config.addProperty("download_url", baseUrl() + "vpn/" + config.remove("profile").getAsString());
        return ok(config);
    }

    /**
     * The one place the VPN profile file is put into the format the app decodes (encoding.ByteUtil.decode,
     * then crypto.CipherUtil.decrypt with Constant.OVPN_KEY/OVPN_IV): AES/CBC/PKCS5Padding with the MD5
     * digests of that key and iv, then Base64.
     */
    static byte[] encodeProfile(byte[] profile) throws IOException {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(md5.digest(Constant.OVPN_KEY.getBytes(StandardCharsets.UTF_8)), "AES"),
                    new IvParameterSpec(md5.digest(Constant.OVPN_IV.getBytes(StandardCharsets.UTF_8))));
            return Base64.getEncoder().encode(cipher.doFinal(profile));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private JsonElement readData(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(DATA.resolve(name)), StandardCharsets.UTF_8));
    }

    private JsonObject readBody(HttpExchange ex) {
        try {
            JsonElement body = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private JsonObject ok(Object data) {
        JsonObject r = new JsonObject();
        r.addProperty("respCode", "000");
        r.add("data", data instanceof JsonElement ? ((JsonElement) data).deepCopy() : gson.toJsonTree(data));
        return r;
    }

    private static JsonObject fail(String code) {
        JsonObject r = new JsonObject();
        r.addProperty("respCode", code);
        return r;
    }

    private void reply(HttpExchange ex, JsonObject body) throws IOException {
        send(ex, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** Runs on its own: optional port argument (default any free port); prints the base URL. */
    public static void main(String[] args) throws IOException, InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in at " + server.baseUrl());
        Thread.currentThread().join();
    }
}
