package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.io.Stream;

// Creates a coder for a given transfer encoding value.

class TransformFactory
{
	// Creates a coder for the given transfer encoding value.
	static ByteTransform createCodec(int kd)
	{
		switch (kd)
		{
			case 0:
				return new ContentEncoder();
			case 1:
				return new Base64Decoder();
			case 2:
				break;
			case 3:
				break;
			case 4:
				break;
			case 5:
				return new UuDecoder();
			case 6:
				return new Base64Decoder2(true);
		}

		return null;
	}	// createCodec

	// Creates a stream coder for the given transfer encoding value.
	static ByteTransform createStreamCodec(Stream s, int kd)
	{
		switch (kd)
		{
			case 0:
				return new ContentStreamEncoder();
			case 1:
				return new Base64Encoder();
			case 2:
				break;
			case 3:
				break;
			case 4:
				break;
			case 5:
				return new UuEncoder();
			case 6:
				return new Base64Encoder();
		}

		return null;
	}

	// Collects the values whose keys match the pattern built from the key.
	static String collectMatchingValues(String key, TrackingStringDictionary dic)
	{
		String parms;

		parms = StringHelper.concat(new String[] { key, MessageDecoder.decode(new byte[] { }) });
		TextBuilder sb = new TextBuilder();

		for (String s : dic.keyList())
			if (PathSplitter.isMatch(s, parms))
				sb.append(dic.get_Item(s));

		return sb.toString();
	}

	private final static char[] emptyChars = new char[] { };
}
