/*
 * Stand-in for the app's own servers (whose addresses are hidden): a small HTTP server on 127.0.0.1
 * that answers in the servers' JSON envelope (app.map.data.ApiResponse), computing every answer from
 * the request, the place (CityTable) and today's date in Asia/Shanghai:
 *
 *   GET /weather?lat=..&lng=..[&adcode=..]  WeatherData: now, 48 hours, 15 days from yesterday, alerts, life indexes
 *   GET /epidemic                           CovidStats
 *   GET /tools                              HomeToolsHolder: almanac and fortune tools
 *   GET /tool/<key>                         a tiny HTML page naming one tool
 *   GET /luckday                            LuckDayData: the good-day finder's recommendations, a keyword each
 *   GET /agreement/user.html, privacy.html  the pages of the user agreement and the privacy policy
 *   GET /city/search?keyword=..             the places matching the keyword, as the app's City objects
 *   POST /event/upload                      the app's analytics events (a JSON array): how many were taken
 *   GET /exam/list?cid=..&page=..           a page (10 a page, from 1) of the 12 to 19 psychological tests of a category
 *   GET /exam/result?aid=..                 the result of a test: title, three tag blocks (the second's tags
 *                                           ';'-separated), no image
 *   GET /files/<name>?size=..               a file of that many bytes (byte i is i % 251); <name>.zip: a zip
 *                                           archive holding one such file, <name>.txt
 *   POST /  (body: Base64 of a JSON object) the app's ad config for {"package": ..}: its ad ids, each a number
 *                                           drawn from the package name and the slot, and the video-ads switch
 *                                           (on); any other body is a bad request
 *
 * The weather is a seasonal model by latitude and day of year plus noise drawn from
 * new Random(Long.parseLong(adcode) * 100_000 + today.toEpochDay()), so one place gets the same
 * weather all day. A bad request answers code 1 with data null; an unknown path answers 404.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.LongUnaryOperator;
import java.util.function.Supplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StandInServer {

    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmXXX");
    private static final DateTimeFormatter ISSUED = DateTimeFormatter.ofPattern("yyyy年M月d日H时");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final int DAYS = 15, HOURS = 48;

    private static final String[] WIND_NAMES = {"无风", "软风", "轻风", "微风", "和风", "清风", "强风", "疾风", "大风",
            "烈风", "狂风", "暴风", "飓风"};
    private static final String[] DIRECTIONS = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};
    private static final String[] ALERT_TYPES = {"", "台风", "暴雨", "暴雪", "寒潮", "大风", "沙尘暴", "高温", "干旱",
            "雷电", "冰雹", "霜冻", "大雾", "霾", "道路结冰"};
    private static final String[] ALERT_LEVELS = {"", "蓝色", "黄色", "橙色", "红色"};

    private record Tool(String key, String title, String desc, String subDesc, long base, int perDay) {
        long actNum(long day) {
            return base + (long) perDay * day;
        }
    }

    private static final List<Tool> TOOLS = List.of(
            new Tool("huangli", "老黄历", "每日宜忌", "查看今日宜忌、吉时与冲煞", 1_200_000, 830),
            new Tool("xingzuo", "星座运势", "十二星座", "今日、本周与本月运势", 980_000, 700),
            new Tool("bazi", "八字精批", "生辰八字详解", "解读命局五行与一生运势", 860_000, 610),
            new Tool("jiemeng", "周公解梦", "梦境解析", "输入梦到的事物，查看寓意", 730_000, 520),
            new Tool("zeri", "黄道吉日", "择吉日", "嫁娶、搬家、开业择日", 620_000, 450),
            new Tool("hehun", "八字合婚", "姻缘配对", "看两人八字是否相合", 540_000, 390),
            new Tool("xingming", "姓名测试", "姓名打分", "从五格数理看名字好坏", 450_000, 300),
            new Tool("caiyun", "财运测算", "流年财运", "看今年的财运走势", 380_000, 280));

    /** One day's computed weather; days() puts yesterday at index 0 and today at index 1. */
    private static final class Day {
        LocalDate date;
        double max, min, avg, humidity, pressure, visibility, cloudDay, cloudNight, wind, direction, aqi, uvi;
        String skyDay, skyNight;
        int sunrise, sunset;
    }

    /** One hour's computed weather, taken from its day. */
    private record Hour(ZonedDateTime time, double temperature, double humidity, String sky, double cloud,
                        int wind, double direction, double aqi) {
    }

    private record Alert(int type, int level, String what) {
    }

    private final HttpServer server;
    /** The ids of the events taken, batch by batch. */
    private final List<List<Integer>> eventBatches = new CopyOnWriteArrayList<>();

    private StandInServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on 127.0.0.1 at the port (0: a free one). */
    public static StandInServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            StandInServer standIn = new StandInServer(http);
            http.createContext("/", standIn::handle);
            http.start();
            return standIn;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The event batches taken so far, each as the ids of its events. */
    public List<List<Integer>> eventBatches() {
        return eventBatches;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            ZonedDateTime now = ZonedDateTime.now(ZONE);
            switch (path) {
                case "/weather" -> answer(exchange, now, () -> weather(query(exchange), now));
                case "/epidemic" -> answer(exchange, now, () -> epidemic(now.toLocalDate()));
                case "/tools" -> answer(exchange, now, () -> tools(now.toLocalDate()));
                case "/luckday" -> answer(exchange, now, StandInServer::luckDays);
                case "/city/search" -> answer(exchange, now, () -> citySearch(query(exchange)));
                case "/event/upload" -> answer(exchange, now, () -> eventUpload(exchange));
                case "/exam/list" -> answer(exchange, now, () -> examList(query(exchange)));
                case "/exam/result" -> answer(exchange, now, () -> examResult(query(exchange)));
                case "/" -> {
                    if ("POST".equals(exchange.getRequestMethod())) {
                        answer(exchange, now, () -> adConfig(exchange));
                    } else {
                        exchange.sendResponseHeaders(404, -1);
                    }
                }
                case "/agreement/user.html" -> send(exchange, "text/html; charset=utf-8", page("用户协议"));
                case "/agreement/privacy.html" -> send(exchange, "text/html; charset=utf-8", page("隐私政策"));
                default -> {
                    if (path.startsWith("/files/")) {
                        file(exchange, path.substring("/files/".length()), query(exchange));
                        return;
                    }
                    Tool tool = TOOLS.stream().filter(t -> path.equals("/tool/" + t.key)).findFirst().orElse(null);
                    if (tool == null) {
                        exchange.sendResponseHeaders(404, -1);
                    } else {
                        send(exchange, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                                + tool.title + "</title></head><body><h1>" + tool.title + "</h1><p>" + tool.desc + "：" + tool.subDesc
                                + "</p></body></html>");
                    }
                }
            }
        }
    }

    /** The file asked for: size bytes of a fixed pattern, zipped when the name ends in .zip. */
    private static void file(HttpExchange exchange, String name, Map<String, String> query) throws IOException {
        int size;
        try {
            size = Integer.parseInt(query.getOrDefault("size", ""));
        } catch (NumberFormatException e) {
            exchange.sendResponseHeaders(400, -1);
            return;
        }
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (i % 251);
        }
        if (name.endsWith(".zip")) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(zipped)) {
                zip.putNextEntry(new ZipEntry(name.substring(0, name.length() - 4) + ".txt"));
                zip.write(bytes);
                zip.closeEntry();
            }
            bytes = zipped.toByteArray();
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private static String page(String title) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1></body></html>";
    }

    /** Sends the payload in the envelope, or code 1 with the message of a bad request. */
    private static void answer(HttpExchange exchange, ZonedDateTime now, Supplier<Object> payload) throws IOException {
        int code = 0;
        String message = "";
        Object data;
        try {
            data = payload.get();
        } catch (IllegalArgumentException e) {
            code = 1;
            message = e.getMessage();
            data = null;
        }
        send(exchange, "application/json; charset=utf-8", GSON.toJson(map("code", code, "message", message, "data", data,
                "timezone", ZONE.getId(), "server_time", now.toEpochSecond())));
    }

    private static void send(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static String required(Map<String, String> query, String name) {
        String value = query.get(name);
        if (value == null) {
            throw new IllegalArgumentException("missing " + name);
        }
        return value;
    }

    private static double coordinate(Map<String, String> query, String name, double limit) {
        try {
            double value = Double.parseDouble(required(query, name));
            if (Math.abs(value) <= limit) {
                return value;
            }
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new IllegalArgumentException("bad " + name);
    }

    // ---- /city/search, /event/upload, /epidemic, /tools

    /** Takes a JSON array of the app's analytics events; answers how many it took. */
    /** The ad config of the app named in the request body (PayloadEncoder's Base64 of a JSON object). */
    private static Object adConfig(HttpExchange exchange) {
        String app;
        try {
            String json = new String(Base64.getDecoder().decode(exchange.getRequestBody().readAllBytes()), StandardCharsets.UTF_8);
            app = JsonParser.parseString(json).getAsJsonObject().get("package").getAsString();
        } catch (IOException | RuntimeException e) {
            throw new IllegalArgumentException("bad ad config request");
        }
        return map("full_video_id", adId(app, "full_video"), "reality_full_video_id", adId(app, "reality_full_video"),
                "result_native_id", adId(app, "result_native"), "video_ad_switch", 1);
    }

    /** A nine-digit slot id, the same for one app and slot. */
    public static String adId(String app, String slot) {
        return String.valueOf(900_000_000 + Math.floorMod((app + "/" + slot).hashCode(), 100_000_000));
    }

    private Object eventUpload(HttpExchange exchange) {
        try {
            JsonArray events = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))
                    .getAsJsonArray();
            List<Integer> ids = new ArrayList<>();
            for (JsonElement event : events) {
                if (!event.getAsJsonObject().has("eventId")) {
                    throw new IllegalArgumentException("event without eventId");
                }
                ids.add(event.getAsJsonObject().get("eventId").getAsInt());
            }
            eventBatches.add(ids);
            return map("accepted", events.size());
        } catch (RuntimeException e) {
            throw new IllegalArgumentException(e.getMessage() == null ? "bad events" : e.getMessage());
        }
    }

    private static Object citySearch(Map<String, String> query) {
        return CityTable.search(required(query, "keyword")).stream()
                .map(e -> map("id", e.adcode, "adcode", e.adcode, "province", e.province, "city", e.city,
                        "district", e.district, "cityCode", e.cityCode, "address", e.formattedAddress,
                        "latitude", e.latitude, "longitude", e.longitude))
                .toList();
    }

    private static final String[] EXAMS = {"你的性格底色是什么", "你的恋爱脑指数有多高", "测测你的情绪稳定度",
            "你适合什么样的工作", "你的内心年龄几岁", "你是哪种社交类型", "测你的压力值", "你的财富潜力有多大",
            "你在朋友眼中是什么样", "测测你的专注力", "你的安全感来自哪里", "你是理性派还是感性派"};
    private static final String[] TYPES = {"温柔的守护者", "冷静的观察者", "热情的行动派", "浪漫的梦想家", "坚定的实干家"};
    private static final String[] KEYWORDS = {"真诚", "独立", "细腻", "乐观", "果断", "包容", "好奇", "自律", "幽默", "坚韧"};
    private static final int EXAM_PAGE = 10;

    private static int number(Map<String, String> query, String name) {
        try {
            return Integer.parseInt(required(query, name));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("bad " + name);
        }
    }

    /** The tests of category cid: 12 to 19 of them, test i with id cid * 1000 + i. */
    private static int examCount(int cid) {
        return 12 + Math.floorMod(cid, 8);
    }

    private static Object examList(Map<String, String> query) {
        int cid = number(query, "cid"), page = number(query, "page");
        if (page < 1) {
            throw new IllegalArgumentException("bad page");
        }
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * EXAM_PAGE + 1; i <= Math.min(examCount(cid), page * EXAM_PAGE); i++) {
            int aid = cid * 1000 + i;
            list.add(map("aid", aid, "title", EXAMS[Math.floorMod(cid + i, EXAMS.length)],
                    "desc", (10 + Math.floorMod(aid * 37, 90)) + "万人测过"));
        }
        return map("list", list);
    }

    private static Object examResult(Map<String, String> query) {
        int aid = number(query, "aid"), cid = Math.floorDiv(aid, 1000), i = Math.floorMod(aid, 1000);
        if (i < 1 || i > examCount(cid)) {
            throw new IllegalArgumentException("no test " + aid);
        }
        String type = TYPES[Math.floorMod(aid, TYPES.length)];
        List<String> tags = new ArrayList<>();
        for (int k = 0; k < 3; k++) {
            tags.add(KEYWORDS[Math.floorMod(aid + 3 * k, KEYWORDS.length)]);
        }
        return map("aid", aid, "resultTitle", EXAMS[Math.floorMod(cid + i, EXAMS.length)] + "：" + type,
                "resultTag1Name", "你是" + type, "resultTag1Desc", "你做事有自己的节奏，" + tags.get(0) + "是你最大的底气。",
                "resultTag2Name", "你的关键词", "resultTag2Desc", String.join(";", tags),
                "resultTag3Name", "给你的建议", "resultTag3Desc", "多给自己一点时间，" + tags.get(2) + "会带你走得更远。",
                "resultResImgUrl", "");
    }

    private static long confirmed(long day) {
        return 99_000 + 95 * day + day * day / 400;
    }

    private static long cured(long day) {
        return Math.round(0.96 * confirmed(day - 21));
    }

    private static long died(long day) {
        return 4_636 + day / 40;
    }

    /** Counts as functions of the day number since 2020-01-20; each *_relative is today's minus yesterday's. */
    private static Object epidemic(LocalDate today) {
        Map<String, LongUnaryOperator> series = new LinkedHashMap<>();
        series.put("confirmed", StandInServer::confirmed);
        series.put("cur_confirm", d -> confirmed(d) - cured(d) - died(d));
        series.put("cured", StandInServer::cured);
        series.put("died", StandInServer::died);
        series.put("asymptomatic", d -> 400 + Math.round(150 * Math.sin(d / 9.0)));
        series.put("icu", d -> 35 + Math.round(15 * Math.sin(d / 5.0)));
        series.put("overseas_input", d -> 3_000 + 18 * d);
        series.put("unconfirmed", d -> 18 + Math.round(8 * Math.sin(d / 3.0)));
        long day = ChronoUnit.DAYS.between(LocalDate.of(2020, 1, 20), today);
        Map<String, Object> stats = new LinkedHashMap<>();
        series.forEach((name, f) -> {
            stats.put(name, f.applyAsLong(day));
            stats.put(name + "_relative", f.applyAsLong(day) - f.applyAsLong(day - 1));
        });
        stats.put("relative_time", today.atStartOfDay(ZONE).toEpochSecond());
        return stats;
    }

    /** The catalogue in the holder's lists; act_num grows by the day since 2020-01-01. */
    private Object tools(LocalDate today) {
        long day = ChronoUnit.DAYS.between(LocalDate.of(2020, 1, 1), today);
        Comparator<Tool> hottest = Comparator.comparingLong((Tool t) -> t.actNum(day)).reversed();
        List<Tool> boutique = pick("bazi", "hehun", "xingming", "caiyun");
        Map<String, Object> holder = new LinkedHashMap<>();
        holder.put("boutique", ceSuan(boutique, day));
        holder.put("tools", ceSuan(TOOLS, day));
        holder.put("bottom_tools", ceSuan(pick("huangli", "jiemeng", "xingzuo"), day));
        holder.put("homepage_tools", ceSuan(pick("huangli", "xingzuo", "jiemeng", "zeri"), day));
        holder.put("tools_hot", ceSuan(TOOLS.stream().sorted(hottest).limit(4).toList(), day));
        holder.put("boutique_hot", ceSuan(boutique.stream().sorted(hottest).limit(2).toList(), day));
        holder.put("ad_space", ceSuan(pick("bazi"), day));
        return holder;
    }

    /** Recommendations for the good-day keywords people choose dates for most; each opens the good-days tool. */
    private static Object luckDays() {
        List<Object> items = new ArrayList<>();
        for (String keyword : List.of("嫁娶", "入宅", "开市")) {
            items.add(map("title", keyword, "url", "tool/zeri"));
        }
        return map("luckDayRecommended", items);
    }

    private static List<Tool> pick(String... keys) {
        return List.of(keys).stream().map(k -> TOOLS.stream().filter(t -> t.key.equals(k)).findFirst().orElseThrow()).toList();
    }

    private List<Object> ceSuan(List<Tool> tools, long day) {
        List<Object> list = new ArrayList<>();
        for (Tool t : tools) {
            list.add(map("desc", t.desc, "icon", "", "sub_desc", t.subDesc, "title", t.title, "url", url() + "tool/" + t.key,
                    "act_num", String.valueOf(t.actNum(day)), "position", String.valueOf(list.size())));
        }
        return list;
    }

    // ---- /weather

    private static Object weather(Map<String, String> query, ZonedDateTime now) {
        double lat = coordinate(query, "lat", 90), lng = coordinate(query, "lng", 180);
        String adcode = query.get("adcode");
        CityTable.Entry place = adcode == null || adcode.isEmpty() ? CityTable.nearest(lat, lng)
                : CityTable.all().stream().filter(e -> e.adcode.equals(adcode)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("unknown adcode"));
        LocalDate today = now.toLocalDate();
        Day[] days = days(place, today);

        List<Object> daily = new ArrayList<>();
        for (int i = 0; i < DAYS; i++) {
            daily.add(dailyItem(days, i));
        }
        List<Hour> hours = new ArrayList<>();
        for (int i = 0; i < HOURS; i++) {
            hours.add(hour(days, today, now.truncatedTo(ChronoUnit.HOURS).plusHours(i)));
        }
        List<Object> hourly = hours.stream().map(h -> (Object) map("date", STAMP.format(h.time), "skycon", h.sky,
                "description", text(h.sky), "temperature", r1(h.temperature), "cloudrate", descValue(cloudDesc(h.cloud), r2(h.cloud)),
                "wind_speed", descValue(WIND_NAMES[h.wind], h.wind), "wind_direction", direction(h.direction),
                "aqi", aqi(h.aqi))).toList();
        List<Map<String, Object>> alerts = alerts(place, days);
        String titles = String.join("；", alerts.stream().map(a -> (String) a.get("title")).toList());
        return map("location", map("adcode", place.adcode, "city", place.city),
                "realtime", realtime(days, hours.get(0)),
                "daily", map("forecast_keypoint", "今天" + dayText(days[1]) + "；明天" + dayText(days[2]) + "。", "item", daily),
                "hourly", map("description", hourlyText(hours), "item", hourly),
                "alert", map("description", alerts.isEmpty() ? "当前无预警信息" : titles, "item", alerts));
    }

    /** Yesterday, today and the next 15 days; random draws come in a fixed order, so a day is the same all day. */
    private static Day[] days(CityTable.Entry place, LocalDate today) {
        Random rnd = new Random(Long.parseLong(place.adcode) * 100_000 + today.toEpochDay());
        double lat = place.latitude;
        double mean = 25 - 0.72 * (lat - 20), amplitude = 4.5 + 0.55 * (lat - 20);
        double south = clamp((35 - lat) / 15, 0, 1), north = clamp((lat - 28) / 12, 0, 1);
        boolean dry = place.longitude < 112 && lat > 34;
        Day[] days = new Day[DAYS + 2];
        double anomaly = 0;
        for (int i = 0; i < days.length; i++) {
            Day d = days[i] = new Day();
            d.date = today.plusDays(i - 1);
            int doy = d.date.getDayOfYear();
            double summer = -Math.cos(2 * Math.PI * (doy - 20) / 365.25); // -1 in mid-January, 1 in mid-July
            double gTemp = rnd.nextGaussian(), uColdWave = rnd.nextDouble(), gCloudDay = rnd.nextGaussian(),
                    gCloudNight = rnd.nextGaussian(), uRainDay = rnd.nextDouble(), uRainNight = rnd.nextDouble(),
                    gWind = rnd.nextGaussian(), uGale = rnd.nextDouble(), gDirection = rnd.nextGaussian(),
                    gAqi = rnd.nextGaussian(), gHumidity = rnd.nextGaussian(), gPressure = rnd.nextGaussian(),
                    uSpecial = rnd.nextDouble();

            anomaly = 0.6 * anomaly + 2 * gTemp - (uColdWave < 0.05 ? 9 : 0);
            d.cloudDay = clamp(0.45 + 0.35 * gCloudDay + 0.1 * summer * south, 0, 1);
            d.cloudNight = clamp(0.6 * d.cloudDay + 0.4 * (0.45 + 0.35 * gCloudNight), 0, 1);
            double cloud = (d.cloudDay + d.cloudNight) / 2, range = 11 - 7 * cloud;
            d.avg = mean + amplitude * summer + anomaly;
            d.max = d.avg + range / 2;
            d.min = d.avg - range / 2;
            d.wind = clamp(1.5 + 1.2 * Math.abs(gWind) + (uGale < 0.04 ? 4 : 0), 0, 12);
            d.direction = degrees((summer > 0 ? 160 : 340) + 45 * gDirection); // northerly winters, southerly summers
            d.humidity = clamp(0.58 + 0.2 * south + 0.08 * summer + 0.3 * (cloud - 0.45) - (dry ? 0.2 : 0)
                    + 0.06 * gHumidity, 0.12, 0.98);
            double rainAbove = dry ? 0.88 : 0.78;
            d.skyDay = sky(d.cloudDay, rainAbove, uRainDay, d.avg < 1, false);
            d.skyNight = sky(d.cloudNight, rainAbove, uRainNight, d.avg < 1, true);
            boolean wet = wet(d.skyDay) || wet(d.skyNight);
            d.aqi = clamp((35 + 20 * north + 90 * north * (1 - summer) / 2) * Math.exp(0.35 * gAqi)
                    / (1 + 0.15 * d.wind) * (wet ? 0.6 : 1), 5, 300);
            d.pressure = 101_300 - 900 * summer - 800 * (cloud - 0.45) + 250 * gPressure;
            String obscured = dry && doy >= 60 && doy <= 150 && d.wind >= 4 && uSpecial < 0.4 ? (d.wind >= 6 ? "SAND" : "DUST")
                    : d.wind >= 7 ? "WIND"
                    : d.aqi > 150 ? (d.aqi > 250 ? "HEAVY_HAZE" : d.aqi > 200 ? "MODERATE_HAZE" : "LIGHT_HAZE")
                    : d.humidity > 0.85 && d.wind < 2.5 && uSpecial < 0.6 ? "FOG" : null;
            if (obscured != null) {
                d.skyDay = wet(d.skyDay) ? d.skyDay : obscured;
                d.skyNight = wet(d.skyNight) ? d.skyNight : obscured;
            }
            d.visibility = "FOG".equals(obscured) ? 0.2 + 0.6 * uSpecial
                    : clamp(30 * (1 - 0.6 * d.humidity) / (1 + d.aqi / 80) * (wet ? 0.5 : 1), 0.5, 30);

            // the sun: declination, equation of time, hour angle of sunrise; clock time is UTC+8 (120°E)
            double declination = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + doy) / 365);
            double b = 2 * Math.PI * (doy - 81) / 364, phi = Math.toRadians(lat);
            double noon = 720 + 4 * (120 - place.longitude) - (9.87 * Math.sin(2 * b) - 7.53 * Math.cos(b) - 1.5 * Math.sin(b));
            double cosH = (Math.cos(Math.toRadians(90.833)) - Math.sin(phi) * Math.sin(declination))
                    / (Math.cos(phi) * Math.cos(declination));
            double halfDay = 4 * Math.toDegrees(Math.acos(clamp(cosH, -1, 1)));
            d.sunrise = (int) Math.round(noon - halfDay);
            d.sunset = (int) Math.round(noon + halfDay);
            d.uvi = 12.5 * Math.pow(Math.cos(phi - declination), 2.5) * (1 - 0.75 * d.cloudDay);
        }
        return days;
    }

    private static String sky(double cloud, double rainAbove, double intensity, boolean cold, boolean night) {
        if (cloud > rainAbove) {
            String[] levels = {"LIGHT", "MODERATE", "HEAVY", "STORM"};
            return levels[band(intensity, 0.5, 0.8, 0.95)] + (cold ? "_SNOW" : "_RAIN");
        }
        if (cloud > 0.6) {
            return "CLOUDY";
        }
        return (cloud > 0.25 ? "PARTLY_CLOUDY" : "CLEAR") + (night ? "_NIGHT" : "_DAY");
    }

    private static boolean wet(String sky) {
        return sky.endsWith("_RAIN") || sky.endsWith("_SNOW");
    }

    /**
     * The hour's weather. The temperature rises from the day's min at 05:00 to its max at 14:00, then falls toward
     * the next day's min, kept between the day's own min and max.
     */
    private static Hour hour(Day[] days, LocalDate today, ZonedDateTime time) {
        int index = (int) ChronoUnit.DAYS.between(today, time.toLocalDate()) + 1, h = time.getHour();
        Day d = days[index];
        double temperature;
        if (h >= 5 && h <= 14) {
            temperature = d.min + (d.max - d.min) * (1 - Math.cos(Math.PI * (h - 5) / 9)) / 2;
        } else {
            Day from = h > 14 ? d : days[index - 1], to = h > 14 ? days[index + 1] : d;
            double t = (1 - Math.cos(Math.PI * Math.floorMod(h - 14, 24) / 15)) / 2;
            temperature = clamp(from.max + (to.min - from.max) * t, d.min, d.max);
        }
        double warmth = (temperature - d.min) / (d.max - d.min);
        Day night = h < 8 ? days[index - 1] : d; // 20:00 to 08:00 is the night half of the day it begins on
        boolean dayHalf = h >= 8 && h < 20, daylight = h * 60 + 30 >= d.sunrise && h * 60 + 30 < d.sunset;
        String sky = dayHalf ? d.skyDay : night.skyNight;
        sky = daylight ? sky.replace("_NIGHT", "_DAY") : sky.replace("_DAY", "_NIGHT");
        int wind = (int) Math.round(clamp(d.wind + Math.sin(2 * Math.PI * (h - 9) / 24), 0, 12));
        return new Hour(time, temperature, clamp(d.humidity + 0.15 * (0.5 - warmth), 0.05, 1), sky,
                dayHalf ? d.cloudDay : night.cloudNight, wind, degrees(d.direction + 20 * Math.sin(2 * Math.PI * h / 24)),
                clamp(d.aqi * (1 + 0.15 * Math.cos(2 * Math.PI * (h - 22) / 24)), 0, 300));
    }

    private static Map<String, Object> realtime(Day[] days, Hour now) {
        Day d = days[1];
        double windMs = 0.836 * Math.pow(now.wind, 1.5);
        double vapour = now.humidity * 6.105 * Math.exp(17.27 * now.temperature / (237.7 + now.temperature));
        double apparent = now.temperature + 0.33 * vapour - 0.7 * windMs - 4; // Steadman
        int comfort = band(apparent, -5, 5, 11, 17, 23, 27, 30, 35);
        Map<String, Object> realtime = map("date", STAMP.format(now.time), "skycon", now.sky,
                "skycon_08h_20h", d.skyDay, "skycon_20h_32h", d.skyNight,
                "temperature", r1(now.temperature), "apparent_temperature", r1(apparent),
                "temperature_max", r1(d.max), "temperature_min", r1(d.min), "humidity", r2(now.humidity),
                "pressure", Math.round(d.pressure), "visibility", r1(d.visibility),
                "cloudrate", descValue(cloudDesc(now.cloud), r2(now.cloud)),
                "speed", descValue(WIND_NAMES[now.wind], now.wind), "direction", direction(now.direction),
                "aqi", aqi(now.aqi), "pm25", r1(0.75 * now.aqi), "pm10", r1(1.3 * now.aqi), "no2", r1(12 + 0.3 * now.aqi),
                "o3", r1(45 + 0.1 * now.aqi), "so2", r1(3 + 0.04 * now.aqi), "co", r2(0.3 + 0.006 * now.aqi),
                "astro", astro(d));
        lifeIndexes(realtime, days, 1);
        realtime.put("comfort", map("index", 9 - comfort, "desc",
                new String[]{"极冷", "很冷", "冷", "凉爽", "舒适", "温暖", "热", "很热", "酷热"}[comfort]));
        return realtime;
    }

    private static Map<String, Object> dailyItem(Day[] days, int i) {
        Day d = days[i];
        double kmh = 3.01 * Math.pow(d.wind, 1.5); // Beaufort: v = 0.836 B^1.5 m/s
        int level = (int) Math.round(d.wind);
        Map<String, Object> item = map("date", STAMP.format(d.date.atStartOfDay(ZONE)),
                "skycon", wet(d.skyNight) && !wet(d.skyDay) ? d.skyNight : d.skyDay,
                "skycon_08h_20h", d.skyDay, "skycon_20h_32h", d.skyNight,
                "temperature_max", r1(d.max), "temperature_min", r1(d.min), "temperature_avg", r1(d.avg),
                "humidity_avg", r2(d.humidity), "pressure_avg", Math.round(d.pressure), "visibility_avg", r1(d.visibility),
                "cloudrate", descValue(cloudDesc((d.cloudDay + d.cloudNight) / 2), r2((d.cloudDay + d.cloudNight) / 2)),
                "aqi", aqi(d.aqi),
                "speed_min", descValue(WIND_NAMES[level / 2], String.valueOf(r1(3.01 * Math.pow(d.wind / 2, 1.5)))),
                "speed_max", descValue(WIND_NAMES[Math.min(12, level + 2)], String.valueOf(r1(3.01 * Math.pow(Math.min(12, d.wind + 2), 1.5)))),
                "speed_avg", descValue(WIND_NAMES[level], String.valueOf(r1(kmh))),
                "direction_avg", direction(d.direction), "astro", astro(d));
        lifeIndexes(item, days, i);
        return item;
    }

    /** Ultraviolet, cold risk, dressing and car washing of days[i] (its neighbours for changes and coming rain). */
    private static void lifeIndexes(Map<String, Object> target, Day[] days, int i) {
        Day d = days[i], before = days[Math.max(i - 1, 0)], after = days[i + 1];
        int uv = band(d.uvi, 2, 4, 6, 9);
        target.put("ultraviolet", map("index", uv + 1, "desc", new String[]{"最弱", "弱", "中等", "强", "很强"}[uv],
                "sub_desc", new String[]{"辐射弱，无需特别防护", "辐射较弱，外出可涂擦SPF12-15的防晒品",
                        "外出戴遮阳帽、太阳镜，涂擦SPF15以上的防晒品", "避免10点至14点暴露于日光下，涂擦SPF20以上的防晒品",
                        "尽量避免外出，必须外出时做好全面防晒"}[uv]));
        int cold = (d.max - d.min > 8 ? 1 : 0) + (d.avg < 8 ? 1 : 0) + (before.avg - d.avg >= 5 ? 1 : 0);
        target.put("cold_risk", map("index", cold + 1, "desc", new String[]{"少发", "较易发", "易发", "极易发"}[cold],
                "sub_desc", new String[]{"天气舒适，不易感冒", "天气变化，体质较弱者注意增减衣物", "昼夜温差大或天气寒冷，注意防寒保暖",
                        "天气骤变，极易感冒，请注意防护"}[cold]));
        int dress = band(d.avg, 5, 10, 15, 20, 24, 28, 32);
        target.put("dressing", map("index", 8 - dress, "desc", new String[]{"寒冷", "冷", "较冷", "凉爽", "舒适", "温暖", "热", "炎热"}[dress],
                "sub_desc", new String[]{"建议穿羽绒服、棉衣加厚毛衣等隆冬服装", "建议穿棉衣、冬大衣或皮夹克加毛衣",
                        "建议穿风衣、夹克加毛衣或卫衣", "建议穿长袖衬衫、薄外套加长裤", "建议穿长袖T恤、薄毛衣或衬衫",
                        "建议穿短袖衬衫、薄长裙或T恤", "建议穿短袖、短裙、短裤等清凉夏装", "建议穿轻薄透气的夏装，注意防暑"}[dress]));
        boolean rainOrDust = List.of(d.skyDay, d.skyNight, after.skyDay).stream()
                .anyMatch(s -> wet(s) || s.equals("DUST") || s.equals("SAND"));
        int wash = rainOrDust ? 3 : d.cloudDay > 0.6 ? 2 : d.wind >= 4 || d.skyDay.endsWith("HAZE") ? 1 : 0;
        target.put("car_washing", map("index", wash + 1, "desc", new String[]{"适宜", "较适宜", "较不适宜", "不适宜"}[wash],
                "sub_desc", new String[]{"天气较好，风力不大，适宜洗车", "风力稍大或有霾，洗车后保持时间较短",
                        "天气阴沉，可能转雨，不太适宜洗车", "有降水或沙尘，不宜洗车"}[wash]));
    }

    /** Up to two alerts raised by today's and tomorrow's weather, the most severe first. */
    private static List<Map<String, Object>> alerts(CityTable.Entry place, Day[] days) {
        Day yesterday = days[0], today = days[1], tomorrow = days[2];
        List<String> skies = List.of(today.skyDay, today.skyNight, tomorrow.skyDay, tomorrow.skyNight);
        double max = Math.max(today.max, tomorrow.max), min = Math.min(today.min, tomorrow.min);
        double wind = Math.max(today.wind, tomorrow.wind);
        double drop = Math.max(yesterday.min - today.min, today.min - tomorrow.min);
        int month = today.date.getMonthValue();
        List<Alert> found = new ArrayList<>();
        if (max >= 35) {
            found.add(new Alert(7, 2 + band(max, 37, 40), "最高气温将升至" + Math.round(max) + "°C以上"));
        }
        if (drop >= 8) {
            found.add(new Alert(4, 1 + band(drop, 10, 12, 16), "气温将下降" + Math.round(drop) + "°C，最低气温" + Math.round(min) + "°C"));
        }
        if (skies.contains("STORM_RAIN")) {
            found.add(new Alert(2, 2, "将出现暴雨，局地大暴雨"));
            if (max >= 25) {
                found.add(new Alert(9, 2, "将出现雷电活动"));
            }
        } else if (skies.contains("HEAVY_RAIN")) {
            found.add(new Alert(2, 1, "将出现大雨，局地暴雨"));
        }
        if (skies.contains("STORM_SNOW") || skies.contains("HEAVY_SNOW")) {
            found.add(new Alert(3, skies.contains("STORM_SNOW") ? 2 : 1, "将出现大到暴雪"));
        }
        if (min < -2 && skies.stream().anyMatch(s -> s.endsWith("_SNOW"))) {
            found.add(new Alert(14, 2, "路面将出现结冰"));
        }
        if (wind >= 8) {
            found.add(new Alert(5, 1 + band(wind, 9, 10, 11), "平均风力将达" + Math.round(wind) + "级"));
        }
        if (skies.contains("SAND")) {
            found.add(new Alert(6, 2, "将出现沙尘暴天气"));
        }
        if (skies.contains("FOG")) {
            found.add(new Alert(12, 2, "将出现能见度小于500米的雾"));
        }
        if (skies.contains("HEAVY_HAZE") || skies.contains("MODERATE_HAZE")) {
            found.add(new Alert(13, skies.contains("HEAVY_HAZE") ? 3 : 2, "将出现中度以上霾"));
        }
        if (min <= 0 && today.avg >= 3 && (month >= 3 && month <= 5 || month >= 9 && month <= 11)) {
            found.add(new Alert(11, 1, "最低气温将降至" + Math.round(min) + "°C，将出现霜冻"));
        }
        String source = place.city + "气象台";
        ZonedDateTime published = yesterday.date.atTime(18, 0).atZone(ZONE);
        return found.stream().sorted(Comparator.comparingInt(Alert::level).reversed()).limit(2).map(a -> {
            String name = ALERT_TYPES[a.type] + ALERT_LEVELS[a.level] + "预警";
            return map("publish_time", STAMP.format(published), "code", String.format("%02d%02d", a.type, a.level),
                    "status", "预警中", "location", place.district, "source", source, "title", source + "发布" + name,
                    "description", source + ISSUED.format(published) + "发布" + name + "信号：预计未来48小时内" + place.city
                            + a.what + "，请注意防范。");
        }).toList();
    }

    // ---- texts and small objects

    private static String text(String sky) {
        return switch (sky) {
            case "CLEAR_DAY", "CLEAR_NIGHT" -> "晴";
            case "PARTLY_CLOUDY_DAY", "PARTLY_CLOUDY_NIGHT" -> "多云";
            case "CLOUDY" -> "阴";
            case "LIGHT_HAZE" -> "轻度雾霾";
            case "MODERATE_HAZE" -> "中度雾霾";
            case "HEAVY_HAZE" -> "重度雾霾";
            case "LIGHT_RAIN" -> "小雨";
            case "MODERATE_RAIN" -> "中雨";
            case "HEAVY_RAIN" -> "大雨";
            case "STORM_RAIN" -> "暴雨";
            case "FOG" -> "雾";
            case "LIGHT_SNOW" -> "小雪";
            case "MODERATE_SNOW" -> "中雪";
            case "HEAVY_SNOW" -> "大雪";
            case "STORM_SNOW" -> "暴雪";
            case "DUST" -> "浮尘";
            case "SAND" -> "沙尘";
            default -> "大风";
        };
    }

    private static String dayText(Day d) {
        String day = text(d.skyDay), night = text(d.skyNight);
        return (day.equals(night) ? day : day + "转" + night) + "，" + Math.round(d.min) + "~" + Math.round(d.max) + "°C";
    }

    private static String hourlyText(List<Hour> hours) {
        List<String> changes = new ArrayList<>();
        for (Hour h : hours) {
            if (changes.size() < 3 && (changes.isEmpty() || !changes.get(changes.size() - 1).equals(text(h.sky)))) {
                changes.add(text(h.sky));
            }
        }
        return "未来48小时" + String.join("转", changes) + "，气温" + Math.round(hours.stream().mapToDouble(Hour::temperature).min().orElseThrow())
                + "~" + Math.round(hours.stream().mapToDouble(Hour::temperature).max().orElseThrow()) + "°C";
    }

    private static String cloudDesc(double cloud) {
        return new String[]{"晴", "少云", "多云", "阴"}[band(cloud, 0.2, 0.5, 0.8)];
    }

    private static Map<String, Object> aqi(double value) {
        return map("value", (double) Math.round(value), "desc",
                new String[]{"优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"}[band(Math.round(value), 50, 100, 150, 200, 300)]);
    }

    private static Map<String, Object> direction(double degrees) {
        return descValue(DIRECTIONS[(int) Math.round(degrees / 45) % 8], r1(degrees));
    }

    private static Map<String, Object> astro(Day d) {
        return map("sunrise", String.format("%02d:%02d", d.sunrise / 60, d.sunrise % 60),
                "sunset", String.format("%02d:%02d", d.sunset / 60, d.sunset % 60));
    }

    private static Map<String, Object> descValue(String desc, Object value) {
        return map("desc", desc, "value", value);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** How many of the ascending bounds the value is above. */
    private static int band(double value, double... bounds) {
        int i = 0;
        while (i < bounds.length && value > bounds[i]) {
            i++;
        }
        return i;
    }

    private static double degrees(double angle) {
        return (angle % 360 + 360) % 360;
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    private static double r1(double value) {
        return Math.round(value * 10) / 10.0;
    }

    private static double r2(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
