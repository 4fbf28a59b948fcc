package com.aspose.email;

/**
 * The UTC offset in force in a standard or daylight period of a time zone (TZOFFSETTO).
 */
class OffsetToProperty extends HeaderField {
    static final String NAME = "TZOFFSETTO";

    private UtcOffset value;

    public UtcOffset getOffset() {
        return value;
    }

    public OffsetToProperty() {
        super(NAME);
    }

    public OffsetToProperty(String value) {
        super(NAME);
        setValue(value);
    }

    public OffsetToProperty(ParameterCollection parameters, String value) {
        super(NAME, parameters);
        setValue(value);
    }

    public OffsetToProperty(UtcOffset value) {
        super(NAME);
        this.value = value;
    }

    @Override
    protected void setValue(String value) {
        this.value = new UtcOffset(value);
    }

    @Override
    protected String getValue() {
        return value == null ? null : value.toString();
    }
}
