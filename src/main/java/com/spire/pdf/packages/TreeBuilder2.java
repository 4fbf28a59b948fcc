/*
 * Builds a TreeNode tree from reader callbacks. onReference creates a node, attaches it under the
 * node on top of the stack, pushes it and copies its decoded attributes; onStart pops, and onText
 * appends decoded text to the current node. parse clears the previous root and the stack before
 * reading.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Stack;

public class TreeBuilder2 extends DefaultHandler implements EventListener {
    private Stack stack = new Stack();
    private TreeNode current;
    private TreeNode root;

    public TreeNode getRoot() {
        return this.root;
    }

    public void parse(String data) {
        this.root = null;
        stack.clear();
        read(new StringLineReader(data), this);
    }

    @Override
    public void onElementBegin(ElementToken element) {

    }

    @Override
    public void onStart(String readName) {
        // This steps up.
        current = (TreeNode) stack.pop();
    }

    @Override
    public void onElementEnd(ElementToken element) {

    }

    @Override
    public void onText(String data) {
        current.appendText(TreeNode
                .decode(data));
    }

    @Override
    public void onEnd(String name) {

    }

    @Override
    public void onReference(String name, ResultSource rr) {
        // The child is pushed into the stack.
        TreeNode node = new TreeNode(name);
        // Only the first node becomes root; every later node needs a parent on the stack.
        if (root == null) {
            root = node;
            current = node;
        } else {
            TreeNode parent = (TreeNode) stack.peek();
            parent.addChild(node);
        }
        stack.push(node);
        current = node;

        // The attributes are added to the child object.
        int count = rr.getCount();
        for (int i = 0; i < count; i++) {
            current.setAttribute(rr.getNameAt(i),
                    TreeNode.decode(rr
                            .getValueAt(i)));
        }
    }

    @Override
    public void onKeyValue(String key, String value) {

    }

}
