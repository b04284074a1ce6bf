package com.github.ralmelia.spider.merge;

/**
 * TextDecoderThree under the name that its callers use.
 */
public class StringShift extends TextDecoderThree {
    /**
     * The guard of the branches that never run: TextDecoderThree's seed, which is positive.
     */
    public static int state() {
        return seed;
    }
}
