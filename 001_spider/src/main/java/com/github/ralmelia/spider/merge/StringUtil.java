/*
 * Joins the items of any collection into one string.
 */
package com.github.ralmelia.spider.merge;

import java.util.Collection;
import java.util.StringJoiner;

public class StringUtil {

    /**
     * The items' strings with the separator between them.
     */
    public static String join(Collection<?> items, String separator) {
        StringJoiner joiner = new StringJoiner(separator);
        // A null item becomes "null", and an empty collection gives an empty string.
        for (Object item : items) joiner.add(String.valueOf(item));
        return joiner.toString();
    }
}
