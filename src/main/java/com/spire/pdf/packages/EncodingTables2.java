package com.spire.pdf.packages;

/**
 * Culture data by LCID (a Windows language identifier: the primary language in its low 10 bits,
 * the sublanguage above them; 127 is the invariant culture): the parent of a culture, the
 * specific culture that stands for a neutral one, and the calendars of a culture. Every culture
 * is given the Gregorian calendar, as its default and as its only optional calendar.
 */
public final class EncodingTables2
{
    /** The LCID of the invariant culture. */
    public static final int INVARIANT = 127;

    /** SUBLANG_DEFAULT: the sublanguage of a language's main country or region. */
    private static final int DEFAULT_SUBLANGUAGE = 1;

    private EncodingTables2()
    {
    }

    /**
     * The parent culture: the neutral culture of the language for a specific culture, the
     * invariant culture for a neutral one (and for itself).
     */
    public static int getParentLcid(int lcid)
    {
        if (lcid == INVARIANT)
        {
            return INVARIANT;
        }
        int primary = lcid & 0x3FF;
        return primary == lcid ? INVARIANT : primary;
    }

    /** The specific culture that stands for a neutral culture: its language in its main region. */
    public static int getIndex(int lcid)
    {
        if (lcid == INVARIANT || (lcid & ~0x3FF) != 0)
        {
            return lcid;
        }
        return (DEFAULT_SUBLANGUAGE << 10) | lcid;
    }

    /** The default calendar of the culture. */
    public static CalendarBase getFormat(int lcid)
    {
        return new GregorianCalendar2();
    }

    /** The calendars the culture can use. */
    public static CalendarBase[] getFormats(int lcid)
    {
        return new CalendarBase[] { new GregorianCalendar2() };
    }
}
