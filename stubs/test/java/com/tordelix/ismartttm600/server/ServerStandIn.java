package com.tordelix.ismartttm600.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the maker's servers, which can't be had here: a small HTTP server on 127.0.0.1 that
 * serves the endpoints the app calls (net/NetApi.java through HttpService, the report form upload in
 * utils/FunctionUtil.kt, and the download URL it hands out from checkAppVersion) and does their work.
 * It keeps each uploaded report and serves it back at the report URL it answers with; answers camera
 * and plate lookups from the camera id of each SN and the plate of each device id it is given; keeps
 * the shop info (multipart) it receives; answers version checks from the app and firmware files it is
 * given, serves them for download and records install reports. Answers are BaseResult envelopes
 * ({code, msg, data}) shaped as the app's entity classes read them; the report form upload answers
 * the numeric code FunctionUtil reads (0 for success).
 * The app is pointed at it by the system property ttm600.server (its base URL).
 * Run alone: ServerStandIn [port] [data file], data file lines
 * "camera SN CAMERA_ID", "plate DEVICE_ID PLATE", "version APPKEY VERSION FILE".
 */
public class ServerStandIn {
    /** A kept version: its number and the file served for download. */
    private static final class Release {
        final String version;
        final byte[] file;

        Release(String version, byte[] file) {
            this.version = version;
            this.file = file;
        }
    }

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, String> cameraBySn = new ConcurrentHashMap<>();
    private final Map<String, String> plateByDevice = new ConcurrentHashMap<>();
    private final Map<String, Release> releases = new ConcurrentHashMap<>();
    private final List<String> reports = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, String>> cloudReports = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> shopInfos = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, String>> installs = Collections.synchronizedList(new ArrayList<>());
    private final List<String> cameraLookups = Collections.synchronizedList(new ArrayList<>());
    private final List<String> plateLookups = Collections.synchronizedList(new ArrayList<>());

