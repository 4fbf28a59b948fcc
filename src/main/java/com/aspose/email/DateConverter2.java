package com.aspose.email;

import com.aspose.email.system.DateTime;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Conversions of DateTime values to and from Java dates and XML schema dates (xs:dateTime).
 */
final class DateConverter2
{
    private DateConverter2()
    {
    }

    private static DatatypeFactory factory;

    /**
     * Synchronized so that the lazy creation of the shared factory runs once.
     */
    private static synchronized DatatypeFactory getFactory()
    {
        if (factory == null)
        {
            try
            {
                factory = DatatypeFactory.newInstance();
            }
            catch (DatatypeConfigurationException e)
            {
                // The checked exception becomes an unchecked one. factory stays null, so the next
                // call tries again.
                throw new IllegalStateException(e);
            }
        }
        return factory;
    }

    /**
     * The XML schema date of a DateTime: a UTC time keeps the UTC offset, any other is written as a local time.
     * DateTime.MinValue and null give null.
     */
    static XMLGregorianCalendar fromDateTime(DateTime value)
    {
        // DateTime.MinValue stands for "no date", the same as null.
        if (value == null || DateTime.op_Equality(value, DateTime.MinValue))
        {
            return null;
        }
        // A UTC value carries a zero offset. Every other kind takes the offset of the JVM default
        // zone.
        GregorianCalendar calendar = new GregorianCalendar(value.getKind() == DateTime.KindUtc ? TimeZone.getTimeZone("UTC") : TimeZone.getDefault());
        calendar.setTime(DateTime.toJava(value));
        return getFactory().newXMLGregorianCalendar(calendar);
    }

    static XMLGregorianCalendar toXmlCalendar(DateTime value)
    {
        return fromDateTime(value);
    }

    /**
     * The DateTime of an XML schema date: a date with an offset gives the local time of that instant,
     * one without the time as written. Null gives DateTime.MinValue.
     */
    static DateTime toDateTime(XMLGregorianCalendar value)
    {
        if (value == null)
        {
            return DateTime.MinValue.Clone();
        }
        // With no offset, the fields are taken as written. Missing time parts become 0, so a date
        // alone gives midnight.
        if (value.getTimezone() == DatatypeConstants.FIELD_UNDEFINED)
        {
            int hour = value.getHour() == DatatypeConstants.FIELD_UNDEFINED ? 0 : value.getHour();
            int minute = value.getMinute() == DatatypeConstants.FIELD_UNDEFINED ? 0 : value.getMinute();
            int second = value.getSecond() == DatatypeConstants.FIELD_UNDEFINED ? 0 : value.getSecond();
            // getMillisecond is undefined when the value has no fractional seconds.
            int millisecond = value.getMillisecond() == DatatypeConstants.FIELD_UNDEFINED ? 0 : value.getMillisecond();
            return new DateTime(value.getYear(), value.getMonth(), value.getDay(), hour, minute, second, millisecond);
        }
        // With an offset, the instant is converted, so the result depends on that offset.
        return DateTime.fromJava(value.toGregorianCalendar().getTime());
    }

    /**
     * The Java date of a DateTime; DateTime.MinValue and null give null.
     */
    static Date toDate(DateTime value)
    {
        if (value == null || DateTime.op_Equality(value, DateTime.MinValue))
        {
            return null;
        }
        return DateTime.toJava(value);
    }

    /**
     * The Java date of an XML date-time; null gives null.
     */
    static Date toDate(XMLGregorianCalendar value)
    {
        // Null goes to MinValue and back to null, so null is kept.
        return toDate(toDateTime(value));
    }

    static Date toJavaDate(DateTime value)
    {
        return toDate(value);
    }

    /**
     * The DateTime of a Java date; null gives DateTime.MinValue.
     */
    static DateTime toDateTime(Date value)
    {
        return DateTime.fromJava(value);
    }
}
