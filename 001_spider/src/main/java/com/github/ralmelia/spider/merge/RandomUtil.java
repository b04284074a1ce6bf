/*
 * Makes random strings of lower-case letters and digits, with each character drawn by
 * SecureRandom.
 */
package com.github.ralmelia.spider.merge;

import java.security.SecureRandom;

public class RandomUtil {
    private static final String CHARACTERS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Lower-case letters and digits, picked at random.
     */
    public static String randomString(int length) {
        // A negative length throws here, because StringBuilder rejects a negative capacity.
        StringBuilder text = new StringBuilder(length);
        for (int i = 0; i < length; i++) text.append(CHARACTERS.charAt(RANDOM.nextInt(CHARACTERS.length())));
        return text.toString();
    }
}
