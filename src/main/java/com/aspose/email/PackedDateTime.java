package com.aspose.email;

/**
 * Represents the Packed Date and Time value type .
 */
class PackedDateTime
{

    /**
     * Contains all value data
     */
    private long bits;

    /**
     * Returns the type of the PackedDateTime, stored in the lowest five bits.
     */
    public final short getType()
    {
        return (short)((int)bits & 0x1F);
    }

    /**
     * Converts the PackedDateTime value to the DateTimeValue equivalent .
     */
    public final DateTimeValue toDateTime()
    {
        return new DateTimeValue(bits);
    }

    /**
     * Constructs a new PackedDateTime from a raw value .
     */
    public PackedDateTime(long dateTimeTicks)
    {
        bits = dateTimeTicks;
    }

    /**
     * Sets the PackedDateTime raw value from a DateTimeValue .
     */
    public final void setFromDateTime(DateTimeValue value)
    {
        bits = value.getTicks();
    }

    /**
     * Returns the PackedDateTime raw value .
     */
    public final long getBits()
    {
        return bits;
    }
}
