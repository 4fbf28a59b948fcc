package com.spire.pdf.packages;

// A namespace declaration of the document table XmlWellFormedWriter builds: the declaring element, the prefix
// and namespace slots, and the declaration in scope before it.
public class AttributeEntry3 {
    /**
     * Each int indexes a row or slot of the same table; no bounds are checked here.
     */
    public int ownerElement;
    public int prefixSlot;
    public int valueSlot;
    public int prevAttr;
}
