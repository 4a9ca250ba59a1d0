/*
 * Stand-in for the app's backend, which can't be had: one plain server for every host the app
 * names (Retrofit on http://b.api.example/, Volley on the other *.example hosts). The JVM reaches it
 * through -Djdk.net.hosts.file (stubs/standin/hosts), so the app's URLs stay as written.
 *
 * - Each request is answered with the data file stubs/standin/data/<normalised path>.json (data
 *   dir: -Dstandin.data). The path is the raw request target without its query, repeated slashes
 *   collapsed and outer slashes dropped ("//bonus/" -> "bonus"). A file
 *   data/<host>/<path>.json, if present, wins over data/<path>.json; a file <name>@k=v&k2=v2.json
 *   beside <name>.json wins when the request's fields (JSON body and query) hold those values.
 *   A request with currentPage (or pageNumber) and pageSize gets that page of the first list under
 *   "data". "{day+N}" in a data file becomes the date N days from the run's day (countdowns stay near).
 * - It checks what the app's error paths rest on: a missing or wrong accessToken (TOKEN is the one
 *   valid token, of user USER_ID) gets the app's "login expired" answer (errcode 700003), an unknown
 *   userId on userSet or daily/sendMatchAdvice gets "用户不存在", a malformed compound bet on
 *   bonus/compound* gets an error, and so does a recharge amount that is no positive sum;
 *   an SMS code other than SMS_CODE gets "验证码错误", an old password other than PASSWORD
 *   "原密码错误"; users/wallet answers without the card once users/wallet/remove took it.
 *   products/search filters by the request's attributes and storeId and counts per tab; a
 *   products/{id} without its own file answers that product of products/search's list; the expert
 *   lists (stores...) keep the names that hold the request's storeName. products/store answers the
 *   storeId's products of products/search opened in monthStr; home_page/getMatchByLottidLeague keeps
 *   the requested leagues; the lottery shops are the provCode's (lotteryShopRandom picks one of
 *   them); a saved ticket's events are its one submission (WAIT) to the shop it chose, at the time
 *   it was saved; a plan/indent/detail without its own file is its plan/indentList row's ticket of
 *   the stage in plan/indent/detail.json. products/history answers the storeId's rows; a store's
 *   month rows (users/store/{id}) are the months and counts of its products; a store's header
 *   (products/store's storeInfo: monthStr; users/store/{id}'s store: its latest month row) counts
 *   that month's matches and those with a result (HS/AS) as totalMatchNum / finishedMatchNum; each
 *   plan/indent/save gets its own indentId (save.json's, then one up).
 * - The bonus query (bonus/compound, compoundDetail, compoundDetailList) works on the single notes of
 *   the bet sent, one pick from each group, in the order written (the last group turns fastest),
 *   counted one at a time. A note's top prize (max, yuan) is 2 yuan times the product of its picks'
 *   odds, its lowest (min) 60% of that, its rate the share (%) of its picks that are their group's
 *   favourite (lowest odds). 胜负彩 (001) takes the odds of bonus/getScoreBattle's matches (lottid 1)
 *   in order, 3 -> s, 1 -> c, 0 -> m; 进球彩 (002) a goal count's GOAL_ODDS. compound answers the
 *   bet's note count and its lowest min and highest max, compoundDetail its notes in each prize
 *   range of the data file, compoundDetailList the requested page of its notes in the requested ranges.
 * - It is a plain HTTP/1.1 server on sockets (one request per connection): com.sun.net.httpserver
 *   can't route the app's targets such as "//getWagerList?appId=..." (parsed as an authority with an
 *   empty path, which matches no context), so the raw request target is read here.
 * - A file data/<path> itself (not .json), such as an app update's .apk, is sent as it is.
 * - createRace / updateRace answer with the race sent, exchangePoint with the code sent; a race
 *   created (with its own raceId, createRace.json's then one up) is among its creator's upcoming races
 *   and a race left (exitRace) out of my races and their count (getRaceList without raceType) for the
 *   run; getRaceTypeList's startRace / runningRace / historyRace count my races of status 0 / 1 / 2.
 *   daily/getProductDetail answers the requested match's products, named after its teams, and
 *   daily/getDailyMatchAdviceNew without a file of the match's own carries its teams, league, date
 *   and status (0 before kickoff, else 1); a match is its row of the daily match list, else its
 *   advice file's matchInfo.
 * - /img/<name> answers a small solid-colour PNG. Requests other than /img/ and /_standin/ are kept
 *   in a list; requests() and clearRequests() reach it over HTTP (/_standin/requests, /_standin/clear),
 *   so they work from any class loader (Robolectric loads this class once per sandbox).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class AppServer {

    /** The one valid accessToken (a login data file should hand out this one). */
    public static final String TOKEN = "standin-token-10086";
    /** The user (an expert with a store) that TOKEN belongs to. */
    public static final String USER_ID = "10086";

    /** Paths answered only for a valid accessToken (body field or query parameter). */
    private static final List<String> NEEDS_TOKEN = Arrays.asList("users/store", "users/wallet",
            "users/store/currentUser", "users/store/update", "users/subscribe", "users/unsubscribe",
            "updateUserImg", "users/device", "users/device/bind", "users/device/updateLocation",
            "users/device/properties", "users/device/saveProperty", "users/device/saveContent",
            "orders/recharge/submit", "orders", "plan/indents/record", "stores/subscribeList", "stores/fansList");
    /** Content type of a download: a non-JSON file data/<path> (e.g. an update's .apk) sent as it is. */
    private static final String FILE = "application/octet-stream";
    private static final String EXPIRED = error("700003", "您的登陆信息已过期,请重新登陆");
    /** The SMS code every "sent" code is (a right code passes the account paths below), and the user's password. */
    public static final String SMS_CODE = "123456";
    public static final String PASSWORD = "ssqs123456";
    private static final List<String> NEEDS_CODE = Arrays.asList("users/register", "users/recoverPassword",
            "users/bindingUserInfo", "users/wallet/add", "users/wallet/remove");
    /** Whether the user's bank card was removed (users/wallet/remove) and not added again. */
    private static volatile boolean cardRemoved;

    private static final List<Map<String, String>> REQUESTS = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private static final Gson GSON = new Gson();

    /** Starts the server once per JVM (guarded by the system property "standin.started"). */
    public static void start() {
        synchronized ("standin.AppServer.start".intern()) {
            if (System.getProperty("standin.started") != null) {
                return;
            }
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin");
                t.setDaemon(true);
                return t;
            });
            try {
                InetAddress address = InetAddress.getByName(address("b.api.example"));
                SSLContext ssl = sslContext();
                ServerSocket http = new ServerSocket(80, 50, address);
                ServerSocket https;
                try {
                    https = ssl.getServerSocketFactory().createServerSocket(443, 50, address);
                } catch (IOException e) {
                    http.close();
                    throw e;
                }
                for (ServerSocket server : new ServerSocket[]{http, https}) {
                    pool.execute(() -> {
                        while (true) {
                            try {
                                Socket socket = server.accept();
                                pool.execute(() -> exchange(socket));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } catch (BindException e) {
                System.err.println("standin: ports 80/443 taken, assuming a stand-in already serves them");
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
            System.setProperty("standin.started", "true");
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("standin: serving on " + address("b.api.example") + " ports 80 and 443");
        Thread.currentThread().join();
    }

    /** Requests received so far, oldest first: maps with keys method, path, query, body, scheme. */
    public static List<Map<String, String>> requests() {
        return GSON.fromJson(control("requests"), new TypeToken<List<Map<String, String>>>() {
        }.getType());
    }

    public static void clearRequests() {
        control("clear");
    }

    private static String control(String what) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://b.api.example/_standin/" + what).openConnection();
            try (InputStream in = c.getInputStream()) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server not reachable", e);
        }
    }

    /** One request on one connection: request line, headers, body (Content-Length or chunked). */
    private static void exchange(Socket connection) {
        try (Socket socket = connection) {
            socket.setSoTimeout(30000);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            String[] requestLine = line(in).split(" ");
            if (requestLine.length < 2) {
                return;
            }
            Map<String, String> headers = new HashMap<>();
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                int colon = header.indexOf(':');
                headers.put(header.substring(0, colon).trim().toLowerCase(), header.substring(colon + 1).trim());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
                for (int size; (size = Integer.parseInt(line(in).split(";")[0].trim(), 16)) > 0; line(in)) {
                    body.write(readAll(in, size));
                }
            } else if (headers.containsKey("content-length")) {
                body.write(readAll(in, Integer.parseInt(headers.get("content-length"))));
            }
            String host = headers.containsKey("host") ? headers.get("host").replaceAll(":\\d+$", "") : "";
            String[] reply = handle(requestLine[0], requestLine[1], host, new String(body.toByteArray(), StandardCharsets.UTF_8),
                    socket instanceof SSLSocket ? "https" : "http");
            byte[] bytes = reply[1].equals("image/png") ? png(reply[2]) : reply[1].equals(FILE)
                    ? Files.readAllBytes(new File(reply[2]).toPath()) : reply[2].getBytes(StandardCharsets.UTF_8);
            OutputStream out = socket.getOutputStream();
            out.write(("HTTP/1.1 " + reply[0] + "\r\nContent-Type: " + reply[1] + "\r\nContent-Length: " + bytes.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(bytes);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Answers {status line, content type, body} for the raw request target, e.g. "//bonus/" or "//getX?a=b". */
    private static String[] handle(String method, String target, String host, String body, String scheme) throws IOException {
        String json = "application/json; charset=utf-8";
        String raw = target.replaceFirst("^https?://[^/]*", "");
        int q = raw.indexOf('?');
        String query = q < 0 ? "" : raw.substring(q + 1);
        String path = (q < 0 ? raw : raw.substring(0, q)).replaceAll("/+", "/").replaceAll("^/|/$", "");
        if (path.startsWith("img/")) {
            return new String[]{"200 OK", "image/png", path};
        }
        if (path.equals("_standin/requests")) {
            synchronized (REQUESTS) {
                return new String[]{"200 OK", json, GSON.toJson(REQUESTS)};
            }
        }
        if (path.equals("_standin/clear")) {
            REQUESTS.clear();
            return new String[]{"200 OK", json, "[]"};
        }
        Map<String, String> record = new LinkedHashMap<>();
        record.put("method", method);
        record.put("path", path);
        record.put("query", query);
        record.put("body", body);
        record.put("scheme", scheme);
        REQUESTS.add(record);
        File file = new File(System.getProperty("standin.data", "stubs/standin/data"), path);
        if (file.isFile()) {
            return new String[]{"200 OK", FILE, file.getPath()};
        }
        try {
            int[] status = {200};
            String answer = answer(path, fields(body, query), host, status);
            return new String[]{status[0] == 200 ? "200 OK" : "404 Not Found", json, answer};
        } catch (RuntimeException e) {
            e.printStackTrace();
            return new String[]{"500 Internal Server Error", json, error("500", "stand-in: " + e)};
        }
    }

    private static String answer(String path, JsonObject request, String host, int[] status) throws IOException {
        String token = text(request, "accessToken");
        if (NEEDS_TOKEN.contains(path) && !TOKEN.equals(token)) {
            return EXPIRED;
        }
        if ((path.equals("userSet") || path.equals("daily/sendMatchAdvice")) && !USER_ID.equals(text(request, "userId"))) {
            return error("500", "用户不存在");
        }
        if (NEEDS_CODE.contains(path) && !SMS_CODE.equals(text(request, path.startsWith("users/wallet") ? "phoneCode" : "code"))) {
            return error("500", "验证码错误");
        }
        if (path.equals("users/changePassword") && !PASSWORD.equals(text(request, "oldPass"))) {
            return error("500", "原密码错误");
        }
        if (path.equals("users/wallet/remove") || path.equals("users/wallet/add")) {
            cardRemoved = path.endsWith("remove");
        }
        if (path.startsWith("bonus/compound")) {
            String fault = compoundFault(text(request, "categoryId"), text(request, "condition"));
            if (fault != null) {
                return error("500", fault);
            }
        }
        if (path.equals("orders/recharge/submit") && !String.valueOf(text(request, "amount")).matches("[1-9]\\d*(\\.\\d{1,2})?")) {
            return error("500", "充值金额不正确");
        }
        File file = dataFile(path, request, host);
        if (file == null && path.matches("products/\\d+")) {
            return product(path.substring("products/".length()), host, status);
        }
        if (file == null) {
            status[0] = 404;
            return error("404", "stand-in has no data for " + path);
        }
        JsonElement doc = parse(file);
        if (path.startsWith("bonus/compound")) {
            return bonus(path, doc.getAsJsonObject(), request, host);
        }
        if (path.startsWith("stores") && text(request, "storeName") != null) {
            keepNamed(doc.getAsJsonObject().getAsJsonObject("data"), text(request, "storeName"));
        }
        if (path.equals("products/search")) {
            searchProducts(doc.getAsJsonObject().getAsJsonObject("data"), request, TOKEN.equals(token) ? USER_ID : null);
        }
        if (cardRemoved && path.equals("users/wallet")) {
            doc.getAsJsonObject().getAsJsonObject("data").getAsJsonObject("data").add("cards", new JsonArray());
        }
        if (path.equals("createRace") || path.equals("updateRace") || path.equals("exchangePoint")) {
            echo(doc.getAsJsonObject().getAsJsonObject("data"), request);
        }
        if (path.equals("createRace")) {
            JsonObject race = doc.getAsJsonObject().getAsJsonObject("data");
            race.addProperty("raceId", created(path, text(race, "raceId")));
            race.addProperty("id", text(race, "raceId"));
            CREATED_RACES.add(race.deepCopy());
        }
        if (path.equals("exitRace")) {
            LEFT_RACES.add(text(request, "userId") + "/" + text(request, "raceId"));
        }
        if (path.equals("getRaceList") && !request.has("raceType")) {
            myRaces(doc.getAsJsonObject().getAsJsonObject("data"), request, host);
        }
        if (path.equals("daily/getProductDetail") && text(request, "matchId") != null) {
            matchProducts(doc.getAsJsonObject().getAsJsonArray("data"), text(request, "matchId"), host);
        }
        String computed = fromRequest(path, doc, request, host, file, status);
        if (computed != null) {
            return computed;
        }
        page(doc, request);
        return doc.toString();
    }

    /** "{day+N}" / "{day-N}" in a data file: the date N days from the run's day (yyyy-MM-dd), for dates the app counts down to. */
    private static String days(String text) {
        Matcher day = Pattern.compile("\\{day([+-]\\d+)}").matcher(text);
        StringBuffer dated = new StringBuffer();
        while (day.find()) {
            day.appendReplacement(dated, LocalDate.now().plusDays(Integer.parseInt(day.group(1))).toString());
        }
        return day.appendTail(dated).toString();
    }

    /** A product's detail (products/{id}) without its own data file: that product in products/search's list. */
    private static String product(String productId, String host, int[] status) throws IOException {
        JsonObject doc = read("products/search", new JsonObject(), host);
        for (JsonElement product : doc.getAsJsonObject("data").getAsJsonArray("products")) {
            if (productId.equals(text(product.getAsJsonObject(), "productId"))) {
                JsonObject data = new JsonObject();
                data.addProperty("favorite", false);
                data.add("product", product);
                doc.add("data", data);
                return doc.toString();
            }
        }
        status[0] = 404;
        return error("404", "stand-in has no product " + productId);
    }

    /** data/<host>/<path>.json before data/<path>.json; in each, a matching <name>@k=v.json first. */
    private static File dataFile(String path, JsonObject request, String host) {
        File dir = new File(System.getProperty("standin.data", "stubs/standin/data"));
        for (File base : new File[]{new File(new File(dir, host), path), new File(dir, path)}) {
            String name = base.getName();
            File[] variants = base.getParentFile().listFiles((d, n) -> n.startsWith(name + "@") && n.endsWith(".json"));
            if (variants != null) {
                Arrays.sort(variants);
                for (File variant : variants) {
                    String conditions = variant.getName().substring(name.length() + 1, variant.getName().length() - 5);
                    boolean all = true;
                    for (String condition : conditions.split("&")) {
                        String[] kv = condition.split("=", 2);
                        all &= kv.length == 2 && kv[1].equals(text(request, kv[0]));
                    }
                    if (all) {
                        return variant;
                    }
                }
            }
            File plain = new File(base.getPath() + ".json");
            if (plain.isFile()) {
                return plain;
            }
        }
        return null;
    }

    /** The request's fields: the JSON body (or a form body) plus the query parameters. */
    private static JsonObject fields(String body, String query) throws IOException {
        JsonObject fields = new JsonObject();
        String trimmed = body.trim();
        if (trimmed.startsWith("{")) {
            fields = JsonParser.parseString(trimmed).getAsJsonObject();
        } else if (!trimmed.isEmpty() && !trimmed.startsWith("--")) { // a multipart upload has no form fields
            query = query.isEmpty() ? trimmed : query + "&" + trimmed;
        }
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!kv[0].isEmpty() && !fields.has(URLDecoder.decode(kv[0], "UTF-8"))) {
                fields.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return fields;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    private static String error(String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("errcode", code);
        error.addProperty("errmsg", message);
        error.add("data", null);
        return error.toString();
    }

    /** 胜负彩 (001): 14 groups of 3/1/0; 进球彩 (002): 8 groups of 3/2/1/0; no digit twice in a group. */
    private static String compoundFault(String categoryId, String condition) {
        boolean top14 = "001".equals(categoryId);
        if (!top14 && !"002".equals(categoryId)) {
            return "不支持的玩法";
        }
        String[] groups = condition == null ? new String[0] : condition.split(",", -1);
        if (groups.length != (top14 ? 14 : 8)) {
            return "投注场次数不正确";
        }
        for (String group : groups) {
            if (!group.matches(top14 ? "[310]+" : "[3210]+") || group.chars().distinct().count() != group.length()) {
                return "投注内容有误:" + group;
            }
        }
        return null;
    }

    /** 进球彩's odds of a team's goal count 0, 1, 2, 3+ (the bonus rule at the top). */
    private static final double[] GOAL_ODDS = {3.2, 2.6, 3.4, 5.0};

    /** Whether a top prize (yuan) lies in one of the ranges (万): "1" is 0-1, "a-b", "50-" 50 up. */
    private static boolean inRange(double max, String ranges) {
        for (String range : ranges.split(",")) {
            String[] ends = (range.contains("-") ? range : "0-" + range).split("-", -1);
            if (!range.isEmpty() && max / 10000 >= Double.parseDouble(ends[0]) && (ends[1].isEmpty() || max / 10000 < Double.parseDouble(ends[1]))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The bonus query of the bet sent, note by note (the rule is at the top): bonus/compound its note
     * count and prize range, compoundDetail its notes in each prize range of the data file,
     * compoundDetailList the requested page of its notes in the requested ranges.
     */
    private static String bonus(String path, JsonObject doc, JsonObject request, String host) throws IOException {
        String[] groups = text(request, "condition").split(",");
        boolean top14 = "001".equals(text(request, "categoryId"));
        JsonObject lottery = new JsonObject();
        lottery.addProperty("lottid", "1");
        JsonArray matches = top14 ? read("bonus/getScoreBattle", lottery, host).getAsJsonObject("data").getAsJsonArray("scoreBattle") : null;
        double[][] odds = new double[groups.length][];
        double[] favourite = new double[groups.length];
        long count = 1;
        for (int g = 0; g < groups.length; g++) {
            JsonObject match = top14 ? matches.get(g).getAsJsonObject() : null;
            double[] options = top14 ? new double[]{match.get("m").getAsDouble(), match.get("c").getAsDouble(), 0, match.get("s").getAsDouble()} : GOAL_ODDS;
            favourite[g] = Arrays.stream(options).filter(o -> o > 0).min().getAsDouble();
            odds[g] = new double[groups[g].length()];
            for (int p = 0; p < odds[g].length; p++) {
                odds[g][p] = options[groups[g].charAt(p) - '0'];
            }
            count *= odds[g].length;
        }
        JsonObject data = doc.getAsJsonObject("data");
        JsonArray ranges = path.endsWith("Detail") ? data.getAsJsonArray("bonus") : new JsonArray();
        long[] inRanges = new long[ranges.size()];
        String wanted = path.endsWith("List") ? text(request, "range") : null;
        int size = request.has("pageSize") ? Integer.parseInt(text(request, "pageSize")) : Integer.MAX_VALUE;
        long from = request.has("currentPage") ? (Integer.parseInt(text(request, "currentPage")) - 1L) * size : 0;
        JsonArray notes = new JsonArray();
        long kept = 0;
        long lowest = Long.MAX_VALUE;
        long highest = 0;
        int[] pick = new int[groups.length];
        for (long n = 0; n < count && notes.size() < size; n++) {
            double product = 2;
            int favourites = 0;
            for (int g = 0; g < groups.length; g++) {
                product *= odds[g][pick[g]];
                favourites += odds[g][pick[g]] == favourite[g] ? 1 : 0;
            }
            long max = Math.round(product);
            long min = Math.round(max * 0.6);
            lowest = Math.min(lowest, min);
            highest = Math.max(highest, max);
            for (int r = 0; r < inRanges.length; r++) {
                inRanges[r] += inRange(max, text(ranges.get(r).getAsJsonObject(), "key")) ? 1 : 0;
            }
            if (wanted != null && inRange(max, wanted) && kept++ >= from) {
                StringBuilder id = new StringBuilder();
                for (int g = 0; g < groups.length; g++) {
                    id.append(g > 0 ? "," : "").append(groups[g].charAt(pick[g]));
                }
                JsonObject note = new JsonObject();
                note.addProperty("id", id.toString());
                note.addProperty("min", min);
                note.addProperty("max", max);
                note.addProperty("rate", Math.round(100.0 * favourites / groups.length));
                notes.add(note);
            }
            for (int g = groups.length - 1; g >= 0 && ++pick[g] == odds[g].length; g--) {
                pick[g] = 0;
            }
        }
        for (int r = 0; r < inRanges.length; r++) {
            ranges.get(r).getAsJsonObject().addProperty("value", String.valueOf(inRanges[r]));
        }
        if (path.endsWith("List")) {
            data.add("bonus", notes);
        } else if (path.equals("bonus/compound")) {
            data.getAsJsonObject("bonus").addProperty("count", count);
            data.getAsJsonObject("bonus").addProperty("min", lowest);
            data.getAsJsonObject("bonus").addProperty("max", highest);
            JsonArray range = new JsonArray();
            range.add(String.valueOf(lowest));
            range.add(String.valueOf(highest));
            data.add("bonusRange", range);
        }
        return doc.toString();
    }

    /** The expert lists (stores, stores/subscribeList, stores/fansList) keep the names holding storeName. */
    private static void keepNamed(JsonObject data, String storeName) {
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            JsonArray kept = new JsonArray();
            for (JsonElement store : entry.getValue().getAsJsonArray()) {
                String name = text(store.getAsJsonObject(), "name");
                if (name != null && name.contains(storeName)) {
                    kept.add(store);
                }
            }
            entry.setValue(kept);
        }
    }

    /** Keeps the products that match every requested attribute and the storeId; counts per tab. */
    private static void searchProducts(JsonObject data, JsonObject request, String user) {
        JsonArray products = data.getAsJsonArray("products");
        String[][] tabs = {{"dg", "PLAY_TYPE", "1.1"}, {"21", "PLAY_TYPE", "2.1"}, {"31", "PLAY_TYPE", "3.1"},
                {"bf", "JCWF", "11"}, {"zjq", "JCWF", "12"}, {"bqc", "JCWF", "13"}};
        JsonObject count = data.has("count") ? data.getAsJsonObject("count") : new JsonObject();
        count.addProperty("all", products.size());
        for (String[] tab : tabs) {
            int n = 0;
            for (JsonElement product : products) {
                n += has(product.getAsJsonObject(), tab[1], tab[2]) ? 1 : 0;
            }
            count.addProperty(tab[0], n);
        }
        int mine = 0;
        String storeId = text(request, "storeId");
        JsonArray kept = new JsonArray();
        for (JsonElement element : products) {
            JsonObject product = element.getAsJsonObject();
            mine += user != null && user.equals(text(product, "storeId")) ? 1 : 0;
            boolean match = storeId == null || storeId.equals(text(product, "storeId"));
            if (request.has("attributes") && request.get("attributes").isJsonArray()) {
                for (JsonElement wanted : request.getAsJsonArray("attributes")) {
                    match &= has(product, text(wanted.getAsJsonObject(), "key"), text(wanted.getAsJsonObject(), "value"));
                }
            }
            if (match) {
                kept.add(product);
            }
        }
        count.addProperty("my", mine);
        data.add("count", count);
        data.add("products", kept);
    }

    private static boolean has(JsonObject product, String key, String value) {
        for (JsonElement attribute : product.getAsJsonArray("attributes")) {
            String v = text(attribute.getAsJsonObject(), "value");
            if (key != null && key.equals(text(attribute.getAsJsonObject(), "key")) && v != null && value != null && v.contains(value)) {
                return true;
            }
        }
        return false;
    }

    /** The event of each saved ticket (plan/indent/save): submitted (WAIT) to its shop when saved, by its indentId. */
    private static final Map<String, JsonObject> SAVED_EVENTS = Collections.synchronizedMap(new HashMap<String, JsonObject>());

    /**
     * Changes the answer read from the file by the request's fields; returns another answer
     * (an error) or null to send the changed file.
     */
    private static String fromRequest(String path, JsonElement doc, JsonObject request, String host, File file, int[] status) throws IOException {
        JsonObject data = doc.isJsonObject() && doc.getAsJsonObject().get("data") instanceof JsonObject ? doc.getAsJsonObject().getAsJsonObject("data") : null;
        if (path.equals("products/store")) {
            data.add("publishes", storePlans(text(request, "storeId"), text(request, "monthStr"), host));
            matchCounts(data.getAsJsonObject("storeInfo"), data.getAsJsonArray("publishes"));
        }
        String league = text(request, "league");
        if (path.equals("home_page/getMatchByLottidLeague") && league != null && !league.isEmpty()) {
            data.add("data", keep(data.getAsJsonArray("data"), "lid", league.split(",")));
        }
        if (path.equals("products/history")) {
            data.add("history", keep(data.getAsJsonArray("history"), "storeId", text(request, "storeId")));
        }
        if (path.equals("plan/lotteryShopProvList")) {
            data.add("shopList", shops(text(request, "provCode"), host));
        }
        if (path.equals("plan/lotteryShopRandom")) {
            JsonArray shops = shops(text(request, "provCode"), host);
            if (shops.size() == 0) {
                return error("500", "该地区暂无彩店");
            }
            data.add("shop", shops.get((int) (Math.random() * shops.size())));
        }
        if (path.matches("users/store/\\d+")) {
            String storeId = path.substring("users/store/".length());
            data.add("history", months(data.getAsJsonArray("history"), storeId, host));
            JsonArray latest = data.getAsJsonArray("history");
            matchCounts(data.getAsJsonObject("store"), storePlans(storeId, latest.size() == 0 ? "" : text(latest.get(0).getAsJsonObject(), "time"), host));
        }
        if (path.equals("getRaceTypeList")) {
            String[] counters = {"startRace", "runningRace", "historyRace"};
            for (int state = 0; state < counters.length; state++) {
                JsonObject mine = new JsonObject();
                mine.addProperty("userId", text(request, "userId"));
                mine.addProperty("status", String.valueOf(state));
                JsonObject races = read("getRaceList", mine, host).getAsJsonObject("data");
                myRaces(races, mine, host);
                data.addProperty(counters[state], String.valueOf(races.getAsJsonArray("raceList").size()));
            }
        }
        if (path.equals("plan/indent/save")) {
            data.addProperty("data", created(path, text(data, "data")));
        }
        if (path.equals("plan/indent/save") && text(request, "shopId") != null) {
            for (JsonElement shop : shops(null, host)) {
                if (text(request, "shopId").equals(text(shop.getAsJsonObject(), "id"))) {
                    JsonObject event = new JsonObject();
                    event.addProperty("id", 1);
                    event.addProperty("bonus", "0");
                    event.addProperty("shopName", text(shop.getAsJsonObject(), "shopName"));
                    event.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                    event.addProperty("indentId", text(data, "data"));
                    event.addProperty("principal", text(request, "principal"));
                    event.addProperty("status", "WAIT");
                    SAVED_EVENTS.put(text(data, "data"), event);
                }
            }
        }
        JsonObject saved = SAVED_EVENTS.get(String.valueOf(text(request, "indentId")));
        if (path.equals("plan/indentEvent") && saved != null) {
            JsonArray events = new JsonArray();
            events.add(saved);
            data.add("indentEvent", events);
        }
        if (path.equals("daily/getDailyMatchAdviceNew") && !file.getName().contains("@")) {
            JsonObject match = match(text(request, "matchId"), host);
            for (String field : new String[]{"homeTeamName", "guestTeamName", "leagueName", "matchDate"}) {
                data.getAsJsonObject("matchInfo").add(field, match.get(field));
            }
            // The advice's status is "0" before kickoff and "1" from kickoff on, running or finished.
            data.getAsJsonObject("matchInfo").addProperty("matchStatus", "0".equals(text(match, "matchStatus")) ? "0" : "1");
        }
        if (path.equals("plan/indent/detail") && !file.getName().contains("@")) {
            return ticketDetail(data.getAsJsonObject("detail"), text(request, "indentId"), host, status);
        }
        return null;
    }

    /** A store's plans of a month (yyMM): its products in products/search's list opened in that month. */
    private static JsonArray storePlans(String storeId, String month, String host) throws IOException {
        JsonArray plans = new JsonArray();
        for (JsonElement element : read("products/search", host).getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if ((storeId == null || storeId.equals(text(product, "storeId"))) && (month == null || month.equals(month(product)))) {
                plans.add(product);
            }
        }
        return plans;
    }

    /** The month (yyMM) a product opened in. */
    private static String month(JsonObject product) {
        String opened = text(product, "openingTime");
        return opened.substring(2, 4) + opened.substring(5, 7);
    }

    /**
     * A store's month rows (users/store/{id}): the months its products opened in, newest first, with
     * their plans and matches; a month's profit rates are its row's in the data file (else 0).
     */
    private static JsonArray months(JsonArray rows, String storeId, String host) throws IOException {
        Map<String, JsonObject> months = new TreeMap<>(Collections.reverseOrder());
        for (JsonElement element : storePlans(storeId, null, host)) {
            JsonObject product = element.getAsJsonObject();
            JsonObject row = months.get(month(product));
            if (row == null) {
                JsonArray given = keep(rows, "time", month(product));
                row = given.size() > 0 ? given.get(0).getAsJsonObject() : new JsonObject();
                row.addProperty("time", month(product));
                row.addProperty("schemeCount", "0");
                row.addProperty("matchCount", "0");
                months.put(month(product), row);
            }
            row.addProperty("schemeCount", String.valueOf(row.get("schemeCount").getAsInt() + 1));
            row.addProperty("matchCount", String.valueOf(row.get("matchCount").getAsInt() + matches(product).size()));
        }
        JsonArray history = new JsonArray();
        months.values().forEach(history::add);
        return history;
    }

    /** The matches of a product (its MATCH_LIST). */
    private static JsonArray matches(JsonObject product) {
        for (JsonElement attribute : product.getAsJsonArray("attributes")) {
            if ("MATCH_LIST".equals(text(attribute.getAsJsonObject(), "key"))) {
                return JsonParser.parseString(text(attribute.getAsJsonObject(), "value")).getAsJsonArray();
            }
        }
        return new JsonArray();
    }

    /** A store's header counts of a month's plans: their matches, and those with a result (HS/AS). */
    private static void matchCounts(JsonObject header, JsonArray plans) {
        int total = 0;
        int finished = 0;
        for (JsonElement plan : plans) {
            for (JsonElement match : matches(plan.getAsJsonObject())) {
                total++;
                finished += match.getAsJsonObject().has("HS") && match.getAsJsonObject().has("AS") ? 1 : 0;
            }
        }
        header.addProperty("totalMatchNum", String.valueOf(total));
        header.addProperty("finishedMatchNum", String.valueOf(finished));
    }

    /** The lottery shops of a province (its code, e.g. 110000; all shops for null). */
    private static JsonArray shops(String provCode, String host) throws IOException {
        JsonArray shops = read("plan/lotteryShopProvList", host).getAsJsonArray("shopList");
        return provCode == null ? shops : keep(shops, "provCode", provCode);
    }

    /** The rows whose key holds one of the values. */
    private static JsonArray keep(JsonArray rows, String key, String... values) {
        JsonArray kept = new JsonArray();
        for (JsonElement row : rows) {
            if (Arrays.asList(values).contains(text(row.getAsJsonObject(), key))) {
                kept.add(row);
            }
        }
        return kept;
    }

    /**
     * A ticket of the shop's list (plan/indentList): the stage of plan/indent/detail.json bought
     * with the row's principal, so its shares and bonus scale with it; a ticket not listed is unknown.
     */
    private static String ticketDetail(JsonObject detail, String indentId, String host, int[] status) throws IOException {
        for (JsonElement row : read("plan/indentList", host).getAsJsonArray("indentList")) {
            if (text(row.getAsJsonObject(), "indentId").equals(indentId)) {
                int shares = Integer.parseInt(text(detail, "multiple"));
                int multiple = Integer.parseInt(text(row.getAsJsonObject(), "principal")) * shares / Integer.parseInt(text(detail, "principal"));
                double bonus = Double.parseDouble(text(detail, "bonus")) * multiple / shares;
                detail.addProperty("id", indentId);
                detail.addProperty("principal", text(row.getAsJsonObject(), "principal"));
                detail.addProperty("multiple", String.valueOf(multiple));
                detail.addProperty("bonus", String.format(java.util.Locale.ROOT, "%.2f", bonus));
                detail.addProperty("truthBonus", bonus);
                return null;
            }
        }
        status[0] = 404;
        return error("404", "stand-in has no ticket " + indentId);
    }

    /** For a paged request, cuts the first list under "data" down to the requested page. */
    private static void page(JsonElement doc, JsonObject request) {
        int page;
        int size;
        try {
            page = Integer.parseInt(text(request, request.has("currentPage") ? "currentPage" : "pageNumber"));
            size = Integer.parseInt(text(request, "pageSize"));
        } catch (RuntimeException e) {
            return;
        }
        JsonElement data = doc.isJsonObject() ? doc.getAsJsonObject().get("data") : null;
        if (page < 1 || size < 1 || data == null || !data.isJsonObject()) {
            return;
        }
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject().entrySet()) {
            if (entry.getValue().isJsonArray()) {
                JsonArray all = entry.getValue().getAsJsonArray();
                JsonArray slice = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                    slice.add(all.get(i));
                }
                data.getAsJsonObject().add(entry.getKey(), slice);
                return;
            }
        }
    }

    /** A 160x90 PNG in one colour picked by the image's name. */
    private static byte[] png(String name) throws IOException {
        Color[] colours = {new Color(0x1E88E5), new Color(0xE53935), new Color(0x43A047), new Color(0xFB8C00),
                new Color(0x8E24AA), new Color(0x00897B), new Color(0x6D4C41), new Color(0x3949AB)};
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = colours[Math.abs(name.hashCode() % colours.length)].getRGB();
        for (int y = 0; y < 90; y++) {
            for (int x = 0; x < 160; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.write(c);
            }
        }
        return new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static byte[] readAll(InputStream in, int length) throws IOException {
        byte[] bytes = new byte[length];
        for (int done = 0, n; done < length; done += n) {
            if ((n = in.read(bytes, done, length - done)) < 0) {
                throw new IOException("body cut short");
            }
        }
        return bytes;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The lines of the hosts file (-Djdk.net.hosts.file, else stubs/standin/hosts) as address + names. */
    private static List<String[]> hosts() {
        File file = new File(System.getProperty("jdk.net.hosts.file", "stubs/standin/hosts"));
        List<String[]> lines = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String[] words = line.replaceAll("#.*", "").trim().split("\\s+");
                if (words.length > 1) {
                    lines.add(words);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("stand-in: no hosts file " + file, e);
        }
        return lines;
    }

    private static String address(String host) {
        for (String[] line : hosts()) {
            if (Arrays.asList(line).subList(1, line.length).contains(host)) {
                return line[0];
            }
        }
        throw new IllegalStateException("stand-in: " + host + " is not in the hosts file");
    }

    /**
     * The server's key, from the trust store the JVM is told to use (-Djavax.net.ssl.trustStore),
     * made with keytool when missing or older than the hosts file (its SAN names every host there).
     */
    private static SSLContext sslContext() throws Exception {
        if (System.getProperty("javax.net.ssl.trustStore") == null) {
            System.setProperty("javax.net.ssl.trustStore", new File(System.getProperty("java.io.tmpdir"), "standin.jks").getPath());
        }
        File store = new File(System.getProperty("javax.net.ssl.trustStore"));
        String password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit");
        File hostsFile = new File(System.getProperty("jdk.net.hosts.file", "stubs/standin/hosts"));
        if (!store.isFile() || store.lastModified() < hostsFile.lastModified()) {
            Files.deleteIfExists(store.toPath());
            StringBuilder san = new StringBuilder("SAN=");
            for (String[] line : hosts()) {
                for (int i = 1; i < line.length; i++) {
                    san.append(san.length() > 4 ? "," : "").append("dns:").append(line[i]);
                }
            }
            if (store.getParentFile() != null) {
                store.getParentFile().mkdirs();
            }
            // Certificates stored unencrypted, so a client that gives no store password still reads them.
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-J-Dkeystore.pkcs12.certProtectionAlgorithm=NONE", "-J-Dkeystore.pkcs12.macAlgorithm=NONE",
                    "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=b.api.example, O=stand-in", "-ext", san.toString(), "-storetype", "PKCS12",
                    "-keystore", store.getPath(), "-storepass", password, "-keypass", password)
                    .redirectErrorStream(true).start();
            String output = new String(readAll(keytool.getInputStream()), StandardCharsets.UTF_8);
            if (keytool.waitFor() != 0) {
                throw new IllegalStateException("keytool failed: " + output);
            }
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, password.toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }

    /** Races left (exitRace) as userId/raceId, gone from that user's races for the rest of the run. */
    private static final List<String> LEFT_RACES = Collections.synchronizedList(new ArrayList<String>());
    /** Races created (createRace) in this run, among their creator's upcoming races. */
    private static final List<JsonObject> CREATED_RACES = Collections.synchronizedList(new ArrayList<JsonObject>());
    /** How many of each path's things (a follow's ticket, a race) were created in this run. */
    private static final Map<String, Integer> CREATED = new HashMap<>();

    /** The id of a path's next created thing: the data file's id for the first, then one up each time. */
    private static synchronized String created(String path, String first) {
        return String.valueOf(Long.parseLong(first) + CREATED.merge(path, 1, Integer::sum) - 1);
    }

    /** createRace, updateRace, exchangePoint: the answer's fields that the request sent take the sent values. */
    private static void echo(JsonObject data, JsonObject request) {
        for (Map.Entry<String, JsonElement> field : request.entrySet()) {
            if (data.has(field.getKey())) {
                data.add(field.getKey(), field.getValue());
            }
        }
    }

    /**
     * My races (getRaceList without raceType): those left (exitRace) taken out, and among the upcoming
     * (status 0) the races the user created, each on a row of the data file's form; raceCount counts them.
     */
    private static void myRaces(JsonObject data, JsonObject request, String host) throws IOException {
        String user = text(request, "userId");
        JsonArray races = data.getAsJsonArray("raceList");
        if ("0".equals(text(request, "status")) || !request.has("status")) {
            for (JsonObject race : CREATED_RACES) {
                if (user != null && user.equals(text(race, "createUser"))) {
                    JsonObject row = read("getRaceList", host).getAsJsonArray("raceList").get(0).getAsJsonObject();
                    echo(row, race);
                    row.addProperty("userCount", "1");
                    races.add(row);
                }
            }
        }
        JsonArray kept = new JsonArray();
        for (JsonElement race : races) {
            if (!LEFT_RACES.contains(user + "/" + text(race.getAsJsonObject(), "raceId"))) {
                kept.add(race);
            }
        }
        data.add("raceList", kept);
        data.getAsJsonObject("gradeInfo").addProperty("raceCount", String.valueOf(kept.size()));
    }

    /** daily/getProductDetail: the products of the requested match, named after its teams. */
    private static void matchProducts(JsonArray products, String matchId, String host) throws IOException {
        JsonObject match = match(matchId, host);
        for (JsonElement element : products) {
            JsonObject product = element.getAsJsonObject();
            product.addProperty("matchId", matchId);
            product.addProperty("name", text(match, "homeTeamName") + " vs " + text(match, "guestTeamName") + " " + text(product, "name"));
        }
    }

    /** A match: its row of the daily match list, else the matchInfo of its advice page. */
    private static JsonObject match(String matchId, String host) throws IOException {
        for (JsonElement daily : read("daily/getDailyMatchByType", new JsonObject(), host).getAsJsonArray("data")) {
            if (text(daily.getAsJsonObject(), "matchId").equals(matchId)) {
                return daily.getAsJsonObject();
            }
        }
        JsonObject request = new JsonObject();
        request.addProperty("matchId", matchId);
        return read("daily/getDailyMatchAdviceNew", request, host).getAsJsonObject("data").getAsJsonObject("matchInfo");
    }

    /** The file that answers path for the request, as read (days filled in). */
    private static JsonObject read(String path, JsonObject request, String host) throws IOException {
        return parse(dataFile(path, request, host)).getAsJsonObject();
    }

    /** The "data" of the file that answers path for a request without fields. */
    private static JsonObject read(String path, String host) throws IOException {
        return read(path, new JsonObject(), host).getAsJsonObject("data");
    }

    /** A data file's JSON, "{day+N}" filled in. */
    private static JsonElement parse(File file) throws IOException {
        return JsonParser.parseString(days(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
    }
}
