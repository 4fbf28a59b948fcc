/*
 * Decodes bytes made of one- and two-byte characters, looking up two-byte codes in
 * CharsetTable.SHIFT_JIS. A lead byte left at the end of one call is kept in pendingLead and
 * hasLead and joined with the first byte of the next call, so a character can span chunks;
 * flushing ends that carry-over. convertToChars and convertBytes both reach decodeChunk without
 * flushing, and convertBytes only counts the output characters.
 */
package com.spire.pdf.packages;

public class ShiftJisDecoder extends AbstractCodec
{
   /**
    * Meaningful only while hasLead is true; flushDecoder clears hasLead but leaves this byte in
    * place.
    */
   public byte pendingLead;
   public boolean hasLead;
   private CharsetTable table = CharsetTable.SHIFT_JIS;
   
   @Override
   public int decodeChunk(byte[] byteArray, int index, int bytesCount, char[] charArray, int charIndex, boolean flush)
   {
      if (byteArray == null)
      {
         throw new NullArgumentException("bytes");
      }
    
      if (charArray == null)
      {
         throw new NullArgumentException(MessageCatalog4.getMessage(""));
      }
    
      if (index < 0 || index > byteArray.length)
      {
         throw new ArgumentOutOfRangeException2(StringKeys.getMessage(""));
      }
    
      if (bytesCount < 0 || index + bytesCount > byteArray.length)
      {
         throw new ArgumentOutOfRangeException2(MessageCatalog4.getMessage(""));
      }
    
      if (charIndex < 0 || charIndex > charArray.length)
      {
         throw new ArgumentOutOfRangeException2(StringKeys.getMessage(""));
      }
    
      int startIndex = charIndex;
      
      // Each byte yields at most one char: a pending lead plus this byte form one char, a lead
      // byte yields nothing yet, and any other byte maps on its own.
      while (bytesCount-- > 0)
      {
         byte b = byteArray[index++];
         
         if (this.hasLead)
         {
            charArray[charIndex++] = this.doubleByteChar(this.pendingLead, b);
            this.hasLead = false;
         }
         else if ((b & 0xFF) > 0xa0 && (b & 0xFF) < 0xff || ((b & 0xFF) == 0x8e))
         {
            this.hasLead = true;
            this.pendingLead = b;
         }
         else
         {
            charArray[charIndex++] = this.singleByteChar(b);
            
            continue;
         }
      }
      
      // A dangling lead byte is written out as U+30FB, and then the carry-over state is cleared.
      if (flush)
      {
         if (this.hasLead)
         {
            charArray[charIndex++] = '\u30fb';
         }
         
         flushDecoder();
      }
      
      // Returns the number of chars written, not the number of bytes consumed.
      return charIndex - startIndex;
   }

   @Override
   public void flushDecoder()
   {
      super.flushDecoder();
      hasLead = false;
   }
   
   @Override
   public int convertToChars(byte[] input, int rawIndex, int rawCount, char[] cookedCh, int cookedIndex)
   {
      return this.decodeChunk(input, rawIndex, rawCount, cookedCh, cookedIndex, 
                           false);
   }

   public ShiftJisDecoder()
   {
      hasLead = false;
   }
   
   /**
    * Bytes up to 0x80 keep their code, 0xA0 and 0xFF map into the Unicode private use area, and
    * any other byte here (0x81 to 0x9F except 0x8E) becomes U+30FB.
    */
   private char singleByteChar(byte b)
   {
      if ((b & 0xFF) <= 0x80)
      {
         return (char)(b & 0xFF);
      }
      
      if ((b & 0xFF) == 0xa0)
      {
         return (char)0xf8f0;
      }
      
      if ((b & 0xFF) == 0xff)
      {
         return (char)0xf8f3;
      }
      
      return '\u30fb';
   }
   
   @Override
   public int convertBytesChecked(byte[] input, int index, int count, boolean flush)
   {
      if (input == null)
      {
         throw new NullArgumentException("bytes");
      }
   
      if (index < 0 || index > input.length)
      {
         throw new ArgumentOutOfRangeException2("index");
      }
   
      if (count < 0 || count > input.length - index)
      {
         throw new ArgumentOutOfRangeException2(MessageCatalog4.getMessage(""));
      }
   
      // count chars are enough for count bytes; the buffer is dropped afterwards and only the
      // count is returned. Decoding still runs in full, so the pending-lead state changes just as
      // in a real decode.
      char[] output = new char[count];
   
      return this.decodeChunk(input, index, count, output, 0, flush);
   }
   
   private char doubleByteChar(byte b0, byte b1)
   {
      // The table index is lead * 256 + trail; for example, lead 0xA4 and trail 0xA2 give index
      // 0xA4A2.
      return (char)table.doubleByteTable[((b0 & 0xFF) << 8) | (b1 & 0xFF)];
   }
   
   @Override
   public int convertBytes(byte[] input, int index, int count)
   {
      return this.convertBytesChecked(input, index, count, false);
   }
}
