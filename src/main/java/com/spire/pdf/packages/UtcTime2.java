package com.spire.pdf.packages;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

/**
 * 这个类实现了 UTC 时间对象。
 */
public class UtcTime2
    extends AsnPrimitive
{
    private byte[]  encoded;

    /**
     * return an UTC Time from the passed in object.
     *
     * @param obj a UTCTime or an object that can be converted into one.
     * @exception IllegalArgumentException if the object cannot be converted.
     * @return a UTCTime instance, null if obj is null.
     */
    public static UtcTime2 getInstance(
        Object  obj)
    {
        if (obj == null || obj instanceof UtcTime2)
        {
            return (UtcTime2)obj;
        }

        if (obj instanceof byte[])
        {
            try
            {
                return (UtcTime2)fromBytes((byte[])obj);
            }
            catch (Exception e)
            {
                throw new IllegalArgumentException(ResourceStrings.decodeString("") + e.toString());
            }
        }

        throw new IllegalArgumentException(ResourceStrings.decodeString("") + obj.getClass().getName());
    }

    /**
     * return an UTC Time from a tagged object.
     *
     * @param obj      the tagged object holding the object we want.
     * @param explicit true if the object is meant to be explicitly
     *                 tagged false otherwise.
     * @exception IllegalArgumentException if the object held by the
     *                                     tagged object cannot be converted.
     * @return a UTCTime instance, null if obj is null.
     */
    public static UtcTime2 getInstance(
        PdfValueBase    obj,
        boolean        explicit)
    {
        AsnPrimitive o = obj.getResolved();

        if (explicit || o instanceof UtcTime2)
        {
            return getInstance(o);
        }
        return new UtcTime2(((Asn1OctetString)o).getOctets());
    }

    /**
     * @param time the time string.
     */
    public UtcTime2(
        String  time)
    {
        this.encoded = Utf8Codec.encodeLatin1(time);

        try
        {
            this.getDate();
        }
        catch (ParseException e)
        {
            throw new IllegalArgumentException(ResourceStrings.decodeString("") + e.getMessage());
        }
    }

    public UtcTime2(
        Date      time)
    {
        SimpleDateFormat dateF = new SimpleDateFormat(ResourceStrings.decodeString(""));

        dateF.setTimeZone(new SimpleTimeZone(0, ResourceStrings.decodeString("")));

        this.encoded = Utf8Codec.encodeLatin1(dateF.format(time));
    }

    public UtcTime2(
        Date      time,
        Locale     locale)
    {
        SimpleDateFormat dateF = new SimpleDateFormat(ResourceStrings.decodeString(""), locale);

        dateF.setTimeZone(new SimpleTimeZone(0, ResourceStrings.decodeString("")));

        this.encoded = Utf8Codec.encodeLatin1(dateF.format(time));
    }

    public UtcTime2(
        byte[] bytes)
    {
        this.encoded = bytes;
    }

    /**
     * return the time as a date.
     *
     * @return the resulting date
     * @exception ParseException if the date string cannot be parsed.
     */
    public Date getDate()
        throws ParseException
    {
        SimpleDateFormat dateF = new SimpleDateFormat(ResourceStrings.decodeString(""));

        return dateF.parse(getTime());
    }

    /**
     * return the time as an adjusted date.
     *
     * @exception ParseException if the date string cannot be parsed.
     */
    public Date getAdjustedDate()
        throws ParseException
    {
        SimpleDateFormat dateF = new SimpleDateFormat(ResourceStrings.decodeString(""));

        dateF.setTimeZone(new SimpleTimeZone(0, ResourceStrings.decodeString("")));

        return dateF.parse(getAdjustedTime());
    }

    /**
     * return the time in a standardised form.
     */
    public String getTime()
    {
        String stime = Utf8Codec.decodeLatin1(encoded);

        if (stime.indexOf('-') < 0 && stime.indexOf('+') < 0)
        {
            if (stime.length() == 11)
            {
                return stime.substring(0, 10) + ResourceStrings.decodeString("");
            }
            else
            {
                return stime.substring(0, 12) + ResourceStrings.decodeString("");
            }
        }

        int signPos = stime.indexOf('-');
        if (signPos < 0)
        {
            signPos = stime.indexOf('+');
        }

        String stem = stime;
        if (signPos == stime.length() - 3)
        {
            stem += ResourceStrings.decodeString("");
        }

        if (signPos == 10)
        {
            return stem.substring(0, 10) + ResourceStrings.decodeString("") + stem.substring(10, 13) + "" + stem.substring(13, 15);
        }
        else
        {
            return stem.substring(0, 12) + ResourceStrings.decodeString("") + stem.substring(12, 15) + "" + stem.substring(15, 17);
        }
    }

    /**
     * return the time with the year prefixed according to its first digit.
     */
    public String getAdjustedTime()
    {
        String d = this.getTime();

        if (d.charAt(0) < '5')
        {
            return "" + d;
        }
        else
        {
            return ResourceStrings.decodeString("") + d;
        }
    }

    @Override
    public boolean isConstructed()
    {
        return false;
    }
    @Override
    public int encodedLength()
    {
        int length = encoded.length;

        return 1 + LengthCoder.lengthOf(length) + length;
    }
    @Override
    public void encodeTo(DataSink out)
        throws IOException
    {
        out.write(23);

        int          length = encoded.length;

        out.writeLength(length);

        for (int i = 0; i != length; i++)
        {
            out.write(encoded[i]);
        }
    }
    @Override
    public boolean equalsValue(AsnPrimitive other)
    {
        if (!(other instanceof UtcTime2))
        {
            return false;
        }

        return ByteArrays.areEqual(this.encoded, ((UtcTime2)other).encoded);
    }
    @Override
    public int hashCode()
    {
        return ByteArrays.hashArray(encoded);
    }

    @Override
    public String toString()
    {
        return Utf8Codec.decodeLatin1(encoded);
    }
}
