/*
 * Wraps one of five object types behind a single TextProvider delegate, so callers get text and a
 * primitive form without knowing the concrete type. from() picks the delegate by runtime type,
 * fromToken() resolves a token first, and the String constructor wraps a new NameObject. getText,
 * toString and toASN1Primitive all forward to the delegate.
 */
package com.spire.pdf.packages;

public class ObjectWrapper extends ASN1Object implements Convertible, TextProvider
{
	private TextProvider delegate;

	public static ObjectWrapper fromToken(PdfValueBase value,boolean b)
	{
		// Only b == true is supported; false throws before the value is touched.
		if (!b)
		{
			throw new IllegalArgumentException(ErrorCodes.xorString(""));
		}
		return from(value.getResolved());
	}

	private ObjectWrapper(ExplicitTag delegate)
	{
		this.delegate = delegate;
	}
	private ObjectWrapper(SetObject delegate)
	{
		this.delegate = delegate;
	}
	private ObjectWrapper(OctetString delegate)
	{
		this.delegate = delegate;
	}
	private ObjectWrapper(NameObject delegate)
	{
		this.delegate = delegate;
	}
	private ObjectWrapper(BmpString delegate)
	{
		this.delegate = delegate;
	}
	public static ObjectWrapper from(Object obj)
	{
		// null and existing wrappers pass through unchanged, so wrapping a wrapper does not nest
		// it.
		if (obj == null || obj instanceof ObjectWrapper)
		{
			return (ObjectWrapper)obj;
		}
		else if (obj instanceof ExplicitTag)
		{
			return new ObjectWrapper((ExplicitTag)obj);
		}
		else if (obj instanceof SetObject)
		{
			return new ObjectWrapper((SetObject)obj);
		}
		else if (obj instanceof OctetString)
		{
			return new ObjectWrapper((OctetString)obj);
		}
		else if (obj instanceof NameObject)
		{
			return new ObjectWrapper((NameObject)obj);
		}
		else if (obj instanceof BmpString)
		{
			return new ObjectWrapper((BmpString)obj);
		}

		// Any other type throws, with its class name appended to the message.
		throw new IllegalArgumentException(new StringBuilder().insert(0, WrappedStateException.unscramble("")).append(obj.getClass().getName()).toString());
	}
	@Override
	public AsnPrimitive toASN1Primitive()
	{
		// The delegate is cast to PropertyHolder2, and its resources serve as the primitive form.
		return ((PropertyHolder2)delegate).getResources();
	}
	@Override
	public String getText()
	{
		return delegate.getText();
	}
	@Override
	public String toString()
	{
		return delegate.getText();
	}
	public ObjectWrapper(String name)
	{
		delegate = new NameObject(name);
	}
}
