/*
 * Reads JSON error responses from a stream into error objects and text. Each reader method passes
 * readObject a callback that receives one key at a time. The callback finds the key's position in
 * the shared keywords table and stores the string or number it reads in a one-element array, which
 * acts as an output parameter. readGoogleError accepts one top-level key and hands its object to
 * readNested. readNested reads a message, an integer code and an array whose entries readMessage
 * formats into a single shared builder.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Action;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.io.StreamReader;

class ResponseParser extends JsonStreamParser
{
	/// <summary>
	/// Parses error information from a response.
	/// </summary>
	/// <param name="reader">The input reader.</param>
	/// <param name="details">Receives the error description.</param>
	public final void readErrorDetails(StreamReader reader, ErrorDetails[] details)
	{
		String[] value1 = new String[]{null};
		String[] value2 = new String[]{null};
		String[] value3 = new String[]{null};

		readFields(reader, value1, value2, value3);
		details[0] = new ErrorDetails(value1[0], value2[0]);
	}

	/**
	 * Keys at keyword positions 0, 1 and 2 go to field1, field2 and field3. A field stays null
	 * when its key is absent, and a repeated key keeps its last value.
	 */
	public final void readFields(StreamReader reader, String[] field1, String[] field2, String[] field3)
	{
		String[] value1 = new String[]{null};
		String[] value2 = new String[]{null};
		String[] value3 = new String[]{null};

		readObject(reader, new Predicate<String>()
		{
			public boolean invoke(String key)
			{
				String[] val = new String[]{null};
				// The value is read before the switch so that it is consumed for every key,
				// including keys that no case handles.
				ResponseParser.this.readString(reader, val);
				switch (ResponseParser.keywords.indexOf(key))
				{
					case 0:
						value1[0] = val[0];
						break;
					case 1:
						value2[0] = val[0];
						break;
					case 2:
						value3[0] = val[0];
						break;
				}

				return true;
			}
		});

		field1[0] = value1[0];
		field2[0] = value2[0];
		field3[0] = value3[0];
	}

	/**
	 * Appends one entry to the builder, made from the non-empty values formatted in the order of
	 * keyword positions 2, 1, 0, 3 and 4.
	 */
	public final void readMessage(StreamReader reader, TextBuilder builder)
	{
		String[] value1 = new String[]{null};
		String[] value2 = new String[]{null};
		String[] value3 = new String[]{null};
		String[] value4 = new String[]{null};
		String[] value5 = new String[]{null};

		readObject(reader, new Predicate<String>()
		{
			public boolean invoke(String key)
			{
				String[] val = new String[]{null};
				ResponseParser.this.readString(reader, val);
				switch (ResponseParser.keywords.indexOf(key))
				{
					case 0:
						value1[0] = val[0];
						break;
					case 1:
						value2[0] = val[0];
						break;
					case 2:
						value3[0] = val[0];
						break;
					case 3:
						value4[0] = val[0];
						break;
					case 4:
						value5[0] = val[0];
						break;
				}

				return true;
			}
		});

		// When earlier entries are present, a line break comes first so each array element from
		// readNested starts on its own line. The break is added even if every value below is
		// empty.
		if (builder.length() > 0)
		{
			builder.appendLine();
		}

		if (!StringHelper.isNullOrEmpty(value3[0]))
		{
			builder.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{value3[0]});
		}

		if (!StringHelper.isNullOrEmpty(value2[0]))
		{
			builder.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{value2[0]});
		}

		if (!StringHelper.isNullOrEmpty(value1[0]))
		{
			builder.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{value1[0]});
		}

		if (!StringHelper.isNullOrEmpty(value4[0]))
		{
			builder.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{value4[0]});
		}

		if (!StringHelper.isNullOrEmpty(value5[0]))
		{
			builder.appendFormat(StringDecoder.decode(new byte[]{}), new Object[]{value5[0]});
		}
	}

	public final void readNested(StreamReader reader, String[] text, int[] code)
	{
		String[] value3 = new String[]{null};
		int[] codeValue = new int[]{ 0 };
		// The builder sits in a one-element array so the nested anonymous callbacks can all append
		// to the same instance.
		TextBuilder[] builders = new TextBuilder[]{ new TextBuilder() };

		readObject(reader, new Predicate<String>()
		{
			public boolean invoke(String key)
			{
				switch (ResponseParser.keywords.indexOf(key))
				{
					case 2:
						ResponseParser.this.readString(reader, value3);
						break;
					case 5:
						ResponseParser.this.readArray(reader, new Action<Integer>()
						{
							public void invoke(Integer idx)
							{
								ResponseParser.this.readMessage(reader, builders[0]);
							}
						});

						break;
					case 6:
						ResponseParser.this.readInt(reader, codeValue);
						break;
				}

				return true;
			}
		});

		// If array entries produced text, the formatted position-2 message is inserted in front of
		// them. Otherwise the result is that message alone.
		if (builders[0].length() > 0)
		{
			builders[0].insert(0, StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{value3[0]}));
		}
		else
		{
			builders[0].append(value3[0]);
		}

		text[0] = builders[0].toString();
		// The code stays 0 when the response has no key at keyword position 6.
		code[0] = codeValue[0];
	}

	public final void readGoogleError(StreamReader reader, GoogleClientException[] errors)
	{
		GoogleClientException[] error = new GoogleClientException[]{null};

		readObject(reader, new Predicate<String>()
		{
			public boolean invoke(String key)
			{
				// Only a key whose lowercased name equals the decoded string is read. For any
				// other key the callback returns false without reading its value.
				if (!StringDecoder.decode(new byte[]{}).equals(StringHelper.toLower(key)))
				{
					return false;
				}

				String[] text = new String[]{null};
				int[] code = new int[]{ 0 };
				ResponseParser.this.readNested(reader, text, code);
				error[0] = new GoogleClientException(code[0], text[0]);
				return true;
			}
		});

		// errors[0] stays null when no accepted key was found.
		errors[0] = error[0];
	}

	/**
	 * The seven names are looked up by position, and the switch cases in the readers depend on
	 * this order. Reordering the names would send values to the wrong fields.
	 */
	static final NameTable keywords = new NameTable(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
}
