package com.aspose.email;

import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.numerics.LongHelper;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.ArgumentException;

class UtcOffset
{
	public static TimeSpan toTimeSpan(UtcOffset offset)
	{
		// null input
		if (offset == null)
			return TimeSpan.MinValue.Clone();

		return new TimeSpan(offset.getMillis() * 10000);
	}

	private long millis;

	public long getMillis() {
	    return millis;
    }

	/** Creates an instance of <see cref="UtcOffset"/>.
	@param text Source value.
	@exception ArgumentException Input parameter is too short.
	*/
	public UtcOffset(String text)
	{
            ArgumentGuard.checkNotNull(text, MessageDecoder.decode(new byte[] { }));

		// 0 value case
		if (StringHelper.areEqual(StringHelper.trim(text, new char[] { '0' }), StringHelper.EMPTY))
		{
			millis = 0;
		}
		else
		{
			boolean isNegative = false;

			// get sign
			isNegative = StringHelper.startsWith(text, "-");
			if (isNegative == false && !StringHelper.startsWith(text, "+"))
				text = StringHelper.concat(new String[] { "+", text });

			// validate string
			if (text.length() < 5)
			{
				throw new ArgumentException(StringHelper.concat(new String[] { }));
			}
			else
			{
				millis = 0;

				// hours
				millis += parseDigits(text, 1, 3) * 3600000L;

				// minutes
				millis += parseDigits(text, 3, 5) * 60000L;

				// seconds
				millis += parseDigits(text, 5, 7) * 1000L;

				// convert to negative
				if (isNegative)
					millis = -millis;
			}
		}
	}

	private static int parseDigits(String input, int startIndex, int endIndex)
	{
		int value = 0;

		// check offset range
		if (startIndex >= endIndex)
			return value;

		// compute maximum end index
		final int offsetEndIndex = IntMath.min(input.length(), endIndex);

		// loop through characters
		for (int i = startIndex; i < offsetEndIndex; ++i)
		{
			value=value*10+(input.charAt(i)-'0');
		}

		// ok
		return value;
	}

	/** Creates an instance of <see cref="UtcOffset"/>.
	@param millis Number of milliseconds.
	*/
	public UtcOffset(long millis)
	// truncate to whole seconds
	{
		this.millis = (long) IntMath.truncate(millis / (double)1000) * 1000;
	}
	
	@Override
	public String toString() {
		TextBuilder buffer = new TextBuilder();
		long millis = IntMath.abs(this.millis);

		// append sign
		if (this.millis < 0)
			buffer.append('-');
		else
			buffer.append('+');

		// append hours
		buffer.append(LongHelper.format(millis / 3600000, ""));
		millis %= 3600000;

		// append minutes
		buffer.append(LongHelper.format(millis / 60000, ""));
		millis %= 60000;

		// append seconds
		if (millis > 0)
			buffer.append(LongHelper.format(millis / 1000, ""));

		// ok
		return buffer.toString();
	}

	
	@Override
	public boolean equals(Object obj) {
	    if (ObjectEquality.referenceEquals(null,obj))
			return false;

	    if (ObjectEquality.referenceEquals(this, obj))
            return true;

        /*
        * Quick check for differing types
        */
        if ((ObjectEquality.typeOf(obj) != ObjectEquality.typeOf(this)))
            return false;

        return valueEquals((UtcOffset) obj);
    }
	
    protected boolean valueEquals(UtcOffset other)
    {

        if (this.millis != other.millis)
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        int result = LongHelper.hashOf(millis);
        return result;
    }
}
