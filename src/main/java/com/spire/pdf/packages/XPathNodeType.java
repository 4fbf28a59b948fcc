package com.spire.pdf.packages;

/**
 * The kinds of node an XPath navigator reports and a node test matches, by the values the
 * node tests use (1 element, 2 attribute, 3 namespace, 4 text, 7 processing instruction,
 * 8 comment, 9 any node).
 */
public final class XPathNodeType extends EnumBase {

    /**
     * Holds only int constants and is never instantiated.
     */
    private XPathNodeType() {
    }

    /**
     * Root (0) and the two whitespace kinds (5, 6) are reported by a navigator but are not among
     * the node test values.
     */
    public static final int ROOT = 0;
    public static final int ELEMENT = 1;
    public static final int ATTRIBUTE = 2;
    public static final int NAMESPACE = 3;
    public static final int TEXT = 4;
    public static final int SIGNIFICANT_WHITESPACE = 5;
    public static final int WHITESPACE = 6;
    public static final int PROCESSING_INSTRUCTION = 7;
    public static final int COMMENT = 8;
    public static final int ALL = 9;

    static {
        // Names each value for the EnumBase registry. A new constant needs its own entry here as
        // well.
        register(new EnumRegistration(XPathNodeType.class, Integer.class) {
            {
                put("Root", (long) ROOT);
                put("Element", (long) ELEMENT);
                put("Attribute", (long) ATTRIBUTE);
                put("Namespace", (long) NAMESPACE);
                put("Text", (long) TEXT);
                put("SignificantWhitespace", (long) SIGNIFICANT_WHITESPACE);
                put("Whitespace", (long) WHITESPACE);
                put("ProcessingInstruction", (long) PROCESSING_INSTRUCTION);
                put("Comment", (long) COMMENT);
                put("All", (long) ALL);
            }
        });
    }
}
