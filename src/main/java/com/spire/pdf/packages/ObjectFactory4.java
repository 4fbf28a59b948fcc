/*
 * Typed getters over font dictionary entries: each looks up a TokenType2 key through getOrDefault
 * on a fresh ValueHolder3, supplies a freshly built default for a missing key, and unwraps the
 * stored value with getValue calls.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ObjectFactory4 extends ValueHolder3
{
   
  public CidSystemInfo getCidSystemInfo()
   {
       // Three getValue levels unwrap down to the object that CidSystemInfo.getInstance converts.
       return CidSystemInfo.getInstance(
    		   
    		   new ValueHolder3().getOrDefault(TokenType2.CID_SYSTEM_INFO, StyleValue.
			   createEmpty()).getValue().getValue().getValue());
   }
  
   public ToUnicodeMap getToUnicode()
   {
       return ToUnicodeMap.getInstance(
    	new ValueHolder3().getOrDefault(TokenType2.TO_UNICODE , TokenValueList4.defaultValue()).
	   getValue().getValue().getValue());
   }
   
   public SubtypeInfo  getSubtypeInfo ()

   {
       return new ValueHolder3().getOrDefault(TokenType2.SUBTYPE ,SubtypeDefaults.createDefault()).getValue();
   }
   public LengthValue getFontFile()
   {
  return new ValueHolder3().getOrDefault(TokenType2.FONT_FILE,TokenList3.createDefault()).getValue().getValue();
   }
   public WidthTable getWidths()
   {
	   return new ValueHolder3().getOrDefault(TokenType2.WIDTHS,ParsedLiteral.empty()).getValue();
   }
   /**
    * Unlike the other getters, this wraps this instance's getSettings() result rather than reading
    * a key.
    */
   public PdfObjectFactory getFontDictionary()
   {
	   return new PdfObjectFactory(getSettings());
   }
   public FontDescriptor getDescriptor()
   {
	  return new ValueHolder3().getOrDefault(TokenType2.DESCRIPTOR,DescriptorDefaults.createDefault()).getValue();
   }
   
   public IGenericList  getKids()
   {
	   return new ValueHolder3().getOrDefault(TokenType2.KIDS, KidsDefaults.createDefault()).getValue().toList();
   }

  public ObjectFactory4(ComputedStyle model)
   {
      super(model);
   }
}
