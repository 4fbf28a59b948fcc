/*
 * Holds a list of items with an owning FloatRect and hands itself to a Visitor through accept; the
 * list starts empty and callers fill it through getItems.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class RowContainer implements Visitable {
    private ArrayList items;
    private FloatRect owner;
    
    public ArrayList getItems() {
        return items;
    }
    
    public FloatRect getOwner() {
        return owner;
    }
    
    @Override
    public void accept(Visitor visitor) {
            visitor.visit(this);
    }
    
    public void setOwner(FloatRect value) {
        owner = value;
    }
    
    public RowContainer(FloatRect owner)
    {
        this.items = new ArrayList();
        setOwner(owner);
    }    

}
