/*
 * Evaluates to the namespace URI of a node, as a string. With no argument it uses the context's
 * current node. With one argument it uses the first node from that argument's node iterator, and
 * the result is empty when the iterator yields nothing. The node set type code is 1, and the value
 * counts as literal only when there is no argument or the argument is itself literal.
 */
package com.spire.pdf.packages;

public class NamespaceNodeIterator extends AbstractObjectHandler
{
  private XPathValue source;
  
  public NamespaceNodeIterator(FunctionArguments rule)
  {
    super(rule);
    if (rule != null) {
      this.source = rule.getValue();
      
      // Only one argument is accepted; any further argument raises XPathException at construction
      // time.
      if (rule.getNext() != null) {
        throw new XPathException(MessageStrings.decode(""));
      }
    }
  }
  


  @Override
  public boolean isLiteral()
  {
    if (this.source != null) {
      return this.source.isLiteral();
    }
    return true;
  }
  
  @Override
  public int getType()
  {
    return 1;
  }
  
  @Override
  public Object evaluate(EvaluationContext context) {
    String namespaceUri = "";
    EvaluationContext nodes;
    if (this.source == null) {
      namespaceUri = context.getCurrent().getNamespaceURI();
    }
    else if ((nodes = this.source.asNodeIterator(context)) != null) {
      // Only the first node is read, and an empty node set leaves the result as the empty string.
      if (nodes.moveNext()) {
        namespaceUri = nodes.getCurrent().getNamespaceURI();
      }
    }
    return namespaceUri; }
  
  @Override
  public String toString() { return StringHelper.concatAll(MessageStrings.decode(""), this.source.toString(), ErrorText5.text(""));
  }
}
