/*
 * Encodes and decodes standard Base64 bytes through java.util.Base64.
 */
package com.github.ralmelia.spider.merge;

import java.util.Base64;

/**
 * Base64, bytes to bytes.
 */
public class ByteCodec {

    public static byte[] encode(byte[] data) {
        return Base64.getEncoder().encode(data);
    }

    public static byte[] decode(byte[] data) {
        // Input that is not valid Base64 throws IllegalArgumentException.
        return Base64.getDecoder().decode(data);
    }
}
