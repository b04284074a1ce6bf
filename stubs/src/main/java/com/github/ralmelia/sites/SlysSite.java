/*
 * Serves HTML pages and a play script built from the shared catalog: answer picks a builder by
 * request path and gives null for an unknown path or for an id that catalog.title does not find. A
 * category's titles are listed 24 (PAGE_SIZE) to a page. Both extend and play use base, which
 * SiteServer.add sets only after the site's server has its port, so add must run before either is
 * called.
 */
package com.github.ralmelia.sites;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for Slys's site: ASP pages rendered from the catalog. The plug-in's extend text is the
 * site's address in Base64.
 */
public class SlysSite extends Site {
    static final int PAGE_SIZE = 24;

    SlysSite(Catalog catalog) {
        super(catalog);
    }

    @Override
    public String extend() {
        return Base64.getEncoder().encodeToString(base.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected String answer(Request request) throws Exception {
        switch (request.path) {
            case "/www/index.asp":
                return home();
            case "/www/List.asp":
                String keyword = request.query.getOrDefault("searchword", "");
                if (!keyword.isEmpty()) return search(keyword);
                return list(request.query.getOrDefault("classid", ""), Integer.parseInt(request.query.getOrDefault("page", "1")));
            case "/www/movie.asp":
                return detail(catalog.title(request.query.get("Classid")));
            case "/PlayMov.asp":
                return play(catalog.title(request.query.get("ClassId")));
            default:
                return null;
        }
    }

    private String home() {
        StringBuilder html = new StringBuilder("<html><body><ul id=\"nav111\"><li><a href=\"index.asp\"><strong>首页</strong></a></li>");
        for (JSONObject category : catalog.categories())
            html.append("<li><a href=\"list.asp?Classid=").append(category.optString("id")).append("\"><strong>")
                    .append(category.optString("name")).append("</strong></a></li>");
        html.append("</ul><ul id=\"bigSlideUl\">");
        for (JSONObject title : catalog.titles())
            html.append("<li><a href=\"movie.asp?Classid=").append(title.optString("id")).append("\"><img src=\"")
                    .append(title.optString("pic")).append("\"><span>").append(title.optString("name")).append("</span></a></li>");
        return html.append("</ul></body></html>").toString();
    }

    /**
     * A category's page: its titles, then a pager whose first link is the next page, and the
     * page figures as "page/pages页". A page past the last says that nothing was found.
     */
    private String list(String classId, int page) {
        List<JSONObject> titles = catalog.titlesIn(classId);
        List<JSONObject> shown = Catalog.page(titles, page, PAGE_SIZE);
        int pages = Catalog.pageCount(titles, PAGE_SIZE);
        String link = "List.asp?classid=" + classId + "&amp;searchword=&amp;page=";
        StringBuilder html = new StringBuilder("<html><body><div class=\"list\"><ul>");
        for (JSONObject title : shown)
            html.append("<li><strong><a title=\"").append(title.optString("name")).append("\" href=\"movie.asp?Classid=")
                    .append(title.optString("id")).append("\"><img src=\"").append(title.optString("pic")).append("\"><span>")
                    .append(title.optString("year")).append("</span><span>").append(title.optString("remark")).append("</span></a></strong></li>");
        html.append("</ul></div>");
        if (shown.isEmpty()) html.append("<p>没有找到您想要的结果哦</p>");
        html.append("<div class=\"pager\"><a href=\"").append(link).append(page + 1).append("\">下一页</a><a href=\"")
                .append(link).append(pages).append("\">尾页</a><span>").append(page).append('/').append(pages).append("页</span></div>");
        return html.append("</body></html>").toString();
    }

    /**
     * The search page: five layout lists, then the list of titles whose name holds the keyword.
     */
    private String search(String keyword) {
        StringBuilder html = new StringBuilder("<html><body>" + "<ul><li>-</li></ul>".repeat(5) + "<ul>");
        for (JSONObject title : catalog.search(keyword))
            html.append("<li><a title=\"").append(title.optString("name")).append("\" href=\"movie.asp?Classid=")
                    .append(title.optString("id")).append("\"><img src=\"").append(title.optString("pic")).append("\"><span class=\"name\">")
                    .append(title.optString("name")).append("</span></a></li>");
        return html.append("</ul></body></html>").toString();
    }

    private String detail(JSONObject title) {
        if (title == null) return null;
        return "<html><body><img src=\"/images/logo.gif\"><img src=\"" + title.optString("pic") + "\"><b>影视</b><b>"
                + title.optString("name") + "</b><ul><li>-</li></ul><ul><li>主演：" + title.optString("actors")
                + "</li><li>状态：<font>" + title.optString("remark") + "</font></li><li>年代：" + title.optString("year")
                + "</li></ul>" + "<div>".repeat(14) + "</div>".repeat(14) + "<div>" + title.optString("content") + "</div></body></html>";
    }

    /**
     * The play page's script: a first entry for the trailer slot, then one entry for each episode.
     */
    private String play(JSONObject title) {
        if (title == null) return null;
        StringBuilder script = new StringBuilder("<script>var videoarr = [];videoarr.push('');");
        JSONArray episodes = title.optJSONArray("episodes");
        for (int i = 0; episodes != null && i < episodes.length(); i++)
            script.append("videoarr.push('").append(base).append(episodes.optJSONObject(i).optString("url")).append("');");
        return script.append("</script>").toString();
    }
}
