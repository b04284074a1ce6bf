package com.github.ralmelia.parser;

import com.github.ralmelia.spider.merge.TextDecoderOne;

/**
 * TextDecoderOne under the name that its callers use.
 */
public class TextCodec extends TextDecoderOne {
}
