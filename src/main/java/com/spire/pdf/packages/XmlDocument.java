package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAttribute;
import com.spire.ms.System.Collections.IDictionary;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.pdf.exporting.xps.schema.Visual;

/** 
DOM document implementation built on an Implementation.
*/
public class XmlDocument extends XmlNode2 implements DocumentTraversal, DocumentEvent
{
	private DefaultNumberFormatter uriResolver = new DefaultNumberFormatter();
	/** 
	String containing the XML version.
	 It is also returned as the namespace URI of this node.
	*/
	private String xmlVersion;
	public String namespacePrefix, baseUri, nodeName, textContent, nodeValue, localName, documentUri, documentValue, namespaceUri, xmlEncoding, encodingName, systemId, publicId, xmlPrefix;
	private Implementation implementation;
	private DomConfiguration domConfig;
	private boolean standalone;
	private XmlNode2 documentRoot;

	/** 
	Retrieves the root element of this document.
	*/

	public XmlElement getDocumentElement()
	{
		// First look for a matching element and return it if found
		XmlElement element;
		if ((element = getElementByName(NameStrings.decode(""))) != null)
		{
			return element;
		}
		else
		{
			return VariantConverter.castTo(getChildOfType(ItemType2.ELEMENT), XmlElement.class);
		}
	}

	/** 
	Does nothing.
	*/
	public void close()
	{
	}

	/** 
	Creates an attribute with the given qualified name and an empty namespace.
	*/

	public XmlAttribute createAttribute(String name)
	{
		String prefix = "", localName = "", namespaceUri = "";
		String[] tempVar = new String[1];
		tempVar[0] = prefix;
		String[] tempVar2 = new String[1];
		tempVar2[0] = localName;
		splitQName(name, tempVar, tempVar2);
		prefix = tempVar[0];
		localName = tempVar2[0];
		return createAttributeFromParts(prefix, localName, namespaceUri);
	}

	/** 
	Gets the name table of the implementation.
	
	 <returns>string encoder/decoder for this document</returns>
	*/
	public AbstractTextCodec getNameTable()
	{
		return implementation.getSource();
	}

	/** 
	Creates a list of elements with the given tag name.
	
	 <param name="tagname">tagname to search for</param>
	 <returns>list of elements with the given tag name</returns>
	*/
	public XmlNodeList getElementsByTagName(String tagname)
	{
		return new XmlElementList(this, tagname);
	}

	/** 
	Creates a document with a default implementation.
	*/
	public XmlDocument()
	{
		this(new Implementation(null, Visual.decodeString("")));
	}

	/// <summary>
	/// Creates and returns an XmlElement with the given qualified name and no namespace.
	/// </summary>
	/// <param name="tagName"></param>
	/// <returns></returns>
	public XmlElement createElement(String tagName)
	{
		String prefix = null, localName = null, namespaceUri = null;
		String[] tempVar = new String[1];
		tempVar[0] = prefix;
		String[] tempVar2 = new String[1];
		tempVar2[0] = localName;
		splitQName(tagName, tempVar, tempVar2);
		prefix = tempVar[0];
		localName = tempVar2[0];
		return createElementWithParts(prefix, localName, namespaceUri);
	}

	/** 
	Gets the node type for this node which is Document.
	
	 <returns>XmlNodeType.Document</returns>
	*/

	@Override
	public ItemType2 getNodeType()
	{
		return ItemType2.DOCUMENT;
	}

	/** The node name of the document fragments the document makes (DOM: "#document-fragment"). */
	public final String fragmentNodeName = "#document-fragment";

	/** 
	Creates a new DocumentFragment node.
	
	 <returns>a new DocumentFragment node owned by this document</returns>
	*/

	public DocumentFragment createDocumentFragment()
	{
		return new DocumentFragment(this);
	}

	public void setXmlEncoding(String value)
	{
		XmlDeclaration dec;
		if ((dec = getXmlDeclaration()) != null)
		{
			dec.setEncoding(value);
		}
	}

