package com.github.ralmelia.spider.merge;

import java.util.Locale;

public class Entities {

    /**
     * Lower case that does not change with the default locale.
     */
    public static String lowerCase(String input) {
        return input.toLowerCase(Locale.ENGLISH);
    }

    /**
     * Escapes the characters that would read as markup.
     */
    public static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
