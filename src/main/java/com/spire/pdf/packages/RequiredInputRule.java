/*
 * Parse rule that matches only elements named "input" that have no "required" attribute.
 */
package com.spire.pdf.packages;

public class RequiredInputRule extends PdfOperator2
{
  @Override
  public boolean matches(ParseContext context)
  {
    if (!context.getElement().getNodeName().equals("input")) return false;

    return !hasAttribute(context.getElement(), "required");
  }

  public RequiredInputRule(Token maskString)
  {
    super(maskString);
  }
}
