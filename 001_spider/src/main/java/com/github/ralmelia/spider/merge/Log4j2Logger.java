/*
 * Wraps a Log4j 2 logger. The Class constructor gets that logger from LogManager. The field is
 * transient, so serialization skips it.
 */
package com.github.ralmelia.spider.merge;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Log4j2Logger extends AbstractLogger {

    /**
     * The logger being wrapped.
     */
    private final transient Logger logger;



    public Log4j2Logger(final Logger logger) {
        this.logger = logger;
    }
    public Log4j2Logger(final Class<?> clazz) {
        this(LogManager.getLogger(clazz));
    }

}
