/*
 * Reads XML from a stream and checks that its nodes are the expected elements. On a mismatch it
 * throws ErrorInfoException, reporting the expected and the found name and node type. An element
 * is identified either by namespace URI and local name, or by a type code that ValueFormatter maps
 * to a prefix and local name. The expect methods first move one node with advance, which fails at
 * end of input, while the is methods only inspect the current node. The content readers require a
 * start element and return null for an empty element.
 */
package com.aspose.email;

class XmlElementReader
{
	//region Statics
	static com.aspose.email.internal.xml.XmlTextReader createReaderSettings(com.aspose.email.system.io.Stream stream)
	{
		// Namespace processing is on and no resolver is set, so references to external resources
		// are not resolved.
		com.aspose.email.internal.xml.XmlTextReader settings = new com.aspose.email.internal.xml.XmlTextReader(stream);
		settings.setNamespaces(true);
		settings.setXmlResolver((com.aspose.email.internal.xml.XmlResolver)null);
		return settings;
	}
	//endregion

	//region Fields
	private final com.aspose.email.internal.xml.PropertyReader reader;
	
	/**
	 * advance records here the node type that was current before each read. The getters below
	 * query the reader directly.
	 */
	private int nodeType = 0;
	//endregion

	//region Constructors & Factories
	public XmlElementReader(com.aspose.email.system.io.Stream stream)
	{
		// Because createReader is called from the constructor, an override of it runs before any
		// subclass fields are initialized.
		ArgumentValidator.checkNotNull(stream, StringDecoder.decode(new byte[]{}));		
		this.reader = createReader(stream);	
	}
	//endregion

	//region Methods
	protected com.aspose.email.internal.xml.PropertyReader createReader(com.aspose.email.system.io.Stream stream)
	{
		// Comments, processing instructions and whitespace are dropped, so the expect checks see
		// only elements and text. Normalization is switched off on the text reader before it is
		// wrapped.
		com.aspose.email.internal.xml.XmlReaderSettings readerSettings = new com.aspose.email.internal.xml.XmlReaderSettings();
		readerSettings.setConformanceLevel(0);
		readerSettings.setIgnoreComments(true);
		readerSettings.setIgnoreProcessingInstructions(true);
		readerSettings.setIgnoreWhitespace(true);
		readerSettings.setXmlResolver(null);
		
		com.aspose.email.internal.xml.XmlTextReader settings = createReaderSettings(stream);	
		settings.setNormalization(false);
		return com.aspose.email.internal.xml.PropertyReader.createFromReader(settings, readerSettings);
	}
	
	/**
	 * For example, ("ns", "item") yields "ns:item".
	 */
	private static String qualifyName(String uri, String name)
	{
		// For empty prefixes, the qualified name is just the local name on its own
		return com.aspose.email.internal.numerics.StringHelper.isNullOrEmpty(uri) ? name : com.aspose.email.internal.numerics.StringHelper.concatAll(new String[]{uri, ":", name});
	}
	
	/**
	 * Kind 0 means no type code, and the element is matched by local name with an empty namespace.
	 * For any other kind, the reader's prefix must equal ValueFormatter.getLocalName(kind), but
	 * the error message shows getPrefix(kind).
	 */
	private void expectElementOfType(int kind, String name, int nodeType)
	{
		if (kind == 0)
		{
			expectElement(com.aspose.email.internal.numerics.StringHelper.EMPTY, name, nodeType);
		}
		else
		{
			expectNodeType(nodeType);
			
			if (!(com.aspose.email.internal.numerics.StringHelper.areEqual(getLocalName(), name)) || !(com.aspose.email.internal.numerics.StringHelper.areEqual(getAttributeName(), ValueFormatter.getLocalName(kind))))
			{
				throw new ErrorInfoException(com.aspose.email.internal.numerics.StringHelper.format("An element node '{0}:{1}' of the type {2} was expected, but node '{3}' of type {4} was found.", new Object[]{ValueFormatter.getPrefix(kind), name, com.aspose.email.internal.runtime.ArrayHelper.box(nodeType), reader.getName(), com.aspose.email.internal.runtime.ArrayHelper.box(getNodeType())}));
			}
		}
	}
	
