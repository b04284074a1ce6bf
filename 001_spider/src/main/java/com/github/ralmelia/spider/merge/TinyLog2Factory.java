/*
 * Creates TinyLog 2.x loggers per class. The constructor passes the name TinyLog to LoggerFactory
 * and checks that org.tinylog.Logger is present.
 */
package com.github.ralmelia.spider.merge;

import org.tinylog.Logger;

/**
 * LogFactory for TinyLog 2.x.
 */
public class TinyLog2Factory extends LoggerFactory {

    public TinyLog2Factory() {
        super("TinyLog");
        checkLogExist(Logger.class);
    }

    @Override
    public Logger2 newLogger(final Class<?> c) {
        return new TinyLog2Logger(c);
    }
}
