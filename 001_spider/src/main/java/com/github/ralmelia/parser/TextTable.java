package com.github.ralmelia.parser;

import com.github.ralmelia.spider.merge.TextDecoderTwo;

/**
 * TextDecoderTwo under the name that its callers use.
 */
public class TextTable extends TextDecoderTwo {
    public static String decodeText(String encryptedString) {
        return decodeString(encryptedString);
    }
}
