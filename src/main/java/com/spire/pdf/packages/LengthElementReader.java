/*
 * Parses one XML Schema length facet element from a DelegatingXmlReader into a new
 * LengthElementReader. It checks the element's namespace and name, records the source position,
 * and walks the attributes. Unless the element is empty, it then steps through the child nodes,
 * accepting one leading annotation. Problems are passed to error with parent as context, and a
 * mismatched start element yields null after the reader skips ahead.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.LinkTargets;

public class LengthElementReader extends Facet {
    private static final String ELEMENT_NAME = "length";

    @Override
    public int getFacetKind() {
        return 1;
    }

    /**
     * The reader is advanced before the name check, so it must sit just before the element to
     * parse.
     */
    public static LengthElementReader readLength(DelegatingXmlReader reader, ParentNode parent) {
        LengthElementReader element = new LengthElementReader();
        reader.moveToNext();
        if ("http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI()) && "length".equals(reader.getLocalName())) {
            element.setLineNumber(reader.getLineNumber());
            element.setLinePosition(reader.getLinePosition());
            element.setSourceUri(reader.getSourceUri());

            label159:
            while (true) {
                DelegatingXmlReader cursor = reader;

                while (cursor.moveToNextAttribute()) {
                    if ("".equals(reader.getName())) {
                        cursor = reader;
                        element.setId(reader.getValue());
                    } else if ("fixed".equals(reader.getName())) {
                        com.spire.ms.System.Exception[] errorOut;
                        com.spire.ms.System.Exception[] errorSlot = errorOut = new com.spire.ms.System.Exception[]{null};
                        element.setFixedValue(Config.readBoolean(reader, errorOut));
                        com.spire.ms.System.Exception e;
                        if ((e = errorSlot[0]) != null) {
                            error(parent, StringHelper.concatAll(reader.getValue(), LinkTargets.getText("")), e);
                        }

                        continue label159;
                    } else if ("value".equals(reader.getName())) {
                        cursor = reader;
                        element.setValue(reader.getValue());
                    } else if ("".equals(reader.getNamespaceURI()) && !"".equals(reader.getName()) || "http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI())) {
                        error(parent, StringHelper.concatAll(reader.getName(), ChartTextStyle.resolve("")), null);
                        cursor = reader;
                    } else {
                        cursor = reader;
                        Config.addUnhandledAttribute(cursor, element);
                    }
                }

                reader.moveToNext();
                // An empty element has no children, so the attributes alone make up the result.
                if (reader.isEmptyElement()) {
                    return element;
                }

                // i tracks the allowed position: an annotation is accepted only while i is 1, and
                // reading one sets it to 2, so a second annotation goes to reportError.
                int i = 1;

                while (true) {
                    DelegatingXmlReader cursor1 = reader;

                    while (true) {
                        if (cursor1.atEmptyNamespace()) {
                            // A node of type 15 ends the scan: if its local name is not length,
                            // the mismatch is reported, and either way the element built so far is
                            // returned.
                            if (reader.getNodeType() != 15) {
                                if (i <= 1 && "annotation".equals(reader.getLocalName())) {
                                    i = 2;
                                    SchemaAnnotation annotation;
                                    // A null result restarts the child loop without setting an
                                    // annotation.
                                    if ((annotation = SchemaAnnotation.parseAnnotation(reader, parent)) != null) {
                                        cursor1 = reader;
                                        element.setAnnotation(annotation);
                                        continue;
                                    }
                                    break;
                                }

                                cursor1 = reader;
                                cursor1.reportError();
                                continue;
                            }

                            if (!"length".equals(reader.getLocalName())) {
                                error(parent, StringHelper.concatAll(LinkTargets.getText(""), reader.getName()), null);
                                return element;
                            }
                        }

                        return element;
                    }
                }
            }
        }

        // On a wrong namespace or name, the method reports it, skips ahead, and returns null
        // instead of an element.
        error(parent, StringHelper.concatAll(ChartTextStyle.resolve(""), reader.getName()), null);
        reader.skipIgnorable();
        return null;
    }
}
