package com.spire.pdf.packages;

/**
 * An entity declared in the document type (<!ENTITY name ...>): its name, public and system identifiers,
 * notation, and, for an internal entity, its replacement text as child nodes, which an entity reference
 * copies when it is expanded.
 */
public class EntityDeclaration extends XmlNode2
{
	private String name;
	private String publicId;
	private String systemId;
	private String notationName;
	private String baseURI;

	public EntityDeclaration(String name, String publicId, String systemId, String notationName, String baseURI, XmlDocument doc)
	{
		super(doc);
		// The name goes through the document's name table, like other node names.
		this.name = doc.getNameTable().encodeString(name);
		this.publicId = publicId;
		this.systemId = systemId;
		this.notationName = notationName;
		this.baseURI = baseURI;
	}

	@Override
	public ItemType2 getNodeType()
	{
		return ItemType2.ENTITY;
	}

	@Override
	public String getNodeTypeName()
	{
		// The node type name is the entity name itself.
		return this.name;
	}

	@Override
	public String getNodeName()
	{
		return this.name;
	}

	public String getPublicId()
	{
		return this.publicId;
	}

	public String getSystemId()
	{
		return this.systemId;
	}

	public String getNotationName()
	{
		return this.notationName;
	}

	@Override
	public String getBaseURI()
	{
		return this.baseURI;
	}

	@Override
	public XmlNode2 cloneNode(boolean deep)
	{
		// Cloning always throws, shallow or deep, so a declaration is never copied.
		throw new IllegalStateException();
	}
}
