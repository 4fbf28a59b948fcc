/*
 * Guesses the charset of a byte string, first from a byte order mark and then from statistics over
 * at most its first 65536 bytes. detectCharset calls detectCharsetChecked, which tries
 * detectByByteOrderMark and runs detectByContent only when no mark matches. The content pass
 * counts zero bytes by position, printable ASCII bytes and a fixed set of recognized UTF-8
 * sequences, and returns null when no rule fires. The instance methods hold one result: parse
 * stores it, getCodePage reads it with UTF-8 as the fallback, and close clears it, so getCodePage
 * reflects the last parse.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.system.exceptions.ArgumentNullException;

/** 
 Uses byte signatures and partially brute force analysis to detect current mail message charset.
*/
class CharsetDetector
{
    // the charset found by parse, or null before it
    private EncodingProvider detected;

    /** 
     Finds the charset of an HTML text from its content.
     
     @param html The HTML text.
    */
    final void parse(String html)
    {
        // The string is first turned into UTF-8 bytes, so detection always sees UTF-8 bytes of the
        // text rather than the bytes it was read from; a null result leaves detected null.
        detected = detectCharset(EncodingProvider.getUTF8().getBytes(html));
    }

    /** 
     Gets the code page of the charset found by parse (UTF-8, in which the text was read, when none was found).
    */
    final int getCodePage()
    {
        // A null result, for example after an empty string where both detection passes return
        // null, reports the UTF-8 code page.
        return (detected != null ? detected : EncodingProvider.getUTF8()).getCodePage();
    }

    /** 
     Forgets the charset found.
    */
    final void close()
    {
        // After this call getCodePage reports UTF-8 until parse runs again.
        detected = null;
    }

    /** 
     Detects charset of the byte string.
     
     @param byteString Byte string.
     @return {@link EncodingProvider} Charset of the byte string.
    */
    public static EncodingProvider detectCharset(byte[] byteString)
    {
        // The one-element array is an out parameter that detectCharsetChecked sets; this public
        // entry point ignores whether a mark was used.
        return detectCharsetChecked(byteString, new boolean[]{false});
    }
    
    /** 
     Detects charset of the byte string.
     
     @param byteString Byte string.
     @param isByteOrderMarkUsed Detection of a byte order mark success.
     @return {@link EncodingProvider} Charset of the byte string.
    */
    private static EncodingProvider detectCharsetChecked(byte[] byteString, boolean[] isByteOrderMarkUsed)
    {
        // A null array is rejected before either pass runs; an empty array is allowed and ends in
        // null.
        if (byteString == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
        }
        
        // Mark detection goes first because its result is exact, and content statistics would
        // miscount the mark's own bytes.
        EncodingProvider charset = detectByByteOrderMark(byteString);
        
        if (charset != null)
        {
            // The caller reads index 0 after the call to learn that the result came from a mark
            // rather than from content.
            isByteOrderMarkUsed[0] = true;
            return charset;
        }
        else
        {
            // Here charset may stay null, which callers treat as not detected.
            charset = detectByContent(byteString);
            isByteOrderMarkUsed[0] = false;
        }
        
        return charset;
    }
    
