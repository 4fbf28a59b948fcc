package com.spire.pdf.packages;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.SimpleTimeZone;

/**
 * The ASN.1 GeneralizedTime object (tag 24): a time written YYYYMMDDHHMMSS, with optional
 * fractional seconds, then Z for UTC, a +hhmm/-hhmm offset, or nothing for local time.
 */
public class Timestamp2
    extends AsnPrimitive
{
    private byte[] encoded;

    public static Timestamp2 getInstance(Object obj)
    {
        if (obj == null || obj instanceof Timestamp2)
        {
            return (Timestamp2)obj;
        }
        if (obj instanceof byte[])
        {
            try
            {
                return (Timestamp2)fromBytes((byte[])obj);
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
        if (explicit || o instanceof Timestamp2)
        {
            return getInstance(o);
        }
        return new Timestamp2(((Asn1OctetString)o).getOctets());
    }

    public Timestamp2(String time)
    {
        this.encoded = Utf8Codec.encodeLatin1(time);
        try
        {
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
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss'Z'");
        format.setTimeZone(new SimpleTimeZone(0, "Z"));
        this.encoded = Utf8Codec.encodeLatin1(format.format(time));
    }

    public Timestamp2(byte[] bytes)
    {
        this.encoded = bytes;
    }

    /** The time as it is written. */
    public String getValue()
    {
        return Utf8Codec.decodeLatin1(encoded);
    }

    public Date toDate()
        throws ParseException
    {
        String time = getValue();
        String zone = null;
        String stem = time;
        if (time.endsWith("Z"))
        {
            zone = "+0000";
            stem = time.substring(0, time.length() - 1);
        }
        else
        {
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
        int dot = Math.max(stem.indexOf('.'), stem.indexOf(','));
        if (dot > 0)
        {
            fraction = stem.substring(dot + 1);
            stem = stem.substring(0, dot);
        }
        // hours alone, or hours and minutes, stand for the full time
        while (stem.length() < 14)
        {
            stem += "0";
        }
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
            format = new SimpleDateFormat(pattern);
        }
        format.setLenient(false);
        return format.parse(text);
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
        out.write(24);
        out.writeLength(encoded.length);
        for (int i = 0; i != encoded.length; i++)
        {
            out.write(encoded[i]);
        }
    }

    @Override
    public boolean equalsValue(AsnPrimitive other)
    {
        return other instanceof Timestamp2 && Arrays.equals(encoded, ((Timestamp2)other).encoded);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(encoded);
    }

    @Override
    public String toString()
    {
        return getValue();
    }
}
