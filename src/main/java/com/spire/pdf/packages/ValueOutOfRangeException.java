/*
 * An argument exception that can record the offending character and its position, or the allowed
 * character range and position. Each constructor sets only some fields; the others keep their
 * defaults of index -1 and character 0.
 */
package com.spire.pdf.packages;

@ClassMarker
public final class ValueOutOfRangeException extends ArgumentException2
{

    /**
     * Stays -1 unless a constructor with an index argument is used.
     */
    private int index = -1;
    private char minChar0;
    private char actualValue;
    private char maxChar0;

    public char getActualValue()
    {

        return actualValue;
    }

    public char getMaxChar()
    {

        return maxChar0;
    }

    public char getMinChar()
    {

        return minChar0;
    }

    public int getIndex()
    {

        return index;
    }

    /**
     * A range whose lower bound is character 0 also reads as having no lower bound, since 0 is the
     * unset value.
     */
    public boolean hasMinChar()
    {
        return minChar0 != 0;
    }

    public ValueOutOfRangeException()
    {

        super("Value does not fall within the expected range.");
    }

    public ValueOutOfRangeException(String message, Throwable innerException)
    {

        super(message, innerException);
    }

    public ValueOutOfRangeException(String message, char actualValue, int index)
    {

        super(message);
        this.actualValue = actualValue;
        this.index = index;
    }

    public ValueOutOfRangeException(String message, char minChar, char maxChar, int index)
    {

        super(message);
        this.minChar0 = minChar;
        this.maxChar0 = maxChar;
        this.index = index;
    }

    public ValueOutOfRangeException(String message)
    {

        super(message);
    }
}
