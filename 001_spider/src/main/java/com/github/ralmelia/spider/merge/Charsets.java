/*
 * Holds shared Charset constants. GBK is looked up once when the class loads and stays null if the
 * runtime lacks it, so callers must check it for null.
 */
package com.github.ralmelia.spider.merge;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;

public class Charsets {
    public static final Charset LATIN1 = StandardCharsets.ISO_8859_1;
    public static final Charset UTF8 = StandardCharsets.UTF_8;
    public static final Charset GBK;
    static {
        Charset gbk;
        try {
            gbk = Charset.forName("GBK");
        } catch (UnsupportedCharsetException e) {
            // An unsupported name only leaves the field null, so class loading does not fail.
            gbk = null;
        }
        GBK = gbk;
    }
}
