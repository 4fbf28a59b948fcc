/*
 * Keeps a text value in one of two forms. When the TYPE parameter matches VCardEnumValue.Kind9,
 * setValue wraps the value in a TextValue; otherwise the value goes to the SimpleTextField base,
 * and getValue prefers the TextValue when one is present.
 */
package com.aspose.email;

class ExtendedTextField extends SimpleTextField {
    static final String EXTENDED_TEXT_KIND = StringDecoder.decode(new byte[]{});

    private TextValue text;

    public TextValue getText() {
        return text;
    }

    public ExtendedTextField() {
        super(EXTENDED_TEXT_KIND);
    }

    public ExtendedTextField(ParameterCollection parameters, String rawValue) {
        super(EXTENDED_TEXT_KIND, parameters);
        this.setValue(rawValue);
    }

    @Override
    protected void setValue(String value) {
        // The parameters must be in place before this test runs; the two-argument constructor
        // hands them to super before it calls setValue.
        if (VCardEnumValue.Kind9.matches(getParameter(BaseName.TYPE_PARAMETER))) {
            this.text = new TextValue(value);
        } else {
            // This branch leaves text as it was, so once a TextValue is stored, getValue keeps
            // returning it even after a later value takes the base path.
            super.setValue(value);
        }
    }

    @Override
    protected String getValue() {
        if (this.getText() != null)
            return HeaderTextUtils.toStringOrEmpty(this.getText());

        return super.getValue();
    }
}
