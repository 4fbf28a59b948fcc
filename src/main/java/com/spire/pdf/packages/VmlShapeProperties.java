/*
 * Holds a shape's id, title, description, type name, style and a ShapeProperties extension through
 * plain getters and setters, and exposes part of that state through ItemSource2. getLabels wraps
 * the extension in one NamedProperty tied to the VML namespace URI, and getSegments builds three
 * Attribute2 entries from the type name, the style and a ChoiceNamesE lookup.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class VmlShapeProperties implements ItemSource2 {
	private String shapeId;
	private String title;
	private String description;
	private String shapeTypeName;
	private ShapeProperties vmlExtension;
	private String style;

	public void setTitle(String value) {
		this.title = value;
	}

	public ShapeProperties getVmlExtension() {
		return vmlExtension;
	}

	public void setShapeTypeName(String value) {
		this.shapeTypeName = value;
	}

	public void setDescription(String value) {
		this.description = value;
	}


	@Override
	public NamedProperty[] getLabels() {
		// The array always holds exactly one entry, whatever vmlExtension is set to.
		return new NamedProperty[] {
				new NamedProperty("", NameDecoder.unscramble(""), vmlExtension,
						"urn:schemas-microsoft-com:vml") };
	}

	public String getShapeId() {
		return shapeId;
	}

	@Override
	public Attribute2[] getSegments() {
		// Entries go in a fixed order: type name, then style, then type.
		ArrayList<Attribute2> list = new ArrayList<Attribute2>();
		msArrayList.add(list, new Attribute2("", "", shapeTypeName,
				""));
		msArrayList.add(list, new Attribute2("", "style", style, ""));
		msArrayList.add(list, new Attribute2("", "type",
				ChoiceNamesE.lookup(""), ""));

		// Passing Attribute2.class lets msArrayList.toArray produce an array that the cast to
		// Attribute2[] accepts.
		return (Attribute2[]) msArrayList.toArray(list, Attribute2.class);
	}

	public void setVmlExtension( ShapeProperties value) {
		this.vmlExtension = value;
	}

	public String getShapeTypeName() {
		return shapeTypeName;
	}

	public String getDescription() {
		return description;
	}

	public void setShapeId(String value) {
		this.shapeId = value;
	}

	public String getTitle() {
		return title;
	}

	public void setStyle(String value) {
		this.style = value;
	}

	public String getStyle() {
		return style;
	}
}
