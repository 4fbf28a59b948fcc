/*
 * Reads an xs:appinfo element from a schema reader into an object holding its source URI and its
 * child markup. parse checks the element's name and namespace, records where it was found, and
 * reads its attributes. It then loads the element's content into a DOM and copies its child nodes.
 * A one-slot flag array tells the caller where the reader was left.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAnyElementAttribute;
import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlTextAttribute;

/**
 * The {@code <xs:appinfo>} of a schema annotation: information for applications, as its source URI
 * and the markup it holds.
 */
public class AppInfo extends SchemaItem {
	private static final String SCHEMA_NAMESPACE = "http://www.w3.org/2001/XMLSchema";

	private String source;

	private XmlNode2[] markup;

	@XmlAttributeAttribute(attributeName = "source", dataType = "anyURI")
	public String getSource() {
		return source;
	}

	@XmlAttributeAttribute(attributeName = "source", dataType = "anyURI")
	public void setSource(String value) {
		source = value;
	}

	@XmlAnyElementAttribute
	@XmlTextAttribute
	public XmlNode2[] getMarkup() {
		return markup;
	}

	@XmlAnyElementAttribute
	@XmlTextAttribute
	public void setMarkup(XmlNode2[] value) {
		markup = value;
	}

	/**
	 * Reads an appinfo element; parsedToLocalName[0] tells whether the reader was left on the next element.
	 */
	public static AppInfo parse(DelegatingXmlReader reader, ParentNode parentNode, boolean[] parsedToLocalName) {
		// The flag is cleared first, so both returns before the final check report false.
		parsedToLocalName[0] = false;
		reader.moveToElement();
		// An element that is not xs:appinfo is reported, skipped whole, and null is returned, so
		// callers must expect null.
		if (!SCHEMA_NAMESPACE.equals(reader.getNamespaceURI()) || !"appinfo".equals(reader.getLocalName())) {
			error(parentNode, "Should not happen: AppInfo.parse, name=" + reader.getLocalName(), null);
			reader.skip();
			return null;
		}

		AppInfo appInfo = new AppInfo();
		appInfo.setLineNumber(reader.getLineNumber());
		appInfo.setLinePosition(reader.getLinePosition());
		appInfo.setSourceUri(reader.getBaseURI());

		// Every attribute other than source is reported as an error, but reading goes on.
		while (reader.moveToNextAttribute()) {
			if ("source".equals(reader.getName())) {
				appInfo.source = reader.getValue();
			} else {
				error(parentNode, reader.getName() + " is not a valid attribute for appinfo", null);
			}
		}

		// The attribute loop leaves the reader on an attribute, so it must return to the element
		// before isEmptyElement can be asked.
		reader.moveToElement();
		// An empty element gets a zero-length markup array, not null.
		if (reader.isEmptyElement()) {
			appInfo.setMarkup(new XmlNode2[0]);
			return appInfo;
		}

		XmlDocument dom = new XmlDocument();
		dom.appendChild(dom.readFrom(reader));
		XmlNode2 element = dom.getFirstChild();
		// Markup stays null if the loaded DOM has no root element or that element has no child
		// list.
		if (element != null && element.getChildNodes() != null) {
			appInfo.setMarkup(new XmlNode2[element.getChildNodes().size()]);
			for (int i = 0; i < element.getChildNodes().size(); i++) {
				appInfo.getMarkup()[i] = element.getChildNodes().item(i);
			}
		}

		// Node type 1 or 15 here sets the flag, telling the caller the reader already rests on a
		// further node.
		if (reader.getNodeType() == 1 || reader.getNodeType() == 15) {
			parsedToLocalName[0] = true;
		}
		return appInfo;
	}

	public AppInfo() {
	}
}
