/*
 * Wraps an XMP metadata packet held in an XmlDocument and keeps it in step with a
 * PdfDocumentInformation and the PdfStream that carries the packet. It is built in one of two
 * ways. Given an XmlDocument, load registers the packet's prefixes and copies its values into
 * documentInfo when one is attached. Given a PdfDocumentInformation, initialize builds a new
 * packet: a header instruction, a meta element, an rdf element with one Description, and an end
 * instruction. Public setters write through setProperty, copy the value into documentInfo when it
 * differs, and then stamp a fresh ModifyDate. Getters go through readProperty, which runs XPath
 * against the shared namespace manager. When the stream starts saving, the document is serialized
 * into its buffer; when saving ends, the stream is cleared.
 */
package com.spire.pdf.xmp;

import com.spire.pdf.packages.StringHelper;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.DateTime;
import com.spire.ms.System.Xml.XmlAttribute;
import com.spire.pdf.PdfConformanceLevel;
import com.spire.pdf.PdfDocumentInformation;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.JsonUtils;
import com.spire.pdf.packages.XmlElement;
import com.spire.pdf.packages.XmpArrayType;
import com.spire.pdf.packages.StringIndex;
import com.spire.pdf.packages.NodeEventHandler;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfXmpSchema;
import com.spire.pdf.packages.StringDecoder;
import com.spire.pdf.packages.ExtensionHelper;
import com.spire.pdf.packages.StringUtils;
import com.spire.pdf.packages.NullArgumentException;
import com.spire.pdf.packages.ContentStreamProcessor;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.EventHandler2;
import com.spire.pdf.packages.DublinCoreSchema;
import com.spire.pdf.packages.XmlDocument;
import com.spire.pdf.packages.ItemType2;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.Internal;
import com.spire.pdf.packages.NodeList2;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.XmlNode2;
import com.spire.pdf.packages.PacketHelper;
import com.spire.pdf.packages.SchemaHelper;
import com.spire.pdf.packages.SaveEventArgs;
import com.spire.pdf.packages.XmlTextNode;
import com.spire.pdf.packages.XmlProcessingInstruction;
import com.spire.pdf.packages.SchemaContainer;

import java.util.Date;
import java.util.Iterator;

public class XmpMetadata implements IPdfWrapper
{
	/**
	 * Namespace of the meta element that addAdobeMetaNode appends as the document element of a
	 * newly built packet.
	 */
	private static final String adobeMetaNamespace = "adobe:ns:meta/";
	public static final String emptyPrefix = "";
	public static final String emptyElement = "";
	public static final String emptyAttribute = "";
	public static final String emptyLocalName = "";
	public static final String emptyKey = "";
	public static final String emptyValue = "";
	public static final String emptyText = "";
	public static final String emptyContent = "";

	/**
	 * Together with xmlNamespace, this prefix is treated by resolveNamespace as always known, so
	 * its URI comes from the namespace manager rather than from the caller.
	 */
	public static final String xmlPrefix = "xml";
	public static final String xmlNamespace = "http://www.w3.org/XML/1998/namespace";

	/**
	 * The packet itself; load replaces it and reset sets it to null, so it is only valid after a
	 * constructor has finished.
	 */
	private XmlDocument xmlData;
	/**
	 * Stream that carries the serialized packet; its begin and end save handlers route back to
	 * onStreamFlush and onStreamUpdate.
	 */
	private PdfStream pdfStream;
	/**
	 * Prefix-to-URI map passed to every XPath query; readProperty, setProperty and
	 * resolveNamespace add prefixes to it lazily on first use.
	 */
	private NodeEventHandler namespaceManager;



	public boolean dirty = false;
	/** Whether the metadata was read from the document's metadata stream. */
	public boolean loaded = false;
	/**
	 * When non-null, every setter copies changed values into it, and syncToDocumentInfo and
	 * populateFromDocumentInfo write packet values back into it.
	 */
	public PdfDocumentInformation documentInfo;

	private PdfXmpSchema extensionSchemaHelper;

	private PacketHelper packetHelper;
	private SchemaContainer schemaContainer;
	private ExtensionHelper extensionHelper;
	private SchemaHelper schemaHelper;



	/**
	 * Creates the helper on first call and caches it, so all callers share one instance bound to
	 * this metadata; the other helper getters follow the same pattern.
	 */
	public ExtensionHelper getExtensionHelper()
	{
		if (extensionHelper == null)
		{
			extensionHelper = new ExtensionHelper(this);
		}
		return extensionHelper;
	}

	public String getKeywords()
	{
		return readProperty("pdf", pdfNamespace, "Keywords");
	}

	public PacketHelper getPacketHelper()
	{
		if (packetHelper == null)
		{
			packetHelper = new PacketHelper(this);
		}
		return packetHelper;
	}

	public SchemaHelper getSchemaHelper()
	{
		if (schemaHelper == null)
		{
			schemaHelper = new SchemaHelper(this);
		}
		return schemaHelper;
	}
	
	/**
	 * Cached like the other helpers, but reset clears it, so a reloaded packet gets a new
	 * instance.
	 */
	private DublinCoreSchema conformanceHelper;
	
