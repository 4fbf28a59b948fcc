/*
 * Rounds sizes and stream positions up to multiples of a unit, lengthening a stream when its
 * aligned position lies past the end, and wraps a null-or-empty string test.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.io.Stream;

class AlignmentHelper
{
	public static int divideRoundUp(final long dividend, final int divisor) {
		final long quotient = dividend / divisor;
		// Example: 10 / 4 gives quotient 2 with remainder 2, so the result is 3, while 8 / 4 gives
		// exactly 2.
		return (int)((dividend % divisor == 0L) ? quotient : (quotient + 1L));
	}

	public static int roundUpToMultiple(final long x, final int multiple) {
		return divideRoundUp(x, multiple) * multiple;
	}

	// Moves the position up to the next multiple of alignment, growing the stream if needed.
	public static void alignStream(final Stream stream, final int alignment) {
		final int aligned = roundUpToMultiple(stream.getPosition(), alignment);
		if (stream.getLength() < aligned) {
			stream.setLength(aligned);
		}
		stream.setPosition(aligned);
	}

	public static boolean isNotEmpty(final String value) {
		return !StringHelper.isNullOrEmpty(value);
	}
}
