package com.spire.pdf.packages;

/**
 * The complex data of the pSegmentInfo property ([MS-ODRAW] 2.3.6.8): the shape's path
 * segments, an IMsoArray of 2-byte MSOPATHINFO elements.
 */
public class ShapeItem extends PathItem {
}
