package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ContextHolder
        implements DeepCloneable, FormatProvider, Cloneable
{
    private boolean readOnly = false;
    private CalendarBase textInfo;
    private CalendarBase[] optionalCalendars;
    public CultureCalendar calendar = null;
    private String name;
    private Boolean useUserOverride;
    private boolean specific = true;
    private PdfSettings compareInfo;
    private CalendarSymbols dateTimeInfo;
    private java.util.Locale javaLocale = null;
    public CompareInfo numberFormat;
    private boolean neutral;
    private Integer lcid = -1;
    private static Object lock = new Object();

    public ContextHolder(String name, boolean useUserOverride)
    {
        neutral = true;

        this.name = name;
        this.useUserOverride = useUserOverride;
        lcid = getLcidFromName(name);
        if (isValidLcid(lcid))
        {
            initialize(lcid);
        }
        else
        {
            throw new ArgumentException2(StringHelper.formatObjects(EncodedStrings.decode(""), lcid));
        }
    }


    public String getName()
    {
        return name;
    }

    public ContextHolder(String name)
    {
        this(name, true);
    }

    private ContextHolder()
    {
        neutral = true;
    }

    public static ContextHolder getCultureById(int culture)
    {
        ContextHolder ci = null;

        synchronized (lock)
        {
            ci = (ContextHolder) cacheById.get(culture);
            if (ci == null)
            {
                ci = new ContextHolder(culture, false);
            }
            cacheById.put(culture, ci);
            cacheByName.put(ci.getName().toLowerCase(), ci);
        }

        return ci;
    }


    public void preload()
    {
    }


    public static ContextHolder fromLocale(java.util.Locale locale)
    {
        if (locale == null)
            return null;
        return new ContextHolder(false, localeToName(locale));
    }


    public static ContextHolder[] getCultures(ContextHolder[] ignore)
    {
        ArrayList result = new ArrayList();
        for (Map.Entry<String, Integer> entry : lcidByName.entrySet())
        {
            if (!isValidLcid(entry.getValue()))
            {
                continue;
            }
            result.add(new ContextHolder(entry.getKey(), !entry.getKey().equals("")));
        }
        return (ContextHolder[]) result.toArray(new ContextHolder[result.size()]);
    }

    private static PdfSettings createCompareInfo(ContextHolder culture)
    {
        return new PdfSettings(culture.getLcid(), false);
    }

    private static boolean isValidLcid(int lcid)
    {
        for (int testLcid : new int[]{})
        {
            if (lcid == testLcid)
                return true;
        }
        // the list above came empty: a culture is valid where the culture table names it
        return validLcids.contains(lcid);
    }

    public static ContextHolder getRootCulture()
    {
        return getCultureByName(MessageDecoder.decode(""));
    }


    public int getLcid()
    {
        return lcid;
    }

    private static HashMap cacheByName = new HashMap();
    private static HashMap cacheById = new HashMap();

    public static ContextHolder getCachedInvariant()
    {
        return invariant;
    }


    public ContextHolder(int lcid)
    {
        this(lcid, true);
    }


    public boolean getUseUserOverride()
    {
        return useUserOverride != null ? useUserOverride.booleanValue() : false;
    }


    public String getDisplayName()
    {
        Locale javaLocaleholdLocale = toLocale(this);
        return new StringBuilder()
                .append(javaLocaleholdLocale.getLanguage())
                .append(EncodedStrings.decode(""))
                .append(javaLocaleholdLocale.getDisplayCountry())
                .append(MessageDecoder.decode(""))
                .toString();
    }


    public ContextHolder getParent()
    {
        int lcid = EncodingTables2.getParentLcid(getLcid());
        return new ContextHolder(lcid);
    }


    public boolean isNeutral()
    {
        return isNeutralLcid(getLcid());
    }

    public void setDateTimeInfo(CalendarSymbols value)
    {
        dateTimeInfo = value;
    }


    public String getTwoLetterName()
    {
        Locale javaLocale = toLocale(this);
        return javaLocale.getLanguage();
    }


    @Override
    public Object deepClone()
    {
        ContextHolder result = (ContextHolder) cloneShallow();
        if (!isNeutral() || !specific)
        {
            result.setCompareInfo((PdfSettings) getCompareInfo().deepClone());
            result.setDateTimeInfo((CalendarSymbols) getDateTimeInfo().deepClone());
        }
        return result;
    }


    @Override
    public String toString()
    {
        return getName();
    }


    private static String getNameFromLcid(int lcid)
    {
        if (lcid < 0)
            throw new ArgumentOutOfRangeException2(EncodedStrings.decode(""));
        if (validLcids.contains(lcid))
            return nameByLcid.get(lcid);

        throw new ArgumentException2(StringHelper.formatObjects(MessageDecoder.decode(""), lcid));
    }

    public String getNativeName()
    {
        Locale javaLocale = toLocale(this);
        return new StringBuilder()
                .append(javaLocale.getDisplayLanguage(javaLocale))
                .append(EncodedStrings.decode(""))
                .append(javaLocale.getDisplayCountry(javaLocale))
                .append(MessageDecoder.decode(""))
                .toString();
    }


    public CalendarSymbols getDateTimeInfo()
    {
        if (dateTimeInfo != null)
            return dateTimeInfo;

        int lcid = getLcid();
        CalendarSymbols result = new CalendarSymbols();

        if (!isNeutral() && isValidLcid(getLcid()))
        {
            SettingsRecord record = EncodingTables2.getRecord(lcid);
            result.setStyle(record.data.style);
            result.setEras(record.data.eras);
            result.setWeekdays(record.data.weekdays);
            result.setExtraNames(record.data.extraNames);
            result.assignDayNames(record.data.dayNames);
            result.setLongEras(record.data.longEras);
            result.setMonthNames(record.data.monthNames);
            result.assignWeekdayNames(record.data.weekdayNames);
            result.setMonthNamesShort(record.data.monthNamesShort);
            result.assignMonthNamesLong(record.data.monthNamesLong);
            result.setHourNames(record.data.hourNames);
            result.setDecimalSeparator(record.data.decimalSeparator);
            result.setSuffixPattern(record.data.suffixPattern);
            result.setLongDatePattern(record.data.longDatePattern);
            result.setEraMarker(record.data.eraMarker);
            result.setYearPattern(record.data.yearPattern);
            result.setPmDesignator(record.data.pmDesignator);
            result.setPrefix(record.data.prefix);
            result.setAmDesignator(record.data.amDesignator);
            result.setTimePattern(record.data.timePattern);
            result.setTimeSeparator(record.data.timeSeparator);
            result.setTimeZoneId(record.data.timeZoneId);
            result.setSeparator(record.data.separator);
            result.setShortDatePattern(record.data.shortDatePattern);
            result.setTimePrefix(record.data.timePrefix);
            result.setSuffixes(record.data.suffixes);
            result.setLocalizedStrings(record.data.localizedStrings);
        }
        result.setFirstDayOfWeek(lcid);
        dateTimeInfo = result;
        return result;
    }


    public CultureCalendar getCalendar()
    {
        if (calendar == null)
        {
            int lcid = getLcid();
            Object baseInfo = codePageData.get(lcid);
            if (baseInfo == null)
                throw new NullPointerException(EncodedStrings.decode("") + getName());
            calendar = new CultureCalendar(this, lcid, baseInfo);
        }
        return calendar;
    }

    public static ContextHolder getCurrentCulture()
    {
        return getCurrentUiCulture();
    }


    public PdfSettings getNumberInfo()
    {
        return getCompareInfo();
    }


    public PdfSettings getNumberFormatInfo()
    {
        return getCompareInfo();
    }


    public PdfSettings getCompareInfo()
    {
        if (isNeutral() && specific)
        {
            throw new UnsupportedFeatureException(StringHelper.concatAll(MessageDecoder.decode(""), getName(), EncodedStrings.decode(""), MessageDecoder.decode(""), EncodedStrings.decode(""), MessageDecoder.decode("")));
        }
        if (compareInfo == null)
        {
            compareInfo = createCompareInfo(this);
        }
        return compareInfo;
    }

    @Override
    public int hashCode()
    {
        int result = textInfo != null ? textInfo.hashCode() : 0;
        result = 31 * result + (optionalCalendars != null ? Arrays.hashCode(optionalCalendars) : 0);
        result = 31 * result + (calendar != null ? calendar.hashCode() : 0);
        result = 31 * result + (numberFormat != null ? numberFormat.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (useUserOverride != null ? useUserOverride.hashCode() : 0);
        result = 31 * result + (readOnly ? 1 : 0);
        result = 31 * result + (specific ? 1 : 0);
        result = 31 * result + (javaLocale != null ? javaLocale.hashCode() : 0);
        result = 31 * result + (dateTimeInfo != null ? dateTimeInfo.hashCode() : 0);
        result = 31 * result + (lcid != null ? lcid.hashCode() : 0);
        result = 31 * result + (compareInfo != null ? compareInfo.hashCode() : 0);
        result = 31 * result + (neutral ? 1 : 0);
        return result;
    }

    public static ContextHolder getCultureByName(String name)
    {
        if (name == null)
            throw new NullArgumentException("");

        ContextHolder result = null;

        synchronized (lock)
        {
            result = (ContextHolder) cacheByName.get(name.toLowerCase());
            if (result == null)
            {
                result = new ContextHolder(name, false);
            }
            cacheById.put(result.getLcid(), result);
            cacheByName.put(name.toLowerCase(), result);
        }

        return result;
    }

    public static int getLcidOf(String name)
    {
        return 0;
    }


    public CompareInfo getNumberFormat()
    {
        if (numberFormat == null)
        {
            numberFormat = new CompareInfo(this);
        }
        return numberFormat;
    }

    private static String localeToName(Locale locale)
    {
        String str = locale.toString().toLowerCase();
        if (str.equals(EncodedStrings.decode("")))
            return MessageDecoder.decode("");
        if (str.equals(EncodedStrings.decode("")))
            return MessageDecoder.decode("");
        if (str.equals(EncodedStrings.decode("")))
            return MessageDecoder.decode("");
        if (str.equals(EncodedStrings.decode("")))
            return MessageDecoder.decode("");
        if (str.equals(EncodedStrings.decode("")))
            return MessageDecoder.decode("");
        if (str.equals(EncodedStrings.decode("")))
            return MessageDecoder.decode("");
        if (str.equals(""))
            return "";
        if (str.equals(EncodedStrings.decode("")))
            return MessageDecoder.decode("");
        if (str.equals(EncodedStrings.decode("")))
            return MessageDecoder.decode("");
        if (str.equals(EncodedStrings.decode("")))
            return MessageDecoder.decode("");
        if (str.equals(EncodedStrings.decode("")))
            return MessageDecoder.decode("");
        if (str.equals(EncodedStrings.decode("")) || str.equals(MessageDecoder.decode("")))
            return "";
        if (str.equals(EncodedStrings.decode("")) || str.equals(MessageDecoder.decode("")) || str.equals(EncodedStrings.decode("")) || str.equals(MessageDecoder.decode("")))
            return EncodedStrings.decode("");
        if (str.equals(MessageDecoder.decode("")))
            return EncodedStrings.decode("");
        if (str.equals(MessageDecoder.decode("")))
            return EncodedStrings.decode("");
        if (str.equals(MessageDecoder.decode("")))
            return EncodedStrings.decode("");
        if (str.equals(MessageDecoder.decode("")) || str.equals(EncodedStrings.decode("")))
            return MessageDecoder.decode("");
        if (str.equals(EncodedStrings.decode("")))
            return MessageDecoder.decode("");
        return locale.toString().replace('_', '-');
    }


    public ContextHolder(int lcid, boolean useUserOverride)
    {
        neutral = true;

        name = getNameFromLcid(lcid);
        this.lcid = lcid;
        this.useUserOverride = useUserOverride;
        if (isValidLcid(this.lcid))
        {
            initialize(this.lcid);
        }
        else
        {
            throw new ArgumentException2(StringHelper.formatObjects(EncodedStrings.decode(""), this.lcid));
        }
    }

    public static ContextHolder[] getCulturesByType(int ignore)
    {
        return null;
    }


    public static ContextHolder getInvariantCulture()
    {
        return getCultureByName(MessageDecoder.decode(""));
    }

    private static ContextHolder invariant;


    public static ContextHolder forName(String name)
    {
        return new ContextHolder(name);
    }

    private void initialize(int lcid)
    {
        textInfo = EncodingTables2.getFormat(lcid);
        neutral = isNeutralLcid(lcid);
        if (neutral && !specific)
        {
            lcid = EncodingTables2.getIndex(lcid);
        }
        if (!neutral || !specific)
        {
            compareInfo = new PdfSettings(lcid, false);
            dateTimeInfo = new CalendarSymbols(false);
            SettingsRecord record = EncodingTables2.getRecord(lcid);

            dateTimeInfo.setStyle(record.data.style);
            dateTimeInfo.setEras(record.data.eras);
            dateTimeInfo.setWeekdays(record.data.weekdays);
            dateTimeInfo.setExtraNames(record.data.extraNames);
            dateTimeInfo.assignDayNames(record.data.dayNames);
            dateTimeInfo.setLongEras(record.data.longEras);
            dateTimeInfo.setMonthNames(record.data.monthNames);
            dateTimeInfo.assignWeekdayNames(record.data.weekdayNames);
            dateTimeInfo.setMonthNamesShort(record.data.monthNamesShort);
            dateTimeInfo.assignMonthNamesLong(record.data.monthNamesLong);
            dateTimeInfo.setHourNames(record.data.hourNames);
            dateTimeInfo.setDecimalSeparator(record.data.decimalSeparator);
            dateTimeInfo.setSuffixPattern(record.data.suffixPattern);
            dateTimeInfo.setLongDatePattern(record.data.longDatePattern);
            dateTimeInfo.setEraMarker(record.data.eraMarker);
            dateTimeInfo.setYearPattern(record.data.yearPattern);
            dateTimeInfo.setPmDesignator(record.data.pmDesignator);
            dateTimeInfo.setPrefix(record.data.prefix);
            dateTimeInfo.setAmDesignator(record.data.amDesignator);
            dateTimeInfo.setTimePattern(record.data.timePattern);
            dateTimeInfo.setTimeSeparator(record.data.timeSeparator);
            dateTimeInfo.setTimeZoneId(record.data.timeZoneId);
            dateTimeInfo.setSeparator(record.data.separator);
            dateTimeInfo.setShortDatePattern(record.data.shortDatePattern);
            dateTimeInfo.setTimePrefix(record.data.timePrefix);
            dateTimeInfo.setSuffixes(record.data.suffixes);
            dateTimeInfo.setLocalizedStrings(record.data.localizedStrings);
            dateTimeInfo.setFirstDayOfWeek(this.lcid);
        }
    }

    private boolean isNeutralLcid(int lcid)
    {
        for (int nlcid : new int[]{})
        {
            if (lcid == nlcid)
            {
                return true;
            }
        }

        return false;
    }

    // each culture's name by its LCID; where the names are hidden as empty strings and repeat,
    // the first culture keeps the name in lcidByName and every LCID stays valid here
    private static HashMap<Integer, String> nameByLcid = new HashMap<Integer, String>();
    private static HashMap<String, Integer> lcidByName = new HashMap<String, Integer>()
    {
        @Override
        public Integer put(String name, Integer lcid)
        {
            nameByLcid.put(lcid, name);
            return putIfAbsent(name, lcid);
        }
    };
    private static HashSet<Integer> validLcids;

    static
    {
        lcidByName.put("", 127);
        lcidByName.put(MessageDecoder.decode(""), 54);
        lcidByName.put(EncodedStrings.decode(""), 1078);
        lcidByName.put(MessageDecoder.decode(""), 1118);
        lcidByName.put(EncodedStrings.decode(""), 1);
        lcidByName.put(MessageDecoder.decode(""), 14337);
        lcidByName.put(EncodedStrings.decode(""), 15361);
        lcidByName.put(MessageDecoder.decode(""), 5121);
        lcidByName.put(EncodedStrings.decode(""), 3073);
        lcidByName.put(MessageDecoder.decode(""), 2049);
        lcidByName.put(EncodedStrings.decode(""), 11265);
        lcidByName.put(MessageDecoder.decode(""), 13313);
        lcidByName.put(EncodedStrings.decode(""), 12289);
        lcidByName.put(MessageDecoder.decode(""), 4097);
        lcidByName.put(EncodedStrings.decode(""), 6145);
        lcidByName.put(MessageDecoder.decode(""), 1146);
        lcidByName.put(EncodedStrings.decode(""), 8193);
        lcidByName.put(MessageDecoder.decode(""), 16385);
        lcidByName.put(EncodedStrings.decode(""), 1025);
        lcidByName.put(MessageDecoder.decode(""), 10241);
        lcidByName.put(EncodedStrings.decode(""), 7169);
        lcidByName.put(MessageDecoder.decode(""), 9217);
        lcidByName.put(EncodedStrings.decode(""), 1101);
        lcidByName.put(MessageDecoder.decode(""), 44);
        lcidByName.put(EncodedStrings.decode(""), 2092);
        lcidByName.put(MessageDecoder.decode(""), 1068);
        lcidByName.put(EncodedStrings.decode(""), 1133);
        lcidByName.put(MessageDecoder.decode(""), 35);
        lcidByName.put(EncodedStrings.decode(""), 1059);
        lcidByName.put(MessageDecoder.decode(""), 2);
        lcidByName.put(EncodedStrings.decode(""), 1026);
        lcidByName.put(MessageDecoder.decode(""), 2117);
        lcidByName.put(EncodedStrings.decode(""), 1093);
        lcidByName.put(MessageDecoder.decode(""), 1105);
        lcidByName.put(EncodedStrings.decode(""), 1150);
        lcidByName.put(MessageDecoder.decode(""), 8218);
        lcidByName.put(EncodedStrings.decode(""), 5146);
        lcidByName.put("", 3);
        lcidByName.put(MessageDecoder.decode(""), 1027);
        lcidByName.put(EncodedStrings.decode(""), 1155);
        lcidByName.put("", 5);
        lcidByName.put(MessageDecoder.decode(""), 1029);
        lcidByName.put(EncodedStrings.decode(""), 1106);
        lcidByName.put(MessageDecoder.decode(""), 6);
        lcidByName.put(EncodedStrings.decode(""), 1030);
        lcidByName.put(MessageDecoder.decode(""), 7);
        lcidByName.put(EncodedStrings.decode(""), 3079);
        lcidByName.put(MessageDecoder.decode(""), 2055);
        lcidByName.put(EncodedStrings.decode(""), 1031);
        lcidByName.put(MessageDecoder.decode(""), 5127);
        lcidByName.put(EncodedStrings.decode(""), 4103);
        lcidByName.put(MessageDecoder.decode(""), 2094);
        lcidByName.put(EncodedStrings.decode(""), 101);
        lcidByName.put(MessageDecoder.decode(""), 1125);
        lcidByName.put(EncodedStrings.decode(""), 8);
        lcidByName.put(MessageDecoder.decode(""), 1032);
        lcidByName.put(EncodedStrings.decode(""), 9);
        lcidByName.put(MessageDecoder.decode(""), 9225);
        lcidByName.put(EncodedStrings.decode(""), 3081);
        lcidByName.put(MessageDecoder.decode(""), 10249);
        lcidByName.put(EncodedStrings.decode(""), 4105);
        lcidByName.put(MessageDecoder.decode(""), 2057);
        lcidByName.put(EncodedStrings.decode(""), 6153);
        lcidByName.put(MessageDecoder.decode(""), 16393);
        lcidByName.put(EncodedStrings.decode(""), 8201);
        lcidByName.put(MessageDecoder.decode(""), 17417);
        lcidByName.put(EncodedStrings.decode(""), 5129);
        lcidByName.put(MessageDecoder.decode(""), 13321);
        lcidByName.put(EncodedStrings.decode(""), 18441);
        lcidByName.put(MessageDecoder.decode(""), 11273);
        lcidByName.put(EncodedStrings.decode(""), 1033);
        lcidByName.put(MessageDecoder.decode(""), 7177);
        lcidByName.put(EncodedStrings.decode(""), 12297);
        lcidByName.put(MessageDecoder.decode(""), 10);
        lcidByName.put(EncodedStrings.decode(""), 11274);
        lcidByName.put(MessageDecoder.decode(""), 16394);
        lcidByName.put(EncodedStrings.decode(""), 13322);
        lcidByName.put(MessageDecoder.decode(""), 9226);
        lcidByName.put(EncodedStrings.decode(""), 5130);
        lcidByName.put(MessageDecoder.decode(""), 7178);
        lcidByName.put(EncodedStrings.decode(""), 12298);
        lcidByName.put(MessageDecoder.decode(""), 3082);
        lcidByName.put(EncodedStrings.decode(""), 4106);
        lcidByName.put(MessageDecoder.decode(""), 18442);
        lcidByName.put(EncodedStrings.decode(""), 2058);
        lcidByName.put(MessageDecoder.decode(""), 19466);
        lcidByName.put(EncodedStrings.decode(""), 6154);
        lcidByName.put(MessageDecoder.decode(""), 10250);
        lcidByName.put(EncodedStrings.decode(""), 20490);
        lcidByName.put(MessageDecoder.decode(""), 15370);
        lcidByName.put(EncodedStrings.decode(""), 17418);
        lcidByName.put(MessageDecoder.decode(""), 21514);
        lcidByName.put(EncodedStrings.decode(""), 14346);
        lcidByName.put(MessageDecoder.decode(""), 8202);
        lcidByName.put(EncodedStrings.decode(""), 37);
        lcidByName.put(MessageDecoder.decode(""), 1061);
        lcidByName.put(EncodedStrings.decode(""), 45);
        lcidByName.put(MessageDecoder.decode(""), 1069);
        lcidByName.put(EncodedStrings.decode(""), 41);
        lcidByName.put(MessageDecoder.decode(""), 1065);
        lcidByName.put(EncodedStrings.decode(""), 11);
        lcidByName.put(MessageDecoder.decode(""), 1035);
        lcidByName.put(EncodedStrings.decode(""), 1124);
        lcidByName.put(MessageDecoder.decode(""), 56);
        lcidByName.put(EncodedStrings.decode(""), 1080);
        lcidByName.put(MessageDecoder.decode(""), 12);
        lcidByName.put(EncodedStrings.decode(""), 2060);
        lcidByName.put(MessageDecoder.decode(""), 3084);
        lcidByName.put("", 4108);
        lcidByName.put(EncodedStrings.decode(""), 1036);
        lcidByName.put(MessageDecoder.decode(""), 5132);
        lcidByName.put(EncodedStrings.decode(""), 6156);
        lcidByName.put(MessageDecoder.decode(""), 1122);
        lcidByName.put(EncodedStrings.decode(""), 2108);
        lcidByName.put(MessageDecoder.decode(""), 1169);
        lcidByName.put(EncodedStrings.decode(""), 86);
        lcidByName.put(MessageDecoder.decode(""), 1110);
        lcidByName.put(EncodedStrings.decode(""), 1156);
        lcidByName.put(MessageDecoder.decode(""), 71);
        lcidByName.put(EncodedStrings.decode(""), 1095);
        lcidByName.put(MessageDecoder.decode(""), 1128);
        lcidByName.put(EncodedStrings.decode(""), 13);
        lcidByName.put(MessageDecoder.decode(""), 1037);
        lcidByName.put(EncodedStrings.decode(""), 57);
        lcidByName.put(MessageDecoder.decode(""), 1081);
        lcidByName.put(EncodedStrings.decode(""), 26);
        lcidByName.put(MessageDecoder.decode(""), 4122);
        lcidByName.put(EncodedStrings.decode(""), 1050);
        lcidByName.put(MessageDecoder.decode(""), 1070);
        lcidByName.put(EncodedStrings.decode(""), 14);
        lcidByName.put(MessageDecoder.decode(""), 1038);
        lcidByName.put(EncodedStrings.decode(""), 43);
        lcidByName.put(MessageDecoder.decode(""), 1067);
        lcidByName.put("", 33);
        lcidByName.put(EncodedStrings.decode(""), 1057);
        lcidByName.put(MessageDecoder.decode(""), 1136);
        lcidByName.put(EncodedStrings.decode(""), 1144);
        lcidByName.put(MessageDecoder.decode(""), 15);
        lcidByName.put(EncodedStrings.decode(""), 1039);
        lcidByName.put(MessageDecoder.decode(""), 16);
        lcidByName.put(EncodedStrings.decode(""), 2064);
        lcidByName.put(MessageDecoder.decode(""), 1040);
        lcidByName.put(EncodedStrings.decode(""), 1117);
        lcidByName.put(MessageDecoder.decode(""), 2141);
        lcidByName.put(EncodedStrings.decode(""), 17);
        lcidByName.put(MessageDecoder.decode(""), 1041);
        lcidByName.put(EncodedStrings.decode(""), 55);
        lcidByName.put(MessageDecoder.decode(""), 1079);
        lcidByName.put(EncodedStrings.decode(""), 63);
        lcidByName.put(MessageDecoder.decode(""), 1087);
        lcidByName.put(EncodedStrings.decode(""), 1135);
        lcidByName.put(MessageDecoder.decode(""), 1107);
        lcidByName.put(EncodedStrings.decode(""), 75);
        lcidByName.put(MessageDecoder.decode(""), 1099);
        lcidByName.put(EncodedStrings.decode(""), 18);
        lcidByName.put(MessageDecoder.decode(""), 87);
        lcidByName.put(EncodedStrings.decode(""), 1111);
        lcidByName.put(MessageDecoder.decode(""), 1042);
        lcidByName.put(EncodedStrings.decode(""), 64);
        lcidByName.put(MessageDecoder.decode(""), 1088);
        lcidByName.put(EncodedStrings.decode(""), 1134);
        lcidByName.put(MessageDecoder.decode(""), 1108);
        lcidByName.put(EncodedStrings.decode(""), 39);
        lcidByName.put(MessageDecoder.decode(""), 1063);
        lcidByName.put(EncodedStrings.decode(""), 38);
        lcidByName.put(MessageDecoder.decode(""), 1062);
        lcidByName.put(EncodedStrings.decode(""), 1153);
        lcidByName.put(MessageDecoder.decode(""), 47);
        lcidByName.put(EncodedStrings.decode(""), 1071);
        lcidByName.put(MessageDecoder.decode(""), 1100);
        lcidByName.put(EncodedStrings.decode(""), 80);
        lcidByName.put(MessageDecoder.decode(""), 1104);
        lcidByName.put(EncodedStrings.decode(""), 2128);
        lcidByName.put(MessageDecoder.decode(""), 1148);
        lcidByName.put(EncodedStrings.decode(""), 78);
        lcidByName.put(MessageDecoder.decode(""), 1102);
        lcidByName.put(EncodedStrings.decode(""), 62);
        lcidByName.put(MessageDecoder.decode(""), 2110);
        lcidByName.put(EncodedStrings.decode(""), 1086);
        lcidByName.put(MessageDecoder.decode(""), 1082);
        lcidByName.put(EncodedStrings.decode(""), 1044);
        lcidByName.put(MessageDecoder.decode(""), 1121);
        lcidByName.put(EncodedStrings.decode(""), 19);
        lcidByName.put(MessageDecoder.decode(""), 2067);
        lcidByName.put(EncodedStrings.decode(""), 1043);
        lcidByName.put(MessageDecoder.decode(""), 2068);
        lcidByName.put("", 20);
        lcidByName.put(EncodedStrings.decode(""), 1132);
        lcidByName.put(MessageDecoder.decode(""), 1132);
        lcidByName.put(EncodedStrings.decode(""), 1154);
        lcidByName.put(MessageDecoder.decode(""), 1096);
        lcidByName.put(EncodedStrings.decode(""), 70);
        lcidByName.put(MessageDecoder.decode(""), 1094);
        lcidByName.put(EncodedStrings.decode(""), 21);
        lcidByName.put(MessageDecoder.decode(""), 1045);
        lcidByName.put(EncodedStrings.decode(""), 1164);
        lcidByName.put(MessageDecoder.decode(""), 1123);
        lcidByName.put(EncodedStrings.decode(""), 22);
        lcidByName.put(MessageDecoder.decode(""), 1046);
        lcidByName.put(EncodedStrings.decode(""), 2070);
        lcidByName.put(MessageDecoder.decode(""), 1158);
        lcidByName.put(EncodedStrings.decode(""), 1131);
        lcidByName.put(MessageDecoder.decode(""), 2155);
        lcidByName.put(EncodedStrings.decode(""), 3179);
        lcidByName.put(MessageDecoder.decode(""), 1047);
        lcidByName.put(EncodedStrings.decode(""), 24);
        lcidByName.put(MessageDecoder.decode(""), 1048);
        lcidByName.put(EncodedStrings.decode(""), 25);
        lcidByName.put(MessageDecoder.decode(""), 1049);
        lcidByName.put(EncodedStrings.decode(""), 1159);
        lcidByName.put(MessageDecoder.decode(""), 79);
        lcidByName.put(EncodedStrings.decode(""), 1157);
        lcidByName.put(MessageDecoder.decode(""), 1103);
        lcidByName.put(EncodedStrings.decode(""), 3131);
        lcidByName.put(MessageDecoder.decode(""), 1083);
        lcidByName.put(EncodedStrings.decode(""), 2107);
        lcidByName.put(MessageDecoder.decode(""), 1115);
        lcidByName.put(EncodedStrings.decode(""), 27);
        lcidByName.put(MessageDecoder.decode(""), 1051);
        lcidByName.put(EncodedStrings.decode(""), 36);
        lcidByName.put(MessageDecoder.decode(""), 1060);
        lcidByName.put(EncodedStrings.decode(""), 6203);
        lcidByName.put(MessageDecoder.decode(""), 7227);
        lcidByName.put(EncodedStrings.decode(""), 4155);
        lcidByName.put(MessageDecoder.decode(""), 5179);
        lcidByName.put(EncodedStrings.decode(""), 9275);
        lcidByName.put(MessageDecoder.decode(""), 8251);
        lcidByName.put(EncodedStrings.decode(""), 28);
        lcidByName.put(MessageDecoder.decode(""), 1052);
        lcidByName.put(EncodedStrings.decode(""), 31770);
        lcidByName.put(MessageDecoder.decode(""), 7194);
        lcidByName.put(EncodedStrings.decode(""), 3098);
        lcidByName.put(MessageDecoder.decode(""), 12314);
        lcidByName.put(EncodedStrings.decode(""), 10266);
        lcidByName.put(MessageDecoder.decode(""), 6170);
        lcidByName.put(EncodedStrings.decode(""), 2074);
        lcidByName.put(MessageDecoder.decode(""), 11290);
        lcidByName.put(EncodedStrings.decode(""), 9242);
        lcidByName.put(MessageDecoder.decode(""), 29);
        lcidByName.put(EncodedStrings.decode(""), 2077);
        lcidByName.put(MessageDecoder.decode(""), 1053);
        lcidByName.put(EncodedStrings.decode(""), 65);
        lcidByName.put(MessageDecoder.decode(""), 1089);
        lcidByName.put(EncodedStrings.decode(""), 90);
        lcidByName.put(MessageDecoder.decode(""), 1114);
        lcidByName.put(EncodedStrings.decode(""), 73);
        lcidByName.put(MessageDecoder.decode(""), 1097);
        lcidByName.put(EncodedStrings.decode(""), 74);
        lcidByName.put(MessageDecoder.decode(""), 1098);
        lcidByName.put(EncodedStrings.decode(""), 1064);
        lcidByName.put(MessageDecoder.decode(""), 30);
        lcidByName.put(EncodedStrings.decode(""), 1054);
        lcidByName.put(MessageDecoder.decode(""), 1090);
        lcidByName.put(EncodedStrings.decode(""), 1074);
        lcidByName.put(MessageDecoder.decode(""), 31);
        lcidByName.put(EncodedStrings.decode(""), 1055);
        lcidByName.put(MessageDecoder.decode(""), 68);
        lcidByName.put(EncodedStrings.decode(""), 1092);
        lcidByName.put(MessageDecoder.decode(""), 2143);
        lcidByName.put(EncodedStrings.decode(""), 1152);
        lcidByName.put(MessageDecoder.decode(""), 34);
        lcidByName.put(EncodedStrings.decode(""), 1058);
        lcidByName.put(MessageDecoder.decode(""), 32);
        lcidByName.put(EncodedStrings.decode(""), 1056);
        lcidByName.put(MessageDecoder.decode(""), 67);
        lcidByName.put(EncodedStrings.decode(""), 2115);
        lcidByName.put(MessageDecoder.decode(""), 1091);
        lcidByName.put(EncodedStrings.decode(""), 42);
        lcidByName.put(MessageDecoder.decode(""), 1066);
        lcidByName.put(EncodedStrings.decode(""), 1160);
        lcidByName.put(MessageDecoder.decode(""), 1076);
        lcidByName.put(EncodedStrings.decode(""), 1130);
        lcidByName.put(MessageDecoder.decode(""), 4);
        lcidByName.put(EncodedStrings.decode(""), 31748);
        lcidByName.put(MessageDecoder.decode(""), 2052);
        lcidByName.put(EncodedStrings.decode(""), 3076);
        lcidByName.put(MessageDecoder.decode(""), 5124);
        lcidByName.put(EncodedStrings.decode(""), 4100);
        lcidByName.put(MessageDecoder.decode(""), 1028);
        lcidByName.put(EncodedStrings.decode(""), 1077);
        validLcids = new HashSet(nameByLcid.keySet());
        // code pages and list separator of each culture, read by getCalendar
        codePageData = new HashMap<Integer, Object>();
        registerCodePage(127, 1252, 37, 10000, 437, ',', false);
        registerCodePage(54, 1252, 500, 10000, 850, ',', false);
        registerCodePage(1078, 1252, 500, 10000, 850, ',', false);
        registerCodePage(1118, 0, 500, 2, 1, '\u1363', false);
        registerCodePage(1, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(14337, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(15361, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(5121, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(3073, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(2049, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(11265, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(13313, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(12289, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(4097, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(6145, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(1146, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(8193, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(16385, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(1025, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(10241, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(7169, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(9217, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(1101, 0, 500, 2, 1, ',', false);
        registerCodePage(44, 1254, 20905, 10081, 857, ';', false);
        registerCodePage(2092, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(1068, 1254, 20905, 10081, 857, ';', false);
        registerCodePage(1133, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(35, 1251, 500, 10007, 866, ';', false);
        registerCodePage(1059, 1251, 500, 10007, 866, ';', false);
        registerCodePage(2, 1251, 20420, 10007, 866, ';', false);
        registerCodePage(1026, 1251, 20420, 10007, 866, ';', false);
        registerCodePage(2117, 0, 500, 2, 1, ',', false);
        registerCodePage(1093, 0, 500, 2, 1, ',', false);
        registerCodePage(1105, 0, 500, 2, 1, ',', false);
        registerCodePage(1150, 1252, 20297, 10000, 850, ';', false);
        registerCodePage(8218, 1251, 870, 10082, 855, ';', false);
        registerCodePage(5146, 1250, 870, 10082, 852, ';', false);
        registerCodePage(3, 1252, 500, 10000, 850, ';', false);
        registerCodePage(1027, 1252, 500, 10000, 850, ';', false);
        registerCodePage(1155, 1252, 20297, 10000, 850, ';', false);
        registerCodePage(5, 1250, 500, 10029, 852, ';', false);
        registerCodePage(1029, 1250, 500, 10029, 852, ';', false);
        registerCodePage(1106, 1252, 20285, 10000, 850, ',', false);
        registerCodePage(6, 1252, 20277, 10000, 850, ';', false);
        registerCodePage(1030, 1252, 20277, 10000, 850, ';', false);
        registerCodePage(7, 1252, 20273, 10000, 850, ';', false);
        registerCodePage(3079, 1252, 20273, 10000, 850, ';', false);
        registerCodePage(2055, 1252, 20273, 10000, 850, ';', false);
        registerCodePage(1031, 1252, 20273, 10000, 850, ';', false);
        registerCodePage(5127, 1252, 20273, 10000, 850, ';', false);
        registerCodePage(4103, 1252, 20273, 10000, 850, ';', false);
        registerCodePage(2094, 1252, 870, 10000, 850, ';', false);
        registerCodePage(101, 0, 500, 2, 1, '\u060c', true);
        registerCodePage(1125, 0, 500, 2, 1, '\u060c', true);
        registerCodePage(8, 1253, 20273, 10006, 737, ';', false);
        registerCodePage(1032, 1253, 20273, 10006, 737, ';', false);
        registerCodePage(9, 1252, 37, 10000, 437, ',', false);
        registerCodePage(9225, 1252, 500, 10000, 850, ',', false);
        registerCodePage(3081, 1252, 500, 10000, 850, ',', false);
        registerCodePage(10249, 1252, 500, 10000, 850, ';', false);
        registerCodePage(4105, 1252, 37, 10000, 850, ',', false);
        registerCodePage(2057, 1252, 20285, 10000, 850, ',', false);
        registerCodePage(6153, 1252, 500, 10000, 850, ',', false);
        registerCodePage(16393, 1252, 37, 10000, 437, ',', false);
        registerCodePage(8201, 1252, 500, 10000, 850, ',', false);
        registerCodePage(17417, 1252, 37, 10000, 437, ',', false);
        registerCodePage(5129, 1252, 500, 10000, 850, ',', false);
        registerCodePage(13321, 1252, 500, 10000, 437, ',', false);
        registerCodePage(18441, 1252, 37, 10000, 437, ',', false);
        registerCodePage(11273, 1252, 500, 10000, 850, ';', false);
        registerCodePage(1033, 1252, 37, 10000, 437, ',', false);
        registerCodePage(7177, 1252, 500, 10000, 437, ',', false);
        registerCodePage(12297, 1252, 500, 10000, 437, ',', false);
        registerCodePage(10, 1252, 20284, 10000, 850, ';', false);
        registerCodePage(11274, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(16394, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(13322, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(9226, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(5130, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(7178, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(12298, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(3082, 1252, 20284, 10000, 850, ';', false);
        registerCodePage(4106, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(18442, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(2058, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(19466, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(6154, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(10250, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(20490, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(15370, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(17418, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(21514, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(14346, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(8202, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(37, 1257, 500, 10029, 775, ';', false);
        registerCodePage(1061, 1257, 500, 10029, 775, ';', false);
        registerCodePage(45, 1252, 500, 10000, 850, ';', false);
        registerCodePage(1069, 1252, 500, 10000, 850, ';', false);
        registerCodePage(41, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(1065, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(11, 1252, 20278, 10000, 850, ';', false);
        registerCodePage(1035, 1252, 20278, 10000, 850, ';', false);
        registerCodePage(1124, 1252, 500, 10000, 437, ',', false);
        registerCodePage(56, 1252, 20277, 10079, 850, ';', false);
        registerCodePage(1080, 1252, 20277, 10079, 850, ';', false);
        registerCodePage(12, 1252, 20297, 10000, 850, ';', false);
        registerCodePage(2060, 1252, 20297, 10000, 850, ';', false);
        registerCodePage(3084, 1252, 20297, 10000, 850, ';', false);
        registerCodePage(4108, 1252, 20297, 10000, 850, ';', false);
        registerCodePage(1036, 1252, 20297, 10000, 850, ';', false);
        registerCodePage(5132, 1252, 20297, 10000, 850, ';', false);
        registerCodePage(6156, 1252, 20297, 10000, 850, ';', false);
        registerCodePage(1122, 1252, 500, 10000, 850, ';', false);
        registerCodePage(2108, 1252, 500, 10000, 850, ',', false);
        registerCodePage(1169, 1252, 20285, 10000, 850, ',', false);
        registerCodePage(86, 1252, 500, 10000, 850, ',', false);
        registerCodePage(1110, 1252, 500, 10000, 850, ',', false);
        registerCodePage(1156, 1252, 20297, 10000, 850, ';', false);
        registerCodePage(71, 0, 500, 2, 1, ',', false);
        registerCodePage(1095, 0, 500, 2, 1, ',', false);
        registerCodePage(1128, 1252, 37, 10000, 437, ',', false);
        registerCodePage(13, 1255, 500, 10005, 862, ',', true);
        registerCodePage(1037, 1255, 500, 10005, 862, ',', true);
        registerCodePage(57, 0, 500, 2, 1, ',', false);
        registerCodePage(1081, 0, 500, 2, 1, ',', false);
        registerCodePage(26, 1250, 500, 10082, 852, ';', false);
        registerCodePage(4122, 1250, 870, 10082, 852, ';', false);
        registerCodePage(1050, 1250, 500, 10082, 852, ';', false);
        registerCodePage(1070, 1252, 870, 10000, 850, ';', false);
        registerCodePage(14, 1250, 500, 10029, 852, ';', false);
        registerCodePage(1038, 1250, 500, 10029, 852, ';', false);
        registerCodePage(43, 0, 500, 2, 1, ',', false);
        registerCodePage(1067, 0, 500, 2, 1, ',', false);
        registerCodePage(33, 1252, 500, 10000, 850, ';', false);
        registerCodePage(1057, 1252, 500, 10000, 850, ';', false);
        registerCodePage(1136, 1252, 37, 10000, 437, ',', false);
        registerCodePage(1144, 0, 500, 2, 1, ',', false);
        registerCodePage(15, 1252, 20871, 10079, 850, ';', false);
        registerCodePage(1039, 1252, 20871, 10079, 850, ';', false);
        registerCodePage(16, 1252, 20280, 10000, 850, ';', false);
        registerCodePage(2064, 1252, 500, 10000, 850, ';', false);
        registerCodePage(1040, 1252, 20280, 10000, 850, ';', false);
        registerCodePage(1117, 0, 500, 2, 1, ',', false);
        registerCodePage(2141, 1252, 37, 10000, 437, ',', false);
        registerCodePage(17, 932, 20290, 10001, 932, ',', false);
        registerCodePage(1041, 932, 20290, 10001, 932, ',', false);
        registerCodePage(55, 0, 500, 2, 1, ';', false);
        registerCodePage(1079, 0, 500, 2, 1, ';', false);
        registerCodePage(63, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(1087, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(1135, 1252, 20277, 10000, 850, ';', false);
        registerCodePage(1107, 0, 500, 2, 1, ',', false);
        registerCodePage(75, 0, 500, 2, 1, ',', false);
        registerCodePage(1099, 0, 500, 2, 1, ',', false);
        registerCodePage(18, 949, 20833, 10003, 949, ',', false);
        registerCodePage(87, 0, 500, 2, 1, ',', false);
        registerCodePage(1111, 0, 500, 2, 1, ',', false);
        registerCodePage(1042, 949, 20833, 10003, 949, ',', false);
        registerCodePage(64, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(1088, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(1134, 1252, 20297, 10000, 850, ';', false);
        registerCodePage(1108, 0, 500, 2, 1, ',', false);
        registerCodePage(39, 1257, 500, 10029, 775, ';', false);
        registerCodePage(1063, 1257, 500, 10029, 775, ';', false);
        registerCodePage(38, 1257, 500, 10029, 775, ';', false);
        registerCodePage(1062, 1257, 500, 10029, 775, ';', false);
        registerCodePage(1153, 0, 500, 2, 1, ',', false);
        registerCodePage(47, 1251, 500, 10007, 866, ';', false);
        registerCodePage(1071, 1251, 500, 10007, 866, ';', false);
        registerCodePage(1100, 0, 500, 2, 1, ',', false);
        registerCodePage(80, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(1104, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(2128, 0, 500, 2, 1, ',', false);
        registerCodePage(1148, 1252, 37, 10000, 850, ',', false);
        registerCodePage(78, 0, 500, 2, 1, ',', false);
        registerCodePage(1102, 0, 500, 2, 1, ',', false);
        registerCodePage(62, 1252, 500, 10000, 850, ';', false);
        registerCodePage(2110, 1252, 500, 10000, 850, ';', false);
        registerCodePage(1086, 1252, 500, 10000, 850, ';', false);
        registerCodePage(1082, 0, 500, 2, 1, ',', false);
        registerCodePage(1044, 1252, 20277, 10000, 850, ';', false);
        registerCodePage(1121, 0, 500, 2, 1, ',', false);
        registerCodePage(19, 1252, 500, 10000, 850, ';', false);
        registerCodePage(2067, 1252, 500, 10000, 850, ';', false);
        registerCodePage(1043, 1252, 500, 10000, 850, ';', false);
        registerCodePage(2068, 1252, 20277, 10000, 850, ';', false);
        registerCodePage(20, 1252, 20277, 10000, 850, ';', false);
        registerCodePage(1132, 1252, 500, 10000, 850, ',', false);
        registerCodePage(1154, 1252, 20297, 10000, 850, ';', false);
        registerCodePage(1096, 0, 500, 2, 1, ',', false);
        registerCodePage(70, 0, 500, 2, 1, ',', false);
        registerCodePage(1094, 0, 500, 2, 1, ',', false);
        registerCodePage(21, 1250, 20880, 10029, 852, ';', false);
        registerCodePage(1045, 1250, 20880, 10029, 852, ';', false);
        registerCodePage(1164, 1256, 20420, 10004, 720, ';', false);
        registerCodePage(1123, 0, 500, 2, 1, ';', false);
        registerCodePage(22, 1252, 500, 10000, 850, ';', false);
        registerCodePage(1046, 1252, 500, 10000, 850, ';', false);
        registerCodePage(2070, 1252, 500, 10000, 850, ';', false);
        registerCodePage(1158, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(1131, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(2155, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(3179, 1252, 20284, 10000, 850, ',', false);
        registerCodePage(1047, 1252, 20273, 10000, 850, ';', false);
        registerCodePage(24, 1250, 20880, 10029, 852, ';', false);
        registerCodePage(1048, 1250, 20880, 10029, 852, ';', false);
        registerCodePage(25, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(1049, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(1159, 1252, 37, 10000, 437, ';', false);
        registerCodePage(79, 0, 500, 2, 1, ',', false);
        registerCodePage(1157, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(1103, 0, 500, 2, 1, ',', false);
        registerCodePage(3131, 1252, 20278, 10000, 850, ';', false);
        registerCodePage(1083, 1252, 20277, 10000, 850, ';', false);
        registerCodePage(2107, 1252, 20278, 10000, 850, ';', false);
        registerCodePage(1115, 0, 500, 2, 1, ',', false);
        registerCodePage(27, 1250, 20880, 10029, 852, ';', false);
        registerCodePage(1051, 1250, 20880, 10029, 852, ';', false);
        registerCodePage(36, 1250, 20880, 10029, 852, ';', false);
        registerCodePage(1060, 1250, 20880, 10029, 852, ';', false);
        registerCodePage(6203, 1252, 20277, 10000, 850, ';', false);
        registerCodePage(7227, 1252, 20278, 10000, 850, ';', false);
        registerCodePage(4155, 1252, 20277, 10000, 850, ';', false);
        registerCodePage(5179, 1252, 20278, 10000, 850, ';', false);
        registerCodePage(9275, 1252, 20278, 10000, 850, ';', false);
        registerCodePage(8251, 1252, 20278, 10000, 850, ';', false);
        registerCodePage(28, 1250, 20880, 10029, 852, ';', false);
        registerCodePage(1052, 1250, 20880, 10029, 852, ';', false);
        registerCodePage(31770, 1251, 21025, 10007, 855, ';', false);
        registerCodePage(7194, 1251, 21025, 10007, 855, ';', false);
        registerCodePage(3098, 1251, 21025, 10007, 855, ';', false);
        registerCodePage(12314, 1251, 21025, 10007, 855, ';', false);
        registerCodePage(10266, 1251, 21025, 10007, 855, ';', false);
        registerCodePage(6170, 1250, 870, 10082, 852, ';', false);
        registerCodePage(2074, 1250, 500, 10029, 852, ';', false);
        registerCodePage(11290, 1250, 500, 10029, 852, ';', false);
        registerCodePage(9242, 1250, 500, 10029, 852, ';', false);
        registerCodePage(29, 1252, 20278, 10000, 850, ';', false);
        registerCodePage(2077, 1252, 20278, 10000, 850, ';', false);
        registerCodePage(1053, 1252, 20278, 10000, 850, ';', false);
        registerCodePage(65, 1252, 500, 10000, 437, ',', false);
        registerCodePage(1089, 1252, 500, 10000, 437, ',', false);
        registerCodePage(90, 0, 500, 2, 1, ',', true);
        registerCodePage(1114, 0, 500, 2, 1, ',', true);
        registerCodePage(73, 0, 500, 2, 1, ',', false);
        registerCodePage(1097, 0, 500, 2, 1, ',', false);
        registerCodePage(74, 0, 500, 2, 1, ',', false);
        registerCodePage(1098, 0, 500, 2, 1, ',', false);
        registerCodePage(1064, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(30, 874, 20838, 10021, 874, ',', false);
        registerCodePage(1054, 874, 20838, 10021, 874, ',', false);
        registerCodePage(1090, 1250, 20880, 10029, 852, ';', false);
        registerCodePage(1074, 1252, 500, 10000, 850, ',', false);
        registerCodePage(31, 1254, 20905, 10081, 857, ';', false);
        registerCodePage(1055, 1254, 20905, 10081, 857, ';', false);
        registerCodePage(68, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(1092, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(2143, 1252, 20297, 10000, 850, ';', false);
        registerCodePage(1152, 1256, 20420, 10004, 720, ',', false);
        registerCodePage(34, 1251, 500, 10017, 866, ';', false);
        registerCodePage(1058, 1251, 500, 10017, 866, ';', false);
        registerCodePage(32, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(1056, 1256, 20420, 10004, 720, ';', true);
        registerCodePage(67, 1254, 500, 10029, 857, ';', false);
        registerCodePage(2115, 1251, 20880, 10007, 866, ';', false);
        registerCodePage(1091, 1254, 500, 10029, 857, ';', false);
        registerCodePage(42, 1258, 500, 10000, 1258, ',', false);
        registerCodePage(1066, 1258, 500, 10000, 1258, ',', false);
        registerCodePage(1160, 1252, 20297, 10000, 850, ';', false);
        registerCodePage(1076, 1252, 500, 10000, 850, ',', false);
        registerCodePage(1130, 1252, 37, 10000, 437, ',', false);
        registerCodePage(4, 936, 500, 10008, 936, ',', false);
        registerCodePage(31748, 950, 500, 10002, 950, ',', false);
        registerCodePage(2052, 936, 500, 10008, 936, ',', false);
        registerCodePage(3076, 950, 500, 10002, 950, ',', false);
        registerCodePage(5124, 950, 500, 10002, 950, ',', false);
        registerCodePage(4100, 936, 500, 10008, 936, ',', false);
        registerCodePage(1028, 950, 500, 10002, 950, ',', false);
        registerCodePage(1077, 1252, 500, 10000, 850, ',', false);
        // read-only invariant culture
        ContextHolder invariantCulture = new ContextHolder(127, false);
        invariantCulture.readOnly = true;
        invariant = invariantCulture;
    }

    public CalendarBase[] getOptionalCalendars()
    {
        if (optionalCalendars == null)
        {
            optionalCalendars = EncodingTables2.getFormats(getLcid());
        }
        return optionalCalendars;
    }

    public CalendarBase getTextInfo()
    {
        if (textInfo == null)
        {
            textInfo = EncodingTables2.getFormat(getLcid());
        }
        return textInfo;
    }

    public boolean isReadOnly()
    {
        return readOnly;
    }

    public static ContextHolder getCurrentUiCulture()
    {
        return ConfigManager.current().optionalCalendars();
    }


    public void setCompareInfo(PdfSettings compareInfo)
    {
        this.compareInfo = compareInfo;
    }

    private static int getLcidFromName(String name)
    {
        Integer id = null;
        if (name == null)
        {
            throw new NullArgumentException("");
        }
        else if (name.length() == 0)
        {
            return 127;
        }
        else
        {
            id = lcidByName.get(name);
            if (id == null)
            {
                Set<String> keySet = lcidByName.keySet();
                for (String key : keySet)
                    if (key.equalsIgnoreCase(name))
                    {
                        id = lcidByName.get(key);
                    }
            }
            if (id == null)
            {
                throw new ArgumentException2(StringHelper.formatObjects(EncodedStrings.decode(""), name));
            }
        }
        return id;
    }


    public String getEnglishName()
    {
        Locale javaLocaleholdLocale = toLocale(this);
        return new StringBuilder()
                .append(javaLocaleholdLocale.getDisplayLanguage(Locale.ENGLISH))
                .append(MessageDecoder.decode(""))
                .append(javaLocaleholdLocale.getDisplayCountry(Locale.ENGLISH))
                .append(EncodedStrings.decode(""))
                .toString();
    }

    public Object cloneShallow()
    {
        ContextHolder ci = new ContextHolder();
        ci.lcid = lcid;
        ci.neutral = neutral;
        ci.textInfo = textInfo;
        ci.optionalCalendars = getOptionalCalendars().clone();
        ci.calendar = (CultureCalendar) getCalendar().clone();
        ci.name = getName();
        ci.useUserOverride = getUseUserOverride();
        ci.specific = specific;
        return ci;
    }

    // Stores the ANSI, EBCDIC, Mac and OEM code pages and the list separator of a culture
    private static void registerCodePage(int lcid, int codePage, int cpECBCDIC, int macCodePage, int oemCodePage, char listSeparator, boolean rightLeft)
    {
        codePageData.put(lcid, new Object()
        {
            public char getListSeparator()
            {
                return listSeparator;
            }

            public int getAnsiCodePage()
            {
                return codePage;
            }

            public int getEbcdicCodePage()
            {
                return cpECBCDIC;
            }

            public int getMacCodePage()
            {
                return macCodePage;
            }

            public int getOemCodePage()
            {
                return oemCodePage;
            }
        });
    }

    private static HashMap<Integer, Object> codePageData;


    public static ContextHolder getCurrentThreadCulture()
    {
        return ConfigManager.current().currentCulture();
    }

    public static ContextHolder getThreadCulture()
    {
        return getCurrentThreadCulture();
    }


    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (other != null && getClass() == other.getClass())
        {
            ContextHolder culture = (ContextHolder) other;
            boolean result = culture.getLcid() == getLcid()
                    && culture.specific == specific
                    && StringHelper.stringEquals(culture.name, name);
            if (result && (!isNeutral() || !specific))
            {
                result = getCompareInfo().equals(culture.getCompareInfo())
                        && getDateTimeInfo().equals(culture.getDateTimeInfo());
            }
            return result;
        }
        return false;
    }


    @Override
    public Object getFormat(RuntimeType2 formatType)
    {
        if (formatType.equals(VariantConverter.describeType(PdfSettings.class)))
        {
            return getCompareInfo();
        }
        if (formatType.equals(VariantConverter.describeType(CalendarSymbols.class)))
        {
            return getDateTimeInfo();
        }
        return null;
    }


    public String getISO3Language()
    {
        Locale javaLocaleholdLocale = toLocale(this);
        return javaLocaleholdLocale.getISO3Language();
    }


    public static Locale toLocale(ContextHolder culture)
    {
        if (culture == null)
            return null;
        if (culture.javaLocale == null)
        {
            String language = "";
            String country = "";
            String variant = "";
            int separatorIndex = culture.name.indexOf('-');
            if (separatorIndex >= 0)
            {
                language = culture.name.substring(0, separatorIndex);
                country = culture.name.substring(separatorIndex + 1);
                separatorIndex = country.indexOf('-');
                if (separatorIndex >= 0)
                {
                    variant = country.substring(0, separatorIndex);
                    country = country.substring(separatorIndex + 1);
                }
            }
            else
            {
                language = culture.name;
            }
            culture.javaLocale = new Locale(language, country, variant);
        }
        return culture.javaLocale;
    }

    public ContextHolder(boolean specific, String name)
    {
        neutral = true;

        this.specific = specific;
        this.name = name;
        useUserOverride = true;
        lcid = getLcidFromName(name);
        if (isValidLcid(lcid))
        {
            initialize(lcid);
        }
        else
        {
            throw new ArgumentException2(MessageDecoder.decode("") + lcid + EncodedStrings.decode(""));
        }
    }
    /**
     * Parses an integer in the given radix from text, starting at position[0], and leaves
     * position[0] just after the last digit read. Flags: 0x1000 requires the digits to run to
     * the end of the text, 0x2000 allows no leading white space. Base 16 accepts a "0x" prefix,
     * base 10 a leading minus sign. Digits beyond 64 bits wrap as an unsigned value does.
     */
    public static long parseLong(String text, int radix, int flags, int[] position)
    {
        int index = position[0];
        int length = text.length();
        if ((flags & 0x2000) == 0)
        {
            while (index < length && Character.isWhitespace(text.charAt(index)))
            {
                index++;
            }
        }
        boolean negative = false;
        if (radix == 10 && index < length && text.charAt(index) == '-')
        {
            negative = true;
            index++;
        }
        if (radix == 16 && index + 1 < length && text.charAt(index) == '0'
                && (text.charAt(index + 1) == 'x' || text.charAt(index + 1) == 'X'))
        {
            index += 2;
        }
        int start = index;
        long value = 0;
        while (index < length)
        {
            int digit = Character.digit(text.charAt(index), radix);
            if (digit < 0)
            {
                break;
            }
            value = value * radix + digit;
            index++;
        }
        if (index == start)
        {
            throw new NumberFormatException(text);
        }
        if ((flags & 0x1000) != 0 && index < length)
        {
            throw new NumberFormatException(text);
        }
        position[0] = index;
        return negative ? -value : value;
    }
}
