package com.github.ralmelia.spider.merge;

/**
 * Parses HTML into {@link Document} objects.
 */
public class DocumentFactory {
    /**
     * Parse HTML with an empty base URI.
     * @param html HTML to parse
     * @return the parsed document
     */
    public static Document fromString(final String html) {
        // The empty base URI means relative links in the parsed document stay unresolved against
        // any base.
        return Parser.parse(html, "");
    }
}