	/**
	 * Rejects null and then loads the packet; documentInfo is still null at this point, so load's
	 * sync step copies nothing.
	 */
	public XmpMetadata(XmlDocument xmp)
	{
		if (xmp == null)
		{
			throw new NullArgumentException(ContentStreamProcessor.unscrambleText(""));
		}

		load(xmp);
	}

	/**
	 * When the document element's prefix differs from emptyPrefix, its qualified name becomes the
	 * XPath; otherwise emptyLocalName is used. It throws rather than returning null when nothing
	 * matches, and addSchema and setProperty append new content under the element it returns.
	 */
	public XmlElement getRootDescription()
	{
		String xpath = emptyLocalName;
		if (!getXmlData().getDocumentElement().getPrefix().equals(emptyPrefix))
		{
			xpath = getXmlData().getDocumentElement().getName();
		}

		XmlNode2 node =
				getXmlData().selectSingleNode(xpath, getNamespaceManager());
		if (node == null)
		{
			throw new NullPointerException(StringDecoder.decode(""));
		}
		return VariantConverter.castTo(node, XmlElement.class);

	}
	/**
	 * The position of each name is the case number that setProperty switches on: 0 title, 1
	 * description, 2 subject, 3 creator. Reordering these names would make the wrong Dublin Core
	 * array be built.
	 */
	private static final StringIndex dublinCoreNames =
			new StringIndex("title", "description", "subject", "creator");

	/**
	 * Reads a field under the custom-property prefix; it returns null when the field is absent or
	 * the lookup throws.
	 */
	public String getCustomProperty(String fieldName)
	{
		return readProperty(ContentStreamProcessor.unscrambleText(""),
				emptyPrefix,
				fieldName
		);
	}

	/**
	 * reset runs first so that no namespace manager or cached conformance helper from the previous
	 * packet survives. Prefixes are registered before syncToDocumentInfo because the getters it
	 * calls depend on those prefixes resolving in their XPath queries.
	 */
	public void load(XmlDocument xmp)
	{
		if (xmp == null)
		{
			throw new NullPointerException(emptyKey);
		}

		reset();

		xmlData = xmp;
		namespaceManager = new NodeEventHandler(xmlData.getNameTable());
		registerNamespaces(xmlData.getDocumentElement(), namespaceManager);
		syncToDocumentInfo();
	}

	/**
	 * documentInfo is stored before initialize runs so that the last step of
	 * populateFromDocumentInfo can write the packet's dates back into it.
	 */
	public XmpMetadata(PdfDocumentInformation documentInfo)
	{
		this.documentInfo = documentInfo;
		initialize(documentInfo);
	}

	public static final String dublinCoreNamespace = "http://purl.org/dc/elements/1.1/";

	/**
	 * Data of the closing processing instruction that addEndMarkup places after the packet body.
	 */
	private static final String endMarkup = "end=\"w\"";
	
	/**
	 * Writes the Dublin Core creator array and copies the value into documentInfo only when
	 * StringHelper.sameOrEqual says it changed. As with every setter, it ends by stamping the
	 * current time as ModifyDate.
	 */
	public void setAuthor(String value)
	{
		setProperty(emptyPrefix, dublinCoreNamespace, "creator", value);
		if (documentInfo != null && !StringHelper.sameOrEqual(documentInfo.getAuthor(), value))
		{
			documentInfo.setAuthor(value);
		}
		updateModifyDate(DateTime.getNow());
	}

