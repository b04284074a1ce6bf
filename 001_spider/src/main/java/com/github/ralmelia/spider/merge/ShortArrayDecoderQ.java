package com.github.ralmelia.spider.merge;

/**
 * TextDecoderOne under the name that its callers use.
 */
public class ShortArrayDecoderQ extends TextDecoderOne {
}
