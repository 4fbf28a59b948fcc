/*
 * Header field that keeps its own string value and an enabled switch; the switch is set true in an
 * instance initializer, so both constructors yield an enabled item unless setEnabled(false) is
 * called.
 */
package com.aspose.email;

class ConfigurableItem extends HeaderField implements Toggleable {
    public ConfigurableItem() {
        super(itemKey);
    }
    public ConfigurableItem(ParameterCollection parameters, String value) {
        super(itemKey, parameters);
        setValue(value);
    }
    @Override
    protected void setValue(String value) {
        this.value = value;
    }
    private String value;
    @Override
    protected String getValue() {
        return this.value;
    }
    @Override
    public boolean isEnabled() {
        return this.enabled;
    }
    @Override
    public void setEnabled(boolean value) {
        this.enabled = value;
    }
    private boolean enabled;
    {
        enabled = true;
    }
}
