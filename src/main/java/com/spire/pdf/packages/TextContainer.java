package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class TextContainer
{
   private ArrayList elements = new ArrayList();
   private PdfParagraphProperties layout;
   private TextBody textBody;
   private History properties;
   
   public TextBody getTextBody()
   {
      return textBody;
   }
   
   public ArrayList getElements()
   {
      return elements;
   }
   
   public void setTextBody(TextBody value)
   {
      this.textBody = value;
      
      getLayout().bind(this.textBody.getContents());
      getLayout().getNodes().attach(this, value.getContents());
      getProperties().attach(this, value.getContents());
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
