package com.github.ralmelia.spider.merge;

import org.tinylog.Logger;
import org.tinylog.TaggedLogger;

public class TinyLog2Logger extends AbstractLogger {

    /**
     * The logger being wrapped, tagged with the class name.
     */
    private final transient TaggedLogger logger;

    public TinyLog2Logger(final Class<?> clazz) {
        this.logger = Logger.tag(clazz.getName());
    }
}