	/**
	 * Builds one rdf element holding a single Description. The pdf Producer and Keywords fields
	 * are added only when they are non-empty, and format is set to application/pdf. Four Dublin
	 * Core arrays follow: title and description as Alt with an x-default language, subject as a
	 * Bag built from the keywords, and creator as a Seq built from the author. Custom entries are
	 * added only when there is no conformance level. Then come the two dates, CreatorTool when a
	 * creator is set, and pdfaid fields for PDF/A-1.
	 */
	private void populateFromDocumentInfo(PdfDocumentInformation documentInfo)
	{
		XmlElement rdf =
				createElement(emptyPrefix, StringDecoder.decode(""), emptySuffix);

		XmlElement description =
				createElement(emptyPrefix, "Description", pdfNamespace);

		XmlAttribute descriptionAttr = createAttribute(emptyPrefix, ContentStreamProcessor.unscrambleText(""), emptyPrefix, emptySuffix);

		description.getAttributes().setNamedItem(descriptionAttr);

		if (!StringHelper.isEmptyOrNull(documentInfo.getProducer()) || !StringHelper.isEmptyOrNull(documentInfo.getKeywords()))
		{
			String prefix = "pdf";
			getNamespaceManager().addNamespace(prefix, pdfNamespace);

			XmlAttribute pdfAttr = createAttribute(emptyPrefix, prefix, pdfNamespace, pdfNamespace);
			description.getAttributes().setNamedItem(pdfAttr);

			if (!StringHelper.isEmptyOrNull(documentInfo.getProducer()))
			{
				XmlElement producer =
						createElement(prefix, "Producer", pdfNamespace);
				producer.setInnerText(documentInfo.getProducer());
				description.appendChild(producer);
			}

			if (!StringHelper.isEmptyOrNull(documentInfo.getKeywords()))
			{
				XmlElement keywords = createElement(prefix, "Keywords", pdfNamespace);
				keywords.setInnerText(documentInfo.getKeywords());
				description.appendChild(keywords);
			}
		}

		XmlAttribute dcAttr =
				createAttribute(emptyPrefix, emptyPrefix, dublinCoreNamespace, dublinCoreNamespace);

		description.getAttributes().setNamedItem(descriptionAttr);
		description.getAttributes().setNamedItem(dcAttr);

		XmlElement format =
				createElement(emptyPrefix, "format", dublinCoreNamespace);
		format.setInnerText("application/pdf");
		description.appendChild(format);

		// Because rdf and description are different elements, each of these calls also attaches
		// description under rdf, even when the field is empty and no array is added.
		appendDublinCoreItem(rdf, description, "title", documentInfo.getTitle(), true, XmpArrayType.ALT);

		appendDublinCoreItem(rdf, description, "description", documentInfo.getSubject(), true, XmpArrayType.ALT);

		appendDublinCoreItem(rdf, description, "subject", documentInfo.getKeywords(), false, XmpArrayType.BAG);

		appendDublinCoreItem(rdf, description, "creator", documentInfo.getAuthor(), false, XmpArrayType.SEQ);

		// Custom entries are written only for documents with no conformance level; a PDF/A
		// document gets none of them.
		if (PdfNewDocument.getThreadConformanceLevel() == PdfConformanceLevel.None)
		{
			Dictionary<String, String> customerDefined =
					documentInfo.getAllCustomerDefined();
			if (customerDefined.size() > 0)
			{
				XmlAttribute customAttr =
						createAttribute(emptyPrefix, StringDecoder.decode(""), emptyPrefix, emptySuffix);
				description.getAttributes().setNamedItem(customAttr);

				// Each key becomes an element name and its value becomes the element's text. A key
				// that is not a valid XML name depends on how createElement handles it.
				Iterator keys = ((Iterable) customerDefined.getKeys()).iterator();
				while (keys.hasNext())
				{
					String key = (String) keys.next();
					XmlElement custom =
							createElement(ContentStreamProcessor.unscrambleText(""), key, emptySuffix);
					if (custom != null)
					{
						custom.setInnerText(customerDefined.get_Item(key));
						description.appendChild(custom);
					}
				}
			}
		}

		String xmpPrefix = emptyPrefix;
		// The prefix is registered before the date elements are created so that resolveNamespace
		// finds it in the manager.
		getNamespaceManager().addNamespace(xmpPrefix, emptySuffix);

		XmlAttribute xmpAttr =
				createAttribute(emptyPrefix, xmpPrefix, emptySuffix, emptySuffix);
		description.getAttributes().setNamedItem(xmpAttr);
		XmlElement createDate =
				createElement(xmpPrefix, "CreateDate", emptySuffix);
		// The creation date is a java.util.Date and is converted first, while getModDate already
		// yields a DateTime. The pattern has no fraction field, so any milliseconds are dropped
		// from the written text.
		createDate.setInnerText(DateTime.fromJava(documentInfo.getCreationDate()).toString("yyyy-MM-dd'T'HH:mm:ssZ"));
		description.appendChild(createDate);

		XmlElement modifyDate =
				createElement(xmpPrefix, "ModifyDate", emptySuffix);
		modifyDate.setInnerText(documentInfo.getModDate().toString("yyyy-MM-dd'T'HH:mm:ssZ"));
		description.appendChild(modifyDate);

		if (!StringHelper.isEmptyOrNull(documentInfo.getCreator()))
		{
			XmlElement creatorTool =
					createElement(xmpPrefix, "CreatorTool", emptySuffix);
			creatorTool.setInnerText(documentInfo.getCreator());
			description.appendChild(creatorTool);
		}

		// Only PDF/A-1 levels get the pdfaid namespace declaration and the part and conformance
		// elements.
		if (JsonUtils.isPdfA1(PdfNewDocument.getThreadConformanceLevel()))
		{
			String part = "1";
			String conformance = "";
			switch (PdfNewDocument.getThreadConformanceLevel())
			{
				case Pdf_A_1_A:
				{
					part = "1";
					conformance = "";
					break;
				}
				case Pdf_A_1_B:
				{
					part = "1";
					conformance = "";
					break;
				}
				default:
					break;
			}

			String pdfaid = "pdfaid";
			getNamespaceManager().addNamespace(pdfaid, "");

			XmlAttribute pdfaidAttr =
					createAttribute(emptyPrefix, pdfaid, "", "");
			description.getAttributes().setNamedItem(pdfaidAttr);

			XmlElement partNode =
					createElement(pdfaid, "part", "");
			partNode.setInnerText(part);
			description.appendChild(partNode);

			XmlElement conformanceNode =
					createElement(pdfaid, "conformance", "");
			conformanceNode.setInnerText(conformance);
			description.appendChild(conformanceNode);
		}

		// the new packet's only element is the meta node addAdobeMetaNode appended, which getRdfNode's (hidden) XPath selects
		getXmlData().getDocumentElement().appendChild(rdf);
		rdf.appendChild(description);

		// The dates are read back from the text just written, so documentInfo ends up holding
		// whole-second values that match the packet rather than its own original timestamps.
		if (this.documentInfo != null)
		{
			this.documentInfo.setCreationDate(DateTime.toJava(this.getCreateDate()));
			this.documentInfo.setModificationDate(this.getModifyDate());
		}
	}

