// Part of the backend stand-in (stubs/server): short videos, likes, comments, reports and privacy, the follow
// graph, other users' pages, own and liked videos, and search.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import backend.Model.Comment;
import backend.Model.Entry;
import backend.Model.Live;
import backend.Model.Music;
import backend.Model.User;
import backend.Model.Video;

import static backend.Store.obj;

class Social {
    private final Store s;

    Social(Store s) {
        this.s = s;
    }

    void register(Map<String, Handler> m) {
        m.put("/video/v1/videoIndex", this::videoIndex);
        m.put("/video/v1/videoDetail", this::videoDetail);
        m.put("/api/video/v1/videoPraise", this::videoPraise);
        m.put("/video/v1/videoCommentList", this::commentList);
        m.put("/api/video/v1/videoComment", r -> comment(r, null));
        m.put("/api/video/v1/replyComment", r -> comment(r, r.t("commentId")));
        m.put("/api/video/v1/commentPraise", this::commentPraise);
        m.put("/api/video/v1/videoComplain", this::complain);
        m.put("/api/video/v1/chVideoPermission", this::permission);
        m.put("/api/video/v1/publishVideo", this::publish);
        m.put("/api/user/v1/attentionList", this::attentionList);
        m.put("/api/user/v1/attentionAndCancel", this::follow);
        m.put("/user/v1/otherIndexInfo", this::otherIndexInfo);
        m.put("/api/user/v1/userFans", this::fans);
        m.put("/api/user/v1/userAttentionList", this::following);
        m.put("/api/user/v1/userVideo", this::userVideo);
        m.put("/common/v1/search", this::search);
    }

    private Video video(Req r, User viewer) {
        Video v = s.videos.get(r.t("videoId"));
        if (!s.visible(v, viewer)) throw ApiError.bad("视频不存在或已删除");
        return v;
    }

    /** A video as the feeds show it (ShortVideoRecommendBean.Video / AttentionDetailsBean). */
    private Map<String, Object> videoJson(Video v, User viewer, Req r) {
        User a = s.users.get(v.userId);
        Music mu = s.musics.get(v.musicId);
        return obj("videoId", v.videoId, "userId", v.userId, "userName", a.name, "avatar", r.url(a.avatar),
                "cover", r.url(v.cover), "playUrl", r.url(v.playUrl),
                "musicCover", r.url(mu != null ? mu.cover : a.avatar), "musicName", mu != null ? mu.musicName : "原声 - " + a.name,
                "videoName", v.videoName, "likeCount", v.likedBy.size(), "commentCount", String.valueOf(s.commentCount(v.videoId)),
                "praised", viewer != null && v.likedBy.contains(viewer.userId) ? "1" : "0",
                "eachOtherAttention", s.rel(viewer, v.userId));
    }

    /** A recording sent as part "file" (and "musicId" where music was picked) becomes the caller's newest video. */
    private Object publish(Req r) {
        User u = r.me();
        byte[] file = r.files.get("file");
        if (file == null) throw ApiError.bad("请选择视频");
        Video v = s.newVideo(u.userId, "upload/", System.currentTimeMillis());
        Music mu = s.musics.get(r.t("musicId"));
        if (mu != null) {
            v.musicId = mu.musicId;
            v.videoName = mu.musicName;
        }
        s.uploads.put(v.playUrl, file);
        s.task(u, "publishVideoData");
        return obj("videoId", v.videoId);
    }

    private Object videoIndex(Req r) {
        User viewer = r.viewer();
        List<Video> all = new ArrayList<>();
        for (Video v : s.videos.values()) {
            if (!v.deleted && "0".equals(v.personal) && (viewer == null || !viewer.reported.contains(v.videoId))) all.add(v);
        }
        all.sort(Comparator.comparingLong((Video v) -> v.time).reversed());
        List<Object> out = new ArrayList<>();
        for (Video v : Req.pageOf(all, r.page(), 10)) out.add(videoJson(v, viewer, r));
        return obj("videos", out);
    }

    private Object videoDetail(Req r) {
        User viewer = r.viewer();
        List<Object> out = new ArrayList<>();
        for (String id : r.s("videoIds").split(";")) {
            Video v = s.videos.get(id.trim());
            if (s.visible(v, viewer)) out.add(videoJson(v, viewer, r));
        }
        if (viewer != null && !out.isEmpty()) s.task(viewer, "watchVideoData");
        return out;
    }

