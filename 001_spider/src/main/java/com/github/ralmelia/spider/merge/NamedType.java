package com.github.ralmelia.spider.merge;

/**
 * A type known by its name.
 */
public abstract class NamedType {

    public abstract String getName();

    @Override
    public String toString() {
        return getName();
    }
}
