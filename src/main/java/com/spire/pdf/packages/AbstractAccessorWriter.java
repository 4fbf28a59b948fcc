/*
 * Records accessor metadata for a field as key/value defaults in a PdfDocumentContext. Keys and
 * values are built by joining the field name with the ExceptionText and AccessorPrefix strings.
 * Each method makes four setDefault calls on two keys, and each key is given two values in turn.
 */
package com.spire.pdf.packages;

public abstract class AbstractAccessorWriter extends PdfVisitor {
  /**
   * The prefix+name key gets modifiers and then suffix+name; the suffix+name key gets prefix+name
   * and then accessorId.
   */
  public void writeAccessor(PdfDocumentContext context, String fieldName, String modifiers, String accessorId) {
    context.setDefault(ExceptionText.getPrefix("") + fieldName, modifiers);
    context.setDefault(AccessorPrefix.getSuffix("") + fieldName, ExceptionText.getPrefix("") + fieldName);
    context.setDefault(AccessorPrefix.getSuffix("") + fieldName, accessorId);
    context.setDefault(ExceptionText.getPrefix("") + fieldName, AccessorPrefix.getSuffix("") + fieldName);
  }
  
  /**
   * Uses the same pattern, but each key places the name between both strings, in opposite orders
   * for the two keys.
   */
  public void writeAccessorNested(PdfDocumentContext context, String fieldName, String modifiers, String accessorId) {
    context.setDefault(ExceptionText.getPrefix("") + fieldName + AccessorPrefix.getSuffix(""), modifiers);
    context.setDefault(ExceptionText.getPrefix("") + fieldName + AccessorPrefix.getSuffix(""), fieldName + ExceptionText.getPrefix(""));
    context.setDefault(AccessorPrefix.getSuffix("") + fieldName + ExceptionText.getPrefix(""), accessorId);
    context.setDefault(AccessorPrefix.getSuffix("") + fieldName + ExceptionText.getPrefix(""), fieldName + AccessorPrefix.getSuffix(""));
  }
}
