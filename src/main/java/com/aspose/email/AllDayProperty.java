/*
 * Holds the raw text of the X-MICROSOFT-CDO-ALLDAYEVENT header field, which the HeaderField base
 * reads and writes through the overridden getValue and setValue. The parameters constructor keeps
 * the parameters the field was read with.
 */
package com.aspose.email;

/**
 * Whether an event lasts whole days (TRUE or FALSE).
 */
class AllDayProperty extends HeaderField {
    static final String NAME = "X-MICROSOFT-CDO-ALLDAYEVENT";

    private String value;

    public AllDayProperty() {
        super(NAME);
    }

    public AllDayProperty(String value) {
        super(NAME);
        this.value = value;
    }

    public AllDayProperty(ParameterCollection parameters, String value) {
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
