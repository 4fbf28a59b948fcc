/*
 * Maps cultures to a Locale plus an LCID, a name and an ANSI code page. Rows of
 * "LCID:tag:codepage" are parsed once into two lookup maps, one by LCID and one by lower-cased
 * tag. Constructors from a Locale or a name look the tag up there and fall back to LCID 4096 and
 * code page 1252 for tags not in the table. The invariant culture is one shared instance with LCID
 * 127 and an empty name, and several static getters return either it or the current thread's
 * culture. Instances compare by name only.
 */
package com.aspose.email.internal.globalization;

import com.aspose.email.internal.numerics.EncodingInfo;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.threading.ThreadHelper;
import com.aspose.email.system.IFormatProvider;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/// <summary>
/// A culture (.NET System.Globalization.CultureInfo) over java.util.Locale: name, LCID, number format,
/// calendar and ANSI code page. The invariant culture has the empty name and LCID 127.
/// </summary>
public class CultureHelper implements IFormatProvider {
    /// LCID, IETF tag and ANSI code page of the cultures known by number.
    private static final String[] CULTURES = {
            "1025:ar-SA:1256", "1026:bg-BG:1251", "1027:ca-ES:1252", "1028:zh-TW:950", "1029:cs-CZ:1250",
            "1030:da-DK:1252", "1031:de-DE:1252", "1032:el-GR:1253", "1033:en-US:1252", "1034:es-ES:1252",
            "1035:fi-FI:1252", "1036:fr-FR:1252", "1037:he-IL:1255", "1038:hu-HU:1250", "1039:is-IS:1252",
            "1040:it-IT:1252", "1041:ja-JP:932", "1042:ko-KR:949", "1043:nl-NL:1252", "1044:nb-NO:1252",
            "1045:pl-PL:1250", "1046:pt-BR:1252", "1048:ro-RO:1250", "1049:ru-RU:1251", "1050:hr-HR:1250",
            "1051:sk-SK:1250", "1052:sq-AL:1250", "1053:sv-SE:1252", "1054:th-TH:874", "1055:tr-TR:1254",
            "1056:ur-PK:1256", "1057:id-ID:1252", "1058:uk-UA:1251", "1059:be-BY:1251", "1060:sl-SI:1250",
            "1061:et-EE:1257", "1062:lv-LV:1257", "1063:lt-LT:1257", "1065:fa-IR:1256", "1066:vi-VN:1258",
            "1069:eu-ES:1252", "1071:mk-MK:1251", "1081:hi-IN:0", "1086:ms-MY:1252", "1087:kk-KZ:1251",
            "2052:zh-CN:936", "2055:de-CH:1252", "2057:en-GB:1252", "2058:es-MX:1252", "2060:fr-BE:1252",
            "2064:it-CH:1252", "2067:nl-BE:1252", "2070:pt-PT:1252", "2074:sr-Latn-CS:1250", "3076:zh-HK:950",
            "3079:de-AT:1252", "3081:en-AU:1252", "3082:es-ES:1252", "3084:fr-CA:1252", "4100:zh-SG:936",
            "4105:en-CA:1252", "5129:en-NZ:1252", "6153:en-IE:1252", "7177:en-ZA:1252", "16393:en-IN:1252",
    };

    /**
     * byLcid is keyed by the first field of a row; byName is keyed by the tag lower-cased with
     * Locale.ROOT, and lcidOf and codePageOf lower-case the same way, so tag lookups ignore case.
     */
    private static final HashMap<Integer, String[]> byLcid = new HashMap<Integer, String[]>();
    private static final HashMap<String, String[]> byName = new HashMap<String, String[]>();
    /**
     * Built with the private constructor, which does not read the maps, so creating it before the
     * static block fills them works.
     */
    private static final CultureHelper INVARIANT = new CultureHelper(Locale.ROOT, 127, "", 1252);

