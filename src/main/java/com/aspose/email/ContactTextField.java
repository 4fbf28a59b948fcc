/*
 * Holds the text of a CONTACT_TEXT_KIND header field exactly as given, with no parsing, and an
 * enabled flag for Toggleable that starts true. setValue and getValue touch only textValue, so a
 * null passed in comes back as null, and switching the flag never changes the text.
 */
package com.aspose.email;

class ContactTextField extends HeaderField implements Toggleable {
    static final String CONTACT_TEXT_KIND = "CONTACT";

    private String textValue;

    public ContactTextField() {
        super(CONTACT_TEXT_KIND);
    }

    public ContactTextField(String value) {
        super(CONTACT_TEXT_KIND);
        this.setValue(value);
    }

    public ContactTextField(ParameterCollection parameters, String value) {
        super(CONTACT_TEXT_KIND, parameters);
        this.setValue(value);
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
