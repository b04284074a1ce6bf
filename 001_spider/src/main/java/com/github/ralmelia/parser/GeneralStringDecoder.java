package com.github.ralmelia.parser;

import com.github.ralmelia.spider.merge.TextDecoderThree;

/**
 * TextDecoderThree under the name that its callers use.
 */
public class GeneralStringDecoder extends TextDecoderThree {
}