    /** Binds 127.0.0.1 on the given port (0: a free one) and starts serving. */
    public ServerStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/ttm/addTtmDetectData", this::addDetectData);
        server.createContext("/report/", this::report);
        server.createContext("/Home/Cloud/uploadReport", this::cloudUpload);
        server.createContext("/api/tpCamera/getCamera", this::getCamera);
        server.createContext("/api/ttm/getPlateByDeviceId", this::getPlate);
        server.createContext("/api/ttm/setTtmDeviceInfo", this::setDeviceInfo);
        server.createContext("/api/client/checkAppVersion", this::checkVersion);
        server.createContext("/download/", this::download);
        server.createContext("/api/device/setInstallVersionData", this::setInstallVersion);
        server.start();
    }

    public ServerStandIn() throws IOException {
        this(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void putCamera(String sn, String cameraId) {
        cameraBySn.put(sn, cameraId);
    }

    public void putPlate(String deviceId, String plate) {
        plateByDevice.put(deviceId, plate);
    }

    /** The newest app (appkey APP_LAUNCH_TTM) or firmware (DOWNLOADBIN_SS_TTM) and its file. */
    public void putRelease(String appKey, String version, byte[] file) {
        releases.put(appKey, new Release(version, file));
    }

    /** The JSON reports received by addTtmDetectData; report n is served at /report/n+1. */
    public List<String> reports() {
        return new ArrayList<>(reports);
    }

    /** The form fields of each report received by /Home/Cloud/uploadReport. */
    public List<Map<String, String>> cloudReports() {
        return new ArrayList<>(cloudReports);
    }

    /** The parts of each setTtmDeviceInfo: text fields as String, the picture as byte[]. */
    public List<Map<String, Object>> shopInfos() {
        return new ArrayList<>(shopInfos);
    }

    /** The fields (deviceSn, appkey, version) of each install report. */
    public List<Map<String, String>> installs() {
        return new ArrayList<>(installs);
    }

    /** The SNs asked for by camera lookups, in order. */
    public List<String> cameraLookups() {
        return new ArrayList<>(cameraLookups);
    }

    /** The device ids asked for by plate lookups, in order. */
    public List<String> plateLookups() {
        return new ArrayList<>(plateLookups);
    }

    private void addDetectData(HttpExchange exchange) throws IOException {
        String body = new String(readBody(exchange), StandardCharsets.UTF_8);
        JsonObject json;
        try {
            json = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            json = null;
        }
        if (json == null || !json.has("detectData")) {
            answer(exchange, result("400", "detectData missing", null));
            return;
        }
        int number;
        synchronized (reports) {
            reports.add(body);
            number = reports.size();
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isPushSuccess", 1);
        data.put("reportUrl", baseUrl() + "/report/" + number);
        answer(exchange, result("200", "success", data));
    }

    private void report(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/report/".length());
        int number;
        try {
            number = Integer.parseInt(name);
        } catch (NumberFormatException e) {
            number = 0;
        }
        if (number < 1 || number > reports.size()) {
            send(exchange, 404, "text/plain", "no such report".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/json; charset=utf-8", reports.get(number - 1).getBytes(StandardCharsets.UTF_8));
    }

    private void cloudUpload(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        cloudReports.add(form);
        // The cloud service answers a numeric code, 0 for success.
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 0);
        reply.put("msg", "success");
        answer(exchange, reply);
    }

    private void getCamera(HttpExchange exchange) throws IOException {
        String sn = form(exchange).get("snNo");
        cameraLookups.add(sn);
        String cameraId = sn == null ? null : cameraBySn.get(sn);
        if (cameraId == null) {
            answer(exchange, result("404", "no camera for this SN", null));
            return;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cameraNo", cameraId);
        answer(exchange, result("200", "success", data));
    }

    private void getPlate(HttpExchange exchange) throws IOException {
        String deviceId = form(exchange).get("deviceId");
        int reqId;
        synchronized (plateLookups) {
            plateLookups.add(deviceId);
            reqId = plateLookups.size();
        }
        String plate = deviceId == null ? null : plateByDevice.get(deviceId);
        if (plate == null) {
            answer(exchange, result("404", "no plate for this device", null));
            return;
        }
        Map<String, Object> plateData = new LinkedHashMap<>();
        plateData.put("reqId", String.valueOf(reqId));
        plateData.put("distance", 0);
        plateData.put("plate", plate);
        plateData.put("uploadTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("plateData", plateData);
        answer(exchange, result("200", "success", data));
    }

    private void setDeviceInfo(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readBody(exchange);
        Map<String, Object> parts = type == null ? null : multipart(type, body);
        if (parts == null || !parts.containsKey("productSn")) {
            answer(exchange, result("400", "productSn missing", null));
            return;
        }
        shopInfos.add(parts);
        answer(exchange, result("200", "success", null));
    }

    private void checkVersion(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        String appKey = form.get("appkey");
        Release release = appKey == null ? null : releases.get(appKey);
        Map<String, Object> data = new LinkedHashMap<>();
        if (release != null) {
            Map<String, Object> clientInfo = new LinkedHashMap<>();
            clientInfo.put("version", release.version);
            clientInfo.put("url", baseUrl() + "/download/" + appKey + "/" + release.version);
            data.put("clientInfo", clientInfo);
        }
        answer(exchange, result("200", "success", data));
    }

    private void download(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        Release release = path.length == 4 ? releases.get(path[2]) : null;
        if (release == null || !release.version.equals(path[3])) {
            send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/octet-stream", release.file);
    }

    private void setInstallVersion(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        if (form.get("appkey") == null || form.get("version") == null) {
            answer(exchange, result("400", "appkey and version required", null));
            return;
        }
        installs.add(form);
        answer(exchange, result("200", "success", null));
    }

    private static Map<String, Object> result(String code, String msg, Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("msg", msg);
        result.put("data", data);
        return result;
    }

    private void answer(HttpExchange exchange, Object reply) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** The fields of a form-urlencoded body. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        String body = new String(readBody(exchange), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** The parts of a multipart/form-data body: text parts as String, file parts as byte[]. */
    private static Map<String, Object> multipart(String contentType, byte[] body) {
        int at = contentType.indexOf("boundary=");
        if (!contentType.startsWith("multipart/") || at < 0) {
            return null;
        }
        String boundary = "--" + contentType.substring(at + "boundary=".length()).replace("\"", "").trim();
        // ISO-8859-1 maps each byte to one char, so the file bytes come back unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, Object> parts = new LinkedHashMap<>();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            parts.put(name.group(1), headers.contains("filename=") ? bytes : new String(bytes, StandardCharsets.UTF_8));
        }
        return parts;
    }

    /** Runs the stand-in alone: ServerStandIn [port] [data file]. */
    public static void main(String[] args) throws Exception {
        ServerStandIn standIn = new ServerStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        if (args.length > 1) {
            for (String line : Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8)) {
                String[] f = line.trim().split("\\s+");
                if (f.length == 3 && f[0].equals("camera")) {
                    standIn.putCamera(f[1], f[2]);
                } else if (f.length == 3 && f[0].equals("plate")) {
                    standIn.putPlate(f[1], f[2]);
                } else if (f.length == 4 && f[0].equals("version")) {
                    standIn.putRelease(f[1], f[2], Files.readAllBytes(Paths.get(f[3])));
                }
            }
        }
        System.out.println("Server stand-in at " + standIn.baseUrl() + " (start the app with -Dttm600.server=" + standIn.baseUrl() + ")");
    }
}
