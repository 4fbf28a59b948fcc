/*
 * Reads an XML Schema notation element into an XmlNotation and checks it later during compile.
 * readNotation records the element's source position and attributes, then accepts at most one
 * leading annotation child. compile needs readNotation to have filled name, publicId and system.
 * It builds the notation symbol from the name and the ancestor schema's target namespace, then
 * registers the notation. Errors are reported to the parent node and counted in errorCount, which
 * both validate and compile return.
 */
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
		// Puts the reader on the element node, so the namespace and local name checks below see
		// the element and not an attribute.
		reader.moveToElement();

		if ("http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI())
				&& NOTATION_ELEMENT.equals(reader.getLocalName()))
		{
			notation.setLineNumber(reader.getLineNumber());
			notation.setLinePosition(reader.getLinePosition());
			notation.setSourceUri(reader.getSourceUri());

			while (reader.moveToNextAttribute())
			{
				if ("".equals(reader.getName()))
					notation.setId(reader.getValue());
				else if ("name"
						.equals(reader.getName()))
					notation.name = reader.getValue();
				else if (EncodedStringPool.decode(""
						).equals(reader.getName()))
					notation.publicId = reader.getValue();
				else if (DataColumnCollection.decodeString("").equals(reader
						.getName()))
					notation.system = reader.getValue();
				else if (("".equals(reader.getNamespaceURI()) && !(""
						.equals(reader.getName())))
						|| "http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI()))
				{
					error(parent, StringHelper.concatAll(
							reader.getName(), EncodedStringPool.decode("")),
							null);
				}
				else
					Config.addUnhandledAttribute(reader, notation);
			}
			// Returns to the element after the attribute loop, so isEmptyElement tests the element
			// itself. An empty element has no children to read.
			reader.moveToElement();
			if (reader.isEmptyElement())
				return notation;
			// State 1 means no annotation has been read yet. After the first one it becomes 2, so
			// a second annotation or any other child goes to reportError.
			int state = 1;

			while (reader.readNextElement())
			{
				// 15 is the end element node type
				if (reader.getNodeType() != 15)
				{
					if (state <= 1 && "annotation"
							.equals(reader.getLocalName()))
					{
						state = 2;
						SchemaAnnotation xa = SchemaAnnotation.parseAnnotation(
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
					// A closing tag other than notation is reported. In either case the loop stops
					// at the first end element.
					if (!NOTATION_ELEMENT.equals(reader.getLocalName()))
					{
						error(
								parent,
								StringHelper.concatAll(
										DataColumnCollection.decodeString(
												""),
										reader.getName()), null);
					}
					break;
				}
			}

			return notation;
		}

		// When the reader is not on an XML Schema notation element, it reports an error, skips the
		// element and returns null.
		error(parent, StringHelper.concatAll(DataColumnCollection.decodeString(""),
				reader.getName()), null);
		reader.skip();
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
		// Does no checks of its own and returns the errors counted so far.
		return this.errorCount;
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
		// If this notation was already compiled under the same context id, it returns 0 without
		// repeating the checks or registering a second time.
		if (Guid.sameValue(getCompilationId(), context.getCompilationId()))
		{
			return 0;
		}
		if (getName() == null)
		{
			this.error(parent, EncodedStringPool.decode(""));
		}
		else if (!Config.isValidName(name))
		{
			this.error(parent, DataColumnCollection.decodeString("")); //$NON-NLS-1$

		}
		else
		{
			// notationSymbol stays null when the name is missing or invalid.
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
		// system is optional and is checked only when present, while a missing publicId is an
		// error.
		if (this.system != null && !Config.validateIdentifier(system))
		{
			this.error(parent, EncodedStringPool.decode(""));
		}
		Config.register(this.getId(), this,
				context.getRegistry(), parent);
		// Stores a copy of the context id, which marks the notation as compiled for the check at
		// the top.
		this.setCompilationId(context.getCompilationId().Clone());
		return this.errorCount;
	}

}
