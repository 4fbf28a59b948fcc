/*
 * Mutable holder for AttributeSource values plus an opacity, filled either by setters or by
 * snapshotting another source. Each field is set only by its own setter or by the copying
 * constructor, and getters return the stored values unchanged.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.TodoAttribute;
import com.spire.ms.System.Xml.XmlSchemaAttribute;

@TodoAttribute
public class StyleState implements AttributeSource {

	/**
	 * Copies the seven values the interface getters return; the provider's opacity is not read, so
	 * it starts at 0 here.
	 */
	public StyleState(AttributeSource provider)
	{
		enabled = provider.isEnabled();
		visible = provider.isVisible();

		fontSpec = provider.getFontSpec();
		schemaAttribute = provider.getSchemaAttribute();
		colorSpec = provider.getColorSpec();
		renderMode = provider.getRenderMode();
		weight = provider.getWeight();
	}

	/**
	 * Leaves both flags false, weight and opacity at 0, and every reference null until setters
	 * run.
	 */
	public StyleState()
	{
	}

	@Override
	@TodoAttribute
	public SchemaType getRenderMode() {
		return renderMode;
	}

	@TodoAttribute
	public void setRenderMode(SchemaType value) {
		renderMode = value;
	}

	private SchemaType renderMode;

	@TodoAttribute
	public int getOpacity() {
		return opacity;
	}

	@TodoAttribute
	public void setOpacity(int value) {
		opacity = value;
	}

	private int opacity;

	@Override
	@TodoAttribute
	public boolean isVisible() {
		return visible;
	}

	@TodoAttribute
	public void setVisible(boolean value) {
		visible = value;
	}

	private boolean visible;

	@Override
	@TodoAttribute
	public boolean isEnabled() {
		return enabled;
	}

	@TodoAttribute
	public void setEnabled(boolean value) {
		enabled = value;
	}

	private boolean enabled;

	@Override
	@TodoAttribute
	public XmlSchemaAttribute getSchemaAttribute() {
		return schemaAttribute;
	}

	@TodoAttribute
	public void setSchemaAttribute(XmlSchemaAttribute value) {
		schemaAttribute = value;
	}

	private XmlSchemaAttribute schemaAttribute;

	@Override
	@TodoAttribute
	public int getWeight() {
		return weight;
	}

	@TodoAttribute
	public void setWeight(int value) {
		weight = value;
	}

	private int weight;

	@Override
	@TodoAttribute
	public SchemaElement getColorSpec() {
		return colorSpec;
	}

	@TodoAttribute
	public void setColorSpec(SchemaElement value) {
		colorSpec = value;
	}

	private SchemaElement colorSpec;

	@Override
	@TodoAttribute
	public SchemaSimpleType getFontSpec() {
		return fontSpec;
	}

	@TodoAttribute
	public void setFontSpec(SchemaSimpleType value) {
		fontSpec = value;
	}

	private SchemaSimpleType fontSpec;
}
