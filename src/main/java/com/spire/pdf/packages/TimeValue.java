/*
 * Wraps a time primitive, either a UtcTime2 or a CatalogSpec. The Date constructors format the
 * time in a zero-offset zone and choose the short form for years 1950 to 2049 and the full form
 * for other years. getInstance converts objects into instances, and getTimeString and getDate
 * dispatch on which of the two types is held.
 */
package com.spire.pdf.packages;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

public class TimeValue
        extends ASN1Object
        implements Convertible
{
    public AsnPrimitive timeObject;

    /**
     * Converts the resolved form of the tagged object through getInstance.
     */
    public static TimeValue getTagged(PdfValueBase obj, boolean explicit)
    {
        return getInstance(obj.getResolved());
    }

    /**
     * base constructor from a java.util.date object
     */
    public TimeValue(Date time, Locale locale)
    {
        // A raw offset of 0 makes the formatted time independent of the JVM's default time zone.
        SimpleTimeZone tz = new SimpleTimeZone(0, UnitConverter.xorChars(""));
        SimpleDateFormat dateF = new SimpleDateFormat(ShadingPainter.unscrambleString(""), locale);
        dateF.setTimeZone(tz);

        String stime = new StringBuilder().insert(0, dateF.format(time)).append(UnitConverter.xorChars("")).toString();

        // to handle time stamps beyond 2049
        int year = Integer.parseInt(stime.substring(0, 4));

        // For example, a year of 2030 gives a UtcTime2 built from the string without its first two
        // characters, while 2050 or 1949 keeps the full string in a CatalogSpec.
        if (year < 1950 || year > 2049)
        {
            timeObject = new CatalogSpec(stime);
        }
        else
        {
            timeObject = new UtcTime2(stime.substring(2));
        }
    }

    public static TimeValue getInstance(
            Object  obj)
    {
        // null is returned as null, since the cast of null succeeds.
        if (obj == null || obj instanceof TimeValue)
        {
            return (TimeValue)obj;
        }
        else if (obj instanceof UtcTime2)
        {
            return new TimeValue((UtcTime2)obj);
        }
        else if (obj instanceof CatalogSpec)
        {
            return new TimeValue((CatalogSpec)obj);
        }

        // Any other type is rejected, and its class name is added to the message.
        throw new IllegalArgumentException(new StringBuilder().insert(0, ShadingPainter.unscrambleString("")).append(obj.getClass().getName()).toString());
    }

    public String getTimeString()
    {
        if (timeObject instanceof UtcTime2)
        {
            return ((UtcTime2)timeObject).getAdjustedTime();
        }

        // Any primitive that is not a UtcTime2 is treated as a CatalogSpec, which the constructors
        // ensure.
        return ((CatalogSpec)timeObject).normalizeZone();
    }

    /**
     * base constructor from a java.util.date object
     */
    public TimeValue(Date time)
    {
        SimpleTimeZone   tz = new SimpleTimeZone(0, UnitConverter.xorChars(""));
        // Unlike the locale-taking constructor, this formatter uses the JVM's default locale.
        SimpleDateFormat dateF = new SimpleDateFormat(ShadingPainter.unscrambleString(""));
        dateF.setTimeZone(tz);

        String stime = new StringBuilder().insert(0, dateF.format(time)).append(UnitConverter.xorChars("")).toString();

        // to handle time stamps beyond 2049
        int year = Integer.parseInt(stime.substring(0, 4));

        if (year < 1950 || year > 2049)
        {
            timeObject = new CatalogSpec(stime);
        }
        else
        {
            timeObject = new UtcTime2(stime.substring(2));
        }
    }

    /**
     * Rejects every other primitive type so that the casts in getTimeString and getDate cannot
     * fail.
     */
    public TimeValue(AsnPrimitive time)
    {
        if (!(time instanceof UtcTime2)
                && !(time instanceof CatalogSpec))
        {
            throw new IllegalArgumentException(ShadingPainter.unscrambleString(""));
        }

        this.timeObject = time;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        return timeObject;
    }

    public Date getDate()
    {
        try
        {
            if (timeObject instanceof UtcTime2)
            {
                return ((UtcTime2)timeObject).getAdjustedDate();
            }

            return ((CatalogSpec)timeObject).toDate();
        }
        catch (ParseException e)
        {
            // The checked ParseException is rethrown as an unchecked IllegalStateException with
            // the parse message appended, so getDate declares no exception.
            throw new IllegalStateException(new StringBuilder().insert(0, UnitConverter.xorChars("")).append(e.getMessage()).toString());
        }
    }
}