	/**
	 * Moves one node first, then requires an exact match of both the local name and the namespace
	 * URI.
	 */
	private void expectElement(String uri, String name, int nodeType)
	{
		expectNodeType(nodeType);
		
		if (!(com.aspose.email.internal.numerics.StringHelper.areEqual(getLocalName(), name) && com.aspose.email.internal.numerics.StringHelper.areEqual(getNamespaceUri(), uri)))
		{
			throw new ErrorInfoException(com.aspose.email.internal.numerics.StringHelper.format("An element node '{0}:{1}' of the type {2} was expected, but node '{3}' of type {4} was found.", new Object[]{uri, name, com.aspose.email.internal.runtime.ArrayHelper.box(nodeType), reader.getName(), com.aspose.email.internal.runtime.ArrayHelper.box(getNodeType())}));
		}
	}
	
	/**
	 * Reaching the end of input throws instead of returning false, so callers that loop on advance
	 * stop at the end of the document.
	 */
	public final void advance()
	{
		nodeType = (int)reader.getNodeType();
		if (!(reader.read()))
		{
			throw new ErrorInfoException("The XML document ended unexpectedly.");
		}
	}
	
	/**
	 * Checks the node reached after advancing, not the one that was current on entry.
	 */
	public final void expectNodeType(int nodeType)
	{
		advance();
		if (getNodeType() != nodeType)
		{
			throw new ErrorInfoException(com.aspose.email.internal.numerics.StringHelper.format("The expected XML node type was {0}, but the actual type is {1}.", new Object[]{com.aspose.email.internal.runtime.ArrayHelper.box(nodeType), com.aspose.email.internal.runtime.ArrayHelper.box(getNodeType())}));
		}
	}
	
	/**
	 * Kind 0 looks the attribute up by name alone. Any other kind passes
	 * ValueFormatter.getLocalName(kind) to the reader as the second argument.
	 */
	public final String readTextValue(int kind, String name)
	{
		return (kind == 0) ? getAttribute(name) : reader.getAttribute(name, ValueFormatter.getLocalName(kind));
	}
	
	public final String getAttribute(String name)
	{
		ArgumentValidator.checkNotNull(name, StringDecoder.decode(new byte[]{}));
		return reader.getAttribute(name);
	}
	
	/**
	 * If the reader is not already on the element, expectStartElement moves one node and requires
	 * it there. An empty element yields null; otherwise readString returns its text.
	 */
	public final String readElementContent(String localName, String namespaceUri)
	{
		if (!(isStartElement(localName, namespaceUri)))
		{
			expectStartElement(localName, namespaceUri);
		}
		
		String value = null;
		if (!(hasMoreNodes()))
		{
			value = readValue();
		}
		return value;
	}
	
	public final String readQualifiedElement()
	{
		requireStartElement();
		return readElementContent(getNamespaceUri(), getLocalName());
	}
	
	/**
	 * Returns null for an empty element. Otherwise the text is converted by
	 * ValueFormatter.parseEnum.
	 */
	public final <T> T readObject(Class<T> type)
	{
		requireStartElement();
		T value = null;
		if (!(hasMoreNodes()))
		{
			value = readObjectValue(type);
		}
		return value;
	}

	public final String readValue()
	{
		return reader.readString();
	}
	
	public final <T> T readObjectValue(Class<T> type)
	{
		return ValueFormatter.parseEnum(readValue(), type);
	}
	
	/**
	 * Node type 1 is what isStartNode treats as a start element, and 15 is used below for end
	 * elements.
	 */
	public final void expectStartElement(String name, String nodeType)
	{
		expectElement(name, nodeType, 1);
	}
	
	public final void expectStartElementOfType(int kind, String name)
	{
		expectElementOfType(kind, name, 1);
	}
	
