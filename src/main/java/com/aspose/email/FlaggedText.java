/*
 * Header field that stores its value as plain text and adds an on/off flag through Toggleable; the
 * flag starts enabled and changes only through setEnabled.
 */
package com.aspose.email;

class FlaggedText extends HeaderField implements Toggleable
{
    private String text;

    public FlaggedText(String name)
    {
        super(name);
    }

    public FlaggedText(String name, ParameterCollection parameters, String value)
    {
        super(name, parameters);
        // Goes through the overridable setValue rather than assigning the field directly.
        setValue(value);
    }

    @Override
    protected void setValue(String value)
    {
        text = value;
    }

    @Override
    protected String getValue()
    {
        return text;
    }

    private boolean enabled = true;

    @Override
    public boolean isEnabled()
    {
        return enabled;
    }

    @Override
    public void setEnabled(boolean value)
    {
        enabled = value;
    }
}
