package com.spire.pdf.packages;

/**
 * Link node that carries an element name between a start and an end marker.
 */
public class NamedLinkNode extends LinkNode {

	public String elementName;

	/**
	* Applies this link to the given text through the start marker.
	* @param value the target text
	*/
	@Override
	public void apply(ObjectManager value) {
		startMarker.putValue(value, elementName, endMarker.value);
	}

	/**
	* Creates an instance from a name and two markers.
	* @param olStartElement the start marker
	* @param olElementName name of the element
	* @param olEndElement the end marker
	*/
	public NamedLinkNode(ResolvableEntry olStartElement, String olElementName,

		 ResolvableEntry olEndElement) {
		super(olStartElement, olEndElement);
		elementName = olElementName;
	}
}
