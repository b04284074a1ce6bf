package com.github.ralmelia.spider;

import com.github.ralmelia.spider.merge.TextDecoderFive;

/**
 * TextDecoderFive under the name that its callers use.
 */
public class ShortSliceDecoder extends TextDecoderFive {
}
