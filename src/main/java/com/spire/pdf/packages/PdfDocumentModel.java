/*
 * Getter-only contract for a document node: position, size and rotation, properties, page
 * settings, resources, pages and items, raw data, annotations, and a parent link for nesting.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public interface PdfDocumentModel {
   Coordinates getCoordinates();
   Hashtable getProperties();
   PageSettings getPageSettings();
   String getTitle();
   PdfContext getResources();
   int getPageCount();
   boolean isVisible();
   PathGeometry2 getPage();
   PageItem getItem(int index);
   PathGeometry2 getContentPage();
   PdfDocumentModel getParent();
   double getX();
   double getY();
   double getWidth();
   double getHeight();
   double getRotation();
   byte[] getData();
   CharMapping[] getAnnotations();
}
