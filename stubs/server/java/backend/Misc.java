// Part of the backend stand-in (stubs/server): catalog content (ads, agreements, FAQ, report reasons, hot
// searches), feedback, the MO area (categories, performer lists and search, invitations, V and moon
// applications), system messages and live-start reminders.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Model.Category;
import backend.Model.Entry;
import backend.Model.Faq;
import backend.Model.HotWord;
import backend.Model.Reason;
import backend.Model.SysMsg;
import backend.Model.User;
import backend.Model.Video;

import static backend.Store.obj;

class Misc {
    private final Store s;

    Misc(Store s) {
        this.s = s;
    }

    void register(Map<String, Handler> m) {
        m.put("/common/v1/ads", r -> {
            List<Object> l = new ArrayList<>();
            List<String> imgs = s.ads.get(r.t("opType"));
            if (imgs != null) for (String i : imgs) l.add(obj("image", r.url(i)));
            return obj("images", l);
        });
        m.put("/common/complainReason", r -> {
            List<Object> l = new ArrayList<>();
            for (Reason x : s.reasons) l.add(obj("id", x.id, "content", x.content));
            return l;
        });
        m.put("/common/v1/hotSearch", r -> {
            List<Object> l = new ArrayList<>();
            for (HotWord h : s.hotSearch) l.add(obj("name", h.name, "type", h.type));
            return l;
        });
        m.put("/common/v1/commonData", r -> obj("content", s.agreements.containsKey(r.t("type")) ? s.agreements.get(r.t("type")) : ""));
        m.put("/common/v1/questions", this::questions);
        m.put("/common/v1/suggestion", this::suggestion);
        m.put("/common/v1/mzCategoryList", r -> {
            List<Object> l = new ArrayList<>();
            for (Category c : s.moCategories) l.add(obj("id", c.id, "name", c.name));
            return obj("videoTags", l);
        });
        m.put("/actor/v1/moZhuIndex", this::moZhuIndex);
        m.put("/actor/v1/search", this::moSearch);
        m.put("/actor/v1/searchRecommend", r -> obj("result", r.pageOf(recommend(r))));
        m.put("/api/actor/v1/invite", this::invite);
        m.put("/common/v1/upgradeCondition", this::upgradeCondition);
        m.put("/api/actor/v1/upgradeApply", this::upgradeApply);
        m.put("/api/actor/v1/moonApplyCondition", r -> moonCondition(r.me()));
        m.put("/api/actor/v1/moonApply", this::moonApply);
        m.put("/api/user/v1/sysMsg", this::sysMsg);
        m.put("/api/user/v1/liveNotify", this::liveNotify);
    }

    private static Entry entry(Object... kv) {
        Entry e = new Entry();
        for (int i = 0; i < kv.length; i += 2) e.put((String) kv[i], kv[i + 1]);
        e.put("time", Store.time(System.currentTimeMillis()));
        return e;
    }

    private Object questions(Req r) {
        List<Object> l = new ArrayList<>();
        String q = r.t("qId");
        for (Faq f : s.faq) if (q.isEmpty() || q.equals(f.qId)) l.add(obj("qId", f.qId, "title", f.title, "content", f.content));
        return r.pageOf(l);
    }

    private Object suggestion(Req r) {
        String content = r.s("content").trim();
        if (content.isEmpty()) throw ApiError.bad("请输入反馈内容");
        User u = r.viewer();
        s.feedback.add(entry("userId", u == null ? "" : u.userId, "content", content));
        r.msg = "提交成功，感谢您的反馈";
        return obj();
    }

    // ---- MO area -------------------------------------------------------------------------------------------

    private List<User> actors() {
        List<User> l = new ArrayList<>();
        for (User u : s.users.values()) if ("1".equals(u.actor)) l.add(u);
        return l;
    }