    private Object videoPraise(Req r) {
        User u = r.me();
        Video v = video(r, u);
        if (v.likedBy.remove(u.userId)) {
            r.msg = "已取消点赞";
        } else {
            v.likedBy.add(u.userId);
            s.task(u, "praiseData");
            r.msg = "点赞成功";
        }
        return obj();
    }

    // ---- comments --------------------------------------------------------------------------------------

    private Object commentList(Req r) {
        User viewer = r.viewer();
        Video v = video(r, viewer);
        List<Comment> all = new ArrayList<>();
        for (Comment c : s.comments.values()) if (c.videoId.equals(v.videoId)) all.add(0, c);
        List<Object> out = new ArrayList<>();
        for (Comment c : r.pageOf(all)) {
            User a = s.users.get(c.userId);
            Comment parent = s.comments.get(c.parentId);
            User pa = parent == null ? null : s.users.get(parent.userId);
            out.add(obj("commentId", c.commentId, "userId", c.userId, "userName", a.name, "avatar", r.url(a.avatar),
                    "content", c.content, "publishTime", Store.fmt(c.time, "MM-dd HH:mm"), "praise", c.praisedBy.size(),
                    "userPraise", viewer != null && c.praisedBy.contains(viewer.userId) ? "1" : "0",
                    "originalUserName", pa == null ? "" : pa.name, "originalContent", parent == null ? "" : parent.content));
        }
        return obj("commentCount", String.valueOf(all.size()), "comments", out);
    }

    private Object comment(Req r, String parentId) {
        User u = r.me();
        Video v = video(r, u);
        String content = r.s("content").trim();
        if (content.isEmpty()) throw ApiError.bad("评论内容不能为空");
        if (content.length() > 200) throw ApiError.bad("评论最多200字");
        if (parentId != null && !s.comments.containsKey(parentId)) throw ApiError.bad("该评论已不存在");
        Comment c = new Comment();
        c.commentId = s.id("");
        c.videoId = v.videoId;
        c.userId = u.userId;
        c.content = content;
        c.parentId = parentId == null ? "" : parentId;
        c.time = System.currentTimeMillis();
        s.comments.put(c.commentId, c);
        s.task(u, "commentData");
        r.msg = parentId == null ? "评论成功" : "回复成功";
        return obj();
    }

    private Object commentPraise(Req r) {
        User u = r.me();
        Comment c = s.comments.get(r.t("commentId"));
        if (c == null) throw ApiError.bad("该评论已不存在");
        if (!c.praisedBy.remove(u.userId)) c.praisedBy.add(u.userId);
        return obj();
    }

    // ---- reports and privacy ---------------------------------------------------------------------------

    private Object complain(Req r) {
        User u = r.me();
        Video v = video(r, u);
        String reason = r.t("reasonId");
        if (reason.isEmpty()) throw ApiError.bad("请选择举报原因");
        Entry e = new Entry();
        e.put("userId", u.userId);
        e.put("videoId", v.videoId);
        e.put("reasonId", reason);
        e.put("time", Store.time(System.currentTimeMillis()));
        s.reports.add(e);
        u.reported.add(v.videoId);
        r.msg = "举报成功，我们会尽快处理";
        return obj();
    }

    /** opType "0" public, "1" private, "2" delete; own videos only. */
    private Object permission(Req r) {
        User u = r.me();
        Video v = video(r, u);
        if (!v.userId.equals(u.userId)) throw ApiError.bad("只能操作自己的作品");
        String op = r.t("opType");
        if ("2".equals(op)) {
            v.deleted = true;
            r.msg = "删除成功";
        } else if ("0".equals(op) || "1".equals(op)) {
            v.personal = op;
            r.msg = "0".equals(op) ? "已设为公开" : "已设为私密";
        } else {
            throw ApiError.bad("操作类型错误");
        }
        return obj();
    }

    // ---- follow graph ------------------------------------------------------------------------------------

    private Object follow(Req r) {
        User u = r.me();
        User o = s.userOrFail(r.t("attentionId"));
        if (o == u) throw ApiError.bad("不能关注自己");
        if ("1".equals(r.t("opType"))) {
            u.following.remove(o.userId);
            r.msg = "已取消关注";
        } else {
            u.following.add(o.userId);
            r.msg = "关注成功";
        }
        return obj();
    }

