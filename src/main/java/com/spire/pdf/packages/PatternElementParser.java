/*
 * Parses an XML Schema pattern element from the reader into a PatternElementParser facet and
 * returns it, or returns null after reporting an error when the reader is on some other element.
 * It reads the element's attributes first, then its children, taking at most one annotation.
 * Problems go to the parent through error, except unexpected children, which go to
 * reader.reportError.
 */
package com.spire.pdf.packages;

public class PatternElementParser extends Facet
{
    private static final String PATTERN_ELEMENT_NAME = "pattern";

    public static PatternElementParser parsePattern(DelegatingXmlReader reader, ParentNode parent)
    {
        PatternElementParser result = new PatternElementParser();
        // Move back to the element itself, so the namespace and name checks below test the element
        // and not an attribute.
        reader.moveToElement();

        if ("http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI()) && "pattern".equals(reader.getLocalName()))
        {
            // Copy the element's line, position and source URI onto the result.
            result.setLineNumber(reader.getLineNumber());
            result.setLinePosition(reader.getLinePosition());
            result.setSourceUri(reader.getSourceUri());
            DelegatingXmlReader current = reader;
            // Each attribute is tested in order: id, then value, then reported as an error, then
            // kept as unhandled.
            while (current.moveToNextAttribute())
            {
                if ("".equals(reader.getName()))
                {
                    result.setId(reader.getValue());
                }
                else if ("value".equals(reader.getName()))
                {
                    result.setValue(reader.getValue());
                }
                else if ("".equals(reader.getNamespaceURI()) && !"".equals(reader.getName())
                      || "http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI()))
                {
                    error(parent, StringHelper.concatAll(reader.getName(), WmfRecordTypes.decodeXorString(""), PATTERN_ELEMENT_NAME), null);
                }
                else
                {
                    Config.addUnhandledAttribute(reader, result);
                }
            }
            // Return from the attributes to the element so that isEmptyElement and the child loop
            // apply to it.
            reader.moveToElement();

            if (!reader.isEmptyElement())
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
                        // A closing tag with another name is reported, but the result built so far
                        // is still returned.
                        error(parent, StringHelper.concatAll(AttributeNameTable.lookup(""), reader.getName()), null);
                        return result;
                    }
                    // Only the first annotation is parsed; a second annotation or any other child
                    // goes to reportError.
                    if (!annotation && "annotation".equals(reader.getLocalName()))
                    {
                        annotation = true;
                        SchemaAnnotation annotationNode = SchemaAnnotation.parseAnnotation(reader, parent);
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
            // Not a pattern element: report it, skip past the element and return null.
            error(parent, StringHelper.concatAll(AttributeNameTable.lookup(""), reader.getName()), null);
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
