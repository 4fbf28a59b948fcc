/*
 * Stores the raw text of a FLAGGED_TEXT_KIND header field unchanged and keeps an enabled flag,
 * true by default, that Toggleable callers can switch without touching the text.
 */
package com.aspose.email;

class FlaggedTextField extends HeaderField implements Toggleable {
    private String textValue;

    public FlaggedTextField() {
        super(FLAGGED_TEXT_KIND);
    }

    public FlaggedTextField(ParameterCollection parameters, String value) {
        super(FLAGGED_TEXT_KIND, parameters);
        setValue(value);
    }

    @Override
    protected void setValue(String value) {
        this.textValue = value;
    }

    @Override
    protected String getValue() {
        return this.textValue;
    }

    private boolean enabled = true;

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean value) {
        this.enabled = value;
    }
}
