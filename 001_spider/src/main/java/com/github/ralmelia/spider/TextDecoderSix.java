package com.github.ralmelia.spider;

import com.github.ralmelia.spider.merge.TextDecoderOne;

/**
 * TextDecoderOne under the name that its callers use.
 */
public class TextDecoderSix extends TextDecoderOne {
    /**
     * Read by the decoders' derivedKey() on each call.
     */
    public static int key;
}
