package com.github.ralmelia.spider.merge;

import org.jsoup.nodes.Element;

/**
 * One element of a parsed page; CSS selection is jsoup's.
 */
public class HtmlNode {
    final Element element;

    HtmlNode(Element element) {
        this.element = element;
    }

    /**
     * Every element under this one that matches the CSS query.
     */
    public Node select(String cssQuery) {
        Node result = new Node();
        for (Element found : element.select(cssQuery)) result.add(new HtmlNode(found));
        return result;
    }

    /**
     * The first element that matches the CSS query, or null.
     */
    public HtmlNode first(String cssQuery) {
        Element found = element.selectFirst(cssQuery);
        return found == null ? null : new HtmlNode(found);
    }

    public String tagName() {
        return element.tagName();
    }

    public boolean hasAttr(String key) {
        return element.hasAttr(key);
    }

    public String attr(String key) {
        return element.attr(key);
    }

    public String text() {
        return element.text();
    }

    public String html() {
        return element.html();
    }
}
