// Stand-in for the app's API server (no real server can be had here): serves the endpoints the app calls from the data files in stubs/server/data.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Paths are matched after dropping "vN" segments anywhere and a leading four-digit year segment, so
 * "apps/v1/detail" is "apps/detail" and "/2021/reaction/like/add" is "reaction/like/add". Query
 * parameters, form fields and top-level JSON body fields are merged into one parameter map.
 * The comment calls (comment/list, comment/post, comment/sticker, comment/likedislike,
 * comment/report), apps/province, user/update_profile, user/logout, apps/shorts, apps/audio/playlist and apps/audio/detail are declared by no interface in the app, and the
 * account calls (account/login, account/social_login, account/user, account/logout, in unnamed.LoginApi, and the register steps' calls in
 * unnamed.KompasIdApi) have no path in the code, so their
 * paths are chosen here; their parameters and replies follow the app's callers and response classes.
 */
public final class ApiServer {

    static final int PAGE_SIZE = 5;
    static final int MAX_DEVICES = 10;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT);

    private final HttpServer http;

    // Data shipped in stubs/server/data
    private final JsonArray sections = load("sections.json").getAsJsonArray();
    private final JsonArray authors = load("authors.json").getAsJsonArray();
    private final JsonArray provinces = load("provinces.json").getAsJsonArray();
    private final List<JsonObject> articles = objects(load("articles.json").getAsJsonArray());
    private final JsonObject home = load("home.json").getAsJsonObject();
    private final JsonObject onboarding = load("onboarding.json").getAsJsonObject();
    private final JsonArray interests = load("interests.json").getAsJsonArray();
    private final JsonArray shorts = load("shorts.json").getAsJsonArray();
    private final JsonObject living = load("living_assistance.json").getAsJsonObject();
    private final JsonObject remoteConfig = load("remote_config.json").getAsJsonObject();
    private final JsonObject stickers = load("stickers.json").getAsJsonObject();
    private final JsonObject events = load("events.json").getAsJsonObject();
    private final JsonObject versions = load("versions.json").getAsJsonObject();
    private final JsonObject legalPages = load("legal_pages.json").getAsJsonObject();
    private final JsonArray packages = load("packages.json").getAsJsonArray();
    private final List<JsonObject> subscriptions = objects(load("subscriptions.json").getAsJsonArray());
    private final JsonObject audio = load("audio.json").getAsJsonObject();
    private final JsonObject videos = load("videos.json").getAsJsonObject();
    private final JsonObject play = load("play.json").getAsJsonObject();
    private final List<JsonObject> splashes = objects(load("splash.json").getAsJsonArray());

    // State written by POST calls and read back by later calls
    private final List<JsonObject> comments = objects(load("comments.json").getAsJsonArray());
    private final List<JsonObject> users = objects(load("users.json").getAsJsonArray());
    /** The account each access token was given to at login. */
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** Registrations in progress by their shortUrl (step one's fields, then the email), and by activation code once the OTP is sent. */
    private final Map<String, JsonObject> registrations = new HashMap<>();
    /** The OTP mails the account server sends, by email: the stand-in's outbox. */
    private final Map<String, String> outbox = new HashMap<>();
    private final Map<String, Map<String, LinkedHashMap<String, String>>> reactions = new HashMap<>();
    private final Map<String, Set<String>> userInterests = new HashMap<>();
    private final Map<String, Map<String, String>> pushSubscribers = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> devices = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    /** Each reader's quiz answers by quiz id: the option picked, the seconds taken and when. */
    private final Map<String, Map<String, JsonObject>> quizAnswers = new HashMap<>();
    private final List<JsonElement> posted = new ArrayList<>();
    private int nextId = 1000;

    private ApiServer(int port) throws IOException {
        articles.sort(Comparator.comparing((JsonObject a) -> s(a, "date")).reversed());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind port " + port, e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The bodies kept by fire-and-forget posts (tracker events...), oldest first. */
    public synchronized List<JsonElement> posted() {
        return new ArrayList<>(posted);
    }

    /** The OTP last mailed to each email at registration. */
    public synchronized Map<String, String> outbox() {
        return new HashMap<>(outbox);
    }

    /** The push registrations posted to subscribe, by device id (or token), each with its form fields. */
    public synchronized Map<String, Map<String, String>> pushSubscribers() {
        return new LinkedHashMap<>(pushSubscribers);
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("API stub listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    /** One parsed request. */
    private static final class Req {
        String method;
        String path;
        String[] seg;
        final Map<String, String> p = new HashMap<>();
        JsonElement body;

        String p(String k) {
            String v = p.get(k);
            return v == null || v.equals("null") ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(p(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith("/stub/img/")) {
            // Every picture the data names is the one plain placeholder.
            reply(ex, 200, "image/png", open("picture.png").readAllBytes());
            return;
        }
        if (ex.getRequestURI().getPath().startsWith("/data/") && ex.getRequestURI().getPath().endsWith(".pdf")) {
            // Every e-paper edition the app downloads is one small one-page PDF.
            reply(ex, 200, "application/pdf", open("edition.pdf").readAllBytes());
            return;
        }
        if (ex.getRequestURI().getPath().startsWith("/stub/audio/")) {
            // Every episode's file is one second of silence.
            reply(ex, 200, "audio/wav", open("episode.wav").readAllBytes());
            return;
        }
        if (ex.getRequestURI().getPath().startsWith("/stub/video/") && ex.getRequestURI().getPath().endsWith(".mp4")) {
            // Every short video the data names is one second of plain grey (short.mp4, made by scripts/short-video.py).
            reply(ex, 200, "video/mp4", open("short.mp4").readAllBytes());
            return;
        }
        if (ex.getRequestURI().getPath().startsWith("/stub/page/")) {
            // Every web page the data links to is one plain page naming its address.
            String page = ex.getRequestURI().getPath().substring("/stub/page/".length());
            reply(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><title>" + page + "</title></head><body><h1>"
                    + page + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonElement page = legalPages.get(ex.getRequestURI().getPath().replaceAll("^/|/$", ""));
        if (page != null) {
            // A legal page the about screen opens in the web view, as a plain HTML page.
            String title = page.getAsJsonObject().get("title").getAsString(), body = page.getAsJsonObject().get("body").getAsString();
            String html = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + body + "</p></body></html>";
            reply(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonElement out;
        int code = 200;
        try {
            Req r = parse(ex);
            synchronized (this) {
                out = route(r);
            }
            if (out == null) {
                code = 404;
                out = obj("status", false, "message", "Not found: " + ex.getRequestURI().getPath());
            }
        } catch (RuntimeException e) {
            code = 400;
            out = obj("status", false, "message", String.valueOf(e.getMessage()));
        }
        // The data names its pictures, pages, videos and audio files on 127.0.0.1 without a port; they are served here.
        String json = GSON.toJson(out).replace("http://127.0.0.1/stub/", baseUrl() + "stub/");
        reply(ex, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        List<String> seg = new ArrayList<>();
        for (String s : ex.getRequestURI().getRawPath().split("/")) {
            s = decode(s).trim();
            if (s.isEmpty() || s.matches("v\\d+") || (seg.isEmpty() && s.matches("\\d{4}"))) continue;
            seg.add(s);
        }
        r.seg = seg.toArray(new String[0]);
        r.path = String.join("/", seg);
        form(ex.getRequestURI().getRawQuery(), r.p);
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") || text.startsWith("{") || text.startsWith("[")) {
            if (!text.isEmpty()) r.body = JsonParser.parseString(text);
            if (r.body != null && r.body.isJsonObject()) {
                r.body.getAsJsonObject().entrySet().forEach(e -> r.p.put(e.getKey(),
                        e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            }
        } else {
            form(text, r.p);
        }
        return r;
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- routing

    private JsonElement route(Req r) {
        boolean get = r.method.equals("GET"), post = r.method.equals("POST");
        String path = r.path;
        if (r.seg.length == 4 && path.startsWith("api/kuis/")) return quiz(r.seg[2], r.seg[3], r);
        if (get) {
            switch (path) {
                case "apps/home": return r.p.containsKey("date") ? latestOnly(filter(a -> s(a, "date").compareTo(r.p("date")) < 0), r.i("page", 1)) : home(r.i("pages", 1));
                case "external": return r.p("type").equals("getdetaillipsus") ? topicArticles(r.p("command"), r.i("page", 1), r.i("limit", 10))
                        : r.p("type").equals("search") ? legacySearch(r) : r.p("sub").equals("terpopuler") ? trending(r) : detailLatest(r);
                case "detail.php": return detailOf(find(a -> s(a, "guid").equals(r.p("guid"))));
                case "recommendation": return legacyRecommendations(r.p("url"));
                case "external/kolomnew.php": return kolom(r.i("pages", 1));
                case "splash.php": return currentSplash();
                case "apps/topik_pilihan": return topics();
                case "apps/topik_pilihan/list": return topicArticles(r.p("command"), r.i("page", 1), r.i("size", 40));
                case "apps/detail": return detailOf(find(a -> s(a, "guid").equals(r.p("guid"))));
                case "apps/kompas_one/detail": return detailOf(find(a -> s(a, "slug").equals(r.p("slug"))));
                case "apps/kompas_one": return premiumList(r);
                case "apps/lestari": return lestari(r.p("id"), r.i("page", 1));
                case "apps/site": return sites();
                case "apps/user_act": return userAct(r);
                case "apps/province": return obj("status", true, "data", provinces);
                case "package": return obj("message", "OK", "data", packages);
                case "subscription": return obj("status", true, "message", "OK", "data",
                        GSON.toJsonTree(subscriptions.stream().filter(o -> s(o, "user_id").equals(r.p("user_id"))).collect(Collectors.toList())));
                case "apps/article": return articleList(r);
                case "apps/brief": return obj("content", home.get("brief"));
                case "apps/version": return obj(r.p("platform"), versions.get(r.p("platform")));
                case "apps/onboarding": return onboarding;
                case "apps/dynamicjson": return remoteConfig.get(r.p("slug"));
                case "apps/play/index/android": return home.get("widgets");
                case "apps/living_assistance": return livingAssistance(r.p("location"));
                case "apps/headline_top3": return dailyTopStories();
                case "apps/video": return videoList(r);
                case "apps/video/collections": return videos.get("collections");
                case "apps/shorts": return slice(shorts, r.i("page", 1), r.i("limit", PAGE_SIZE));
                case "apps/minat": return forYou(r);
                case "apps/minat/article": return interestArticles(r);
                case "apps/minat/list": return interestList(r.p("id"));
                case "apps/search": return search(r);
                case "instagram_oembed": return instagramEmbed(r.p("url"));
                case "reaction": return reactionStatus(r);
                case "stickers_apps/group": return obj("status", true, "data", stickers.get("groups"));
                case "stickers_apps/items": return stickerPack(r.p("group_code"));
                case "track/device": return deviceList(r);
                case "comment/list": return commentList(r);
                case "comments": return legacyComments(r);
                case "rec/mediahub/api/recommendation/item":
                    return r.p("item-type").equals("vertical") ? recommendations("", 6) : r.p("item-type").equals("video") ? relatedVideos(r.p("item-id"), r.p("category")) : null;
                case "TRACKER_API_KEY/video-tracker":
                case "TRACKER_API_KEY/audio-tracker": return store(GSON.toJsonTree(r.p));
                case "api/newid": return obj("status", true, "id", UUID.randomUUID().toString());
                case "api/usersync": return store(GSON.toJsonTree(r.p));
                case "apps/eventandticket/event": return r.p.containsKey("event_id") ? eventDetail(r.p("event_id")) : eventIndex();
                case "apps/eventandticket/ticket": return eventTickets(r.p("event_id"));
                case "apps/eventandticket/headline": return obj("data", events.get("headline"));
                case "apps/eventandticket/voucher": return voucher(r.p("code"));
                case "apps/eventandticket/order": return r.p.containsKey("transaction_id") ? paymentState(r) : orderHistory(r);
                case "apps/eventandticket/issued_ticket": return issuedTickets(r);
                case "billing/services": return obj("status", true, "data", events.get("billing_services"));
                case "billing/transaction_histories": return transactionHistories(r);
                case "account/user": return session(user(u -> s(u, "mykompas_id").equals(r.p("user_id"))), "User not found");
                case "apps/audio/detail": return audioEpisode(r.p("ref_id"));
                default: break;
            }
            if (r.seg.length == 3 && r.seg[0].equals("reaction") && r.seg[2].equals("list")) return reactionList(r.seg[1], r);
        }
        if (post) {
            switch (path) {
                case "subscribe":
                case "api/subscribe": return subscribe(r);
                case "unsubscribe":
                case "api/unsubscribe": return obj("status", pushSubscribers.remove(r.p("device_id")) != null || pushSubscribers.remove(r.p("token")) != null);
                case "subscription/update_user": return relinkSubscription(r);
                case "apps/minat": return saveInterests(r);
                case "reaction/bookmark/sync": return syncBookmarks(r);
                case "track/device": return trackDevice(r);
                case "track/device_feature": return deviceFeature(r);
                case "comment/post":
                case "comment/sticker": return postComment(r);
                case "comments/post": return legacyPostComment(r);
                case "comments/likedislike": return legacyLikeComment(r);
                case "comment/likedislike": return likeComment(r);
                case "comments/report":
                case "comment/report": return reportComment(r);
                case "user/update_profile": return updateProfile(r);
                case "user/logout":
                case "account/logout": return store(GSON.toJsonTree(r.p));
                case "rec/newsportal/api/recommendation/item": return recommendations(guidIn(r.body), r.i("size", r.i("limit", 6)));
                case "TRACKER_API_KEY/app-tracker":
                case "sync/prod":
                case "superthank/message": return store(r.body);
                case "apps/eventandticket/order": return createOrder(r);
                case "apps/audio/playlist": return r.p("filter").equals("detail") ? audioEpisodes(r.p("ref_id"), r.p("sort"), r.i("page", 1)) : audioPlaylists(r);
                case "account/login": return session(user(u -> s(u, "email").equalsIgnoreCase(r.p("email"))
                        && md5(s(u, "password")).equals(r.p("password"))), "Email atau password salah");
                case "account/social_login": return socialLogin(r);
                case "register": return legacyRegister(r);
                case "login": return legacyLogin(user(u -> s(u, "email").equalsIgnoreCase(r.p("email")) && s(u, "password").equals(r.p("password"))));
                case "account/register": return registerStart(r);
                case "account/pre_register": return preRegister(r);
                case "account/register/password": return registerPassword(r);
                case "account/verify_otp": return verifyOtp(r);
                default: break;
            }
            if (r.seg.length == 3 && r.seg[0].equals("reaction") && r.seg[2].equals("add")) return react(r.seg[1], r, true);
            if (r.seg.length == 3 && r.seg[0].equals("reaction") && r.seg[2].equals("delete")) return react(r.seg[1], r, false);
        }
        if (r.method.equals("DELETE") && path.equals("track/device")) return deleteDevice(r);
        return null;
    }

    // ---------------------------------------------------------------- play quiz

    /** campaign; question (the quiz running now, without its answer); answer (stored once per reader and quiz); score (the ranking). */
    private JsonElement quiz(String call, String brand, Req r) {
        if (!brand.equals(s(play, "brand_id"))) return obj("status", false, "message", "Campaign not found");
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        List<JsonObject> quizzes = objects(play.getAsJsonArray("quizzes"));
        Map<String, JsonObject> mine = quizAnswers.computeIfAbsent(r.p("kmps_usrid"), k -> new LinkedHashMap<>());
        switch (call) {
            case "campaign": return obj("status", true, "campaign", play.get("campaign"));
            case "question": {
                JsonObject running = quizzes.stream().filter(q -> s(q, "start").compareTo(now) <= 0 && now.compareTo(s(q, "end")) <= 0).findFirst().orElse(null);
                JsonObject next = quizzes.stream().filter(q -> s(q, "start").compareTo(now) > 0).min(Comparator.comparing(q -> s(q, "start"))).orElse(null);
                JsonObject kuis = running == null ? null : running.deepCopy();
                if (kuis != null) {
                    kuis.remove("answer");
                    kuis.remove("points");
                }
                return obj("status", running != null, "kuis", kuis, "next", next == null ? null : obj("start", s(next, "start")),
                        "answered", running != null && mine.containsKey(s(running, "id")));
            }
            case "answer": {
                if (mine.containsKey(r.p("id_kuis"))) return obj("status", false, "message", "Result exists");
                mine.put(r.p("id_kuis"), obj("answer", r.i("answer", 0), "playtime", Double.parseDouble(r.p("playtime")), "date", now));
                return obj("status", true, "message", "Successfully saved");
            }
            case "score": return quizScore(quizzes, r.p("kmps_usrid"));
            default: return null;
        }
    }

    /** The shipped participants' totals and each reader who answered (the points of each right answer); more points first, then less time. */
    private JsonObject quizScore(List<JsonObject> quizzes, String reader) {
        List<JsonObject> rows = new ArrayList<>();
        objects(play.getAsJsonArray("participants")).forEach(p -> rows.add(p.deepCopy()));
        quizAnswers.forEach((userId, answers) -> {
            JsonObject u = user(x -> s(x, "mykompas_id").equals(userId));
            if (u == null || answers.isEmpty()) return;
            int score = 0;
            double time = 0;
            String last = "";
            for (JsonObject q : quizzes) {
                JsonObject a = answers.get(s(q, "id"));
                if (a == null) continue;
                if (a.get("answer").getAsInt() == q.get("answer").getAsInt()) score += q.get("points").getAsInt();
                time += a.get("playtime").getAsDouble();
                last = s(a, "date");
            }
            rows.add(obj("id_participant", userId, "name", s(u, "first_name") + " " + s(u, "last_name"), "score", score,
                    "playtime", time, "rdate_created", last, "old_position", ""));
        });
        rows.sort(Comparator.comparingInt((JsonObject o) -> -o.get("score").getAsInt()).thenComparingDouble(o -> o.get("playtime").getAsDouble()));
        JsonObject mine = null;
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("position", String.valueOf(i + 1));
            if (s(rows.get(i), "id_participant").equals(reader)) mine = rows.get(i);
        }
        return obj("status", true, "score", rows, "myrank", mine);
    }

    // ---------------------------------------------------------------- podcasts

    /** A playlist's episodes, sorted by a field ("-date_publish": newest first; "+...": oldest first). */
    private List<JsonObject> episodesOf(String playlist, String sort) {
        List<JsonObject> list = objects(audio.getAsJsonArray("episodes")).stream()
                .filter(e -> s(e, "playlist_ref_id").equals(playlist)).collect(Collectors.toList());
        Comparator<JsonObject> byDate = Comparator.comparing(e -> s(e, "published_at"));
        list.sort(sort.startsWith("+") ? byDate : byDate.reversed());
        return list;
    }

    /** filter=listdetail: the playlists (sort by date_create), each with its first page of episodes (detail_sort). */
    private JsonObject audioPlaylists(Req r) {
        List<JsonObject> playlists = objects(audio.getAsJsonArray("playlists"));
        Comparator<JsonObject> byDate = Comparator.comparing(p -> s(p, "date_create"));
        playlists.sort(r.p("sort").startsWith("-") ? byDate.reversed() : byDate);
        JsonArray items = new JsonArray();
        for (JsonObject p : slice(playlists, r.i("page", 1), PAGE_SIZE)) {
            JsonObject out = p.deepCopy();
            out.add("items", GSON.toJsonTree(slice(episodesOf(s(p, "ref_id"), r.p("detail_sort")), 1, PAGE_SIZE)));
            items.add(out);
        }
        return obj("items", items, "total_page", pages(playlists.size(), PAGE_SIZE));
    }

    /** filter=detail: one page of the playlist ref_id's episodes. */
    private JsonObject audioEpisodes(String playlist, String sort, int page) {
        List<JsonObject> list = episodesOf(playlist, sort);
        return obj("status", true, "data", obj("items", GSON.toJsonTree(slice(list, page, PAGE_SIZE)), "total_page", pages(list.size(), PAGE_SIZE)));
    }

    /** One episode by ref_id, with its playlist's title and logo; status false when none has it. */
    private JsonObject audioEpisode(String refId) {
        JsonObject e = objects(audio.getAsJsonArray("episodes")).stream().filter(x -> s(x, "ref_id").equals(refId)).findFirst().orElse(null);
        if (e == null) return obj("status", false);
        JsonObject out = e.deepCopy();
        objects(audio.getAsJsonArray("playlists")).stream().filter(p -> s(p, "ref_id").equals(s(e, "playlist_ref_id"))).findFirst()
                .ifPresent(p -> { out.addProperty("playlist_title", s(p, "title")); out.addProperty("logo_light", s(p, "logo_light")); });
        return obj("status", true, "data", out);
    }

    // ---------------------------------------------------------------- articles and lists

    private JsonObject find(Predicate<JsonObject> test) {
        return articles.stream().filter(test).findFirst().orElse(null);
    }

    private List<JsonObject> filter(Predicate<JsonObject> test) {
        return articles.stream().filter(test).collect(Collectors.toList());
    }

    private JsonObject section(String key) {
        for (JsonElement e : sections) {
            JsonObject s = e.getAsJsonObject();
            if (key.equalsIgnoreCase(s(s, "id")) || key.equalsIgnoreCase(s(s, "name")) || key.equals(s(s, "site_id"))) return s;
        }
        return null;
    }

    private String channel(JsonObject a) {
        return s(section(s(a, "section")), "name");
    }

    private JsonObject author(JsonElement id) {
        for (JsonElement e : authors) if (id != null && e.getAsJsonObject().get("id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static String url(JsonObject a) {
        return "https://news.example/read/" + s(a, "date").substring(0, 10).replace('-', '/') + "/" + s(a, "guid") + "/" + s(a, "slug");
    }

    private static List<String> tags(JsonObject a) {
        List<String> out = new ArrayList<>();
        a.getAsJsonArray("tags").forEach(t -> out.add(t.getAsString()));
        return out;
    }

    /** True when the article carries the topic as a tag or is in that section. */
    private static boolean hasTopic(JsonObject a, String topic) {
        return s(a, "section").equalsIgnoreCase(topic) || tags(a).stream().anyMatch(t -> t.equalsIgnoreCase(topic));
    }

    /** Dates are compared on their yyyy-MM-dd part; a blank bound is open. */
    private static boolean inRange(JsonObject a, String from, String to) {
        String day = s(a, "date").substring(0, 10);
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
    }

    private List<JsonObject> byDate(String from, String to) {
        return filter(a -> inRange(a, from, to));
    }

    /** The list entry shape shared by Headline, Latest, Sorotan, IndexTerpopuler, ArticleHorizontal and ArticleData. */
    private JsonObject item(JsonObject a) {
        return obj("channel", channel(a), "date", s(a, "date"), "guid", s(a, "guid"), "image", s(a, "image"),
                "suptitle", s(a, "suptitle"), "thumb", s(a, "image"), "title", s(a, "title"), "url", url(a));
    }

    /** The videos newest first, of one category, tag, playlist or code when the call names one, a page at a time. */
    private JsonObject videoList(Req r) {
        // A date range search names its tag as the add-on filter's data.
        String tag = r.p("addon_filter").equals("by_tags") ? r.p("filter_data") : r.p("tag");
        List<JsonObject> list = objects(videos.getAsJsonArray("videos")).stream()
                .filter(v -> r.p("category").isEmpty() || s(v, "category").equals(r.p("category")))
                .filter(v -> tag.isEmpty() || v.getAsJsonArray("tags").contains(new JsonPrimitive(tag)))
                .filter(v -> r.p("playlist").isEmpty() || s(v, "playlist").equals(r.p("playlist")))
                .filter(v -> r.p("code").isEmpty() || s(v, "code").equals(r.p("code")))
                .sorted(Comparator.comparing((JsonObject v) -> s(v, "published_date")).reversed()).collect(Collectors.toList());
        return obj("totalItems", list.size(), "page_count", pages(list.size(), PAGE_SIZE), "items", slice(list, r.i("page", 1), PAGE_SIZE));
    }

    /** The watch page's recommendations: the other videos of the video's category. */
    private JsonObject relatedVideos(String code, String category) {
        List<JsonObject> list = objects(videos.getAsJsonArray("videos")).stream()
                .filter(v -> s(v, "category").equals(category) && !s(v, "code").equals(code)).collect(Collectors.toList());
        return obj("totalItems", list.size(), "items", list);
    }

    private JsonArray items(List<JsonObject> list, Function<JsonObject, JsonObject> f) {
        JsonArray out = new JsonArray();
        list.forEach(a -> out.add(f.apply(a)));
        return out;
    }

    private List<JsonObject> byGuids(JsonElement guids) {
        List<JsonObject> out = new ArrayList<>();
        guids.getAsJsonArray().forEach(g -> {
            JsonObject a = find(x -> s(x, "guid").equals(g.getAsString()));
            if (a != null) out.add(a);
        });
        return out;
    }

    private JsonObject latestOnly(List<JsonObject> list, int page) {
        return obj("latest", items(slice(list, page, PAGE_SIZE), this::item), "total_page", pages(list.size(), PAGE_SIZE));
    }

    /**
     * IndexResponse: the latest list is paged by thirty, which the home shows ten at a time (the
     * articles before the last one's date come from apps/home?date=); the other sections come with page 1 only.
     */
    private JsonObject home(int page) {
        JsonObject out = obj("ads", true, "latest", items(slice(articles, page, 6 * PAGE_SIZE), this::item),
                "update_at", LocalDateTime.now().format(TS));
        if (page > 1) return out;
        out.add("headline", items(byGuids(home.get("headline")), this::item));
        out.add("sorotan", items(byGuids(home.get("sorotan")), this::item));
        out.add("terpopuler", items(byGuids(home.get("terpopuler")), this::item));
        out.add("kompastv", home.get("videos"));
        JsonArray tags = new JsonArray();
        home.getAsJsonArray("tag_terpopuler").forEach(t -> tags.add(obj("tag", t)));
        out.add("tag_terpopuler", tags);
        out.add("ticker", home.get("ticker"));
        out.add("highlight_banner", home.get("highlight_banner"));
        JsonArray topics = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("topik_pilihan")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.add("news_items", items(byGuids(t.remove("guids")),
                    a -> obj("guid", s(a, "guid"), "title", s(a, "title"), "thumb", s(a, "image"))));
            topics.add(t);
        }
        out.add("topik_pilihan", topics);
        return out;
    }

    /** The curated topics, each with its title, photo and path (its article list). */
    private JsonObject topics() {
        JsonArray item = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("topik_pilihan")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.remove("guids");
            item.add(t);
        }
        return obj("item", item);
    }

    /** A topic's articles, found by its path, a page of the given size. */
    private JsonObject topicArticles(String path, int page, int size) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : home.getAsJsonArray("topik_pilihan"))
            if (s(e.getAsJsonObject(), "path").equals(path)) list = byGuids(e.getAsJsonObject().get("guids"));
        List<JsonObject> shown = list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size));
        return obj("xml", obj("item", items(shown, a -> obj("title", s(a, "title"), "photo", s(a, "image"),
                "thumb", s(a, "image"), "pubDate", s(a, "date"), "guid", s(a, "guid"), "link", url(a), "suptitle", s(a, "suptitle")))));
    }

    /** apps/article serves several calls: by author (a plain list), or by date, date range, site, section and tag. */
    /** The oEmbed reply for an Instagram post: its embed markup for the permalink asked for. */
    private JsonElement instagramEmbed(String url) {
        if (url.isEmpty()) return null;
        return obj("version", "1.0", "provider_name", "Instagram", "html",
                "<blockquote class=\"instagram-media\" data-instgrm-permalink=\"" + url + "\"><a href=\"" + url
                        + "\">" + url + "</a></blockquote><script async src=\"//platform.instagram.com/en_US/embeds.js\"></script>");
    }

    private JsonElement articleList(Req r) {
        int page = r.i("page", 1);
        if (!r.p("author_id").isEmpty()) {
            return latestOnly(filter(a -> s(a, "author_id").equals(r.p("author_id"))), page);
        }
        String from = r.p("date").isEmpty() ? r.p("start_date") : r.p("date");
        String to = r.p("date").isEmpty() ? r.p("end_date") : r.p("date");
        JsonObject site = r.p("site").isEmpty() || r.p("site").equals("0") ? null : section(r.p("site"));
        JsonObject sect = r.p("section").isEmpty() ? null : section(r.p("section"));
        List<JsonObject> list = filter(a -> inRange(a, from, to)
                && (site == null || s(a, "section").equals(s(site, "id")))
                && (sect == null || s(a, "section").equals(s(sect, "id")))
                && (r.p("tag").isEmpty() || hasTopic(a, r.p("tag"))));
        if (r.p("sort").equalsIgnoreCase("oldest")) list.sort(Comparator.comparing(a -> s(a, "date")));
        return latestOnly(list, page);
    }

    private JsonObject detailOf(JsonObject a) {
        if (a == null) return null;
        String url = url(a);
        List<JsonObject> related = filter(x -> x != a && s(x, "section").equals(s(a, "section")));
        JsonObject r = obj("allowcomment", 1, "title", s(a, "title"), "kanal", channel(a), "keyword", String.join(", ", tags(a)),
                "date", s(a, "date"), "evergreen", "", "description", s(a, "description"), "embed", a.has("embeds") ? a.get("embeds") : new JsonArray(),
                "author", author(a.get("author_id")), "editor", author(a.get("editor_id")), "link", url,
                "lipsus_id", "0", "lipsus", "", "parent_name", channel(a), "siteno", s(section(s(a, "section")), "site_id"),
                "photoblock", arr(obj("orderid", "1", "block", s(a, "image"), "author", s(a, "photo_author"), "caption", s(a, "caption"))),
                "publishedby", "Redaksi", "related", items(slice(related, 1, 3), x -> obj("guid", s(x, "guid"), "title", s(x, "title"), "url", url(x))),
                "subcategory", s(a, "section"), "suptitle", s(a, "suptitle"), "tag", tags(a).isEmpty() ? "" : tags(a).get(0),
                "tags", a.get("tags"), "urlpage", url, "urlshort", url, "videoblock", a.has("videos") ? a.get("videos") : new JsonArray(),
                "total_like", countReactions("like", s(a, "guid")), "content", a.get("paragraphs"),
                "lestari", new JsonArray(), "topic", new JsonArray());
        return obj("status", true, "result", r);
    }

    /** TerpopulerResponse: the curated most-read order first, then the rest by date. */
    private JsonObject trending(Req r) {
        List<JsonObject> list = byGuids(home.get("terpopuler"));
        articles.stream().filter(a -> !list.contains(a)).forEach(list::add);
        JsonArray item = items(slice(list, r.i("page", 1), r.i("limit", PAGE_SIZE)), a -> obj("title", s(a, "title"), "link", url(a),
                "photo", s(a, "image"), "thumb", s(a, "image"), "description", s(a, "description"), "suptitle", s(a, "suptitle"),
                "video", "", "hlsvideo", "", "youtube_id", "", "pubDate", s(a, "date"), "guid", s(a, "guid"), "channel", channel(a)));
        return obj("terpopuler", obj("item", item));
    }

    /** DetailLatestReponse: latest articles of the channel named by kanal (all channels when it names none). */
    private JsonObject detailLatest(Req r) {
        JsonObject sect = section(r.p("kanal"));
        int page = r.i("page", 1), limit = r.i("limit", PAGE_SIZE);
        List<JsonObject> list = filter(a -> sect == null || s(a, "section").equals(s(sect, "id")));
        JsonArray item = items(slice(list, page, limit), a -> obj("description", s(a, "description"), "guid", s(a, "guid"),
                "link", url(a), "photo", s(a, "image"), "pubDate", s(a, "date"), "suptitle", s(a, "suptitle"),
                "thumb", s(a, "image"), "title", s(a, "title")));
        return obj("latest", obj("@attributes", obj("limit", String.valueOf(limit), "page", String.valueOf(page)), "item", item));
    }

    /** The legacy single sign-on's login reply: the account's names, or why it failed. */
    private JsonObject legacyLogin(JsonObject u) {
        if (u == null) return obj("status", false, "message", "Email atau password salah");
        return obj("status", true, "user", obj("user", obj("first_name", s(u, "first_name"), "last_name", s(u, "last_name"),
                "profile_picture", s(u, "profile_picture"))));
    }

    /** The legacy single sign-on's registration: a new account for an email no account holds. */
    private JsonObject legacyRegister(Req r) {
        if (user(u -> s(u, "email").equalsIgnoreCase(r.p("email"))) != null) return obj("status", false, "message", "Email sudah terdaftar");
        users.add(obj("mykompas_id", String.valueOf(nextId++), "first_name", r.p("firstname"), "last_name", r.p("lastname"),
                "email", r.p("email"), "password", r.p("password"), "gender", r.p("gender")));
        return obj("status", true);
    }

    /** The legacy splash's campaign: the first whose top splash runs now, or none. */
    private JsonObject currentSplash() {
        String now = LocalDateTime.now().format(TS);
        return splashes.stream().filter(c -> s(c.getAsJsonObject("topsplash"), "start_date").compareTo(now) <= 0
                && s(c.getAsJsonObject("topsplash"), "end_date").compareTo(now) >= 0).findFirst().orElse(new JsonObject());
    }

    private JsonObject kolom(int page) {
        return obj("item", items(slice(filter(a -> a.has("column")), page, PAGE_SIZE), a -> {
            JsonObject au = author(a.get("author_id"));
            return obj("@attributes", obj("path", url(a), "xmlpath", s(a, "guid")), "suptitle", s(a, "suptitle"),
                    "title", s(a, "title"), "teaser", s(a, "description"), "photo", s(a, "image"), "date", s(a, "date"),
                    "authorprofile", obj("name", s(au, "name"), "thumb", s(au, "thumb"), "profile", s(au, "profile"), "jobtitle", s(au, "jobtitle")));
        }));
    }

    /** LestariResponse: the articles of one Lestari pillar (sustainability goal), ten a page, with their total. */
    private JsonObject lestari(String pillar, int page) {
        List<JsonObject> list = filter(a -> a.has("lestari") && a.getAsJsonArray("lestari").contains(new JsonPrimitive(Integer.valueOf(pillar.isEmpty() ? "0" : pillar))));
        return obj("status", "ok", "totals", list.size(), "items", items(slice(list, page, 10), a -> obj("item_id", s(a, "guid"),
                "image", s(a, "image"), "title", s(a, "title"), "url", url(a), "published_date", s(a, "date"), "category", channel(a))));
    }

    /** The premium-channel list: premium articles; filter may name a channel, next is the 1-based page. */
    private JsonObject premiumList(Req r) {
        JsonObject sect = section(r.p("filter"));
        int page = Math.max(1, r.i("next", 1));
        List<JsonObject> list = filter(a -> a.has("premium") && (sect == null || s(a, "section").equals(s(sect, "id"))));
        return obj("meta", obj("next", page * PAGE_SIZE < list.size() ? page + 1 : 0), "result", items(slice(list, page, PAGE_SIZE),
                a -> obj("title", s(a, "title"), "url", url(a), "image", s(a, "image"), "channel", channel(a), "date", s(a, "date"))));
    }

    private JsonArray sites() {
        JsonArray out = new JsonArray();
        sections.forEach(e -> out.add(obj("ID", s(e.getAsJsonObject(), "site_id"), "Name", s(e.getAsJsonObject(), "site_name"))));
        return out;
    }

    /** DailyTopStoriesResponse: the first three headlines. */
    private JsonObject dailyTopStories() {
        return obj("status", true, "data", items(slice(byGuids(home.get("headline")), 1, 3), a -> obj("guid", s(a, "guid"),
                "channel", channel(a), "title", s(a, "title"), "description", s(a, "description"), "image", s(a, "image"),
                "url", url(a), "date", s(a, "date"))));
    }

    /** SearchResponse: every word of keyword must appear in title, description, body or tags. */
    private JsonObject search(Req r) {
        String[] words = r.p("keyword").toLowerCase(Locale.ROOT).split("\\s+");
        JsonObject site = r.p("site_id").isEmpty() || r.p("site_id").equals("0") ? null : section(r.p("site_id"));
        Map<JsonObject, Integer> score = new HashMap<>();
        for (JsonObject a : articles) {
            String title = s(a, "title").toLowerCase(Locale.ROOT);
            String text = (s(a, "description") + " " + a.get("paragraphs") + " " + a.get("tags")).toLowerCase(Locale.ROOT);
            int hits = 0;
            boolean all = true;
            for (String w : words) {
                if (w.isEmpty()) continue;
                int n = count(title, w) * 3 + count(text, w);
                all &= n > 0;
                hits += n;
            }
            if (all && inRange(a, r.p("start_date"), r.p("end_date")) && (site == null || s(a, "section").equals(s(site, "id")))) {
                score.put(a, hits);
            }
        }
        List<JsonObject> list = articles.stream().filter(score::containsKey).collect(Collectors.toList());
        if (r.p("sort").equals("score")) list.sort(Comparator.comparing(score::get).reversed());
        return obj("total", list.size(), "data", items(slice(list, r.i("page", 1), PAGE_SIZE), a -> obj("type", "article",
                "title", s(a, "title"), "teaser", s(a, "description"), "url", url(a), "image", s(a, "image"), "date", s(a, "date"),
                "category", channel(a), "guid", s(a, "guid"), "video_id", "")));
    }

    /** The legacy search (type=search): the articles that hold every word of command, as its list rows. */
    private JsonObject legacySearch(Req r) {
        r.p.put("keyword", r.p("command"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : search(r).getAsJsonArray("data")) found.add(find(a -> s(a, "guid").equals(s(e.getAsJsonObject(), "guid"))));
        return obj("xml", obj("pencarian", obj("item", items(found, a -> obj("title", s(a, "title"), "link", url(a),
                "photo", s(a, "image"), "thumb", s(a, "image"), "description", s(a, "description"), "suptitle", s(a, "suptitle"),
                "pubDate", s(a, "date"), "guid", s(a, "guid"))))));
    }

    /** The legacy reader's recommendations for the article at url: same channel first, never the article itself. */
    private JsonObject legacyRecommendations(String url) {
        JsonObject self = find(a -> url(a).equals(url));
        JsonArray item = new JsonArray();
        for (JsonElement e : recommendations(self == null ? "" : s(self, "guid"), 5).getAsJsonArray("items")) {
            JsonObject a = find(x -> s(x, "guid").equals(s(e.getAsJsonObject(), "guid")));
            item.add(obj("guid", s(a, "guid"), "title", s(a, "title"), "url", url(a), "path", url(a)));
        }
        return obj("item", item);
    }

    /** DetailRecommendationResponse: same channel first, never the article itself. */
    private JsonObject recommendations(String guid, int size) {
        JsonObject self = find(a -> s(a, "guid").equals(guid));
        List<JsonObject> list = filter(a -> a != self);
        if (self != null) list.sort(Comparator.comparing(a -> s(a, "section").equals(s(self, "section")) ? 0 : 1));
        JsonArray out = items(slice(list, 1, size), a -> obj("guid", s(a, "guid"), "category", channel(a), "title", s(a, "title"), "img", s(a, "image")));
        return obj("totalItems", out.size(), "items", out);
    }

    /** The first string value anywhere in the body that is an article guid. */
    private String guidIn(JsonElement body) {
        if (body == null) return "";
        if (body.isJsonPrimitive()) return find(a -> s(a, "guid").equals(body.getAsString())) != null ? body.getAsString() : "";
        Iterable<JsonElement> children = body.isJsonObject() ? body.getAsJsonObject().asMap().values()
                : body.isJsonArray() ? body.getAsJsonArray() : List.of();
        for (JsonElement e : children) {
            String g = guidIn(e);
            if (!g.isEmpty()) return g;
        }
        return "";
    }

    // ---------------------------------------------------------------- home widgets, config

    private JsonObject livingAssistance(String location) {
        JsonObject cities = living.getAsJsonObject("cities");
        String city = cities.keySet().iterator().next();
        for (String c : cities.keySet()) {
            if (location.toLowerCase(Locale.ROOT).contains(c.toLowerCase(Locale.ROOT))) city = c;
        }
        JsonArray data = living.getAsJsonArray("shortcuts").deepCopy();
        data.addAll(cities.getAsJsonArray(city));
        return obj("status", true, "location", city, "data", data);
    }

    private JsonObject stickerPack(String code) {
        JsonArray out = new JsonArray();
        JsonArray images = stickers.getAsJsonObject("items").getAsJsonArray(code);
        if (images != null) images.forEach(i -> out.add(obj("image", i)));
        return obj("status", images != null, "data", out);
    }

    private JsonObject subscribe(Req r) {
        if (r.p("token").isEmpty()) return obj("status", false, "message", "token is required");
        Map<String, String> sub = new HashMap<>(r.p);
        pushSubscribers.put(r.p("device_id").isEmpty() ? r.p("token") : r.p("device_id"), sub);
        return obj("status", "1", "message", "subscribed");
    }

    /** Gives the store order posted as order_id to the account posted as user_id. */
    private JsonObject relinkSubscription(Req r) {
        JsonObject sub = subscriptions.stream().filter(o -> s(o, "order_id_kcm").equals(r.p("order_id"))).findFirst().orElse(null);
        if (sub == null) return obj("status", false, "message", "Order not found");
        sub.addProperty("user_id", r.p("user_id"));
        return obj("status", true, "data", obj("status", "linked", "order_id", r.p("order_id")));
    }

    /** Keeps a posted body (tracker events and other fire-and-forget posts) in memory. */
    private JsonObject store(JsonElement body) {
        posted.add(body == null ? new JsonObject() : body);
        return obj("status", true);
    }

    // ---------------------------------------------------------------- interests / For You

    private JsonArray interestList(String userId) {
        Set<String> chosen = userInterests.getOrDefault(userId, Set.of());
        JsonArray out = interests.deepCopy();
        out.forEach(g -> g.getAsJsonObject().getAsJsonArray("value").forEach(v ->
                v.getAsJsonObject().addProperty("selected", chosen.contains(s(v.getAsJsonObject(), "id")))));
        return out;
    }

    private JsonObject saveInterests(Req r) {
        if (r.p("id").isEmpty()) return obj("status", false, "message", "id is required");
        Set<String> chosen = new LinkedHashSet<>();
        for (String m : r.p("minat").split(",")) if (!m.isBlank()) chosen.add(m.trim());
        userInterests.put(r.p("id"), chosen);
        return obj("status", true, "message", "Minat tersimpan", "minat", String.join(",", chosen));
    }

    /** ForYouResponse: articles on the user's chosen topics (all articles when none are chosen). */
    private JsonObject forYou(Req r) {
        Set<String> chosen = userInterests.getOrDefault(r.p("id"), Set.of());
        List<JsonObject> list = filter(a -> chosen.isEmpty() || chosen.stream().anyMatch(t -> hasTopic(a, t)));
        int page = r.i("page", 1);
        JsonObject out = obj("latest", items(slice(list, page, PAGE_SIZE), this::item));
        if (page <= 1) out.add("rekomendasi", items(slice(byGuids(home.get("terpopuler")).stream()
                .filter(list::contains).collect(Collectors.toList()), 1, 3), this::item));
        // The topics not chosen yet are suggested as channels.
        JsonArray channels = new JsonArray();
        interests.forEach(g -> g.getAsJsonObject().getAsJsonArray("value").forEach(v -> {
            if (!chosen.contains(s(v.getAsJsonObject(), "id"))) channels.add(v);
        }));
        if (page <= 1) out.add("rekomendasi_kanal", channels);
        return out;
    }

    private JsonObject interestArticles(Req r) {
        return obj("latest", items(slice(filter(a -> hasTopic(a, r.p("tag"))), r.i("page", 1), r.i("limit", PAGE_SIZE)), this::item));
    }

    // ---------------------------------------------------------------- reactions / bookmarks

    private LinkedHashMap<String, String> reactionsOf(String user, String type) {
        return reactions.computeIfAbsent(user, u -> new HashMap<>()).computeIfAbsent(type, t -> new LinkedHashMap<>());
    }

    private int countReactions(String type, String guid) {
        return (int) reactions.values().stream().filter(m -> m.getOrDefault(type, new LinkedHashMap<>()).containsKey(guid)).count();
    }

    private JsonObject react(String type, Req r, boolean add) {
        String user = r.p("kmps_usrid"), guid = r.p("guid");
        if (user.isEmpty() || guid.isEmpty()) return obj("status", false, "message", "kmps_usrid and guid are required");
        if (!add) return obj("status", reactionsOf(user, type).remove(guid) != null);
        if (type.equals("like")) reactionsOf(user, "dislike").remove(guid);
        if (type.equals("dislike")) reactionsOf(user, "like").remove(guid);
        reactionsOf(user, type).put(guid, LocalDateTime.now().format(TS));
        return obj("status", true, "message", "success");
    }

    private JsonObject reactionStatus(Req r) {
        String user = r.p("kmps_usrid"), guid = r.p("guid");
        return obj("status", true, "data", obj("guid", guid, "like", reactionsOf(user, "like").containsKey(guid),
                "dislike", reactionsOf(user, "dislike").containsKey(guid), "bookmark", reactionsOf(user, "bookmark").containsKey(guid),
                "total_like", countReactions("like", guid)));
    }

    /** Newest first; guids that match no article are listed with the guid only. */
    private JsonObject reactionList(String type, Req r) {
        List<Map.Entry<String, String>> list = new ArrayList<>(reactionsOf(r.p("kmps_usrid"), type).entrySet());
        java.util.Collections.reverse(list);
        int page = r.i("page", 1);
        JsonArray data = new JsonArray();
        for (Map.Entry<String, String> e : slice(list, page, PAGE_SIZE)) {
            JsonObject a = find(x -> s(x, "guid").equals(e.getKey()));
            JsonObject it = a == null ? obj("guid", e.getKey()) : item(a);
            it.addProperty("type", type);
            it.addProperty("created_at", e.getValue());
            data.add(it);
        }
        return obj("status", true, "page", page, "total", list.size(), "total_page", pages(list.size(), PAGE_SIZE), "data", data);
    }

    /**
     * The reader's activity feed: the articles the user liked or bookmarked, newest first, a page
     * per call; pst is the page asked for (1 when empty) and the answer's pst the next one.
     */
    private JsonObject userAct(Req r) {
        String user = r.p("kmps_usrid");
        Map<String, String> acts = new HashMap<>(reactionsOf(user, "like"));
        reactionsOf(user, "bookmark").forEach((guid, at) -> acts.merge(guid, at, (a, b) -> a.compareTo(b) > 0 ? a : b));
        List<Map.Entry<String, String>> list = new ArrayList<>(acts.entrySet());
        list.sort(Map.Entry.<String, String>comparingByValue().reversed());
        int page = r.p("pst").isEmpty() ? 1 : Integer.parseInt(r.p("pst"));
        JsonArray results = new JsonArray();
        for (Map.Entry<String, String> e : slice(list, page, PAGE_SIZE)) {
            JsonObject a = find(x -> s(x, "guid").equals(e.getKey()));
            if (a == null) continue;
            String link = url(a).replace("://", "://" + s(a, "section") + ".");
            results.add(obj("articleId", s(a, "guid"), "tags", String.join(", ", tags(a)),
                    "content", arr(obj("url", link, "title", s(a, "title"), "image", s(a, "image")))));
        }
        return obj("results", results, "pst", String.valueOf(page + 1), "last", page * PAGE_SIZE >= list.size());
    }

    private JsonObject syncBookmarks(Req r) {
        String user = r.p("kmps_usrid");
        JsonElement data = r.body == null ? null : r.body.getAsJsonObject().get("data");
        if (user.isEmpty() || data == null || !data.isJsonArray()) return obj("status", false, "message", "kmps_usrid and data are required");
        for (JsonElement e : data.getAsJsonArray()) {
            String guid = e.isJsonObject() ? s(e.getAsJsonObject(), "guid") : e.getAsString();
            if (!guid.isEmpty()) reactionsOf(user, "bookmark").putIfAbsent(guid, LocalDateTime.now().format(TS));
        }
        return obj("status", true, "total", reactionsOf(user, "bookmark").size());
    }

    // ---------------------------------------------------------------- comments

    /** The article guid a comment thread id (guid, article url or xml path) points to. */
    private String thread(String id) {
        JsonObject a = find(x -> id.contains(s(x, "guid")) || id.contains(s(x, "slug")));
        return a == null ? id : s(a, "guid");
    }

    private JsonObject commentById(String id) {
        for (JsonObject c : comments) {
            if (s(c, "comment_id").equals(id)) return c;
            for (JsonElement rep : c.getAsJsonArray("reply")) if (s(rep.getAsJsonObject(), "comment_id").equals(id)) return rep.getAsJsonObject();
        }
        return null;
    }

    private JsonObject parentOf(JsonObject reply) {
        return comments.stream().filter(c -> c.getAsJsonArray("reply").contains(reply)).findFirst().orElse(null);
    }

    /** A stored comment in the wire shape; parentId is 0 for a top-level comment. */
    private JsonObject commentOut(JsonObject c, String token, int parentId) {
        JsonObject o = c.deepCopy();
        o.remove("guid");
        String owner = s(o, "token");
        o.remove("token");
        JsonElement given = o.has("given_by") ? o.remove("given_by").getAsJsonObject().get(token) : null;
        o.addProperty("given", given == null ? "" : given.getAsString());
        o.addProperty("mine", !token.isEmpty() && token.equals(owner));
        for (String k : new String[]{"is_reported", "is_banned", "is_flagged", "edited_at", "deleted_at"}) if (!o.has(k)) o.addProperty(k, 0);
        o.addProperty("is_parent", parentId);
        if (parentId == 0) {
            JsonArray reps = new JsonArray();
            c.getAsJsonArray("reply").forEach(rep -> reps.add(commentOut(rep.getAsJsonObject(), token, c.get("comment_id").getAsInt())));
            o.add("reply", reps);
            o.addProperty("reply_count", reps.size());
            o.addProperty("amount", 0);
        }
        return o;
    }

    /** DetailCommentListResponse: id names the article, pst is the 1-based page, count the page size. */
    private JsonObject commentList(Req r) {
        String guid = thread(r.p("id"));
        List<JsonObject> list = comments.stream().filter(c -> s(c, "guid").equals(guid)).collect(Collectors.toList());
        String sort = r.p("sort").toLowerCase(Locale.ROOT);
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject c) -> c.get("comment_time").getAsLong()).reversed();
        list.sort(sort.contains("lama") || sort.contains("old") ? newest.reversed()
                : sort.contains("pop") || sort.contains("like") ? Comparator.comparing((JsonObject c) -> c.get("num_like").getAsInt()).reversed() : newest);
        int pst = Math.max(1, r.i("pst", 1)), count = r.i("count", 10);
        JsonArray out = new JsonArray();
        slice(list, pst, count).forEach(c -> out.add(commentOut(c, r.p("token"), 0)));
        JsonObject a = find(x -> s(x, "guid").equals(guid));
        return obj("result", obj("komentar", out, "xmlpath", a == null ? guid : url(a), "last", pst * count >= list.size(),
                "pst", pst, "total", list.size(), "sort", r.p("sort"), "pinned_comments", new JsonArray()));
    }

    /** method is comment, reply, update-* or remove-*; comments carries the text (or sticker url). */
    private JsonObject postComment(Req r) {
        String method = r.p("method"), text = r.p("comments"), token = r.p("token");
        if (token.isEmpty()) return obj("status", false, "message", "Silakan masuk untuk berkomentar");
        long now = System.currentTimeMillis() / 1000;
        if (method.equals("comment") || method.equals("reply")) {
            if (text.isEmpty()) return obj("status", false, "message", "Komentar tidak boleh kosong");
            JsonObject parent = method.equals("reply") ? commentById(r.p("comment_id")) : null;
            if (parent != null && !parent.has("reply")) parent = parentOf(parent);
            if (method.equals("reply") && parent == null) return obj("status", false, "message", "Komentar tidak ditemukan");
            int id = ++nextId;
            JsonObject c = obj("comment_id", parent == null ? (Object) id : String.valueOf(id), "user_id", r.p("user_id").isEmpty() ? "u-" + Integer.toHexString(token.hashCode()) : r.p("user_id"),
                    "user_fullname", !r.p("user_fullname").isEmpty() ? r.p("user_fullname") : accountName(token), "avatar", "",
                    "url_page", r.p("xml_path"), "comment_text", text, "comment_time", now, "num_like", 0, "num_dislike", 0, "token", token);
            if (parent == null) {
                c.addProperty("guid", thread(r.p("xml_path")));
                c.add("reply", new JsonArray());
                comments.add(c);
            } else {
                parent.getAsJsonArray("reply").add(c);
            }
            return obj("status", true, "message", "Sukses", "comment_id", id);
        }
        JsonObject c = commentById(r.p("comment_id"));
        if (c == null) return obj("status", false, "message", "Komentar tidak ditemukan");
        if (!token.equals(s(c, "token"))) return obj("status", false, "message", "Komentar ini bukan milik Anda");
        if (method.contains("remove")) {
            if (!comments.remove(c)) parentOf(c).getAsJsonArray("reply").remove(c);
        } else if (method.contains("update")) {
            if (text.isEmpty()) return obj("status", false, "message", "Komentar tidak boleh kosong");
            c.addProperty("comment_text", text);
            c.addProperty("edited_at", now);
        } else {
            return obj("status", false, "message", "Unknown method: " + method);
        }
        return obj("status", true, "message", "Sukses");
    }

    /** The legacy reader's comment hits, newest first: page is an offset that steps by 10. */
    private JsonObject legacyComments(Req r) {
        String guid = thread(r.p("article_url"));
        List<JsonObject> list = comments.stream().filter(c -> s(c, "guid").equals(guid))
                .sorted(Comparator.comparing((JsonObject c) -> c.get("comment_time").getAsLong()).reversed()).collect(Collectors.toList());
        int from = Math.min(list.size(), r.i("page", 0));
        JsonArray hits = new JsonArray();
        for (JsonObject c : list.subList(from, Math.min(list.size(), from + 10))) {
            hits.add(obj("_id", s(c, "comment_id"), "_type", "komentar", "_source", obj("user_id", s(c, "user_id"),
                    "username", s(c, "user_fullname"), "photo", s(c, "avatar"), "isi", s(c, "comment_text"), "article_id", guid,
                    "app_name", r.p("app_name"), "timestamp", c.get("comment_time").getAsLong(), "like", c.get("num_like"),
                    "dislike", c.get("num_dislike"), "is_banned", 0)));
        }
        return obj("total", list.size(), "results", hits);
    }

    /** A legacy post: the account of the given email comments on the article of article_url. */
    private JsonObject legacyPostComment(Req r) {
        JsonObject u = user(x -> s(x, "email").equalsIgnoreCase(r.p("email")));
        if (u == null) return obj("status", false, "error", "Silakan masuk untuk berkomentar");
        if (r.p("isi").isEmpty()) return obj("status", false, "error", "Komentar tidak boleh kosong");
        comments.add(obj("guid", thread(r.p("article_url")), "comment_id", ++nextId, "user_id", s(u, "mykompas_id"),
                "user_fullname", (s(u, "first_name") + " " + s(u, "last_name")).trim(), "avatar", baseUrl() + "stub/img/avatar.png", "comment_text", r.p("isi"),
                "comment_time", System.currentTimeMillis() / 1000, "num_like", 0, "num_dislike", 0, "reply", new JsonArray()));
        return obj("status", true);
    }

    /** The name of the account a login gave this token to ("Pembaca" for any other token). */
    private String accountName(String token) {
        JsonObject u = sessions.get(token);
        String name = u == null ? "" : (s(u, "first_name") + " " + s(u, "last_name")).trim();
        return name.isEmpty() ? "Pembaca" : name;
    }

    /** One like or dislike per token; switching moves the vote, repeating it changes nothing. */
    private JsonObject likeComment(Req r) {
        JsonObject c = commentById(r.p("comment_id"));
        String type = r.p("type"), token = r.p("token");
        if (c == null || !(type.equals("like") || type.equals("dislike"))) return obj("status", false, "message", "comment_id and type like/dislike are required");
        if (!c.has("given_by")) c.add("given_by", new JsonObject());
        String prev = s(c.getAsJsonObject("given_by"), token);
        if (!prev.equals(type)) {
            if (!prev.isEmpty()) c.addProperty("num_" + prev, c.get("num_" + prev).getAsInt() - 1);
            c.addProperty("num_" + type, c.get("num_" + type).getAsInt() + 1);
            c.getAsJsonObject("given_by").addProperty(token, type);
        }
        return obj("status", true, "num_like", c.get("num_like"), "num_dislike", c.get("num_dislike"));
    }

    /** The legacy vote's reply: the new count of that vote, as a JSON string under results. */
    private JsonObject legacyLikeComment(Req r) {
        JsonObject voted = likeComment(r);
        if (!voted.get("status").getAsBoolean()) return voted;
        return obj("results", obj("results", obj("val", voted.get("num_" + r.p("type")))).toString());
    }

    private JsonObject reportComment(Req r) {
        JsonObject c = commentById(r.p("comment_id"));
        if (c == null) return obj("status", false, "message", "Komentar tidak ditemukan");
        c.addProperty("is_reported", 1);
        store(GSON.toJsonTree(r.p));
        return obj("status", true, "message", "Laporan diterima");
    }

    // ---------------------------------------------------------------- devices

    private JsonObject trackDevice(Req r) {
        List<JsonObject> list = devices.computeIfAbsent(r.p("user_id"), u -> new ArrayList<>());
        // A device that has registered before sends the id it was given as its device_code.
        JsonObject d = list.stream().filter(x -> s(x, "device_code").equals(r.p("device_code")) || s(x, "id").equals(r.p("device_code"))).findFirst().orElse(null);
        if (d == null && list.size() >= MAX_DEVICES) return obj("status", false, "is_limit", true);
        if (d == null) {
            d = obj("id", "d-" + ++nextId, "user_agent", r.p("user_agent"), "type", r.p("type"), "os", "Android",
                    "browser", "App", "current", 0, "feature", new JsonArray(), "device_code", r.p("device_code"));
            list.add(d);
        }
        d.addProperty("updated_at", LocalDateTime.now().format(TS));
        return obj("status", true, "is_limit", false, "id", s(d, "id"));
    }

    private JsonObject deviceList(Req r) {
        List<JsonObject> list = devices.getOrDefault(r.p("user_id"), List.of());
        JsonArray data = new JsonArray();
        list.forEach(d -> {
            JsonObject o = d.deepCopy();
            o.addProperty("current", s(d, "id").equals(r.p("id")) ? 1 : 0);
            data.add(o);
        });
        return obj("status", r.p("id").isEmpty() || list.stream().anyMatch(d -> s(d, "id").equals(r.p("id"))), "data", data);
    }

    private JsonObject deleteDevice(Req r) {
        return obj("status", devices.getOrDefault(r.p("user_id"), new ArrayList<>()).removeIf(d -> s(d, "id").equals(r.p("id"))));
    }

    private JsonObject deviceFeature(Req r) {
        JsonObject d = devices.getOrDefault(r.p("user_id"), List.of()).stream()
                .filter(x -> s(x, "id").equals(r.p("device_id"))).findFirst().orElse(null);
        if (d == null) return obj("status", false, "message", "device not found");
        JsonArray features = d.getAsJsonArray("feature");
        features.asList().removeIf(f -> s(f.getAsJsonObject(), "feature").equals(r.p("feature")));
        features.add(obj("id", "f-" + ++nextId, "feature", r.p("feature"), "status", r.i("status", 0)));
        return obj("status", true);
    }

    // ---------------------------------------------------------------- events and orders

    private JsonObject event(String id) {
        for (JsonElement e : events.getAsJsonArray("events")) if (s(e.getAsJsonObject(), "event_id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject withoutTickets(JsonObject e) {
        JsonObject o = e.deepCopy();
        o.remove("tickets");
        return o;
    }

    private JsonObject eventIndex() {
        JsonArray data = new JsonArray();
        events.getAsJsonArray("events").forEach(e -> data.add(withoutTickets(e.getAsJsonObject())));
        return obj("status", true, "has_next", false, "data", data);
    }

    private JsonObject eventDetail(String id) {
        JsonObject e = event(id);
        return e == null ? null : obj("status", "success", "data", withoutTickets(e));
    }

    private JsonObject eventTickets(String id) {
        JsonObject e = event(id);
        return e == null ? null : obj("status", "success", "pagination", obj("total_pages", 1, "has_next", false), "data", e.get("tickets"));
    }

    private JsonObject voucherByCode(String code) {
        for (JsonElement v : events.getAsJsonArray("vouchers")) if (s(v.getAsJsonObject(), "code").equalsIgnoreCase(code)) return v.getAsJsonObject();
        return null;
    }

    private JsonObject voucher(String code) {
        JsonObject v = voucherByCode(code);
        return v == null ? obj("status", false, "message", "Voucher tidak valid", "discount_type", "", "discount_value", "0")
                : obj("status", true, "message", "Voucher berlaku", "discount_type", s(v, "discount_type"), "discount_value", s(v, "discount_value"));
    }

    /** Body: user_id, event_id, items [{ticket_id, qty}], fullname, gender, email, phone, voucher_code. */
    private JsonObject createOrder(Req r) {
        JsonObject e = event(r.p("event_id"));
        JsonElement items = r.body == null || !r.body.isJsonObject() ? null : r.body.getAsJsonObject().get("items");
        if (e == null || items == null || !items.isJsonArray() || items.getAsJsonArray().isEmpty()) return orderError("Pesanan tidak valid");
        long total = 0;
        for (JsonElement it : items.getAsJsonArray()) {
            JsonObject t = ticket(e, s(it.getAsJsonObject(), "ticket_id"));
            int qty = it.getAsJsonObject().get("qty").getAsInt();
            if (t == null || qty < 1 || qty > t.get("available_stock").getAsInt()) return orderError("Tiket tidak tersedia");
            total += (long) qty * t.get("price").getAsInt();
        }
        for (JsonElement it : items.getAsJsonArray()) {
            JsonObject t = ticket(e, s(it.getAsJsonObject(), "ticket_id"));
            t.addProperty("available_stock", t.get("available_stock").getAsInt() - it.getAsJsonObject().get("qty").getAsInt());
        }
        JsonObject v = voucherByCode(r.p("voucher_code"));
        if (v != null) {
            long value = Long.parseLong(s(v, "discount_value"));
            total = Math.max(0, s(v, "discount_type").equals("percent") ? total - total * value / 100 : total - value);
        }
        int n = ++nextId;
        String tx = "TRX-" + n;
        JsonObject order = obj("order_id", "ORD-" + n, "transaction_id", tx, "user_id", r.p("user_id"), "event_id", s(e, "event_id"),
                "items", items, "fullname", r.p("fullname"), "email", r.p("email"), "final_price", String.valueOf(total),
                "status", total == 0 ? "PAID" : "WAITING FOR PAYMENT", "payment_method", total == 0 ? "FREE" : "-",
                "created", System.currentTimeMillis(), "payment_link", total == 0 ? "" : "https://payment.news.example/pay/" + tx);
        orders.add(order);
        return obj("status", true, "message", "Pesanan dibuat", "transaction_id", tx, "payment_link", s(order, "payment_link"));
    }

    private static JsonObject ticket(JsonObject event, String id) {
        for (JsonElement t : event.getAsJsonArray("tickets")) if (s(t.getAsJsonObject(), "ticket_id").equals(id)) return t.getAsJsonObject();
        return null;
    }

    private static JsonObject orderError(String message) {
        return obj("status", false, "message", message, "transaction_id", "", "payment_link", "");
    }

    private JsonObject orderHistory(Req r) {
        JsonArray data = new JsonArray();
        for (JsonObject o : orders) {
            JsonObject e = event(s(o, "event_id"));
            if (!s(o, "user_id").equals(r.p("user_id")) || (!r.p("event_status").isEmpty() && !s(e, "event_status").equals(r.p("event_status")))) continue;
            data.add(obj("order_id", s(o, "order_id"), "transaction_id", s(o, "transaction_id"), "payment_date", s(o, "created"),
                    "payment_method", s(o, "payment_method"), "event_title", s(e, "title"), "event_image", arr(e.getAsJsonArray("images").get(0).getAsJsonObject().get("src")),
                    "status", s(o, "status"), "event_location", s(e, "location"), "purchase_date", s(o, "created"), "payment_link", s(o, "payment_link")));
        }
        return obj("status", true, "total", data.size(), "data", data);
    }

    private JsonObject order(Req r) {
        return orders.stream().filter(o -> s(o, "transaction_id").equals(r.p("transaction_id"))
                && (r.p("user_id").isEmpty() || s(o, "user_id").equals(r.p("user_id")))).findFirst().orElse(null);
    }

    private JsonObject paymentState(Req r) {
        JsonObject o = order(r);
        if (o == null) return obj("status", false, "total", 0);
        String date = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(o.get("created").getAsLong()), java.time.ZoneId.systemDefault()).format(TS);
        return obj("status", true, "total", 1, "data", obj("transaction_id", s(o, "transaction_id"), "payment_date", date,
                "payment_method", s(o, "payment_method"), "status", s(o, "status"), "final_price", s(o, "final_price"), "fullname", s(o, "fullname")));
    }

    /** OrderHistoryResponse: the reader's event orders as billing transactions, newest first, of one service when asked. */
    private JsonObject transactionHistories(Req r) {
        JsonArray all = new JsonArray(), pending = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i);
            if (!s(o, "user_id").equals(r.p("user_id")) || !(r.p("service").isEmpty() || r.p("service").equalsIgnoreCase("eventandticket"))) continue;
            boolean paid = s(o, "status").equals("PAID");
            String date = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(o.get("created").getAsLong()), java.time.ZoneId.systemDefault()).format(TS);
            JsonObject t = obj("service", "eventandticket", "title", s(event(s(o, "event_id")), "title"), "status", s(o, "status"),
                    "amount", Integer.parseInt(s(o, "final_price")), "status_label", paid ? "Berhasil" : "Menunggu Pembayaran",
                    "transaction_at", date, "reference_code", s(o, "transaction_id"));
            all.add(t);
            if (!paid) pending.add(t);
        }
        return obj("status", true, "data", obj("page", "1", "total_page", 1, "transactions", all, "pending_transactions", pending));
    }

    /** MyTicketPreviewResponse: one e-ticket per seat of a paid order. */
    private JsonObject issuedTickets(Req r) {
        JsonObject o = order(r);
        JsonArray data = new JsonArray();
        if (o != null && s(o, "status").equals("PAID")) {
            JsonObject e = event(s(o, "event_id"));
            int seat = 0;
            for (JsonElement it : o.getAsJsonArray("items")) {
                JsonObject t = ticket(e, s(it.getAsJsonObject(), "ticket_id"));
                for (int q = 0; q < it.getAsJsonObject().get("qty").getAsInt(); q++) {
                    String code = s(o, "order_id") + "-" + ++seat;
                    data.add(obj("event_image", arr(e.getAsJsonArray("images").get(0).getAsJsonObject().get("src")), "event_name", s(e, "title"),
                            "fullname", s(o, "fullname"), "order_id", s(o, "order_id"), "event_date", s(e, "event_date"), "location", s(e, "location"),
                            "ticket_code", code, "qrcode", "https://tickets.news.example/qr/" + code, "ticket_type", s(t, "title"),
                            "event_date_custom", s(e, "event_date_custom"), "event_time_custom", s(e, "event_time_custom")));
                }
            }
        }
        return obj("status", o != null && s(o, "status").equals("PAID"), "data", data);
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject user(Predicate<JsonObject> test) {
        return users.stream().filter(test).findFirst().orElse(null);
    }

    /** A login's reply: a fresh access token and the user without the password, or the failure's message. */
    private JsonObject session(JsonObject u, String failure) {
        if (u == null) return obj("status", false, "message", failure);
        JsonObject user = u.deepCopy();
        user.remove("password");
        user.remove("social_id");
        String token = UUID.randomUUID().toString();
        sessions.put(token, u);
        return obj("status", true, "message", "OK", "access_token", token, "user", user);
    }

    /** Writes the edit-profile form into the user of the session's token; "fullname" is the first name and, after a space, the last. */
    private JsonObject updateProfile(Req r) {
        JsonObject u = sessions.get(r.p("token"));
        if (u == null) return obj("status", false, "message", "Sesi tidak ditemukan");
        String[] name = r.p("fullname").split(" ", 2);
        u.addProperty("first_name", name[0]);
        if (name.length > 1) u.addProperty("last_name", name[1]);
        for (String k : List.of("gender", "birthdate", "marital_status", "phone_2", "street_addr", "provinsi", "kota", "kode_pos", "last_education", "job")) {
            if (r.p.containsKey(k)) u.addProperty(k, r.p(k));
        }
        return obj("status", true);
    }

    /** Register step one: the name (required), gender, birth date and phone, kept under a new shortUrl. */
    private JsonObject registerStart(Req r) {
        if (r.p("fullname").isBlank()) return obj("status", false, "message", "Nama lengkap wajib diisi");
        String shortUrl = UUID.randomUUID().toString();
        registrations.put(shortUrl, obj("fullname", r.p("fullname"), "gender", r.p("gender"), "birthdate", r.p("birthdate"), "phone", r.p("phone")));
        return obj("status", true, "message", "OK", "data", obj("fullname", r.p("fullname"), "gender", r.p("gender"),
                "birthDate", r.p("birthdate"), "phoneNumber", r.p("phone"), "shortUrl", shortUrl));
    }

    /** Register step two: an email that no account holds joins the registration. */
    private JsonObject preRegister(Req r) {
        JsonObject reg = registrations.get(r.p("short_url"));
        String email = r.p("email").trim();
        if (reg == null) return obj("status", false, "message", "Pendaftaran tidak ditemukan");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return obj("status", false, "message", "Email tidak valid");
        if (user(u -> s(u, "email").equalsIgnoreCase(email)) != null) return obj("status", false, "message", "Email sudah terdaftar");
        reg.addProperty("email", email);
        reg.addProperty("newsletter", r.p("newsletter"));
        return obj("status", true, "message", "OK", "data", obj("email", email));
    }

    /** Register step three: the password, typed twice alike; mails a six-digit OTP and answers its activation code. */
    private JsonObject registerPassword(Req r) {
        JsonObject reg = registrations.get(r.p("short_url"));
        if (reg == null || !reg.has("email")) return obj("status", false, "message", "Pendaftaran tidak ditemukan");
        if (!r.p("password").equals(r.p("password_confirmation"))) return obj("status", false, "message", "Konfirmasi password tidak sama");
        String code = UUID.randomUUID().toString(), otp = String.format(Locale.ROOT, "%06d", new java.util.Random().nextInt(1_000_000));
        reg.addProperty("password", r.p("password"));
        reg.addProperty("otp", otp);
        registrations.remove(r.p("short_url"));
        registrations.put(code, reg);
        outbox.put(s(reg, "email"), otp);
        return obj("status", true, "message", "OK", "data", obj("activationCode", code));
    }

    /** Register step four: the OTP mailed for the activation code creates the account; another code is refused. */
    private JsonObject verifyOtp(Req r) {
        JsonObject reg = registrations.get(r.p("activation_code"));
        if (reg == null) return obj("status", false, "message", "Kode aktivasi tidak ditemukan");
        if (!s(reg, "otp").equals(r.p("otp"))) return obj("status", false, "message", "Kode OTP salah");
        registrations.remove(r.p("activation_code"));
        String[] name = s(reg, "fullname").split(" ", 2);
        users.add(obj("mykompas_id", String.valueOf(nextId++), "first_name", name[0], "last_name", name.length > 1 ? name[1] : "",
                "email", s(reg, "email"), "password", s(reg, "password"), "phone_2", s(reg, "phone"), "gender", s(reg, "gender"),
                "birthdate", s(reg, "birthdate")));
        return obj("status", true, "message", "OK");
    }

    /** Signs in with a provider's token; the token's first use registers a new user linked to it. */
    private JsonObject socialLogin(Req r) {
        if (r.p("id_token").isEmpty()) return obj("status", false, "message", "Token kosong");
        String link = r.p("provider") + ":" + r.p("id_token");
        JsonObject u = user(x -> s(x, "social_id").equals(link));
        if (u == null) {
            u = obj("mykompas_id", String.valueOf(nextId++), "social_id", link);
            users.add(u);
        }
        return session(u, "");
    }

    private static String md5(String text) {
        try {
            return String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    private static JsonElement load(String file) {
        try (InputStream in = open(file)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stub data " + file, e);
        }
    }

    private static InputStream open(String file) throws IOException {
        URL res = ApiServer.class.getResource("/stub-data/" + file);
        return res != null ? res.openStream() : Files.newInputStream(Path.of("stubs/server/data", file));
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** Builds an object from key/value pairs; values that are not JsonElements go through Gson. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** A field as text, "" when the object or field is missing or null. */
    static String s(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    static <T> List<T> slice(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() ? List.of() : list.subList(from, Math.min(list.size(), from + size));
    }

    static JsonArray slice(JsonArray array, int page, int size) {
        JsonArray out = new JsonArray();
        slice(array.asList(), page, size).forEach(out::add);
        return out;
    }

    static int pages(int count, int size) {
        return (count + size - 1) / size;
    }

    static int count(String text, String word) {
        int n = 0;
        for (int i = text.indexOf(word); i >= 0; i = text.indexOf(word, i + word.length())) n++;
        return n;
    }
}
