package com.github.ralmelia.spider.merge;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A node of the markup tree that {@link Parser} builds: its parent, its children and how it writes
 * itself back as HTML.
 */
public abstract class MarkupNode implements Cloneable {
    MarkupNode parentNode;
    List<MarkupNode> childNodes = new ArrayList<>();

    public abstract String nodeName();

    public void appendChild(MarkupNode child) {
        child.parentNode = this;
        childNodes.add(child);
    }

    /**
     * Position among the parent's children; 0 for a node with no parent.
     */
    public int siblingIndex() {
        return parentNode == null ? 0 : parentNode.childNodes.indexOf(this);
    }

    /**
     * The node and its children as HTML, written with the settings of the document it belongs to.
     */
    public String outerHtml() {
        StringBuilder accum = new StringBuilder();
        try {
            outerHtml(accum, 0, outputSettings());
        } catch (IOException e) {
            throw new WrappedRuntimeException(e);
        }
        return accum.toString();
    }

    void outerHtml(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        outerHtmlHead(accum, depth, out);
        for (MarkupNode child : childNodes) child.outerHtml(accum, depth + 1, out);
        outerHtmlTail(accum, depth, out);
    }

    abstract void outerHtmlHead(Appendable accum, int depth, Document.OutputSettings out) throws IOException;

    abstract void outerHtmlTail(Appendable accum, int depth, Document.OutputSettings out) throws IOException;

    Document.OutputSettings outputSettings() {
        MarkupNode root = this;
        while (root.parentNode != null) root = root.parentNode;
        return root instanceof Document ? ((Document) root).outputSettings() : new Document.OutputSettings();
    }

    /**
     * A new line, then one space for each level of depth.
     */
    void indent(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        accum.append('\n').append(" ".repeat(depth));
    }

    /**
     * A deep copy with no parent.
     */
    @Override
    public MarkupNode clone() {
        try {
            MarkupNode copy = (MarkupNode) super.clone();
            copy.parentNode = null;
            copy.childNodes = new ArrayList<>();
            for (MarkupNode child : childNodes) copy.appendChild(child.clone());
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new WrappedRuntimeException(e);
        }
    }

    @Override
    public String toString() {
        return outerHtml();
    }
}
