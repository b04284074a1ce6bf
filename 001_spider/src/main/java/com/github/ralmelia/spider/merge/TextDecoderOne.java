/*
 * Static helpers that turn coded data into text. decode XORs a slice of shorts with a key, and
 * derivedKey combines a constant with TextDecoderSix.key. decodeString reads a hex string into
 * bytes and returns them as text in the platform default charset.
 */
package com.github.ralmelia.spider.merge;

import com.github.ralmelia.spider.TextDecoderSix;

import java.io.ByteArrayOutputStream;

/**
 * Each decode call maps offset+i to offset+i, needing offset+length within arr. A negative
 * length throws NegativeArraySizeException.
 */
public class TextDecoderOne {

    public static int seed = 0xFFFFFF24;
    public static int derivedKey() {
        // The result is read on each call, so it follows any change to TextDecoderSix.key.
        return 0xfffffd1f ^ TextDecoderSix.key;
    }

    public static String decode(short[] arr, int offset, int length, int key) {
        char[] chars = new char[length];
        // The XOR is done in int, and the char cast then keeps its low 16 bits. For example, arr
        // {0x30} with key 0x01 gives "1". An empty slice gives an empty string.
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
        // Each pair of characters becomes one byte, high nibble first, using positions in
        // hexDigits, so "1a" becomes 0x1a. An odd length throws StringIndexOutOfBoundsException.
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
        // new String(bytes) decodes with the platform default charset, so the text can differ
        // between platforms for bytes above 0x7f.
        return new String(bytes);
    }
}
