package com.spire.pdf.packages;

/**
 * A name given as a property value, or the keyword that asks for the property's default.
 */
public class NameValue {
    /** The default: no name of its own. */
    public static final NameValue DEFAULT = createDefault();
    /** The empty name. */
    public static final NameValue EMPTY = new NameValue(Token.createEmpty(), "");

    /**
     * DEFAULT is declared first and set through createDefault, which must not use EMPTY.
     */
    private final Token token;
    private final String value;
    /**
     * Set only through createDefault; the public constructor never makes a default.
     */
    private final boolean isDefault;

    public NameValue(Token token, String value) {
        this(token, value, false);
    }

    private NameValue(Token token, String value, boolean isDefault) {
        this.token = token;
        this.value = value;
        this.isDefault = isDefault;
    }

    public static NameValue createDefault() {
        // A new instance on each call: tell defaults apart by isDefault, not by identity with
        // DEFAULT. Its value is null, unlike EMPTY's "".
        return new NameValue(Token.createEmpty(), null, true);
    }

    public Token getToken() {
        return token;
    }

    public String getValue() {
        // Null for the default and "" for EMPTY.
        return value;
    }

    public boolean isDefault() {
        return isDefault;
    }

}
