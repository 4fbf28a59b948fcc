package com.spire.pdf.widget;

/**
 * A field of an XFA form shown as a list box, with the assist (tool tip) text its template gives.
 */
public class ListBoxField extends XfaField
{
    private String assist;

    /**
     * assist is stored as given, null included, and has no setter afterwards.
     */
    public ListBoxField(XFAForm form, String name, String type, String assist)
    {
        super(form, name, type);
        this.assist = assist;
    }

    public String getAssist()
    {
        return assist;
    }
}
