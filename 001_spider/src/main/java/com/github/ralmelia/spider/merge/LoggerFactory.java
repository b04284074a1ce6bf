package com.github.ralmelia.spider.merge;

/**
 * Makes the loggers of one logging backend.
 */
public abstract class LoggerFactory {
    protected final String name;

    public LoggerFactory(String name) {
        this.name = name;
    }

    /**
     * Loads the backend's logger class, so that a missing backend fails when the factory is built.
     */
    protected void checkLogExist(Class<?> logClass) {
        try {
            Class.forName(logClass.getName(), true, logClass.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new WrappedRuntimeException(e);
        }
    }

    public abstract Logger2 newLogger(Class<?> c);
}
