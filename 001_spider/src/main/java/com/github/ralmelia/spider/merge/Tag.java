package com.github.ralmelia.spider.merge;

import java.util.Set;

/**
 * An element's tag name and how the tree writes it.
 */
public class Tag {
    private static final Set<String> BLOCK_TAGS = Set.of("html", "head", "body", "div", "p", "ul", "ol", "li",
            "table", "thead", "tbody", "tr", "td", "th", "form", "h1", "h2", "h3", "h4", "h5", "h6", "title",
            "meta", "link", "script", "style", "header", "footer", "section", "article", "nav", "dl", "dt", "dd");
    private static final Set<String> EMPTY_TAGS = Set.of("br", "hr", "img", "input", "meta", "link");
    private static final Set<String> RAW_TEXT_TAGS = Set.of("script", "style");

    private String tagName;

    private Tag(String tagName) {
        this.tagName = tagName;
    }

    public static Tag valueOf(String tagName) {
        return new Tag(tagName);
    }

    public String getName() {
        return tagName;
    }

    /**
     * Block tags start on a line of their own when the tree is pretty-printed.
     */
    public boolean formatAsBlock() {
        return BLOCK_TAGS.contains(Entities.lowerCase(tagName));
    }

    /**
     * Empty (void) tags have no closing tag.
     */
    public boolean isEmpty() {
        return EMPTY_TAGS.contains(Entities.lowerCase(tagName));
    }

    /**
     * Script and style hold their text as it stands, unescaped.
     */
    public boolean isRawText() {
        return RAW_TEXT_TAGS.contains(Entities.lowerCase(tagName));
    }

    /**
     * Lower-cases the name.
     */
    Tag normalize() {
        tagName = Entities.lowerCase(tagName);
        return this;
    }
}
