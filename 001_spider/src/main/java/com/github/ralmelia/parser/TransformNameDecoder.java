package com.github.ralmelia.parser;

import com.github.ralmelia.spider.merge.TextDecoderFive;

/**
 * TextDecoderFive under the name that its callers use.
 */
public class TransformNameDecoder extends TextDecoderFive {
}
