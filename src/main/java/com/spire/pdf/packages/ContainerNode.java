/*
 * Layout container whose addChild admits only LeafNode parts and rejects anything else with
 * IllegalArgumentException. On write, it walks its own iterator and asks each element to write
 * itself into the given builder, in iteration order.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public  class ContainerNode extends LayoutElement2 {
    @Override
    public void remove() {

    }

    @Override
    public void addChild(LayoutElement2 part) {
       // The LeafNode cast in write depends on this check letting only LeafNode instances in
       // through addChild.
       if(part instanceof LeafNode)
         super.addChild(part);
       else
           throw new IllegalArgumentException(TextBuilder.xorDecode(""));

    }
    @Override
    public void write(ElementWriter2 builder) {
       // Both loop variables hold the same iterator, so each pass advances that single iterator by
       // one element.
       Iterator it;
       for(Iterator it1 = it = iterator(); it1.hasNext();it1 = it)
         ((LeafNode)it.next()).write(builder);

    }
}
