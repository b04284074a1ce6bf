package com.github.ralmelia.spider;

import com.github.ralmelia.spider.merge.TextDecoderFour;

/**
 * TextDecoderFour under the name that its callers use.
 */
public class ShortArrayDecoderH extends TextDecoderFour {
}
