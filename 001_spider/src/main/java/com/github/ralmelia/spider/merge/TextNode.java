package com.github.ralmelia.spider.merge;

import java.io.IOException;

/**
 * Text of the page, written back with its markup characters escaped, except inside a script or
 * style element.
 */
public class TextNode extends LeafNode {

    public TextNode(String text) {
        value = text;
    }

    @Override
    public String nodeName() {
        return "#text";
    }

    public String getWholeText() {
        return coreValue();
    }

    @Override
    void outerHtmlHead(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        boolean raw = parentNode instanceof Element && ((Element) parentNode).tag().isRawText();
        accum.append(raw ? getWholeText() : Entities.escape(getWholeText()));
    }

    @Override
    void outerHtmlTail(Appendable accum, int depth, Document.OutputSettings out) {}
}
