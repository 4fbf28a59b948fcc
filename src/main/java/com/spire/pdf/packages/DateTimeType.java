/*
 * Setting type for DateTime values. Text is matched against a fixed list of accepted patterns, and
 * two DateTime values are compared with a three-way result. createValue delegates to
 * createSetting, which passes the data through the inherited formatTextDefault before exact
 * parsing. The getters report fixed codes and flags for this type.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class DateTimeType extends SharedSettings {
	/**
	 * Patterns offered to parseExact. The array is public, static and mutable, so a change affects
	 * every instance.
	 */
	public static String[] dateFormats = {
			EncodedStrings.decode(""),
			LiteralDecoder.decode(""),
			EncodedStrings.decode(""),
			LiteralDecoder.decode(""),
			EncodedStrings.decode(""),
			LiteralDecoder.decode(""),
			EncodedStrings.decode(""),
			LiteralDecoder.decode(""),
			EncodedStrings.decode(""),
			LiteralDecoder.decode(""),
			EncodedStrings.decode(""),
			LiteralDecoder.decode(""),
			EncodedStrings.decode(""),
			LiteralDecoder.decode(""),
			EncodedStrings.decode(""),
			LiteralDecoder.decode(""),
			EncodedStrings.decode(""),
			LiteralDecoder.decode(""),
			EncodedStrings.decode(""),
			LiteralDecoder.decode(""),
			EncodedStrings.decode(""),
			LiteralDecoder.decode(""),
			EncodedStrings.decode(""),
			LiteralDecoder.decode("")
	};

	@Override
	public int getTypeCode() {

		return 0;
	}
	
	@Override
	public int getCode() {

		return 0x13;
	}
	
	@Override
	public int getDepth() {

		return 1;
	}
	
	@Override
	public int getFlags()
	{
		return bufferMask;
	}

	@Override
	public RuntimeType2 getValueType() {

		return VariantConverter.describeType(DateTime.class);
	}
	
	public DateTimeType() {

		depth = 2;
	}
	
	@Override
	public Object createSetting(String data, AbstractTextCodec unknownType, INamespaceResolver options) {

		return DateTime.parseExact(formatTextDefault(data), dateFormats, null, 0);
	}

	@Override
	public int compareValues(Object value1, Object value2) {

		if (value1 instanceof DateTime && value2 instanceof DateTime) {

			int result;
			// Clones of both operands are compared, and the raw result is collapsed to -1, 1 or 0.
			if ((result = DateTime.compare(((DateTime) value1).Clone(), ((DateTime) value2).Clone())) < 0) {

				return -1;
			}

			if (result > 0) {

				return 1;
			}

			return 0;
		}

		// Returns 2 when either operand is not a DateTime, including null, which keeps it apart
		// from the ordering results -1, 0 and 1.
		return 2;
	}
	
	@Override
	public Object createValue(String data, AbstractTextCodec unknownType, INamespaceResolver options) {

		// createValue and createSetting give the same result for the same arguments.
		return this.createSetting(data, unknownType, options);
	}
}
