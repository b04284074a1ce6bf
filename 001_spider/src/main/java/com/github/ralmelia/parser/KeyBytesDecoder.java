package com.github.ralmelia.parser;

import com.github.ralmelia.spider.merge.TextDecoderFour;

/**
 * TextDecoderFour under the name that its callers use.
 */
public class KeyBytesDecoder extends TextDecoderFour {
    /**
     * Read by the decoders' derivedKey() on each call.
     */
    public static int key;
}
