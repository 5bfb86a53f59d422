// Stand-in for the app's backend server, which is not part of this repository and can't be had:
// the endpoints All_api calls, on the JDK's HttpServer, with all data in memory (Store) and its
// lists in data.json. No SMS can be sent from here, so each code is printed
// ("SMS to <phone>: <code>") and kept for latestSmsCode; WeChat's server can't be had either, so
// the openId is derived from the code. Every reply is {"stateCode": <int>, "data": <...>}.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final String baseUrl;
    private final Store store;
    /** session id -> uid of the logged-in user, null until a login binds one */
    private final Map<String, Integer> sessions = new HashMap<>();
    /** phone -> the latest code "sent" to it */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** name -> bytes of the pictures served under /files/ */
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        store = new Store(baseUrl);
        try (InputStream in = StubServer.class.getResourceAsStream("placeholder.png")) {
            files.put("placeholder.png", readAll(in));
        }
        server.createContext("/", this::handle);
    }

    /** Binds 127.0.0.1:port (0 = a free port) and returns the running server. */
    public static StubServer start(int port) {
        try {
            StubServer stub = new StubServer(port);
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** The code the server last "sent" to phone, null when none. */
    public synchronized String latestSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("StubServer listening on " + stub.getBaseUrl());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] bytes = files.get(path.substring("/files/".length()));
                String type = URLConnection.guessContentTypeFromName(path);
                if (bytes == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, type != null && type.startsWith("image/") ? type : "application/octet-stream", bytes);
                }
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            Upload upload = null;
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                upload = parseMultipart(body, contentType, p);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), p);
            }
            Matcher cookie = Pattern.compile("(?:^|;)\\s*SESSION=([^;]*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Cookie")));
            String sid = cookie.find() ? cookie.group(1).trim() : "";
            Store.Reply reply = route(path, p, upload, sid);
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("stateCode", reply.stateCode);
            json.put("data", reply.data);
            send(ex, reply.stateCode == 404 ? 404 : 200, "application/json;charset=UTF-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8", "{\"stateCode\":500,\"data\":\"服务器错误\"}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private Store.Reply route(String path, Map<String, String> p, Upload upload, String sid) {
        String phone = p.get("userName") == null ? "" : p.get("userName").trim();
        // the calls made before login
        switch (path) {
            case "/role/getIndexImg":
                return Store.ok(store.indexImage);
            case "/user/getSession":
                String id = UUID.randomUUID().toString().replace("-", "");
                sessions.put(id, null);
                return Store.ok(id);
            case "/user/smsCode":
                // LoginActivity reads 600 here as a bad phone format
                if (!phone.matches("1\\d{10}")) {
                    return new Store.Reply(600, "手机号格式不正确");
                }
                sendSms(phone);
                return Store.ok("发送成功");
            case "/user/smsLogin":
                if (!codeMatches(phone, p.get("smsCode"))) {
                    return Store.fail("验证码错误");
                }
                return login(sid, store.userByPhone(phone));
            case "/user/WxLogin":
                return login(sid, store.userByOpenId("wx-" + p.get("code")));
            default:
                break;
        }
        Integer uid = sessions.get(sid);
        if (uid == null) {
            return new Store.Reply(600, "登录失效，请重新登录");
        }
        Store.User me = store.user(uid);
        switch (path) {
            case "/user/SignOutLogin":
                sessions.put(sid, null);
                return Store.ok("退出成功");
            case "/user/smsAuthorizationCode":
                sendSms(phone);
                return Store.ok("发送成功");
            case "/user/checkCode":
                return codeMatches(phone, p.get("smsCode")) ? Store.ok("验证成功") : Store.fail("验证码错误");
            case "/user/setPhone":
                return codeMatches(phone, p.get("smsCode")) ? store.setPhone(me, phone) : Store.fail("验证码错误");
            case "/user/setWX":
                return store.setOpenId(me, "wx-" + p.get("code"));
            case "/role/addUserRole":
                return store.addUserRole(me, p);
            case "/role/addUserCard":
                return store.addUserCard(me, p);
            case "/nannyHome/getUser":
                return store.getUser(me);
            case "/nanny/getCategoryList":
                return Store.ok(store.homePage(me));
            case "/nanny/getCategory":
                return store.getCategory(me, p.get("type"));
            case "/nanny/addCategory":
                return store.addCategory(me, p);
            case "/nanny/getSpeciality":
                return store.getSpeciality(me);
            case "/nanny/addSpeciality":
                return store.addSpeciality(p.get("tcName"));
            case "/nanny/updateSpeciality":
                return store.updateSpeciality(me, p.get("tcName"));
            case "/nannyHome/getCompanyList":
                return store.getCompanyList(me);
            case "/nannyHome/setCompany":
                return store.setCompany(me, p.get("companyName"));
            case "/nanny/addQualifications":
            case "/nanny/addHonor":
                if (upload == null) {
                    return Store.fail("请选择证书图片");
                }
                return store.addCertificate(me, p, saveFile(upload), path.endsWith("Honor"));
            case "/nanny/getQualifications":
                return store.getCertificates(me, false);
            case "/nanny/getHonor":
                return store.getCertificates(me, true);
            case "/nanny/addUserHeaderImg":
                if (upload == null) {
                    return Store.fail("请选择图片");
                }
                me.headUrl = saveFile(upload);
                return Store.ok(store.homePage(me));
            case "/employer/getNannyUser":
                return store.getNannyUser(p.get("trueIdCard"), baseUrl + "/files/placeholder.png");
            case "/nannyHome/addGrant":
                return store.addGrant(me, p);
            case "/nannyHome/getGrantList":
                return Store.ok(store.grantList(me, true));
            case "/nannyHome/getPresentationList":
                return Store.ok(store.grantList(me, false));
            case "/nannyHome/getPresentation":
                return store.getPresentation(me, p.get("bmId"));
            case "/nannyHome/getIsRead":
                return Store.ok(store.hasUnread(me) ? 1 : 0);
            case "/nannyHome/updateIsRead":
                store.markRead(me);
                return Store.ok(1);
            case "/nannyHome/checkPwd":
                return store.checkPwd(p.get("bmId"));
            case "/nannyHome/updateAuthorizationPwd":
                me.shouquanPwd = p.get("AuthorizationPwd");
                return Store.ok("设置成功");
            case "/nannyHome/checkAuthorizationPwd":
                String pwd = p.get("AuthorizationPwd");
                return Store.ok(pwd != null && pwd.equals(me.shouquanPwd) ? 1 : 0);
            default:
                return new Store.Reply(404, "没有这个接口");
        }
    }

    /** Binds user to the cookie's session; with no session id there is nothing to bind. */
    private Store.Reply login(String sid, Store.User user) {
        if (sid.isEmpty()) {
            return new Store.Reply(600, "会话无效，请重新登录");
        }
        sessions.put(sid, user.uid);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user", store.userJson(user));
        return Store.ok(data);
    }

    private void sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
    }

    private boolean codeMatches(String phone, String code) {
        String latest = smsCodes.get(phone);
        return latest != null && latest.equals(code == null ? null : code.trim());
    }

    /** Keeps the upload and returns the absolute URL it is served under. */
    private String saveFile(Upload upload) {
        Matcher ext = Pattern.compile("\\.[A-Za-z0-9]{1,5}$").matcher(upload.fileName);
        String name = "f" + (files.size() + 1) + (ext.find() ? ext.group().toLowerCase() : "");
        files.put(name, upload.bytes);
        return baseUrl + "/files/" + name;
    }

    private static final class Upload {
        final String fileName;
        final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    private static void parseForm(String text, Map<String, String> p) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            p.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Puts the text parts into p and returns the part named "file", null when there is none. */
    private static Upload parseMultipart(byte[] body, String contentType, Map<String, String> p) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!boundary.find()) {
            return null;
        }
        Upload file = null;
        // ISO-8859-1 maps each byte to one char, so the file's bytes come back unchanged
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(Pattern.quote("--" + boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            // the content ends with the CRLF before the next boundary
            byte[] content = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(head);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            if (fileName.find()) {
                if (name.group(1).equals("file")) {
                    file = new Upload(fileName.group(1), content);
                }
            } else {
                p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
