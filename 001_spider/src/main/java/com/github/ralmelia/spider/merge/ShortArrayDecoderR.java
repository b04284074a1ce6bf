package com.github.ralmelia.spider.merge;

/**
 * TextDecoderTwo under the name that its callers use.
 */
public class ShortArrayDecoderR extends TextDecoderTwo {
}
