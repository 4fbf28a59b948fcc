/*
 * A node that collects child NamedProperty elements and Attribute2 attributes in two lists and
 * returns each list as a fresh array. Each constructor creates its own NamedProperty that refers
 * back to this node, and the static getNode returns that property.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class ElementNode implements ItemSource2 {
    private ArrayList elements = new ArrayList();
    private ArrayList attributes = new ArrayList();

    @Override
    public NamedProperty[] getLabels() {
        return (NamedProperty[]) msArrayList.toArray(elements, NamedProperty.class);
    }

    private NamedProperty node;

    @Override
    public Attribute2[] getSegments() {
        return (Attribute2[]) msArrayList.toArray(attributes, Attribute2.class);
    }

    public void addElement(NamedProperty value) {
    	msArrayList.add(elements, value);
    }

    public void addAttribute(Attribute2 value) {
    	msArrayList.add(attributes, value);
    }

	public ElementNode(String name, String value) {
		node = new NamedProperty(name, value);
		node.setSubProperties(this);
	}

	public ElementNode(String name) {
		// Here the node goes straight into the NamedProperty constructor, while the two-argument
		// form attaches it afterwards through setSubProperties.
		node = new NamedProperty(name, this);
	}
    public static NamedProperty getNode(ElementNode value)
    {
        return value.node;
    }
 
}
