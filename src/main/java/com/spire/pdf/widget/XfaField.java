/*
 * Base for form fields: keeps the owning form, the field name and the type given at construction,
 * plus a public loaded flag that subclasses set after their first lazy read from the form.
 */
package com.spire.pdf.widget;

public class XfaField
{
    private XFAForm form;
    public boolean loaded=false;
    private String fieldName;
    private String fieldType;

    public XFAForm getForm()
    {
        return form;
    }

    public java.lang.String getName() {
        return fieldName;
    }

    public XfaField(XFAForm form,String name, String type)
    {
        this.form=form;
        fieldName=name;
        this.fieldType=type;
    }

    public java.lang.String getFieldType() {
        return fieldType;
    }
}
