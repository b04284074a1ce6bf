/*
 * Wraps a log4j 1 Logger named after the given class as an AbstractLogger.
 */
package com.github.ralmelia.spider.merge;

import org.apache.log4j.Logger;

public class Log4j1Logger extends AbstractLogger {

    /**
     * The logger being wrapped.
     */
    private final transient Logger logger;

    public Log4j1Logger(final Class<?> clazz) {
        this.logger = Logger.getLogger(clazz);
    }
}
