// Part of the backend stand-in (stubs/server): stars (pool drops, gifts between users, records, ranking, tasks),
// moons (shares given between users, records, leaderboard), ticket recharge orders, MO earnings and withdrawals.
package backend;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Model.Drop;
import backend.Model.Entry;
import backend.Model.Gift;
import backend.Model.Moon;
import backend.Model.MoonRecord;
import backend.Model.StarRecord;
import backend.Model.Task;
import backend.Model.User;

import static backend.Store.obj;

class Wallet {
    private final Store s;

    Wallet(Store s) {
        this.s = s;
    }

    void register(Map<String, Handler> m) {
        m.put("/api/user/v1/starPower", r -> obj("count", myDrops(r.me()).size(), "amount", Store.num(r.me().star)));
        m.put("/api/user/v1/starPool", this::starPool);
        m.put("/api/user/v1/receiveStar", this::receiveStar);
        m.put("/api/user/v1/starPoolMore", this::starPoolMore);
        m.put("/api/user/v1/starPowerTask", this::starPowerTask);
        m.put("/api/user/v1/sendStarData", r -> {
            User o = s.userOrFail(r.t("otherId"));
            return obj("userInfo", info(o, r), "starInfo", obj("amount", r.me().star));
        });
        m.put("/api/user/v1/sendStar", this::sendStar);
        m.put("/api/user/v1/myStarPool", this::myStarPool);
        m.put("/api/user/v1/moonRecordAndTop", this::moonRecords);
        m.put("/api/user/v1/sendMoonData", r -> {
            User o = s.userOrFail(r.t("otherId"));
            Moon moon = moon(r);
            return obj("userInfo", info(o, r), "myMoon", obj("id", moon.id, "moonName", moon.moonName,
                    "amount", Store.held(moon, r.me().userId)));
        });
        m.put("/api/user/v1/sendMoon", this::sendMoon);
        m.put("/api/user/v1/superMoon", this::superMoon);
        m.put("/common/dxScale", r -> obj("scale", s.cfg("scale")));
        m.put("/api/user/v1/userMoney", r -> obj("money", r.me().xpBalance, "scale", s.cfg("scale")));
        m.put("/api/pay/v1/aliPay", this::aliPay);
        m.put("/api/user/v1/userPayRecord", this::payRecord);
        m.put("/api/actor/v1/mzEarnings", this::earnings);
        m.put("/api/actor/v1/canWithdrawalMoney", r -> obj("mzMoney", r.me().mzMoney, "limitMoney", s.cfg("limitMoney")));
        m.put("/api/actor/v1/withdrawal", this::withdrawal);
        m.put("/api/actor/v1/withdrawalRecord", this::withdrawalRecord);
    }

    private Map<String, Object> info(User o, Req r) {
        return obj("userId", o.userId, "avatar", r.url(o.avatar), "name", o.name, "sign", o.sign);
    }

    /** A whole number of stars or moon shares, more than 0. */
    private int count(Req r) {
        int n = r.i("count", 0);
        if (n <= 0) throw ApiError.bad("请输入正确的数量");
        return n;
    }

    // ---- stars -------------------------------------------------------------------------------------------

    private List<Drop> myDrops(User u) {
        List<Drop> l = new ArrayList<>();
        for (Drop d : s.drops.values()) if (d.userId.equals(u.userId)) l.add(d);
        return l;
    }

    private List<StarRecord> records(User u) {
        List<StarRecord> l = new ArrayList<>();
        for (StarRecord rec : s.starRecords) if (rec.userId.equals(u.userId)) l.add(rec);
        return l;
    }

    private static String signed(double d) {
        return (d >= 0 ? "+" : "") + String.format("%.2f", d);
    }

    private List<User> byStar() {
        List<User> l = new ArrayList<>(s.users.values());
        l.sort(Comparator.comparingDouble((User u) -> u.star).reversed());
        return l;
    }

