package com.github.ralmelia.parser;

import com.github.ralmelia.spider.merge.TextDecoderFour;

/**
 * TextDecoderFour under the name that its callers use.
 */
public class ShortArrayDecoderD extends TextDecoderFour {
}
