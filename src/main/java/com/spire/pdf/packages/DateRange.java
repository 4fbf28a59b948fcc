/*
 * Holds a start time, an end time and a ReferenceType, and the constructor rejects any null
 * argument with a NullPointerException. The getters therefore return non-null values unless
 * options is later reassigned through its public field.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class DateRange{
    //#region Fields
    private DateTime startTime;
    private DateTime endTime;
    /**
     * Unlike the other fields, this one is public and not final, so it can be changed after
     * construction.
     */
    public ReferenceType options;

    public DateTime getStartTime() {
		return startTime;
	}

	public DateTime getEndTime() {
		return endTime;
	}

    public ReferenceType getOptions() {
		return options;
	}
    //#endregion
    //#region Constructors
    public DateRange(DateTime startTime, DateTime endTime, ReferenceType options)
    {
        if (startTime == null)
        {
            throw new NullPointerException(RangeErrors.decode(""));
        }
        if (endTime == null)
        {
            throw new NullPointerException(RangeEndErrors.decode(""));
        }
        if (options == null)
        {
            throw new NullPointerException(RangeErrors.decode(""));
        }

        this.startTime = startTime;
        this.endTime = endTime;
        this.options = options;
    }
  //#endregion
}
