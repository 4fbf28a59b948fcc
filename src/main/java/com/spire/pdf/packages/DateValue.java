/*
 * Wraps an ASN.1 time primitive that is either a UtcTime2 or a Timestamp2, and converts between it
 * and java.util.Date. The Date constructors format the date in a zero-offset zone and pick the
 * two-digit-year UtcTime2 for years 1950 to 2049 and Timestamp2 for any other year. getDate and
 * getPdfString then branch on whichever of the two types was stored in value. from accepts an
 * existing DateValue or either primitive and rejects every other type.
 */
package com.spire.pdf.packages;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

public class DateValue extends ASN1Object implements Convertible
{
    /**
     * Null comes back as null and a DateValue comes back as the same instance, with no copy made;
     * any type other than the two time primitives raises IllegalArgumentException carrying the
     * class name.
     */
    public static DateValue from(Object obj)
    {
        if (obj == null || obj instanceof DateValue)
        {
            return (DateValue)obj;
        }

        if (obj instanceof UtcTime2)
        {
            return new DateValue((UtcTime2)obj);
        }

        if (obj instanceof Timestamp2)
        {
            return new DateValue((Timestamp2)obj);
        }

        throw new IllegalArgumentException(ErrorMessages7.getString("") + obj.getClass().getName());
    }

    /**
     * Unwraps obj through getResolved and then applies the same type rules as from.
     */
    public static DateValue fromDirect(PdfValueBase obj, boolean explicit)
    {
        return from(obj.getResolved());
    }

    /**
     * Holds a UtcTime2 or a Timestamp2; every constructor guarantees one of the two, and getDate
     * and getPdfString cast on that basis.
     */
    public AsnPrimitive value;

    @Override
    public AsnPrimitive toASN1Primitive() {

        return value;
    }

    public DateValue(AsnPrimitive time)
    {
        // Checking here lets the later casts assume one of the two time types.
        if (!(time instanceof UtcTime2) && !(time instanceof Timestamp2)) {
            throw new IllegalArgumentException(IndexedByteArray.decodeXorString(""));
        }

        value = time;
    }

    public DateValue(Date date, Locale locale)
    {
        SimpleTimeZone tz = new SimpleTimeZone(0, ErrorMessages7.getString(""));
        SimpleDateFormat dateF = new SimpleDateFormat(IndexedByteArray.decodeXorString(""), locale);
        dateF.setTimeZone(tz);

        // The formatter uses a zero-offset zone, so the text is in universal time whatever the
        // default zone is; the next step reads its first four characters as the year.
        String time = dateF.format(date) + ErrorMessages7.getString("");
        // years 1950-2049 are stored in the two-digit year form
        int century = Integer.parseInt(time.substring(0, 4));
        if (century < 1950 || century > 2049)
        {
            value = new Timestamp2(time);
        }
        else
        {
            // Dropping the first two characters keeps a two-digit year, so a year of 2023 yields
            // text that starts with 23.
            value = new UtcTime2(time.substring(2));
        }
    }

    /**
     * Does the same conversion as the locale constructor, but the formatter uses the default
     * locale.
     */
    public DateValue(Date date)
    {
        SimpleTimeZone tz = new SimpleTimeZone(0, IndexedByteArray.decodeXorString(""));
        SimpleDateFormat dateF = new SimpleDateFormat(ErrorMessages7.getString(""));
        dateF.setTimeZone(tz);

        String time = dateF.format(date) + IndexedByteArray.decodeXorString("");
        int century = Integer.parseInt(time.substring(0, 4));
        if (century < 1950 || century > 2049)
        {
            value = new Timestamp2(time);
        }
        else
        {
            value = new UtcTime2(time.substring(2));
        }
    }

    /**
     * A ParseException from either primitive is rethrown as an IllegalStateException that carries
     * the parser's message.
     */
    public Date getDate()
    {
        try
        {
            if (value instanceof UtcTime2)
            {
                return ((UtcTime2)value).getAdjustedDate();
            }
            else
            {
                return ((Timestamp2)value).toDate();
            }
        }
        catch (ParseException e)
        {
            throw new IllegalStateException(ErrorMessages7.getString("") + e.getMessage());
        }
    }

    /**
     * Returns the adjusted time text of a UtcTime2, or the stored value text of a Timestamp2.
     */
    public String getPdfString()
    {
        if(value instanceof UtcTime2)
            return ((UtcTime2)value).getAdjustedTime();
        else
            return ((Timestamp2)value).getValue();
    }

    @Override
    public String toString() { return getPdfString(); }
}
