/*
 * A header field under keyAh whose value is held as a plain string, with a toggle that starts
 * enabled.
 */
package com.aspose.email;

class TitledSetting extends HeaderField implements Toggleable {
    
    public TitledSetting() {
        super(keyAh);
    }
    
    /**
     * The parameters go to the HeaderField constructor, and the value is then stored through
     * setValue.
     */
    public TitledSetting(ParameterCollection parms, String value) {
        super(keyAh, parms);
        setValue(value);
    }
    
    private String title;
    
    @Override
    protected void setValue(String value) {
        title = value;
    }
    
    @Override
    protected String getValue() {
        return title;
    }
    
    /**
     * Starts true, so the setting counts as enabled until setEnabled(false) is called.
     */
    private boolean enabled = true;
    
    @Override
    public boolean isEnabled() {
        return enabled;
    }
    
    @Override
    public void setEnabled(boolean value) {
        enabled = value;
    }
}
