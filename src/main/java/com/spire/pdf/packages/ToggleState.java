/*
 * Holds a single boolean value, which is false when built without an argument.
 */
package com.spire.pdf.packages;

public class ToggleState extends StateBase
{
    private boolean value;
    public void setValue(boolean value)
    {
        this.value = value;
    }
    public boolean getValue()
    {
        return value;
    }
    public ToggleState()
    {
        this(false);
    }
    public ToggleState(boolean value)
    {
        this.value = value;
    }
}
