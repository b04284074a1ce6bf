package com.github.ralmelia.parser;

import com.github.ralmelia.spider.merge.TextDecoderTwo;

/**
 * TextDecoderTwo under the name that its callers use.
 */
public class ShortArrayDecoderB extends TextDecoderTwo {
}
