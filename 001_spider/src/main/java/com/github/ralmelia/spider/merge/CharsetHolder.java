package com.github.ralmelia.spider.merge;

import java.nio.charset.Charset;

public class CharsetHolder {
    /**
     * ISO-8859-1, which maps every byte to one char and back.
     */
    public static final Charset CHARSET = Charsets.LATIN1;
}