    /** Performers of a category (tagId, "" = all), each with their videos. */
    private Object moZhuIndex(Req r) {
        User viewer = r.viewer();
        String tag = r.t("tagId");
        List<User> all = new ArrayList<>();
        for (User u : actors()) if (tag.isEmpty() || u.tags.contains(tag)) all.add(u);
        List<Object> data = new ArrayList<>();
        for (User u : r.pageOf(all)) {
            List<Object> vids = new ArrayList<>();
            for (Video v : s.videosOf(u.userId, viewer)) {
                vids.add(obj("id", v.videoId, "cover", r.url(v.cover), "likeCount", String.valueOf(v.likedBy.size())));
            }
            data.add(obj("uid", u.userId, "userName", u.name, "avatar", r.url(u.avatar), "videos", vids));
        }
        return obj("data", data);
    }

    private Map<String, Object> mo(User u, User viewer, Req r) {
        return obj("userId", u.userId, "name", u.name, "userSign", u.sign, "avatar", r.url(u.avatar),
                "eachOtherAttention", s.rel(viewer, u.userId));
    }

    /** Performers other than the given userId, those the caller does not follow first. */
    private List<Object> recommend(Req r) {
        User viewer = r.viewer();
        String except = r.t("userId");
        List<Object> first = new ArrayList<>(), rest = new ArrayList<>();
        for (User u : actors()) {
            if (u.userId.equals(except) || u == viewer) continue;
            ("0".equals(s.rel(viewer, u.userId)) ? first : rest).add(mo(u, viewer, r));
        }
        first.addAll(rest);
        return first;
    }

    private Object moSearch(Req r) {
        User viewer = r.viewer();
        String kw = r.s("name").trim();
        List<Object> found = new ArrayList<>();
        for (User u : actors()) if (!kw.isEmpty() && (Store.has(u.name, kw) || Store.has(u.dxNum, kw))) found.add(mo(u, viewer, r));
        return obj("result", r.pageOf(recommend(r)), "searchResult", r.pageOf(found));
    }

    private Object invite(Req r) {
        User u = r.me();
        User mo = s.userOrFail(r.t("inviteeId"));
        if (r.t("userName").isEmpty()) throw ApiError.bad("请输入联系人姓名");
        if (r.t("userPhone").isEmpty()) throw ApiError.bad("请输入联系电话");
        s.invites.add(entry("userId", u.userId, "inviteeId", mo.userId, "userName", r.t("userName"),
                "userPhone", r.t("userPhone"), "showTime", r.t("showTime"), "showContent", r.s("showContent")));
        r.msg = "邀约已发送";
        return obj();
    }

    private Map<String, Object> upgrade(User u) {
        int videos = s.videosOf(u.userId, u).size(), fans = s.fans(u.userId).size();
        int vc = s.cfg("upgradeVideoCondition"), fc = s.cfg("upgradeFansCondition");
        boolean phone = u.phone != null && !u.phone.isEmpty();
        return obj("videoCondition", vc, "fansCondition", fc, "servicePhone", s.cfgs("servicePhone"),
                "canApply", videos >= vc && fans >= fc && phone && u.upgradeState < 0,
                "fansFlg", fans >= fc, "videoFlg", videos >= vc, "phoneFlag", phone, "state", u.upgradeState,
                "userVideoNum", videos, "userFansNum", fans);
    }

    private Object upgradeCondition(Req r) {
        User u = r.viewer();
        if (u == null) throw new ApiError(401, "请先登录");
        return upgrade(u);
    }

    private Object upgradeApply(Req r) {
        User u = r.me();
        if (u.upgradeState == 0) throw ApiError.bad("已提交申请，请等待审核");
        if (!(Boolean) upgrade(u).get("canApply")) throw ApiError.bad("暂不满足申请条件");
        u.upgradeState = 0;
        s.applications.add(entry("kind", "V", "userId", u.userId));
        r.msg = "申请已提交";
        return obj();
    }

