package com.spire.pdf.packages;

public class PatternElementParser extends Facet
{
    private static final String PATTERN_ELEMENT_NAME = "pattern";

    public static PatternElementParser parsePattern(DelegatingXmlReader reader, ParentNode parent)
    {
        PatternElementParser result = new PatternElementParser();
        reader.advance();

        if ("http://www.w3.org/2001/XMLSchema".equals(reader.getNamespace()) && "pattern".equals(reader.getLocalName()))
        {
            result.setLineNumber(reader.getLineNumber());
            result.setLinePosition(reader.getLinePosition());
            result.setSourceUri(reader.getSourceUri());
            DelegatingXmlReader current = reader;
            while (current.moveToNextAttribute())
            {
                if ("".equals(reader.getAttributeName()))
                {
                    result.setId(reader.getAttributeValue());
                }
                else if ("value".equals(reader.getAttributeName()))
                {
                    result.setValue(reader.getAttributeValue());
                }
                else if ("".equals(reader.getNamespace()) && !"".equals(reader.getAttributeName())
                      || "http://www.w3.org/2001/XMLSchema".equals(reader.getNamespace()))
                {
                    error(parent, StringHelper.concatAll(reader.getAttributeName(), WmfRecordTypes.decodeXorString(""), PATTERN_ELEMENT_NAME), null);
                }
                else
                {
                    ElementParser.parseElement(reader, result);
                }
            }
            reader.advance();

            if (!reader.isDone())
            {
                boolean annotation = false;
                while (reader.atEmptyNamespace())
                {
                    // 15 marks the end element.
                    if (reader.getNodeType() == 15)
                    {
                        if ("pattern".equals(reader.getLocalName()))
                        {
                            return result;
                        }
                        error(parent, StringHelper.concatAll(AttributeNameTable.lookup(""), reader.getAttributeName()), null);
                        return result;
                    }
                    if (!annotation && "annotation".equals(reader.getLocalName()))
                    {
                        annotation = true;
                        XmlAnnotation annotationNode = XmlAnnotation.parseAnnotation(reader, parent);
                        if (annotationNode != null)
                        {
                            result.setAnnotation(annotationNode);
                        }
                    }
                    else
                    {
                        reader.reportError();
                    }
                }
            }
            return result;
        }
        else
        {
            error(parent, StringHelper.concatAll(AttributeNameTable.lookup(""), reader.getAttributeName()), null);
            reader.skipToEnd();
            return null;
        }
    }


    @Override
    public int getFacetKind()
    {
        return 8;
    }
}