    private Map<String, Object> person(User o, User viewer, Req r) {
        return obj("uid", o.userId, "name", o.name, "sign", o.sign, "avatar", r.url(o.avatar),
                "eachOtherAttention", s.rel(viewer, o.userId));
    }

    private User other(Req r) {
        String id = r.t("otherId");
        return id.isEmpty() ? r.me() : s.userOrFail(id);
    }

    private Object fans(Req r) {
        User me = r.me(), owner = other(r);
        List<Object> out = new ArrayList<>();
        for (User f : r.pageOf(s.fans(owner.userId))) out.add(person(f, me, r));
        return obj("fansList", out);
    }

    private Object following(Req r) {
        User me = r.me(), owner = other(r);
        String kw = r.t("name");
        List<User> all = new ArrayList<>();
        for (String id : owner.following) {
            User f = s.users.get(id);
            if (f != null && Store.has(f.name, kw)) all.add(f);
        }
        List<Object> out = new ArrayList<>();
        for (User f : r.pageOf(all)) out.add(person(f, me, r));
        return obj("userAttentions", out);
    }

    /** Home "关注" tab: followed users, and their lives on air and videos. */
    private Object attentionList(Req r) {
        User u = r.me();
        List<Object> top = new ArrayList<>();
        List<Map<String, Object>> items = new ArrayList<>();
        List<Video> vids = new ArrayList<>();
        for (String id : u.following) {
            User f = s.users.get(id);
            if (f == null) continue;
            top.add(obj("uid", f.userId, "avatar", r.url(f.avatar), "name", f.name));
            for (Live l : s.lives.values()) {
                if (l.userId.equals(id) && "1".equals(l.state)) {
                    items.add(obj("id", l.liveId, "uid", f.userId, "avatar", r.url(f.avatar), "cover", r.url(l.liveCover),
                            "userName", f.name, "videoName", l.liveName, "publishTime", Store.fmt(l.startTime, "MM-dd HH:mm"),
                            "rId", l.recordId, "liveId", l.liveId, "watchCount", String.valueOf(l.personNum),
                            "likeCount", "0", "commentCount", "0", "shareCount", "0"));
                }
            }
            vids.addAll(s.videosOf(id, u));
        }
        vids.sort(Comparator.comparingLong((Video v) -> v.time).reversed());
        for (Video v : vids) {
            User f = s.users.get(v.userId);
            items.add(obj("id", v.videoId, "uid", f.userId, "avatar", r.url(f.avatar), "cover", r.url(v.cover),
                    "userName", f.name, "videoName", v.videoName, "publishTime", Store.fmt(v.time, "MM-dd HH:mm"),
                    "rId", "0", "liveId", "0", "watchCount", String.valueOf(v.watchCount),
                    "likeCount", String.valueOf(v.likedBy.size()), "commentCount", String.valueOf(s.commentCount(v.videoId)),
                    "shareCount", String.valueOf(v.shareCount)));
        }
        return obj("top", top, "list", r.pageOf(items));
    }

    // ---- user pages ----------------------------------------------------------------------------------------

    private Object otherIndexInfo(Req r) {
        User o = s.userOrFail(r.t("showId"));
        User viewer = r.viewer();
        boolean onAir = false;
        for (Live l : s.lives.values()) onAir |= l.userId.equals(o.userId) && "1".equals(l.state);
        Map<String, Object> index = obj("id", o.userId, "name", o.name, "avatar", r.url(o.avatar),
                "levelImage", r.url(o.levelImage), "moonImage", r.url(o.moonImage),
                // The page shows its moon badge when haveMoon is "0".
                "haveMoon", s.ownMoon(o.userId) != null ? "0" : "1", "actor", o.actor, "dxNum", o.dxNum,
                "liveState", onAir ? "1" : "0", "eachOtherAttention", s.rel(viewer, o.userId), "sign", o.sign,
                "age", Accounts.age(o.birthday), "address", o.address.replace(":", " "),
                "constellation", Accounts.constellation(o.birthday), "showLiveDesc", o.showLiveDesc, "liveDesc", o.liveDesc,
                "praiseNum", String.valueOf(s.praiseReceived(o.userId)), "likePersonNum", String.valueOf(o.following.size()),
                "fansNum", String.valueOf(s.fans(o.userId).size()));
        List<Video> all = s.videosOf(o.userId, viewer);
        List<Object> list = new ArrayList<>();
        for (Video v : r.pageOf(all)) {
            list.add(obj("id", v.videoId, "cover", r.url(v.cover), "likeCount", String.valueOf(v.likedBy.size())));
        }
        String nation = s.nationName(o.nationId);
        Map<String, Object> detail = obj("name", o.realName.isEmpty() ? o.name : o.realName, "enName", o.enName,
                "gender", "2".equals(o.gender) ? 2 : "1".equals(o.gender) ? 1 : 0, "birthday", o.birthday,
                "notionName", nation, "constellation", Accounts.constellation(o.birthday), "bloodType", bloodName(o.bloodType),
                "height", o.height, "weight", o.weight, "address", o.address.replace(":", " "), "avatar", r.url(o.avatar),
                "userSign", o.description.isEmpty() ? o.sign : o.description);
        return obj("indexInfo", index, "videos", obj("myCount", String.valueOf(all.size()), "videoList", list),
                "detailInfo", detail);
    }

