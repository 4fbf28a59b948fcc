package com.spire.pdf.widget;

/**
 * A field of an XFA form whose user interface is the first kind the data binder tells apart.
 */
public class XfaSimpleField extends XfaField
{
    public XfaSimpleField(XFAForm form, String name, String type)
    {
        // Passes the form, name and type straight to XfaField and adds no state.
        super(form, name, type);
    }
}
