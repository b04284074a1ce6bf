/*
 * Parses HTML with jsoup, then copies jsoup's tree node by node into this package's Document,
 * Element, TextNode, CDataNode and CommentNode types.
 */
package com.github.ralmelia.spider.merge;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Attribute;

/**
 * Builds the markup tree from HTML. The parsing itself is jsoup's; names pass through
 * {@link ParseSettings#HTML}.
 */
public class Parser {

    public static Document parse(String html, String baseUri) {
        Document document = new Document();
        // jsoup's own document root is not copied, and its children become the new Document's
        // children.
        copyChildren(Jsoup.parse(html, baseUri), document, ParseSettings.HTML);
        return document;
    }

    private static void copyChildren(org.jsoup.nodes.Node from, MarkupNode to, ParseSettings settings) {
        for (org.jsoup.nodes.Node child : from.childNodes()) {
            if (child instanceof org.jsoup.nodes.Element) {
                org.jsoup.nodes.Element source = (org.jsoup.nodes.Element) child;
                // The tag name is normalized before the lookup, and the settings then finish the
                // looked-up Tag.
                Element element = new Element(settings.finishTag(Tag.valueOf(settings.normalizeTag(source.tagName()))));
                for (Attribute attribute : source.attributes())
                    element.attr(settings.normalizeAttribute(attribute.getKey()), attribute.getValue());
                to.appendChild(element);
                // Recursion goes as deep as the page's elements nest.
                copyChildren(source, element, settings);
            } else if (child instanceof org.jsoup.nodes.CDataNode) {
                to.appendChild(new CDataNode(((org.jsoup.nodes.CDataNode) child).text()));
            } else if (child instanceof org.jsoup.nodes.TextNode) {
                to.appendChild(new TextNode(((org.jsoup.nodes.TextNode) child).getWholeText()));
            } else if (child instanceof org.jsoup.nodes.DataNode) {
                // Script and style content becomes a plain TextNode, and any node kind that no
                // branch matches, such as a doctype, is dropped.
                to.appendChild(new TextNode(((org.jsoup.nodes.DataNode) child).getWholeData()));
            } else if (child instanceof org.jsoup.nodes.Comment) {
                to.appendChild(new CommentNode(((org.jsoup.nodes.Comment) child).getData()));
            }
        }
    }
}
