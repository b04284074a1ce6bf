/*
 * Represents a comment as a leaf node whose stored value is the comment text. Rendering writes the
 * whole comment in the head pass and nothing in the tail pass.
 */
package com.github.ralmelia.spider.merge;

import java.io.IOException;

public class CommentNode extends LeafNode {

    public CommentNode(String data) {
        value = data;
    }

    @Override
    public String nodeName() {
        return "#comment";
    }

    /**
     * Get the contents of the comment.
     * @return comment content
     */
    public String getData() {
        return coreValue();
    }

    @Override
    void outerHtmlHead(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        if (out.prettyPrint()) {
            final MarkupNode parent = this.parentNode;
            // The comment is indented only when it is its parent element's first child and that
            // tag formats as a block, or when outline mode is on. A comment later among its
            // siblings is written inline.
            final boolean blocking = siblingIndex() == 0 && (parent instanceof Element) && ((Element) parent).tag().formatAsBlock();
            if (blocking || out.outline())
                indent(accum, depth, out);
        }
        accum.append("<!--").append(getData()).append("-->");
    }

    @Override
    void outerHtmlTail(Appendable accum, int depth, Document.OutputSettings out) {}

    @Override
    public String toString() {
        // Prints the comment as rendered markup, with its delimiters.
        return outerHtml();
    }

    @Override
    public CommentNode clone() {
        return (CommentNode) super.clone();
    }
}
