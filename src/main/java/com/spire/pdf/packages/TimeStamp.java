/*
 * Keeps a date and time as six int fields and converts them to and from a 7-byte data block: a
 * two-byte year, then month, day, hour, minute and second at one byte each. Values come in through
 * loadData, set, setSecondsAgo or copyFrom, and go out through the getters, toArray, format or
 * serialize.
 */
package com.spire.pdf.packages;

import java.util.Calendar;

public class TimeStamp extends BinaryTable
{
	private int year;
	private int month;
	private int day;
	private int hour;
	private int minute;
	private int second;


	@Override
	public RecordType getType()
	{
		return RecordType.NONE;
	}


	public TimeStamp(ImageParameters context)
	{
		super(EMPTY, context);
	}


	@Override
	public void loadData(DataBlock segment)
	{
		// Any other length throws SegmentException before a field is touched, so the earlier
		// values stay.
		if (segment.length != 7)
		{
			throw new SegmentException(EncodedStrings.decode("") + segment);
		}

		year = PngStreams.readUnsignedShort(segment.data, 0);
		month = PngStreams.readUnsignedByteAt(segment.data, 2);
		day = PngStreams.readUnsignedByteAt(segment.data, 3);
		hour = PngStreams.readUnsignedByteAt(segment.data, 4);
		minute = PngStreams.readUnsignedByteAt(segment.data, 5);
		second = PngStreams.readUnsignedByteAt(segment.data, 6);
	}


	@Override
	public DataBlock serialize()
	{
		DataBlock writer = allocate(7, true);
		PngStreams.putShort(year, writer.data, 0);
		// Each cast keeps the low 8 bits, so a value above 255 wraps, e.g. 300 is written as 44.
		writer.data[2] = (byte)month;
		writer.data[3] = (byte)day;
		writer.data[4] = (byte)hour;
		writer.data[5] = (byte)minute;
		writer.data[6] = (byte)second;
		return writer;
	}


	public void set(int year, int month, int day, int hour, int minute, int second)
	{
		this.year = year;
		this.month = month;
		this.day = day;
		this.hour = hour;
		this.minute = minute;
		this.second = second;
	}


	public void setSecondsAgo(int sec)
	{
		Calendar c = Calendar.getInstance();
		// Calendar.getInstance uses the default time zone; a negative sec gives a time in the
		// future.
		c.setTimeInMillis(System.currentTimeMillis() - 1000L * sec);
		year = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so January is stored as 1.
		month = 1 + c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		hour = c.get(Calendar.HOUR_OF_DAY);
		minute = c.get(Calendar.MINUTE);
		second = c.get(Calendar.SECOND);
	}


	public int[] toArray()
	{
		return new int[] { year, month, day, hour, minute, second };
	}


	public String format()
	{
		return String.format(FormatStrings.getFormat(EMPTY), year, month, day, hour, minute, second);
	}


	public int getHour()
	{
		return hour;
	}


	public int getYear()
	{
		return year;
	}


	public int getSecond()
	{
		return second;
	}


	public int getMonth()
	{
		return month;
	}


	public int getDay()
	{
		return day;
	}


	public int getMinute()
	{
		return minute;
	}


	@Override
	public void copyFrom(NamedElement other)
	{
		// Throws ClassCastException when other is not a TimeStamp.
		TimeStamp ts = (TimeStamp)other;
		year = ts.year;
		month = ts.month;
		day = ts.day;
		hour = ts.hour;
		minute = ts.minute;
		second = ts.second;
	}

	public static final String EMPTY = "";
}
