package com.github.ralmelia.spider;

import com.github.ralmelia.spider.merge.TextDecoderOne;

/**
 * TextDecoderOne under the name that its callers use.
 */
public class ShortTableDecoderR extends TextDecoderOne {
    /**
     * The guard of the branches that never run: TextDecoderOne's seed, which is negative.
     */
    public static int guardValue() {
        return seed;
    }
}
