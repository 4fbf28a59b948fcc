/*
 * Builds a TotalDigitsFacet from an XML Schema totalDigits element read from the reader. It first
 * checks the element's namespace and name. It then records the source position, reads the
 * attributes, and finally takes child content up to the end tag. Problems are reported through
 * error against the parent node.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Exception;

public class TotalDigitsFacet extends Facet {
    private static final String TOTAL_DIGITS_NAME = "totalDigits";

    @Override
    public int getFacetKind() {
        return 1024;
    }

    public static TotalDigitsFacet parseTotalDigits(DelegatingXmlReader reader,
                                                    ParentNode parent) {
        TotalDigitsFacet facet = new TotalDigitsFacet();
        // Moving back to the element ensures the namespace and name checks look at the element
        // itself and not an attribute the reader was left on.
        reader.moveToElement();

        if (!"http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI())
                || !"totalDigits".equals(reader.getLocalName())) {
            error(parent, StringHelper.concat(XPathNames.decode(""), reader.getName()), null);
            // Skipping moves the reader past the wrong element's subtree before null is returned,
            // so the caller can go on with the next sibling.
            reader.skip();
            return null;
        }

        // The position is recorded while the reader sits on the element, before the attribute loop
        // moves it.
        facet.setLineNumber(reader.getLineNumber());
        facet.setLinePosition(reader.getLinePosition());
        facet.setSourceUri(reader.getSourceUri());

        // Attributes of the element
        while (reader.moveToNextAttribute()) {
            String attA = reader.getName();

            if ("".equals(attA)) {
                facet.setId(reader.getValue());
            } else if ("fixed".equals(attA)) {
                // The one-slot array acts as an out parameter. A parse failure is reported, but
                // the value readBoolean returned is still stored.
                Exception[] ex = new Exception[1];
                facet.setFixed(Config.readBoolean(reader, ex));
                if (ex[0] != null) error(parent, StringHelper.concat(reader.getValue(), TextDecoder.decode("")), ex[0]);
            } else if ("value".equals(attA)) {
                facet.setValue(reader.getValue());
            } else if ((!"".equals(reader.getNamespaceURI()) || "".equals(reader.getName())) && !"http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI())) {
                Config.addUnhandledAttribute(reader, facet);
            } else
                error(parent, StringHelper.concat(reader.getName(), XPathNames.decode(""), TOTAL_DIGITS_NAME), null);
        }

        // Returning to the element after the attribute loop lets isEmptyElement check the element
        // and not its last attribute.
        reader.moveToElement();
        if (reader.isEmptyElement()) return facet;

        // Child content: at most one leading annotation, up to the end tag (node type 15)
        int state = 1;
        while (reader.readNextElement()) {
            if (reader.getNodeType() == 15) {
                if (TOTAL_DIGITS_NAME.equals(reader.getLocalName())) break;
                else {
                    // An end tag with another name is reported, and the loop still stops there.
                    error(parent, StringHelper.concat(TextDecoder.decode(""), reader.getName()), null);
                    break;
                }
            } else if (state <= 1 && "annotation".equals(reader.getLocalName())) {
                state = 2;
                SchemaAnnotation a = SchemaAnnotation.parseAnnotation(reader, parent);
                if (a != null) facet.setAnnotation(a);
            } else {
                reader.reportError();
            }
        }

        return facet;
    }
}
