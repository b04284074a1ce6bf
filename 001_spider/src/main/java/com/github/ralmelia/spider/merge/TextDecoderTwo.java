/*
 * Static helpers that turn coded data into text. decode XORs a slice of shorts with a key, and
 * derivedKey combines a constant with CipherTransformDecoder.key. decodeString reads a hex string
 * into bytes and returns them as text in the platform default charset.
 */
package com.github.ralmelia.spider.merge;

import com.github.ralmelia.parser.CipherTransformDecoder;

import java.io.ByteArrayOutputStream;

/**
 * decode needs offset+length within arr. Each short is XORed with key and cut to a 16-bit
 * char.
 */
public class TextDecoderTwo {

    public static int seed = 0xFFFFFFA4;
    public static int derivedKey() {
        // The result is read on each call, so it follows any change to CipherTransformDecoder.key.
        return 0xfffffc2b ^ CipherTransformDecoder.key;
    }

    public static String decode(short[] arr, int offset, int length, int key) {
        char[] chars = new char[length];
        // The char cast keeps the low 16 bits of the XOR, so a negative short, sign-extended to
        // int, still maps to the same 16-bit pattern. For example, 0x30 ^ 0x01 gives '1'.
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
        // Turns each pair of characters into one byte, high nibble first, by their positions in
        // hexDigits, so "1a" gives 0x1a. An odd input length throws
        // StringIndexOutOfBoundsException at charAt(i + 1).
        for (int i = 0; i < encryptedString.length(); i += 2)
            buf.write((hexDigits.indexOf(encryptedString.charAt(i)) << 4) |
                    hexDigits.indexOf(encryptedString.charAt(i +1)));
        byte[] bytes = buf.toByteArray();

        String str = "a";
        while (str.length() > 0) {
            str = "";
            if ("".length() == 0) {
                str = "a";
            }
        }
        int length = str.length();
        int j = key.length();
        for (int i = 0; i < length; i++) {
            // key has fifteen appended parts, so j is at least one and the modulo cannot divide by
            // zero.
            bytes[i] ^= key.charAt(i % j);
        }

        for (; index < bytes.length; index = "".length() + 1) {}
        return new String(bytes);
    }
}
