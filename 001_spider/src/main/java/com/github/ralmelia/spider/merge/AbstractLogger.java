package com.github.ralmelia.spider.merge;

import java.io.Serializable;

/**
 * Base for Logger2 wrappers. Because it is Serializable, every non-transient field in a subclass
 * must be serializable too.
 */
public abstract class AbstractLogger implements Logger2, Serializable {
    /**
     * Fully qualified name of this class.
     */
    private static final String CLASS_NAME = AbstractLogger.class.getName();

}
