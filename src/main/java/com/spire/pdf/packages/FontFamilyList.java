package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

public class FontFamilyList extends TokenBase {
   private IGenericList<String> fontNames;
   private IGenericList<Token> fonts;

   public static FontFamilyList createEmpty() {
      return new FontFamilyList(ArrayUtil.asList(new Token[0]));
   }

   public FontFamilyList(IGenericList<?> Values) {
      super(Token.createEmpty());
      if(Values.size() == 0) {
         this.fontNames = new List<>();
         return;
      }
      if(Values.get_Item(0) instanceof Token) {
         this.fontNames = new List<>();
         this.fonts = new List<>();
         int i = 0;
         while(i < Values.size()) {
            Token f = (Token)Values.get_Item(i);
            this.fonts.addItem(f);
            this.fontNames.addItem(f.getContent());
            ++i;
         }
         this.quoteAndStore(this.fontNames);
         return;
      }
      if(Values.get_Item(0) instanceof String) {
         IGenericList<String> names = new List<>();
         for(int i = 0; i < Values.size(); ++i) {
            names.addItem((String)Values.get_Item(i));
         }
         this.quoteAndStore(names);
      }
   }

   private void quoteAndStore(IGenericList<String> vFontNames) {
      int i = 0;
      while(i < vFontNames.size()) {
         vFontNames.set_Item(i, StringHelper.trimChars(vFontNames.get_Item(i), new char[]{'\'', '\"'}));
         ++i;
      }
      this.fontNames = vFontNames;
   }

   public IGenericList<String> getFontNames() {
      return this.fontNames;
   }

   @Override
   public String toText() {
      if(this.getFontNames().size() == 0) {
         return "";
      }
      StringBuilder builder = new StringBuilder();
      if(this.fonts != null) {
         Iterator it = this.fonts.iterator();
         while(it.hasNext()) {
            Token font = (Token)it.next();
            TextBuilder.appendFormatted(builder, ResourceStrings.decode(""), font.getCssText());
         }
      } else {
         Iterator it = this.fontNames.iterator();
         while(it.hasNext()) {
            String name = (String)it.next();
            TextBuilder.appendFormatted(builder, StringFormat.getFormat(""), name);
         }
      }
      // drop the trailing separator
      return builder.substring(0, 0 + (builder.length() - 2));
   }
}