	/** 
	Constructs a new document using the given implementation.
	
	 <param name="implementation">implementation supplying the name table, builder and factory</param>
	*/
	public XmlDocument(Implementation implementation)
	{
		this.implementation = implementation;

		// Initialize the name table and strings
		AbstractTextCodec nt = getNameTable();
		nodeName = nt.encodeString(Visual.decodeString(""));
		namespacePrefix = nt.encodeString(NameStrings.decode(""));
		localName = nt.encodeString(Visual.decodeString(""));
		systemId = nt.encodeString(NameStrings.decode(""));
		namespaceUri = nt.encodeString(Visual.decodeString(""));
		textContent = nt.encodeString(NameStrings.decode(""));
		baseUri = nt.encodeString("");
		xmlPrefix = nt.encodeString("xml");
		this.xmlEncoding = nt.encodeString("");
		publicId = nt.encodeString("");
		encodingName = nt.encodeString("");
	}

	/** 
	Creates a new XmlAttribute with the given name.
	
	 <param name="namespaceURI">namespace URI for the new attribute</param>
	 <param name="qualifiedName">name of the new attribute, including namespace alias</param>
	 <returns>new XmlAttribute</returns>
	*/
	public XmlAttribute createAttributeNS(String namespaceURI, String qualifiedName)
	{
		String prefix = "", localName = "";

		String[] tempVar = new String[1];
		tempVar[0] = prefix;
		String[] tempVar2 = new String[1];
		tempVar2[0] = localName;
		splitQName(qualifiedName, tempVar, tempVar2);
		prefix = tempVar[0];
		localName = tempVar2[0];
		return createAttributeFromParts(prefix, localName, namespaceURI);
	}

	/** 
	Creates a new XmlAttribute with the given name.
	
	 <param name="namespaceURI"></param>
	 <param name="qualifiedName"></param>
	 <returns>new XmlAttribute</returns>
	*/
	public XmlAttribute createAttributeNSWithNull(String namespaceURI, String qualifiedName)
	{
		String prefix = null, localName = null;

		String[] tempVar = new String[1];
		tempVar[0] = prefix;
		String[] tempVar2 = new String[1];
		tempVar2[0] = localName;
		splitQName(qualifiedName, tempVar, tempVar2);
		prefix = tempVar[0];
		localName = tempVar2[0];
		return createAttributeFromParts(prefix, localName, namespaceURI);
	}

	/// <summary>
	/// Get the DocType node.
	/// </summary>
	/// <returns>DocType Node.</returns>

	public XmlDocumentType getDoctype()
	{
		return VariantConverter.castTo(getChildOfType(ItemType2.DOCUMENT_TYPE), XmlDocumentType.class);
	}

	/**
	The resolver of the external resources the document names (the URL resolver).
	*/
	public DefaultNumberFormatter getUriResolver()
	{
		return uriResolver;
	}

	/// <summary>
	/// Method not supported.
	/// </summary>
	/// <param name="source"></param>
	/// <returns>Nothing.</returns>
	public XmlNode2 adoptNode(XmlNode2 source)
	{
		throw new UnsupportedOperationException();
	}

	/// <summary>
	/// Gets the version of XML for this document.
	/// </summary>
	/// <returns>version of XML for this document</returns>

	public String getXmlVersion()
	{
		return xmlVersion;
	}

	/// <summary>
	/// Gets the DOM configuration, creating it on first use.
	/// </summary>
	/// <returns></returns>

	public DomConfiguration getDomConfig()
	{
		if (domConfig == null)
		{
			domConfig = new DomConfiguration();
		}
		return domConfig;
	}

	/// <summary>
	/// Gets the input encoding.
	/// </summary>
	/// <returns>always null</returns>

	public String getInputEncoding()
	{
		return null;
	}

	/** 
	Gets the namespace URI for this node.
	
	 <returns>the stored XML version</returns>
	*/

	@Override
	public String getNamespaceURI()
	{
		return xmlVersion;
	}

	/** 
	Sets the last child of this document (the end of its circular child list).
	*/
	@Override
	public void setLastNode(XmlNode2 value)
	{
		this.documentRoot = value;
	}

	/// <summary>
	/// No event objects are created.
	/// </summary>
	/// <param name="eventType">event type</param>
	/// <returns>null</returns>
	@Override
	public Event find(String eventType)
	{
		return null;
	}

