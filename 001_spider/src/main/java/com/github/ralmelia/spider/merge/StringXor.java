package com.github.ralmelia.spider.merge;

/**
 * TextDecoderOne under the name that its callers use.
 */
public class StringXor extends TextDecoderOne {
}
