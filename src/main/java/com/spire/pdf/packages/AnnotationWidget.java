/*
 * Presents an AttributeData record as an attribute node in an XmlDocument tree. Names, prefix and
 * node value come from the wrapped record. A separate string value and the dirty and read-only
 * flags live on the widget itself, and getTextValue returns that separate value, not the record's
 * node value.
 */
package com.spire.pdf.packages;

public final class AnnotationWidget extends XmlNode2
{
    private AttributeData field;
    private String value;
    private boolean dirty;
    private boolean readOnly;

    public String getFieldName() {
        return this.field.getName();
    }

    public XmlElement getParentObject() {
        return VariantConverter.castTo(getParentNode(), XmlElement.class);
    }

    @Override
    public String getTextValue() {
        return getValue();
    }

    public FieldWidget2 createView() {
        return new FieldWidget2(this);
    }

    public boolean isDirty() {
        return this.dirty;
    }

    @Override
    public String getPrefix() {
        return this.field.getPrefix();
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public XmlNode2 cloneNode(final boolean deep) {

        // The owning document builds the copy from the record's node value, prefix and node name,
        // so the widget's own value and flags do not carry over.
        return this.getOwnerDocument().createAttributeFromParts(this.getNodeValue(), this.getPrefix(), this.getNodeName());
    }

    @Override
    public String getNodeTypeName() {
        return this.getFieldName();
    }

    @Override
    public ItemType2 getNodeType() {
        return ItemType2.ATTRIBUTE;
    }

    public void setReadOnly(final boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setValue(final String value) {
        this.value = value;
        // Storing a value resets dirty to false, so a caller that wants the change flagged must
        // call setDirty(true) afterwards.
        this.dirty = false;
    }

    @Override
    public String getNodeName() {
        return this.field.getNodeName();
    }

    public boolean isReadOnly() {
        return this.readOnly;
    }

    public void setDirty(final boolean dirty) {
        this.dirty = dirty;
    }

    @Override
    public void setBaseURI(final String baseURI) {
        // What is stored on the record is the name table's result for the URI, not the argument
        // itself.
        this.field.setBaseUri(this.field.getOwner().getNameTable().add(baseURI));
    }

    @Override
    public void setPrefix(final String prefix) {
        this.setValue(prefix);
    }

    public AnnotationWidget(final AttributeData field, final XmlDocument doc) {
        super(doc);
        this.field = field;
    }

    @Override
    public String getNodeValue() {
        return this.field.getNodeValue();
    }

}
