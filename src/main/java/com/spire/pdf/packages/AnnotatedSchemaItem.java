/*
 * Holds the attributes shared by annotated XML schema items: an id, a schema location, an
 * annotation and any unrecognized attributes, with annotations that control how each property maps
 * to XML. Unrecognized attributes can sit in the inherited pendingAttributes collection until they
 * are first read, when getAnyAttributes turns them into the array that both attribute getters
 * return.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAnyAttributeAttribute;
import com.spire.ms.System.Xml.XmlAttribute;
import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlIgnoreAttribute;

public abstract class AnnotatedSchemaItem extends SchemaItem
{
  private XmlAttribute[] anyAttributes;
  private SchemaAnnotation annotation;
  private String id;
  private String schemaLocation;

  /**
   * Delegates to getAnyAttributes, so reading through this method also flushes any pending
   * attributes.
   */
  public XmlAttribute[] getUnhandledAttributes()
  {
    return getAnyAttributes();
  }

  @XmlAnyAttributeAttribute
  public XmlAttribute[] getAnyAttributes()
  {
    // Pending attributes are copied into the array once and then cleared, so later reads return
    // the cached array until new pending entries appear.
    if (this.pendingAttributes != null) {
      this.anyAttributes = ((XmlAttribute[])(XmlAttribute[])ArrayUtil.copyToArray(this.pendingAttributes.toArray(VariantConverter.describeType(XmlAttribute.class))));
      this.pendingAttributes = null;
    }
    return this.anyAttributes;
  }

  /**
   * Marked as ignored, so the annotation is never written or read as an XML attribute.
   */
  @XmlIgnoreAttribute
  public void setAnnotation(SchemaAnnotation value) {
    this.annotation = value;
  }

  @XmlAttributeAttribute(attributeName="id", dataType="ID")
  public void setId(String value) {
    this.id = value;
  }

  @XmlAttributeAttribute(attributeName="id", dataType="ID")
  public String getId() {
    return this.id;
  }

  @XmlAnyAttributeAttribute
  public void setAnyAttributes(XmlAttribute[] value) {
    this.anyAttributes = value;
    // Clearing the pending collection keeps a later getAnyAttributes call from replacing the value
    // set here.
    this.pendingAttributes = null;
  }

  @XmlAttributeAttribute(attributeName="schemaLocation", dataType="anyURI")
  public void setSchemaLocation(String value) {
    this.schemaLocation = value;
  }

  @XmlIgnoreAttribute
  public SchemaAnnotation getAnnotation() {
    return this.annotation;
  }

  @XmlAttributeAttribute(attributeName="schemaLocation", dataType="anyURI")
  public String getSchemaLocation() {
    return this.schemaLocation;
  }
}