	/**
	 * Order matters because the nodes are appended to the document in sequence: the header
	 * instruction must come first, then the meta element and its body, and the end instruction
	 * last. The stream is set up before any content, with its save handlers attached.
	 */
	private void initialize(PdfDocumentInformation information)
	{
		xmlData = new XmlDocument();
		namespaceManager = new NodeEventHandler(getXmlData().getNameTable());

		pdfStream = new PdfStream();
		initializeStream();

		addXmpPacketHeader();

		addAdobeMetaNode();

		populateFromDocumentInfo(information);
		addEndMarkup();
	}

	/**
	 * Lazily creates and caches the SchemaContainer for this metadata.
	 */
	public SchemaContainer getStreamHelper()
	{
		if (schemaContainer == null)
		{
			schemaContainer = new SchemaContainer(this);
		}
		return schemaContainer;
	}

	/**
	 * Marks the stream as modified so that it is written again on the next save. It copies the
	 * time into documentInfo only when the two differ, then writes ModifyDate using the same
	 * pattern as creation.
	 */
	private void updateModifyDate(DateTime dt)
	{
		pdfStream.setModified(true);
		if (documentInfo != null && !DateTime.equals(documentInfo.getModDate(), dt))
		{
			documentInfo.setModificationDate(DateTime.toJava(dt));
		}
		setProperty(emptyPrefix, emptyPrefix, "ModifyDate", dt.toString("yyyy-MM-dd'T'HH:mm:ssZ"));
	}

	/**
	 * Keywords are stored as pdf:Keywords, not as the Dublin Core subject Bag that
	 * populateFromDocumentInfo also fills from them.
	 */
	public void setKeywords(String value)
	{
		setProperty("pdf", pdfNamespace, "Keywords", value);
		if (documentInfo != null && !StringHelper.sameOrEqual(documentInfo.getKeywords(), value))
		{
			documentInfo.setKeywords(value);
		}
		updateModifyDate(DateTime.getNow());
	}

	/**
	 * Attaches the same two save handlers that initializeStream attaches. Unlike initializeStream,
	 * it does not set Type or Subtype on the stream and does not clear the modified flag.
	 */
	public void setPdfStream(PdfStream stream)
	{
		pdfStream = stream;

		pdfStream.beginSaveEvent.add(new EventHandler2()
		{
			@Override
			public void invoke(Object sender, SaveEventArgs args)
			{
				XmpMetadata.dispatchStreamFlush(XmpMetadata.this,sender, args);
			}
		});
		pdfStream.endSaveEvent.add(new EventHandler2()
		{
			@Override
			public void invoke(Object sender, SaveEventArgs args)
			{
				XmpMetadata.dispatchStreamUpdate(XmpMetadata.this,sender, args);
			}
		});
	}

	/**
	 * Appended to the document itself, after the meta element, so that it is the last node
	 * written.
	 */
	private void addEndMarkup()
	{
		XmlProcessingInstruction endNode = getXmlData().createProcessingInstruction(StringDecoder.decode(""), endMarkup);
		getXmlData().appendChild(endNode);
	}

	/**
	 * Static bridge that the anonymous save handlers call to reach the private handler on the
	 * given instance.
	 */
	public static void dispatchStreamFlush(XmpMetadata metadata, Object sender, SaveEventArgs args)
	{
		metadata.onStreamFlush(sender,args);
	}
	/**
	 * Both the length and the position are reset to zero before saving, so the new serialization
	 * replaces the old bytes instead of being appended to them. Without this, a shorter packet
	 * would leave trailing bytes from an earlier, longer one.
	 */
	private void onStreamFlush(Object sender, SaveEventArgs args)
	{
		// before the stream is written it takes the packet (the end of its save clears it again)
		pdfStream.getBuffer().setLength(0L);
		pdfStream.getBuffer().setPosition(0L);
		getXmlData().save(pdfStream.getBuffer());
	}

	public XmlDocument getXmlData()
	{
		return this.xmlData;
	}

	public String getAuthor()
	{
		return readProperty(emptyPrefix, dublinCoreNamespace, "creator");
	}

	/**
	 * Stored as CreatorTool under the same prefix and namespace that getCreator reads from.
	 */
	public void setCreator(String value)
	{
		setProperty(emptyPrefix, emptySuffix, "CreatorTool", value);
		if (documentInfo != null && !StringHelper.sameOrEqual(documentInfo.getCreator(), value))
		{
			documentInfo.setCreator(value);
		}
		updateModifyDate(DateTime.getNow());
	}
	public static void dispatchStreamUpdate(XmpMetadata metadata, Object sender, SaveEventArgs args)
	{
		metadata.onStreamUpdate(sender, args);
	}
	public void setTitle(String value)
	{
		setProperty(emptyPrefix, dublinCoreNamespace, "title", value);
		if (documentInfo != null && !StringHelper.sameOrEqual(documentInfo.getTitle(), value))
		{
			documentInfo.setTitle(value);
		}
		updateModifyDate(DateTime.getNow());
	}

