package com.spire.pdf.packages;

/**
 * What a page writer sets on the element it writes: markup attributes (class, style) and the style
 * properties that go into the element's style attribute. A length given as a bare number is written
 * with the property's unit; bold and italic need no value.
 */
public enum XmlAttribute {
    CLASS("class", false, null, null),
    STYLE("style", false, null, null),
    /**
     * Lengths take px only when given as a bare number. Font size takes pt.
     */
    WIDTH("width", true, "px", null),
    HEIGHT("height", true, "px", null),
    ALIGN("vertical-align", true, null, null),
    MARGIN("margin", true, "px", null),
    MARGIN_LEFT("margin-left", true, "px", null),
    MARGIN_RIGHT("margin-right", true, "px", null),
    FONT_SIZE("font-size", true, "pt", null),
    FONT_FAMILY("font-family", true, null, null),
    COLOR("color", true, null, null),
    /**
     * Bold and italic write their implied value when none is given, so BOLD.toText(null) gives
     * "bold".
     */
    BOLD("font-weight", true, null, "bold"),
    ITALIC("font-style", true, null, "italic");

    private final String name;
    private final boolean styleProperty;
    private final String unit;
    private final String impliedValue;

    XmlAttribute(String name, boolean styleProperty, String unit, String impliedValue) {
        this.name = name;
        this.styleProperty = styleProperty;
        this.unit = unit;
        this.impliedValue = impliedValue;
    }

    /** The attribute's or the style property's name as written. */
    public String getName() {
        return name;
    }

    /** Whether this is a style property, written into the style attribute. */
    public boolean isStyleProperty() {
        return styleProperty;
    }

    /** The value as written: the implied one where none is given, a unit after a bare number. */
    public String toText(String value) {
        // A null or empty value gives the implied value, or "" for entries without one
        // (WIDTH.toText("") is "").
        if (value == null || value.length() == 0) {
            return impliedValue == null ? "" : impliedValue;
        }
        // Only a bare number gets the unit: for WIDTH, "12" gives "12px", while "12em" stays as it
        // is.
        if (unit != null && isNumber(value)) {
            return value + unit;
        }
        return value;
    }

    private static boolean isNumber(String value) {
        try {
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
