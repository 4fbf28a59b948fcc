/*
 * Groups a text body with its paragraph layout, run properties, property history and a list of
 * metadata elements. setTextBody stores the body, then attaches the layout, its run properties and
 * the history to the body's styles. Layout and properties are created on first access, so this
 * works on a new container. Elements added through addElement get this container as their state
 * before joining the list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class TextContainer
{
   private ArrayList<MetadataEntryBase> elements = new ArrayList<MetadataEntryBase>();
   private PdfParagraphProperties layout;
   private TextBodyContent textBody;
   private History properties;
   
   public TextBodyContent getTextBody()
   {
      return textBody;
   }
   
   public ArrayList<MetadataEntryBase> getElements()
   {
      // Returns the live list; elements added through it skip the back-reference that addElement
      // sets.
      return elements;
   }
   
   public void setTextBody(TextBodyContent value)
   {
      // The field is assigned before the styles are bound, so a null body gets stored and then
      // fails with NullPointerException when its styles are read.
      this.textBody = value;
      
      getLayout().bind(this.textBody.getStyles());
      getLayout().getRunProperties().attach(this, value.getStyles());
      getProperties().attach(this, value.getStyles());
   }
   
   public History getProperties()
   {
      if (properties == null)
      {
         properties = new History();
      }
      
      return properties;
   }
   
   public void addElement(MetadataEntryBase e)
   {
      e.setState(this);
      msArrayList.add(this.elements, e);
   }
   
   public PdfParagraphProperties getLayout()
   {
      if (layout == null)
      {
         layout = new PdfParagraphProperties();
      }
      
      return layout;
   }
}