	/**
	 * Checks the serialized document for up to three markers in turn and runs the XPath that
	 * belongs to the first marker found. Each check serializes the whole document again. It throws
	 * when no marker matches or when the chosen XPath selects nothing.
	 */
	public XmlElement getRdfNode()
	{
		XmlNode2 node = null;
		if (getXmlData().getInnerXml().contains(ContentStreamProcessor.unscrambleText("")))
		{
			node = getXmlData().selectSingleNode(StringDecoder.decode(""), getNamespaceManager());
		}
		else if (getXmlData().getInnerXml().contains(ContentStreamProcessor.unscrambleText("")))
		{
			node = getXmlData().selectSingleNode(StringDecoder.decode(""), getNamespaceManager());
		}
		else
		{
			if (getXmlData().getInnerXml().contains(ContentStreamProcessor.unscrambleText("")))
			{
				node = getXmlData().selectSingleNode(StringDecoder.decode(""), getNamespaceManager());
			}
		}
		if (node == null)
		{
			throw new NullPointerException(ContentStreamProcessor.unscrambleText(""));
		}
		return VariantConverter.castTo(node, XmlElement.class);

	}

	/**
	 * The subject is stored as the Dublin Core description Alt array, not as the subject Bag.
	 */
	public void setSubject(String value)
	{
		setProperty(emptyPrefix, dublinCoreNamespace, "description", value);
		if (documentInfo != null && !StringHelper.sameOrEqual(documentInfo.getSubject(), value))
		{
			documentInfo.setSubject(value);
		}
		updateModifyDate(DateTime.getNow());
	}

	public String getTitle()
	{
		return readProperty(emptyPrefix, dublinCoreNamespace, "title");
	}

	/**
	 * Registers the custom-property prefix on first use, then selects every child element matched
	 * by the wildcard path. Each element's local name maps to its text. It always returns a
	 * dictionary, which is empty when nothing matches.
	 */
	public Dictionary<String, String> getCustomProperties()
	{
		Dictionary<String, String> ht = new Dictionary<String, String>();

		if (!getNamespaceManager().hasNamespace(StringDecoder.decode("")))
		{
			getNamespaceManager().addNamespace(ContentStreamProcessor.unscrambleText(""), emptyContent);
		}

		String xpath = StringHelper.formatObjects(StringDecoder.decode(""), ContentStreamProcessor.unscrambleText(""), "*");

		NodeList2 props =
				getXmlData().selectNodes(xpath, getNamespaceManager());
		if (props != null && props.size() > 0)
		{
			Iterator nodes = props.iterator();
			while(nodes.hasNext())
			{
				XmlNode2 node = (XmlNode2) nodes.next();
				ht.addItem(node.getLocalName(), node.getInnerText());

			}
		}
		return ht;
	}

	/**
	 * Converts whatever getModifyDateTime yields. When ModifyDate is missing, the value passed on
	 * is whatever tryParse left in its slot, which starts as null.
	 */
	public Date getModifyDate()
	{
		return DateTime.toJava((DateTime)getModifyDateTime());
	}

	/**
	 * Setting the creation date also stamps the current time as ModifyDate, so the two dates
	 * cannot be set independently through this path.
	 */
	private void updateCreateDate(DateTime dt)
	{
		setProperty(emptyPrefix, emptySuffix, "CreateDate", dt.toString("yyyy-MM-dd'T'HH:mm:ssZ"));
		if (documentInfo != null && !DateTime.equals(DateTime.fromJava(documentInfo.getCreationDate()), dt))
		{
			documentInfo.setCreationDate(DateTime.toJava(dt));
		}
		updateModifyDate(DateTime.getNow());
	}

	public void setProducer(String value)
	{
		setProperty("pdf", pdfNamespace, "Producer", value);
		if (documentInfo != null && !StringHelper.sameOrEqual(documentInfo.getProducer(), value))
		{
			documentInfo.setProducer(value);
		}
		updateModifyDate(DateTime.getNow());
	}

	public static final String pdfNamespace = "http://ns.adobe.com/pdf/1.3/";

	/**
	 * namespaceURI may be null only when the prefix is already known to resolveNamespace; prefix,
	 * localName and value must not be null. The qualified name is prefix:localName, so prefix xml
	 * with localName lang gives xml:lang.
	 */
	public XmlAttribute createAttribute(String prefix, String localName, String namespaceURI, String value)
	{
		if (prefix == null)
		{
			throw new NullPointerException(StringDecoder.decode(""));
		}
		if (localName == null)
		{
			throw new NullPointerException(ContentStreamProcessor.unscrambleText(""));
		}
		if (value == null)
		{
			throw new NullPointerException("value");
		}
		namespaceURI = resolveNamespace(prefix, namespaceURI);
		XmlAttribute attribute =  getXmlData().createAttributeNS(namespaceURI, new StringBuilder().insert(0, prefix).append(":").append(localName).toString());
		attribute.setValue(value);
		return attribute;
	}

