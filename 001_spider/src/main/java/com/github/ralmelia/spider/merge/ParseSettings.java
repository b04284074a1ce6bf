package com.github.ralmelia.spider.merge;

public class ParseSettings {
    /**
     * HTML default settings: both tag and attribute names are lower-cased during parsing.
     */
    public static final ParseSettings HTML = new ParseSettings(false, false);
    /**
     * XML default settings: tag and attribute names are preserved as Parsed.
     */
    public static final ParseSettings XML = new ParseSettings(true, true);

    private final boolean preserveTagCase;
    private final boolean preserveAttrCase;

    /**
     * Define parsing settings.
     * @param tag preserve tag case
     * @param attribute preserve attribute name case
     */
    public ParseSettings(boolean tag, boolean attribute) {
        preserveTagCase = tag;
        preserveAttrCase = attribute;
    }

    /**
     * Get if preserve tag case
     * @return if preserve tag case
     */
    public boolean getPreserveTagCase() {
        return preserveTagCase;
    }

    /**
     * Get if preserve attribute case
     * @return if preserve attribute case
     */
    public boolean getPreserveAttrCase() {
        return preserveAttrCase;
    }

    /**
     * Surrounding whitespace is always trimmed. Case is lowered only when tag case is not
     * preserved, so "  DIV " becomes "div" under HTML and "DIV" under XML.
     */
    public String normalizeTag(String name) {
        name = name.trim();
        if (!preserveTagCase)
            name = Entities.lowerCase(name);
        return name;
    }

    /**
     * A null tag is returned as is. The tag is normalized based on the attribute-case flag, not
     * the tag-case flag.
     */
    Tag finishTag(Tag tag) {
        if (tag != null && !preserveAttrCase) {
            tag.normalize();
        }
        return tag;
    }

    /**
     * Trims and lowers case the same way as normalizeTag, but this is controlled by the attribute
     * flag.
     */
    public String normalizeAttribute(String name) {
        name = name.trim();
        if (!preserveAttrCase)
            name = Entities.lowerCase(name);
        return name;
    }
}