	/** 
	Creates a primary traversal object over the given root.
	*/
	@Override
	public NodeIterator createPrimary(XmlNode2 root, int whatToShow, NodeFilter filter, boolean entityReferenceExpansion)
	{
		return new NodeIterator(root, whatToShow, filter, entityReferenceExpansion);
	}

	/** 
	Creates a secondary traversal object over the given root.
	*/
	@Override
	public NodeIterator createSecondary(XmlNode2 root, int whatToShow, NodeFilter filter, boolean entityReferenceExpansion)
	{
		return new NodeIterator(root, whatToShow, filter, entityReferenceExpansion);
	}


	/// <summary>
	/// Creates a new node of type EntityReference.
	/// </summary>
	/// <param name="name">name of the node</param>
	/// <returns>the new node</returns>
	public EntityReference createEntityReference(String name)
	{
		return new EntityReference(name, this);
	}


	/** 
	Creates a new XmlDeclaration for this document.
	
	 <param name="version">XML version string</param>
	 <param name="encoding">XML encoding string</param>
	 <param name="standalone">XML standalone string</param>
	 <returns>new XmlDeclaration for this document</returns>
	*/

	public XmlDeclaration createXmlDeclaration(String version, String encoding, String standalone)
	{
		return new XmlDeclaration(version, encoding, standalone, this);
	}

	/** 
	Creates a list of elements matching the given attributes.
	*/
	public XmlNodeList getElementsByAttributes(IDictionary tagsAttrs)
	{
		return new XmlElementList(this, tagsAttrs, true);
	}

	/** 
	Method not supported.
	*/
	public XmlNode2 setAttributeNodeNS(XmlNode2 n, String namespaceURI, String qualifiedName)
	{
		throw new UnsupportedOperationException();
	}

	/** 
	Creates a document type node owned by this document.
	*/
	public XmlDocumentType createDocumentType(String name, String publicId, String systemId, String internalSubset)
	{
		return new XmlDocumentType(name, publicId, systemId, internalSubset, this);
	}


	/** 
	Creates a new CDATA section with the given data.
	
	 <param name="data">String containing data for the CDATA section</param>
	 <returns>a new CDATA section</returns>
	*/
	public XmlCDataSection createCDATASection(String data)
	{
		return new XmlCDataSection(data, this);
	}


	/** 
	Creates a new XmlAttribute with the given name and namespace.
	
	 <param name="prefix">namespace alias for the new attribute</param>
	 <param name="localName">name of the new attribute</param>
	 <param name="namespaceURI">namespace for the new attribute</param>
	 <returns>new XmlAttribute</returns>
	*/

	public XmlAttribute createAttributeFromParts(String prefix, String localName, String namespaceURI)
	{
		StringSourceA name = new StringSourceA(prefix, localName, namespaceURI, this);
		XmlAttribute attr = new XmlAttribute(name, this);
		if (implementation.getFactory() != null)
		{
			attr.setAttributeInfo(implementation.getFactory().getAttributeInfo(name));
		}
		return attr;
	}


	/** 
	Creates a new comment with the given data.
	
	 <param name="data">String containing data for the comment</param>
	 <returns>a new comment</returns>
	*/
	public XmlCommentNode createComment(String data)
	{
		return new XmlCommentNode(data, this);
	}


	/** 
	Indicates whether this document is a standalone document.
	
	 <returns>true if this document is a standalone document; false otherwise.</returns>
	*/
	public boolean isStandalone()
	{
		return standalone;
	}


	/// <summary>
	/// Sets the XML version.
	/// </summary>
	public void setXmlVersion(String value)
	{
		this.xmlVersion = value;
	}

	/** 
	Gets the last child of this document, as set with setLastNode.
	
	 <returns>last child of this document</returns>
	*/

	@Override
	public XmlNode2 getLastNode()
	{
		return documentRoot;
	}


	/** 
	Finds the element with the given id.
	*/

	public XmlElement getElementById(String elementId)
	{
		NodeIterator node = getOwnerDocument().createSecondary(this, 1, new IdFilter(elementId), false);
		return VariantConverter.castTo(node.nextNode(), XmlElement.class);
	}

	/** 
	Gets the builder of the implementation.
	
	 <returns>namespace manager used when creating elements</returns>
	*/

	public NodeEventHandler getDataStore()
	{
		return implementation.getBuilder();
	}


