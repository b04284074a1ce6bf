package com.github.ralmelia.sites;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for Muou's site: a JSON API rendered from the catalog, reached after a signed key
 * exchange. The plug-in's extend text is Base64 of "host|salt|secret"; with
 * -Dsites.muou.hostFile=true the host field is instead the address of a text file that holds the
 * host. With -Dsites.muou.encrypted=true every API answer is encrypted with the keys of the
 * device's last exchange; otherwise the answers are plain JSON.
 */
public class MuouSite extends Site {
    /**
     * The plug-in's CryptoUtil.KEY: the protocol key that both sides share (a copy, as stubs does
     * not depend on 001_spider).
     */
    static final String KEY = "kF4pT9qWz2Lx7Bn3";
    static final String SALT = "m0uSalt", SECRET = "10.8.4506";
    /**
     * What the app appends to the sign of its second exchange (app_info.php).
     */
    static final String APP = "muouapp";
    static final String PARSER = "/parse.php?url=";
    /**
     * The play sources: code, name and the path of the parser that turns an episode into its
     * address ("" for a source whose episodes are media addresses).
     */
    static final String[][] SOURCES = {{"muou", "Muou HD", PARSER}, {"m3u8", "Direct", ""}};
    /**
     * The AES key and iv of each device's last exchange.
     */
    private final Map<String, String[]> sessions = new ConcurrentHashMap<>();

    MuouSite(Catalog catalog) {
        super(catalog);
    }

