package com.spire.pdf.packages;

/**
 * The filter types of a PNG image row (PNG specification, 9.2), which also serve the PNG
 * predictors of PDF streams (predictor values 10 to 15): the number is the type byte that
 * starts each filtered row.
 */
public enum FilterType
{
    /**
     * Declared in type-byte order, so ordinal() equals the value, though fromValue still compares
     * value.
     */
    NONE(0),
    SUB(1),
    UP(2),
    AVERAGE(3),
    PAETH(4);

    /** The type a row gets where none is chosen: no filtering. */
    public static final FilterType DEFAULT = NONE;

    private final int value;

    FilterType(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    /** The filter type of the given type byte, or null for a byte that names none. */
    public static FilterType fromValue(int value)
    {
        // A linear search over five constants. Values outside 0 to 4 fall through to null, which
        // callers must check.
        for (FilterType type : values())
        {
            if (type.value == value)
            {
                return type;
            }
        }
        return null;
    }
}
