/*
 * Serializes each paragraph of a text box, then appends property operations to the run list
 * returned for the section's last page. These are the owner's width and height, a spacing derived
 * from the first run's font size, and five one-byte properties, followed by updateLength.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class TextBoxWriter {
   public void writeTextBox(RowContainer textBox, DocumentProcessor serializer) {
      Iterator iterator = textBox.getItems().iterator();

      while(iterator.hasNext()) {
         // Every item must be a Paragraph and every first child a TextRun2, otherwise the cast
         // throws ClassCastException.
         Paragraph node = (Paragraph)iterator.next();
         node.accept(serializer);
         CharacterRunList stream = serializer.getDocument().getSection().getLastPage();
         // Sizes are rounded half up and then narrowed to short: a width of 100.5 gives 101, and
         // values above 32767 wrap.
         msArrayList.add(stream.getEntries(), PropertyOperation.ofShort(Keys.FIELD_32, (short)MathExtensions.roundHalfUp(textBox.getOwner().getWidth())));
         msArrayList.add(stream.getEntries(), PropertyOperation.ofShort(Keys.FIELD_2, (short)MathExtensions.roundHalfUp(textBox.getOwner().getHeight())));
         ArrayList children = node.getChildren();
         TextRun2 firstRun = null;
         if(children.size() > 0) {
            firstRun = (TextRun2)children.get(0);
         }

         // the first run's size, else the binary format's default run size (20 half-points, 10 pt)
         double fontSize = firstRun != null && firstRun.getFont() != null ? firstRun.getFont().getSize() : 10.0D;
         // a first run larger than 10 gets the smaller spacing factor
         if(firstRun != null && firstRun.getFont() != null && firstRun.getFont().getSize() > 10.0F) {
            // For example, size 12 gives 12 × 1.1 = 13.2, rounded to 13, while size 10, or no run
            // at all, uses 1.2 and gives 12.
            msArrayList.add(stream.getEntries(), PropertyOperation.ofShort(Keys.FIELD_185, (short)MathExtensions.roundHalfUp(fontSize * 1.1D)));
         } else {
            msArrayList.add(stream.getEntries(), PropertyOperation.ofShort(Keys.FIELD_185, (short)MathExtensions.roundHalfUp(fontSize * 1.2D)));
         }

         msArrayList.add(stream.getEntries(), PropertyOperation.ofBytes(Keys.FIELD_156, new byte[]{-112}));
         msArrayList.add(stream.getEntries(), PropertyOperation.ofBytes(Keys.FIELD_148, new byte[]{0}));
         msArrayList.add(stream.getEntries(), PropertyOperation.ofBytes(Keys.FIELD_267, new byte[]{0}));
         msArrayList.add(stream.getEntries(), PropertyOperation.ofBytes(Keys.FIELD_52, new byte[]{0}));
         msArrayList.add(stream.getEntries(), PropertyOperation.ofBytes(Keys.FIELD_157, new byte[]{0}));
         // Called once per paragraph, after every operation for that paragraph has been appended.
         stream.updateLength();
      }

   }
}
