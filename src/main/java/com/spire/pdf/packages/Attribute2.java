package com.spire.pdf.packages;

/**
 * An attribute of a written element (prefix:name="value", in a namespace).
 * Property holders hand these out from {@link ItemSource2#getSegments()};
 * element nodes keep the ones added to them.
 */
public class Attribute2 {
    private final String prefix;
    private final String name;
    private final String namespace;
    private String value;

    public Attribute2(String name) {
        // No prefix and no namespace. The value starts null, which getText writes as an empty
        // value.
        this("", name, null, null);
    }

    /** An attribute the HTML writer writes, by its name in the markup. */
    public Attribute2(HtmlAttribute attribute) {
        this(attribute.getName());
    }

    /**
     * A value that describes itself is written as it describes itself,
     * an enumeration constant as {@link #fromEnum}, anything else as its text.
     */
    public Attribute2(String name, Object value) {
        // Describable is tested before Enum, so an enum that describes itself is written by its
        // description. A null value stays null.
        this("", name, textOf(value), null);
    }

    public Attribute2(String prefix, String name, String value, String namespace) {
        this.prefix = prefix;
        this.name = name;
        this.value = value;
        this.namespace = namespace;
    }

    /** The text an enumeration constant is written as (null for none). */
    public static String fromEnum(Enum value) {
        // Uses toString, so a constant that overrides it is written by that text, not by name().
        return value == null ? null : value.toString();
    }

    private static String textOf(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Describable) {
            return ((Describable) value).describe();
        }
        if (value instanceof Enum) {
            return fromEnum((Enum) value);
        }
        return value.toString();
    }

    public String getPrefix() {
        return prefix;
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getValue() {
        return value;
    }

    /**
     * The value is the only part that can change after construction.
     */
    public void setValue(String value) {
        this.value = value;
    }

    /** The attribute as written: name="value", with its prefix where it has one. */
    public String getText() {
        // A null or empty prefix gives the bare name. Prefix "xlink", name "href" and value "a"
        // give xlink:href="a".
        String qualified = prefix == null || prefix.length() == 0 ? name : prefix + ":" + name;
        return qualified + "=\"" + (value == null ? "" : value) + "\"";
    }

    @Override
    public String toString() {
        return getText();
    }
}
