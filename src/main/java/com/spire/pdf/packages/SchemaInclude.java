/*
 * Reads one include element of the XML Schema namespace from an XML reader into a SchemaInclude,
 * recording its source position and base URI. Its attributes fill the id and the schema location;
 * unexpected ones from no namespace or from the schema namespace are reported through error, and
 * the rest are kept as unhandled attributes. The body may hold at most one annotation, and any
 * other child element raises an invalid element error. An element that is not an include is
 * reported, skipped and yields null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlElementAttribute;

public class SchemaInclude extends AnnotatedSchemaItem {
    private SchemaAnnotation annotation2;

    @XmlElementAttribute(elementName = "annotation", type = SchemaAnnotation.class)
    public void setAnnotation(SchemaAnnotation value) {
        this.annotation2 = value;
    }

    private static final String INCLUDE = "include";

    public static SchemaInclude parse(DelegatingXmlReader reader, ParentNode parent) {
        SchemaInclude include = new SchemaInclude();

        // Moves back to the element node in case the reader sits on an attribute, so that the
        // namespace and name checks see the element itself.
        reader.moveToElement();
        if ("http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI()) && "include".equals(reader.getLocalName())) {
            include.setLineNumber(reader.getLineNumber());
            include.setLinePosition(reader.getLinePosition());
            include.setSourceUri(reader.getBaseURI());

            while (reader.moveToNextAttribute()) {
                if ("".equals(reader.getName())) {
                    include.setId(reader.getValue());
                }
                else if (SchemaStrings.decode("").equals(reader.getName())) {
                    include.setSchemaLocation(reader.getValue());
                }
                else if (("".equals(reader.getNamespaceURI())
                        && !"".equals(reader.getName()))
                        ||
                        "http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI())) {
                    error(parent, StringHelper.join(reader.getName(), PartNameStrings.decode("")), null);
                }
                else {
                   Config.addUnhandledAttribute(reader, include);
                }
            }

            // The attribute loop leaves the reader on the last attribute; returning to the element
            // makes isEmptyElement refer to it.
            reader.moveToElement();

            // A self-closing include has no children, so it returns with only its attributes set.
            if (reader.isEmptyElement()) {
                return include;
            }

            // State 1 means no annotation has been read yet. Reading one moves it to 2, so a
            // second annotation fails the test below and is rejected like any other element.
            int state = 1;
            while (reader.readNextElement()) {
                // 15 is the end element node type
                if (reader.getNodeType() == 15) {
                    // An end tag other than include is reported, but the loop stops either way.
                    if (!"include".equals(reader.getLocalName())) {
                        error(parent,
                                StringHelper.join(SchemaStrings.decode(""),
                                        reader.getName()), null);
                    }
                    break;
                }
                if (state <= 1 && "annotation".equals(reader.getLocalName())) {
                    state = 2;
                    SchemaAnnotation annotation = SchemaAnnotation.parseAnnotation(reader, parent);
                    if (annotation != null) {
                        include.setAnnotation(annotation);
                    }
                } else {
                    reader.raiseInvalidElementError();
                }
            }
        }
        else {
            error(parent,
                    StringHelper.join(PartNameStrings.decode(""),
                            reader.getName()), null);
            // Skipping consumes the whole unexpected element so that the caller resumes after it.
            reader.skip();
            return null;
        }
        return include;
    }

    @XmlElementAttribute(elementName = "annotation", type = SchemaAnnotation.class)
    public SchemaAnnotation getAnnotation2() {
        return annotation2;
    }

}
