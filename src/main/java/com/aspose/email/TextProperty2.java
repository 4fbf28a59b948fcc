package com.aspose.email;

/**
 * The access classification of a calendar component (CLASS).
 */
final class TextProperty2 extends HeaderField {
    static final String NAME = "CLASS";

    /**
     * The first classification, the default: PUBLIC.
     */
    static final TextProperty2 FIRST = new TextProperty2("PUBLIC");

    private String value;

    TextProperty2(String value) {
        super(NAME);
        this.value = value;
    }

    @Override
    protected void setValue(String value) {
        this.value = value;
    }

    @Override
    protected String getValue() {
        return value;
    }
}
