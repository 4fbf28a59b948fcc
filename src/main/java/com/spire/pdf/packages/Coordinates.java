package com.spire.pdf.packages;

/**
 * The coordinate space of a page model ({@link PdfDocumentModel#getCoordinates()}). No caller reads a
 * member of it: the model itself gives its placement through getX, getY, getWidth, getHeight and
 * getRotation.
 */
public class Coordinates {
}