    private Object starPool(Req r) {
        User u = r.me();
        List<Object> recs = new ArrayList<>(), top = new ArrayList<>(), pre = new ArrayList<>();
        for (StarRecord rec : records(u)) {
            if (Store.fmt(rec.time, "yyyy-MM-dd").equals(Store.today())) {
                recs.add(obj("name", rec.name, "record", signed(rec.amount), "recTime", Store.fmt(rec.time, "HH:mm"), "type", rec.type));
            }
        }
        for (User o : Req.pageOf(byStar(), 1, 3)) top.add(obj("avatar", r.url(o.avatar), "name", o.name, "star", Store.num(o.star)));
        for (Drop d : myDrops(u)) pre.add(obj("id", d.id, "amount", d.amount));
        return obj("starPower", Store.num(u.starPower), "star", u.star, "receiveRecord", recs, "topThree", top, "preReceive", pre);
    }

    private Object receiveStar(Req r) {
        User u = r.me();
        Drop d = s.drops.get(r.t("opId"));
        if (d == null || !d.userId.equals(u.userId)) throw ApiError.bad("星星已被领取");
        s.drops.remove(d.id);
        s.star(u, d.amount, "领取星星");
        return obj();
    }

    /** opType "0" and "1": the caller's star records; "2": the star ranking with the caller's place. */
    private Object starPoolMore(Req r) {
        User u = r.me();
        List<Object> out = new ArrayList<>();
        if ("2".equals(r.t("opType"))) {
            List<User> all = byStar();
            for (User o : Req.pageOf(all, 1, 50)) {
                out.add(obj("userId", o.userId, "name", o.name, "avatar", r.url(o.avatar), "star", Store.num(o.star),
                        "ranking", String.valueOf(all.indexOf(o) + 1)));
            }
            return obj("result", out, "myRanking", String.valueOf(all.indexOf(u) + 1), "myStar", u.star);
        }
        for (StarRecord rec : records(u)) {
            out.add(obj("name", rec.name, "recTime", Store.fmt(rec.time, "yyyy-MM-dd HH:mm"), "record", signed(rec.amount),
                    "type", rec.type));
        }
        return obj("result", out);
    }

    private Object starPowerTask(Req r) {
        User u = r.me();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("baseStarPower", s.cfgs("baseStarPower"));
        for (Map.Entry<String, Task> e : s.tasks.entrySet()) {
            Task t = e.getValue();
            int limit = Store.parse(t.limit), n = s.taskCount(u, e.getKey());
            out.put(e.getKey(), obj("taskName", t.taskName, "opTime", t.opTime, "amount", t.amount, "limit", t.limit,
                    "userCurrentNum", Math.min(n, limit), "finished", n >= limit));
        }
        return out;
    }

    private Object sendStar(Req r) {
        User u = r.me();
        User o = s.userOrFail(r.t("otherId"));
        if (o == u) throw ApiError.bad("不能赠送给自己");
        int n = count(r);
        if (u.star < n) throw ApiError.bad("星星余额不足");
        s.star(u, -n, "赠送给" + o.name);
        s.star(o, n, "收到" + u.name + "的赠送");
        s.task(u, "giveGiftData");
        r.msg = "赠送成功";
        return obj();
    }

    // ---- moons -------------------------------------------------------------------------------------------

    private Moon moon(Req r) {
        Moon m = s.moons.get(r.t("opId"));
        if (m == null) throw ApiError.bad("月球不存在");
        return m;
    }

    private Object myStarPool(Req r) {
        User u = r.me();
        Moon own = s.ownMoon(u.userId);
        List<Object> balances = new ArrayList<>();
        for (Moon m : s.moons.values()) {
            if (m != own && Store.held(m, u.userId) > 0) {
                balances.add(obj("id", m.id, "moonName", m.moonName, "amount", Store.held(m, u.userId)));
            }
        }
        Map<String, Object> mine = own == null ? obj("id", "", "moonName", "", "amount", 0)
                : obj("id", own.id, "moonName", own.moonName, "amount", Store.held(own, u.userId));
        return obj("myStar", u.star, "myMoon", mine, "moonBalances", r.pageOf(balances));
    }

    private void moonRecord(User u, User other, Moon m, double amount) {
        MoonRecord rec = new MoonRecord();
        rec.userId = u.userId;
        rec.otherId = other.userId;
        rec.moonId = m.id;
        rec.amount = amount;
        rec.type = amount >= 0 ? "0" : "1";
        rec.time = System.currentTimeMillis();
        s.moonRecords.add(0, rec);
    }

