/*
 * Keeps the RDATE field as plain text, taken from an entry's string form or from parsed parameters
 * and text, and read back through the HeaderField value accessors.
 */
package com.aspose.email;

/**
 * The extra occurrence dates (RDATE) of a recurring event.
 */
class RecurrenceDateProperty extends HeaderField {
    static final String NAME = "RDATE";

    private String value;

    public RecurrenceDateProperty() {
        super(NAME);
    }

    public RecurrenceDateProperty(RecurrenceDateEntry entry) {
        super(NAME);
        // A null entry leaves the value null, while an entry with no date gives the empty string.
        this.value = entry == null ? null : entry.toString();
    }

    public RecurrenceDateProperty(ParameterCollection parameters, String value) {
        super(NAME, parameters);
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
