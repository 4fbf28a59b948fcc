/*
 * A Property that also carries a label, a Property for its element type, and an array of element
 * Properties, all fixed at construction. getElements returns the stored array itself, so callers
 * share it.
 */
package com.aspose.email;

class CollectionProperty extends Property
{
    private final String label;
    private final Property elementType;
    private final Property[] elements;

    public CollectionProperty(int code, int baseType, Property elementType, String label, Property[] elements)
    {
        super(code, baseType);
        this.label = label;
        this.elements = elements;
        this.elementType = elementType;
    }

    public final Property getElementType()
    {
        return elementType;
    }

    public final Property[] getElements()
    {
        return elements;
    }

    public final String getLabel()
    {
        return label;
    }
}