    /** The record card shows the blood type by name; the profile keeps its code (0 其他, 1 A, 2 B, 3 O, 4 AB, as the pickers store them). */
    private static String bloodName(String code) {
        switch (code) {
            case "0": return "其他";
            case "1": return "A";
            case "2": return "B";
            case "3": return "O";
            case "4": return "AB";
            default: return code;
        }
    }

    /** opType "0" the user's works, "1" the videos the user liked. */
    private Object userVideo(Req r) {
        User me = r.me(), owner = other(r);
        List<Video> works = s.videosOf(owner.userId, me);
        List<Video> liked = new ArrayList<>();
        for (Video v : s.videos.values()) if (v.likedBy.contains(owner.userId) && s.visible(v, me)) liked.add(0, v);
        List<Object> list = new ArrayList<>();
        for (Video v : r.pageOf("1".equals(r.t("opType")) ? liked : works)) {
            list.add(obj("id", v.videoId, "cover", r.url(v.cover), "likeCount", String.valueOf(v.likedBy.size()),
                    "personal", v.personal));
        }
        return obj("myCount", String.valueOf(works.size()), "likeCount", String.valueOf(liked.size()), "videoList", list);
    }

    // ---- search ------------------------------------------------------------------------------------------

    /** opType "0" users, "2" videos, "3" lives, "4" all three. */
    private Object search(Req r) {
        User viewer = r.viewer();
        String kw = r.s("name").trim(), op = r.t("opType");
        List<Object> users = new ArrayList<>(), videos = new ArrayList<>(), lives = new ArrayList<>();
        List<User> us = new ArrayList<>();
        for (User u : s.users.values()) {
            if (u != viewer && (Store.has(u.name, kw) || Store.has(u.dxNum, kw))) us.add(u);
        }
        for (User u : r.pageOf(us)) {
            users.add(obj("id", u.userId, "uid", u.userId, "name", u.name, "sign", u.sign, "avatar", r.url(u.avatar),
                    "eachOtherAttention", s.rel(viewer, u.userId)));
        }
        List<Video> vs = new ArrayList<>();
        for (Video v : s.videos.values()) {
            if (!v.deleted && "0".equals(v.personal) && (Store.has(v.videoName, kw) || Store.has(s.users.get(v.userId).name, kw))) vs.add(0, v);
        }
        for (Video v : r.pageOf(vs)) {
            User a = s.users.get(v.userId);
            videos.add(obj("id", v.videoId, "userId", a.userId, "userName", a.name, "avatar", r.url(a.avatar),
                    "cover", r.url(v.cover), "videoName", v.videoName, "praiseCount", String.valueOf(v.likedBy.size())));
        }
        List<Live> ls = new ArrayList<>();
        for (Live l : s.lives.values()) {
            if ("1".equals(l.state) && (Store.has(l.liveName, kw) || Store.has(s.users.get(l.userId).name, kw))) ls.add(l);
        }
        for (Live l : r.pageOf(ls)) {
            User a = s.users.get(l.userId);
            lives.add(obj("id", l.liveId, "liveId", l.liveId, "recordId", l.recordId, "userId", a.userId,
                    "avatar", r.url(a.avatar), "userName", a.name, "name", a.name, "sign", a.sign, "videoName", l.liveName,
                    "liveDesc", l.liveName, "cover", r.url(l.liveCover), "onlineCount", String.valueOf(l.personNum)));
        }
        if ("4".equals(op)) return obj("videos", videos, "users", users, "lives", lives);
        return obj("result", "2".equals(op) ? videos : "3".equals(op) ? lives : users);
    }
}
