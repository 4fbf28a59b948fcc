package com.spire.pdf.widget;

/**
 * A field of an XFA form shown as a push button; it holds no value of its own.
 */
public class XfaButtonField extends XfaField
{
    public XfaButtonField(XFAForm form, String name, String type)
    {
        // Passes the form, name and type straight to XfaField and adds no state.
        super(form, name, type);
    }
}
