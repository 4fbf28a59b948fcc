package com.spire.pdf.widget;

/**
 * A field of an XFA form whose value stands for a whole subform.
 */
public class SubformField extends XfaField
{
    public SubformField(XFAForm form, String name, String type)
    {
        // Passes the form, name and type straight to XfaField and adds no state.
        super(form, name, type);
    }
}
