package com.github.ralmelia.spider.merge;

/**
 * A node that holds one text value and no children.
 */
public abstract class LeafNode extends MarkupNode {
    String value;

    String coreValue() {
        return value;
    }
}
