/*
 * Holds an XML element's source and xml:lang attributes plus its raw child nodes, annotated for
 * XML serialization. parse reads one element from the reader: it checks the prefix and namespace,
 * records the position and base URI, and takes the two known attributes. Any other attribute is
 * reported through error. It then loads the content into an XmlDocument and keeps the child nodes
 * of that document's first child.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAnyElementAttribute;
import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlTextAttribute;

public class XmlSourceElement extends SchemaItem {
	private String lang;

	private String source;

	@XmlAttributeAttribute(attributeName = "xml:lang")
	public String getLang() {
		return lang;
	}

	@XmlAttributeAttribute(attributeName = "xml:lang")
	public void setLang(String value) {
		String lang = value;
		this.lang = lang;
	}

	@XmlAnyElementAttribute
	@XmlTextAttribute
	public XmlNode2[] getChildren() {
		return children;
	}

	@XmlAttributeAttribute(attributeName = "source", dataType = "anyURI")
	public void setSource(String value) {
		String source = value;
		this.source = source;
	}

	@XmlAttributeAttribute(attributeName = "source", dataType = "anyURI")
	public String getSource() {
		return this.source;
	}

	private XmlNode2[] children;

	public static XmlSourceElement parse(
			DelegatingXmlReader r, ParentNode parentNode, boolean[] parsedToLocalName) {
		// The out-flag starts false and can become true only on the path that reads content.
		parsedToLocalName[0] = false;

		DelegatingXmlReader schemaReader = r;
		XmlSourceElement schemaElement = new XmlSourceElement();

		r.moveToElement();
		if ("".equals(r.getPrefix()) && XmlReaders.getNamespace("").equals(r.getNamespaceURI())) {
			schemaElement.setLineNumber(schemaReader.getLineNumber());
			schemaElement.setLinePosition(schemaReader.getLinePosition());
			schemaElement.setSourceUri(r.getBaseURI());

			DelegatingXmlReader attributeReader = schemaReader;
			// Unknown attributes are reported but do not stop the loop, so later attributes are
			// still read.
			while (attributeReader.moveToNextAttribute()) {
				if ("".equals(schemaReader.getName())) {
					attributeReader = schemaReader;
					schemaElement.source = schemaReader.getValue();
				} else {
					if (XmlReaders.getNamespace("").equals(schemaReader.getName())) {
						attributeReader = schemaReader;
						schemaElement.lang = schemaReader.getValue();

						continue;
					}

					String s = StringHelper.concatAll(schemaReader.getName(), Decoder.getMessage(""));
					error(parentNode, s, null);
					attributeReader = schemaReader;
				}
			}

			// Returns from the attribute to the element before checking for emptiness and reading
			// content.
			schemaReader.moveToElement();

			// An empty element gets an empty children array rather than null, and the flag stays
			// false.
			if (schemaReader.isEmptyElement()) {
				schemaElement.setChildren(new XmlNode2[0]);
				return schemaElement;
			}

			XmlDocument dom = new XmlDocument();
			dom.appendChild(dom.readFrom(schemaReader));
			XmlNode2 domXmlSchema = dom.getFirstChild();

			// With no first child, children keeps its previous value, which is null for a new
			// element.
			if (domXmlSchema != null && domXmlSchema.getChildNodes() != null) {
				schemaElement.setChildren(new XmlNode2[domXmlSchema.getChildNodes().size()]);
				for (int i = 0; i < domXmlSchema.getChildNodes().size(); i++) {
					schemaElement.getChildren()[i] = domXmlSchema.getChildNodes().item(i);
				}
			}

			if (schemaReader.getNodeType() == 1 || schemaReader.getNodeType() == 15)
				parsedToLocalName[0] = true;

			return schemaElement;
		} else {
			// A wrong prefix or namespace is reported and the element is skipped, so the caller
			// gets null.
			String s = StringHelper.concatAll(Decoder.getMessage(""), r.getName());
			error(parentNode, s, null);
			r.skip();
			return null;
		}
	}

	@XmlAnyElementAttribute
	@XmlTextAttribute
	public void setChildren(XmlNode2[] value) {
		XmlNode2[] children = value;
		this.children = children;
	}

	public XmlSourceElement() {
	}
}
