/*
 * Abstract list of style declarations kept in insertion order: add, addAll and addItem append to
 * it, toString joins the entries with a separator, and toArray copies them into a PropertySet.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.IList;

import java.util.Iterator;

public abstract class PropertyList implements PropertyContainer {
    private List items = new List();

    @Override
    public void add(StyleDeclaration property) {
        // add routes through addItem, so a subclass overriding addItem changes how both add and
        // addAll store entries.
        addItem(property);
    }

    @Override
    public int size(){
        return this.items.size();
    }

    @Override
    public String toString(){
        // Returning early for an empty list keeps the trim below from calling substring with an
        // end of -1.
        if (items.size() == 0)
        {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        Iterator iterator = items.iterator();
        while (iterator.hasNext())
        {
            PropertyItem item = (PropertyItem) iterator.next();
            TextBuilder.appendEntry(stringBuilder, item + ResourceStrings.decode(""));
        }

        // drop the trailing separator character
        return stringBuilder.substring(0, stringBuilder.length() - 1);
    }

    public void addItem(StyleDeclaration property) {
        this.items.add(property);
    }

    public PropertySet toArray(){
        PropertySet result = new PropertySet();
        Iterator iterator = items.iterator();
        while (iterator.hasNext())
        {
            StyleDeclaration item = (StyleDeclaration) iterator.next();
            result.addProperty(item);
        }
        return result;
    }

    public void addAll(IList properties) {
        Iterator iterator = properties.iterator();
        while (iterator.hasNext())
        {
            // Each element must be a StyleDeclaration; a failing cast stops partway, leaving
            // earlier elements already added.
            this.add((StyleDeclaration) iterator.next());
        }
    }
}
