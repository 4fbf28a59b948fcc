package com.spire.pdf.packages;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SimpleTimeZone;

/**
 * The ASN.1 GeneralizedTime object (tag 24): a time written YYYYMMDDHHMMSS, with optional
 * fractional seconds, then Z for UTC, a +hhmm/-hhmm offset, or nothing for local time. It is the
 * {@link CatalogSpec} that the reader makes for tag 24, read and written here with its formats in
 * plain sight; a read CatalogSpec is taken as one.
 */
public class Timestamp2
    extends CatalogSpec
{
    public static Timestamp2 getInstance(Object obj)
    {
        if (obj == null || obj instanceof Timestamp2)
        {
            return (Timestamp2)obj;
        }
        if (obj instanceof CatalogSpec)
        {
            // Another tag-24 object is rebuilt from its string via Latin-1 bytes, without being
            // parsed.
            return new Timestamp2(Utf8Codec.encodeLatin1(((CatalogSpec)obj).asString()));
        }
        if (obj instanceof byte[])
        {
            try
            {
                // Any failure while reading the encoding, including a wrong type, surfaces as
                // IllegalArgumentException.
                return getInstance(fromBytes((byte[])obj));
            }
            catch (Exception e)
            {
                throw new IllegalArgumentException(e.toString());
            }
        }
        throw new IllegalArgumentException(obj.getClass().getName());
    }

    /**
     * The time held by a tagged object: the object itself when explicitly tagged, else the
     * contents octets read as the time.
     */
    public static Timestamp2 fromTagged(PdfValueBase obj, boolean explicit)
    {
        AsnPrimitive o = obj.getResolved();
        // An explicitly tagged object, or one already read as a time, is converted whole. Under
        // implicit tagging the contents octets are the time itself.
        if (explicit || o instanceof CatalogSpec)
        {
            return getInstance(o);
        }
        return new Timestamp2(((Asn1OctetString)o).getOctets());
    }

    public Timestamp2(String time)
    {
        super(Utf8Codec.encodeLatin1(time));
        try
        {
            // Parsing at construction rejects a malformed string as an IllegalArgumentException.
            toDate();
        }
        catch (ParseException e)
        {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    /** The date in UTC, to the second. */
    public Timestamp2(Date time)
    {
        super(utcBytes(time));
    }

    public Timestamp2(byte[] bytes)
    {
        // The bytes are taken without parsing, so a bad value shows up only when toDate is called.
        super(bytes);
    }

    private static byte[] utcBytes(Date time)
    {
        // The time is written as whole seconds in UTC with a literal Z; the Date's milliseconds
        // are dropped.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss'Z'");
        format.setTimeZone(new SimpleTimeZone(0, "Z"));
        return Utf8Codec.encodeLatin1(format.format(time));
    }

    /** The time as it is written. */
    public String getValue()
    {
        return asString();
    }

    @Override
    public Date toDate()
        throws ParseException
    {
        String time = getValue();
        String zone = null;
        String stem = time;
        // Z is replaced by +0000 so that the Z pattern letter can parse it.
        if (time.endsWith("Z"))
        {
            zone = "+0000";
            stem = time.substring(0, time.length() - 1);
        }
        else
        {
            // Whichever of '+' or '-' appears starts the offset, the later one if both do. An
            // hour-only offset such as +05 becomes +0500.
            int sign = Math.max(time.indexOf('+'), time.indexOf('-'));
            if (sign > 0)
            {
                zone = time.substring(sign);
                stem = time.substring(0, sign);
                if (zone.length() == 3)
                {
                    zone += "00";
                }
            }
        }
        String fraction = "";
        // Either '.' or ',' starts the fraction.
        int dot = Math.max(stem.indexOf('.'), stem.indexOf(','));
        if (dot > 0)
        {
            fraction = stem.substring(dot + 1);
            stem = stem.substring(0, dot);
        }
        // hours alone, or hours and minutes, stand for the full time
        while (stem.length() < 14)
        {
            // A string given to the hour (10 digits) gets four zeros; one given to the minute gets
            // two.
            stem += "0";
        }
        // The fraction is cut or padded to milliseconds: .5 becomes 500 and .12345 becomes 123,
        // with extra digits dropped, not rounded.
        String millis = (fraction + "000").substring(0, 3);
        String pattern = "yyyyMMddHHmmssSSS";
        String text = stem + millis;
        SimpleDateFormat format;
        if (zone != null)
        {
            format = new SimpleDateFormat(pattern + "Z");
            text += zone;
        }
        else
        {
            // Without a zone the pattern has no Z, so the parse uses the JVM's default time zone
            // for local time.
            format = new SimpleDateFormat(pattern);
        }
        // Strict parsing rejects out-of-range fields, such as month 13 or minute 60.
        format.setLenient(false);
        return format.parse(text);
    }

    @Override
    public String toString()
    {
        return getValue();
    }
}