    /** 
     Detects charset of the byte string by byte order mark.
     
     @param byteString Byte string.
     @return {@link EncodingProvider} Charset of the byte string.
    */
    private static EncodingProvider detectByByteOrderMark(byte[] byteString)
    {
        if (byteString == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
        }
        
        // With fewer than 2 bytes no mark can match, so both one-byte and empty inputs return
        // null.
        if (byteString.length < 2)
            return null;
        
        // FF FE also begins the four-byte mark FF FE 00 00 checked below, so this branch returns
        // Unicode only when fewer than 4 bytes exist or the next two are not both zero. FF FE 41
        // 00 gives Unicode; FF FE 00 00 falls through to the UTF-32 check.
        if ((((Number)byteString[0]).intValue() & 0xFF) == 0xFF && (((Number)byteString[1]).intValue() & 0xFF) == 0xFE)
            if (byteString.length < 4 || (((Number)byteString[2]).intValue() & 0xFF) != 0x0 || (((Number)byteString[3]).intValue() & 0xFF) != 0x0)
                return EncodingProvider.getUnicode();
        
        if ((((Number)byteString[0]).intValue() & 0xFF) == 0xFE && (((Number)byteString[1]).intValue() & 0xFF) == 0xFF)
            return EncodingProvider.getBigEndianUnicode();
        
        // The three-byte marks below need at least 3 bytes; a two-byte input that reached here has
        // no mark.
        if (byteString.length < 3)
            return null;
        
        if ((((Number)byteString[0]).intValue() & 0xFF) == 0xEF && (((Number)byteString[1]).intValue() & 0xFF) == 0xBB && (((Number)byteString[2]).intValue() & 0xFF) == 0xBF)
            return EncodingProvider.getUTF8();
        
        if ((((Number)byteString[0]).intValue() & 0xFF) == 0x2B && (((Number)byteString[1]).intValue() & 0xFF) == 0x2F && (((Number)byteString[2]).intValue() & 0xFF) == 0x76)
            return EncodingProvider.getUTF7();
        
        // The last two marks need 4 bytes, so a three-byte input that matched nothing returns
        // null.
        if (byteString.length < 4)
            return null;
        
        if ((((Number)byteString[0]).intValue() & 0xFF) == 0xFF && (((Number)byteString[1]).intValue() & 0xFF) == 0xFE && (((Number)byteString[2]).intValue() & 0xFF) == 0x0 && (((Number)byteString[3]).intValue() & 0xFF) == 0x0)
            return EncodingProvider.getUTF32();
        
        // The reverse byte order of the UTF-32 mark maps to code page 12001 through CodePageUtils.
        if ((((Number)byteString[0]).intValue() & 0xFF) == 0x0 && (((Number)byteString[1]).intValue() & 0xFF) == 0x0 && (((Number)byteString[2]).intValue() & 0xFF) == 0xFE && (((Number)byteString[3]).intValue() & 0xFF) == 0xFF)
            return CodePageUtils.getEncodingByCodePage(12001);
        
        return null;
    }
    
