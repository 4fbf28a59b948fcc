package com.spire.pdf;

/**
 * The margin of the page that a document template element stands in, or None for a free element.
 */
public enum TemplateType
{
  None,  Top,  Bottom,  Left,  Right
}
