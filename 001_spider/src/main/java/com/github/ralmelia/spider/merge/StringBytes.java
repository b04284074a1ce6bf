/*
 * Converts between byte arrays and strings through ByteCodec encode and decode, using the platform
 * default charset for the String conversion.
 */
package com.github.ralmelia.spider.merge;

public class StringBytes {
    public static String fromBytes(byte[] bytes) {
        return new String(ByteCodec.encode(bytes));
    }

    public static byte[] toBytes(String string) {
        return ByteCodec.decode(string.getBytes());
    }
}
