package com.github.ralmelia.spider.merge;

import org.jsoup.Jsoup;

/**
 * Parses a page for the plug-ins. The page has no base address, so links stay as the page holds
 * them.
 */
public class HtmlParser {

    public static HtmlNode parse(String html) {
        return new HtmlNode(Jsoup.parse(html));
    }
}