    private Object sendMoon(Req r) {
        User u = r.me();
        User o = s.userOrFail(r.t("otherId"));
        if (o == u) throw ApiError.bad("不能赠送给自己");
        Moon m = moon(r);
        int n = count(r);
        if (Store.held(m, u.userId) < n) throw ApiError.bad("月球份额不足");
        m.holdings.put(u.userId, Store.round(Store.held(m, u.userId) - n));
        m.holdings.put(o.userId, Store.round(Store.held(m, o.userId) + n));
        moonRecord(u, o, m, -n);
        moonRecord(o, u, m, n);
        s.task(u, "giveGiftData");
        r.msg = "赠送成功";
        return obj();
    }

    /** opType "0": the caller's moon records (type "0" received, "1" given); otherwise the top moon holders. */
    private Object moonRecords(Req r) {
        User u = r.me();
        List<Object> out = new ArrayList<>();
        if ("0".equals(r.t("opType"))) {
            List<MoonRecord> mine = new ArrayList<>();
            for (MoonRecord rec : s.moonRecords) if (rec.userId.equals(u.userId)) mine.add(rec);
            for (MoonRecord rec : r.pageOf(mine)) {
                User o = s.users.get(rec.otherId);
                out.add(obj("avatar", r.url(o.avatar), "name", o.name, "moonName", s.moons.get(rec.moonId).moonName,
                        "type", rec.type, "amount", Store.num(rec.amount), "finishTime", Store.time(rec.time)));
            }
        } else {
            for (User o : r.pageOf(byMoon())) {
                out.add(obj("avatar", r.url(o.avatar), "name", o.name, "moonName", "", "type", "0",
                        "amount", Store.num(s.moonTotal(o.userId)), "finishTime", ""));
            }
        }
        return obj("result", out);
    }

    private List<User> byMoon() {
        List<User> l = new ArrayList<>();
        for (User u : s.users.values()) if (s.moonTotal(u.userId) > 0) l.add(u);
        l.sort(Comparator.comparingDouble((User u) -> s.moonTotal(u.userId)).reversed());
        return l;
    }

    /** opType "0": ranked by moon shares held; "1": ranked by stars. */
    private Object superMoon(Req r) {
        User u = r.me();
        boolean moons = !"1".equals(r.t("opType"));
        List<User> all = moons ? byMoon() : byStar();
        List<Object> list = new ArrayList<>();
        int i = 0;
        for (User o : Req.pageOf(all, 1, 50)) {
            list.add(obj("userId", o.userId, "userName", o.name, "avatar", r.url(o.avatar),
                    "eachOtherAttention", s.rel(u, o.userId), "total", Store.num(moons ? s.moonTotal(o.userId) : o.star),
                    "ROWNO", String.valueOf(++i)));
        }
        int at = all.indexOf(u);
        return obj("isTop", at >= 0 && at < 50 ? "1" : "0", "location", String.valueOf(at + 1), "isMoZhu", u.actor,
                "haveMoon", s.ownMoon(u.userId) != null ? "1" : "0", "list", list);
    }

    // ---- recharge ----------------------------------------------------------------------------------------

    /** Creates an unpaid order for count tickets and returns its Alipay order string; nothing is credited here. */
    private Object aliPay(Req r) {
        User u = r.me();
        int count = count(r);
        double yuan = Store.round((double) count / s.cfg("scale"));
        String orderNo = Store.fmt(System.currentTimeMillis(), "yyyyMMddHHmmss") + s.id("");
        Entry e = new Entry();
        e.put("orderNo", orderNo);
        e.put("userId", u.userId);
        e.put("count", count);
        e.put("amount", yuan);
        e.put("state", "0");
        e.put("creTime", Store.time(System.currentTimeMillis()));
        s.orders.add(0, e);
        String biz = "{\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\"" + String.format("%.2f", yuan)
                + "\",\"subject\":\"戏票充值\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String content = "app_id=" + s.cfgs("alipayAppId") + "&biz_content=" + enc(biz) + "&charset=utf-8"
                + "&method=alipay.trade.app.pay&notify_url=" + enc("http://" + r.host + "/pay/notify")
                + "&sign_type=RSA2&timestamp=" + enc(Store.time(System.currentTimeMillis())) + "&version=1.0";
        // In this stub, the sign value is an unkeyed SHA-256 digest of the content string,
        // Base64-encoded and URL-encoded, and no private key is used. Alipay's RSA2 sign type,
        // which the content string declares, instead expects an SHA256withRSA signature made with
        // the app's private key.
        return obj("orderNo", orderNo, "sign", content + "&sign=" + enc(digest(content)));
    }

