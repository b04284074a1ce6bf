/*
 * Creates Log4j 1 loggers per class. The constructor first checks through checkLogExist that the
 * Log4j Logger class is present.
 */
package com.github.ralmelia.spider.merge;

import org.apache.log4j.Logger;

/**
 * LogFactory for Log4j.
 */
public class Log4j1Factory extends LoggerFactory {

    public Log4j1Factory() {
        super("Log4j");
        checkLogExist(Logger.class);
    }

    @Override
    public Logger2 newLogger(final Class<?> c) {
        return new Log4j1Logger(c);
    }
}
