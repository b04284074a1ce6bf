package com.github.ralmelia.spider.merge;

/**
 * TextDecoderFive under the name that its callers use.
 */
public class ShortArrayDecoderP extends TextDecoderFive {
    public static String decode(String encryptedString) {
        return decodeString(encryptedString);
    }
}
