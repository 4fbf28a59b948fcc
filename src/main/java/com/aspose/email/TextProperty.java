package com.aspose.email;

class TextProperty extends PropertyKey implements Toggleable
{
    
    private String value;

    @Override
    protected String getValue() {
        return this.value;
    }

    @Override
    protected void setValue(String value) {
        this.value = value;
    }

    public TextProperty() {
        super(TEXT);
    }
    
    public TextProperty(ParameterCollection p, String value) {
        super(TEXT, p);
        setValue(value);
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
