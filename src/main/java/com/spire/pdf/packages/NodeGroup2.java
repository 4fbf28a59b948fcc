/*
 * Groups child layout elements under a name and an area, and writes them as one nested element.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class NodeGroup2 extends LayoutElement2 {
	
	public NodeGroup2(FormatTable attributes) {
		
        super(attributes);
    }
	
	/**
	 * Field initializers run after the super constructor, so the area and name are not yet set
	 * while LayoutElement2's constructor runs.
	 */
	private FloatRect attributes = FloatRect.EMPTY.Clone();

	private String elementName = "";

	public String getElementName() {
		
		return elementName;
	}

	public void setElementName(String value) {
		
		elementName = value;
	}
	
	public FloatRect getArea() {
		
		return attributes;
	}
	
	public void setArea(FloatRect attributes) {
		
		this.attributes = attributes;
	}
	
	/**
	 * Removal is a no-op for groups.
	 */
	@Override
    public void remove() {
		
    }

	@Override
	public void writeTo(StructureWriter writer) {
		
		// Opens the element with its name and area, writes each child in iteration order, and then
		// closes it, so the start and end calls always pair.
		writer.startElement(getElementName(), getArea());

		for (Iterator iterator = iterator(); iterator.hasNext(); ) {
			
			LayoutElement2 layoutElement = (LayoutElement2) iterator.next();
			layoutElement.writeTo(writer);
		}

        writer.endElement();
	}
}
