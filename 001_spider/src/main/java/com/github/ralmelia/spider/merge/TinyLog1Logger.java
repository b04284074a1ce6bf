package com.github.ralmelia.spider.merge;

public class TinyLog1Logger extends AbstractLogger {

    /**
     * TinyLog 1.x logs through the static methods of its Logger, so the class name is what is kept.
     */
    private final String name;

    public TinyLog1Logger(final Class<?> clazz) {
        this.name = clazz.getName();
    }
}
