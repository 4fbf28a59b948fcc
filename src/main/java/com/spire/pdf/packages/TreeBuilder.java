/*
 * Builds a tree of TreeNode objects from an XML string through parse callbacks. parse clears
 * earlier state and feeds the text to process, with this object as the listener. Each onAttributes
 * call creates a node, stores its decoded attributes, attaches it to the node on top of the stack
 * and pushes it, and onEndTag pops it. Text reaching onComment is decoded and appended to the
 * current node, while the remaining callbacks do nothing.
 */
package com.spire.pdf.packages;

import java.util.Stack;

public class TreeBuilder
  extends DefaultHandler
  implements ParseEventListener
{
  private TreeNode root;
  private TreeNode current;
  private Stack nodeStack = new Stack();

  public TreeNode getRoot() {
    return root;
  }

  public void parse(String xml) {
    // Resetting the root and stack lets one builder be reused for several documents.
    root = null;
    nodeStack.clear();
    process(new StringLineReader(xml), this);
  }

  @Override
  public void onEnd(DefaultHandler handler) {
  }

  @Override
  public void onAttributes(String elementName, AttributeList attList) {
    TreeNode node = new TreeNode(elementName);

    // The first element becomes the root, and later ones attach as children of the open element on
    // top of the stack.
    if (root == null) {
      root = node;
      current = node;
    }
    else {
      TreeNode parent = (TreeNode)nodeStack.peek();
      parent.addChild(node);
    }

    nodeStack.push(node);
    current = node;
    int n = attList.size();
    for (int i = 0; i < n; i++) {
      current.setAttribute(attList.nameAt(i), TreeNode.decode(attList.valueAt(i)));
    }
  }

  @Override
  public void onText(String text) {
  }

  @Override
  public void onPair(String name, String value) {
  }

  @Override
  public void onComment(String comment) {
    // current has to be set by an earlier onAttributes before text can be appended.
    current.appendText(TreeNode.decode(comment));
  }

  @Override
  public void onEndTag(String tag) {
    current = (TreeNode)nodeStack.pop();
  }

  @Override
  public void onElement(DefaultHandler handler) {
  }
}
