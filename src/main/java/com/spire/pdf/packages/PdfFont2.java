/*
 * Serves as the base for fonts read from PDF font dictionaries, and createFont is the factory that
 * builds them. It reads Subtype, BaseFont, Encoding and FontDescriptor, picks a subclass, then
 * sets subtype, encoding, symbolic and horizontal before loading the ToUnicode CMap and computing
 * style flags. Glyphs are built by the subclass's createGlyph and cached per character by getGlyph
 * until dispose releases them. decodeText turns character codes into text through the CMap loaded
 * by createFont, falling back to the encoding's character names or the raw character. Lexical
 * helpers classify bytes as PDF whitespace or delimiters.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericDictionary;
import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

public abstract class PdfFont2 {
   /**
    * Holds built glyphs keyed by character code; getGlyph creates it on first use and dispose
    * clears it and sets it back to null.
    */
   private IGenericDictionary<Character, Glyph> glyphCache;
   private String baseFont;
   private String subtype;
   private FontDescriptor descriptor;
   private Encoding encoding;
   private boolean resolved = false;
   private boolean symbolic;
   private boolean horizontal;
   private PdfDictionary fontDict;
   private CMapParser2 cmap;
   private static final String EMPTY_STRING = "";
   public static final int NO_FLAGS = 0;
   public static final int FORM_FEED = 12;
   private boolean embedded;
   private boolean unicode;
   /**
    * Holds the style bits from computeFlags (2 and 1); it starts at 1 and createFont overwrites
    * it, so a font built by that factory may end with 0.
    */
   private int flags = 1;

   public abstract Glyph createGlyph(char poChar, String psNotDefEnc, EncodingType psEncodingType);
   
   public abstract Glyph createGlyph(char poChar, String psNotDefEnc);

   public abstract PdfContext getContext();

   /**
    * The font program read from the font's embedded font file, or null when the font has none
    * (a font drawn from its own glyph procedures or from an installed font).
    */
   public FontProgram getFontProgram() {
      return null;
   }

   private void loadToUnicodeCMap() {
      // This runs at most once per font: it is skipped when a CMap is already parsed or the
      // dictionary has no ToUnicode entry.
      if (this.cmap == null && this.fontDict.hasKey("ToUnicode")) {
         PdfObject2 toUnicodeObj = this.fontDict.get("ToUnicode");
         PdfStream stream = null;
         if (toUnicodeObj instanceof PdfReference2) {
            // An indirect ToUnicode object is resolved and its stream loaded before decoding; a
            // direct stream is used as it is.
            stream = (PdfStream)VariantConverter.castTo(((PdfReference2)toUnicodeObj).getObject(), PdfStream.class);
            stream.load();
         } else {
            stream = (PdfStream)VariantConverter.castTo(toUnicodeObj, PdfStream.class);
         }

         if (stream != null) {
            stream.decodeFilters();
            ByteBuffer2 buffer = stream.getBuffer();
            // The parser reads from a seekable buffer, so a non-seekable one is replaced by a
            // fresh ByteBuffer2 filled from the stream's bytes.
            if (!buffer.canSeek()) {
               buffer = new ByteBuffer2();
               buffer.write(stream.getBytes(), 0, stream.getBytes().length);
            }

            // The position is rewound so parsing starts at the first byte, whichever buffer is
            // used.
            buffer.setPosition(0L);
            // The second parser argument is true only when the encoding's mode is 0, and false
            // when the font has no encoding; encoding must therefore be set before this runs.
            if (this.getEncoding() != null) {
               this.cmap = new CMapParser2(buffer, this.getEncoding().getMode() == 0, true);
            } else {
               this.cmap = new CMapParser2(buffer, false, true);
            }

         }
      }
   }

   private int computeFlags() {
      int result = 0;
      // A null or empty base font yields 0. A name without any of the three separators is searched
      // whole, after one marker is replaced by a space; otherwise only the style part after the
      // separator is searched.
      if (this.baseFont != null && !"".equals(this.baseFont)) {
         String name = FileValidator.normalize(this.baseFont);
         if (!name.contains("-") && !name.contains(",") && !name.contains(StringConstants.get(""))) {
            String part = name.replace(StringConstants2.get(""), " ");
            if (part.contains(StringConstants.get("")) || part.contains(StringConstants2.get(""))) {
               result |= 2;
            }

            if (part.contains(StringConstants.get("")) || part.contains(StringConstants2.get(""))) {
               result |= 1;
            }
         } else {
            String style = "";
            if (name.contains("-")) {
               // The second segment after splitting is the style part, e.g. "Arial-Bold" gives
               // "Bold".
               style = StringHelper.splitByChars(name, '-')[1];
            } else if (name.contains(",")) {
               style = StringHelper.splitByChars(name, ',')[1];
            } else if (name.contains(StringConstants.get(""))) {
               // The third separator form skips three characters past the marker's position to
               // reach the style part.
               style = name.substring(name.indexOf(StringConstants2.get("")) + 3);
            }

            if (style == null) {
               return result;
            }

            if (style.contains(StringConstants.get("")) || style.contains(StringConstants2.get(""))) {
               result |= 2;
            }

            if (style.contains(StringConstants.get("")) || style.contains(StringConstants2.get("")) || style.contains(StringConstants.get("")) || style.contains(StringConstants2.get(""))) {
               result |= 1;
            }
         }
      }

      return result;
   }

   public CMapParser2 getCmap() {
      return this.cmap;
   }

   /**
    * An empty string yields 0.
    */
   public char parseCharCode(String str) {
      char charCode = 0;
      // 常规的单字节字符串，直接取第一个字符即可
      if (str.length() == 1) {
         charCode = str.charAt(0);
      } else if (str.length() > 1) {
          // 多字节字符串：取每个字符的低8位，按其位置左移后组合成一个字符，超出16位的部分丢弃
          for (int i = 0; i < str.length(); i++) {
              int byteValue = ((int) str.charAt(i)) & 0xFF;
              int shiftBits = 8 * (str.length() - i - 1); // 按字符位置左移
              if (((byteValue << shiftBits) > 0xFFFF) || (byteValue << shiftBits) < 0) {
                  byteValue = 0;
              }
              charCode |= (Base64Codec.identityInt(byteValue << shiftBits));
          }
      }

      return charCode;
   }

   /**
    * A byte is regular when it is neither PDF whitespace nor a PDF delimiter, as the two tables
    * below define them.
    */
   public static boolean isRegularChar(int ch) {
      return !isWhitespace(ch) && !isDelimiter(ch);
   }

   public static byte[] toBytes(String text) {
      byte[] result = new byte[text.length()];
      int i = 0;

      for (int ix = 0; i < text.length(); ++i) {
         result[ix++] = (byte)text.charAt(i);
      }

      return result;
   }

   public static String decodeBytes(byte[] bytes) {
      // The whole array is decoded with the default code page.
      return CodePage2.getDefaultEncoding().decodeToString(bytes, 0, bytes.length);
   }

   public String getBaseFont() {
      return this.baseFont;
   }

   public void setBaseFont(String value) {
      this.baseFont = value;
   }

   public boolean isEmbedded() {
      return this.embedded;
   }

   public void setEmbedded(boolean value) {
      this.embedded = value;
   }

   /**
    * Whether the font's text is drawn as Unicode text (set when the font is mapped to an installed
    * font by its name).
    */
   public boolean isUnicode() {
      return unicode;
   }

   public void setUnicode(boolean value) {
      this.unicode = value;
   }

   public String getSubtype() {
      return this.subtype;
   }

   public void setSubtype(String value) {
      this.subtype = value;
   }

   /**
    * Every code returns 0 here, and getSpaceWidth uses this method too.
    */
   public float getCharWidth(char code, String notDefEnc) {
      return 0.0F;
   }

   // Whether the font carries a widths table; the base font has none (getCharWidth gives 0).
   public boolean hasWidths() {
      return false;
   }

   // The width of a glyph the font's widths do not list: the descriptor's MissingWidth (glyph space).
   public int getDefaultWidth() {
      return this.getDescriptor() != null ? this.getDescriptor().getMissingWidth() : 0;
   }

   // The width of the space character, in text space units.
   public float getSpaceWidth() {
      return this.getCharWidth(' ', null);
   }

   public float getDefaultScale() {
      return 1.0F;
   }

   /**
    * fontDic may be a dictionary or a reference to one; a reference is resolved to reach the
    * dictionary.
    */
   public PdfFont2(String baseFont, FontDescriptor descriptor, PdfObject2 fontDic) {
      this.baseFont = baseFont;
      this.setDescriptor(descriptor);
      this.fontDict = (PdfDictionary)VariantConverter.castTo(fontDic, PdfDictionary.class);
      if (this.fontDict == null) {
         PdfObject2 obj = ((PdfReference2)VariantConverter.castTo(fontDic, PdfReference2.class)).getObject();
         this.fontDict = (PdfDictionary)VariantConverter.castTo(obj, PdfDictionary.class);
      }

   }

   public boolean isResolved() {
      // A Type0 font copies its first descendant font's flag on each call until the flag becomes
      // true, and then keeps it.
      if (!this.resolved && this instanceof Type0Font) {
         this.resolved = ((Type0Font)VariantConverter.castTo(this, Type0Font.class)).subFonts[0].resolved;
      }

      return this.resolved;
   }

   public boolean isVertical() {
      return false;
   }

   /**
    * Whether this is a composite (Type0) font, whose glyphs are selected by CIDs
    * through a CMap.
    */
   public boolean isCidFont() {
      // The test also reports true for a font whose subtype string is Type0 even when it is not a
      // Type0Font instance.
      return this instanceof Type0Font || "Type0".equals(this.subtype);
   }

   public boolean isHorizontal() {
      return this.horizontal;
   }

   public void setHorizontal(boolean value) {
      this.horizontal = value;
   }

   public int getFlags() {
       return this.flags;
   }

   public static boolean isWhitespace(int ch) {
      // Only NUL, tab, line feed, form feed, carriage return and space count as PDF whitespace;
      // codes 1 to 31 otherwise fall to false with the default.
      switch(ch) {
      case 0:
      case 9:
      case 10:
      case 12:
      case 13:
      case 32:
         return true;
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 11:
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
      case 20:
      case 21:
      case 22:
      case 23:
      case 24:
      case 25:
      case 26:
      case 27:
      case 28:
      case 29:
      case 30:
      case 31:
      default:
         return false;
      }
   }

   public static boolean isDelimiter(int ch) {
      // The delimiters are % ( ) / < > [ ] { }, the PDF delimiter characters.
      switch(ch) {
      case 37:
      case 40:
      case 41:
      case 47:
      case 60:
      case 62:
      case 91:
      case 93:
      case 123:
      case 125:
         return true;
      default:
         return false;
      }
   }

   public boolean isSymbolic() {
      return this.symbolic;
   }

   public Encoding getEncoding() {
      return this.encoding;
   }

   public void setEncoding(Encoding value) {
      this.encoding = value;
      // The encoding keeps a back-reference to this font; a null value clears only the font's
      // side.
      if (value != null) {
         value.pdfFont = this;
      }
   }

   public FontDescriptor getDescriptor() {
      return this.descriptor;
   }

   // The descriptor whose metrics place the font's glyphs; a font without one gets an empty
   // descriptor of its name (all metrics 0), so its glyphs are not moved.
   public FontDescriptor getFontDescriptor() {
      return this.descriptor != null ? this.descriptor : new FontDescriptor(this.baseFont);
   }

   public void setDescriptor(FontDescriptor value) {
      this.descriptor = value;
   }

   public IGenericList<Glyph> createGlyphs(String text) {
      IGenericList<Glyph> glyphs = null;
      if (this.encoding != null) {
         glyphs = this.encoding.getGlyphsByMode(this, text);
      } else {
         char[] textChars = text.toCharArray();
         glyphs = new List<>(textChars.length);
         char[] chars = textChars;
         int count = textChars.length;

         for(int index = 0; index < count; ++index) {
            char ch = chars[index];
            glyphs.addItem(this.getGlyph((char)(ch & 255), (String)null));
         }
      }

      return glyphs;
   }

   public void setResolved(boolean value) {
      this.resolved = value;
   }

   public void dispose() {
      // Each cached glyph's shape is released before the cache is cleared; afterwards getBaseFont
      // returns null, and a later getGlyph starts a new cache.
      if (this.glyphCache != null) {
         Iterator iterator = this.glyphCache.getValues().iterator();

         while(iterator.hasNext()) {
            Glyph glyph = (Glyph)iterator.next();
            glyph.disposeShape();
         }

         this.glyphCache.clear();
         this.glyphCache = null;
      }

      this.encoding = null;
      this.baseFont = null;
      this.descriptor = null;
   }

   public static PdfObject2 findEntry(PdfObject2 pdfObject, String key) {
         // The object may be a dictionary or a reference to one. The entry is returned unresolved,
         // or null when the key is absent.
         PdfDictionary pdfDictionary = VariantConverter.castTo(pdfObject, PdfDictionary.class);
         if (pdfDictionary == null) {
             pdfDictionary = VariantConverter.castTo(((PdfReference2)VariantConverter.castTo(pdfObject, PdfReference2.class)).getObject(), PdfDictionary.class);
         }

         if (pdfDictionary != null && pdfDictionary.hasKey(key)) {
             return pdfDictionary.get(key);
         }

         return null;
   }
   
   public static void copyDictionary(IGenericDictionary dest, PdfDictionary source) {
      // Every source entry is added to dest with addItem, so how a key already in dest is handled
      // is up to dest.
      Iterator iterator = ((Iterable)source.getKeys()).iterator();
      while(iterator.hasNext()) {
         PdfName2 key = (PdfName2)iterator.next();
         dest.addItem(key, source.getItem((PdfName2)VariantConverter.castTo(key, PdfName2.class)));
      }
   }


   public static PdfFont2 createFont(PdfObject2 obj) {
      // An object that is already a PdfFont2 is returned unchanged, without reading any entries.
      PdfFont2 res3 = (PdfFont2)VariantConverter.castTo(obj, PdfFont2.class);
      if (res3 != null) {
         return res3;
      } else {
         if (obj instanceof PdfReference2) {
            // When given a reference, the save listener is cleared on the referenced dictionary.
            PdfDictionary res = (PdfDictionary)VariantConverter.castTo(((PdfReference2)VariantConverter.castTo(obj, PdfReference2.class)).getObject(), PdfDictionary.class);
            if (res != null) {
               res.clearSaveListener();
            }
         }

         String baseFont = null;
         Encoding fontEncoding = null;
         PdfFont2 ISOcode = null;
         FontDescriptor fontDescriptor = null;
         String typeStr = getNameOrString(obj, "Subtype");
         // When Subtype is missing, a fallback key is tried; both are read as a name or a string.
         if (typeStr == null) {
            typeStr = getNameOrString(obj, "");
         }

         PdfObject2 fontEntry = findEntry(obj, "BaseFont");
         PdfObject2 encoding = findEntry(obj, "Encoding");
         PdfObject2 fontDesc = findEntry(obj, "FontDescriptor");
         // BaseFont may be a name or a reference to one; without BaseFont, the Name entry supplies
         // the name.
         if (fontEntry != null) {
            if (fontEntry instanceof PdfName2) {
               baseFont = ((PdfName2)VariantConverter.castTo(fontEntry, PdfName2.class)).getName();
            } else if (fontEntry instanceof PdfReference2) {
               baseFont = ((PdfName2)VariantConverter.castTo(((PdfReference2)VariantConverter.castTo(fontEntry, PdfReference2.class)).getObject(), PdfName2.class)).getName();
            }
         } else {
            fontEntry = findEntry(obj, "Name");
            if (fontEntry != null) {
               baseFont = ((PdfName2)VariantConverter.castTo(fontEntry, PdfName2.class)).getName();
            }
         }

         // A font without an Encoding entry gets an encoding only when it is Type1, built from a
         // new PdfName2.
         if (encoding != null) {
            fontEncoding = new Encoding(typeStr, obj, encoding, baseFont);
         } else if ("Type1".equals(typeStr)) {
            fontEncoding = new Encoding(typeStr, obj, new PdfName2(), baseFont);
         }

         // Both branches build a descriptor, so fontDescriptor is never null below; without a
         // FontDescriptor entry it is built from the name alone.
         if (fontDesc != null) {
            fontDescriptor = new FontDescriptor(fontDesc);
         } else {
            fontDescriptor = new FontDescriptor(baseFont);
         }

         if (typeStr.equals("Type0")) {
            ISOcode = new Type0Font(baseFont, obj, (FontDescriptor)fontDescriptor);
            // A Type0 font without its own FontDescriptor entry borrows its first descendant
            // font's descriptor.
            if (fontDesc == null && ((Type0Font)VariantConverter.castTo(ISOcode, Type0Font.class)).subFonts.length > 0) {
               ISOcode.setDescriptor(((Type0Font)VariantConverter.castTo(ISOcode, Type0Font.class)).subFonts[0].getDescriptor());
            }
         } else if (typeStr.equals("Type1")) {
            // Type1Font is chosen only when FontFile is absent and FontFile2 is present; every
            // other case builds an EmbeddedType1Font.
            if (fontDescriptor == null) {
               ISOcode = new EmbeddedType1Font(baseFont, obj, (FontDescriptor)fontDescriptor);
            } else if (((FontDescriptor)fontDescriptor).getFontFile() != null) {
               ISOcode = new EmbeddedType1Font(baseFont, obj, (FontDescriptor)fontDescriptor);
            } else if (((FontDescriptor)fontDescriptor).getFontFile2() != null) {
               ISOcode = new Type1Font(baseFont, obj, (FontDescriptor)fontDescriptor, false);
            } else {
               ISOcode = new EmbeddedType1Font(baseFont, obj, (FontDescriptor)fontDescriptor);
            }
         } else if (typeStr.equals("TrueType")) {
            // TrueType always becomes a PdfCidFont, whether or not FontFile3 is present.
            if (((FontDescriptor)fontDescriptor).getFontFile3() != null) {
               ISOcode = new PdfCidFont(baseFont, obj, (FontDescriptor)fontDescriptor);
            } else {
               ISOcode = new PdfCidFont(baseFont, obj, (FontDescriptor)fontDescriptor);
            }
         } else if (typeStr.equals("Type3")) {
            ISOcode = new SimpleFont(baseFont, obj, (FontDescriptor)fontDescriptor);
         } else if (typeStr.equals("CIDFontType2")) {
            // Both CIDFontType2 and CIDFontType0 build a CIDFont; only type 0 sets cidFontType0 on
            // it.
            ISOcode = new CIDFont(baseFont, obj, (FontDescriptor)fontDescriptor);
         } else if (typeStr.equals("CIDFontType0")) {
            ISOcode = new CIDFont(baseFont, obj, (FontDescriptor)fontDescriptor);
            ((PdfCidFont)ISOcode).cidFontType0 = true;
         }

         // An unrecognised subtype leaves ISOcode null, so the method returns null.
         if (ISOcode != null) {
            ISOcode.setSubtype(typeStr);
            ISOcode.setEncoding((Encoding)fontEncoding);
            ISOcode.symbolic = false;
            // symbolic is decided only when Encoding is a direct name; a dictionary or reference
            // encoding leaves it false.
            if (encoding instanceof PdfName2) {
               String encodingName = ((PdfName2)VariantConverter.castTo(encoding, PdfName2.class)).getName();
               ISOcode.symbolic = encodingName.endsWith("");
            }

            // horizontal is always the opposite of isVertical.
            if (ISOcode.isVertical()) {
               ISOcode.horizontal = false;
            } else {
               ISOcode.horizontal = true;
            }

            // The CMap is loaded only after setEncoding because its parser reads the encoding
            // mode; flags are computed last from the name.
            ISOcode.loadToUnicodeCMap();
            ISOcode.flags = ISOcode.computeFlags();
         }

         return ISOcode;
      }
   }

   public static String getNameOrString(PdfObject2 pdfObject, String key) {
      PdfDictionary pdfDictionary = VariantConverter.castTo(pdfObject, PdfDictionary.class);
      if (pdfDictionary == null) {
         // The object may be a dictionary or a reference to one; a referenced value is resolved, a
         // name or string gives its text, and anything else gives null.
         pdfDictionary = (PdfDictionary)VariantConverter.castTo(((PdfReference2)VariantConverter.castTo(pdfObject, PdfReference2.class)).getObject(), PdfDictionary.class);
      }

      if (pdfDictionary.hasKey(key)) {
         PdfObject2 value = pdfDictionary.get(key);
         if (value instanceof PdfReference2) {
            value = ((PdfReference2)VariantConverter.castTo(value, PdfReference2.class)).getObject();
         }

         if (value instanceof PdfName2) {
            return ((PdfName2)VariantConverter.castTo(value, PdfName2.class)).getName();
         }

         if (value instanceof PdfString) {
            return ((PdfString)VariantConverter.castTo(value, PdfString.class)).getStringValue();
         }
      }

      return null;
   }

   public Glyph getGlyph(char src, String notDefEnc) {
      if (this.glyphCache == null) {
         this.glyphCache = new Dictionary<>();
      }

      Glyph glyph = null;
      Glyph[] varbox = {glyph};
      // tryGetValue writes into the one-element array, which stays null on a miss.
      this.glyphCache.tryGetValue(src, varbox);
      glyph = varbox[0];
      if (glyph == null) {
         // The cache key is the char alone, so later calls with another notDefEnc get the glyph
         // built first.
         glyph = this.createGlyph(src, notDefEnc);
         this.glyphCache.addItem((char)src, glyph);
      }

      return glyph;
   }

   public Glyph getGlyph(char src, String notDefEnc, EncodingType encoding) {
      if (this.glyphCache == null) {
         this.glyphCache = new Dictionary<>();
      }

      Glyph glyph = null;
      Glyph[] varbox = {glyph};
      this.glyphCache.tryGetValue(src, varbox);
      glyph = varbox[0];
      if (glyph == null) {
         // A Type3 miss that passes this check gets a fresh placeholder glyph at (0,0), and no
         // Type3 glyph is ever stored in the cache.
         if ("Type3".equals(this.subtype) && (notDefEnc == null || StringHelper.sameOrEqual(notDefEnc, ""))) {
            return new Glyph(src, "", new FloatPoint(0.0F, 0.0F));
         }

         glyph = this.createGlyph(src, notDefEnc, encoding);
         if (!"Type3".equals(this.subtype)) {
            this.glyphCache.addItem((char)src, glyph);
         }
      }

      return glyph;
   }
   
   public CharMapping getCharMapping(char code) {
       return null;
   }

   @Override
   public boolean equals(Object obj) {
      // Equality and hashCode both use only the base font name, so two fonts with the same name
      // but different subtypes are equal.
      return obj instanceof PdfFont2 && ((PdfFont2)obj).getBaseFont().equals(this.getBaseFont());
   }

   @Override
   public int hashCode() {
      return this.getBaseFont().hashCode();
   }
   
   public boolean isMapped(char poChar) {
      boolean result = false;
      // A font without a ToUnicode CMap reports no character as mapped.
      if (this.getCmap() != null) {
         result = this.cmap.hasMapping(poChar);
      }

      return result;
   }

   @Override
   public String toString() {
      return this.getBaseFont();
   }
   
   public static FloatRect toFloatRect(PdfObject2 obj) {
      // A null object gives an empty FloatRect, and a reference is resolved first. Only a
      // four-number array is accepted; any other shape throws Asn1Exception.
      if (obj != null) {
         if (obj instanceof PdfReference2) {
            obj = ((PdfReference2)VariantConverter.castTo(obj, PdfReference2.class)).getObject();
         }

         if (obj instanceof PdfArray) {
            PdfArray array = (PdfArray)VariantConverter.castTo(obj, PdfArray.class);
            if (array.size() == 4) {
               double x1 = ((PdfNumber)VariantConverter.castTo(array.get(0), PdfNumber.class)).getValue();
               double y1 = ((PdfNumber)VariantConverter.castTo(array.get(1), PdfNumber.class)).getValue();
               double x2 = ((PdfNumber)VariantConverter.castTo(array.get(2), PdfNumber.class)).getValue();
               double y2 = ((PdfNumber)VariantConverter.castTo(array.get(3), PdfNumber.class)).getValue();
               double top;
               double left;
               double right;
               // In the example [100 200 50 20], left is 50 and right is 100, top is always y1 =
               // 200, bottom is 20 and height holds 200, giving (50, 20, 50, 180).
               if (x1 < x2) {
                  left = x1;
                  right = x2;
                  top = y1;
               } else {
                  left = x2;
                  right = x1;
                  top = y1;
               }

               double bottom;
               double height;
               if (top < y2) {
                  bottom = y1;
                  height = y2;
               } else {
                  bottom = y2;
                  height = y1;
               }

               return new FloatRect((float)left, (float)bottom, (float)Math.abs(right - left), (float)Math.abs(height - bottom));
            } else {
               throw new Asn1Exception(StringConstants.get(""));
            }
         } else {
            throw new Asn1Exception(StringConstants2.get(""));
         }
      } else {
         return new FloatRect();
      }
   }

   public String decodeText(String decodedText, boolean isUnicode, boolean isXpsConvert, List<String> decodedTextHexs) {
      // Each char is decoded in order. A CMap mapping wins, then the encoding's character names,
      // then the raw char when isUnicode; if none applies, the char is dropped.
      boolean isXpsSpecial = isXpsConvert && this.isHorizontal();
      String text = "";

      for(int i = 0; i < decodedText.length(); ++i) {
         char ch = (char)decodedText.charAt(i);
         String hex = "";

         // The caller's hex codes are used only when there is exactly one per character; otherwise
         // the code is derived from the char itself.
         if(decodedTextHexs.size() == decodedText.length()){
            hex = decodedTextHexs.get_Item(i);
         } else{
            hex = CidCMapHolder.charToName(ch);
         }

         if (this.cmap.containsCode(hex)) {
            String decoded = this.cmap.decodeCode(hex, true);
            // In horizontal XPS conversion, a single-char mapping is kept while a multi-char one
            // is replaced by the original char; an empty mapping adds nothing.
            if (isXpsSpecial) {
               if (decoded.length() == 1) {
                  text = text + decoded;
               } else if (decoded.length() > 1) {
                  text = text + String.valueOf(ch);
               }
            } else if (decoded.length() > 1) {
               text = text + FileValidator.sanitize(decoded);
            } else {
               text = text + decoded;
            }
         } else if (this.getEncoding() != null && this.getEncoding().getCharNames() != null && this.getEncoding().getCharNames().size() > 0) {
            // Escapes are decoded first, and then parseCharCode combines the result into one char.
            String encResolvedText = this.getEncoding().decodeEscapes(Character.toString(ch));
            text = text + parseCharCode(encResolvedText);
         } else if (isUnicode) {
            text = text + String.valueOf(ch);
         }
      }

      return text;
   }
}
