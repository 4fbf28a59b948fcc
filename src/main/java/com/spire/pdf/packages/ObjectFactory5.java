/*
 * Builds the two span kinds from an XML node, a property id, a page and a password flag.
 */
package com.spire.pdf.packages;

public interface ObjectFactory5
{
    SpanIterator createPrimary(XmlNode2 container, int propertyId, Page localParent, boolean isPassword);

    SpanCursor createSecondary(XmlNode2 properties, int propertyId, Page localParent, boolean isPassword);
}
