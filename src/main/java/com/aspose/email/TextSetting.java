package com.aspose.email;

class TextSetting extends HeaderField implements Toggleable
{
    public TextSetting()
    {
        super(S);
    }

    public TextSetting(String value)
    {
        super(S);

        setValue(value);
    }

    public TextSetting(ParameterCollection parameters, String value)
    {
        super(S, parameters);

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
