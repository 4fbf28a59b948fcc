/*
 * Maps a fixed table of 48 entries, each holding a text and a flag, in both directions: from
 * number to text, and from text back to its array index. A static initializer fills a dictionary
 * from the array once, when the class loads. Every lookup by text goes through that dictionary, so
 * the array and the dictionary must stay in step. Each entry's code equals its array index, which
 * lets matchesCode compare a stored index with a code directly.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.KeyComparer;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.system.Struct;
import com.aspose.email.system.collections.generic.Dictionary;

class ErrorCodeTable
{
	/**
	 * Returns the text in the array slot for code. Codes -1 and 48 give null, and any other code
	 * outside 0 to 47 throws ArrayIndexOutOfBoundsException from the array access.
	 */
	static String nameAt(int code)
	{
		switch (code)
		{
			// 48 equals entries.length, one past the last slot, so both it and -1 return null
			// instead of failing on the array.
			case -1:
			case 48:
				return null;
		}

		return entries[code].text;
	}

	/**
	 * Looks the text up in indexByName and returns that entry's flag. A text that is not in the
	 * table also gives false, so callers cannot tell an unknown name from an unflagged one.
	 */
	static boolean isFlagged(String name)
	{
		Integer[] index = new Integer[] { 0 };
		boolean freeResult = indexByName.tryGetValue(name, index);
		int freeCode = index[0];
		if (freeResult)
		{
			return entries[freeCode].flagged;
		}

		return false;
	}

	/**
	 * For a known text, matched exactly by ordinal comparison, returns the table's own stored
	 * string. Otherwise it returns the argument unchanged.
	 */
	static String canonicalName(String name)
	{
		Integer[] index = new Integer[] { 0 };
		boolean freeResult = indexByName.tryGetValue(name, index);
		int freeCode = index[0];
		if (freeResult)
		{
			return entries[freeCode].text;
		}

		return name;
	}

	/**
	 * True only when the text is in the table and its index equals code. For example, the text
	 * stored at slot 13 matches 13 and no other code, and an unknown text gives false for every
	 * code.
	 */
	static boolean matchesCode(String name, int code)
	{
		Integer[] index = new Integer[] { 0 };
		boolean freeResult = indexByName.tryGetValue(name, index) && (index[0] == code);
		int freeCode = index[0];
		return freeResult;
	}

	/**
	 * Value-style record for one table row. copy, clone and Clone each build a fresh instance with
	 * all three fields copied, and equality compares all three fields.
	 */
	private static class ErrorCodeEntry extends Struct
	{
		public String text;
		public boolean flagged;
		public int code;

		public ErrorCodeEntry()
		{
		}

		public ErrorCodeEntry(int code, String text, boolean flagged)
		{
			this.code = code;
			this.text = text;
			this.flagged = flagged;
		}

		public void copyTo(ErrorCodeEntry target)
		{
			target.text = text;
			target.flagged = flagged;
			target.code = code;
		}

		public final ErrorCodeEntry copy()
		{
			ErrorCodeEntry target = new ErrorCodeEntry();
			copyTo((ErrorCodeEntry) target);
			return target;
		}

		@Override
		public final Object clone()
		{
			return copy();
		}

		private boolean sameAs(ErrorCodeEntry other)
		{
			return (ObjectEquality.areEqual(other.text, text) && (other.flagged == flagged) && (other.code == code));
		}

		/**
		 * Mixes code, flag and text with the multiplier 31. The flag adds 1231 or 1237 and a null
		 * text adds 0, so entries that are equal under sameAs hash alike.
		 */
		@Override
		public int hashCode()
		{
			final int prime = 31;
			int result = 1;
			result = prime * result + code;
			result = prime * result + ((flagged) ? 1231 : 1237);
			result = prime * result + ((text == null) ? 0 : text.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj)
		{
			// With assertions disabled, a null argument reaches the check below and returns false;
			// with assertions enabled it fails here.
			assert obj != null;

			if (ObjectEquality.referenceEquals(null, obj))
			{
				return false;
			}

			if (ObjectEquality.referenceEquals(this, obj))
			{
				return true;
			}

			if (!(obj instanceof ErrorCodeEntry))
			{
				return false;
			}

			return sameAs((ErrorCodeEntry) obj);
		}

		@Override
		public Object Clone()
		{
			return copy();
		}

		@Override
		public void CloneTo(Object target)
		{
			copyTo((ErrorCodeEntry) target);
		}
	}

	/**
	 * Slot i holds code i for every row, which the dictionary relies on because it stores array
	 * indexes as codes.
	 */
	private static final ErrorCodeEntry[] entries = {
		new ErrorCodeEntry(0, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(1, "", true),
		new ErrorCodeEntry(2, StringDecoder.decode(new byte[] {}), false),
		new ErrorCodeEntry(3, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(4, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(5, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(6, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(7, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(8, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(9, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(10, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(11, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(12, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(13, StringDecoder.decode(new byte[] {}), false),
		new ErrorCodeEntry(14, StringDecoder.decode(new byte[] {}), false),
		new ErrorCodeEntry(15, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(16, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(17, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(18, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(19, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(20, StringDecoder.decode(new byte[] {}), false),
		new ErrorCodeEntry(21, StringDecoder.decode(new byte[] {}), false),
		new ErrorCodeEntry(22, StringDecoder.decode(new byte[] {}), false),
		new ErrorCodeEntry(23, StringDecoder.decode(new byte[] {}), false),
		new ErrorCodeEntry(24, StringDecoder.decode(new byte[] {}), false),
		new ErrorCodeEntry(25, StringDecoder.decode(new byte[] {}), false),
		new ErrorCodeEntry(26, StringDecoder.decode(new byte[] {}), false),
		new ErrorCodeEntry(27, StringDecoder.decode(new byte[] {}), false),
		new ErrorCodeEntry(28, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(29, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(30, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(31, "", true),
		new ErrorCodeEntry(32, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(33, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(34, StringDecoder.decode(new byte[] {}), false),
		new ErrorCodeEntry(35, StringDecoder.decode(new byte[] {}), false),
		new ErrorCodeEntry(36, StringDecoder.decode(new byte[] {}), false),
		new ErrorCodeEntry(37, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(38, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(39, StringDecoder.decode(new byte[] {}), false),
		new ErrorCodeEntry(40, StringDecoder.decode(new byte[] {}), false),
		new ErrorCodeEntry(41, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(42, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(43, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(44, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(45, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(46, StringDecoder.decode(new byte[] {}), true),
		new ErrorCodeEntry(47, StringDecoder.decode(new byte[] {}), true) };

	/**
	 * Sized for the 48 rows. Ordinal comparison makes text lookups exact and case-sensitive.
	 */
	private static final Dictionary<String, Integer> indexByName = new Dictionary<String, Integer>(48, KeyComparer.ordinal());

	/**
	 * Runs after entries is filled because it is declared later in the class, so every row exists
	 * when its text is added with its array index as the value.
	 */
	static
	{
		for (int i = 0; i < entries.length; i++)
		{
			indexByName.addItem(entries[i].text, i);
		}
	}
}
