/*
 * Holds the display strings of a label entry (label, title, tooltip, unit and format), each with a
 * plain getter and setter and no validation; the constructor binds the object to a SourceContext
 * through the inherited setContext.
 */
package com.spire.pdf.packages;

public class LabelSettings extends LineInfoBase
{
  private String unit;

  public void setTooltip(String value)
  {
    this.tooltip = value;
  }

  private String title;
  private String tooltip;

  public LabelSettings(SourceContext context)
  {
    setContext(context);
  }

  public String getLabel() {
    return this.label;
  }

  public void setUnit(String value) {
    this.unit = value;
  }

  private String format;

  public String getTitle() {
    return this.title;
  }

  public void setTitle(String value) {
    this.title = value;
  }

  public String getTooltip() {
    return this.tooltip; } private String label;

  public void setLabel(String value) {
    this.label = value;
  }

  public String getFormat() {
    return this.format;
  }

  public void setFormat(String value) {
    this.format = value;
  }

  public String getUnit() {
    return this.unit;
  }
}