	/** 
	Gets the name of this node.
	
	 <returns>name of this node</returns>
	*/

	@Override
	public String getNodeTypeName()
	{
		return nodeName;
	}

	/** 
	Creates a new Element with the given namespace & name.
	
	 <param name="namespaceURI">namespace for the new element</param>
	 <param name="qualifiedName">namespace alias and name of the new element</param>
	 <returns>new Element</returns>
	*/
	public XmlElement createElementNS(String namespaceURI, String qualifiedName)
	{
		String prefix = null, localName = null;

		String[] tempVar = new String[1];
		tempVar[0] = prefix;
		String[] tempVar2 = new String[1];
		tempVar2[0] = localName;
		splitQName(qualifiedName, tempVar, tempVar2);
		prefix = tempVar[0];
		localName = tempVar2[0];

		getDataStore().pushScope();
		getDataStore().addNamespace(prefix, namespaceURI);
		XmlElement e = createElementWithParts(prefix, localName, namespaceURI);
		getDataStore().popScope();
		return e;
	}

	/** 
	Walks the children and returns the first one of the specified type.
	
	 <param name="type"></param>
	 <returns></returns>
	*/
	public XmlNode2 getChildOfType(ItemType2 type)
	{
		XmlNode2 c, nextSibling;
		c = getFirstChild();
		while (c != null)
		{
			nextSibling = c;
			if (nextSibling.getNodeType() == type)
			{
				return c;
			}
			c = c.getNextSibling();
		}

		return null;
	}

	/**
	Reads the node the reader stands on, with its attributes and content, as a node of this document
	(not yet inserted), and leaves the reader on the node that follows it; null for a node that makes
	none (an end tag, a document type or declaration, which the reader passes over).
	*/
	public XmlNode2 readFrom(PrefixLookup reader)
	{
		if (reader.getState() == 0)
		{
			reader.next();
		}
		XmlNode2 node;
		switch (reader.getType())
		{
			case 1:
			{
				XmlElement element = createElement(reader.getPrefix(), reader.getCurrentName(), reader.getValueText());
				if (reader.moveToFirst())
				{
					do
					{
						XmlAttribute attribute = createAttributeFromParts(reader.getPrefix(), reader.getCurrentName(), reader.getValueText());
						attribute.setValue(reader.readCurrentText());
						element.setAttributeNode(attribute);
					}
					while (reader.moveToNext());
					reader.atArrayStart();
				}
				boolean empty = reader.isNullToken();
				reader.next();
				if (!empty)
				{
					while (reader.getType() != 15 && !reader.atEnd())
					{
						XmlNode2 child = readFrom(reader);
						if (child != null)
						{
							element.appendChild(child);
						}
					}
					reader.next();
				}
				return element;
			}
			case 3:
				node = createTextNode(reader.readCurrentText());
				break;
			case 4:
				node = createCDATASection(reader.readCurrentText());
				break;
			case 5:
				node = createEntityReference(reader.readString());
				break;
			case 7:
				node = createProcessingInstruction(reader.readString(), reader.readCurrentText());
				break;
			case 8:
				node = createComment(reader.readCurrentText());
				break;
			case 13:
			case 14:
				node = createWhitespace(reader.readCurrentText());
				break;
			default:
				node = null;
				break;
		}
		reader.next();
		return node;
	}

	/** 
	Attaches the imported node to this document and returns it.
	*/
	public XmlNode2 importNode(XmlNode2 importedNode, boolean deep)
	{
		importedNode.cloneNode(deep);
		importedNode.setParentNode(this);
		return importedNode;
	}

	/// <summary>
	/// Creates a text node.
	/// </summary>

	public XmlDomText createTextNode(String data)
	{
		return new XmlDomText(data, this);
	}

	/**
	Creates a node of white space between markup. This DOM has no node kind of its own for it, so it
	is a text node holding the white space.
	*/
	public XmlDomText createWhitespace(String text)
	{
		return createTextNode(text);
	}

	/** Told of each node inserted under a node of this document, with the inserted node. */
	public final java.util.List<ChangeListener2> navigatorListeners = new java.util.ArrayList<ChangeListener2>();

