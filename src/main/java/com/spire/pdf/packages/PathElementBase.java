/*
 * Base for content nodes that own an ordered list of child ContentNodes and set each added or
 * inserted child's parent to this node. copy clones this node through cloneObject and then gives
 * the clone a new list holding copies of every child. accept forwards the visitor to each child in
 * order.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public abstract class PathElementBase extends ContentNode implements Cloneable {
    private ArrayList children = new ArrayList();

    public void removeChildAt(int index) {
        // Valid indexes are 0 to size-1; anything else throws IllegalArgumentException.
        if (0 <= index && index < children.size()) {
            children.remove(index);
        } else {
            throw new IllegalArgumentException(ElementMessages.decode(""));
        }
    }

    @Override
    public ContentNode copy() {
        // Object.clone copies only the list reference, so the list is replaced below; otherwise
        // both nodes would share one list.
        PathElementBase copy = (PathElementBase) cloneObject();
        ArrayList newChildren = new ArrayList();
        for (int i = 0; i < children.size(); i++) {
            ContentNode child = (ContentNode) children.get(i);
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

    public int indexOfChild(ContentNode node) {
        return children.indexOf(node);
    }

    public ContentNode previousSibling(ContentNode entity) {
        int index = children.indexOf(entity);
        // Null when entity is the first child or not a child (index -1); e.g. index 2 returns the
        // child at 1.
        if (index >= 1 && index <= children.size() - 1) {
            return (ContentNode) children.get_Item(index - 1);
        }
        return null;
    }

    public int addChild(ContentNode node) {
        node.setParent(this);
        return msArrayList.add(children, node);
    }

    public int childCount() {
        return children.size();
    }

    public ContentNode getChild(int index) {
        return (ContentNode) children.get(index);
    }

    public ContentNode nextSibling(ContentNode entity) {
        int index = children.indexOf(entity);
        // Upper bound size-2 leaves room for index+1, so the last child or an absent node gives
        // null.
        if (index >= 0 && index <= children.size() - 2) {
            return (ContentNode) children.get_Item(index + 1);
        }
        return null;
    }

    @Override
    public void accept(ContentVisitor2 visitor) {
        for (int i = 0; i < children.size(); i++) {
            ((ContentNode) children.get(i)).accept(visitor);
        }
    }

    public void addChildren(ContentNode[] nodes) {
        for (int i = 0; i < nodes.length; i++) {
            addChild(nodes[i]);
        }
    }

    public void insertChild(int index, ContentNode node) {
        node.setParent(this);
        children.add(index, node);
    }
}
