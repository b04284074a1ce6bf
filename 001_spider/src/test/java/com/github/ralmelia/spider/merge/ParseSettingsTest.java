/*
 * Checks name normalisation: the HTML settings lower-case tag and attribute names while the XML
 * settings keep their case, and both trim surrounding spaces.
 */
package com.github.ralmelia.spider.merge;

import static org.junit.Assert.*;

import java.util.Locale;
import org.junit.Test;

public class ParseSettingsTest {

    @Test
    public void htmlLowersAndXmlKeepsNamesBothTrimmed() {
        assertEquals("div", ParseSettings.HTML.normalizeTag(" DiV "));
        assertEquals("DiV", ParseSettings.XML.normalizeTag(" DiV "));
        assertEquals("id", ParseSettings.HTML.normalizeAttribute(" ID "));
        assertEquals("ID", ParseSettings.XML.normalizeAttribute(" ID "));
        assertEquals("div", ParseSettings.HTML.finishTag(Tag.valueOf("DiV")).getName());
        assertEquals("DiV", ParseSettings.XML.finishTag(Tag.valueOf("DiV")).getName());
        // A null tag passes through finishTag as null.
        assertNull(ParseSettings.HTML.finishTag(null));
    }

    @Test
    public void tagNameReadsTheTagFlagWhileAttributeAndFinishTagReadTheAttributeFlag() {
        // The first argument only governs tag names; the second governs both attribute names and
        // finishTag, so here the tag keeps its case while finishTag lowers it.
        ParseSettings s = new ParseSettings(true, false);
        assertEquals("DiV", s.normalizeTag("DiV"));
        assertEquals("id", s.normalizeAttribute("ID"));
        assertEquals("div", s.finishTag(Tag.valueOf("DiV")).getName());
    }

    @Test
    public void lowerCaseIgnoresTheDefaultLocale() {
        Locale old = Locale.getDefault();
        Locale.setDefault(new Locale("tr"));
        try {
            assertEquals("title", ParseSettings.HTML.normalizeTag("TITLE"));
        } finally {
            Locale.setDefault(old);
        }
    }
}
