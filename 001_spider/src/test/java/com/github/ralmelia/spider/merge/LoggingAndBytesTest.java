/*
 * Checks that each of three logger factories gives its own logger class and that every logger can
 * be written with Java serialization. It then checks the Charsets and BytesDecoder helpers on GBK,
 * UTF-8 and Latin-1 text, and that StringBytes converts both ways with Base64.
 */
package com.github.ralmelia.spider.merge;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import org.junit.Test;

public class LoggingAndBytesTest {

    @Test
    public void eachFactoryGivesItsBackendsLoggerThatSerializes() throws Exception {
        // Matched with the classes below by index, so the two arrays must keep the same order.
        LoggerFactory[] factories = {new Log4j1Factory(), new TinyLog1Factory(), new TinyLog2Factory()};
        Class<?>[] kinds = {Log4j1Logger.class, TinyLog1Logger.class, TinyLog2Logger.class};
        for (int i = 0; i < kinds.length; i++) {
            // Takes the test class as the class to log for.
            Logger2 logger = factories[i].newLogger(getClass());
            assertEquals(kinds[i], logger.getClass());
            // AbstractLogger is Serializable: the wrapped backend logger must not be written
            new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(logger);
        }
    }

    @Test
    public void nopTypeIsNamedNop() {
        assertEquals("NOP", NopType.INSTANCE.toString());
    }

    @Test
    public void charsetsAndBytesToString() {
        byte[] gbk = "\u4e2d".getBytes(Charsets.GBK);
        // 中 is the two bytes D6 D0 in GBK.
        assertArrayEquals(new byte[]{(byte) 0xD6, (byte) 0xD0}, gbk);
        assertEquals("\u4e2d", BytesDecoder.bytesToString(gbk, Charsets.GBK));
        // é takes two bytes in UTF-8 but one in Latin-1, which the next line decodes.
        assertEquals(2, "\u00e9".getBytes(Charsets.UTF8).length);
        assertEquals("\u00e9", BytesDecoder.bytesToString(new byte[]{(byte) 0xE9}, Charsets.LATIN1));
        // With a null charset, the expected result is what new String gives, which uses the
        // platform's default charset.
        assertEquals(new String(gbk), BytesDecoder.bytesToString(gbk, null));
        // Null bytes give null rather than throwing.
        assertNull(BytesDecoder.bytesToString(null, Charsets.UTF8));
    }

    @Test
    public void stringBytesIsBase64BothWays() {
        byte[] b = {-5, -1, -65, 0};
        // Standard Base64 alphabet with + and / and = padding: the bytes FB FF BF encode to
        // "+/+/", and the single 00 left over encodes to "AA==".
        assertEquals("+/+/AA==", StringBytes.fromBytes(b));
        assertArrayEquals(b, StringBytes.toBytes("+/+/AA=="));
    }
}
