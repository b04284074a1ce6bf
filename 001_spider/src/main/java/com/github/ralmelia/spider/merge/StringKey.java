package com.github.ralmelia.spider.merge;

/**
 * TextDecoderThree under the name that its callers use.
 */
public class StringKey extends TextDecoderThree {
}
