/*
 * Checks how parsed markup is written back as text: raw builds a document with pretty printing
 * off, so its output is compact and can be matched exactly, while the second test toggles output
 * settings on one document to see where comments break lines.
 */
package com.github.ralmelia.spider.merge;

import static org.junit.Assert.*;

import org.junit.Test;

public class MarkupTreeTest {

    static Document raw(String html) {
        Document d = DocumentFactory.fromString(html);
        d.outputSettings().prettyPrint(false);
        return d;
    }

    @Test
    public void outerHtmlGivesBackElementsTextCommentsAndCData() {
        // Upper-case names, single quotes and the unclosed p come back lower-cased, double-quoted,
        // closed and wrapped in html, head and body; the br gets no end tag.
        assertEquals("<html><head></head><body><div id=\"x\" title=\"a&amp;&quot;\"><!--c--><p>Hi &amp; <b>B</b><br></p></div></body></html>",
                raw("<DIV ID=\"x\" title='a&amp;\"'><!--c--><p>Hi &amp; <B>B</B><br></div>").outerHtml());
        // The CDATA section is written as it was read, so its '<' stays unescaped.
        assertTrue(raw("<p><![CDATA[a<b]]></p>").outerHtml().contains("<p><![CDATA[a<b]]></p>"));
    }

    @Test
    public void commentIndentsOnlyAsFirstChildOfBlockOrInOutline() {
        Document d = DocumentFactory.fromString("<div><!--a--></div><div>x<!--b--></div><span><!--c--></span>");
        String pretty = d.outerHtml();
        // With pretty printing, only the comment that is the first child of a block gets a newline
        // and indent; after text or inside an inline span it stays on the line.
        assertTrue(pretty.contains("<div>\n    <!--a-->"));
        assertTrue(pretty.contains("x<!--b-->") && pretty.contains("<span><!--c-->"));
        d.outputSettings().outline(true);
        String outline = d.outerHtml();
        // Outline mode breaks the line before both of those comments as well.
        assertTrue(outline.contains("x\n    <!--b-->") && outline.contains("<span>\n    <!--c-->"));
        d.outputSettings().prettyPrint(false);
        assertTrue(d.outerHtml().contains("<div><!--a--></div><div>x<!--b-->"));
    }
}