    static {
        for (String row : CULTURES) {
            // Splitting on ':' gives [LCID, tag, code page]; multi-part tags such as "sr-Latn-CS"
            // use hyphens and stay in one part.
            String[] parts = row.split(":");
            byLcid.put(Integer.parseInt(parts[0]), parts);
            // Rows are put in table order, so a repeated tag keeps the later row: "es-ES" appears
            // under 1034 and 3082, so a culture built from the name gets LCID 3082, while
            // getCulture(1034) still gives 1034.
            byName.put(parts[1].toLowerCase(Locale.ROOT), parts);
        }
    }

    private final Locale locale;
    private final int lcid;
    private final String name;
    private final int ansiCodePage;
    private NumberFormatInfo numberFormat;

    private CultureHelper(Locale locale, int lcid, String name, int ansiCodePage) {
        this.locale = locale;
        this.lcid = lcid;
        this.name = name;
        this.ansiCodePage = ansiCodePage;
    }

    /**
     * The lookup uses the full tag, so Locale "en-US" gets 1033 and 1252, while plain "en" is not
     * in the table and gets 4096 and 1252. Locale.ROOT is forced to LCID 127 and the empty name,
     * and its code page comes from the fallback.
     */
    public CultureHelper(Locale locale) {
        this(locale, Locale.ROOT.equals(locale) ? 127 : lcidOf(locale.toLanguageTag()),
                Locale.ROOT.equals(locale) ? "" : locale.toLanguageTag(), codePageOf(locale.toLanguageTag()));
    }

    public CultureHelper(String name) {
        this(Locale.forLanguageTag(name));
    }

    private static int lcidOf(String tag) {
        String[] row = byName.get(tag.toLowerCase(Locale.ROOT));
        return row == null ? 4096 : Integer.parseInt(row[0]);
    }

    private static int codePageOf(String tag) {
        String[] row = byName.get(tag.toLowerCase(Locale.ROOT));
        return row == null ? 1252 : Integer.parseInt(row[2]);
    }

    // ---- the cultures

    public static CultureHelper getInvariantCulture() {
        return INVARIANT;
    }

    public static CultureHelper getInvariant() {
        return INVARIANT;
    }

    /**
     * Unlike getCurrentCulture and its aliases below, this no-argument getCulture returns the
     * invariant culture, not the thread's culture.
     */
    public static CultureHelper getCulture() {
        return INVARIANT;
    }

    public static CultureHelper getFormatProvider() {
        return INVARIANT;
    }

    public static CultureHelper getCurrentCulture() {
        // The result is whatever culture the calling thread holds, so two threads can get
        // different cultures.
        return ThreadHelper.getCurrent().getCulture();
    }

    public static CultureHelper getCurrent() {
        return getCurrentCulture();
    }

    public static CultureHelper getCurrentUICulture() {
        return getCurrentCulture();
    }

    public static CultureHelper getDefault() {
        return getCurrentCulture();
    }

    public static CultureHelper getDefaultCulture() {
        return getCurrentCulture();
    }

    public static CultureHelper defaultCulture() {
        return getCurrentCulture();
    }

    public static CultureHelper getCulture(String name) {
        if (name == null) {
            throw new NullPointerException("name");
        }
        // The empty name gives the shared INVARIANT; any other name builds a new instance on each
        // call, so compare cultures with equals, not ==.
        return name.length() == 0 ? INVARIANT : new CultureHelper(name);
    }

    public static CultureHelper fromName(String name) {
        return getCulture(name);
    }

    public static CultureHelper getCulture(int lcid) {
        // 127 is not a table row, so it is answered here; otherwise the lookup below would throw.
        if (lcid == 127) {
            return INVARIANT;
        }
        String[] row = byLcid.get(lcid);
        if (row == null) {
            // Example: lcid 26 gives "Culture ID 26 (0x1A) is not a supported culture."
            throw new IllegalArgumentException("Culture ID " + lcid + " (0x" + Integer.toHexString(lcid).toUpperCase(Locale.ROOT)
                    + ") is not a supported culture.");
        }
        return new CultureHelper(Locale.forLanguageTag(row[1]), lcid, row[1], Integer.parseInt(row[2]));
    }

