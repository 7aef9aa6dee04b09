// Part of the backend stand-in (stubs/server): the in-memory records. Seed entries (backend/seed.json) are read
// into the same classes, so their field names are the seed's keys.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Model {
    private Model() {
    }

    public static class User {
        String userId, phone, password;
        /** Six-digit pay password, null while none is set. */
        String payPwd;
        String name = "", avatar = "avatar_default.png", sign = "", gender = "", birthday = "", address = "";
        String realName = "", enName = "", height = "", weight = "", nationId = "", bloodType = "", description = "";
        String dxNum = "", dxNumFinish = "0";
        /** "1" = MO (performer). */
        String actor = "0";
        /** MO application: "" none, "0" under review, "1" passed. */
        String option = "";
        String levelImage = "level1.png", moonImage = "moon_badge.png", liveDesc = "", showLiveDesc = "0";
        double star, xpBalance, starPower, mzMoney;
        List<String> tags = new ArrayList<>();
        Set<String> following = new LinkedHashSet<>();
        String invitedBy = "";
        /** Minors' protection password, null while off. */
        String protectPwd;
        boolean receiveNotify = true;
        Set<String> notifyOff = new LinkedHashSet<>();
        Set<String> readMsgs = new LinkedHashSet<>();
        Set<String> reported = new LinkedHashSet<>();
        /** V upgrade and moon applications: -1 none, 0 under review. */
        int upgradeState = -1, moonApplyState = -1;
        /** Hours streamed before the stand-in started (seeded), counted toward the moon application. */
        int liveHours;
        /** Task progress: "task|yyyy-MM-dd" -> count. */
        Map<String, Integer> tasks = new HashMap<>();
    }

    public static class Video {
        String videoId, userId, videoName = "", cover = "", playUrl = "", musicId = "";
        /** "1" = private. */
        String personal = "0";
        boolean deleted;
        int watchCount, shareCount, daysAgo;
        long time;
        Set<String> likedBy = new LinkedHashSet<>();
    }

    public static class Comment {
        String commentId, videoId, userId, content, parentId = "";
        long time;
        Set<String> praisedBy = new LinkedHashSet<>();
    }

    public static class Live {
        String liveId, recordId, userId, liveName = "", liveCover = "", category = "", groupId;
        /** "1" on air, "0" ended. */
        String state = "1";
        int personNum, historyWatch;
        long startTime;
        Set<String> viewers = new LinkedHashSet<>();
        List<String> muted = new ArrayList<>();
    }

    public static class Category {
        String id, name, cover = "";
    }

    public static class Music {
        String musicId, musicName, cover, playUrl, typeId;
        int duration, hot;
        Set<String> favouredBy = new LinkedHashSet<>();
    }

    public static class Moon {
        String id, moonName, ownerId;
        /** userId -> shares held. */
        Map<String, Double> holdings = new HashMap<>();
    }

    /** A star movement: received drop, given or got (type "1" income, "0" spending). */
    public static class StarRecord {
        String userId, name, type;
        double amount;
        long time;
    }

    public static class MoonRecord {
        String userId, otherId, moonId, type;
        double amount;
        long time;
    }

    public static class Drop {
        String id, userId;
        double amount;
    }

    public static class Gift {
        String userId, name, image;
        int count, daysAgo;
        double money;
    }

    public static class SysMsg {
        String msgId, title, content, time;
    }

    public static class Faq {
        String qId, title, content;
    }

    public static class Reason {
        String id, content;
    }

    public static class HotWord {
        String name, type;
    }

    public static class Task {
        String taskName, opTime, amount, limit;
    }

    /** Anything the app sends to be kept (orders, withdrawals, invitations, feedback, reports, applications). */
    public static class Entry extends HashMap<String, Object> {
    }
}
