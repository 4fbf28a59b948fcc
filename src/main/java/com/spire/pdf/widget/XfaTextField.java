/*
 * Text form field that reads its value from the form once and writes each new value straight back
 * to it.
 */
package com.spire.pdf.widget;

public class XfaTextField extends XfaField
{

    private String value;
    private String defaultValue;

    public void setDefaultValue(String value) {
        defaultValue = value;
    }

    /**
     * A null or empty value falls back to a non-empty default. The default is copied into the
     * cached value but is not written to the form.
     */
    public String getValue() {
        if(!loaded)
        {
            value=getForm().get(getName());
            loaded=true;
        }
        if(("".equals(value) || value == null) && (defaultValue != null && "".equals(defaultValue)==false)){
            value = defaultValue;
        }
        return value;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setValue(String value) {
        this.value = value;
        getForm().set(getName(), this.value);
    }

    public XfaTextField(XFAForm form,String name, String type)
    {
        super(form,name, type);
    }

}
