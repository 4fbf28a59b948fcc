/*
 * Turns a source name into a value by formatting it with formatTextDefault and passing the text to
 * ElementFactory2.parseTimeSpan. It reports fixed settings: code 54, limit 1, not compact, not
 * valid and not dirty.
 */
package com.spire.pdf.packages;

public class ValueProvider extends ValueSourceBase
{

	@Override
	public int getCode()
	{
		return 54;
	}

	@Override
	public Object createSetting(String sourceName,AbstractTextCodec fullName,INamespaceResolver version)
	{
		return ElementFactory2.parseTimeSpan(this.formatTextDefault(sourceName));
	}

	@Override
	public boolean isCompact()
	{
		return false;
	}

	@Override
	public int getLimit()
	{
		return 1;
	}

	@Override
	public Object createValue(String ns,AbstractTextCodec version,INamespaceResolver resolver)
	{
		// Shares one path with createSetting; the codec and resolver arguments are passed on but
		// not used there.
		return createSetting(ns,version,resolver);
	}

	@Override
	public RuntimeType2 getValueType()
	{
		return VariantConverter.describeType(ReferenceType.class);
	}

	@Override
	public boolean isValid()
	{
		return false;
	}

	@Override
	public boolean isDirty()
	{
		return false;
	}
}
