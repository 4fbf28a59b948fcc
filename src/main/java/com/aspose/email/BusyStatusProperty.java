package com.aspose.email;

/**
 * The busy status of an event (FREE, TENTATIVE, BUSY, OOF).
 */
class BusyStatusProperty extends HeaderField {
    static final String NAME = "X-MICROSOFT-CDO-BUSYSTATUS";

    private String value;

    public BusyStatusProperty() {
        super(NAME);
    }

    public BusyStatusProperty(String value) {
        super(NAME);
        this.value = value;
    }

    public BusyStatusProperty(ParameterCollection parameters, String value) {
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
