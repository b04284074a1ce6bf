package com.github.ralmelia.spider.merge;

import java.util.ArrayList;

/**
 * The elements that a CSS query selected, in page order.
 */
public class Node extends ArrayList<HtmlNode> {

    /**
     * The text of every element, joined by a space.
     */
    public String text() {
        StringBuilder text = new StringBuilder();
        for (HtmlNode node : this) {
            if (text.length() > 0) text.append(' ');
            text.append(node.text());
        }
        return text.toString();
    }

    /**
     * The text of every element without its children's text, joined by a space.
     */
    public String ownText() {
        StringBuilder text = new StringBuilder();
        for (HtmlNode node : this) {
            if (text.length() > 0) text.append(' ');
            text.append(node.element.ownText());
        }
        return text.toString();
    }

    /**
     * The attribute of the first element that has it, or "".
     */
    public String attr(String key) {
        for (HtmlNode node : this)
            if (node.hasAttr(key)) return node.attr(key);
        return "";
    }

    /**
     * The attribute of the first element that has it as an absolute address. The pages are parsed
     * with no base address, so a relative value comes back as the page holds it.
     */
    public String absAttr(String key) {
        for (HtmlNode node : this) {
            if (node.hasAttr(key)) {
                String absolute = node.element.absUrl(key);
                return absolute.isEmpty() ? node.attr(key) : absolute;
            }
        }
        return "";
    }
}