    /** 
     Detects charset of the byte string by its nature and byte combinations.
     
     @param byteString Byte string.
     @return {@link EncodingProvider} Charset of the byte string.
    */
    private static EncodingProvider detectByContent(byte[] byteString)
    {
        long zeroOddCount = 0;
        long zeroEvenCount = 0;
        long multiByteCount = 0;
        long multiByteSymbolsCount = 0;
        long textLength = 0;
        int countDown = 0;
        
        // Only this prefix is scanned and later decoded; for a 100000-byte input, bytes 65536
        // onward never affect the result.
        long detectionLength = IntMath.min(65536L, byteString.length);
        
        long currentIndex = 0;
        while (currentIndex < detectionLength)
        {
            // Zeros are tallied by position parity: two-byte text whose characters are mostly
            // ASCII has a zero in every other byte, odd positions for little-endian and even ones
            // for big-endian.
            if (byteString[(int)currentIndex] == 0)
                if (currentIndex % 2 == 0)
                    zeroEvenCount += 1;
                else
                    zeroOddCount += 1;
            
            // Every byte is tested here, including bytes inside recognized sequences; those bytes
            // are all 0x80 or higher and never count as text.
            if (isTextByte(byteString[(int)currentIndex]))
                textLength += 1;
            
            // countDown skips the continuation bytes of a sequence just recognized so they are not
            // tested again as sequence starts.
            if (countDown == 0)
            {
                int length = utf8SequenceLength(byteString, currentIndex);
                
                if (length > 0)
                {
                    multiByteCount += 1;
                    multiByteSymbolsCount += length;
                    // For a three-byte sequence countDown becomes 2, so the next two bytes are
                    // skipped before matching resumes.
                    countDown = length - 1;
                }
            }
            else
                countDown -= 1;
            
            currentIndex += 1;
        }
        
        // Counts are doubled because only half the bytes sit at each parity. For the 4 bytes 41 00
        // 42 00, zeroOddCount is 2, giving 2*2/4 = 1.0 > 0.6 with zeroEvenCount 0, so the result
        // is Unicode. With an empty input every ratio is 0/0, NaN, and all comparisons fail.
        if ((zeroEvenCount * 2.0d / detectionLength < 0.2d) && (zeroOddCount * 2.0d / detectionLength > 0.6d))
            return EncodingProvider.getUnicode();
        
        // The mirror test: zeros mostly at even positions point to big-endian two-byte text.
        if ((zeroOddCount * 2.0d / detectionLength < 0.2d) && (zeroEvenCount * 2.0d / detectionLength > 0.6d))
            return EncodingProvider.getBigEndianUnicode();
        
        // The scanned prefix is decoded with the default encoding only so the pattern at 187 can
        // be tested against it.
        String result = EncodingProvider.getDefault().getString(byteString, 0, (int)detectionLength);
        
        String regEx = MessageDecoder.decode(new byte[] {}) + MessageDecoder.decode(new byte[] {}) + MessageDecoder.decode(new byte[] {})
                + MessageDecoder.decode(new byte[] {}) + MessageDecoder.decode(new byte[] {}) + MessageDecoder.decode(new byte[] {})
                + MessageDecoder.decode(new byte[] {}) + MessageDecoder.decode(new byte[] {});
        
        PathSplitter regExPattern = new PathSplitter(regEx);
        // UTF-8 needs the pattern to match, at least one recognized sequence, and at least 80%
        // text bytes among bytes outside sequences. Since detectionLength is at most 65536, one
        // sequence already gives 500000/65536 ≈ 7.6 ≥ 1. With 100 bytes, one two-byte sequence and
        // 80 text bytes, the ratio is 80/98 ≈ 0.82, which passes; when every byte is in a sequence
        // the zero denominator is accepted outright.
        if (regExPattern.isMatch(result) && ((multiByteCount * 500000d / detectionLength) >= 1) && (((detectionLength - multiByteSymbolsCount) == 0) || (((textLength * 1d) / (detectionLength - multiByteSymbolsCount)) >= 0.80d)))
            return EncodingProvider.getUTF8();
        
        // Content that fits no rule gives null rather than a default charset.
        return null;
    }
    
    /** 
     Indicates whether byte is a text byte.
     
     @param textByte Byte.
     @return {@link Boolean} true if byte is a text byte.
    */
    private static boolean isTextByte(byte textByte)
    {
        // The ranges join up, so a text byte is tab, LF, CR or any byte from 0x20 to 0x7E.
        return (((Number)textByte).intValue() & 0xFF) == 0xA || (((Number)textByte).intValue() & 0xFF) == 0xD || (((Number)textByte).intValue() & 0xFF) == 0x9 || (((Number)textByte).intValue() & 0xFF) >= 0x20 && (((Number)textByte).intValue() & 0xFF) <= 0x2F || (((Number)textByte).intValue() & 0xFF) >= 0x30 && (((Number)textByte).intValue() & 0xFF) <= 0x39 || (((Number)textByte).intValue() & 0xFF) >= 0x3A && (((Number)textByte).intValue() & 0xFF) <= 0x40 || (((Number)textByte).intValue() & 0xFF) >= 0x41 && (((Number)textByte).intValue() & 0xFF) <= 0x5A || (((Number)textByte).intValue() & 0xFF) >= 0x5B && (((Number)textByte).intValue() & 0xFF) <= 0x60 || (((Number)textByte).intValue() & 0xFF) >= 0x61 && (((Number)textByte).intValue() & 0xFF) <= 0x7A || (((Number)textByte).intValue() & 0xFF) >= 0x7B && (((Number)textByte).intValue() & 0xFF) <= 0x7E;
    }
    
