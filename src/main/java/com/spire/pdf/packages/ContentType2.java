/*
 * Models a MIME content-type header as a media type plus a StringDictionary of parameters. The
 * string constructor splits on ';', validates the first piece through setMediaType and passes the
 * rest to parseParameter. toString rebuilds the header, running each parameter value through
 * encodeHeaderValue and quote. equals and hashCode both go through toString, so instances with the
 * same text form are equal and hash alike.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Specialized.StringDictionary;

import java.util.Iterator;

public class ContentType2 {
   private String mediaType;
   private StringDictionary parameters = new StringDictionary();
   public static char[] SEPARATOR = new char[]{'='};
   public static final char[] EMPTY = new char[0];
   public static CodePage2 defaultCharset;
   public static char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

   public void setName(String value) {
      this.parameters.set_Item("name", value);
   }

   /**
    * Example: "text/plain" passes. "plain" and "/plain" fail because '/' must be at index 1 or
    * later, and "text/plain; a=b" fails on the ';'.
    */
   public void setMediaType(String value) {
      if (value == null) {
         throw new NullArgumentException();
      } else if (value.length() < 1) {
         throw new ArgumentException2();
      } else if (StringHelper.indexOfChar(value, '/') < 1) {
         throw new FormatException2();
      } else if (StringHelper.indexOfChar(value, ';') != -1) {
         throw new FormatException2();
      } else {
         this.mediaType = value;
      }
   }

   public StringDictionary getParameters() {
      return this.parameters;
   }

   /**
    * Bytes 33–126 are copied as characters, except '=', '?' and '_'. Every other byte becomes '='
    * plus two uppercase hex digits, taken from its high and low nibble. Example: a space, 0x20,
    * becomes "=20", and 0xE9 becomes "=E9".
    */
   public static String encodeQuotedPrintable(byte[] bytes) {
      TextBuilder tb = new TextBuilder();
      byte[] source = bytes;
      int length = bytes.length;

      for(int index = 0; index < length; ++index) {
         byte b = source[index];
         if (VariantConverter.toInt(b, 6) >= 33 && VariantConverter.toInt(b, 6) <= 126 && VariantConverter.toInt(b, 6) != 63 && VariantConverter.toInt(b, 6) != 61 && VariantConverter.toInt(b, 6) != 95) {
            tb.appendChar(VariantConverter.toChar(b, 6));
         } else {
            tb.appendChar('=');
            tb.appendChar(HEX_DIGITS[VariantConverter.toInt(b, 6) >> 4 & 15]);
            tb.appendChar(HEX_DIGITS[VariantConverter.toInt(b, 6) & 15]);
         }
      }

      return tb.toString();
   }

   /**
    * Returns the lazily created UTF-8 charset as soon as any character is 128 or above. For input
    * with no such character, including empty input, it returns null.
    */
   public static CodePage2 detectEncoding(String s) {
      for(int i = 0; i < s.length(); ++i) {
         if (s.charAt(i) >= 128) {
            return getDefaultCharset();
         }
      }

      return null;
   }

   public void setParameter(String value) {
      this.parameters.set_Item(IssuerSerialFactory.unscramble(""), value);
   }

   /**
    * Returns 2 for ASCII and 1 when the MIB code matches the default, UTF-16 or UTF-32 encoding.
    * Any other charset gives 0.
    */
   public static int getCharsetKind(CodePage2 value) {
      if (CodePage2.getAsciiEncoding().equals(value)) {
         return 2;
      } else {
         return CodePage2.getDefault().getMibCode() != value.getMibCode() && CodePage2.getUtf16Encoding().getMibCode() != value.getMibCode() && CodePage2.getUtf32Encoding().getMibCode() != value.getMibCode() ? 0 : 1;
      }
   }

   /**
    * The value comes back unchanged when it is null, when the charset is ASCII, or when every
    * character is below 128. Otherwise the whole value is encoded with the charset and turned into
    * quoted-printable text. That text is then wrapped with a prefix, the charset's web name and a
    * separator.
    */
   public static String encodeHeaderValue(String value, CodePage2 charset) {
      if (value != null && !CodePage2.getAsciiEncoding().equals(charset)) {
         for(int index = 0; index < value.length(); ++index) {
            if (value.charAt(index) >= 128) {
               String base64txt = encodeQuotedPrintable(charset.encode(value));
               return StringHelper.concatAll(MessageDecoder.decode(""), charset.getWebName(), IssuerSerialFactory.unscramble(""), base64txt, MessageDecoder.decode(""));
            }
         }

         return value;
      } else {
         return value;
      }
   }

   public ContentType2() {
      this.mediaType = "application/octet-stream";
   }

   public String getMediaType() {
      return this.mediaType;
   }

   public void setCharset(String value) {
      this.parameters.set_Item(MessageDecoder.decode(""), value);
   }

   public String getCharset() {
      return (String)this.parameters.get_Item(MessageDecoder.decode(""));
   }

   public String getFilename() {
      return (String)this.parameters.get_Item(IssuerSerialFactory.unscramble(""));
   }

   public String getName() {
      return (String)this.parameters.get_Item("name");
   }

   public static String quote(String string) {
      string = StringHelper.replaceString(string, "\"", IssuerSerialFactory.unscramble(""));
      return StringHelper.indexOfAnyChars(string, EMPTY) >= 0 ? StringHelper.joinObjects(VariantConverter.cloneIfCopyable('"'), string, VariantConverter.cloneIfCopyable('"')) : string;
   }

   /**
    * Null or empty pieces are skipped, so a trailing ';' adds nothing. The split stops at the
    * first '=', so "a=b=c" gives key "a" and value "b=c". A piece with no '=' is stored with an
    * empty value.
    */
   private void parseParameter(String parameter) {
      if (!StringHelper.isEmptyOrNull(parameter)) {
         String[] pair = StringHelper.splitByCharsLimit(parameter, SEPARATOR, 2);
         int num = ArrayUtil.wrap(pair).getLength();
         String key = StringHelper.trimWhitespace(pair[0]);
         String value = num > 1 ? StringHelper.trimWhitespace(pair[1]) : "";
         int valueLength = value.length();
         // Strips one pair of surrounding double quotes. Example: the 7-character value utf-8
         // wrapped in quotes gives substringCount(value, 1, 5), which is utf-8. A lone quote is
         // kept, because the length must be at least 2.
         if (valueLength >= 2 && value.charAt(0) == '"' && value.charAt(valueLength - 1) == '"') {
            value = StringHelper.substringCount(value, 1, valueLength - 2);
         }

         this.parameters.set_Item(key, value);
      }
   }

   @Override
   public int hashCode() {
      return this.toString().hashCode();
   }

   @Override
   public boolean equals(Object arg0) {
      // isSameContentType treats a null argument as unequal and otherwise compares the two
      // toString forms.
      return this.isSameContentType((ContentType2)VariantConverter.castTo(arg0, ContentType2.class));
   }

   private boolean isSameContentType(ContentType2 value) {
      return value != null && StringHelper.areEqual(this.toString(), value.toString());
   }

   /**
    * Null and empty input throw before any parsing. For "text/plain;charset=x", only the trimmed
    * "text/plain" goes to setMediaType, and charset=x is stored as a parameter.
    */
   public ContentType2(String contentType) {
      if (contentType == null) {
         throw new NullArgumentException("contentType");
      } else if (contentType.length() == 0) {
         throw new ArgumentException2("contentType");
      } else {
         String[] parameters = StringHelper.splitByChar(contentType, ';');
         this.setMediaType(StringHelper.trimWhitespace(parameters[0]));
         int index = 1;

         for(int n = ArrayUtil.wrap(parameters).getLength(); index < n; this.parseParameter(StringHelper.trimWhitespace(parameters[index++]))) {
         }

      }
   }

   /**
    * Built on first use as a UTF-8 encoding constructed with false. It is cached in the static
    * field and returned on all later calls.
    */
   public static CodePage2 getDefaultCharset() {
      if (defaultCharset == null) {
         defaultCharset = new Utf8Encoding(false);
      }

      return defaultCharset;
   }

   @Override
   public String toString() {
      TextBuilder contentType = new TextBuilder();
      // The charset for encoding parameter values is looked up by name from the filename parameter
      // when that parameter is set. Otherwise CodePage2.getDefault() is used.
      CodePage2 charSet = this.getFilename() != null ? CodePage2.forName(this.getFilename()) : CodePage2.getDefault();
      contentType.append2(this.getMediaType());
      if (this.getParameters() != null && this.getParameters().getCount() > 0) {
         Iterator iterator = this.parameters.iterator();

         while(iterator.hasNext()) {
            DictionaryEntry entry = (DictionaryEntry)iterator.next();
            // Parameters whose value is null or empty are left out of the text.
            if (entry.getValue() != null && entry.getValue().toString().length() > 0) {
               contentType.append2(IssuerSerialFactory.unscramble(""));
               contentType.appendObject(entry.getKey());
               contentType.append2("=");
               contentType.append2(quote(encodeHeaderValue((String)VariantConverter.castTo(entry.getValue(), String.class), charSet)));
            }
         }
      }

      return contentType.toString();
   }
}