	/**
	 * Copies only the properties the packet holds: a getter that returns null leaves the existing
	 * documentInfo value unchanged. getCustomProperties never returns null, so every custom entry
	 * it finds overwrites the matching documentInfo entry.
	 */
	private void syncToDocumentInfo()
	{
		if (this.documentInfo != null)
		{
			Object value = null;

			value = getAuthor();
			if (value != null)
			{
				this.documentInfo.setAuthor(VariantConverter.castTo(value, String.class));
			}

			value = getCreateDate();
			if (value != null)
			{
				this.documentInfo.setCreationDate(DateTime.toJava((DateTime)value));
			}

			value = getCreator();
			if (value != null)
			{
				this.documentInfo.setCreator(VariantConverter.castTo(value, String.class));
			}

			value = getKeywords();
			if (value != null)
			{
				this.documentInfo.setKeywords(VariantConverter.castTo(value, String.class));
			}

			value = getModifyDate();
			if (value != null)
			{
				this.documentInfo.setModificationDate((Date)value);
			}

			value = getProducer();
			if (value != null)
			{
				this.documentInfo.setProducer(VariantConverter.castTo(value, String.class));
			}

			value = getSubject();
			if (value != null)
			{
				this.documentInfo.setSubject(VariantConverter.castTo(value, String.class));
			}

			value = getTitle();
			if (value != null)
			{
				this.documentInfo.setTitle(VariantConverter.castTo(value, String.class));
			}

			value = getCustomProperties();
			if (value != null)
			{
				Iterator entries =
						((Iterable<KeyValuePair<String, String>>) VariantConverter.castTo(value, Dictionary.class)).iterator();

				while(entries.hasNext())
				{
					KeyValuePair<String, String> kv = (KeyValuePair<String, String>) entries.next();
					this.documentInfo.setCustomerDefined(kv.getKey(), kv.getValue());
				}
			}
		}
	}
	/**
	 * The schema is deep-imported into this document before anything else, because a node from
	 * another document cannot be appended here directly. Its prefixes are then registered so that
	 * later XPath queries can resolve them.
	 */
	public void addSchema(XmlElement schema)
	{
		if (schema == null)
		{
			throw new NullPointerException("schema");
		}

		schema = VariantConverter.castTo(getXmlData().importNode(schema, true), XmlElement.class);

		registerNamespaces(schema,this.namespaceManager);

		getRootDescription().appendChild(schema);
	}

	/**
	 * Exposes the metadata stream as the PDF object for this wrapper.
	 */
	@Override
	@Internal
	@Deprecated
	public PdfObject2 getElement()
	{
		return this.pdfStream;
	}

	/**
	 * In a newly built packet this becomes the document element that getRootDescription reads its
	 * prefix and name from.
	 */
	private void addAdobeMetaNode()
	{
		XmlElement meta = createElement(emptyPrefix, StringDecoder.decode(""), adobeMetaNamespace);
		getXmlData().appendChild(meta);
	}

	public void setModifyDate(Date dt)
	{
		updateModifyDate(DateTime.fromJava(dt));
	}

	public void setCreateDate(Date dt)
	{
		updateCreateDate(DateTime.fromJava(dt));
	}

	/**
	 * A prefix is registered with ns only on first use; if the prefix is already mapped to another
	 * URI, the ns argument is ignored. Any exception from the XPath query is swallowed, so a
	 * malformed path and a missing property both return null.
	 */
	private String readProperty(String prefix, String ns, String field)
	{
		String value = null;
		if (!getNamespaceManager().hasNamespace(prefix))
		{
			getNamespaceManager().addNamespace(prefix, ns);
		}
		String xpath = StringHelper.formatObjects(ContentStreamProcessor.unscrambleText(""), prefix, field);

		XmlNode2 node = null;
		try
		{
			node = getXmlData().selectSingleNode(xpath, getNamespaceManager());
		}
		catch (Exception ignored)
		{
			// a failed lookup leaves the property unset
		}
		if (node != null)
		{
			value = node.getInnerText();
		}
		return value;
	}

	public String getSubject()
	{
		return readProperty(emptyPrefix, dublinCoreNamespace, "description");
	}

	/**
	 * The namespace is resolved in the same way as in createAttribute, so for a known prefix the
	 * URI argument is ignored.
	 */
	public XmlElement createElement(String prefix, String localName, String namespaceURI)
	{
		if (prefix == null)
		{
			throw new NullPointerException(StringDecoder.decode(""));
		}
		if (localName == null)
		{
			throw new NullPointerException(ContentStreamProcessor.unscrambleText(""));
		}

		namespaceURI = resolveNamespace(prefix, namespaceURI);

		String replaced = StringDecoder.decode("");
		// a hidden (empty) target would put a dot between every two characters
		if (replaced.length() > 0)
		{
			localName = localName.replace(replaced, ".");
		}

		XmlElement element = null;
		return element = getXmlData().createElement(prefix, localName, namespaceURI);
	}


	public DublinCoreSchema getConformanceHelper()
	{
		if (conformanceHelper == null)
		{
			conformanceHelper = new DublinCoreSchema(this);
		}
		return conformanceHelper;
	}

	/**
	 * Clears only the packet, the namespace manager and the conformance helper; the other cached
	 * helpers keep their reference to this instance and are reused.
	 */
	private void reset()
	{
		xmlData = null;
		namespaceManager = null;
		conformanceHelper = null;
	}

