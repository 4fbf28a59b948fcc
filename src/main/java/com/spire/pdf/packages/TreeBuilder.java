package com.spire.pdf.packages;

import java.util.Stack;

public class TreeBuilder
  extends DefaultHandler
  implements ParseEventListener
{
  private Node3 root;
  private Node3 current;
  private Stack nodeStack = new Stack();

  public Node3 getRoot() {
    return root;
  }

  public void parse(String xml) {
    root = null;
    nodeStack.clear();
    process(new StringLineReader(xml), this);
  }

  @Override
  public void onEnd(DefaultHandler handler) {
  }

  @Override
  public void onAttributes(String elementName, AttributeList attList) {
    Node3 node = new Node3(elementName);

    if (root == null) {
      root = node;
      current = node;
    }
    else {
      Node3 parent = (Node3)nodeStack.peek();
      parent.addChild(node);
    }

    nodeStack.push(node);
    current = node;
    int n = attList.size();
    for (int i = 0; i < n; i++) {
      current.setAttribute(attList.nameAt(i), Node3.unescape(attList.valueAt(i)));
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
    current.addText(Node3.unescape(comment));
  }

  @Override
  public void onEndTag(String tag) {
    current = (Node3)nodeStack.pop();
  }

  @Override
  public void onElement(DefaultHandler handler) {
  }
}
