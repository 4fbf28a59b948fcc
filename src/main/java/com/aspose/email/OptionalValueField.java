/*
 * Header field under OPTIONAL_VALUE_KEY that stores its value text unchanged and carries a
 * Toggleable flag, which both constructors set to true. The parameter constructor stores the given
 * data through setValue, while the no-argument constructor leaves the value null.
 */
package com.aspose.email;

class OptionalValueField extends HeaderField implements Toggleable {
    public OptionalValueField() {
        super(HeaderField.OPTIONAL_VALUE_KEY);
        this.enabled = true;
    }

    public OptionalValueField(final ParameterCollection parameterCollection, final String data) {
        super(HeaderField.OPTIONAL_VALUE_KEY, parameterCollection);
        this.enabled = true;
        this.setValue(data);
    }

    @Override
    protected void setValue(final String value) {
        this.value = value;
    }

    @Override
    protected String getValue() {
        return this.value;
    }

    private String value;
    private boolean enabled;

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
}
