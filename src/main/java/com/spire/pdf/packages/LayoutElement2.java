package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// A node of the laid-out page tree: it carries its style attributes and its child nodes, and hands
// itself to the writers that turn the tree into output. A container passes each writer on to its children.
public abstract class LayoutElement2 implements Iterable<LayoutElement2> {
    private FormatTable attributes;
    private final List<LayoutElement2> children = new ArrayList<LayoutElement2>();
    /**
     * Stays 0 until setHeight is called.
     */
    private float height;

    protected LayoutElement2() {
        // Each element gets its own new, empty table.
        this(new FormatTable());
    }

    protected LayoutElement2(FormatTable attributes) {
        this.attributes = attributes;
    }

    public FormatTable getAttributes() {
        return attributes;
    }

    /**
     * Returns the same table as getAttributes. A change made through one shows through the other.
     */
    public FormatTable getStyle() {
        return attributes;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float value) {
        height = value;
    }

    public void addChild(LayoutElement2 part) {
        children.add(part);
    }

    /**
     * add and append both go through addChild, so the children keep insertion order.
     */
    public void add(LayoutElement2 part) {
        addChild(part);
    }

    public void append(LayoutElement2 part) {
        addChild(part);
    }

    public LayoutElement2 get(int index) {
        return children.get(index);
    }

    public int size() {
        return children.size();
    }

    public Iterator<LayoutElement2> iterator() {
        return children.iterator();
    }

    public abstract void remove();

    /**
     * By default each writer is only passed on to the children in order. A leaf must override
     * these methods to give output.
     */
    public void renderTo(PageWriter2 builder) {
        for (LayoutElement2 child : children)
            child.renderTo(builder);
    }

    public void render(ElementWriter2 builder) {
        for (LayoutElement2 child : children)
            child.render(builder);
    }

    public void write(ElementWriter2 builder) {
        for (LayoutElement2 child : children)
            child.write(builder);
    }

    public void writeTo(StructureWriter writer) {
        for (LayoutElement2 child : children)
            child.writeTo(writer);
    }
}
