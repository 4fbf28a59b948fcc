package com.spire.pdf.packages;

public abstract class AbstractAccessorWriter extends BaseVisitor {
  public void writeAccessor(PdfDocumentContext context, String fieldName, String modifiers, String accessorId) {
    context.write(ExceptionText.getPrefix("") + fieldName, modifiers);
    context.write(AccessorPrefix.getSuffix("") + fieldName, ExceptionText.getPrefix("") + fieldName);
    context.write(AccessorPrefix.getSuffix("") + fieldName, accessorId);
    context.write(ExceptionText.getPrefix("") + fieldName, AccessorPrefix.getSuffix("") + fieldName);
  }
  
  public void writeAccessorNested(PdfDocumentContext context, String fieldName, String modifiers, String accessorId) {
    context.write(ExceptionText.getPrefix("") + fieldName + AccessorPrefix.getSuffix(""), modifiers);
    context.write(ExceptionText.getPrefix("") + fieldName + AccessorPrefix.getSuffix(""), fieldName + ExceptionText.getPrefix(""));
    context.write(AccessorPrefix.getSuffix("") + fieldName + ExceptionText.getPrefix(""), accessorId);
    context.write(AccessorPrefix.getSuffix("") + fieldName + ExceptionText.getPrefix(""), fieldName + AccessorPrefix.getSuffix(""));
  }
}
