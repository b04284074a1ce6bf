/*
 * Renders a text node as a CDATA section. The head pass writes the opening marker and the whole
 * text, and the tail pass writes the closing marker, so the two passes must run in that order
 * around the node.
 */
package com.github.ralmelia.spider.merge;

import java.io.IOException;

public class CDataNode extends TextNode {

    public CDataNode(String text) {
        super(text);
    }

    @Override
    public String nodeName() {
        return "#cdata";
    }

    @Override
    void outerHtmlHead(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        // The text is appended as it stands, with no entity escaping, because the CDATA wrapper
        // keeps markup characters literal.
        accum.append("<![CDATA[").append(getWholeText());
    }

    @Override
    void outerHtmlTail(Appendable accum, int depth, Document.OutputSettings out) {
        // This signature declares no IOException, so an append failure is rethrown wrapped in
        // WrappedRuntimeException.
        try {
            accum.append("]]>");
        } catch (IOException e) {
            throw new WrappedRuntimeException(e);
        }
    }

    @Override
    public CDataNode clone() {
        return (CDataNode) super.clone();
    }
}
