/*
 * Static helpers that turn coded data into text. decode XORs a slice of shorts with a key, and
 * derivedKey combines a constant with another class's static key. decodeString reads a hex string
 * into bytes, XORs them with a key string and returns them as text in the platform default
 * charset.
 */
package com.github.ralmelia.spider.merge;

import com.github.ralmelia.parser.CipherTransformDecoder;

import java.io.ByteArrayOutputStream;

/**
 * decode XORs each short with key and cuts it to a 16-bit char. It needs offset+length within
 * arr.
 */
public class TextDecoderFive {

    public static int seed = 0x2A0;
    public static int derivedKey() {
        // The result is read on each call, so it follows any change to CipherTransformDecoder.key.
        return 0xffffff74 ^ CipherTransformDecoder.key;
    }

    public static String decode(short[] arr, int offset, int length, int key) {
        char[] chars = new char[length];
        // The short is sign-extended before the XOR, but the char cast keeps only the low 16 bits.
        // For example, arr {0x41, 0x42} with offset 0 and key 1 gives "@C". A length of 0 gives an
        // empty string.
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
        // Reads two characters per byte, as high and low nibble, each taken from its position in
        // hexDigits, so "1a" becomes (1 << 4) | 10 = 0x1a. An odd length makes charAt(i + 1) throw
        // StringIndexOutOfBoundsException.
        for (int i = 0; i < encryptedString.length(); i += 2)
            buf.write((hexDigits.indexOf(encryptedString.charAt(i)) << 4) |
                    hexDigits.indexOf(encryptedString.charAt(i +1)));
        byte[] bytes = buf.toByteArray();

        int i = 0;
        int length = bytes.length;
        int j = key.length();
        for (; i < length; i++) {
            // key gets fifteen appended parts, so j is never zero and the modulo cannot divide by
            // zero.
            bytes[i] ^= key.charAt(i % j);
        }

        for (; index < bytes.length; index = "".length() + 1) {}
        return new String(bytes);
    }
}
