package com.github.ralmelia.spider.merge;

/**
 * The plug-ins' extend text, which comes as Base64.
 */
public class CodecUtil {

    public static String decodeBase64(String text) {
        return new String(StringBytes.toBytes(text), Charsets.UTF8);
    }

    /**
     * AES with the key and iv as text: CryptoUtil.decryptKeyIv.
     */
    public static String aesDecrypt(String data, String key, String iv) {
        return CryptoUtil.decryptKeyIv(data, key, iv);
    }
}
