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

    /**
     * Only static lookups; the class is never instantiated.
     */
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
        // A neutral LCID has no bits above the low 10, so primary equals lcid and its parent is
        // the invariant. For example, 0x0409 gives 0x009, and 0x009 gives 127.
        int primary = lcid & 0x3FF;
        return primary == lcid ? INVARIANT : primary;
    }

    /** The specific culture that stands for a neutral culture: its language in its main region. */
    public static int getIndex(int lcid)
    {
        // Anything with sublanguage bits set is already specific, so it and the invariant come
        // back unchanged.
        if (lcid == INVARIANT || (lcid & ~0x3FF) != 0)
        {
            return lcid;
        }
        // For example, 0x009 becomes (1 << 10) | 0x009 = 0x409.
        return (DEFAULT_SUBLANGUAGE << 10) | lcid;
    }

    /** The records made so far, by LCID. */
    private static final java.util.concurrent.ConcurrentHashMap<Integer, SettingsRecord> records =
            new java.util.concurrent.ConcurrentHashMap<Integer, SettingsRecord>();

    /**
     * The formatting data of the culture, from the JDK's data for the culture's language tag (the
     * Windows LCID table of Apache POI gives it); the invariant culture takes the English data.
     * Null for an LCID that names no culture.
     */
    public static SettingsRecord findRecord(int lcid)
    {
        // The lookup takes no lock, so two threads may both build a record for the same LCID.
        SettingsRecord record = records.get(lcid);
        if (record != null)
        {
            return record;
        }
        java.util.Locale locale;
        String name;
        if (lcid == INVARIANT)
        {
            locale = java.util.Locale.ENGLISH;
            name = "";
        }
        else
        {
            org.apache.poi.util.LocaleID id = org.apache.poi.util.LocaleID.lookupByLcid(lcid);
            // An unknown LCID gives null and is not cached, so each such call searches the table
            // again.
            if (id == null || id.getLanguageTag() == null || id.getLanguageTag().isEmpty())
            {
                return null;
            }
            name = id.getLanguageTag();
            locale = java.util.Locale.forLanguageTag(name);
        }
        // a neutral culture names a language (and script) with no country or region
        record = new SettingsRecord(locale, name, lcid != INVARIANT && locale.getCountry().isEmpty());
        // putIfAbsent keeps the first record stored, so every caller gets the same instance even
        // after a race.
        SettingsRecord known = records.putIfAbsent(lcid, record);
        return known != null ? known : record;
    }

    /** The formatting data of the culture; the invariant culture's for an LCID that names none. */
    public static SettingsRecord getRecord(int lcid)
    {
        SettingsRecord record = findRecord(lcid);
        // Never null: the invariant branch of findRecord has no null return.
        return record != null ? record : findRecord(INVARIANT);
    }

    /** The default calendar of the culture. */
    public static CalendarBase getFormat(int lcid)
    {
        // The lcid is ignored, and every call makes a new instance, so no calendar is shared
        // between callers.
        return new GregorianCalendar2();
    }

    /** The calendars the culture can use. */
    public static CalendarBase[] getFormats(int lcid)
    {
        return new CalendarBase[] { new GregorianCalendar2() };
    }
}
