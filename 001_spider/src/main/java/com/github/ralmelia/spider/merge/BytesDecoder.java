/*
 * Decodes bytes to a String: null bytes give null, and a null charset falls back to the platform
 * default charset.
 */
package com.github.ralmelia.spider.merge;

import java.nio.charset.Charset;

public class BytesDecoder extends BaseUtil {


    public static String bytesToString(byte[] bytes, Charset charset) {
        if(bytes == null) return null;
        return charset == null ? new String(bytes) : new String(bytes, charset);
    }

}