    @Override
    public String extend() {
        String host = Boolean.getBoolean("sites.muou.hostFile") ? base + "/host.txt" : base;
        return Base64.getEncoder().encodeToString((host + "|" + SALT + "|" + SECRET).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected String contentType(Request request) {
        return request.path.equals("/host.txt") ? "text/plain; charset=utf-8" : "application/json; charset=utf-8";
    }

    @Override
    protected String answer(Request request) throws Exception {
        Map<String, String> q = request.query;
        switch (request.path) {
            case "/host.txt":
                return base;
            case "/info.php":
                return exchange(request, false);
            case "/app_info.php":
                return exchange(request, true);
            case "/api.php/v1.vod/types":
                JSONArray types = new JSONArray();
                for (JSONObject c : catalog.categories())
                    types.put(new JSONObject().put("type_id", c.optString("id")).put("type_name", c.optString("name")));
                return api(request, new JSONObject().put("typelist", types));
            case "/api.php/v1.vod/HomeIndex":
                // one block for each category, with its first titles
                JSONArray blocks = new JSONArray();
                for (JSONObject c : catalog.categories())
                    blocks.put(new JSONObject().put("type_id", c.optString("id")).put("type_name", c.optString("name"))
                            .put("vod_list", vods(Catalog.page(catalog.titlesIn(c.optString("id")), 1, number(q.get("limit"), 6)))));
                return api(request, blocks);
            case "/api.php/v1.vod":
                List<JSONObject> found = q.containsKey("wd") ? catalog.search(q.get("wd")) : catalog.titlesIn(q.get("type"));
                int page = number(q.get("page"), 1), size = number(q.get("limit"), 18);
                return api(request, new JSONObject().put("page", page).put("pagecount", Catalog.pageCount(found, size))
                        .put("limit", size).put("total", found.size()).put("list", vods(Catalog.page(found, page, size))));
            case "/api.php/v1.vod/detail":
                JSONObject title = catalog.title(q.get("vod_id"));
                return title == null ? null : api(request, detail(title));
            case "/api.php":
                if (!"playerinfo".equals(q.get("action"))) return null;
                JSONArray players = new JSONArray();
                for (String[] source : SOURCES)
                    players.put(new JSONObject().put("playername", source[0]).put("playerjiekou", source[2].isEmpty() ? "" : base + source[2]));
                return api(request, new JSONObject().put("playerinfo", players));
            case "/parse.php":
                // an episode "titleId-number" to its media address
                String[] episode = q.getOrDefault("url", "").split("-");
                JSONObject parsed = catalog.title(episode[0]);
                JSONArray episodes = parsed == null ? null : parsed.optJSONArray("episodes");
                int n = episode.length < 2 ? 0 : number(episode[1], 0);
                if (episodes == null || n < 1 || n > episodes.length()) return null;
                return api(request, new JSONObject().put("url", base + episodes.optJSONObject(n - 1).optString("url")));
            default:
                return null;
        }
    }

    private static int number(String text, int otherwise) {
        return text == null || !text.matches("\\d+") ? otherwise : Integer.parseInt(text);
    }

    private JSONArray vods(List<JSONObject> titles) throws Exception {
        JSONArray vods = new JSONArray();
        for (JSONObject t : titles)
            vods.put(new JSONObject().put("vod_id", t.optString("id")).put("vod_name", t.optString("name"))
                    .put("vod_pic", base + t.optString("pic")).put("vod_remarks", Objects.requireNonNullElse(t.opt("remark"), JSONObject.NULL)));
        return vods;
    }

    private JSONObject detail(JSONObject t) throws Exception {
        String category = "";
        for (JSONObject c : catalog.categories()) if (c.optString("id").equals(t.optString("category"))) category = c.optString("name");
        JSONObject sources = new JSONObject();
        JSONArray episodes = t.optJSONArray("episodes");
        for (String[] source : SOURCES) {
            JSONObject urls = new JSONObject();
            for (int i = 0; episodes != null && i < episodes.length(); i++) {
                String url = source[2].isEmpty() ? base + episodes.optJSONObject(i).optString("url") : t.optString("id") + "-" + (i + 1);
                urls.put(String.valueOf(i + 1), new JSONObject().put("name", episodes.optJSONObject(i).optString("name")).put("url", url));
            }
            sources.put(source[0], new JSONObject().put("player_info", new JSONObject().put("show", source[1]).put("from", source[0]))
                    .put("urls", urls));
        }
        return new JSONObject().put("vod_id", t.optString("id")).put("vod_name", t.optString("name")).put("vod_pic", base + t.optString("pic"))
                .put("vod_class", category).put("vod_year", t.optString("year")).put("vod_actor", t.optString("actors"))
                .put("vod_director", t.optString("director"))
                .put("vod_remarks", Objects.requireNonNullElse(t.opt("remark"), JSONObject.NULL)).put("vod_content", t.optString("content"))
                .put("vod_play_list", sources);
    }

    /**
     * A key exchange. It checks the signed form fields (t: time, n: md5(t + salt), m: md5(t + n),
     * or md5(t + n + APP) for app_info.php) and the secret, then answers the API address, a
     * default parser and the texts of the session's key and iv. That answer is AES encrypted with
     * an iv made from m and a key made from the time (info.php) or from the text in field a
     * (app_info.php, which also wraps it in padding that its fields s and e measure). A refused
     * exchange ends the device's session.
     */
    private String exchange(Request request, boolean app) throws Exception {
        String t = request.form.getOrDefault("t", ""), n = request.form.get("n"), m = request.form.get("m");
        String device = String.valueOf(request.header("device"));
        if (!md5(t + SALT).equals(n) || !md5(t + n + (app ? APP : "")).equals(m) || !SECRET.equals(request.header("app-version"))) {
            sessions.remove(device);
            return new JSONObject().put("code", 403).put("msg", "bad sign").toString();
        }
        sessions.put(device, new String[]{derive(m), derive(n)});
        String data = new JSONObject().put("key", m).put("iv", n).put("HBqq", base).put("HBrjjg", base + PARSER).toString();
        if (!app) return new JSONObject().put("time", Long.parseLong(t)).put("data", encrypt(data, derive(t), derive(m))).toString();
        int s = 1 + Character.digit(n.charAt(0), 16) % 8, e = 1 + Character.digit(n.charAt(1), 16) % 8;
        return new JSONObject().put("a", n).put("s", s).put("e", e)
                .put("data", m.substring(0, s) + encrypt(data, derive(n), derive(m)) + m.substring(32 - e)).toString();
    }

    /**
     * An API answer, {"data": ...}: plain, or encrypted with the keys of the device's session.
     */
    private String api(Request request, Object data) throws Exception {
        String json = new JSONObject().put("code", 1).put("msg", "ok").put("data", data).toString();
        if (!Boolean.getBoolean("sites.muou.encrypted")) return json;
        String[] keys = sessions.get(String.valueOf(request.header("device")));
        return keys == null ? new JSONObject().put("code", 401).put("msg", "no session").toString() : encrypt(json, keys[0], keys[1]);
    }

    static String md5(String text) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
    }

    /**
     * A 16-character key from a text, as the app makes one: AES/ECB of the text under KEY, in Base64, cut.
     */
    static String derive(String text) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8))).substring(0, 16);
    }

    /**
     * AES/CBC with the key and iv as text, in Base64.
     */
    static String encrypt(String text, String key, String iv) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
