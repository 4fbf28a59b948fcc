package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;

/**
 * Guesses the encoding of text bytes: a byte order mark, else UTF-8 when the bytes are
 * well-formed UTF-8 holding other than ASCII; null when nothing tells.
 */
final class EncodingDetector
{
	private EncodingDetector()
	{
	}

	static EncodingProvider detect(byte[] data)
	{
		if (data == null || data.length == 0)
		{
			return null;
		}

		// UTF-8 byte order mark EF BB BF.
		if (data.length >= 3 && (data[0] & 0xFF) == 0xEF && (data[1] & 0xFF) == 0xBB && (data[2] & 0xFF) == 0xBF)
		{
			return EncodingProvider.getUtf8();
		}
		// FF FE marks UTF-16 little-endian.
		if (data.length >= 2 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xFE)
		{
			return EncodingProvider.getUnicode();
		}

		boolean nonAscii = false;
		int i = 0;
		while (i < data.length)
		{
			int b = data[i] & 0xFF;
			if (b < 0x80)
			{
				i++;
				continue;
			}

			int continuation;
			// C0 and C1 are left out because they would start only overlong two-byte forms.
			if (b >= 0xC2 && b <= 0xDF)
			{
				continuation = 1;
			}
			else if (b >= 0xE0 && b <= 0xEF)
			{
				continuation = 2;
			}
			else if (b >= 0xF0 && b <= 0xF4)
			{
				// F4 is the highest lead byte, since code points end at U+10FFFF. F5-FF and stray
				// 80-BF bytes return null.
				continuation = 3;
			}
			else
			{
				return null;
			}

			for (int k = 1; k <= continuation; k++)
			{
				// A sequence cut off at the end of the data also returns null.
				if (i + k >= data.length || (data[i + k] & 0xC0) != 0x80)
				{
					return null;
				}
			}
			nonAscii = true;
			i += continuation + 1;
		}
		// Pure ASCII returns null because it fits many encodings.
		return nonAscii ? EncodingProvider.getUtf8() : null;
	}
}
