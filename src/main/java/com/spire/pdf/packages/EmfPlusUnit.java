package com.spire.pdf.packages;

/**
 * Constants for EMF+ unit types.
 */
@FeatureFlag
public final class EmfPlusUnit
{
    private EmfPlusUnit()
    {}

    /**
     * Gets the world unit.
     */
    public static final int WORLD = 0;

    /**
     * Gets the display unit.
     */
    public static final int DISPLAY = 1;

    /**
     * Gets the pixel unit.
     */
    public static final int PIXEL = 2;

    /**
     * Gets the point unit.
     */
    public static final int POINT = 3;

    /**
     * Gets the inch unit.
     */
    public static final int INCH = 4;

    /**
     * Gets the document unit.
     */
    public static final int DOCUMENT = 5;

    /**
     * Gets the millimeter unit.
     */
    public static final int MILLIMETER = 6;
    public static final int UNIT_RESERVED = 7;

    /**
     * Returns the unit represented by the specified String.
     *
     * @param emfPlusUnitTypeName The unit name.
     * @return The integer representing the specified unit name.
     */
    public static int fromName(String emfPlusUnitTypeName)
    {
        if (UnitTextDecoder.getText("").equals(emfPlusUnitTypeName))
        {
            return WORLD;
        }

        if (InnerText5.getText("").equals(emfPlusUnitTypeName))
        {
            return DISPLAY;
        }

        if (UnitTextDecoder.getText("").equals(emfPlusUnitTypeName))
        {
            return PIXEL;
        }

        if (InnerText5.getText("").equals(emfPlusUnitTypeName))
        {
            return POINT;
        }

        if (UnitTextDecoder.getText("").equals(emfPlusUnitTypeName))
        {
            return INCH;
        }

        if (InnerText5.getText("").equals(emfPlusUnitTypeName))
        {
            return DOCUMENT;
        }

        if (UnitTextDecoder.getText("").equals(emfPlusUnitTypeName))
        {
            return MILLIMETER;
        }

        throw new IllegalArgumentException(InnerText5.getText(""));
    }

    /**
     * Returns the name of the specified unit.
     *
     * @param emfPlusUnitType The unit value.
     * @return The name of the specified unit.
     */
    public static String getUnitName(int emfPlusUnitType)
    {

        String result = null;

        switch (emfPlusUnitType)
        {
            case DISPLAY:
                result = InnerText5.getText("");
                break;
            case DOCUMENT:
                result = InnerText5.getText("");
                break;
            case INCH:
                result = UnitTextDecoder.getText("");
                break;
            case MILLIMETER:
                result = UnitTextDecoder.getText("");
                break;
            case PIXEL:
                result = UnitTextDecoder.getText("");
                break;
            case POINT:
                result = InnerText5.getText("");
                break;
            case WORLD:
                result = UnitTextDecoder.getText("");
                break;
            default:
                result = InnerText5.getText("");
        }

        return result;
    }

    /**
     * Returns an array of the unit constants.
     *
     * @return An array of the unit constants.
     */
    public static int[] values()
    {
        return new int[] {WORLD, DISPLAY, PIXEL, POINT, INCH, DOCUMENT, MILLIMETER};
    }

    /**
     * Returns the label corresponding to the specified unit.
     *
     * @param emfPlusUnitType The EmfPlusUnit.
     * @return The label corresponding to the specified EmfPlusUnit.
     */
    public static String getUnitLabel(int emfPlusUnitType)
    {
        switch (emfPlusUnitType)
        {
            case DISPLAY:
                return InnerText5.getText("");
            case DOCUMENT:
                return InnerText5.getText("");
            case INCH:
                return UnitTextDecoder.getText("");
            case MILLIMETER:
                return UnitTextDecoder.getText("");
            case PIXEL:
                return UnitTextDecoder.getText("");
            case POINT:
                return InnerText5.getText("");
            case WORLD:
                return UnitTextDecoder.getText("");

            default:
                return InnerText5.getText("");
        }
    }
}
