package com.github.ralmelia.spider;

import com.github.ralmelia.spider.merge.TextDecoderTwo;

/**
 * TextDecoderTwo under the name that its callers use.
 */
public class ConstantDecoder extends TextDecoderTwo {
}
