/*
 * Creates TinyLog 1.x loggers per class. The constructor passes the name TinyLog to LoggerFactory
 * and checks that org.pmw.tinylog.Logger is present.
 */
package com.github.ralmelia.spider.merge;

import org.pmw.tinylog.Logger;

/**
 * LogFactory for TinyLog 1.x.
 */
public class TinyLog1Factory extends LoggerFactory {

    public TinyLog1Factory() {
        super("TinyLog");
        checkLogExist(Logger.class);
    }

    @Override
    public Logger2 newLogger(final Class<?> c) {
        return new TinyLog1Logger(c);
    }
}
