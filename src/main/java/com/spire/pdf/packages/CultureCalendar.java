package com.spire.pdf.packages;

import java.util.Locale;

/**
 * The text rules of a culture (the TextInfo of a .NET CultureInfo): the letter case
 * of a character by the culture's language (Turkish and Azeri dotted and dotless i, for example),
 * and the code-page data that ContextHolder registers for the culture's LCID.
 */
public class CultureCalendar implements Cloneable
{
    private final ContextHolder culture;
    private final int lcid;
    private final Object codePageData;

    public CultureCalendar(ContextHolder culture, int lcid, Object codePageData)
    {
        this.culture = culture;
        this.lcid = lcid;
        this.codePageData = codePageData;
    }

    public int getLcid()
    {
        return lcid;
    }

    /** The ANSI, EBCDIC, Mac and OEM code pages and the list separator of the culture. */
    public Object getCodePageData()
    {
        return codePageData;
    }

    /** The upper-case form of the character in the culture's language. */
    public char toUpper(char c)
    {
        String upper = String.valueOf(c).toUpperCase(locale());
        // a character that becomes two (German sharp s) keeps its own form, as a single char must
        return upper.length() == 1 ? upper.charAt(0) : c;
    }

    /** The lower-case form of the character in the culture's language. */
    public char toLower(char c)
    {
        String lower = String.valueOf(c).toLowerCase(locale());
        // As in toUpper, a result longer than one char keeps the input: 'İ' lower-cases to "i"
        // plus a combining dot under the root locale.
        return lower.length() == 1 ? lower.charAt(0) : c;
    }

    private Locale locale()
    {
        Locale locale = culture == null ? null : ContextHolder.toLocale(culture);
        // With no culture, or no Java locale for it, the language-neutral root rules apply.
        return locale == null ? Locale.ROOT : locale;
    }

    @Override
    public Object clone()
    {
        // The copy shares the same culture and code-page data objects.
        return new CultureCalendar(culture, lcid, codePageData);
    }

    @Override
    public boolean equals(Object other)
    {
        // Equality is by LCID alone; culture and code-page data are not compared, and hashCode
        // agrees.
        return other instanceof CultureCalendar && ((CultureCalendar) other).lcid == lcid;
    }

    @Override
    public int hashCode()
    {
        return lcid;
    }
}
