package com.github.ralmelia.spider.merge;

/**
 * A test that an element of the tree matches.
 */
public abstract class Evaluator {

    /**
     * @param root the root of the tree being searched
     * @param element the element to test
     */
    public abstract boolean matches(Element root, Element element);
}
