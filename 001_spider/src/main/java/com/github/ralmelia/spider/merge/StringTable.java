package com.github.ralmelia.spider.merge;

/**
 * TextDecoderFive under the name that its callers use.
 */
public class StringTable extends TextDecoderFive {
}
