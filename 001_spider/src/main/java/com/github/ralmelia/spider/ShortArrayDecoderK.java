package com.github.ralmelia.spider;

import com.github.ralmelia.spider.merge.TextDecoderTwo;

/**
 * TextDecoderTwo under the name that its callers use.
 */
public class ShortArrayDecoderK extends TextDecoderTwo {
    /**
     * The guard of the branches that never run: TextDecoderTwo's seed, which is negative.
     */
    public static int seed() {
        return seed;
    }
}
