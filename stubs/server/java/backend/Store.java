// Part of the backend stand-in (stubs/server): all state, in plain collections, filled from backend/seed.json,
// plus the helpers the areas share (media URLs, follow relations, counts, star and task bookkeeping).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import backend.Model.*;

public class Store {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    static final long DAY = 24L * 3600 * 1000;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Video> videos = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final Map<String, Live> lives = new LinkedHashMap<>();
    final Map<String, Music> musics = new LinkedHashMap<>();
    final Map<String, Moon> moons = new LinkedHashMap<>();
    final Map<String, Drop> drops = new LinkedHashMap<>();
    final Map<String, Task> tasks = new LinkedHashMap<>();
    final List<Category> liveCategories, musicCategories, moCategories;
    final List<StarRecord> starRecords = new ArrayList<>();
    final List<MoonRecord> moonRecords = new ArrayList<>();
    final List<Gift> gifts;
    final List<SysMsg> sysMsgs;
    final List<Faq> faq;
    final List<Reason> reasons;
    final List<HotWord> hotSearch;
    final List<String> nations;
    final Map<String, String> agreements;
    final Map<String, List<String>> ads;
    final List<Double> starDrops;
    final JsonObject config;

    final List<Entry> orders = new ArrayList<>(), withdrawals = new ArrayList<>(), invites = new ArrayList<>(),
            feedback = new ArrayList<>(), reports = new ArrayList<>(), applications = new ArrayList<>();

    /** Login sessions: token -> userId. */
    final Map<String, String> sessions = new HashMap<>();
    /** Unused SMS code per phone, the last code sent per phone, and phones whose code was checked (-> time). */
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, Long> verified = new HashMap<>();
    /** Uploaded files by media name ("upload/3.jpg"). */
    final Map<String, byte[]> uploads = new HashMap<>();
    final Random random = new Random();
    private int seq = 1000;