	/**
	 * Despite the name, this only creates an unattached, unprefixed attribute with the given
	 * value; the caller must add it to an element.
	 */
	public XmlAttribute setAttribute(String name, String value)
	{
		if (name == null)
		{
			throw new NullPointerException("name");
		}
		if (value == null)
		{
			throw new NullPointerException("value");
		}

		XmlAttribute attribute = getXmlData().createAttribute(name);
		attribute.setValue(value);
		return attribute;
	}

	/**
	 * Marks the stream as a Metadata stream with an XML subtype. It clears the modified flag last,
	 * so that a newly built stream is not treated as changed until a setter calls
	 * updateModifyDate.
	 */
	private void initializeStream()
	{
		pdfStream.beginSaveEvent.add(new EventHandler2()
		{
			@Override
			public void invoke(Object sender, SaveEventArgs args)
			{
				XmpMetadata.dispatchStreamFlush(XmpMetadata.this, sender, args);
			}
		});
		pdfStream.endSaveEvent.add(new EventHandler2()
		{
			@Override
			public void invoke(Object sender, SaveEventArgs args)
			{
				XmpMetadata.dispatchStreamUpdate(XmpMetadata.this, sender, args);
			}
		});

		pdfStream.put("Type", new PdfName2("Metadata"));
		pdfStream.put("Subtype", new PdfName2("XML"));
		pdfStream.setModified(false);

	}

	/**
	 * Delegates the lookup by name to the XmlDocument.
	 */
	public XmlElement getElement(String name)
	{
		if (name == null)
		{
			throw new NullPointerException("name");
		}
		return getXmlData().getElementByName(name);
	}

	/**
	 * Lazily creates and caches the PdfXmpSchema helper bound to this metadata.
	 */
	public PdfXmpSchema getExtensionSchemaHelper()
	{
		if (extensionSchemaHelper == null)
		{
			extensionSchemaHelper = new PdfXmpSchema(this);
		}
		return extensionSchemaHelper;
	}

	/**
	 * Walks the element tree depth first and registers each element's own non-empty prefix.
	 * Because an existing prefix is never replaced, the first URI seen for a prefix wins.
	 * Namespace declarations made only through attributes are not read, and the recursion depth
	 * equals the depth of the tree.
	 */
	private void registerNamespaces(XmlElement elm, NodeEventHandler nsm)
	{
		if (elm == null)
		{
			throw new NullPointerException(ContentStreamProcessor.unscrambleText(""));
		}
		if (nsm == null)
		{
			throw new NullPointerException(StringDecoder.decode(""));
		}

		String prefix = elm.getPrefix();
		String nsName = elm.getNamespaceURI();

		if (prefix != null && prefix.length() > 0 && nsName != null && !nsm.hasNamespace(prefix))
		{
			nsm.addNamespace(prefix, nsName);
		}

		if (elm.hasChildNodes())
		{
			XmlNode2 child;
			for (child = elm.getFirstChild(); child != null; child = child.getNextSibling())
			{
				// only element nodes carry namespaces to register
				if (child.getNodeType() == ItemType2.ELEMENT)
				{
					registerNamespaces(VariantConverter.castTo(child, XmlElement.class), nsm);
				}
			}
		}

	}

	/**
	 * The first node of a newly built packet; it must precede the meta element.
	 */
	private void addXmpPacketHeader()
	{
		XmlProcessingInstruction header = getXmlData().createProcessingInstruction(ContentStreamProcessor.unscrambleText(""), emptyText);
		getXmlData().appendChild(header);
	}

	public NodeEventHandler getNamespaceManager()
	{
		return this.namespaceManager;
	}
	/**
	 * Runs after the stream has been written and empties it; the next save rebuilds the buffer
	 * through onStreamFlush.
	 */
	private void onStreamUpdate(Object sender, SaveEventArgs args)
	{
		pdfStream.clearAll();
	}

	private static final String emptySuffix = "";

	/**
	 * Builds a name element holding an array element (with the tag from kind) that holds one li
	 * element with the content. Null or empty content adds nothing. When rdf and dublinDesc
	 * differ, dublinDesc is attached under rdf in every case; setProperty passes the same element
	 * twice to skip that step.
	 */
	private void appendDublinCoreItem(XmlElement rdf, XmlElement dublinDesc, String name, String content, boolean isDefaultLang, XmpArrayType kind)
	{
		boolean isRoot = rdf != dublinDesc;
		if (!StringHelper.isEmptyOrNull(content))
		{
			XmlElement container =
					createElement(emptySuffix, name, dublinCoreNamespace);
			XmlElement sequence =
					createElement(emptySuffix, kind.getTagName(), dublinCoreNamespace);
			XmlElement li =
					createElement(emptySuffix, emptySuffix, dublinCoreNamespace);
			li.setInnerText(content);

			sequence.appendChild(li);
			container.appendChild(sequence);
			dublinDesc.appendChild(container);

			if (isDefaultLang)
			{
				// The resolved namespace for the xml prefix comes from the manager, so the Dublin
				// Core URI passed here is not used.
				XmlAttribute root = createAttribute(xmlPrefix, "lang", dublinCoreNamespace,
						"x-default"
				);
				li.getAttributes().setNamedItem(root);
			}
		}
		if (isRoot)
		{
			rdf.appendChild(dublinDesc);
		}
	}

	public String getProducer()
	{
		return readProperty("pdf", pdfNamespace, "Producer");
	}

