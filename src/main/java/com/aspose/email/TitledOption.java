/*
 * A header field under keyW whose value is kept as a plain string, with an on/off switch that
 * starts enabled.
 */
package com.aspose.email;

class TitledOption extends HeaderField implements Toggleable {

    public TitledOption() {
        super(keyW);
    }

    /**
     * Value-taking constructors route the value through setValue, which only stores it in title.
     */
    public TitledOption(String value) {
        super(keyW);
        setValue(value);
    }

    public TitledOption(ParameterCollection parms, String value) {
        super(keyW, parms);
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
     * Starts true, so a new option counts as enabled until setEnabled(false) is called.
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
