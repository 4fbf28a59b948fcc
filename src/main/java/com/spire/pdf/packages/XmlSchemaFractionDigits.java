/*
 * Builds a fractionDigits facet from a schema reader positioned on an element. It checks the
 * element's namespace and local name, copies its source position, and reads attributes into id,
 * fixed and value. It then accepts at most one annotation child before the closing tag. Problems
 * are reported through error against the parent schema; an element with the wrong namespace or
 * name is skipped and yields null.
 */
package com.spire.pdf.packages;

public class XmlSchemaFractionDigits extends Facet {
    private static final String FRACTION_DIGITS = "fractionDigits";

    @Override
    public int getFacetKind() {
        return 2048;
    }

    public static XmlSchemaFractionDigits parse(DelegatingXmlReader ctx, ParentNode schema) {
        XmlSchemaFractionDigits facet = new XmlSchemaFractionDigits();
        // Returns the reader to the element itself, so the namespace and name checks below do not
        // see an attribute.
        ctx.moveToElement();
        if ("http://www.w3.org/2001/XMLSchema".equals(ctx.getNamespaceURI()) && FRACTION_DIGITS.equals(ctx.getLocalName())) {
            facet.setLineNumber(ctx.getLineNumber());
            facet.setLinePosition(ctx.getLinePosition());
            facet.setSourceUri(ctx.getSourceUri());
            while (ctx.moveToNextAttribute()) {
                if ("".equals(ctx.getName())) {
                    facet.setId(ctx.getValue());
                } else {
                    if ("fixed".equals(ctx.getName())) {
                        // This one-slot array serves as an out parameter: Config.readBoolean
                        // stores a parse failure in slot 0 instead of throwing, and that failure
                        // is then reported with the raw attribute value.
                        com.spire.ms.System.Exception[] parsingErrors = new com.spire.ms.System.Exception[]{null};
                        facet.setFixed(Config.readBoolean(ctx, parsingErrors));
                        if (parsingErrors[0] != null) {
                            error(schema, StringHelper.concatAll(ctx.getValue(), StringDecoder.decode("")), parsingErrors[0]);
                        }
                    } else {
                        if ("value".equals(ctx.getName())) {
                            facet.setValue(ctx.getValue());
                        } else if ("".equals(ctx.getNamespaceURI()) && !"".equals(ctx.getName()) || "http://www.w3.org/2001/XMLSchema".equals(ctx.getNamespaceURI())) {
                            error(schema, StringHelper.concatAll(ctx.getName(), HashDigest2.unscrambleString(""), FRACTION_DIGITS), null);
                        } else {
                            Config.addUnhandledAttribute(ctx, facet);
                        }
                    }
                }
            }
            // The attribute loop leaves the reader on the last attribute, so it must move back to
            // the element for isEmptyElement to describe the element.
            ctx.moveToElement();
            if (ctx.isEmptyElement()) {
                return facet;
            }
            // state 1 means no annotation has been seen yet; after the first one it becomes 2, so
            // a second annotation, or any other child, goes to reportError.
            int state = 1;
            while (ctx.atEmptyNamespace()) {
                // 15 is the end-element node type
                if (ctx.getNodeType() != 15) {
                    if (state <= 1 && "annotation".equals(ctx.getLocalName())) {
                        state = 2;
                        SchemaAnnotation ann = SchemaAnnotation.parseAnnotation(ctx, schema);
                        if (ann != null) {
                            facet.setAnnotation(ann);
                        }
                    } else {
                        ctx.reportError();
                    }
                } else {
                    // On the end tag, a name other than fractionDigits is reported as an error,
                    // but the facet built so far is still returned.
                    if (!FRACTION_DIGITS.equals(ctx.getLocalName())) {
                        error(schema, StringHelper.concatAll(StringDecoder.decode(""), ctx.getName()), null);
                    }
                    return facet;
                }
            }

            return facet;
        }
        // Wrong namespace or local name: the error is reported, the element is skipped, and null
        // is returned instead of a facet.
        error(schema, StringHelper.concatAll(HashDigest2.unscrambleString(""), ctx.getName()), null);
        ctx.skip();
        return null;
    }
}
