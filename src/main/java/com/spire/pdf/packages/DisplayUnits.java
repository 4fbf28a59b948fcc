package com.spire.pdf.packages;

/**
 * The display units of a value axis (dispUnits): the values are shown divided by a built-in
 * unit (hundreds, thousands, ... trillions) or by a custom unit, with an optional label.
 */
public class DisplayUnits
{
    private int builtInUnit;
    private double customUnit;
    private DisplayUnitsLabel label;

    public void setBuiltInUnit(int value)
    {
        builtInUnit = value;
    }

    public void setCustomUnit(double value)
    {
        customUnit = value;
    }

    public void setLabel(DisplayUnitsLabel value)
    {
        label = value;
    }
}
