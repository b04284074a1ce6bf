package com.github.ralmelia.spider.merge;

/**
 * Base of the static utility classes.
 */
public class BaseUtil {
}