	/** Told of each text node of this document whose value is set, with the text node. */
	public final java.util.List<ChangeListener2> changeListeners = new java.util.ArrayList<ChangeListener2>();

	/** Told of each node removed from its parent, with the parent it was removed from. */
	public final java.util.List<ChangeListener2> nodeListeners = new java.util.ArrayList<ChangeListener2>();

	/** Calls each listener of the list with this document and the node that changed. */
	void notifyListeners(java.util.List<ChangeListener2> listeners, XmlNode2 node)
	{
		if (listeners.isEmpty())
			return;
		ChangeArgs args = new ChangeArgs(node);
		for (ChangeListener2 listener : new java.util.ArrayList<ChangeListener2>(listeners))
		{
			listener.onChange(this, args);
		}
	}

	/**
	Reads the XML of the stream, from its position to its end, into this document in place of its
	children: elements with their attributes (namespace declarations among them), text and CDATA
	as text, and processing instructions; comments and the document type are not kept.
	*/
	public void load(StreamBase stream)
	{
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		int read;
		while ((read = stream.readBytes(chunk, 0, chunk.length)) > 0)
		{
			bytes.write(chunk, 0, read);
		}
		parseAndImport(new org.xml.sax.InputSource(new java.io.ByteArrayInputStream(bytes.toByteArray())));
	}

	/**
	Reads the XML text of the reader, from its position to its end, into this document in place of
	its children, as {@link #load(StreamBase)} does from bytes.
	*/
	public void load(ReadableSource reader)
	{
		parseAndImport(new org.xml.sax.InputSource(new java.io.StringReader(reader.readToEnd())));
	}

	/**
	Writes the document on the emitter: the XML declaration when the document has one, then its
	elements with their attributes and text (CDATA as text; the emitter writes no comments). The emitter declares each element's
	own namespace, so an element's declaration of its own prefix is not written again.
	*/
	public void write(XmlEmitter emitter)
	{
		for (XmlNode2 child : getChildNodes())
		{
			if (child instanceof XmlDeclaration)
				emitter.writeStartDocument();
			else
				writeNode(child, emitter);
		}
		emitter.flush();
	}

	private static void writeNode(XmlNode2 node, XmlEmitter emitter)
	{
		ItemType2 type = node.getNodeType();
		if (type == ItemType2.ELEMENT)
		{
			String prefix = node.getPrefix() == null ? "" : node.getPrefix();
			emitter.writeStartElement(prefix, node.getLocalName(), node.getNamespaceURI());
			XmlAttributeMap attributes = node.getAttributes();
			for (int i = 0; attributes != null && i < attributes.size(); i++)
			{
				com.spire.ms.System.Xml.XmlAttribute attribute = attributes.get_Item(i);
				String name = attribute.getName();
				if (prefix.length() == 0 ? "xmlns".equals(name) : ("xmlns:" + prefix).equals(name))
					continue;
				emitter.writeAttribute(name, attribute.getValue());
			}
			for (XmlNode2 child : node.getChildNodes())
				writeNode(child, emitter);
			emitter.writeEndElement();
		}
		else if (type == ItemType2.TEXT || type == ItemType2.CDATA_SECTION)
		{
			emitter.writeString(node.getValue());
		}
		else if (type != ItemType2.COMMENT && type != ItemType2.ATTRIBUTE)
		{
			for (XmlNode2 child : node.getChildNodes())
				writeNode(child, emitter);
		}
	}

	/**
	Loads the document from XML text, as {@link #load(StreamBase)} does from bytes.
	*/
	public void loadXml(String xml)
	{
		parseAndImport(new org.xml.sax.InputSource(new java.io.StringReader(xml)));
	}

	/**
	Writes the document as UTF-8: its XML declaration when it has one, then its markup.
	*/
	public void save(StreamBase stream)
	{
		byte[] bytes = getDocumentText().getBytes(java.nio.charset.StandardCharsets.UTF_8);
		stream.write(bytes, 0, bytes.length);
	}