	public final void expectEndElementOfType(int kind, String name)
	{
		expectElementOfType(kind, name, 15);
	}
	
	/**
	 * Compares the qualified name with the reader's full name, so the prefix must match as it is
	 * written in the document. Nothing is advanced.
	 */
	public final boolean isStartElement(String name, String uri)
	{
		String qualified = qualifyName(name, uri);
		return (getNodeType() == 1) && (com.aspose.email.internal.numerics.StringHelper.areEqual(reader.getName(), qualified));
	}
	
	public final boolean isEndElement(String name, String uri)
	{
		String qualified = qualifyName(name, uri);
		return (getNodeType() == 15) && (com.aspose.email.internal.numerics.StringHelper.areEqual(reader.getName(), qualified));
	}
	
	/**
	 * Besides the local name and start node type, either the namespace URI matching
	 * getPrefix(kind) or the prefix matching getLocalName(kind) is enough. isEndElementOfType uses
	 * the same rule for node type 15.
	 */
	public final boolean isStartElementOfType(int kind, String name)
	{
		return com.aspose.email.internal.numerics.StringHelper.areEqual(getLocalName(), name) && (isStartNode() && (com.aspose.email.internal.numerics.StringHelper.areEqual(getNamespaceUri(), ValueFormatter.getPrefix(kind)) || com.aspose.email.internal.numerics.StringHelper.areEqual(getAttributeName(), ValueFormatter.getLocalName(kind))));
	}
	
	public final boolean isStartNode()
	{
		return getNodeType() == 1;
	}
	
	public final boolean isEndElementOfType(int kind, String name)
	{
		return com.aspose.email.internal.numerics.StringHelper.areEqual(getLocalName(), name) && ((getNodeType() == 15) && (com.aspose.email.internal.numerics.StringHelper.areEqual(getNamespaceUri(), ValueFormatter.getPrefix(kind)) || com.aspose.email.internal.numerics.StringHelper.areEqual(getAttributeName(), ValueFormatter.getLocalName(kind))));
	}
	
	public final void skipCurrentElement() 
	{
		skipToEndElement(getNamespaceUri(), getLocalName());
	}
	
	/**
	 * Does nothing when already on the end element. Otherwise it makes sure it is on the start
	 * element, advancing one node if needed. Unless that element is empty, it then advances node
	 * by node until the first end element with this name, and stops on that end element rather
	 * than past it.
	 */
	public final void skipToEndElement(String prefix, String name)
	{
		if (!isEndElement(prefix, name))
		{
			if (!isStartElement(prefix, name))
			{
				expectStartElement(prefix, name);
			}
			
			if (!hasMoreNodes())
			{
				do
				{
					advance();
				}
				while (!isEndElement(prefix, name));
			}
		}
	}
	
	/**
	 * Only inspects the current node and never advances.
	 */
	public final void requireStartElement()
	{
		if (getNodeType() != 1)
		{
			throw new ErrorInfoException(com.aspose.email.internal.numerics.StringHelper.format("The start element was expected, but node '{0}' of type {1} was found.", new Object[]{reader.getName(), com.aspose.email.internal.runtime.ArrayHelper.box(getNodeType())}));
		}
	}
	
	public final String readInnerXml()
	{
		if (!(isStartNode()))
		{
			throw new ErrorInfoException("The current position is not the start of an element.");
		}
		return reader.readInnerXml();
	}
	
	/**
	 * Returns whether the current element is empty. Callers read content only when this is false.
	 */
	public final boolean hasMoreNodes()
	{
		return reader.isEmptyElement();
	}

	public final String getLocalName()
	{
		return reader.getLocalName();
	}

	public final String getNamespaceUri()
	{
		return reader.getNamespaceUri();
	}

	/**
	 * Returns the reader's prefix. The type-code checks compare it with
	 * ValueFormatter.getLocalName(kind).
	 */
	public final String getAttributeName()
	{
		return reader.getPrefix();
	}

	public final int getNodeType()
	{
		return (int)reader.getNodeType();
	}
	//endregion
}
