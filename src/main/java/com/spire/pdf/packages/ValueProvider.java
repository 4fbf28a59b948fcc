package com.spire.pdf.packages;

public class ValueProvider extends ValueSourceBase
{

	@Override
	public int getKind()
	{
		return 54;
	}

	@Override
	public ElementNode create(String sourceName,AbstractTextCodec fullName,INamespaceResolver version)
	{
		return ElementFactory2.create(this.resolveName(sourceName));
	}

	@Override
	public boolean isOptional()
	{
		return false;
	}

	@Override
	public int getArity()
	{
		return 1;
	}

	@Override
	public Object createValue(String ns,AbstractTextCodec version,INamespaceResolver resolver)
	{
		return create(ns,version,resolver);
	}

	@Override
	public RuntimeType2 getValueType()
	{
		return VariantConverter.describeType(ReferenceType.class);
	}

	@Override
	public boolean isSimple()
	{
		return false;
	}

	@Override
	public boolean isRequired()
	{
		return false;
	}
}
