package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class DateTimeType extends SharedSettings {
	public static String[] dateFormats = {
			TextDecoder.decode(""),
			LiteralDecoder.decode(""),
			TextDecoder.decode(""),
			LiteralDecoder.decode(""),
			TextDecoder.decode(""),
			LiteralDecoder.decode(""),
			TextDecoder.decode(""),
			LiteralDecoder.decode(""),
			TextDecoder.decode(""),
			LiteralDecoder.decode(""),
			TextDecoder.decode(""),
			LiteralDecoder.decode(""),
			TextDecoder.decode(""),
			LiteralDecoder.decode(""),
			TextDecoder.decode(""),
			LiteralDecoder.decode(""),
			TextDecoder.decode(""),
			LiteralDecoder.decode(""),
			TextDecoder.decode(""),
			LiteralDecoder.decode(""),
			TextDecoder.decode(""),
			LiteralDecoder.decode(""),
			TextDecoder.decode(""),
			LiteralDecoder.decode("")
	};

	@Override
	public int getPriority() {

		return 0;
	}
	
	@Override
	public int getTypeCode() {

		return 0x13;
	}
	
	@Override
	public int getDepth() {

		return 1;
	}
	
	@Override
	public int getFlags()
	{
		return defaultFlags;
	}

	@Override
	public RuntimeType2 getValueType() {

		return VariantConverter.describeType(DateTime.class);
	}
	
	public DateTimeType() {

		level = 2;
	}
	
	@Override
	public SettingValue createSetting(String data, AbstractTextCodec unknownType, Options options) {

		return DateTime.parseExact(normalizeName(data), dateFormats, null, 0);
	}

	@Override
	public int compareValues(Object value1, Object value2) {

		if (value1 instanceof DateTime && value2 instanceof DateTime) {

			int result;
			if ((result = DateTime.compare(((DateTime) value1).Clone(), ((DateTime) value2).Clone())) < 0) {

				return -1;
			}

			if (result > 0) {

				return 1;
			}

			return 0;
		}

		return 2;
	}
	
	@Override
	public Object createValue(String data, AbstractTextCodec unknownType, Options options) {

		return this.createSetting(data, unknownType, options);
	}
}
