package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public abstract class PathElementBase extends DataLabel implements Cloneable {
    private ArrayList children = new ArrayList();

    public void removeChildAt(int index) {
        if (0 <= index && index < children.size()) {
            children.remove(index);
        } else {
            throw new IllegalArgumentException(ElementMessages.decode(""));
        }
    }

    @Override
    public DataLabel copy() {
        PathElementBase copy = (PathElementBase) cloneObject();
        ArrayList newChildren = new ArrayList();
        for (int i = 0; i < children.size(); i++) {
            DataLabel child = (DataLabel) children.get(i);
            newChildren.add(i, child.copy());
        }
        copy.children = newChildren;
        return copy;
    }

    @Override
    public Object cloneObject() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public void clearChildren() {
        children.clear();
    }

    public ArrayList getChildren() {
        return children;
    }

    public int indexOfChild(DataLabel node) {
        return children.indexOf(node);
    }

    public DataLabel previousSibling(DataLabel entity) {
        int index = children.indexOf(entity);
        if (index >= 1 && index <= children.size() - 1) {
            return (DataLabel) children.get_Item(index - 1);
        }
        return null;
    }

    public int addChild(DataLabel node) {
        node.setParent(this);
        return msArrayList.add(children, node);
    }

    public int childCount() {
        return children.size();
    }

    public DataLabel getChild(int index) {
        return (DataLabel) children.get(index);
    }

    public DataLabel nextSibling(DataLabel entity) {
        int index = children.indexOf(entity);
        if (index >= 0 && index <= children.size() - 2) {
            return (DataLabel) children.get_Item(index + 1);
        }
        return null;
    }

    @Override
    public void accept(ElementVisitor visitor) {
        for (int i = 0; i < children.size(); i++) {
            ((DataLabel) children.get(i)).accept(visitor);
        }
    }

    public void addChildren(DataLabel[] nodes) {
        for (int i = 0; i < nodes.length; i++) {
            addChild(nodes[i]);
        }
    }

    public void insertChild(int index, DataLabel node) {
        node.setParent(this);
        children.add(index, node);
    }
}
