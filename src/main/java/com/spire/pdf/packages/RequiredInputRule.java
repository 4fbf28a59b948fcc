package com.spire.pdf.packages;

public class RequiredInputRule extends PdfOperator2
{
  @Override
  public boolean matchesOptionalInput(ParseContext context)
  {
    if (!context.getElement().getTagName().equals("input")) return false;

    return !hasAttribute(context.getElement(), "required");
  }

  public RequiredInputRule(EncodedText2 maskString)
  {
    super(maskString);
  }
}
