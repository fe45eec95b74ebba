// Stand-in server for the app's IPTV backend, used by tests and the start command.
// VodApi: VOD menu and lists (filtered, searched, paged), movie/show/episode/asset details,
// favourites, reactions, resume positions, tokens, and the movie/show/banner/carousel/news feeds.
package com.braradex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import static com.braradex.stubserver.Http.arr;
import static com.braradex.stubserver.Http.fail;
import static com.braradex.stubserver.Http.obj;
import static com.braradex.stubserver.Http.ok;
import static com.braradex.stubserver.State.arrOf;
import static com.braradex.stubserver.State.bool;
import static com.braradex.stubserver.State.dbl;
import static com.braradex.stubserver.State.num;
import static com.braradex.stubserver.State.objOf;
import static com.braradex.stubserver.State.str;

final class VodApi {
    private final State s;
    private final Random random = new Random();

    VodApi(State s) {
        this.s = s;
    }

    void register(Http.Router r) {
        r.user("GET", "apiv3/vod/vod_menu", q -> ok(menu(q, "vod_menu")));
        r.user("GET", "apiv3/assets/assets_menu", q -> ok(menu(q, "assets_menu")));
        r.user("GET", "apiv3/vod/vod_list|apiv3/vod/vod_list/{category_id}", this::vodList);
        r.user("GET", "apiv3/vod/vod_details/{id}", q -> {
            JsonObject m = movie(q, q.intParam("id", -1));
            if (m == null) return Http.notFound("Movie");
            m.addProperty("hits", num(m, "hits", 0) + 1);
            return ok(arr(movieCard(q, m, true)));
        });
        r.user("GET", "apiv3/vod/vod_details/{id}/recommendations|apiv3/vod/vod_details/{id}/similar", q -> {
            JsonObject m = movie(q, q.intParam("id", -1));
            if (m == null) return Http.notFound("Movie");
            return listResponse(q, related(q, m), q.intParam("page", 1), q.intParam("limit", 20));
        });
        r.user("GET", "apiv3/vod/vod_related/{id}", q -> {
            JsonObject m = movie(q, q.intParam("id", -1));
            if (m == null) return Http.notFound("Movie");
            return ok(arr(Http.page(related(q, m), q.intParam("page", 1), q.intParam("limit", 30))));
        });
        r.user("GET", "apiv3/vod/get_random_movie", q -> {
            List<JsonObject> ms = movies(q);
            if (ms.isEmpty()) return Http.notFound("Movie");
            return ok(arr(movieCard(q, ms.get(random.nextInt(ms.size())), true)));
        });
        r.user("PUT", "apiv3/vod/favorite/{id}/{favorite}|apiv2/account/vod_favorite/{id}/{favorite}", q -> favorite(q, "favorite_vods", movie(q, q.intParam("id", -1)) != null));
        r.user("PUT", "apiv3/tv_show/favorite/{id}/{favorite}", q -> favorite(q, "favorite_shows", show(q, q.intParam("id", -1)) != null));
        r.user("PUT", "apiv3/vod/reaction/{id}/{reaction}", this::reaction);
        r.user("POST", "apiv2/vod/resume_movie", this::resume);
        r.user("*", "apiv3/vod/token/{id}|apiv3/tv_show/token/{id}", this::vodToken);
        r.user("GET", "apiv3/vod/cast/{id}", this::cast);
        r.user("POST", "apiv2/vod/categories", q -> ok(arr(categories(q).stream().map(c -> (JsonElement) obj("id", num(c, "id", 0), "name", str(c, "name"))).toList())));
        r.user("POST", "apiv2/vod/subtitles", q -> {
            JsonObject m = movie(q, q.intParam("vod_id", q.intParam("id", -1)));
            return m == null ? fail(404, "Unknown movie") : ok(bool(m, "no_subtitles") ? new JsonArray() : subtitles(q, "vod", num(m, "id", 0)));
        });
        r.user("POST", "apiv2/vod/totalhits", q -> {
            JsonObject m = movie(q, q.intParam("id_vod", -1));
            return m == null ? fail(404, "Unknown movie") : ok(arr(obj("id_vod", num(m, "id", 0), "hits", num(m, "hits", 0))));
        });

        r.user("GET", "apiv3/tv_show/tv_show_list", this::showList);
        r.user("GET", "apiv3/tv_show/tv_show_details/{id}", q -> {
            JsonObject sh = show(q, q.intParam("id", -1));
            return sh == null ? Http.notFound("TV show") : ok(arr(showCard(q, sh, true)));
        });
        r.user("GET", "apiv3/tv_show/episode_list/{id}/{season}", this::episodeList);
        r.user("GET", "apiv3/tv_show/episode_details/{id}", q -> {
            Object[] ep = episode(q, q.intParam("id", -1));
            return ep == null ? Http.notFound("Episode") : ok(arr(episodeCard(q, (JsonObject) ep[0], (JsonObject) ep[1], (JsonObject) ep[2], true)));
        });
        r.user("GET", "apiv3/tv_show/related_shows/{id}", q -> {
            JsonObject sh = show(q, q.intParam("id", -1));
            if (sh == null) return Http.notFound("TV show");
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject o : shows(q)) if (o != sh && shareCategory(o, sh)) out.add(showCard(q, o, false));
            return ok(arr(Http.page(out, q.intParam("page", 1), q.intParam("limit", 30))));
        });

