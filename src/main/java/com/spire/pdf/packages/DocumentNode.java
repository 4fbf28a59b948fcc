/*
 * Abstract base for nodes that belong to a NavigationContext and carry an integer index.
 * Subclasses supply child creation, validity and activity checks, and child collection into a
 * list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public abstract class DocumentNode {
    public NavigationContext owner;

    public abstract DocumentNode createChild(String name, String type);

    public void setIndex(int index)
    {
        this.index=index;
    }
    public abstract boolean isValid();

    public abstract boolean isActive();


    public DocumentNode(NavigationContext owner) {
        this.owner = owner;
    }


    private int index;
    /**
     * A shared, publicly writable static instance built with a null owner.
     */
    public static NoOpListener defaultInstance=new NoOpListener(null);

    public static NoOpListener getDefaultInstance() {
        return defaultInstance;
    }

    public int getIndex() {
        return index;
    }


    /**
     * Returns the same index as getIndex.
     */
    public int getPosition() {
        return this.index;
    }

    public NavigationContext getOwner()
    {
        return this.owner;
    }

    public abstract void collectChildren(ArrayList children);

}
