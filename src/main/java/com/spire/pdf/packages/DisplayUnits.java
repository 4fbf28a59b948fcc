package com.spire.pdf.packages;

/**
 * The display units of a value axis (dispUnits): the values are shown divided by a built-in
 * unit (hundreds, thousands, ... trillions) or by a custom unit, with an optional label. The
 * axis they belong to is their parent.
 */
public class DisplayUnits
{
    private int builtInUnit;
    private double customUnit;
    private DisplayUnitsLabel label;
    private Axis axis;

    /**
     * The built-in units by number, in the order of their names (billions, hundredMillions,
     * hundredThousands, hundreds, millions, tenMillions, tenThousands, thousands, trillions), as the
     * chart readers number keywords: the reader's table numbers them from 1, 0 being no unit.
     */
    private static final double[] builtInUnits = {1e9, 1e8, 1e5, 1e2, 1e6, 1e7, 1e4, 1e3, 1e12};

    public void setBuiltInUnit(int value)
    {
        builtInUnit = value;
    }

    public void setCustomUnit(double value)
    {
        customUnit = value;
    }

    /** The label of the units, or null where the axis shows none. */
    public DisplayUnitsLabel getLabel()
    {
        return label;
    }

    public void setLabel(DisplayUnitsLabel value)
    {
        label = value;
    }

    /** Takes the axis whose values these units divide. */
    public void addAxis(Axis value)
    {
        axis = value;
    }

    /** What the axis values are divided by: the custom unit where one is given, else the built-in one. */
    public double getDataScale()
    {
        // A custom unit of zero or below counts as unset, so the built-in unit applies.
        if (customUnit > 0.0)
        {
            return customUnit;
        }
        // A number outside 1 to 9, including 0 for no unit, divides by 1; 8 gives 1e3, thousands.
        return builtInUnit >= 1 && builtInUnit <= builtInUnits.length ? builtInUnits[builtInUnit - 1] : 1.0;
    }
}
