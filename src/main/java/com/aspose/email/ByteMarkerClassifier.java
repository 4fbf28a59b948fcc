package com.aspose.email;

/// <summary>
/// Classifies byte data by the prefix found at a given offset.
/// </summary>
class ByteMarkerClassifier
{
	/// <summary>
	/// Checks which known prefix starts at the offset.
	/// </summary>
	/// <param name="markers">The bytes to classify.</param>
	/// <param name="offset">The offset.</param>
	/// <returns>0 or 1 for the matching prefix, 2 when none matches.</returns>
	static int classify(byte[] markers, int offset)
	{
			byte[] pkey = markers;

			byte[] prefix = prefixEmpty;
			if (ByteArrayJoiner.matchesAt(pkey, offset, prefix))
			{
				return 0;
			}

			prefix = prefixOther;
			if (ByteArrayJoiner.matchesAt(pkey, offset, prefix))
			{
				return 1;
			}

			return 2;
	}

	static final byte[] prefixEmpty = new byte[]{};
	static final byte[] prefixOther = new byte[]{};
}
