package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.DateTime;

/** 
 Implements Date/Time Range structure, used for Range Searches.
*/
public class Range
{
	private DateTime startTime;
	private DateTime endTime;

	/** 
	 Default Constructor.
	*/
	public Range()
	{
		startTime = new DateTime();
		this.endTime = new DateTime();
	}

	/** 
	 Parameterized Constructor.
	 
	 @param start Starting time of the range.
	 @param end Ending time of the range.
	*/
	public Range(java.util.Date start, java.util.Date end)
	{
		this(DateTime.fromJava(start), DateTime.fromJava(end));
	}

	Range(DateTime start, DateTime end)
	{
		startTime = new DateTime();
		this.endTime = new DateTime();
		start.CloneTo(this.startTime);
		end.CloneTo(this.endTime);
	}

	/** 
	 Gets starting time of the range.
	*/
	public final java.util.Date getStart()
	{
		return DateTime.toJava(getStartTime());
	}

	DateTime getStartTime()
	{
		return startTime;
	}
	/** 
	 Sets starting time of the range.
	 
	 @param value The starting time of the range
	*/
	public final void setStart(java.util.Date value)
	{
		setStartTime(DateTime.fromJava(value));
	}

	void setStartTime(DateTime value)
	{
		value.CloneTo(startTime);
	}

	/** 
	 Gets ending time of the range.
	*/
	public final java.util.Date getEnd()
	{
		return DateTime.toJava(getEndTime());
	}

	DateTime getEndTime()
	{
		return endTime;
	}
	/** 
	 Sets ending time of the range.
	 
	 @param value The ending time of the range.
	*/
	public final void setEnd(java.util.Date value)
	{
		setEndTime(DateTime.fromJava(value));
	}

	void setEndTime(DateTime value)
	{
		value.CloneTo(this.endTime);
	}

	/** 
	 Formats the Range for a query string.
	 
	 @return The Range for a query string.
	*/
	@Override
	public String toString()
	{
		return StringHelper.format(StringDecoder.decode(new byte[] {}),
				new Object[] {ArrayHelper.box(this.startTime), ArrayHelper.box(this.endTime)});
	}
}
