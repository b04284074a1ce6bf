package com.github.ralmelia.spider;

import com.github.ralmelia.spider.merge.TextDecoderOne;

/**
 * TextDecoderOne under the name that its callers use.
 */
public class ShortArrayDecoderL extends TextDecoderOne {
    /**
     * The guard of the branches that never run: TextDecoderOne's seed, which is negative.
     */
    public static int seed() {
        return seed;
    }
}
