// Part of the backend stand-in (stubs/server): one parsed request (form, JSON or multipart fields, uploaded
// files, the Host it was sent to and the user of its login session).
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Req {
    final String path;
    final String host;
    final Map<String, String> params = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileNames = new HashMap<>();
    final Store store;
    /** The user of the request's login session, or null. */
    Model.User user;
    /** The reply's "msg". */
    String msg = "成功";
    /** Response headers to add (login session). */
    final Map<String, String> replyHeaders = new HashMap<>();

    Req(String path, String host, Store store) {
        this.path = path;
        this.host = host;
        this.store = store;
    }

    /** The first of the given fields that was sent, or null. */
    String opt(String... keys) {
        for (String k : keys) {
            if (params.containsKey(k)) return params.get(k);
        }
        return null;
    }

    /** The first of the given fields that was sent, "" when none was. */
    String s(String... keys) {
        String v = opt(keys);
        return v == null ? "" : v;
    }

    /** A trimmed field (flags and ids; the client sends "0 " in one place). */
    String t(String... keys) {
        return s(keys).trim();
    }

    int i(String key, int def) {
        try {
            return Integer.parseInt(t(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    int page() {
        return Math.max(1, i("page", 1));
    }

    int rows() {
        int r = i("rows", 20);
        return r <= 0 ? 20 : r;
    }

    /** Absolute URL of a media reference, on the host the request was sent to. */
    String url(String ref) {
        return store.url(host, ref);
    }

    /** The logged-in caller; refuses the call without a known login session. */
    Model.User me() {
        if (user == null) throw new ApiError(401, "请先登录");
        return user;
    }

    /** The caller: the session's user, else the user named by the userId field (public calls), else null. */
    Model.User viewer() {
        if (user != null) return user;
        return store.users.get(t("userId"));
    }

    /** One page (1-based) of a list. */
    <T> List<T> pageOf(List<T> all) {
        return pageOf(all, page(), rows());
    }

    static <T> List<T> pageOf(List<T> all, int page, int rows) {
        int from = (page - 1) * rows;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }
}
