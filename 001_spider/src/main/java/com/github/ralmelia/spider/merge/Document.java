package com.github.ralmelia.spider.merge;

import java.io.IOException;

/**
 * The root of a parsed page. Its HTML is that of its children.
 */
public class Document extends Element {
    private final OutputSettings outputSettings = new OutputSettings();

    public Document() {
        super(Tag.valueOf("#root"));
    }

    public OutputSettings outputSettings() {
        return outputSettings;
    }

    @Override
    public String nodeName() {
        return "#document";
    }

    @Override
    void outerHtml(Appendable accum, int depth, OutputSettings out) throws IOException {
        for (MarkupNode child : childNodes) child.outerHtml(accum, depth + 1, out);
    }

    /**
     * How the tree is written back: pretty-printed (the default) or as it stands, and in outline
     * mode, where every element and comment starts a line.
     */
    public static class OutputSettings {
        private boolean prettyPrint = true;
        private boolean outline = false;

        public boolean prettyPrint() {
            return prettyPrint;
        }

        public OutputSettings prettyPrint(boolean pretty) {
            prettyPrint = pretty;
            return this;
        }

        public boolean outline() {
            return outline;
        }

        public OutputSettings outline(boolean outlineMode) {
            outline = outlineMode;
            return this;
        }
    }
}
