package com.spire.pdf.packages;

import org.w3c.dom.Element;

/**
 * Visitor for iterating over XML child element nodes.
 */
public interface ChildElementHandler {
  void handleChild(Element element);
}
