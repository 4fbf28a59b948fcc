/*
 * Reads and writes a content record made of a style attribute block followed by a target value.
 * Reading and writing both handle the attributes before the target, so the two halves of the
 * stream must stay in that order. The constructor fills the target with a new TargetValue, and the
 * attributes field starts as a new StyleDefinitionBase.
 */
package com.spire.pdf.packages;

public class AttributedTarget extends ContentRecord {
	private TargetValue target;
	private StyleDefinitionBase attributes = new StyleDefinitionBase();

	public StyleDefinitionBase getAttributes() {
	  return this.attributes;
	}
	
	public AttributedTarget() {
	  this.target = new TargetValue();
	}
	
	public void setTarget(TargetValue value) {
	  this.target = value;
	}
	
	@Override
	public void readContent(ByteStreamReader reader) {
	  getAttributes().readWith(reader);
	  // Takes the reader's current value through VariantConverter as a StyleSheetReader, casts it
	  // to Boolean and stores it on the target before the target reads its own content; a
	  // non-Boolean value fails the cast.
	  this.getTarget().setValue((Boolean)((StyleSheetReader)VariantConverter.castTo(reader, StyleSheetReader.class)).getValue());
	  this.getTarget().readWith(reader);
	}
	
	@Override
	public void writeContent(PdfWriter2 writer) {
	  getAttributes().writeWith(writer);
	  getTarget().writeWith(writer);
	}
	
	public TargetValue getTarget() {
	  return this.target;
	}
	
	public void setAttributes(StyleDefinitionBase value) {
	  this.attributes = value;
	}

	
}
