/*
 * Writes a tree of NamedProperty nodes into an XmlDocument, recursing through sub-properties and
 * turning their segments into attributes or inner text. A stack of open elements supplies the
 * parent for each new element, falling back to the document itself when empty, and is pushed and
 * popped around each pass over children. The document must be set before writeElement runs.
 * Elements left with no child nodes and no attributes are removed from their parent once their
 * children are written.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Stack;
import com.spire.ms.System.Xml.XmlAttribute;

public class XmlTreeWriter {

    public void writeElement(NamedProperty element) {
        // Nothing is written for a null element or one with neither sub-properties nor a value.
        if (element == null
                || (element.getSubProperties() == null
                && element.getValue() == null)) {
            return;
        }

        // Structured path, taken when whitespace is preserved or there is no plain value; a
        // value-only element is handled in the branches at the end.
        if (preserveWhitespace || element.getValue() == null) {
            ItemSource2 properties = element.getSubProperties();

            Attribute2[] attributes = properties.getSegments();
            NamedProperty[] children = properties.getLabels();

            // With whitespace not preserved, an element with no segments and no labels produces no
            // node.
            if (!preserveWhitespace &&
                    (attributes.length
                            + children.length == 0)) {
                return;
            }

            XmlElement node;
            // The && chain short-circuits, so the first segment is read only once the name and
            // empty prefix match; only that first segment's text is split at tabs.
            if (TextDecoder.decode("").equals(element.getName()) && "".equals(element.getPrefix())
                    && attributes[0].getValue() != null && StringDecoder.decode("").equals(attributes[0].getName()) &&
                    attributes[0].getValue().contains("\t")
            ) {
                // tabs inside the text become separate tab elements
                StringBuilder sb = new StringBuilder();
                // Example: text a\tb yields an element with text a, a tab element, then an element
                // with text b; a leading tab or two tabs in a row add no empty text element. Other
                // segments and the children are not written in this case.
                for (int i = 0; i < attributes[0].getValue().length(); i++) {
                    int ch = attributes[0].getValue().charAt(i);
                    if (ch == '\t') {
                        if (sb.length() > 0) {
                            node = createElementFor(element);
                            node.setInnerText(sb.toString());
                            sb = new StringBuilder();
                        }
                        // The tab element goes under the current parent, as a sibling of the text
                        // copies rather than inside them.
                        appendElement("", "tab", NamespaceHolder.getInstance().getNamespace());
                    } else {
                        sb.append((char) ch);
                    }
                }

                if (sb.length() > 0) {
                    node = createElementFor(element);
                    node.setInnerText(sb.toString());
                }

                return;
            }

            node = createElementFor(element);
            for (Attribute2 attr : attributes) {
                if (attr.getValue() != null) {
                    // A segment whose name matches the TextDecoder name checked above becomes
                    // inner text, not an attribute; segments with null values are skipped
                    // entirely.
                    if (TextDecoder.decode("").equals(attr.getName())) {
                        node.setInnerText(attr.getValue());
                        continue;
                    }
                    XmlAttribute xmlAttribute;
                    // Prefixed segments get a namespace-qualified attribute, unprefixed ones a
                    // plain attribute.
                    if (attr.getPrefix() != null && attr.getPrefix().length() > 0) {
                        xmlAttribute = document.createAttributeFromParts(attr.getPrefix(), attr.getName(),
                                attr.getNamespace());
                    } else {
                        xmlAttribute = document.createAttribute(attr.getName());
                    }
                    xmlAttribute.setValue(attr.getValue());
                    XmlAttribute xmlAttribute2 = xmlAttribute;
                    node.getAttributes().append(xmlAttribute2);
                }
            }

            // Applied after the segments, so with whitespace preserved the element's own value
            // wins over segment text.
            if (preserveWhitespace && element.getValue() != null) {
                node.setInnerText(element.getValue());
            }
            // Pushing makes this node the parent of every child written in the loop; finally pops
            // it even if a child throws.
            elementStack.push(node);
            try {
                for (NamedProperty child : children) {
                    writeElement(child);
                }
            } finally {
                elementStack.pop();

                // drop elements that ended up without content
                if (node.getChildNodes().getLength() == 0 && node.getAttributes().size() == 0 && elementStack.size() > 0) {
                    XmlElement parent = (XmlElement)elementStack.peek();
                    parent.removeChild(node);
                }
            }
        } else if (element.getName().length() == 0) {
            // A value with an empty name sets the current parent's text instead of creating an
            // element.
            XmlElement parent = getCurrentParent();
            parent.setInnerText(element.getValue());
        } else {
            XmlElement node = createElementFor(element);
            // A named element holding a value gets that value formatted into a template as its
            // text.
            node.setInnerText(StringHelper.formatObjects(StringDecoder.decode(""), element.getValue()));
        }
    }

    public void setPreserveWhitespace(boolean value) {
        this.preserveWhitespace = value;
    }

    /**
     * An empty stack yields null, which makes appendElement attach to the document itself.
     */
    private XmlElement getCurrentParent() {
        if (this.elementStack.size() > 0) {
            return (XmlElement) this.elementStack.peek();
        } else {
            return null;
        }
    }

    public XmlDocument getDocument() {
        return this.document;
    }

    /**
     * Creates the element in the document and attaches it under the open parent, so nodes land in
     * the order they are written.
     */
    private XmlElement appendElement(String prefix, String elementName, String namespace) {
        XmlElement node = document.createElement(prefix, elementName, namespace);
        XmlElement parent = getCurrentParent();
        if (parent != null) {
            parent.appendChild(node);
        } else {
            document.appendChild(node);
        }
        return node;
    }

    public boolean isPreserveWhitespace() {
        return this.preserveWhitespace;
    }

    /**
     * Holds the open elements, innermost on top; every recursive writeElement call shares it.
     */
    private Stack elementStack = new Stack();

    private XmlDocument document;

    private boolean preserveWhitespace = false;

    public void setDocument(XmlDocument value) {
        this.document = value;
    }

    private XmlElement createElementFor(NamedProperty element) {
        String prefix = element.getPrefix();
        String qualifiedName = element.getName();
        // The element's display name serves as the namespace.
        String namespace = element.getDisplayName();
        return appendElement(prefix, qualifiedName, namespace);
    }

}