    Store(InputStream seedStream) {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(seedStream, StandardCharsets.UTF_8)).getAsJsonObject();
        config = seed.getAsJsonObject("config");
        long now = System.currentTimeMillis();
        for (User u : this.<User>list(seed, "users", new TypeToken<List<User>>() { })) users.put(u.userId, u);
        int n = 0;
        for (Video v : this.<Video>list(seed, "videos", new TypeToken<List<Video>>() { })) {
            v.time = now - v.daysAgo * DAY - (n++) * 3600_000L;
            videos.put(v.videoId, v);
        }
        n = 0;
        for (Comment c : this.<Comment>list(seed, "comments", new TypeToken<List<Comment>>() { })) {
            if (c.commentId == null) c.commentId = id("");
            c.time = now - (50 - n++) * 600_000L;
            comments.put(c.commentId, c);
        }
        for (Live l : this.<Live>list(seed, "lives", new TypeToken<List<Live>>() { })) {
            l.startTime = now - 1800_000L;
            l.historyWatch = l.personNum;
            lives.put(l.liveId, l);
        }
        for (Music m : this.<Music>list(seed, "musics", new TypeToken<List<Music>>() { })) musics.put(m.musicId, m);
        for (Moon m : this.<Moon>list(seed, "moons", new TypeToken<List<Moon>>() { })) moons.put(m.id, m);
        Map<String, Task> t = GSON.fromJson(seed.get("starTasks"), new TypeToken<LinkedHashMap<String, Task>>() { }.getType());
        tasks.putAll(t);
        liveCategories = list(seed, "liveCategories", new TypeToken<List<Category>>() { });
        musicCategories = list(seed, "musicCategories", new TypeToken<List<Category>>() { });
        moCategories = list(seed, "moCategories", new TypeToken<List<Category>>() { });
        gifts = list(seed, "gifts", new TypeToken<List<Gift>>() { });
        sysMsgs = list(seed, "sysMsgs", new TypeToken<List<SysMsg>>() { });
        faq = list(seed, "faq", new TypeToken<List<Faq>>() { });
        reasons = list(seed, "complainReasons", new TypeToken<List<Reason>>() { });
        hotSearch = list(seed, "hotSearch", new TypeToken<List<HotWord>>() { });
        nations = list(seed, "nations", new TypeToken<List<String>>() { });
        starDrops = list(seed, "starDrops", new TypeToken<List<Double>>() { });
        agreements = GSON.fromJson(seed.get("agreements"), new TypeToken<Map<String, String>>() { }.getType());
        ads = GSON.fromJson(seed.get("ads"), new TypeToken<Map<String, List<String>>>() { }.getType());
        for (User u : users.values()) growDrops(u);
    }

    private <T> List<T> list(JsonObject seed, String key, TypeToken<List<T>> type) {
        JsonElement e = seed.get(key);
        List<T> l = e == null ? null : GSON.fromJson(e, type.getType());
        return l == null ? new ArrayList<T>() : l;
    }

    int cfg(String key) {
        return config.get(key).getAsInt();
    }

    String cfgs(String key) {
        return config.get(key).getAsString();
    }

    synchronized String id(String prefix) {
        return prefix + (++seq);
    }

    // ---- media -------------------------------------------------------------------------------------------

    /** Media reference -> absolute URL on the host the app called. Absolute URLs stay as they are. */
    String url(String host, String ref) {
        if (ref == null || ref.isEmpty()) return "";
        if (ref.startsWith("http://") || ref.startsWith("https://") || ref.startsWith("rtmp://")) return ref;
        return "http://" + host + "/media/" + ref;
    }

    /** A media URL the app sends back (an uploaded image's path) -> reference, so it follows the host. */
    static String ref(String value) {
        if (value == null) return "";
        int i = value.indexOf("/media/");
        return i >= 0 ? value.substring(i + 7) : value;
    }

    // ---- users and the follow graph --------------------------------------------------------------------

    User user(String id) {
        return id == null ? null : users.get(id.trim());
    }

    User userOrFail(String id) {
        User u = user(id);
        if (u == null) throw ApiError.bad("用户不存在");
        return u;
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (u.phone != null && u.phone.equals(phone)) return u;
        return null;
    }

    User newUser(String phone, String password) {
        User u = new User();
        u.userId = id("");
        u.phone = phone;
        u.password = password;
        u.name = "抖戏用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.dxNum = "dx" + u.userId;
        users.put(u.userId, u);
        growDrops(u);
        return u;
    }

    /** Star drops waiting to be collected: one set per user from the seed's starDrops. */
    void growDrops(User u) {
        for (Double a : starDrops) {
            Drop d = new Drop();
            d.id = id("D");
            d.userId = u.userId;
            d.amount = a;
            drops.put(d.id, d);
        }
    }

    /** eachOtherAttention of other as seen by viewer: "0" not followed, "1" followed, "2" both ways. */
    String rel(User viewer, String otherId) {
        if (viewer == null || otherId == null) return "0";
        if (viewer.userId.equals(otherId)) return "1";
        if (!viewer.following.contains(otherId)) return "0";
        User o = users.get(otherId);
        return o != null && o.following.contains(viewer.userId) ? "2" : "1";
    }

    /** nationId is a 1-based index into the seed's nations. */
    String nationName(String nationId) {
        int i = parse(nationId);
        return i >= 1 && i <= nations.size() ? nations.get(i - 1) : "";
    }

    List<User> fans(String uid) {
        List<User> l = new ArrayList<>();
        for (User u : users.values()) if (u.following.contains(uid)) l.add(u);
        return l;
    }

    // ---- videos ------------------------------------------------------------------------------------------

    boolean visible(Video v, User viewer) {
        if (v == null || v.deleted) return false;
        return "0".equals(v.personal) || (viewer != null && viewer.userId.equals(v.userId));
    }

    /** A new public video of the user, stored with its cover and a play file named from the prefix, dated then. */
    Video newVideo(String uid, String playPrefix, long time) {
        Video v = new Video();
        v.videoId = id("");
        v.userId = uid;
        v.cover = "cover_" + v.videoId + ".png";
        v.playUrl = playPrefix + v.videoId + ".mp4";
        v.time = time;
        videos.put(v.videoId, v);
        return v;
    }

    /** A user's videos, newest first, as the viewer may see them. */
    List<Video> videosOf(String uid, User viewer) {
        List<Video> l = new ArrayList<>();
        for (Video v : videos.values()) if (v.userId.equals(uid) && visible(v, viewer)) l.add(0, v);
        return l;
    }

    int praiseReceived(String uid) {
        int n = 0;
        for (Video v : videos.values()) if (v.userId.equals(uid) && !v.deleted) n += v.likedBy.size();
        return n;
    }

    int commentCount(String videoId) {
        int n = 0;
        for (Comment c : comments.values()) if (c.videoId.equals(videoId)) n++;
        return n;
    }

    // ---- stars, moons, tasks -----------------------------------------------------------------------------

    /** Moves stars in or out of a user's balance and leaves a record (type "1" income, "0" spending). */
    void star(User u, double amount, String name) {
        u.star = round(u.star + amount);
        StarRecord r = new StarRecord();
        r.userId = u.userId;
        r.name = name;
        r.amount = amount;
        r.type = amount >= 0 ? "1" : "0";
        r.time = System.currentTimeMillis();
        starRecords.add(0, r);
    }

    double moonTotal(String uid) {
        double t = 0;
        for (Moon m : moons.values()) t += held(m, uid);
        return round(t);
    }

    static double held(Moon m, String uid) {
        Double d = m.holdings.get(uid);
        return d == null ? 0 : d;
    }

    Moon ownMoon(String uid) {
        for (Moon m : moons.values()) if (uid.equals(m.ownerId)) return m;
        return null;
    }

    /** Counts a star-power task done today; within the task's daily limit it adds the task's star power. */
    void task(User u, String key) {
        Task t = tasks.get(key);
        String k = key + "|" + today();
        int n = (u.tasks.containsKey(k) ? u.tasks.get(k) : 0) + 1;
        u.tasks.put(k, n);
        if (t != null && n <= parse(t.limit)) u.starPower += parse(t.amount);
    }

    int taskCount(User u, String key) {
        Integer n = u.tasks.get(key + "|" + today());
        return n == null ? 0 : n;
    }

    // ---- small helpers ---------------------------------------------------------------------------------

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return m;
    }

    static String fmt(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    static String time(long t) {
        return fmt(t, "yyyy-MM-dd HH:mm:ss");
    }

    static String today() {
        return fmt(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double parseD(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Amounts shown as text: "12" or "12.5". */
    static String num(double d) {
        return d == Math.floor(d) ? String.valueOf((long) d) : String.valueOf(round(d));
    }

    static boolean has(String s, String keyword) {
        return keyword.isEmpty() || (s != null && s.toLowerCase().contains(keyword.toLowerCase()));
    }
}
