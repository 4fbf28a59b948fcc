/*
 * A header field under the keyUpperO key whose value is held as a TextValue4. A string is wrapped
 * in a new TextValue4 when set and turned back into text through toString when read.
 */
package com.aspose.email;

class TextPropertyValue extends HeaderField {
    private TextValue4 value;

    public TextPropertyValue() {
        super(keyUpperO);
    }

    public TextPropertyValue(ParameterCollection parameters, String value4) {
        super(keyUpperO, parameters);
        setValue(value4);
    }

    public TextPropertyValue(TextValue4 value4) {
        super(keyUpperO);
        this.value = value4;
    }

    final TextValue4 getTypedValue() {
        return this.value;
    }

    public final TextValue4 getValue4() {
        return getTypedValue();
    }

    @Override
    protected void setValue(String value4) {
        this.value = new TextValue4(value4);
    }

    @Override
    protected String getValue() {
        // Returns null when no value has been set, as after the no-argument constructor, instead
        // of calling toString on a missing value.
        return this.value == null ? null : this.value.toString();
    }
}
