package com.github.ralmelia.spider.merge;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric: the ciphers' padding names need the Android runtime's crypto providers
@RunWith(RobolectricTestRunner.class)
public class CryptoUtilTest {
    static final String K = "0123456789abcdef", IV = "fedcba9876543210", W = "h\u00e9llo, w\u00f6rld 12345";

    static String hex(byte[] b) {
        return String.format("%0" + b.length * 2 + "x", new BigInteger(1, b));
    }

    @Test
    public void eachEncryptIsUndoneByItsDecrypt() throws Exception {
        String c = CryptoUtil.encryptKeyIv(W, K, IV);
        assertEquals(W, CryptoUtil.decryptKeyIv(c, K, IV));
        assertEquals(W, CryptoUtil.decryptSimple(c, K, IV));
        assertEquals(W, CryptoUtil.decryptKeyAsIv(CryptoUtil.encryptKeyIv(W, K, K), null, K));
        assertEquals(W, CryptoUtil.decryptKeyIv(CryptoUtil.encryptHexIv(W, K, hex(IV.getBytes())), K, IV));
        assertEquals(W, CryptoUtil.decryptWithKey16(CryptoUtil.encryptWithKey(W, K), K));
        assertEquals(W, CryptoUtil.decryptWithKey32(CryptoUtil.encryptWithKey(W, K + K), K + K));
    }

    @Test
    public void decryptWithCharsetTakesTextXoredWithTheCipheredIvAndReadsItInTheCharset() throws Exception {
        // the first block of encryptWithKey's output is the bare block cipher of the text
        byte[] stream = StringBytes.toBytes(CryptoUtil.encryptWithKey(IV, K));
        byte[] b = Arrays.copyOf("\u4e2d\u6587".getBytes(Charsets.GBK), 16);
        for (int i = 0; i < 16; i++) b[i] ^= (i < 4 ? 0 : 12) ^ stream[i];
        assertEquals("\u4e2d\u6587", CryptoUtil.decryptWithCharset(StringBytes.fromBytes(b), "GBK", K, IV));
    }

    @Test
    public void keyOfWrongLengthGivesNull() throws Exception {
        String k24 = K + "01234567";
        assertNull(CryptoUtil.decryptWithKey16(CryptoUtil.encryptWithKey(W, k24), k24));
        assertNull(CryptoUtil.decryptWithKey32(CryptoUtil.encryptWithKey(W, K), K));
    }

    @Test
    public void hexToBytes() {
        assertArrayEquals(new byte[]{0, 127, -128, -1}, CryptoUtil.hexToBytes("007f80fF"));
        assertNull(CryptoUtil.hexToBytes(""));
    }

    @Test
    public void decryptRc4TextUndoesItselfAndReadsGToLAsAToF() {
        String in = "Rc4 \u00ff\u0000!", h = hex(in.getBytes(ISO_8859_1));
        String once = CryptoUtil.decryptRc4Text(h);
        assertNotEquals(in, once);
        assertEquals(in, CryptoUtil.decryptRc4Text(hex(once.getBytes(ISO_8859_1))));
        char[] g = h.toCharArray();
        for (int i = 0; i < g.length; i++) if (g[i] >= 'a') g[i] += 6;
        assertEquals(once, CryptoUtil.decryptRc4Text(new String(g)));
    }

    @Test
    public void md5IsTheDigestOfUtf8AsHex() throws Exception {
        String s = "\u4e2d md5";
        assertTrue(hex(MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))).equalsIgnoreCase(CryptoUtil.md5(s)));
    }
}
