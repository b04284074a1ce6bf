package com.github.ralmelia.spider;

import com.github.ralmelia.spider.merge.TextDecoderThree;

/**
 * TextDecoderThree under the name that its callers use.
 */
public class ShortTableDecoderP extends TextDecoderThree {
}
