/*
 * Registers default string entries on a PdfDocumentContext. Each key and value is built by joining
 * a Messages6 or InvalidKeyMessages prefix with the caller's field, tag or dictionary. writeEntry
 * maps two keys for one dictionary to a single value. writeBlock chains keys so that a tag, its
 * prefixed form, a title and a text are linked. Every effect goes through context.setDefault;
 * nothing is returned.
 */
package com.spire.pdf.packages;

public abstract class ContentWriter3 extends PdfVisitor
{
   public void writeEntry(PdfDocumentContext context, String field, AlgorithmId dictionary)
   {
      // The value is the Messages6 prefix followed by the field; inserting at 0 into an empty
      // builder is the same as appending.
      String text = new StringBuilder().insert(0, Messages6.getMessage("")).append(field).toString();
      
      // Both keys append the dictionary through its string form, so a null dictionary adds the
      // text "null"; the InvalidKeyMessages and Messages6 keys get the same value.
      context.setDefault(new StringBuilder()
                    .append(InvalidKeyMessages.getMessage(""))
                    .append(dictionary)
                    .toString(), text);
   
      context.setDefault(new StringBuilder()
                       .append(Messages6.getMessage(""))
                       .append(dictionary)
                       .toString(), text);
   }
   
   public void writeBlock(PdfDocumentContext context, String tag, String title, String text)
   {
      // text1, the InvalidKeyMessages prefix plus the tag, serves both as a value and, with
      // another prefix, as a key, which links the entries below.
      String text1 = new StringBuilder().insert(0, InvalidKeyMessages.getMessage("")).append(tag).toString();
      
      // Messages6 plus text1 maps to the title and InvalidKeyMessages plus text1 maps to the text,
      // while both prefixed tag keys map to text1.
      context.setDefault(new StringBuilder()
                     .append(Messages6.getMessage(""))
                     .append(text1)
                     .toString(), title);
    
      context.setDefault(new StringBuilder()
                    .append(InvalidKeyMessages.getMessage(""))
                    .append(tag)
                    .toString(), text1);
      
      context.setDefault(new StringBuilder()
                       .append(Messages6.getMessage(""))
                       .append(tag)
                       .toString(), text1);
   
      context.setDefault(new StringBuilder()
                    .append(InvalidKeyMessages.getMessage(""))
                    .append(text1)
                    .toString(), text);
   
      context.setDefault(new StringBuilder()
                       .append(Messages6.getMessage(""))
                       .append(tag)
                      .toString(), text1);
   
      context.setDefault(new StringBuilder()
                         .append(InvalidKeyMessages.getMessage(""))
                         .append(tag)
                         .toString(), text1);
   }
}
