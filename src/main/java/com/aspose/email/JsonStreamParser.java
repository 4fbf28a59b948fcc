/*
 * Reads JSON values one at a time from a StreamReader. One pushed-back character in pendingChar is
 * shared by every reader method: readNumber and readArray store a character they looked at but did
 * not consume, and readString and readNonSpaceChar take it before reading the stream. Results come
 * back through one-element arrays, with null standing for a JSON null. readObject and readArray
 * walk the structure and hand each field name or element index to a callback, which must read
 * exactly that value so the following separator check lines up; readMap and readStringArray supply
 * such callbacks for string values. Malformed or truncated input raises GoogleClientException.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.CharHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.Action;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.io.StreamReader;

class JsonStreamParser
{
	// character pushed back by the last read, returned before the stream is read again
	protected Character pendingChar;
	
	/**
	 * Skips whitespace to an opening quote, then collects characters until the closing quote,
	 * turning escapes into characters. A null literal leaves value[0] null, and so does a read
	 * that returns zero characters before a closing quote, because the loop simply ends.
	 */
	public final void readString(StreamReader reader, String[] value)
	{
		value[0] = null;
		TextBuilder sb = new TextBuilder();

		boolean inString = false;
		boolean escapeChar = false;
		char[] buffer = new char[4];

		while (true)
		{
			char c;
			// readArray leaves an element's first character, such as its opening quote, in
			// pendingChar, so that character must be used before reading the stream.
			if (pendingChar != null)
			{
				buffer[0] = pendingChar;
				c = buffer[0];
				pendingChar = null;
			}
			else
			{
				int count = reader.read(buffer, 0, 1);
				if (count == 0)
					break;

				c = buffer[0];
			}

			if (!inString)
			{
				if (CharHelper.isWhiteSpace(c))
					continue;
				switch (c)
				{
					case '\"':
						inString = true;
						break;
					case 'n':
					case 'N':
						// Outside a string, only 'n' or 'N' may begin a value: three more
						// characters are read, and the four are lower-cased and compared with a
						// fixed constant; on a match value[0] stays null.
						int n = reader.read(buffer, 0, 3);
						if (n != 3)
						{
							throw new GoogleClientException("Unexpected end of stream");
						}

						String nullWord = c + "" + buffer[0] + buffer[1] + buffer[2];
						if (StringDecoder.decode(new byte[]{}).equals(StringHelper.toLowerInvariant(nullWord)))
							return;

						throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{nullWord}));

					default:
						throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{ArrayHelper.box(c)}));
				}
			}
			else if (escapeChar)
			{
				switch (c)
				{
					case 'b':
					case '\\':
						sb.append("\\");
						break;
					case 'f':
						sb.append("\f");
						break;
					case 'n':
						sb.append("\n");
						break;
					case 'r':
						sb.append("\r");
						break;
					case 't':
						sb.append("\t");
						break;
					case '\"':
						sb.append("\"");
						break;
					case 'u':
						int n = reader.read(buffer, 0, 4);
						if (n != 4)
						{
							throw new GoogleClientException("Unexpected end of stream");
						}

						sb.append(Base64Utils.toChar(Base64Utils.toInt32("" + buffer[0] + buffer[1] + buffer[2] + buffer[3], 16)));
						break;
					// Any other escaped character is kept without its backslash.
					default:
						sb.append(c);
						break;
				}

				escapeChar = false;
			}
			else
			{
				switch (c)
				{
					case '\\':
						escapeChar = true;
						break;
					case '\"':
						// The closing quote ends the value; whatever follows it stays in the
						// stream for the caller.
						value[0] = sb.toString();
						return;
					default:
						sb.append(c);
						break;
				}
			}
		}
	}

	/**
	 * A JSON null becomes 0, so callers cannot tell null from an explicit zero.
	 */
	public final void readInt(StreamReader reader, int[] value)
	{
		Integer[] wrapper = {null};
		readNumber(reader, wrapper);
		if (wrapper[0] == null)
		{
			value[0] = 0;
		}
		else
		{
			value[0] = wrapper[0];
		}
	}

	/**
	 * Collects digits, signs, '.', 'e' and 'E' until a delimiter and passes the text to
	 * parseInteger without checking it further. Because readNonSpaceChar throws at end of stream,
	 * a number must be followed by one of the delimiters.
	 */
	public final void readNumber(StreamReader reader, Integer[] value)
	{
		value[0] = null;
		TextBuilder sb = new TextBuilder();
		char[] buffer = new char[4];

		while (true)
		{
			// Whitespace is skipped even between digits, so "4 2," is read as 42.
			char c = readNonSpaceChar(reader);
			switch (c)
			{
				case 'n':
				case 'N':
					int count = reader.read(buffer, 0, 3);
					if (count != 3)
					{
						throw new GoogleClientException("Unexpected end of stream");
					}

					String nullWord = c + "" + buffer[0] + buffer[1] + buffer[2];
					if (StringDecoder.decode(new byte[]{}).equals(StringHelper.toLowerInvariant(nullWord)))
						return;

					throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{nullWord}));

				case ',':
				case ':':
				case ']':
				case '}':
					value[0] = Base64Utils.parseInteger(sb.toString());
					// The delimiter belongs to the enclosing array or object, so it is pushed back
					// for readArray or readObject to read; for example, "42," yields 42 with ','
					// pending.
					pendingChar = c;
					return;

				default:
					if (CharHelper.isDigit(c) || c == '+' || c == '-' || c == '.' || c == 'e' || c == 'E')
					{
						sb.append(c);
						break;
					}
					throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{ArrayHelper.box(c)}));
			}
		}
	}

	/**
	 * A JSON null becomes false.
	 */
	public final void readBoolean(StreamReader reader, boolean[] value)
	{
		Boolean[] wrapper = {null};
		readBooleanObject(reader, wrapper);
		if (wrapper[0] == null)
		{
			value[0] = false;
		}
		else
		{
			value[0] = wrapper[0];
		}
	}

	public final void readBooleanObject(StreamReader reader, Boolean[] value)
	{
		value[0] = null;
		char[] buffer = new char[5];
		char c = readNonSpaceChar(reader);
		// The first non-space character chooses how many more characters to read: three after t or
		// T, four after f or F, and three after n or N. The word is then lower-cased and compared
		// with a constant; a null match leaves value[0] null.
		switch (c)
		{
			case 't':
			case 'T':
				int n = reader.read(buffer, 0, 3);

				if (n != 3)
				{
					throw new GoogleClientException("Unexpected end of stream");
				}

				String trueWord = c + "" + buffer[0] + buffer[1] + buffer[2];
				if (StringDecoder.decode(new byte[]{}).equals(StringHelper.toLowerInvariant(trueWord)))
				{
					value[0] = true;
					return;
				}

				throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{trueWord}));

			case 'f':
			case 'F':
				n = reader.read(buffer, 0, 4);
				if (n != 4)
				{
					throw new GoogleClientException("Unexpected end of stream");
				}

				String falseWord = c + "" + buffer[0] + buffer[1] + buffer[2] + buffer[3];
				if (StringDecoder.decode(new byte[]{}).equals(StringHelper.toLowerInvariant(falseWord)))
				{
					value[0] = false;
					return;
				}

				throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{falseWord}));

			case 'n':
			case 'N':
				n = reader.read(buffer, 0, 3);
				if (n != 3)
				{
					throw new GoogleClientException("Unexpected end of stream");
				}

				String nullWord = c + "" + buffer[0] + buffer[1] + buffer[2];
				if (StringDecoder.decode(new byte[]{}).equals(StringHelper.toLowerInvariant(nullWord)))
					return;

				throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{nullWord}));

			default:
				throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{ArrayHelper.box(c)}));
		}
	}

	/**
	 * A pending character is returned first, without a whitespace check. Otherwise characters are
	 * read one at a time past whitespace, and the end of the stream throws, so callers never
	 * receive a sentinel.
	 */
	public final char readNonSpaceChar(StreamReader reader)
	{
		ArgumentValidator.checkNotNull(reader, StringDecoder.decode(new byte[]{}));
		if (pendingChar != null)
		{
			char c = (char)pendingChar;
			pendingChar = null;
			return c;
		}

		char[] buffer = new char[1];

		while (reader.read(buffer, 0, 1) != 0)
		{
			if (!CharHelper.isWhiteSpace(buffer[0]))
				return buffer[0];
		}

		throw new GoogleClientException("Unexpected end of stream");
	}

	public final void readMap(StreamReader reader, Dictionary<String, String> map)
	{
		// Each field's value must be a string or null; it is added under the field name, and a
		// null literal is stored as a null value.
		readObject(reader, new Predicate<String>() {
			public boolean invoke(String fieldName) {
				String[] value = {null};
				readString(reader, value);
				map.addItem(fieldName, value[0]);
				return true;
			}
		});

	}

	public final void readStringArray(StreamReader reader, String[][] value)
	{
		final ArrayList[] items = {new ArrayList()};

		readArray(reader, new Action<Integer>()
		{
			public void invoke(Integer index)
			{
				String[] item = {null};
				readString(reader, item);
				// JSON null elements are dropped, so ["a",null,"b"] yields two items.
				if (item[0] != null)
					items[0].addItem(item[0]);
			}
		});

		value[0] = ArrayHelper.cast(items[0].toArray(ArrayHelper.typeOf(String.class)), String[].class);
	}

	public final void readArray(StreamReader reader, Action<Integer> action)
	{
		char c = readNonSpaceChar(reader);
		char[] buffer = new char[4];
		switch (c)
		{
			case 'n':
			case 'N':
				int n = reader.read(buffer, 0, 3);
				if (n != 3)
				{
					throw new GoogleClientException("Unexpected end of stream");
				}

				String nullWord = c + "" + buffer[0] + buffer[1] + buffer[2];
				if (StringDecoder.decode(new byte[]{}).equals(StringHelper.toLowerInvariant(nullWord)))
					return;

				throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{nullWord}));

			case '[':
				int index = 0;

				while (true)
				{
					// The element's first character is read and pushed back, so the action reads
					// the whole element; indexes count from 0. An immediate ']' skips the action,
					// and the next readNonSpaceChar takes that same ']' from pendingChar and
					// returns, so [] calls the action zero times.
					pendingChar = readNonSpaceChar(reader);
					if (pendingChar != ']')
					{
						action.invoke(index++);
					}

					// After the action, the next character must be ',' or ']'; if the action did
					// not consume its whole element, the leftover shows up here as unexpected
					// data.
					c = readNonSpaceChar(reader);
					switch (c)
					{
						case ']':
							return;
						case ',':
							break;
						default:
							throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{ArrayHelper.box(c)}));
					}
				}

			default:
				throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{ArrayHelper.box(c)}));
		}
	}

	public final void readObject(StreamReader reader, Predicate<String> predicate)
	{
		char c = readNonSpaceChar(reader);
		char[] buffer = new char[4];
		switch (c)
		{
			case 'n':
			case 'N':
				int n = reader.read(buffer, 0, 3);
				if (n != 3)
				{
					throw new GoogleClientException("Unexpected end of stream");
				}

				String nullWord = c + "" + buffer[0] + buffer[1] + buffer[2];
				if (StringDecoder.decode(new byte[]{}).equals(StringHelper.toLowerInvariant(nullWord)))
					return;

				throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{nullWord}));

			case '{':
				while (true)
				{
					String[] fieldNameRef = {null};
					readString(reader, fieldNameRef);
					String fieldName = fieldNameRef[0];
					// A null name from a null literal is rejected just as an empty name is.
					if (StringHelper.isNullOrEmpty(fieldName))
						throw new GoogleClientException("Field name is empty");

					c = readNonSpaceChar(reader);
					if (c != ':')
						throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{ArrayHelper.box(c)}));

					// The predicate must read the field's value; returning false stops at once and
					// leaves the rest of the object, including its closing '}', unread.
					if (!predicate.invoke(fieldName))
						return;

					c = readNonSpaceChar(reader);
					switch (c)
					{
						case '}':
							return;
						case ',':
							break;
						default:
							throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{ArrayHelper.box(c)}));
					}
				}

			default:
				throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{ArrayHelper.box(c)}));
		}
	}
}
