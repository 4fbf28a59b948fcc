/*
 * Builds an ElementCollection from another element. It starts from that element's attributes, adds
 * each child cast to ElementBase, then drops the transient key if it is present.
 */
package com.spire.pdf.packages;

public class ElementCollection extends ElementBase {

    private int offset = 0;
    

    public ElementCollection(AttributeMap allAttributes) { 
		super(allAttributes); 
	}

    public static ElementCollection fromCollection(ElementBase el) {
    	ElementCollection ec = new ElementCollection(el.getAttributes());
        for (Object e : el)
            ec.addElement((ElementBase) e);
        if (ec.getAttributes().contains(AttributeKeys.TRANSIENT_KEY))
            ec.getAttributes().remove(AttributeKeys.TRANSIENT_KEY);
        return ec;
    }

}
