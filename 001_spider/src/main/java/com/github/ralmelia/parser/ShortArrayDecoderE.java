package com.github.ralmelia.parser;

import com.github.ralmelia.spider.merge.TextDecoderTwo;

/**
 * TextDecoderTwo under the name that its callers use.
 */
public class ShortArrayDecoderE extends TextDecoderTwo {
    /**
     * The guard of the branches that never run: TextDecoderTwo's seed, which is negative.
     */
    public static int guardValue() {
        return seed;
    }
}
