/*
 * Models an XML schema attribute wildcard. read turns an xs:anyAttribute element under the reader
 * into an item and reports bad attributes through error on the parent node. admits matches an
 * attribute's namespace against the space-separated namespace tokens. compile checks how those
 * tokens combine and records the error count on the item.
 */
package com.spire.ms.System.Xml;

import com.spire.pdf.packages.AnnotatedSchemaItem;
import com.spire.pdf.packages.CompilationContext;
import com.spire.pdf.packages.DelegatingXmlReader;
import com.spire.pdf.packages.ParentNode;

/**
 * An attribute wildcard of an XML schema ({@code <xs:anyAttribute>}): the namespaces whose
 * attributes it admits ("##any", "##other", "##local", "##targetNamespace" or URIs) and how they
 * are validated (0 none, 1 skip, 2 lax, 3 strict).
 */
public class XmlSchemaAnyAttribute extends AnnotatedSchemaItem {
    private static final String XSD = "http://www.w3.org/2001/XMLSchema";
    /**
     * Space-separated namespace tokens. It is "##any" until read or set, and setNamespace maps
     * null back to it so that admits and compile can split it without a null check.
     */
    private String namespace = "##any";
    /**
     * Stays 0 (none) unless read finds a valid processContents attribute.
     */
    private int processContents;

    public XmlSchemaAnyAttribute() {
    }

    @XmlAttributeAttribute(attributeName = "namespace")
    public String getNamespace() {
        return this.namespace;
    }

    public void setNamespace(String value) {
        this.namespace = value == null ? "##any" : value;
    }

    @XmlAttributeAttribute(attributeName = "processContents")
    public int getProcessContents() {
        return this.processContents;
    }

    public void setProcessContents(int value) {
        this.processContents = value;
    }

    /** Whether an attribute of the namespace is admitted, the schema's target namespace given. */
    public boolean admits(String attributeNamespace, String targetNamespace) {
        // Null namespaces become "" so that "no namespace" compares equal to an absent target
        // namespace.
        String ns = attributeNamespace == null ? "" : attributeNamespace;
        String target = targetNamespace == null ? "" : targetNamespace;
        // The first token that matches decides. E.g. with "##local urn:a" and target "urn:t", an
        // attribute in urn:a fails ##local but matches the literal token.
        for (String token : this.namespace.trim().split("\\s+")) {
            switch (token) {
                case "##any":
                    return true;
                case "##other":
                    // ##other admits neither the target namespace nor attributes with no
                    // namespace.
                    if (!ns.equals(target) && !ns.isEmpty()) {
                        return true;
                    }
                    break;
                case "##local":
                    if (ns.isEmpty()) {
                        return true;
                    }
                    break;
                case "##targetNamespace":
                    if (ns.equals(target)) {
                        return true;
                    }
                    break;
                default:
                    if (ns.equals(token)) {
                        return true;
                    }
                    break;
            }
        }
        return false;
    }

    /** Reads an {@code <xs:anyAttribute>} element; null, with an error, when the reader is elsewhere. */
    public static XmlSchemaAnyAttribute read(DelegatingXmlReader reader, ParentNode parentNode) {
        XmlSchemaAnyAttribute any = new XmlSchemaAnyAttribute();
        // The reader may sit on an attribute, and the check needs the element's own name.
        reader.moveToElement();
        if (!XSD.equals(reader.getNamespaceURI()) || !"anyAttribute".equals(reader.getLocalName())) {
            error(parentNode, "Should not happen: not an anyAttribute element: " + reader.getName(), null);
            // Skipping the whole element leaves the reader past it, so the caller can carry on.
            reader.skip();
            return null;
        }
        any.setLineNumber(reader.getLineNumber());
        any.setLinePosition(reader.getLinePosition());
        any.setSourceUri(reader.getBaseURI());
        while (reader.moveToNextAttribute()) {
            String attr = reader.getName();
            String value = reader.getValue();
            if ("id".equals(attr)) {
                any.setId(value);
            } else if ("namespace".equals(attr)) {
                any.namespace = value;
            } else if ("processContents".equals(attr)) {
                // Unknown values map to 0 and keep that value after the error is reported.
                any.processContents = "skip".equals(value) ? 1 : "lax".equals(value) ? 2 : "strict".equals(value) ? 3 : 0;
                if (any.processContents == 0) {
                    error(parentNode, value + " is not a valid value for processContents attribute.", null);
                }
            } else if (("".equals(reader.getNamespaceURI()) && !"".equals(attr)) || XSD.equals(reader.getNamespaceURI())) {
                error(parentNode, attr + " is not a valid attribute for anyAttribute.", null);
            }
        }
        // The attribute loop left the reader on the last attribute, and isEmptyElement must be
        // asked of the element.
        reader.moveToElement();
        if (!reader.isEmptyElement()) {
            // only an annotation may follow, read by the schema reader's own element readers
            reader.skip();
        }
        return any;
    }

    /** Checks the namespace list: "##any" and "##other" stand alone; returns the number of errors. */
    @Override
    public int compile(ParentNode parentNode, CompilationContext context) {
        int errors = 0;
        String[] tokens = this.namespace.trim().split("\\s+");
        for (String token : tokens) {
            // Each standalone token in a list of two or more adds one error: "##any ##local" gives
            // 1 and "##any ##other" gives 2.
            if (("##any".equals(token) || "##other".equals(token)) && tokens.length > 1) {
                error(parentNode, token + " cannot be combined with other namespaces.");
                errors++;
            }
        }
        // Kept on the item in the inherited errorCount as well as returned.
        this.errorCount = errors;
        return errors;
    }
}
