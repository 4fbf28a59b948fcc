/*
 * Holds the decoded fields of a string format as mutable state; each getter returns the field
 * itself, and each setter stores its argument without checks or copies. The array getters hand out
 * the very array the object holds, so changes made through them show up in this object.
 */
package com.aspose.email.internal.emfplusobjects;

/**
 * A string format object: layout flags, alignments, margins, tab stops and character ranges.
 */
public class StringFormat extends EmfPlusObject
{
    private int version;
    private int flags;
    private int language;
    private int stringAlignment;
    private int lineAlign;
    private int digitSubstitution;
    private int digitLanguage;
    /**
     * A float, unlike the integer fields around it, matching the reader's readSingle call at this
     * point in the sequence.
     */
    private float firstTabOffset;
    private int hotkeyPrefix;
    private float leadingMargin;
    private float trailingMargin;
    private float tracking;
    private int trimming;
    /**
     * The counts are kept as read, while StringFormatReader sizes the arrays with a floor of zero,
     * so a count of -2 can sit beside an empty tabStops array.
     */
    private int tabStopCount;
    /**
     * Counts ranges, not integers: characterRanges holds twice as many ints, e.g. 3 ranges give 6
     * entries.
     */
    private int rangeCount;
    /**
     * Null until setTabStops is called; the reader always sets it, possibly to an empty array.
     */
    private float[] tabStops;
    // first and length of each range
    private int[] characterRanges;

    public int getVersion()
    {
        return version;
    }

    public void setVersion(int value)
    {
        version = value;
    }

    public int getFlags()
    {
        return flags;
    }

    public void setFlags(int value)
    {
        flags = value;
    }

    public int getLanguage()
    {
        return language;
    }

    public void setLanguage(int value)
    {
        language = value;
    }

    public int getStringAlignment()
    {
        return stringAlignment;
    }

    public void setStringAlignment(int value)
    {
        stringAlignment = value;
    }

    public int getLineAlign()
    {
        return lineAlign;
    }

    public void setLineAlign(int value)
    {
        lineAlign = value;
    }

    public int getDigitSubstitution()
    {
        return digitSubstitution;
    }

    public void setDigitSubstitution(int value)
    {
        digitSubstitution = value;
    }

    public int getDigitLanguage()
    {
        return digitLanguage;
    }

    public void setDigitLanguage(int value)
    {
        digitLanguage = value;
    }

    public float getFirstTabOffset()
    {
        return firstTabOffset;
    }

    public void setFirstTabOffset(float value)
    {
        firstTabOffset = value;
    }

    public int getHotkeyPrefix()
    {
        return hotkeyPrefix;
    }

    public void setHotkeyPrefix(int value)
    {
        hotkeyPrefix = value;
    }

    public float getLeadingMargin()
    {
        return leadingMargin;
    }

    public void setLeadingMargin(float value)
    {
        leadingMargin = value;
    }

    public float getTrailingMargin()
    {
        return trailingMargin;
    }

    public void setTrailingMargin(float value)
    {
        trailingMargin = value;
    }

    public float getTracking()
    {
        return tracking;
    }

    public void setTracking(float value)
    {
        tracking = value;
    }

    public int getTrimming()
    {
        return trimming;
    }

    public void setTrimming(int value)
    {
        trimming = value;
    }

    public int getTabStopCount()
    {
        return tabStopCount;
    }

    public void setTabStopCount(int value)
    {
        // Changing the count later does not resize tabStops.
        tabStopCount = value;
    }

    public int getRangeCount()
    {
        return rangeCount;
    }

    public void setRangeCount(int value)
    {
        rangeCount = value;
    }

    public float[] getTabStops()
    {
        return tabStops;
    }

    public void setTabStops(float[] value)
    {
        // Stored as given; its length is not checked against tabStopCount.
        tabStops = value;
    }

    public int[] getCharacterRanges()
    {
        return characterRanges;
    }

    public void setCharacterRanges(int[] value)
    {
        // Stored as given; nothing checks for an even length or a match with rangeCount.
        characterRanges = value;
    }
}
