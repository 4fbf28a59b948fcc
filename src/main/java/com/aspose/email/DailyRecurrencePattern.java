package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentException;

/** 
 Manipulates with daily recurrent meeting.
*/
public class DailyRecurrencePattern extends RecurrencePattern {
    private int interval = 1;

    /** 
     Initializes DailyRecurrencePattern by end date of a recurrence pattern.
    
     @param endDate End date of a recurrence pattern.
    */
    public DailyRecurrencePattern(java.util.Date endDate) {
        this(DateTime.fromJava(endDate));
    }

    /** 
     Initializes DailyRecurrencePattern by end date of a recurrence pattern.
    
     @param endDate End date of a recurrence pattern.
    */
    DailyRecurrencePattern(DateTime endDate) {
        super(endDate.Clone());
    }

    /** 
     Initializes DailyRecurrencePattern by number of occurrences of recurrence meeting.
    
     @param occurs Number of occurrences of recurrence meeting.
    */
    public DailyRecurrencePattern(int occurs) {
        super(occurs);
    }

    /** 
     Initializes DailyRecurrencePattern by end date of a recurrence pattern with interval.
    
     @param endDate End date of a recurrence pattern.
     @param interval Indicates how days exist between two neighbor occurances.
     {@link ArgumentException} if <i>interval</i> &lt; 0.
    */
    public DailyRecurrencePattern(java.util.Date endDate, int interval) {
        this(DateTime.fromJava(endDate), interval);
    }

    /** 
     Initializes DailyRecurrencePattern by end date of a recurrence pattern with interval.
    
     @param endDate End date of a recurrence pattern.
     @param interval Indicates how days exist between two neighbor occurances.
     {@link ArgumentException} if <i>interval</i> &lt; 0.
    */
    DailyRecurrencePattern(DateTime endDate, int interval) {
        super(endDate.Clone(), interval);

        if (interval < 0) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        }
    }

    /** 
     Initializes DailyRecurrencePattern by number of occurrences of recurrence meeting with interval.
    
     @param occurs Number of occurrences of recurrence meeting.
     @param interval Indicates how days exist between two neighbor occurances.
     {@link ArgumentException} if <i>interval</i> &lt; 0.
    */
    public DailyRecurrencePattern(int occurs, int interval) {
        super(occurs, interval);

        if (interval < 0) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        }
    }

    DailyRecurrencePattern() {
    }
}
