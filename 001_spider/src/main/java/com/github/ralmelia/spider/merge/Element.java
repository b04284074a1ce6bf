/*
 * Holds one element of the markup tree and writes its opening and closing tags, while
 * MarkupNode.outerHtml writes the children in between and the owning Document's settings decide
 * the line breaks.
 */
package com.github.ralmelia.spider.merge;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An element: its tag, its attributes in page order, and its children.
 */
public class Element extends MarkupNode {
    private final Tag tag;
    /**
     * Attributes print in the order they were added, and setting a key again replaces its value
     * but keeps its place.
     */
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public Element(Tag tag) {
        this.tag = tag;
    }

    public Tag tag() {
        return tag;
    }

    @Override
    public String nodeName() {
        return tag.getName();
    }

    public Element attr(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    @Override
    void outerHtmlHead(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        // The first element at top level (depth 1, sibling index 0) starts with no line break, so
        // the output does not begin with an empty line.
        if (out.prettyPrint() && (tag.formatAsBlock() || out.outline()) && (depth > 1 || siblingIndex() > 0))
            indent(accum, depth, out);
        accum.append('<').append(tag.getName());
        // Values are escaped, but keys are written as they stand.
        for (Map.Entry<String, String> attribute : attributes.entrySet())
            accum.append(' ').append(attribute.getKey()).append("=\"").append(Entities.escape(attribute.getValue())).append('"');
        accum.append('>');
    }

    @Override
    void outerHtmlTail(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        // Tags for which isEmpty() holds get no closing tag.
        if (tag.isEmpty()) return;
        // A closing tag starts its own line only when this block tag holds at least one block
        // element child.
        if (out.prettyPrint() && tag.formatAsBlock() && hasBlockChild())
            indent(accum, depth, out);
        accum.append("</").append(tag.getName()).append('>');
    }

    private boolean hasBlockChild() {
        for (MarkupNode child : childNodes)
            if (child instanceof Element && ((Element) child).tag.formatAsBlock()) return true;
        return false;
    }
}
