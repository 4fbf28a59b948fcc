/*
 * Holds a date-time as a TimedValue under the class's default format, taking the current time when
 * no value is given.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;

class DateTimeBase extends TimedValue 
{    
    private static final String defaultFormat = StringDecoder.decode(new byte[]{});

    public DateTimeBase()
    {
    	super(DateTime.getNow().Clone(), defaultFormat);
    }

    public DateTimeBase(DateTime value)
    {
    	super(value.Clone(), defaultFormat);
    }

    // the date and time the value holds
    public DateTime getDateTime()
    {
    	// Hands back a Clone of what getTime holds.
    	return getTime().Clone();
    }
}
