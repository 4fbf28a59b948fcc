package com.spire.pdf.widget;

/**
 * A field of an XFA form whose value element names no kind of its own, so that its value is plain text.
 */
public class DefaultTextField extends XfaField
{
    /**
     * Adds nothing to XfaField; the class alone marks the value as plain text.
     */
    public DefaultTextField(XFAForm form, String name, String type)
    {
        super(form, name, type);
    }
}
