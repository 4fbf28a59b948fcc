/*
 * Mutable holder for a list definition: kind, parent, destination, visibility, title, description,
 * name and a child list. Through the ItemSource2 methods, getSegments exposes kind alone, and
 * getLabels exposes the remaining fields followed by one entry per child. Visibility starts as
 * Visibility.DEFAULT, while the other scalar fields stay null until set and go into the labels as
 * they are.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class ListDefinition implements ItemSource2
{
    private ByteProperty kind;
    private LongValueProperty parent;
    private LongValueProperty destination;
    /**
     * There is no setter for this list; callers add children through the live list that getItems
     * returns.
     */
    private ArrayList children = new ArrayList();
    private Visibility visibility = Visibility.DEFAULT;
    private String title;
    private String description;
    private String name;

    public ByteProperty getKind()
    {
        return this.kind;
    }

    public LongValueProperty getParent()
    {
        return this.parent;
    }

    public LongValueProperty getDestination()
    {
        return this.destination;
    }

    /**
     * Returns the internal list itself, so changes made through it show up in later getLabels
     * calls.
     */
    public ArrayList getItems()
    {
        return this.children;
    }

    public Visibility getVisibility()
    {
        return this.visibility;
    }

    public String getTitle()
    {
        return this.title;
    }

    public String getDescription()
    {
        return this.description;
    }

    public String getName()
    {
        return this.name;
    }

    public void setKind(ByteProperty kind)
    {
        this.kind = kind;
    }

    public void setParent(LongValueProperty parent)
    {
        this.parent = parent;
    }

    public void setDestination(LongValueProperty destination)
    {
        this.destination = destination;
    }

    public void setVisibility(Visibility visibility)
    {
        this.visibility = visibility;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public Attribute2[] getSegments()
    {
        // Only kind is exposed as a segment; every other field goes through getLabels.
        Attribute2[] attributes = { new Attribute2(NameStrings.decode(""), this.kind) };
        return attributes;
    }

    @Override
    public NamedProperty[] getLabels()
    {
        // Labels come out in a fixed order: parent, visibility, destination, title, description,
        // name, then the children in list order.
        java.util.ArrayList result = new java.util.ArrayList();
        msArrayList.add(result, new NamedProperty(PlcfTable.unmaskName(""), this.parent));
        msArrayList.add(result, new NamedProperty(NameStrings.decode(""), this.visibility));
        msArrayList.add(result, new NamedProperty(PlcfTable.unmaskName(""), this.destination));
        msArrayList.add(result, new NamedProperty("", this.title));
        msArrayList.add(result, new NamedProperty(NameStrings.decode(""), this.description));
        msArrayList.add(result, new NamedProperty(PlcfTable.unmaskName(""), this.name));
        // Each child is read as a ListLevelSettings, so any other element type in the list fails
        // the cast here.
        for (Iterator<ListLevelSettings> iterator = children.iterator(); iterator.hasNext();) {
            ListLevelSettings child = iterator.next();
            msArrayList.add(result, new NamedProperty(NameStrings.decode(""), child));
        }
        return (NamedProperty[])msArrayList.toArray(result, NamedProperty.class);
    }
}