    private static String enc(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String digest(String v) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(v.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object payRecord(Req r) {
        User u = r.me();
        double paid = 0;
        List<Entry> mine = new ArrayList<>();
        for (Entry e : s.orders) {
            if (!u.userId.equals(e.get("userId"))) continue;
            mine.add(e);
            if ("1".equals(e.get("state"))) paid += (Double) e.get("amount");
        }
        return obj("money", Store.num(paid), "records", r.pageOf(mine));
    }

    // ---- MO earnings and withdrawal --------------------------------------------------------------------

    /** Gifts received in the period of opType ("0" today, "1" 7 days, "2" 30 days, "3" 90 days), per gift. */
    private Object earnings(Req r) {
        User u = r.me();
        int days = new int[]{1, 7, 30, 90}[Math.max(0, Math.min(3, r.i("opType", 0)))];
        Map<String, Gift> per = new LinkedHashMap<>();
        int count = 0;
        double total = 0;
        for (Gift g : s.gifts) {
            if (!g.userId.equals(u.userId) || g.daysAgo >= days) continue;
            Gift sum = per.get(g.name);
            if (sum == null) {
                sum = new Gift();
                sum.name = g.name;
                sum.image = g.image;
                per.put(g.name, sum);
            }
            sum.count += g.count;
            sum.money += g.money;
            count += g.count;
            total += g.money;
        }
        List<Object> list = new ArrayList<>();
        for (Gift g : r.pageOf(new ArrayList<>(per.values()))) {
            list.add(obj("image", r.url(g.image), "name", g.name, "count", String.valueOf(g.count), "money", money(g.money)));
        }
        return obj("giftCount", String.valueOf(count), "giftTotalMoney", money(total), "userMoney", money(u.mzMoney), "gifts", list);
    }

    private static String money(double d) {
        return String.format("%.2f", d);
    }

    /** opType "0" WeChat, "1" Alipay (account and name required); money in yuan, to the fen. */
    private Object withdrawal(Req r) {
        User u = r.me();
        if (!"1".equals(u.actor)) throw ApiError.bad("您还不是Mo主");
        double money = Store.round(Store.parseD(r.t("money")));
        String op = r.t("opType");
        if (money <= 0) throw ApiError.bad("请输入提现金额");
        if (money > u.mzMoney) throw ApiError.bad("可提现金额不足");
        if (money > s.cfg("limitMoney")) throw ApiError.bad("单笔提现不能超过" + s.cfg("limitMoney") + "元");
        if ("1".equals(op) && (r.t("account").isEmpty() || r.t("name").isEmpty())) throw ApiError.bad("请输入支付宝账号和姓名");
        u.mzMoney = Store.round(u.mzMoney - money);
        Entry e = new Entry();
        e.put("userId", u.userId);
        e.put("type", "1".equals(op) ? "1" : "0");
        e.put("creDt", Store.time(System.currentTimeMillis()));
        e.put("money", money(money));
        e.put("account", "1".equals(op) ? r.t("account") : "微信");
        e.put("name", r.t("name"));
        e.put("state", "0");
        s.withdrawals.add(0, e);
        r.msg = "提现申请已提交";
        return obj();
    }

    private Object withdrawalRecord(Req r) {
        User u = r.me();
        List<Object> mine = new ArrayList<>();
        for (Entry e : s.withdrawals) {
            if (u.userId.equals(e.get("userId"))) {
                mine.add(obj("type", e.get("type"), "creDt", e.get("creDt"), "money", e.get("money"),
                        "account", e.get("account"), "state", e.get("state")));
            }
        }
        return obj("records", r.pageOf(mine));
    }
}