        r.user("GET", "apiv3/assets/assets_list", q -> {
            int cat = q.intParam("category_id", -1);
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject a : assets(q)) if (cat < 0 || num(a, "category_id", -2) == cat) out.add(assetCard(q, a, false));
            return listResponse(q, out, q.intParam("page", 1), q.intParam("limit", 20));
        });
        r.user("GET", "apiv3/assets/asset_details/{id}", q -> {
            for (JsonObject a : assets(q)) if (num(a, "id", -1) == q.intParam("id", -2)) return ok(arr(assetCard(q, a, true)));
            return Http.notFound("Asset");
        });

        // home feeds (user and guest)
        r.user("GET", "apiv3/feeds/movies", q -> ok(feedMovies(q)));
        r.open("GET", "apiv3/guest/feeds/movies", q -> ok(feedMovies(q)));
        r.user("GET", "apiv3/feeds/movies/new", q -> ok(feedNew(q)));
        r.open("GET", "apiv3/guest/feeds/movies/new", q -> ok(feedNew(q)));
        r.user("GET", "apiv3/feeds/movies/paused", q -> ok(feedPaused(q)));
        r.open("GET", "apiv3/guest/feeds/movies/paused", q -> ok(new JsonArray()));
        r.user("GET", "apiv3/feeds/shows", q -> ok(feedShows(q)));
        r.open("GET", "apiv3/guest/feeds/shows", q -> ok(feedShows(q)));
        r.user("GET", "apiv3/feeds/banners/big", q -> ok(banners(q, "big")));
        r.open("GET", "apiv3/guest/feeds/banners/big", q -> ok(banners(q, "big")));
        r.user("GET", "apiv3/feeds/banners/small", q -> ok(banners(q, "small")));
        r.open("GET", "apiv3/guest/feeds/banners/small", q -> ok(banners(q, "small")));
        r.user("GET", "apiv3/feeds/carousels", q -> ok(carousels(q)));
        r.open("GET", "apiv3/guest/feeds/carousels", q -> ok(carousels(q)));
        r.user("GET", "apiv3/news/list", this::news);
        r.open("GET", "apiv3/guest/news/list", this::news);
    }

    // ---- lookups ----

    private boolean adultOk(Http.Req q) {
        return q.user != null && bool(q.user, "showadult");
    }

    /** Movies visible to the request (company; adult ones only with showadult). */
    List<JsonObject> movies(Http.Req q) {
        int company = s.companyOf(q);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.list("movies")) if (State.visible(m, company) && (adultOk(q) || !bool(m, "adult"))) out.add(m);
        return out;
    }

    JsonObject movie(Http.Req q, int id) {
        for (JsonObject m : movies(q)) if (num(m, "id", -1) == id) return m;
        return null;
    }

    List<JsonObject> shows(Http.Req q) {
        int company = s.companyOf(q);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.list("shows")) if (State.visible(m, company) && (adultOk(q) || !bool(m, "adult"))) out.add(m);
        return out;
    }

    JsonObject show(Http.Req q, int id) {
        for (JsonObject m : shows(q)) if (num(m, "id", -1) == id) return m;
        return null;
    }

    /** {show, season, episode} for an episode id, or null. */
    Object[] episode(Http.Req q, int id) {
        for (JsonObject sh : shows(q)) {
            for (JsonElement se : sh.getAsJsonArray("seasons")) {
                for (JsonElement ep : se.getAsJsonObject().getAsJsonArray("episodes")) {
                    if (num(ep.getAsJsonObject(), "id", -1) == id) return new Object[]{sh, se.getAsJsonObject(), ep.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    List<JsonObject> assets(Http.Req q) {
        int company = s.companyOf(q);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.list("assets")) if (State.visible(a, company)) out.add(a);
        return out;
    }

    List<JsonObject> categories(Http.Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.list("vod_categories")) if (adultOk(q) || !bool(c, "adult")) out.add(c);
        return out;
    }

    private static boolean shareCategory(JsonObject a, JsonObject b) {
        for (JsonElement x : arrOf(a, "category_ids")) if (State.containsInt(arrOf(b, "category_ids"), x.getAsInt())) return true;
        return false;
    }

    private List<JsonElement> related(Http.Req q, JsonObject m) {
        List<JsonElement> same = new ArrayList<>();
        List<JsonElement> other = new ArrayList<>();
        for (JsonObject o : movies(q)) {
            if (o == m) continue;
            (shareCategory(o, m) ? same : other).add(movieCard(q, o, false));
        }
        same.addAll(other);
        return same;
    }

    // ---- card builders (keys of the app's Card model) ----

    private JsonArray genres(JsonObject item) {
        JsonArray g = new JsonArray();
        for (JsonElement id : arrOf(item, "category_ids")) {
            for (JsonObject c : s.list("vod_categories")) if (num(c, "id", -1) == id.getAsInt()) g.add(obj("id", id.getAsInt(), "name", str(c, "name")));
        }
        return g;
    }

    private JsonArray subtitles(Http.Req q, String kind, int id) {
        return arr(obj("title", "English", "language", "en", "url", q.abs("/media/sub/" + kind + id + "_en.srt")),
                obj("title", "Italiano", "language", "it", "url", q.abs("/media/sub/" + kind + id + "_it.srt")));
    }

    /**
     * A movie's token stream comes with a token issued to the asking user in its url, as the details
     * screens and continue watching play it; an episode's url comes without one, and the episode
     * screens append the token they fetch from token_url.
     */
    private JsonObject stream(Http.Req q, String path, int id, boolean token, String tokenKind) {
        String url = q.abs(path);
        if (token && q.user != null && tokenKind.equals("vod")) {
            String t = s.newKey();
            s.tokens.put(t, str(q.user, "username") + ":vod:" + id);
            url += "?token=" + t;
        }
        return obj("url", url, "token", token, "token_url", token ? q.abs("/apiv3/" + tokenKind + "/token/" + id) : "");
    }

    JsonObject movieCard(Http.Req q, JsonObject m, boolean full) {
        int id = num(m, "id", 0);
        JsonObject c = obj("id", id, "title", str(m, "title"), "name", str(m, "title"), "type", "MOVIE", "vod_type", "film",
                "poster_path", q.abs("/media/poster" + id + ".png"), "backdrop_path", q.abs("/media/backdrop" + id + ".png"),
                "card", q.abs("/media/poster" + id + ".png"), "overview", str(m, "overview"), "description", str(m, "overview"),
                "release_date", str(m, "release_date"), "release_year", year(str(m, "release_date")),
                "runtime", num(m, "runtime", 0), "vote_average", dbl(m, "vote_average", 0), "vote_count", num(m, "vote_count", 0),
                "popularity", dbl(m, "popularity", 0), "adult", bool(m, "adult") ? 1 : 0, "pin_protected", bool(m, "pin_protected") ? 1 : 0,
                "categoryId", arrOf(m, "category_ids").size() > 0 ? arrOf(m, "category_ids").get(0).getAsInt() : 0,
                "genres", genres(m));
        if (q.user != null) {
            c.addProperty("favorite", State.containsInt(arrOf(q.user, "favorite_vods"), id) ? 1 : 0);
            c.addProperty("watched", State.containsInt(arrOf(q.user, "watched"), id));
            int pos = num(objOf(q.user, "resumes"), String.valueOf(id), 0);
            c.addProperty("resume_position", pos);
            c.addProperty("percentage_position", percent(pos, num(m, "runtime", 0)));
        }
        if (!full) return c;
        c.addProperty("original_title", str(m, "title"));
        c.addProperty("original_language", str(m, "language", "en"));
        c.addProperty("default_language", str(m, "language", "en"));
        c.add("spoken_languages", arr(obj("iso_639_1", str(m, "language", "en"), "name", "English")));
        c.addProperty("director", str(m, "director"));
        c.addProperty("cast", str(m, "cast"));
        c.addProperty("price", str(m, "price"));
        // a pay-per-view title carries its payment page until the user has paid for it
        if (bool(m, "pay_per_view") && (q.user == null || !State.containsInt(arrOf(q.user, "paid_vods"), id))) {
            c.addProperty("payment_url", q.abs("/pages/payment?vod_id=" + id));
        }
        c.addProperty("trailer_url", str(m, "trailer"));
        c.addProperty("movie_url", q.abs("/media/vod/" + id + ".m3u8"));
        c.add("vod_stream", stream(q, "/media/vod/" + id + ".m3u8", id, bool(m, "token"), "vod"));
        // a movie the data marks no_subtitles comes without the list
        if (!bool(m, "no_subtitles")) c.add("vod_subtitles", subtitles(q, "vod", id));
        c.addProperty("video", false);
        JsonObject reactions = q.user == null ? new JsonObject() : objOf(q.user, "reactions");
        c.add("vod_resumes", obj("vod_id", id, "reaction", num(reactions, String.valueOf(id), 0),
                "resume_position", q.user == null ? 0 : num(objOf(q.user, "resumes"), String.valueOf(id), 0)));
        c.add("tmdb_values", obj("id", id, "vote_average", dbl(m, "vote_average", 0)));
        return c;
    }

    JsonObject showCard(Http.Req q, JsonObject sh, boolean full) {
        int id = num(sh, "id", 0);
        JsonArray seasons = new JsonArray();
        for (JsonElement se : sh.getAsJsonArray("seasons")) {
            JsonObject so = se.getAsJsonObject();
            seasons.add(obj("season_number", num(so, "season_number", 1), "name", "Season " + num(so, "season_number", 1),
                    "episode_count", so.getAsJsonArray("episodes").size()));
        }
        JsonObject c = obj("id", id, "title", str(sh, "title"), "name", str(sh, "title"), "type", "TV_SHOW", "vod_type", "tv_series",
                "poster_path", q.abs("/media/poster" + id + ".png"), "backdrop_path", q.abs("/media/backdrop" + id + ".png"),
                "card", q.abs("/media/poster" + id + ".png"), "overview", str(sh, "overview"), "description", str(sh, "overview"),
                "first_air_date", str(sh, "first_air_date"), "release_date", str(sh, "first_air_date"), "release_year", year(str(sh, "first_air_date")),
                "vote_average", dbl(sh, "vote_average", 0), "vote_count", num(sh, "vote_count", 0), "popularity", dbl(sh, "popularity", 0),
                "adult", bool(sh, "adult") ? 1 : 0, "pin_protected", bool(sh, "pin_protected") ? 1 : 0,
                "number_of_seasons", seasons.size(), "tv_seasons", seasons, "genres", genres(sh));
        if (q.user != null) c.addProperty("favorite", State.containsInt(arrOf(q.user, "favorite_shows"), id) ? 1 : 0);
        if (!full) return c;
        c.addProperty("director", str(sh, "director"));
        c.addProperty("cast", str(sh, "cast"));
        c.addProperty("trailer_url", str(sh, "trailer"));
        c.add("vod_subtitles", new JsonArray());
        JsonObject last = q.user == null ? null : objOf(q.user, "last_episode").getAsJsonObject();
        int lastId = last == null ? 0 : num(last, String.valueOf(id), 0);
        Object[] ep = lastId == 0 ? null : episode(q, lastId);
        if (ep != null) {
            c.add("last_watched", obj("season_number", num((JsonObject) ep[1], "season_number", 1),
                    "episode_number", num((JsonObject) ep[2], "episode_number", 1), "episode_id", lastId));
            c.add("tv_series_resume", obj("episode_id", lastId, "resume_position", num(objOf(q.user, "resumes"), String.valueOf(lastId), 0)));
        } else {
            // the app reads last_watched of every show's details (EpisodesTvShowFragment): none watched yet
            c.add("last_watched", obj("season_number", 0, "episode_number", 0, "episode_id", 0));
        }
        return c;
    }

    JsonObject episodeCard(Http.Req q, JsonObject sh, JsonObject season, JsonObject ep, boolean full) {
        int id = num(ep, "id", 0);
        JsonObject c = obj("id", id, "title", str(ep, "title"), "name", str(ep, "title"), "type", "TV_SHOW", "vod_type", "tv_episode",
                "overview", str(ep, "overview"), "description", str(ep, "overview"),
                "season_number", num(season, "season_number", 1), "episode_number", num(ep, "episode_number", 1),
                "still_path", q.abs("/media/still" + id + ".png"), "poster_path", q.abs("/media/poster" + num(sh, "id", 0) + ".png"),
                "runtime", num(ep, "runtime", 0), "adult", 0, "pin_protected", 0, "vod_subtitles", subtitles(q, "episode", id));
        if (q.user != null) {
            int pos = num(objOf(q.user, "resumes"), String.valueOf(id), 0);
            c.addProperty("resume_position", pos);
            c.addProperty("percentage_position", percent(pos, num(ep, "runtime", 0)));
            c.addProperty("watched", State.containsInt(arrOf(q.user, "watched"), id));
        }
        if (full) {
            c.add("vod_stream", stream(q, "/media/episode/" + id + ".m3u8", id, bool(ep, "token"), "tv_show"));
            c.addProperty("movie_url", q.abs("/media/episode/" + id + ".m3u8"));
        }
        return c;
    }

    JsonObject assetCard(Http.Req q, JsonObject a, boolean full) {
        int id = num(a, "id", 0);
        JsonObject c = obj("id", id, "title", str(a, "title"), "name", str(a, "title"), "type", "MOVIE", "vod_type", "asset",
                "poster_path", q.abs("/media/asset" + id + ".png"), "card", q.abs("/media/asset" + id + ".png"),
                "short_description", str(a, "short_description"), "price", str(a, "price"), "categoryId", num(a, "category_id", 0),
                "adult", 0, "pin_protected", 0);
        if (full) {
            c.addProperty("long_description", str(a, "long_description"));
            c.addProperty("asset_detail_type", str(a, "asset_detail_type"));
            c.add("actions", a.getAsJsonArray("actions").deepCopy());
        }
        return c;
    }

    private static int year(String date) {
        try {
            return Integer.parseInt(date.substring(0, 4));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int percent(int positionMs, int runtimeMinutes) {
        if (runtimeMinutes <= 0) return 0;
        return (int) Math.max(0, Math.min(100, positionMs * 100L / (runtimeMinutes * 60000L)));
    }

    // ---- menus and lists ----

    private JsonArray menu(Http.Req q, String key) {
        int company = s.companyOf(q);
        JsonArray out = new JsonArray();
        for (JsonObject m : s.list(key)) {
            if (!State.visible(m, company) || (bool(m, "adult") && !adultOk(q))) continue;
            JsonArray cl = new JsonArray();
            for (JsonElement e : m.getAsJsonArray("carousels")) {
                JsonObject c = e.getAsJsonObject();
                cl.add(obj("id", num(c, "id", 0), "description", str(c, "description"), "url", q.abs(str(c, "url")),
                        "available", !c.has("available") || bool(c, "available"), "order", num(c, "order", 0)));
            }
            out.add(obj("id", num(m, "id", 0), "name", str(m, "name"), "order", num(m, "order", 0), "available", bool(m, "available"),
                    "pin_protected", bool(m, "pin_protected"), "carousel_list", cl));
        }
        return out;
    }

    /** The VodListResponse shape: response_object is an object holding movies_list. */
    private Http.Resp listResponse(Http.Req q, List<JsonElement> all, int page, int limit) {
        if (page < 1) page = 1;
        if (limit < 1) limit = 20;
        List<JsonElement> p = Http.page(all, page, limit);
        JsonObject ro = obj("movies_list", arr(p), "page", page, "total_pages", (all.size() + limit - 1) / limit, "total_results", all.size());
        return Http.Resp.json(200, Http.envelope(200, "", ro));
    }

    private static boolean matches(JsonObject item, String term) {
        if (term == null || term.isEmpty()) return true;
        String t = term.toLowerCase(Locale.ROOT);
        return (str(item, "title") + " " + str(item, "overview") + " " + str(item, "cast") + " " + str(item, "director")).toLowerCase(Locale.ROOT).contains(t);
    }

    private Http.Resp vodList(Http.Req q) {
        int cat = q.intParam("category_id", -1);
        String term = q.param("search", "").trim();
        String sort = q.param("sort", "");
        List<JsonObject> ms = new ArrayList<>();
        for (JsonObject m : movies(q)) {
            if (cat >= 0 && !State.containsInt(arrOf(m, "category_ids"), cat)) continue;
            if (!matches(m, term)) continue;
            ms.add(m);
        }
        if (sort.equals("new")) ms.sort(Comparator.comparing((JsonObject m) -> str(m, "release_date")).reversed());
        else if (sort.equals("popular")) ms.sort(Comparator.comparingDouble((JsonObject m) -> dbl(m, "popularity", 0)).reversed());
        List<JsonElement> cards = new ArrayList<>();
        for (JsonObject m : ms) cards.add(movieCard(q, m, false));
        return listResponse(q, cards, q.intParam("page", 1), q.intParam("limit", 20));
    }

    private Http.Resp showList(Http.Req q) {
        String term = q.param("search", "").trim();
        int cat = q.intParam("category_id", -1);
        List<JsonElement> cards = new ArrayList<>();
        for (JsonObject sh : shows(q)) {
            if (cat >= 0 && !State.containsInt(arrOf(sh, "category_ids"), cat)) continue;
            if (matches(sh, term)) cards.add(showCard(q, sh, false));
        }
        return listResponse(q, cards, q.intParam("page", 1), q.intParam("limit", 20));
    }

    private Http.Resp episodeList(Http.Req q) {
        JsonObject sh = show(q, q.intParam("id", -1));
        if (sh == null) return Http.notFound("TV show");
        int season = q.intParam("season", 1);
        for (JsonElement se : sh.getAsJsonArray("seasons")) {
            JsonObject so = se.getAsJsonObject();
            if (num(so, "season_number", -1) != season) continue;
            List<JsonElement> cards = new ArrayList<>();
            for (JsonElement ep : so.getAsJsonArray("episodes")) cards.add(episodeCard(q, sh, so, ep.getAsJsonObject(), false));
            return listResponse(q, cards, q.intParam("page", 1), q.intParam("limit", 50));
        }
        return Http.notFound("Season");
    }

    // ---- user actions ----

    private Http.Resp favorite(Http.Req q, String listKey, boolean exists) {
        int id = q.intParam("id", -1);
        if (!exists) return fail(404, "Unknown item " + id);
        boolean on = q.intParam("favorite", 0) == 1 || AccountApi.truthy(q.param("favorite"));
        JsonArray favs = arrOf(q.user, listKey);
        State.removeInt(favs, id);
        if (on) favs.add(id);
        return ok(arr(obj("id", id, "favorite", on ? 1 : 0)), on ? "Added to favourites" : "Removed from favourites");
    }

    private Http.Resp reaction(Http.Req q) {
        JsonObject m = movie(q, q.intParam("id", -1));
        if (m == null) return Http.notFound("Movie");
        int reaction = Math.max(-1, Math.min(1, q.intParam("reaction", 0)));
        JsonObject reactions = objOf(q.user, "reactions");
        reactions.addProperty(String.valueOf(num(m, "id", 0)), reaction);
        int likes = 0;
        int dislikes = 0;
        for (JsonObject u : s.users.values()) {
            int r = num(objOf(u, "reactions"), String.valueOf(num(m, "id", 0)), 0);
            if (r > 0) likes++;
            if (r < 0) dislikes++;
        }
        return Http.Resp.json(200, obj("status_code", 200, "extra_data", "", "vod_id", num(m, "id", 0), "reaction", reaction,
                "likes", likes, "dislikes", dislikes));
    }

    /** resume_position in milliseconds (the player posts getCurrentPosition()); -1 means finished (marks watched and clears the position). */
    private Http.Resp resume(Http.Req q) {
        int id = q.intParam("vod_id", -1);
        int pos = q.intParam("resume_position", 0);
        Object[] ep = movie(q, id) == null ? episode(q, id) : null;
        if (movie(q, id) == null && ep == null) return fail(404, "Unknown movie " + id);
        JsonObject resumes = objOf(q.user, "resumes");
        JsonArray watched = arrOf(q.user, "watched");
        if (pos < 0) {
            resumes.remove(String.valueOf(id));
            if (!State.containsInt(watched, id)) watched.add(id);
        } else {
            resumes.addProperty(String.valueOf(id), pos);
        }
        if (ep != null) objOf(q.user, "last_episode").addProperty(String.valueOf(num((JsonObject) ep[0], "id", 0)), id);
        return ok(arr(obj("vod_id", id, "resume_position", Math.max(pos, 0), "watched", State.containsInt(watched, id))));
    }

    private Http.Resp vodToken(Http.Req q) {
        int id = q.intParam("id", -1);
        if (movie(q, id) == null && episode(q, id) == null) return Http.notFound("Movie");
        String t = s.newKey();
        s.tokens.put(t, str(q.user, "username") + ":vod:" + id);
        return ok(arr(obj("token", t)), "?token=" + t);
    }

    private Http.Resp cast(Http.Req q) {
        int id = q.intParam("id", -1);
        JsonObject m = movie(q, id);
        if (m == null) m = show(q, id);
        if (m == null) return Http.notFound("Title");
        JsonArray out = new JsonArray();
        int i = 1;
        for (String name : (str(m, "director") + "," + str(m, "cast")).split(",")) {
            String n = name.trim();
            if (n.isEmpty()) continue;
            int pid = id * 100 + i;
            out.add(obj("id", pid, "name", n, "profile_path", q.abs("/media/person" + pid + ".png"), "character", i == 1 ? "Director" : "Actor",
                    "birthday", "", "place_of_birth", "", "biography", n + " works on " + str(m, "title") + "."));
            i++;
        }
        return ok(out);
    }

    // ---- feeds ----

    private JsonArray feedMovies(Http.Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject m : movies(q)) {
            out.add(obj("id", num(m, "id", 0), "title", str(m, "title"), "poster_path", q.abs("/media/poster" + num(m, "id", 0) + ".png")));
        }
        return out;
    }

    private JsonArray feedNew(Http.Req q) {
        List<JsonObject> ms = movies(q);
        ms.sort(Comparator.comparing((JsonObject m) -> str(m, "release_date")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject m : ms) {
            int id = num(m, "id", 0);
            // the apps read this "watched" as "in my list" and toggle it with PUT vod favorite
            boolean watched = q.user != null && State.containsInt(arrOf(q.user, "favorite_vods"), id);
            out.add(obj("id", id, "title", str(m, "title"), "release_date", str(m, "release_date"),
                    "backdrop_path", q.abs("/media/backdrop" + id + ".png"), "watched", watched ? 1 : 0));
        }
        return out;
    }

    private JsonArray feedPaused(Http.Req q) {
        JsonArray out = new JsonArray();
        JsonObject resumes = objOf(q.user, "resumes");
        for (JsonObject m : movies(q)) {
            String key = String.valueOf(num(m, "id", 0));
            if (!resumes.has(key)) continue;
            int pos = resumes.get(key).getAsInt();
            out.add(obj("id", num(m, "id", 0), "title", str(m, "title"), "backdrop_path", q.abs("/media/backdrop" + key + ".png"),
                    "resume_position", pos, "percentage_position", percent(pos, num(m, "runtime", 0))));
        }
        return out;
    }

    private JsonArray feedShows(Http.Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject sh : shows(q)) {
            out.add(obj("id", num(sh, "id", 0), "title", str(sh, "title"), "poster_path", q.abs("/media/poster" + num(sh, "id", 0) + ".png")));
        }
        return out;
    }

    private JsonArray banners(Http.Req q, String size) {
        int company = s.companyOf(q);
        JsonArray out = new JsonArray();
        for (JsonObject b : s.list("banners")) {
            if (!str(b, "size").equals(size) || !State.visible(b, company)) continue;
            out.add(obj("id", num(b, "id", 0), "name", str(b, "name"), "img_url", q.abs(str(b, "img")), "link", q.abs(str(b, "link"))));
        }
        return out;
    }

    private JsonArray carousels(Http.Req q) {
        int company = s.companyOf(q);
        JsonArray out = new JsonArray();
        for (JsonObject c : s.list("carousels")) {
            if (!State.visible(c, company) || (q.user == null && bool(c, "user_only"))) continue;
            out.add(obj("type", str(c, "type"), "title", str(c, "title")));
        }
        return out;
    }

    /** News, newest first; page is 1-based, limit (or page_size) defaults to 10. */
    private Http.Resp news(Http.Req q) {
        int company = s.companyOf(q);
        long now = System.currentTimeMillis();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject n : s.list("news")) if (State.visible(n, company)) items.add(n);
        items.sort(Comparator.comparingInt((JsonObject n) -> num(n, "hours_ago", 0)));
        List<JsonElement> all = new ArrayList<>();
        for (JsonObject n : items) {
            all.add(obj("title", str(n, "title"), "description", str(n, "description"), "image", q.abs(str(n, "image")),
                    "source", str(n, "source"), "timestamp", now - num(n, "hours_ago", 0) * 3_600_000L));
        }
        int limit = q.intParam("limit", q.intParam("page_size", q.intParam("pageSize", 10)));
        return ok(arr(Http.page(all, q.intParam("page", 1), limit)));
    }
}