    /** AboutSuperMoonBean: conditions (non-zero), the user's figures (online and time as numeric text). */
    private Map<String, Object> moonCondition(User u) {
        int vc = s.cfg("moonVideoCondition"), pc = s.cfg("moonPraiseCondition"), sc = s.cfg("moonStarPowerCondition");
        int oc = s.cfg("moonOnlineCondition"), tc = s.cfg("moonTimeCondition");
        int videos = s.videosOf(u.userId, u).size(), praise = s.praiseReceived(u.userId), power = (int) u.starPower;
        int online = 0;
        long minutes = 0;
        for (Model.Live l : s.lives.values()) {
            if (!l.userId.equals(u.userId)) continue;
            online = Math.max(online, l.historyWatch);
            minutes += ("1".equals(l.state) ? System.currentTimeMillis() - l.startTime : 0) / 60_000L;
        }
        int hours = u.liveHours + (int) (minutes / 60);
        boolean all = videos >= vc && praise >= pc && power >= sc && online >= oc && hours >= tc;
        return obj("videoCondition", vc, "praiseCondition", pc, "starPowerCondition", sc, "onlineCondition", oc,
                "timeCondition", tc, "video", videos >= vc, "praise", praise >= pc, "starPower", power >= sc,
                "online", online >= oc, "time", hours >= tc, "userVideoNum", videos, "userPraiseNum", praise,
                "userStarPowerNum", power, "userOnlineNum", String.valueOf(online), "userTime", String.valueOf(hours),
                "state", u.moonApplyState, "canApply", all && u.moonApplyState < 0 && s.ownMoon(u.userId) == null);
    }

    private Object moonApply(Req r) {
        User u = r.me();
        if (u.moonApplyState == 0) throw ApiError.bad("已提交申请，请等待审核");
        if (!(Boolean) moonCondition(u).get("canApply")) throw ApiError.bad("暂不满足申请条件");
        u.moonApplyState = 0;
        s.applications.add(entry("kind", "moon", "userId", u.userId));
        r.msg = "申请已提交";
        return obj();
    }

    // ---- messages and reminders ---------------------------------------------------------------------------

    /** opType "2": one message (marked read); otherwise the list. */
    private Object sysMsg(Req r) {
        User u = r.me();
        if ("2".equals(r.t("opType"))) {
            for (SysMsg m : s.sysMsgs) {
                if (m.msgId.equals(r.t("opId"))) {
                    u.readMsgs.add(m.msgId);
                    return obj("result", obj("title", m.title, "content", m.content, "time", m.time));
                }
            }
            throw ApiError.bad("消息不存在");
        }
        List<Object> l = new ArrayList<>();
        for (SysMsg m : s.sysMsgs) {
            l.add(obj("msgId", m.msgId, "title", m.title, "creTime", m.time, "readIt", u.readMsgs.contains(m.msgId) ? "1" : "0"));
        }
        return obj("result", r.pageOf(l));
    }

    /**
     * opType "0" with no opId and no isOpen: the list (followed performers, each with its switch). Otherwise opId
     * names a performer whose switch isOpen sets ("0"/"1") or, when empty, flips (the app sends opType "2");
     * without opId the master switch, likewise (opType "1").
     */
    private Object liveNotify(Req r) {
        User u = r.me();
        String opId = r.t("opId"), open = r.t("isOpen");
        if ("0".equals(r.t("opType")) && opId.isEmpty() && open.isEmpty()) {
            List<Object> l = new ArrayList<>();
            for (String id : u.following) {
                User f = s.users.get(id);
                if (f == null || !"1".equals(f.actor)) continue;
                l.add(obj("notifyId", f.userId, "name", f.name, "sign", f.sign, "avatar", r.url(f.avatar),
                        "open", u.notifyOff.contains(f.userId) ? "0" : "1"));
            }
            return obj("receiveNotify", u.receiveNotify, "notify", r.pageOf(l));
        }
        if (!opId.isEmpty()) {
            s.userOrFail(opId);
            boolean on = "1".equals(open) || (!"0".equals(open) && u.notifyOff.contains(opId));
            if (on) u.notifyOff.remove(opId); else u.notifyOff.add(opId);
            r.msg = on ? "已开启提醒" : "已关闭提醒";
        } else {
            u.receiveNotify = "1".equals(open) || (!"0".equals(open) && !u.receiveNotify);
            r.msg = u.receiveNotify ? "已开启开播提醒" : "已关闭开播提醒";
        }
        return obj();
    }
}
