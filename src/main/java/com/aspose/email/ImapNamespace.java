package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;

/** 
 Contains information about single namespace item.
*/
public class ImapNamespace
{
	private final int namespaceType;
	private final String prefix;
	private final String hierarchyDelimiter;
	private final String description;

	/** 
	 Initializes new instance of ImapNamespace.
	 
	 @param namespaceType Type of the namespace.
	 @param prefix Prefix for the namespace.
	 @param hierarchyDelimiter Hierarchy delimiter string for the namespace.
	*/
	ImapNamespace(int namespaceType, String prefix, String hierarchyDelimiter)
	{
		this.namespaceType = namespaceType;
		this.prefix = prefix;
		this.hierarchyDelimiter = hierarchyDelimiter;
		this.description = StringHelper.format(StringDecoder.decode(new byte[]{}), (new Object[]{ArrayHelper.toObject(namespaceType), prefix, hierarchyDelimiter}));
	}

	/** 
	 Gets namespace type.
	*/
	public final int getNamespaceType()
	{
		return namespaceType;
	}

	/** 
	 Gets namespace prefix.
	*/
	public final String getPrefix()
	{
		return prefix;
	}

	/** 
	 Gets hierarchy delimiter for namespace 
	*/
	public final String getHierarchyDelimiter()
	{
		return hierarchyDelimiter;
	}

	/** 
	 Gets full text definition of namespace
	*/
	@Override
	public String toString()
	{
		return description;
	}
}