    /** 
     Returns byte length of a UTF-8 symbol in the byte stream starting from the current position.
     
     @param byteStream Byte stream to check.
     @param offset Current offset to start checking the byte stream from.
     @return Length in bytes of utf8 character.
    */
    private static int utf8SequenceLength(byte[] byteStream, long offset)
    {
        // Zero means no sequence from the fixed list starts here; only 2- and 3-byte sequences are
        // recognized.
        int length = 0;
        
        // Each branch first checks that enough bytes remain for the full sequence, so reading the
        // following byte cannot run past the array end.
        if (byteStream.length >= offset + 2 && (((Number)byteStream[(int)offset]).intValue() & 0xFF) == 0xC2)
        {
            switch (byteStream[(int)(offset + 1)] & 0xFF)
            {
                case 0x81:
                case 0x8D:
                case 0x8F:
                case 0x90:
                case 0x9D:
                    length = 2;
                    break;
                default:
                    // After C2, any second byte from A0 to BF also counts besides the listed ones.
                    if ((((Number)byteStream[(int)(offset + 1)]).intValue() & 0xFF) >= 0xA0 && (((Number)byteStream[(int)(offset + 1)]).intValue() & 0xFF) <= 0xBF)
                        length = 2;
                    break;
            }
        }
        else if (byteStream.length >= offset + 2 && (((Number)byteStream[(int)offset]).intValue() & 0xFF) == 0xC3)
        {
            // After C3, every continuation byte from 80 to BF is accepted.
            if ((((Number)byteStream[(int)(offset + 1)]).intValue() & 0xFF) >= 0x80 && (((Number)byteStream[(int)(offset + 1)]).intValue() & 0xFF) <= 0xBF)
                length = 2;
        }
        else if (byteStream.length >= offset + 2 && (((Number)byteStream[(int)offset]).intValue() & 0xFF) == 0xC5)
        {
            switch (byteStream[(int)(offset + 1)] & 0xFF)
            {
                case 0x92:
                case 0x93:
                case 0xA0:
                case 0xA1:
                case 0xB8:
                case 0xBD:
                case 0xBE:
                    length = 2;
                    break;
            }
        }
        else if (byteStream.length >= offset + 2 && (((Number)byteStream[(int)offset]).intValue() & 0xFF) == 0xC6)
        {
            switch (byteStream[(int)(offset + 1)] & 0xFF)
            {
                case 0x92:
                    length = 2;
                    break;
            }
        }
        else if (byteStream.length >= offset + 2 && (((Number)byteStream[(int)offset]).intValue() & 0xFF) == 0xCB)
        {
            switch (byteStream[(int)(offset + 1)] & 0xFF)
            {
                case 0x86:
                case 0x9C:
                    length = 2;
                    break;
            }
        }
        else if (byteStream.length >= offset + 3 && (((Number)byteStream[(int)offset]).intValue() & 0xFF) == 0xE2)
        {
            // E2 sequences are accepted only for the listed second and third byte pairs; any other
            // E2 start gives 0.
            if ((((Number)byteStream[(int)(offset + 1)]).intValue() & 0xFF) == 0x80)
            {
                switch (byteStream[(int)(offset + 2)] & 0xFF)
                {
                    case 0x93:
                    case 0x94:
                    case 0x98:
                    case 0x99:
                    case 0x9A:
                    case 0x9C:
                    case 0x9D:
                    case 0x9E:
                    case 0xA0:
                    case 0xA1:
                    case 0xA2:
                    case 0xA6:
                    case 0xB0:
                    case 0xB9:
                    case 0xBA:
                        length = 3;
                        break;
                }
            }
            else if ((((Number)byteStream[(int)(offset + 1)]).intValue() & 0xFF) == 0x82 && (((Number)byteStream[(int)(offset + 2)]).intValue() & 0xFF) == 0xAC)
            {
                length = 3;
            }
            else if ((((Number)byteStream[(int)(offset + 1)]).intValue() & 0xFF) == 0x84 && (((Number)byteStream[(int)(offset + 2)]).intValue() & 0xFF) == 0xA2)
            {
                length = 3;
            }
        }
        
        // The caller uses this value both as a sequence count weight and to set how many following
        // bytes to skip.
        return length;
    }
}
