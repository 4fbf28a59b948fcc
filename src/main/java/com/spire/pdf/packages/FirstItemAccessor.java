/*
 * Reads the item at index 0 of the inherited collection, cast to FieldState, returning its name,
 * its target or its value string.
 */
package com.spire.pdf.packages;

public class FirstItemAccessor extends ItemCollection
{
    public String getFirstName()
    {
        return ((FieldState)getItems().get_Item(0)).getName();
    }

    public FieldTarget getFirstValue()
    {
        return ((FieldState)getItems().get_Item(0)).getTarget();
    }

    public String getFirstLabel()
    {
        return ((FieldState)getItems().get_Item(0)).getValue();
    }
}
