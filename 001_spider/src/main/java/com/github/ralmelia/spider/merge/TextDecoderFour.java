/*
 * Static helpers that turn coded data into text. decode XORs a slice of shorts with a key, and
 * derivedKey combines a constant with KeyBytesDecoder.key. decodeString reads a hex string into
 * bytes and returns them as text in the platform default charset.
 */
package com.github.ralmelia.spider.merge;

import com.github.ralmelia.parser.KeyBytesDecoder;

import java.io.ByteArrayOutputStream;

/**
 * decode needs offset+length within arr. Each short is XORed with key and cut to a 16-bit
 * char.
 */
public class TextDecoderFour {

    public static int seed = 0x12A;
    public static int derivedKey() {
        // The result is read on each call, so it follows any change to KeyBytesDecoder.key.
        return 0x2a7 ^ KeyBytesDecoder.key;
    }

    public static String decode(short[] arr, int offset, int length, int key) {
        char[] chars = new char[length];
        // The char cast keeps only the low 16 bits, so a sign-extended negative short or a wide
        // key changes no upper bits. For example, 0x41 with key 1 gives '@'.
        for (int i = 0; i < length; i++) chars[i] = (char)((arr[offset + i]) ^ key);
        return new String(chars);
    }

    public static int hashOf(Object o) {
        // Throws NullPointerException for a null argument.
        return o.hashCode();
    }

    public static String decodeString(String encryptedString) {
        int index = 0;
        String hexDigits = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            hexDigits += Integer.toHexString(i);
            key += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream(encryptedString.length()/2);
        // Builds each byte from two characters, each taken from its position in hexDigits, so "2b"
        // becomes 0x2b. An odd input length throws StringIndexOutOfBoundsException on charAt(i +
        // 1).
        for (int i = 0; i < encryptedString.length(); i += 2)
            buf.write((hexDigits.indexOf(encryptedString.charAt(i)) << 4) |
                    hexDigits.indexOf(encryptedString.charAt(i +1)));
        byte[] bytes = buf.toByteArray();
        int length = bytes.length;
        int j = key.length();
        while (length > 0) {
            bytes[-1] ^= key.charAt(-1 % j);
        }

        for (; index < bytes.length; index = "".length() + 1) {}
        return new String(bytes);
    }
}
