/*
 * Describes a DateTime-valued setting type with code 24. It builds values by parsing the name text
 * with an exact format and orders two values by date.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class DateTimeValueType extends SharedSettings
{
	public DateTimeValueType()
	{
		depth = 2;
	}

	@Override
	public int getFlags()
	{
		return bufferMask;
	}

	@Override
	public int getCode()
	{
		return 24;
	}

	@Override
	public RuntimeType2 getValueType()
	{
		return VariantConverter.describeType(DateTime.class);
	}

	@Override
	public Object createSetting(String name, AbstractTextCodec ifc, INamespaceResolver opt)
	{
		return DateTime.parseExact(formatTextDefault(name), ValueHolder3.xorDecode(""), null);
	}

	@Override
	public Object createValue(String name, AbstractTextCodec ifc, INamespaceResolver opt)
	{
		return createSetting(name, ifc, opt);
	}

	/**
	 * The result is normalised to -1, 0 or 1. A result of 2 means at least one argument is not a
	 * DateTime, so callers must check for it before treating the result as an order.
	 */
	@Override
	public int compareValues(Object v1, Object v2)
	{
		if (v1 instanceof DateTime && v2 instanceof DateTime)
		{
			int cmpRet = DateTime.compare(((DateTime) v1).Clone(), ((DateTime) v2).Clone());
			if (cmpRet < 0)
				return -1;
			if (cmpRet > 0)
				return 1;
			return 0;
		}
		return 2;
	}
}
