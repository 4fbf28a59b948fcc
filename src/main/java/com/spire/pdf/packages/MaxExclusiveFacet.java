/*
 * Reads an XML Schema maxExclusive facet from the reader into a new facet: its source position,
 * its id, fixed and value attributes, and an optional annotation child. Problems are passed to
 * error with the parent node, and parsing goes on after each one.
 */
package com.spire.pdf.packages;

public class MaxExclusiveFacet extends Facet
{
    private static final String MAX_EXCLUSIVE_FACET = "maxExclusive";

    @Override
    public int getFacetKind()
    {
        // Kind code 128 identifies this facet type.
        return 128;
    }
    
    public static MaxExclusiveFacet parse(DelegatingXmlReader xsdReader, ParentNode node)
    {
        MaxExclusiveFacet value = new MaxExclusiveFacet();
        // Moves back to the element in case the reader is on an attribute, so the namespace and
        // name checks test the element itself.
        xsdReader.moveToElement();
        if ("http://www.w3.org/2001/XMLSchema".equals(xsdReader.getNamespaceURI()) && MAX_EXCLUSIVE_FACET.equals(xsdReader.getLocalName()))
        {
            value.setLineNumber(xsdReader.getLineNumber());
            value.setLinePosition(xsdReader.getLinePosition());
            value.setSourceUri(xsdReader.getBaseURI());
            while (xsdReader.moveToNextAttribute())
            {
                if ("".equals(xsdReader.getName()))
                {
                    value.setId(xsdReader.getValue());
                }
                else if ("fixed".equals(xsdReader.getName()))
                {
                    // A one-slot array serves as an out parameter, and readBoolean leaves any
                    // parse failure in slot 0.
                    final com.spire.ms.System.Exception[] errorRef = new com.spire.ms.System.Exception[] {null};
                    value.setFixed(Config.readBoolean(xsdReader, errorRef));
                    com.spire.ms.System.Exception parseError = errorRef[0];
                    if (null != parseError)
                    {
                        // The failure is reported, but the value returned by readBoolean has
                        // already been stored.
                        error(node, StringHelper.concatAll(xsdReader.getValue(), EncodedMessages.decodeString("")), parseError);
                    }
                }
                else if ("value".equals(xsdReader.getName()))
                {
                    // The value is kept as raw text, without being checked.
                    value.setValue(xsdReader.getValue());
                }
                else if (("".equals(xsdReader.getNamespaceURI()) && !"".equals(xsdReader.getName())) || "http://www.w3.org/2001/XMLSchema".equals(xsdReader.getNamespaceURI()))
                {
                    // Unknown attributes with no namespace, and any attribute in the XSD
                    // namespace, are errors; attributes in other namespaces are kept as unhandled
                    // attributes.
                    error(node, StringHelper.concatAll(xsdReader.getName(), ErrorMessages30.getMessage(""), MAX_EXCLUSIVE_FACET), null);
                }
                else
                {
                    Config.addUnhandledAttribute(xsdReader, value);
                }
            }
            // Returns from the last attribute to the element, so the emptiness check reads the
            // element.
            xsdReader.moveToElement();
            if (xsdReader.isEmptyElement())
            {
                return value;
            }
            // level rises to 2 after the first annotation, so a second annotation falls through to
            // the invalid-element error.
            int level = 1;
            while (xsdReader.readNextElement())
            {
                // 15 is the end element node type
                if (15 == xsdReader.getNodeType())
                {
                    // A closing tag with another name is reported, but reading still stops there.
                    if (!(MAX_EXCLUSIVE_FACET.equals(xsdReader.getLocalName())))
                    {
                        error(node, StringHelper.concatAll(EncodedMessages.decodeString(""), xsdReader.getName()), null);
                    }
                    break;
                }
                if (level <= 1 && "annotation".equals(xsdReader.getLocalName()))
                {
                    level = 2;
                    SchemaAnnotation annotation;
                    // If parseAnnotation returns null, the facet keeps no annotation.
                    if (null != (annotation = SchemaAnnotation.parseAnnotation(xsdReader, node)))
                    {
                        value.setAnnotation(annotation);
                    }
                    continue;
                }
                xsdReader.raiseInvalidElementError();
            }
            return value;
        }
        // For any other element, this reports it, skips its subtree and returns null, so callers
        // must handle null.
        error(node, StringHelper.concatAll(ErrorMessages30.getMessage(""), xsdReader.getName()), null);
        xsdReader.skip();
        return null;
    }
}
