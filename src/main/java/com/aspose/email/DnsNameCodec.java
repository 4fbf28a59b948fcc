/*
 * Encodes and decodes domain names in a length-prefixed label format: each label is one length
 * byte followed by its bytes, and a zero byte ends the name. A byte with its high bits set instead
 * starts a two-byte pointer to an earlier name in the same buffer. The readers take the position
 * and the remaining length as one-element int arrays, so each call moves the caller's cursor in
 * place and the next read continues where the last one stopped. Big-endian 16- and 32-bit readers
 * and writers, and a dotted-hex formatter for byte buffers, are also provided.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.io.BinaryStreamWriter;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.io.MemoryStream;

class DnsNameCodec { 

    /**
     * Splits the buffer into 16-bit big-endian groups and joins their base-16 forms with dots. For
     * example, bytes 01 02 03 give two groups, 0x0001 and 0x0203, whose hex strings are joined
     * with one dot.
     */
    static String toDottedHex(byte[] messageBuffer) 
    { 
        String[] hexes = new String[Base64Utils.toInt32(Double.valueOf(IntMath.ceiling(messageBuffer.length/2.0)))];
        MapiStreamReader stream = new MapiStreamReader(new MemoryStream(messageBuffer)); 
        // With an odd byte count, the high byte of the first group is taken as zero. The first
        // group then holds a single byte, and every later group reads two whole bytes.
        boolean ignoreNext = messageBuffer.length % 2 > 0; 
        int i = 0;
        while (stream.getBaseStream().getPosition() < stream.getBaseStream().getLength()) 
        { 
            byte b1 = (byte)0; 
            if (!ignoreNext) 
                b1 = stream.readByte(); 
            else 
                ignoreNext = false; 

            byte b2 = stream.readByte(); 

            hexes[i++] = Base64Utils.toRadixString((((b1 & 0xFF) << 8) | (b2 & 0xFF)) & 0xFFFF, 16);
        } 
        return StringHelper.join(".", hexes); 
    } 

    /**
     * Exposes readName through a nested type and shares the caller's position and length arrays,
     * so the cursor moves exactly as with a direct call.
     */
    static class NameReader
    {
        static String readName(byte[] buffer, int [] position, int [] length)
        {
            return DnsNameCodec.readName(buffer, position, length);
        }
    }

    /**
     * Writes value big-endian at the cursor and moves the cursor by 2, so 0x1234 stores 0x12 then
     * 0x34. A write past the array end surfaces as a RuntimeException and is rethrown as the
     * library exception.
     */
    static void writeShortAt(byte[] buffer, int [] position, int value) 
    { 
        try 
        { 
            buffer[position[0]++]=(byte)(((value & 0xFFFF) >> 8) & 0xFF); 
            buffer[position[0]++]=(byte)((value & 0xFFFF) & 0xFF); 
        } 
        catch(RuntimeException ex) 
        { 
            throw new AsposeException(StringDecoder.decode(new byte[]{})); 
        } 
    } 

    /**
     * Returns one length byte followed by the encoded name. The buffer is sized for one byte per
     * character plus the length byte, and the length is stored in a single byte.
     */
    static byte[]  encodeName(final String name)  
    { 
        byte[] buffer = new byte[name.length()+1]; 
        BinaryStreamWriter stream = new BinaryStreamWriter(new MemoryStream(buffer)); 
        try 
        { 
            stream.writeByte((byte)name.length()); 

            stream.writeBytes(EncodingProvider.getNameEncoding().encode(name)); 

        } 
        finally
        {
            if (stream != null)
                stream.dispose();
        }
        return buffer; 
    } 

    /**
     * Follows a compression pointer at the cursor, where the low 14 bits of the two bytes give an
     * absolute offset into buffer. For example, C0 0C at offset 40 points to offset 12.
     */
    private static String readPointerName(byte[] buffer, int [] position, int [] length) 
    { 

        int pointerOffset = position[0]; 
        MapiStreamReader stream = new MapiStreamReader(new MemoryStream(buffer, position[0], length[0])); 
        int pointer = 0; 

        try 
        { 

            pointer = readUnsignedShort(stream) &0xffff & ~0xC000; 


        } 
        finally
        {
            if (stream != null)
                stream.dispose();
        }
        // a compression pointer refers to a prior occurrence of a name
        if (pointer >= pointerOffset) 
        { 
            // Rejecting a pointer at or past its own offset keeps a self or forward reference from
            // sending the recursive read into an endless loop.
            throw new AsposeException(); 
        } 
        // advance the position by 2 bytes
        position[0] += 2;
        length[0] -= 2; 

        // The window for the target runs from the pointer offset to the end of the caller's
        // window, so the nested read may use every byte after the earlier name.
        int pointerRelativeLength = (position[0] + length[0]) - pointer; 

        int [] newPosition = new int[]{pointer}; 
        int [] newLength = new int[]{pointerRelativeLength}; 
        // The nested read works on fresh arrays. The caller's cursor therefore stops just after
        // the two pointer bytes and does not follow the target.
        return DnsNameCodec.readName(buffer, newPosition, newLength); 
    } 

    /**
     * Reads one length byte and that many name bytes, moving position forward and length back by 1
     * plus the label length. It returns null, after consuming only the zero byte, when the length
     * byte is zero.
     */
    private static String readLabel(byte[] buffer, int [] position, int [] length) 
    { 

        MapiStreamReader stream = new MapiStreamReader(new MemoryStream(buffer, position[0], length[0])); 

        try 
        { 
            int labelLength = ((int) stream.readByte()& 0xFF); 
            position[0]++; 
            length[0]--; 

            if (labelLength == 0) 
            { 
                // length zero indicates the end of the name 
                return null; 
            } 

            position[0] += labelLength; 
            length[0] -= labelLength; 
            String label = EncodingProvider.getNameEncoding().decode(stream.readBytes(labelLength)); 
            return label; 

        } 
        finally
        {
            if (stream != null)
                stream.dispose();
        }
    } 

    /**
     * Joins labels with dots until it meets a zero length byte or a pointer. A pointer's fully
     * expanded name is appended and ends the loop, because in place the pointer also ends the
     * name. A name whose first byte is zero yields an empty string.
     */
    static String readName(byte[] buffer, int [] position, int [] length) 
    { 
        MapiStreamReader stream;
        stream = new MapiStreamReader(new MemoryStream(buffer, position[0], length[0])); 
        try 
        { 
            TextBuilder buf = new TextBuilder(); 

            while (true) 
            { 
                // Any set bit among the top two counts as a pointer here, so a first byte of 0x40
                // or above is never read as a plain label.
                boolean isCompressionPointer = ((buffer[position[0]]) & 0xFF & 0xC0) != 0; 

                String label = null; 
                if (isCompressionPointer) 
                { 
                    label = readPointerName(buffer, position, length); 
                } 
                else 
                { 
                    label = readLabel(buffer, position, length); 
                } 

                if (label != null) 
                { 
                    if (buf.getLength() != 0) 
                    { 
                        buf.appendChar('.'); 
                    } 
                    buf.append(label); 

                    if (isCompressionPointer) 
                    { 
                        break; 
                    } 
                } 
                else 
                { 
                    break; 
                } 
            } 

            return buf.toString(); 

        } 
        finally
        {
            if (stream != null)
                stream.dispose();
        }
    } 

    /**
     * Uses the same big-endian byte order as writeShortAt, but writes to a stream instead of an
     * array.
     */
    static void writeShort(com.aspose.email.internal.io.MapiStreamWriter stream, int value) 

    { 

        stream.writeByte((byte)(((value & 0xFFFF) >> 8) & 0xFF)); 
        stream.writeByte((byte)((value & 0xFFFF) & 0xFF)); 

    } 

    /**
     * Reads two bytes, high byte first, so 01 BB gives 443.
     */
    static int readUnsignedShort(MapiStreamReader stream) 
    { 
        return ((((int) stream.readByte()& 0xFF) << 8) + ((int) stream.readByte()& 0xFF)) & 0xFFFF; 
    } 

    /**
     * Reads at the cursor, then advances the position by 2 and shrinks the remaining length by 2,
     * but only after the read has succeeded.
     */
    static int readUnsignedShortAt(byte[] buffer, int [] position, int[] length) 
    { 

        int result = 0; 

        MapiStreamReader stream = new MapiStreamReader(new MemoryStream(buffer, position[0], length[0])); 
        try 
        { 
            result = readUnsignedShort(stream); 
            position[0] += 2; 
            length[0] -= 2; 

        } 
        finally
        {
            if (stream != null)
                stream.dispose();
        }

        return result; 
    } 

    static long readUnsignedInt(MapiStreamReader stream) 
    { 
        // Combines four bytes, high byte first, into a long so values above 0x7FFFFFFF stay
        // positive. For example, FF FF FF FF gives 4294967295.
        return (((((long)stream.readByte()& 0xFF) << 24) + 
                (((long)stream.readByte()& 0xFF) << 16) + 
                (((long)stream.readByte()& 0xFF) << 8) + 
                (((long)stream.readByte()& 0xFF))) & 0xFFFFFFFFL); 
    } 

    /**
     * Advances the position and shrinks the remaining length by 4, but only after all four bytes
     * have been read.
     */
    static long readUnsignedIntAt(byte[] buffer, int [] position, int [] length) 
    { 
        long result = 0; 

        MapiStreamReader stream = new MapiStreamReader(new MemoryStream(buffer, position[0], length[0])); 
        try 
        { 
            result = readUnsignedInt(stream); 
            position[0] += 4; 
            length[0] -= 4; 
        } 
        finally
        {
            if (stream != null)
                stream.dispose();
        }

        return result; 
    } 

    /**
     * Reads a name straight from the array and tracks the remaining byte count in count. Unlike
     * readName, only a byte with both top bits set is a pointer, and a label length uses the low 6
     * bits. For example, 03 x x x 02 y y 00 yields a three-byte label, a dot and a two-byte label,
     * and moves the cursor by 8.
     */
    static String readCompressedName(byte[] buffer, int [] position, int [] count) 

    { 

        TextBuilder name = new  TextBuilder(255); 

        int labelLength; 

        while ((buffer[position[0]]& 0xFF) != 0) 

        { 

            if (((buffer[position[0]]& 0xFF) & 0xC0) == 0xC0) 
            { 
                // Offset is in last 6 bits. 

                // Move position ahead two bytes, top two being prefixed by 1's indicating pointer. 

                int pointerOffset = position[0]; 

                // Builds the 14-bit offset, so C0 0C gives 12. By the time the check below runs,
                // the cursor has already moved past both pointer bytes.
                int pos = ((buffer[position[0]++]& 0xFF) & 0x3F); 

                pos <<= 8; 

                pos |= buffer[position[0]++]& 0xFF; 

                // A compression pointer refers to a prior occurrence of a name. 

                if (pos >= pointerOffset) 
                { 
                    throw new AsposeException(); 
                } 

                // remove the two bytes added as offset 

                count[0] -= 2; 

                // Read the sub name at given offset. 

                int [] subNamePos = new int[]{pos}; 

                // Reads the sub-name at the pointer target with its own cursor. The method then
                // returns at once, because a pointer ends the name.
                name.append(readCompressedName(buffer, subNamePos, count)); 

                pos = subNamePos[0]; 

                return name.toString(); 

            } 

            labelLength = ((buffer[position[0]]& 0xFF) & 0x3F); 

            position[0]++; 

            count[0]--; 

            name.append(EncodingProvider.getNameEncoding().decodeRange(buffer,position[0], labelLength)); 

            position[0] += labelLength; 

            count[0] -= labelLength; 

            // A dot is added only when another label follows, so the result never ends with a dot.
            if ((buffer[position[0]] & 0xFF) != 0) 

            { 
                name.appendChar('.'); 

            } 

        } 

        // Move it past the trailing zero 

        if ((buffer[position[0]] & 0xFF) == 0) 

        { 

            position[0]++; 
            count[0]--; 

        } 
        return name.toString(); 
    } 

    /**
     * Reads a one-byte length and that many bytes, decodes them with the name encoding, and moves
     * the cursor past both. An out-of-range read surfaces as a RuntimeException and is rethrown as
     * the library exception, so a truncated string never returns partial text.
     */
    static String readCharString(byte[] buffer, int [] position) 

    { 
        String result; 
        result = ""; 

        try 
        { 
            int len = ((buffer)[position[0]++]& 0xFF); 
            result = EncodingProvider.getNameEncoding().decodeRange(buffer,position[0], len); 
            position[0] += len; 

        } 
        catch(RuntimeException e) 
        { 

            throw new AsposeException(); 
        } 

        return result; 
    } 

}
