/*
 * Header field under the text setting key whose value is a plain string, with an on/off toggle
 * that starts enabled.
 */
package com.aspose.email;

class TextSetting extends HeaderField implements Toggleable
{
    public TextSetting()
    {
        super(TEXT_SETTING_KEY);
    }

    public TextSetting(String value)
    {
        super(TEXT_SETTING_KEY);

        // Runs after the super call, so the stored text is set once the base field has been built.
        setValue(value);
    }

    public TextSetting(ParameterCollection parameters, String value)
    {
        super(TEXT_SETTING_KEY, parameters);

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

    private String text;

    /**
     * Starts true for every constructor and changes only through setEnabled.
     */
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
