package com.github.ralmelia.sites;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for Nmvod's site: pages rendered from the catalog, served over TLS at the address fixed
 * in the plug-in (see FixedAddress) and plainly at this site's own address, which the extend text
 * gives in Base64 for the player.
 */
public class NmvodSite extends Site {
    static final int PAGE_SIZE = 30;
    private static final Pattern LIST = Pattern.compile("vod-list-id-(\\d*)-pg-(\\d+)-.*");
    private static final Pattern DETAIL = Pattern.compile("/vod-detail-id-(\\d+)\\.html");
    private static final Pattern PLAY = Pattern.compile("/vod-play-id-(\\d+)-src-1-num-(\\d+)\\.html");

    NmvodSite(Catalog catalog) {
        super(catalog);
    }

    @Override
    public String extend() {
        return Base64.getEncoder().encodeToString(base.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected String answer(Request request) {
        Matcher path;
        if (request.path.equals("/")) return home();
        if (request.path.equals("/index.php") && request.method.equals("POST")) return search(request.form.getOrDefault("wd", ""));
        if (request.path.equals("/index.php") && (path = LIST.matcher(request.query.getOrDefault("m", ""))).matches())
            return list(path.group(1), Integer.parseInt(path.group(2)));
        if ((path = DETAIL.matcher(request.path)).matches()) return detail(catalog.title(path.group(1)));
        if ((path = PLAY.matcher(request.path)).matches()) return play(catalog.title(path.group(1)), Integer.parseInt(path.group(2)));
        return null;
    }

    /**
     * The menu (a home link, then every category), then one block of titles for each category.
     */
    private String home() {
        StringBuilder html = new StringBuilder("<html><body><div id=\"topnav\"><ul class=\"swiper-wrapper\"><li><a href=\"/\">首页</a></li>");
        for (JSONObject category : catalog.categories())
            html.append("<li><a href=\"/vod-type-id-").append(category.optString("id")).append("-pg-1.html\">").append(category.optString("name")).append("</a></li>");
        html.append("</ul></div>");
        for (JSONObject category : catalog.categories()) html.append(items(catalog.titlesIn(category.optString("id"))));
        return html.append("</body></html>").toString();
    }

    private static String items(List<JSONObject> titles) {
        StringBuilder html = new StringBuilder("<ul class=\"resize_list\">");
        for (JSONObject title : titles)
            html.append("<li><a href=\"/vod-detail-id-").append(title.optString("id")).append(".html\" title=\"").append(title.optString("name"))
                    .append("\"><div class=\"pic\"><img src=\"").append(title.optString("pic")).append("\"><span class=\"sBottom\"><span>")
                    .append(title.optString("remark")).append("</span></span></div></a></li>");
        return html.append("</ul>").toString();
    }

    /**
     * A category's page: its titles, or a line that says nothing was found, then a pager whose
     * links are first, each page's number (the current one marked) and last.
     */
    private String list(String classId, int page) {
        List<JSONObject> titles = catalog.titlesIn(classId);
        List<JSONObject> shown = Catalog.page(titles, page, PAGE_SIZE);
        int pages = Catalog.pageCount(titles, PAGE_SIZE);
        String link = "<a href=\"/vod-list-id-" + classId + "-pg-%d-order--by-time-class-0-year-0-letter--area--lang-.html\"%s>%s</a>";
        StringBuilder html = new StringBuilder("<html><body>").append(items(shown));
        if (shown.isEmpty()) html.append("<p>没有找到您想要的结果哦</p>");
        html.append("<div class=\"page\">").append(String.format(link, 1, "", "首页"));
        for (int n = 1; n <= pages; n++) html.append(String.format(link, n, n == page ? " pagelink_b" : "", n));
        return html.append(String.format(link, pages, "", "尾页")).append("</div></body></html>").toString();
    }

    private String detail(JSONObject title) {
        if (title == null) return null;
        StringBuilder actors = new StringBuilder();
        for (String actor : title.optString("actors").split(", ")) actors.append("<a>").append(actor).append("</a>");
        return "<html><body><section class=\"page-hd\"><a><img src=\"" + title.optString("pic") + "\"></a></section><h1 class=\"title\"><a>"
                + title.optString("name") + "</a></h1><section class=\"page-bd\"><div class=\"desc_item\"><span>导演：</span><a>"
                + title.optString("director") + "</a></div><div class=\"desc_item\"><span>主演：</span>" + actors
                + "</div><div class=\"desc_item\"><span>状态：</span><font>" + title.optString("remark")
                + "</font></div><div class=\"desc_item\"><span>年代：</span><a>" + title.optString("year")
                + "</a></div></section><article class=\"detail-con\"><p>" + title.optString("content") + "</p></article></body></html>";
    }

    /**
     * An episode's play page: the player's script with the title's play list (name$page of each
     * episode, joined by #) and this episode's address; the script has neither when the title has
     * no such episode.
     */
    private String play(JSONObject title, int num) {
        if (title == null) return null;
        JSONArray episodes = title.has("episodes") ? title.optJSONArray("episodes") : new JSONArray();
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < episodes.length(); i++)
            list.append(i == 0 ? "" : "#").append(episodes.optJSONObject(i).optString("name")).append("$/vod-play-id-")
                    .append(title.optString("id")).append("-src-1-num-").append(i + 1).append(".html");
        JSONObject episode = episodes.optJSONObject(num - 1);
        String script = episode == null ? "" : "var mac_url='" + list + "';\nvar url='" + base + episode.optString("url") + "';\n";
        return "<html><body><div class=\"detailPosterIntro\"><script>\n" + script + "</script></div></body></html>";
    }

    /**
     * The search's answer: a row for each title whose name holds the keyword.
     */
    private String search(String keyword) {
        StringBuilder html = new StringBuilder("<html><body><ul id=\"data_list\">");
        for (JSONObject title : catalog.search(keyword))
            html.append("<li><div class=\"pic\"><a href=\"/vod-detail-id-").append(title.optString("id")).append(".html\"><img src=\"")
                    .append(title.optString("pic")).append("\"></a></div><div class=\"txtHeight\"><span class=\"sTit\">")
                    .append(title.optString("name")).append("</span></div></li>");
        return html.append("</ul></body></html>").toString();
    }
}
