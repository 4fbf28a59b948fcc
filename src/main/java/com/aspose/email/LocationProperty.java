/*
 * Holds the text of a calendar LOCATION property under that fixed name, with optional parameters
 * passed to the HeaderField base.
 */
package com.aspose.email;

/**
 * The location of a calendar component (LOCATION).
 */
class LocationProperty extends HeaderField {
    static final String NAME = "LOCATION";

    /**
     * Null after the no-argument constructor until setValue is called; getValue returns it as
     * stored.
     */
    private String value;

    public LocationProperty() {
        super(NAME);
    }

    public LocationProperty(String value) {
        super(NAME);
        this.value = value;
    }

    public LocationProperty(ParameterCollection parameters, String value) {
        super(NAME, parameters);
        this.value = value;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
