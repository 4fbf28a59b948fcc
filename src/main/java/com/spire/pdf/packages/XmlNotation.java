package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlIgnoreAttribute;
import com.spire.pdf.tables.table.DataColumnCollection;

public class XmlNotation extends AnnotationElement
{
	private static final String NOTATION_ELEMENT = "notation";
	private String name;
	private String system;
	private String publicId;
	private QualifiedName notationSymbol;

	public XmlNotation()
	{
	}

	public static XmlNotation readNotation(DelegatingXmlReader reader, ParentNode parent)
	{
		XmlNotation notation = new XmlNotation();
		reader.moveNext();

		if ("http://www.w3.org/2001/XMLSchema".equals(reader.getNamespace())
				&& NOTATION_ELEMENT.equals(reader.getLocalName()))
		{
			notation.setLineNumber(reader.getLineNumber());
			notation.setLinePosition(reader.getLinePosition());
			notation.setSourceUri(reader.getSourceUri());

			while (reader.hasMoreAttributes())
			{
				if ("".equals(reader.getAttributeName()))
					notation.setId(reader.getAttributeValue());
				else if ("name"
						.equals(reader.getAttributeName()))
					notation.name = reader.getAttributeValue();
				else if (EncodedStringPool.decode(""
						).equals(reader.getAttributeName()))
					notation.publicId = reader.getAttributeValue();
				else if (DataColumnCollection.decodeString("").equals(reader
						.getAttributeName()))
					notation.system = reader.getAttributeValue();
				else if (("".equals(reader.getNamespace()) && !(""
						.equals(reader.getAttributeName())))
						|| "http://www.w3.org/2001/XMLSchema".equals(reader.getNamespace()))
				{
					error(parent, StringHelper.concatAll(
							reader.getAttributeName(), EncodedStringPool.decode("")),
							null);
				}
				else
					Config.parseChild(reader, notation);
			}
			reader.moveNext();
			if (reader.isEndOfElement())
				return notation;
			int state = 1;

			while (reader.read())
			{
				// 15 is the end element node type
				if (reader.getNodeType() != 15)
				{
					if (state <= 1 && "annotation"
							.equals(reader.getLocalName()))
					{
						state = 2;
						XmlAnnotation xa = XmlAnnotation.parseAnnotation(
								reader, parent);
						if (xa != null)
						{
							notation.setAnnotation(xa);
						}
					}
					else
					{
						reader.reportError();

					}
				}
				else
				{
					if (!NOTATION_ELEMENT.equals(reader.getLocalName()))
					{
						error(
								parent,
								StringHelper.concatAll(
										DataColumnCollection.decodeString(
												""),
										reader.getAttributeName()), null);
					}
					break;
				}
			}

			return notation;
		}

		error(parent, StringHelper.concatAll(DataColumnCollection.decodeString(""),
				reader.getAttributeName()), null);
		reader.skipCurrentElement();
		return null;
	}
	
	@XmlAttributeAttribute(attributeName = "public")
	public void setPublicId(String value)
	{
		publicId = value;
	}

	@XmlAttributeAttribute(attributeName = "public")
	public String getPublicId()
	{
		return publicId;
	}

	@XmlAttributeAttribute(attributeName = "name")
	public String getName()
	{
		return name;
	}

	@XmlIgnoreAttribute
	public QualifiedName getNotationSymbol()
	{
		return notationSymbol;
	}

	@Override
	public int validate(ParentNode parent, CompilationContext context)
	{
		return RESULT_OK;
	}

	@XmlAttributeAttribute(attributeName = "system")
	public void setSystem(String value)
	{
		system = value;
	}

	@XmlAttributeAttribute(attributeName = "system")
	public String getSystem()
	{
		return system;
	}

	@XmlAttributeAttribute(attributeName = "name")
	public void setName(String value)
	{
		name = value;
	}

	@Override
	public int compile(ParentNode parent, CompilationContext context)
	{
		if (Guid.sameValue(getCompilationId(), context.getCompilationId()))
		{
			return 0;
		}
		if (getName() == null)
		{
			this.error(parent, EncodedStringPool.decode(""));
		}
		else if (!Config.validateName(name))
		{
			this.error(parent, DataColumnCollection.decodeString("")); //$NON-NLS-1$

		}
		else
		{
			notationSymbol = new QualifiedName(this.getName(),
					this.getAncestorSchema().getTargetNamespace());
		}
		if (this.getPublicId() == null)
		{
			this.error(parent, EncodedStringPool.decode(""));
		}
		else if (!Config.validateIdentifier(this.getPublicId()))
		{
			this.error(parent, DataColumnCollection.decodeString("")); //$NON-NLS-1$

		}
		if (this.system != null && !Config.validateIdentifier(system))
		{
			this.error(parent, EncodedStringPool.decode(""));
		}
		Config.recordDeclaration(this.getId(), this,
				context.getTypeTable(), parent);
		return RESULT_OK;
	}

}
