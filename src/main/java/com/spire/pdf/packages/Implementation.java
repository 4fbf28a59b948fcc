/*
 * Creates XML documents and document types for a ResourceLookup caller. Document creation goes
 * through the optional FormatMessages factory when one is given and otherwise builds an
 * XmlDocument owned by this object. The namespace URI is then stored in the document's data store
 * and the doctype is appended as a child. The builder is made from the same AbstractTextCodec
 * source that is kept, so both share one name source.
 */
package com.spire.pdf.packages;

public class Implementation implements ResourceLookup
{
	private NodeEventHandler builder;
	private AbstractTextCodec source;
	private FormatMessages factory;
	private String feature;
	public NodeEventHandler getBuilder()
	{
		return builder;
	}
	public AbstractTextCodec getSource()
	{
		return source;
	}
	@Override
	public boolean contains(String feature, String version)
	{
		// Only the stored feature name is compared; the version argument is ignored.
		return StringHelper.equalsWithMode(this.feature, feature, (short)5);
	}
	@Override
	public XmlDocument resolve(String namespaceURI, String qualifiedName, XmlDocumentType doctype)
	{
		XmlDocument document;
		XmlDocument result;
		if (factory != null)
		{
			document = factory.resolve(this);
			result = document;
		}
		else
		{
			document = new XmlDocument(this);
			result = document;
		}
		// This runs on both branches, so a factory-made document also gets the namespace and
		// doctype.
		document.getDataStore().put("", namespaceURI);
		result.appendChild(doctype);
		return result;
	}
	@Override
	public Object lookup(String feature, String version)
	{
		// Returns this object for any feature and version, including null ones.
		return this;
	}
	public Implementation(AbstractTextCodec source, FormatMessages factory, String feature)
	{
		builder = new NodeEventHandler(source);
		this.source = source;
		this.factory = factory;
		this.feature = feature;
	}
	public Implementation(FormatMessages factory, String feature)
	{
		// Without an explicit source, each instance gets its own new DefaultXmlNameTable.
		this(new DefaultXmlNameTable(), factory, feature);
	}
	@Override
	public XmlDocumentType create(String qualifiedName, String publicId, String systemId)
	{
		return new XmlDocumentType(qualifiedName, publicId, systemId, null, null);
	}
	public FormatMessages getFactory()
	{
		return factory;
	}
}
