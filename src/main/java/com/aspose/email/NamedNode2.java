/*
 * Base class for named nodes, and the type ElementFactory returns, each holding a
 * HeaderFieldCollection of properties. toString places the properties between an open marker and a
 * close marker, each followed by ':', the node's name and a shared trailing text. The lookups all
 * query that one collection by name, and getProperty and getProperties(String) are aliases of
 * getEntry and getSection.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;

abstract class NamedNode2 
{
	/**
	 * These tokens are shared with ElementFactory, whose three-argument create compares kinds
	 * against kindToken, separatorToken and nameToken.
	 */
	static final String openToken = StringDecoder.decode(new byte[]{});
	static final String closeToken = StringDecoder.decode(new byte[]{});
	static final String separatorToken = StringDecoder.decode(new byte[]{});
	static final String nameToken = StringDecoder.decode(new byte[]{});
	static final String valueToken = StringDecoder.decode(new byte[]{});
	static final String quoteToken = StringDecoder.decode(new byte[]{});
	static final String kindToken = StringDecoder.decode(new byte[]{});
	static final String versionToken = StringDecoder.decode(new byte[]{});
	static final String idToken = StringDecoder.decode(new byte[]{});
	static final String defaultKey = StringDecoder.decode(new byte[]{});

	private final HeaderFieldCollection properties;
	private final String name;

	public String getName()
	{
		return name;
	}

	protected NamedNode2(String name)
	{
		this(name, new HeaderFieldCollection());
	}

	protected NamedNode2(String name, HeaderFieldCollection properties)
	{
		this.name = name;
		// A null collection is replaced with an empty one, so getProperties never returns null.
		this.properties = (properties != null ? properties : new HeaderFieldCollection());
	}

	@Override
	public String toString()
	{
		TextBuilder sb = new TextBuilder();
		sb.append(openToken);
		sb.append(':');
		sb.append(getName());
		sb.append(HeaderTextUtils.defaultText);
		sb.append(getProperties());
		sb.append(closeToken);
		sb.append(':');
		sb.append(getName());
		sb.append(HeaderTextUtils.defaultText);
		return sb.toString();
	}

	public final HeaderFieldCollection getProperties()
	{
		return properties;
	}

	public final HeaderFieldCollection getSection(String name)
	{
		return getProperties().filterByName(name);
	}

	public final HeaderField getEntry(String name)
	{
		return getProperties().getByName(name);
	}

	public final HeaderField getProperty(String name)
	{
		return getEntry(name);
	}

	public final HeaderFieldCollection getProperties(String name)
	{
		return getSection(name);
	}
}
