/*
 * Parses and checks an XML Schema attributeGroup element. parse reads the element from the reader,
 * records its position, takes the id and ref attributes, reports other schema or unqualified
 * attributes, keeps foreign ones as unhandled, and reads at most one leading annotation. compile
 * then checks that a resolvable reference is present and registers the group. validate only
 * returns the error count left by the last compile.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAttributeAttribute;

/**
    'attributeGroup' element object.
*/
public class XsdAttributeGroup extends AnnotationElement
{
	
	/**
	 * Starts as EMPTY, so compile reports a missing reference until a ref attribute has been read.
	 */
	private QualifiedName reference = QualifiedName.EMPTY;

	private static final String ATTRIBUTE_GROUP_TAG = "attributeGroup";


	@Override
	public int compile(ParentNode parent, CompilationContext compilationContext)
	{
		// A group already compiled under this compilation id returns 0 at once; the id is stamped
		// at the end, so repeat calls in one pass skip all checks.
		if (Guid.sameValue(this.getCompilationId() , compilationContext.getCompilationId())) 
			return 0;
		
		errorCount = 0;
		
		if ((getReference() == null) || (getReference().isEmpty()))
			error(parent, ErrorMessages9.getMessage(""));
		else
			if (!Config.isResolvable(getReference()))
		    	error(parent, ErrorText3.getText(""));

		
		// Registration happens even when errors were reported above.
		Config.register(this.getId(), this, compilationContext.getRegistry(), parent);
		this.setCompilationId(compilationContext.getCompilationId().Clone());
		
		return errorCount;
	}

	@Override
	public int validate(ParentNode parent, CompilationContext compilationContext)
	{
		return errorCount;
	}

	
	public static XsdAttributeGroup parse(DelegatingXmlReader reader, ParentNode parent)
	{
		XsdAttributeGroup result = new XsdAttributeGroup();

		reader.moveToElement();

		// On a wrong namespace or tag, the whole element is skipped and null is returned.
		if ((!"http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI())) || (!ATTRIBUTE_GROUP_TAG.equals(reader.getLocalName())))
		{
			error(parent, StringHelper.concat(ErrorMessages9.getMessage(""), reader.getName()), null);
			reader.skipToEnd();
			return null;
		}

		// line info
		result.setLineNumber(reader.getLineNumber());
		result.setLinePosition(reader.getLinePosition());
		result.setSourceUri(reader.getSourceUri());

		//parse attributes
		while (reader.moveToNextAttribute())
		{
			if ("".equals(reader.getName()))
				result.setId( reader.getValue());
			else if (ErrorText3.getText("").equals(reader.getName()))
			{
				// One-element array through which readQualifiedName hands back any parse
				// exception.
				com.spire.ms.System.Exception[] ex = new com.spire.ms.System.Exception[] {null};
				result.reference = Config.readQualifiedName(reader, ex);

				if (ex[0] != null)
					error(parent, StringHelper.concat(reader.getValue(), ErrorMessages9.getMessage("")), ex[0]);					 
			}
			else if (("".equals(reader.getNamespaceURI()) && !"".equals(reader.getName()))
					|| "http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI()))
				error(parent, StringHelper.concat(reader.getName(), ErrorText3.getText("")), null);
			else
				Config.addUnhandledAttribute(reader, result);
		}

		// Returns from the last attribute to the element, so isEmptyElement describes the element
		// itself.
		reader.moveToElement();

		if (reader.isEmptyElement())
			return result;

		// Phase 1 allows one annotation; once one is read, phase 2 sends any further child to
		// reportError.
		int phase = 1; 

		// parse child elements
		while (true)
		{
			if (reader.atEmptyNamespace())
				if (reader.getNodeType() != 15) // 15: end element
				{
					if ((phase <= 1) && ("annotation".equals(reader.getLocalName())))
					{
						phase = 2;

						SchemaAnnotation annotation = SchemaAnnotation.parseAnnotation(reader, parent);

						if (annotation != null)
							result.setAnnotation(annotation);
					}
					else
					{
						// error
					    reader.reportError();
					}
				}
				else
					break;
			else
				return result;
		}

		// The loop ends on an end element, which must close attributeGroup.
		if (!ATTRIBUTE_GROUP_TAG.equals(reader.getLocalName()))
			error(parent, StringHelper.concat(ErrorMessages9.getMessage(""), reader.getName()), null);

		return result;
	}

	/**
	* set reference to another attribute group
	*/
	@XmlAttributeAttribute(attributeName="ref")
	public void setReference(QualifiedName reference)
	{
		this.reference = reference;
	}
	
	/**
	* reference to another attribute group
	*/
	@XmlAttributeAttribute(attributeName="ref")
	public QualifiedName getReference()
	{
		return this.reference;
	}

}
