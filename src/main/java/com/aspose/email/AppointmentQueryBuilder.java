package com.aspose.email;

/**
 * Provides query fields specific to appointments.
 */
public final class AppointmentQueryBuilder
{
    private ExchangeQueryBuilder queryBuilder;

    /// <summary>
	/// Gets the start time field.
	/// </summary>
    public final DateComparisonField getStart()
    {
        return start;
    }

    private final DateComparisonField start;

	/// <summary>
    /// Gets the original start time field.
	/// </summary>
    public final DateComparisonField getOriginalStart()
    {
        return originalStart;
    }
    private final DateComparisonField originalStart;

	/// <summary>
	/// Gets the end time field.
	/// </summary>
	public final DateComparisonField getEnd()
	{
		return end;
	}

    private final DateComparisonField end;
	/// <summary>
	/// Gets the start time zone identifier field.
	/// </summary>
	public final StringComparisonField getStartTimeZoneId()
	{
		return startTimeZoneId;
	}

    private final StringComparisonField startTimeZoneId;
	/// <summary>
	/// Gets the end time zone identifier field.
	/// </summary>
	public final StringComparisonField getEndTimeZoneId()
	{
		return endTimeZoneId;
	}

    private final StringComparisonField endTimeZoneId;
	/// <summary>
	/// Gets the location field.
	/// </summary>
	public final StringComparisonField getLocation()
	{
		return location;
	}

    private final StringComparisonField location;
	/// <summary>
    /// Gets the is recurring field.
	/// </summary>
	public final BoolComparisonField isRecurring()
	{
		return recurring;
	}

    private final BoolComparisonField recurring;
	/// <summary>
	/// Gets the is cancelled field.
	/// </summary>
	public final BoolComparisonField isCancelled()
	{
		return cancelled;
	}

    private final BoolComparisonField cancelled ;
	/// <summary>
    /// Gets the is organizer field.
	/// </summary>
	public final BoolComparisonField isOrganizer()
	{
		return organizer;
	}

    private final BoolComparisonField organizer;
	/// <summary>
	/// Gets the is all day event field.
	/// </summary>
	public final BoolComparisonField isAllDayEvent()
	{
		return allDayEvent;
	}

    private final BoolComparisonField allDayEvent;
	/// <summary>
    /// Gets the is meeting field.
	/// </summary>
	public final BoolComparisonField isMeeting()
	{
		return meeting;
	}
    private final BoolComparisonField meeting ;
    AppointmentQueryBuilder(ExchangeQueryBuilder builder)
    {
        queryBuilder = builder;

        start=new DateComparisonField(StringDecoder.decode(new byte[] {}), builder);
        originalStart = new DateComparisonField(StringDecoder.decode(new byte[] {}), builder);
        end = new DateComparisonField(StringDecoder.decode(new byte[] {}), builder);
        startTimeZoneId = new StringComparisonField(StringDecoder.decode(new byte[] {}), builder);
        endTimeZoneId = new StringComparisonField(StringDecoder.decode(new byte[] {}), builder);
        location = new StringComparisonField(StringDecoder.decode(new byte[] {}), builder);
        recurring = new BoolComparisonField(StringDecoder.decode(new byte[] {}), builder);
        cancelled = new BoolComparisonField(StringDecoder.decode(new byte[] {}), builder);
        organizer = new BoolComparisonField(StringDecoder.decode(new byte[] {}), builder);
        allDayEvent = new BoolComparisonField(StringDecoder.decode(new byte[] {}), builder);
        meeting = new BoolComparisonField(StringDecoder.decode(new byte[] {}), builder);
    }
}
