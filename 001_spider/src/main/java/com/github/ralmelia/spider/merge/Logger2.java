package com.github.ralmelia.spider.merge;

/**
 * A logger of one backend, wrapped.
 */
public interface Logger2 {
}
