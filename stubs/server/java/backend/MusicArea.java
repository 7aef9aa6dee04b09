// Part of the backend stand-in (stubs/server): background music for recording: lists, categories, search and
// favourites.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import backend.Model.Category;
import backend.Model.Music;
import backend.Model.User;

import static backend.Store.obj;

class MusicArea {
    private final Store s;

    MusicArea(Store s) {
        this.s = s;
    }

    void register(Map<String, Handler> m) {
        m.put("/api/music/v1/musicIndex", this::musicIndex);
        m.put("/api/music/v1/musicCollection", this::collect);
    }

    /** opType "0" all (hot first; typeId = category, name = keyword), "1" the caller's favourites. */
    private Object musicIndex(Req r) {
        User u = r.me();
        boolean favourites = "1".equals(r.t("opType"));
        String type = r.t("typeId"), kw = r.s("name").trim();
        List<Music> all = new ArrayList<>();
        for (Music mu : s.musics.values()) {
            if (favourites && !mu.favouredBy.contains(u.userId)) continue;
            if ((type.isEmpty() || type.equals(mu.typeId)) && Store.has(mu.musicName, kw)) all.add(mu);
        }
        all.sort(Comparator.comparingInt((Music mu) -> mu.hot).reversed());
        List<Object> musics = new ArrayList<>(), cats = new ArrayList<>();
        for (Music mu : r.pageOf(all)) {
            musics.add(obj("musicId", mu.musicId, "musicName", mu.musicName, "cover", r.url(mu.cover),
                    "playUrl", r.url(mu.playUrl), "duration", mu.duration, "collection", mu.favouredBy.contains(u.userId) ? 1 : 0));
        }
        for (Category c : s.musicCategories) cats.add(obj("id", c.id, "name", c.name, "cover", r.url(c.cover)));
        return obj("musics", musics, "categories", cats);
    }

    private Object collect(Req r) {
        User u = r.me();
        Music mu = s.musics.get(r.t("musicId"));
        if (mu == null) throw ApiError.bad("音乐不存在");
        if (mu.favouredBy.remove(u.userId)) {
            r.msg = "已取消收藏";
        } else {
            mu.favouredBy.add(u.userId);
            r.msg = "收藏成功";
        }
        return obj();
    }
}
