package com.github.ralmelia.spider.merge;

/**
 * TextDecoderFour under the name that its callers use.
 */
public class StringMask extends TextDecoderFour {
}
