// Part of the backend stand-in (stubs/server): live rooms: the list, categories, going live, entering a room,
// ending a broadcast with its summary, and a room's mute list.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import backend.Model.Category;
import backend.Model.Live;
import backend.Model.User;
import backend.Model.Video;

import static backend.Store.obj;

class LiveArea {
    private final Store s;

    LiveArea(Store s) {
        this.s = s;
    }

    void register(Map<String, Handler> m) {
        m.put("/live/v1/liveIndex", this::liveIndex);
        m.put("/api/live/v1/liveCategory", r -> {
            List<Object> l = new ArrayList<>();
            for (Category c : s.liveCategories) l.add(obj("id", c.id, "name", c.name));
            return obj("categories", l);
        });
        m.put("/api/live/v1/startTXLive", this::start);
        m.put("/live/v1/enterLive", this::enter);
        m.put("/api/live/v1/liveEnd", this::end);
        m.put("/api/live/v1/talkBlackList", r -> obj("list", live(r).muted));
    }

    private Live live(Req r) {
        Live l = s.lives.get(r.t("liveId"));
        if (l == null) throw ApiError.bad("直播间不存在");
        return l;
    }

    private Map<String, Object> liveJson(Live l, Req r) {
        User a = s.users.get(l.userId);
        return obj("liveId", l.liveId, "rId", l.recordId, "recordId", l.recordId, "userId", a.userId,
                "liveCover", r.url(l.liveCover), "avatar", r.url(a.avatar), "userName", a.name,
                "address", a.address.replace(":", " "), "liveName", l.liveName, "liveSate", l.state,
                "personNum", String.valueOf(l.personNum));
    }

    /** Rooms on air first, most watched first; the first one is the featured topOne. */
    private Object liveIndex(Req r) {
        List<Live> all = new ArrayList<>(s.lives.values());
        all.sort(Comparator.comparing((Live l) -> l.state).reversed().thenComparing(Comparator.comparingInt((Live l) -> l.personNum).reversed()));
        Object top = obj("liveId", "", "rId", "", "liveCover", "", "avatar", "", "userName", "", "address", "",
                "liveName", "", "liveSate", "0", "personNum", "0");
        if (!all.isEmpty() && "1".equals(all.get(0).state)) top = liveJson(all.remove(0), r);
        List<Object> list = new ArrayList<>();
        for (Live l : r.pageOf(all)) list.add(liveJson(l, r));
        return obj("topOne", top, "liveList", list);
    }

    /** Opens a room for the caller (ending any room of theirs still on air). */
    private Object start(Req r) {
        User u = r.me();
        for (Live l : s.lives.values()) if (l.userId.equals(u.userId)) l.state = "0";
        Live l = new Live();
        l.liveId = s.id("");
        l.recordId = s.id("");
        l.userId = u.userId;
        l.category = r.t("category");
        l.liveCover = r.t("cover").isEmpty() ? u.avatar : Store.ref(r.t("cover"));
        l.liveName = r.s("content").trim().isEmpty() ? u.name + "的直播间" : r.s("content").trim();
        l.groupId = "@TGS#live_" + l.liveId;
        l.startTime = System.currentTimeMillis();
        s.lives.put(l.liveId, l);
        return obj("liveId", l.liveId, "recordId", l.recordId, "groupId", l.groupId,
                "pushUrl", "rtmp://" + r.host + "/live/" + l.liveId, "mzId", u.userId, "mzName", u.name,
                "mzAvatar", r.url(u.avatar), "liveTime", Store.time(l.startTime), "liveSate", 1, "onlineCount", 0,
                "starPower", (int) u.starPower, "contribution", "0", "haveMoon", s.ownMoon(u.userId) != null ? 1 : 0,
                "attention", 0, "liveAdmin", 1, "leaved", 0, "crossScreen", 0, "giveGiftPeopleNum", 0, "topFive", new ArrayList<>());
    }

    private Object enter(Req r) {
        Live l = s.lives.get(r.t("liveId"));
        if (l == null) {
            for (Live x : s.lives.values()) if (x.recordId.equals(r.t("recordId"))) l = x;
        }
        // A record id names one broadcast of the room: another room's record is refused.
        if (l == null || !r.t("recordId").isEmpty() && !r.t("recordId").equals(l.recordId)) throw ApiError.bad("直播间不存在");
        if (!"1".equals(l.state)) throw ApiError.bad("主播已下播");
        User a = s.users.get(l.userId), viewer = r.viewer();
        if (viewer != null && viewer != a && l.viewers.add(viewer.userId)) {
            l.personNum++;
            l.historyWatch++;
            s.task(viewer, "watchLiveData");
        }
        List<Object> topFive = new ArrayList<>();
        for (String id : Req.pageOf(new ArrayList<>(l.viewers), 1, 5)) {
            User v = s.users.get(id);
            topFive.add(obj("userId", v.userId, "name", v.name, "avatar", r.url(v.avatar)));
        }
        String base = "http://" + r.host + "/media/live_" + l.liveId;
        return obj("groupId", l.groupId, "liveId", l.liveId, "recordId", l.recordId,
                "liveInfo", obj("playUrlRtmp", "rtmp://" + r.host + "/live/" + l.liveId, "playUrlHls", base + ".m3u8",
                        "playUrlFlv", base + ".flv"),
                "mzId", a.userId, "mzName", a.name, "mzAvatar", r.url(a.avatar), "liveTime", Store.time(l.startTime),
                "liveSate", 1, "topCount", l.personNum, "topFive", topFive, "contribution", 0,
                "starPower", (int) a.starPower, "liveAdmin", viewer == a ? 1 : 0,
                "attention", "0".equals(s.rel(viewer, a.userId)) ? 0 : 1, "leaved", 0, "crossScreen", 0);
    }

    /** The anchor's call ends the room; anyone gets the summary. */
    private Object end(Req r) {
        User u = r.me();
        Live l = live(r);
        if (l.userId.equals(u.userId)) l.state = "0";
        User a = s.users.get(l.userId);
        List<Object> vids = new ArrayList<>();
        for (Video v : Req.pageOf(s.videosOf(a.userId, u), 1, 3)) {
            vids.add(obj("cover", r.url(v.cover), "likeCount", String.valueOf(v.likedBy.size())));
        }
        return obj("avatar", r.url(a.avatar), "name", a.name, "historyWatch", String.valueOf(l.historyWatch),
                "totalMoney", "0", "giftCount", "0", "video", vids);
    }
}
