package com.spire.pdf.packages;

/**
 * Represents the minLength facet of a simple type
 */
public class MinLengthFacet extends Facet
{
	private final static String MIN_LENGTH_NAME = "minLength";
	
	public static MinLengthFacet parse(DelegatingXmlReader reader, ParentNode parent)
	{
		MinLengthFacet facet = new MinLengthFacet();
		
		reader.moveToElement();
		
		if (!"http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI())
					||			!MIN_LENGTH_NAME.equals(reader.getLocalName()))
		{
			error(parent,
					StringFormatter.format(MimeTypes.unscrambleString(""), 
									reader.getName()), null);
			reader.skipToEnd();
			facet = null;
		}
		else
		{
			facet.setLineNumber(reader.getLineNumber());
			facet.setLinePosition(reader.getLinePosition());
			facet.setSourceUri(reader.getBaseURI());
			
			while (reader.moveToNextAttribute())
			{
				if ("".equals(reader.getName()))
				{
					facet.setId(reader.getValue());
					continue;
				}
				
				if ("fixed".equals(reader.getName()))
				{
					// check if we got an exception from value
					com.spire.ms.System.Exception[] exc = {null};
					facet.setFixed(
							Config.readBoolean(reader, exc));
					
					if (exc[0] != null)
					{
						error(parent, 
								StringFormatter.format(reader.getValue(), 
										SchemaStrings.decode("")), exc[0]);
						
					}
					
					continue;
				}
				if ("value".equals(reader.getName()))
				{
					facet.setValue(reader.getValue());
					continue;
				}
				
				// unknown unqualified or schema-namespace attributes are invalid
				if ((("".equals(reader.getNamespaceURI())) && (!"".equals(reader.getName()))) 
						|| ("http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI())))
				{					 
					error(parent, 
							StringFormatter.format(reader.getName(), 
									MimeTypes.unscrambleString(""), MIN_LENGTH_NAME), null);

					continue;
				}
				
				// attributes from other namespaces are handed to the element parser
				Config.addUnhandledAttribute(reader, facet);
			}
			
			reader.moveToElement();
			
			// return if only element
			if (reader.isEmptyElement())
			{
				return facet;
			}
			
			boolean hasAnnotation = false;
			while (reader.readNextElement())
			{
				// 15 is the end element node type
				if (reader.getNodeType() == 15)
				{
					if (!MIN_LENGTH_NAME.equals(reader.getLocalName()))
					{
						// invalid end element - return the current facet
						error(parent, 
								StringFormatter.format(SchemaStrings.decode(""), 
										reader.getName()), null);
						break;
					}
                    
					// found end element - return the result
					return facet;
				}
				
				//check for annotation
				if (!hasAnnotation && "annotation".equals(reader.getLocalName()))
				{
					hasAnnotation = true;
					
					SchemaAnnotation annotation = SchemaAnnotation.parseAnnotation(reader,
							parent);
					
					if (annotation != null)
						facet.setAnnotation(annotation);
				}
				else
				{
					// ignore
					reader.skip();
				}
			}
		}
		return facet;
	}

	@Override
	public int getFacetKind()
	{
		return 2;
	}
}