    public static CultureHelper fromLocale(Locale locale) {
        // A null locale and Locale.ROOT both give the shared invariant culture.
        return locale == null || locale.equals(Locale.ROOT) ? INVARIANT : new CultureHelper(locale);
    }

    public static Locale toLocale(CultureHelper culture) {
        return culture.locale;
    }

    /// <summary>The invariant culture and the cultures known by LCID (types: CultureTypes flags).</summary>
    public static CultureHelper[] getCultures(int types) {
        ArrayList<CultureHelper> list = new ArrayList<CultureHelper>();
        list.add(INVARIANT);
        for (String row : CULTURES) {
            // types is not read: the result is always the invariant culture followed by a new
            // instance for each of the 65 table rows in order, 66 entries in all, with "es-ES"
            // appearing twice.
            list.add(getCulture(Integer.parseInt(row.split(":")[0])));
        }
        return list.toArray(new CultureHelper[0]);
    }

    // ---- the culture

    public Locale getLocale() {
        return locale;
    }

    public String getName() {
        return name;
    }

    public int getLcid() {
        return lcid;
    }

    public int getLCID() {
        return lcid;
    }

    public String getDisplayName() {
        // The invariant culture gets a fixed label; any other culture uses the Locale's display
        // name in English.
        return lcid == 127 ? "Invariant Language (Invariant Country)" : locale.getDisplayName(Locale.ENGLISH);
    }

    public String getEnglishName() {
        return getDisplayName();
    }

    public String getNativeName() {
        return lcid == 127 ? "Invariant Language (Invariant Country)" : locale.getDisplayName(locale);
    }

    /// <summary>The neutral culture of a specific one ("en" for "en-US"); the invariant culture's parent is itself.</summary>
    public CultureHelper getParent() {
        if (lcid == 127) {
            return INVARIANT;
        }
        // Example: en-US becomes new Locale("en"), and fromLocale builds a culture named "en" with
        // LCID 4096, since "en" is not a table row. A culture with no country is its own neutral
        // form, and its parent is INVARIANT.
        return locale.getCountry().length() == 0 ? INVARIANT : fromLocale(new Locale(locale.getLanguage()));
    }

    public boolean isNeutralCulture() {
        return lcid != 127 && locale.getCountry().length() == 0;
    }

    /**
     * Built on first request from the locale and then reused; synchronized so that concurrent
     * first calls share one instance.
     */
    public synchronized NumberFormatInfo getNumberFormat() {
        if (numberFormat == null) {
            numberFormat = new NumberFormatInfo(locale);
        }
        return numberFormat;
    }

    public CultureCalendar getCalendar() {
        return CultureCalendar.GREGORIAN;
    }

    public int getAnsiCodePage() {
        return ansiCodePage;
    }

    public CultureHelper getTextInfo() {
        return this;
    }

    /// <summary>The culture's ANSI encoding.</summary>
    public EncodingInfo getEncodingInfo() {
        // Code page 0, which the table gives hi-IN, is replaced by 65001 before the provider
        // lookup.
        EncodingProvider e = EncodingProvider.getByCodePage(ansiCodePage == 0 ? 65001 : ansiCodePage);
        return new EncodingInfo(e.getCodePage(), e.getWebName(), e.getEncodingName());
    }

    /**
     * Returns this instance, not a copy; every field except the lazily built number format is
     * final.
     */
    public CultureHelper Clone() {
        return this;
    }

    public Object getFormat(Class<?> formatType) {
        // Only NumberFormatInfo is served; a request for any other type returns null.
        if (formatType == NumberFormatInfo.class) {
            return getNumberFormat();
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality, hashCode and toString all use the name, so cultures from LCIDs 1034 and 3082
        // (both "es-ES") are equal, and the invariant culture prints as the empty string.
        return obj instanceof CultureHelper && ((CultureHelper) obj).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