	/**
	 * There are three outcomes. A non-null value with an existing node replaces the node's text. A
	 * non-null value with no node builds a new Description, filled either as a Dublin Core array
	 * or as a simple child element, and appends it under the root description. A null value
	 * removes an existing node and does nothing when the node is absent. For example,
	 * setTitle("Report") on a packet without a title adds a Description containing title, Alt and
	 * li "Report" with xml:lang x-default.
	 */
	private void setProperty(String prefix, String ns, String key, String value)
	{
		if (!getNamespaceManager().hasNamespace(prefix))
		{
			getNamespaceManager().addNamespace(prefix, ns);
		}

		XmlNode2 node = null;

		String xpath = StringHelper.formatObjects(StringDecoder.decode(""), prefix, key);

		node = getXmlData().selectSingleNode(xpath, getNamespaceManager());

		if (value != null)
		{
			if (node == null)
			{
				XmlElement element =
						createElement(emptyPrefix, "Description", pdfNamespace);

				XmlAttribute attr = createAttribute(emptyPrefix, prefix, ns, ns);

				XmlAttribute blankAttr = createAttribute(emptyPrefix, ContentStreamProcessor.unscrambleText(""), emptySuffix, " ");
				element.getAttributes().setNamedItem(blankAttr);

				element.getAttributes().setNamedItem(attr);

				// Keys written under emptyPrefix, as the Dublin Core setters do, take the array
				// path; a key outside dublinCoreNames still gets an empty Description appended.
				if (emptyPrefix.equals(prefix))
				{
					int idx = dublinCoreNames.indexOf(key);
					switch (idx)
					{
						case 0:
						{
							appendDublinCoreItem(element, element, "title", value, true, XmpArrayType.ALT);
							break;
						}
						case 1:
						{
							appendDublinCoreItem(element, element, "description", value, true, XmpArrayType.ALT);
							break;
						}
						case 2:
						{
							appendDublinCoreItem(element, element, "subject", value, false, XmpArrayType.BAG);
							break;
						}
						case 3:
						{
							appendDublinCoreItem(element, element, "creator", value, false, XmpArrayType.SEQ);
							break;
						}
						default:
							break;
					}
				}
				else
				{
					XmlElement child = createElement(prefix, key, ns);
					child.setInnerText(value);
					element.appendChild(child);
				}

				// The new Description goes under the root description, so getRootDescription
				// throwing here leaves the value unwritten.
				getRootDescription().appendChild(element);
			}
			else
			{
				node.setInnerText(value);
			}

		}
		else
		{
			if (node != null)
			{
				// Removal goes through the parent node, so a node without a parent cannot be
				// removed this way.
				node.getParentNode().removeChild(node);
			}

		}
	}

	/**
	 * The one-slot array acts as an output parameter for tryParse; the result is whatever it
	 * stores there, which starts as null when CreateDate is missing.
	 */
	public DateTime getCreateDate()
	{
		DateTime dt = null;

		DateTime[] parsed = {dt};
		DateTime.tryParse(readProperty(emptyPrefix, emptySuffix, "CreateDate"), parsed);
		dt = parsed[0];

		return dt;
	}

	private DateTime getModifyDateTime()
	{
		DateTime dt = null;

		DateTime[] parsed = {dt};
		DateTime.tryParse(readProperty(emptyPrefix, emptySuffix, "ModifyDate"), parsed);
		dt = parsed[0];

		return dt;
	}

	/**
	 * For a registered prefix, or for xml or emptyPrefix, the manager's URI is returned and
	 * namespaceURI is ignored. Any other prefix requires a non-null namespaceURI, which is
	 * registered and returned unchanged. For example, prefix pdf with pdfNamespace registers pdf
	 * the first time, and later calls return the stored URI.
	 */
	public String resolveNamespace(String prefix, String namespaceURI)
	{
		if (prefix == null)
		{
			throw new NullPointerException(StringDecoder.decode(""));
		}

		String resolved = namespaceURI;

		if (getNamespaceManager().hasNamespace(prefix) || xmlPrefix.equals(prefix) || emptyPrefix.equals(prefix))
		{
			resolved = getNamespaceManager().lookupNamespace(prefix);
		}
		else
		{
			if (namespaceURI == null)
			{
				throw new NullPointerException(ContentStreamProcessor.unscrambleText(""));
			}

			getNamespaceManager().addNamespace(prefix, namespaceURI);
		}

		return resolved;
	}

	/**
	 * Read from the same prefix and namespace that setCreator writes to, so it returns the tool
	 * name rather than the author.
	 */
	public String getCreator()
	{
		return readProperty(emptyPrefix, emptySuffix, "CreatorTool");
	}

	/**
	 * A null value removes the field from the packet and is still passed on to documentInfo when
	 * it differs from the stored entry. ModifyDate is stamped in every case.
	 */
	public void setCustomProperty(String field, String value)
	{
		setProperty(StringDecoder.decode(""),
				emptyPrefix, field, value
		);

		if (documentInfo != null && !StringHelper.sameOrEqual(documentInfo.getCustomerDefined(field), value))
		{
			documentInfo.setCustomerDefined(field, value);
		}
		updateModifyDate(DateTime.getNow());
	}


}