	/**
	Writes the document to the file at the path, as {@link #save(StreamBase)} does.
	*/
	public void save(String path)
	{
		try
		{
			java.nio.file.Files.write(java.nio.file.Paths.get(path), getDocumentText().getBytes(java.nio.charset.StandardCharsets.UTF_8));
		}
		catch (java.io.IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	private String getDocumentText()
	{
		StringBuilder text = new StringBuilder();
		for (XmlNode2 child : getChildNodes())
		{
			if (child instanceof XmlDeclaration)
			{
				XmlDeclaration declaration = (XmlDeclaration) child;
				text.append("<?xml version=\"").append(declaration.getVersion()).append('"');
				if (declaration.getEncoding() != null && declaration.getEncoding().length() > 0)
					text.append(" encoding=\"").append(declaration.getEncoding()).append('"');
				if (declaration.getStandalone() != null && declaration.getStandalone().length() > 0)
					text.append(" standalone=\"").append(declaration.getStandalone()).append('"');
				text.append("?>");
			}
			else
			{
				text.append(child.getOuterXml());
			}
		}
		return text.toString();
	}

	private void parseAndImport(org.xml.sax.InputSource source)
	{
		org.w3c.dom.Document parsed;
		try
		{
			javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setExpandEntityReferences(false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			javax.xml.parsers.DocumentBuilder builder = factory.newDocumentBuilder();
			builder.setErrorHandler(null);
			parsed = builder.parse(source);
		}
		catch (org.xml.sax.SAXException e)
		{
			throw new DecodeFormatException(e.getMessage());
		}
		catch (javax.xml.parsers.ParserConfigurationException e)
		{
			throw new DecodeFormatException(e.getMessage());
		}
		catch (java.io.IOException e)
		{
			throw new DecodeFormatException(e.getMessage());
		}
		removeAllChildren();
		for (org.w3c.dom.Node child = parsed.getFirstChild(); child != null; child = child.getNextSibling())
		{
			XmlNode2 node = importParsed(child);
			if (node != null)
				appendChild(node);
		}
	}

	private XmlNode2 importParsed(org.w3c.dom.Node source)
	{
		switch (source.getNodeType())
		{
			case org.w3c.dom.Node.ELEMENT_NODE:
			{
				XmlElement element = createElementNS(source.getNamespaceURI() == null ? "" : source.getNamespaceURI(), source.getNodeName());
				org.w3c.dom.NamedNodeMap attributes = source.getAttributes();
				for (int i = 0; i < attributes.getLength(); i++)
				{
					org.w3c.dom.Node attribute = attributes.item(i);
					element.setAttributeNS(attribute.getNamespaceURI() == null ? "" : attribute.getNamespaceURI(), attribute.getNodeName(), attribute.getNodeValue());
				}
				for (org.w3c.dom.Node child = source.getFirstChild(); child != null; child = child.getNextSibling())
				{
					XmlNode2 node = importParsed(child);
					if (node != null)
						element.appendChild(node);
				}
				return element;
			}
			case org.w3c.dom.Node.TEXT_NODE:
			case org.w3c.dom.Node.CDATA_SECTION_NODE:
				return createTextNode(source.getNodeValue());
			case org.w3c.dom.Node.PROCESSING_INSTRUCTION_NODE:
			{
				org.w3c.dom.ProcessingInstruction instruction = (org.w3c.dom.ProcessingInstruction) source;
				return createProcessingInstruction(instruction.getTarget(), instruction.getData());
			}
			default:
				return null;
		}
	}

	/// <summary>
	/// Creates a new document with the same name, doctype and XML version.
	/// </summary>

	@Override
	public XmlNode2 cloneNode(boolean deep)
	{
		XmlDocument copy = getImplementation().resolve(getNodeName(), getNodeTypeName(), getDoctype());
		copy.setXmlVersion(getXmlVersion());
		return copy;
	}


	/** 
	Gets the XML Declaration of the document.
	
	 <returns>XML Declaration of the document; null if there is none</returns>
	*/

	public XmlDeclaration getXmlDeclaration()
	{
		return VariantConverter.castTo(getFirstChild(), XmlDeclaration.class);
	}

	/** 
	Creates a list of elements with the given namespace and local name.
	*/
	public XmlNodeList getElementsByTagNameNS(String namespaceURI, String localName)
	{
		return new XmlElementList(this, namespaceURI, localName);
	}

	/** 
	Creates a new Element with the given name and namespace.
	
	 <param name="prefix">namespace alias for the new element</param>
	 <param name="localName">name of the new element</param>
	 <param name="namespaceURI">namespace for the new element</param>
	 <returns>new Element</returns>
	*/

	public XmlElement createElementWithParts(String prefix, String localName, String namespaceURI)
	{
		if (implementation.getFactory() != null)
		{
			return implementation.getFactory().createElement(new StringSourceA(prefix, localName, namespaceURI, this), this);
		}
		else
		{
			return new XmlElement(new StringSourceA(prefix, localName, namespaceURI, this), this);
		}
	}

	/** A new element of the qualified name in the namespace (name first, as createElementNS takes them the other way round). */
	public XmlElement createElement(String qualifiedName, String namespaceURI)
	{
		return createElementNS(namespaceURI, qualifiedName);
	}

	/** The same as createElementWithParts: a new element of the prefix, local name and namespace. */
	public XmlElement createElement(String prefix, String localName, String namespaceURI)
	{
		return createElementWithParts(prefix, localName, namespaceURI);
	}

	/// <summary>
	/// Returns the encoding value read from the XML declaration.
	/// </summary>
	/// <returns>Encoding string, or null if there is no declaration.</returns>
	public String getXmlEncodingValue()
	{
		XmlDeclaration xmlDecl;
		if ((xmlDecl = getXmlDeclaration()) != null)
		{
			return xmlDecl.getEncoding();
		}
		else
		{
			return null;
		}
	}

	/** 
	Creates a new XmlProcessingInstruction with the given data.
	
	 <param name="target">target of the instruction</param>
	 <param name="data">data of the instruction</param>
	 <returns>new XmlProcessingInstruction</returns>
	*/

	public XmlProcessingInstruction createProcessingInstruction(String target, String data)
	{
		return new XmlProcessingInstruction(target, data, this);
	}

	/** 
	Creates a list of elements with any of the given names.
	*/
	public XmlNodeList getElementsByNames(IEnumerable<String> tags)
	{
		return new XmlElementList(this, tags + "");
	}

	/** 
	Sets whether this document is a standalone document or not.
	
	 <param name="value">true if this document is a standalone document; false otherwise.</param>
	*/
	public void setStandalone(boolean value)
	{
		standalone = value;
	}

	/** 
	Creates a list of elements having the given attribute names.
	*/
	public XmlNodeList getElementsByAttributeNames(IDictionary tagsAttrs)
	{
		return new XmlElementList(this, tagsAttrs, false);
	}


	/** 
	Implementation of this document.
	*/
	public Implementation getImplementation()
	{
		return implementation;
	}


	/** 
	Gets the encoding of the document.
	
	 <returns>encoding of the document; null if there is no XML declaration</returns>
	*/
	public String getXmlEncoding()
	{
		XmlDeclaration xmlDecl;
		if ((xmlDecl = getXmlDeclaration()) != null)
		{
			return xmlDecl.getEncoding();
		}
		else
		{
			return null;
		}
	}

	/// <summary>
	/// Gets the first element with the given tag name.
	/// </summary>
	/// <param name="tagName">Name of the element to get</param>
	/// <returns>Element with the given name</returns>

	public XmlElement getElementByName(String tagName)
	{
		return VariantConverter.castTo(createPrimary(getFirstChild(), 1, new NameFilter(tagName), false).nextSiblingNode(), XmlElement.class);
	}



	/** 
	Returns whether the standalone value of the XML declaration is "yes".
	
	 <returns>true if the declaration says standalone; false otherwise.</returns>
	*/
	public boolean isXmlStandalone()
	{
		XmlDeclaration xmlDecl;
		if ((xmlDecl = getXmlDeclaration()) != null)
		{
			return ("yes".equals(xmlDecl.getStandalone()));
		}
		else
		{
			return false;
		}
	}

	/** 
	Sets the standalone value of the XML declaration to "yes" or an empty string.
	 Method does nothing if no XML Declaration has been set for this Document.
	
	 <param name="value">true to mark the document as standalone; false otherwise.</param>
	*/
	public void setXmlStandalone(boolean value)
	{
		XmlDeclaration xmlDecl;
		if ((xmlDecl = getXmlDeclaration()) != null)
		{
			xmlDecl.setStandalone((value ? "yes" : ""));
		}
	}
}
