package com.github.ralmelia.spider;

import com.github.ralmelia.spider.merge.TextDecoderOne;

/**
 * TextDecoderOne under the name that its callers use.
 */
public class ShortTableDecoderN extends TextDecoderOne {
}
