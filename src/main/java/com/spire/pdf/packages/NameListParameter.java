/*
 * Splits a string into names and checks each one with NameValidator. createValue returns the
 * array, and createSetting wraps it in a Wrapper.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.TodoAttribute;

public class NameListParameter extends ListParameterBase
{
	@Override
	public Object createValue(String arg0, AbstractTextCodec arg1, INamespaceResolver arg2)
	{
		return readValidatedStrings(arg0, arg1);
	}

	@Override
	public Object createSetting(String arg0, AbstractTextCodec arg1, INamespaceResolver arg2)
	{
		String[] nnames = readValidatedStrings(arg0, arg1);
		return new Wrapper<String[]>(nnames);
	}

	@Override
	public int getTypeCode()
	{
		return 7;
	}

	@Override
	@TodoAttribute
	public int getLimit()
	{
		return 1;
	}

	@Override
	public RuntimeType2 getValueType()
	{
		return VariantConverter.describeType(String[].class);
	}

	/**
	 * Throws ArgumentException2 at the first entry that fails the check. An empty result passes
	 * and is returned unchanged.
	 */
	private String[] readValidatedStrings(String arg0, AbstractTextCodec arg1)
	{
		String[] values = splitValues(arg0, arg1);
		for (int x = 0; x < values.length; x++)
		{
			if (!NameValidator.isValidName(values[x]))
			{
				throw new ArgumentException2(FloatList.decodeString(""));
			}
		}
		return values;
	}
}
