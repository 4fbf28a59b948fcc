package com.aspose.email;

class ValueToggleItem extends PropertyKey implements Toggleable {
    /// <summary>
    /// The item value.
    /// </summary>
    private String value;

    /// <summary>
    /// Initializes empty instance.
    /// </summary>
    public ValueToggleItem() {
        super(keyUpperT);
    }

    /// <summary>
    /// Initializes full data instance.
    /// </summary>
    /// <param name="collection">Collection of item parameters.</param>
    /// <param name="value">Item value.</param>
    public ValueToggleItem(ParameterCollection collection, String value) {
        super(keyUpperT, collection);
        setValue(value);
    }

    /// <summary>
    /// Gets or sets the value of the item.
    /// </summary>
    @Override
    protected void setValue(String value) {
        this.value = value;
    }

    @Override
    protected String getValue() {
        return value;
    }

    private boolean enabled = true;

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean value) {
        enabled =value;
    }
}
