/*
 * Represents an identifier made of a 48-bit value and up to fifteen 32-bit arcs, packed into one
 * byte array: byte 0 is the tag 1, byte 1 the arc count, bytes 2 to 7 the value big-endian, and
 * each arc four bytes little-endian from byte 8. encodeText turns text into that layout, after
 * first resolving a two-character short name through OidRegistry, and getText turns it back.
 * Equality, hashing, display names and the parent test all work on the text form, while compareTo
 * reads the bytes directly. Byte-array input goes through initFromBytes, which checks the header
 * before copying.
 */
package com.spire.pdf.packages;

public final class ObjectIdentifier extends PdfValue4 implements Comparable<ObjectIdentifier> {
    /**
     * Set by every constructor to exactly HEADER_LENGTH plus four bytes per arc.
     */
    private byte[] encoded;
    /**
     * Eight header bytes plus fifteen arcs of four bytes each.
     */
    public static final int MAX_BYTE_LENGTH = 68;
    /**
     * Tag, arc count and six-byte value; the first arc starts at this offset.
     */
    public static final int HEADER_LENGTH = 8;
 
     
    /**
     * Parses one arc as an unsigned 32-bit value into result[0]; text starting with a fixed prefix
     * loses its first two characters and is parsed with style 515, other text with style 7, and
     * false means it did not parse.
     */
    private static boolean parseLongValue(String s, long[] result)
    {
        if (StringHelper.startsWithPlain(s, BinaryReader.decodeString("")))
        {
            return Uint32Utils.tryParseWithStyle(StringHelper.substringFrom(s, 2), 515,  ContextHolder.getCachedInvariant(), result);
        }

        return Uint32Utils.tryParseWithStyle(s, 7, ContextHolder.getCachedInvariant(), result);
    }

    private long readArc(byte arcIndex)
    {
        // Arc i starts at 8 + 4i, so index 2 reads bytes 16 to 19.
        int offset = 8 + (VariantConverter.toInt((arcIndex), 6) * 4);
        // Assembles the four bytes low byte first: 0x01, 0x02, 0x00, 0x00 gives 0x0201, which is
        // 513.
        return VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(encoded[offset + 0], 6), 10) << 0,  10) | VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(encoded[offset + 1], 6), 10) << 8,  10),  10) | VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(encoded[offset + 2], 6), 10) << 16,  10),  10) | VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(encoded[offset + 3], 6), 10) << 24,  10),  10);
    }

    /**
     * Both null gives false, exactly one null gives true, otherwise the text forms are compared.
     */
    public static boolean areNotEqual(ObjectIdentifier first, ObjectIdentifier second)
    {
        if (first == null)
        {
            return second != null;
        }

        if (second == null)
        {
            return true;
        }

        return !(StringHelper.sameOrEqual(first.getText(),second.getText()));
    }

    /**
     * Includes the eight header bytes, so three arcs give 20.
     */
    public int getEncodedLength()
    {
        return encoded.length;
    }
 
    /**
     * The second argument is the number of bytes the caller says are available, not a start index:
     * the tag must be 1, the count at most 15, and the count must fit, so two arcs need 8 + 2*4 =
     * 16 bytes; only that many leading bytes of content are copied.
     */
    private void initFromBytes(byte[] content, int offset)
    {
         byte tag = ArrayBufferAccess.readByteUnsupported(content, 0) ;
         byte count = ArrayBufferAccess.readByteUnsupported(content, 1) ;
        if (tag != 1 || count > 15)
        {
            throw new ArgumentException2(DecodeOptions.decodeString(""));
        }

        if (offset < HEADER_LENGTH + (count * 4))
        {
            throw new ArgumentException2(BinaryReader.decodeString(""));
        }

        encoded = new byte[HEADER_LENGTH + (count * 4)];
        System.arraycopy(content, 0, encoded, 0, this.encoded.length);
    }

    public boolean isSameAs(ObjectIdentifier other)
    {
        if (other == null)
        {
            return false;
        }

        return StringHelper.sameOrEqual(other.getText(),getText());
    }

    /**
     * Falls back to the text form when the registry has no entry or the entry has no name.
     */
    public String getDisplayName()
    {
        String text = getText();
        OidRegistry entry;

         if ((entry = OidRegistry.findByValue(text)) != null && entry.getName() != null)
        {
            return entry.getName();
        }

        return text;
    }
  
    /**
     * start must leave room for the whole encoding: a 20-byte scratch and a 16-byte encoding allow
     * start 0 to 4.
     */
    public void copyEncodedTo(byte[] scratch, int start)
    {
        if (scratch == null)
        {
            throw new NullArgumentException(DecodeOptions.decodeString(""));
        }

        if (start < 0 || start > scratch.length - this.encoded.length)
        {
            throw new ArgumentException2(BinaryReader.decodeString(""));
        }

        ArrayUtil.copyBytes(ArrayUtil.wrap(this.encoded), 0, ArrayUtil.wrap(scratch), start, this.encoded.length);
    }

    /**
     * Accepts the same two target types that resolve can produce.
     */
    @Override
    public boolean matches(RuntimeType2 type)
    {
        if (type == VariantConverter.describeType(ObjectIdentifier.class))
        {
            return true;
        }

        if (type == VariantConverter.describeType(QName2.class))
        {
            return true;
        }

        return false;
    }

    @Override
    public String getText()
    {
        // The six-byte value is formatted with one pattern, then each arc in order with a second
        // pattern, both in the cached invariant culture.
        TextBuilder builder = new TextBuilder();
        long maxValue = readSixByteValue();
        builder.appendFormatLocale(ContextHolder.getCachedInvariant(),DecodeOptions.decodeString(""), VariantConverter.cloneIfCopyable(maxValue));
 
        byte i = 0;
        while (VariantConverter.toInt(i, 6) < VariantConverter.toInt(getArcCount(), 6))
        {
            maxValue = readArc(i);
            builder.appendFormatLocale(ContextHolder.getCachedInvariant(),BinaryReader.decodeString(""), VariantConverter.cloneIfCopyable(maxValue));
            i++;
        }

        return builder.toString();
    }

    @Override
    public int hashCode()
    {
        // Hashes the text form, which is also what equals compares, so equal instances hash alike.
        return getText().hashCode();
    }
 
    private long readSixByteValue()
    {
        // Big-endian counterpart of the arc layout: bytes 0, 0, 0, 0, 0, 5 give 5.
        return VariantConverter.toLong(encoded[2], 6) << 40 | VariantConverter.toLong(encoded[3], 6) << 32 | VariantConverter.toLong(encoded[4], 6) << 24 | VariantConverter.toLong(encoded[5], 6) << 16 | VariantConverter.toLong(encoded[6], 6) << 8 | VariantConverter.toLong(encoded[7], 6) << 0;
    }

    @Override
    public String toString()
    {
        return getText();
    }

    public ObjectIdentifier(String value)
    {
        if (value == null)
        {
            throw new NullArgumentException(DecodeOptions.decodeString(""));
        }

        // Null is rejected first; encodeText throws for any text it cannot encode.
        encoded = encodeText(value);
    }

    public boolean hasSameParentAs(ObjectIdentifier other)
    {
        ObjectIdentifier parent;
         // Without its own parent this reports false; when other has no parent, isSameAs receives
         // null and also returns false.
         if ((parent = this.getParent()) == null)
        {
            return false;
        }

        return parent.isSameAs(other.getParent());
    }

    /**
     * idx is an in/out cursor; idx[0] is read as the start and moved past the consumed characters.
     */
    public static ObjectIdentifier parseAt(String text, int[] idx)
    {
        int n = idx[0];
        if (text.length() - n < 2)
        {
            throw new ArgumentException2(BinaryReader.decodeString(""), DecodeOptions.decodeString(""));
        }

        // The two characters at the cursor are uppercased before the comparison.
        String value = StringHelper.toUpperCaseRoot(StringHelper.substringCount(text, idx[0], 2));
        int nLen;
        // When they equal a fixed prefix, the whole run of S, '-', X, digits and A to F from the
        // cursor is taken: a 12-character run at cursor 3 ends with idx[0] at 15; otherwise the
        // two characters are a short name.
        if (BinaryReader.decodeString("").equals(value))
        {
            char c = CharacterUtils.toUpperCase(text.charAt(n));
            while (c == 'S' || c == '-' || c == 'X' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'F'))
            {
                n++;
                c = CharacterUtils.toUpperCase(text.charAt(n));
            }

            value = StringHelper.substringCount(text, idx[0], n - idx[0]);
            nLen = n - idx[0];
        }
        else
        {
            nLen = 2;
        }

        ObjectIdentifier oid = new ObjectIdentifier(value);
        // The cursor moves only after construction succeeds, so a rejected value leaves idx
        // unchanged.
        idx[0] += nLen;
        return oid;
    }
    public ObjectIdentifier getParent()
    {
         // Only text with a fixed prefix and at least four arcs has a parent.
         if (!StringHelper.startsWithPlain(getText(),DecodeOptions.decodeString("")) || VariantConverter.toInt(encoded[1], 6) < 4)
        {
            return null;
        }

        // 24 is 8 + 4*4 bytes: the header plus the first four arcs, and the count byte becomes 4,
        // so an identifier with six arcs yields one with its first four.
        byte[] parent = new byte[24];
        ArrayUtil.copyBytes(ArrayUtil.wrap(this.encoded), 0, ArrayUtil.wrap(parent), 0, parent.length);
        parent[1] = 4;
        return new ObjectIdentifier(parent, 0);
    }

    /**
     * Signed 64-bit counterpart of parseLongValue, used for the six-byte value, with the same
     * prefix handling and styles.
     */
    private static boolean parseLongValueAlt(String s, long[] result)
    {
        if (StringHelper.startsWithPlain(s, BinaryReader.decodeString("")))
        {
            return LongParser.tryParseWithStyle(StringHelper.substringFrom(s, 2), 515, ContextHolder.getCachedInvariant(), result);
        }

        return LongParser.tryParseWithStyle(s, 7, ContextHolder.getCachedInvariant(), result);
    }

    public ObjectIdentifier(CodeTable code, ObjectIdentifier parent)
    {
        OidRegistry entry;
         // Unknown codes are rejected; named entries encode their fixed value, and the rest need a
         // parent whose text is followed by the entry's number.
         if ((entry = OidRegistry.findByCode(code)) == null)
        {
            throw new ArgumentException2(DecodeOptions.decodeString("")+code);
        }

        if (entry.isNamed())
        {
            this.encoded = encodeText(entry.getValue());
        }
        else
        {
            if (parent == null)
            {
                throw new NullArgumentException(BinaryReader.decodeString(""));
            }

            this.encoded = encodeText(parent.getText()+""+entry.getNumber());
        }
    }
 
    /**
     * Null-tolerant equality: two nulls are equal, one null is not, otherwise the text forms are
     * compared.
     */
    public static boolean equalsSafely(ObjectIdentifier first, ObjectIdentifier second)
    {
        if (first == null)
        {
            return second == null;
        }

        if (second == null)
        {
            return false;
        }

        return StringHelper.sameOrEqual(first.getText(),second.getText());
    }

    private static byte[] encodeText(String text)
    {
        OidRegistry entry;
         String str = text;
        // Two-character text is a short name: unknown names throw ArgumentException2, and entries
        // without a fixed value throw NotSupportedException2 quoting the alias when there is one.
        if (text.length() == 2)
        {
             if ((entry = OidRegistry.findByName(text)) == null)
            {
                throw new ArgumentException2(StringHelper.concat(DecodeOptions.decodeString(""), text), BinaryReader.decodeString(""));
            }

            if (!entry.isNamed())
            {
                throw new NotSupportedException2(DecodeOptions.decodeString("")+(entry.getAlias() != null ? entry.getAlias() : text));
            }

            str = entry.getValue();
        }

        // Uppercased before splitting on '-', so letter case in the input does not affect the
        // checks or the parsing.
        String[] parts = StringHelper.splitByChar(StringHelper.toUpperCaseRoot(str),'-');
        // The first three parts are header fields and the rest are arcs: five parts give two arcs
        // and a 16-byte result, and more than fifteen arcs are rejected, the same limit
        // initFromBytes checks.
        int arcCount = parts.length - 3;
        if (parts.length < 3 || !"".equals(parts[0]) || arcCount > 15)
        {
            throw new ArgumentException2(BinaryReader.decodeString(""));
        }

        if (!"".equals(parts[1]))
        {
            throw new ArgumentException2(DecodeOptions.decodeString(""));
        }

        byte[] result = new byte[HEADER_LENGTH + (arcCount * 4)];
        result[0] = 1;
        result[1] = VariantConverter.toByteChecked(arcCount, 9);
        long value;
        
        long []externValue = new long[1];
        // Parsed as a 64-bit value, but only the low 48 bits are stored below.
        if (!parseLongValueAlt(parts[2], externValue))
        {
            throw new ArgumentException2(BinaryReader.decodeString(""));
        }
        value = externValue[0];

        // Each byte is masked to 255, so the checked conversion cannot fail and bits above 48 are
        // dropped.
        result[2] = VariantConverter.toByteChecked((value >> 40) & 255,12);
        result[3] = VariantConverter.toByteChecked((value >> 32) & 255,12);
        result[4] = VariantConverter.toByteChecked((value >> 24) & 255,12);
        result[5] = VariantConverter.toByteChecked((value >> 16) & 255,12);
        result[6] = VariantConverter.toByteChecked((value >> 8)  & 255,12);
        result[7] = VariantConverter.toByteChecked((value >>  0)  & 255,12);
        int i = 0;
        while (i < arcCount)
        {
            long[] valueCut = new long[1];
            // Same offset formula as readArc.
            int nOff = HEADER_LENGTH + (i * 4);
            // Arc parts go through the 32-bit unsigned parser, so values that do not fit in 32
            // bits are rejected here.
            if (!parseLongValue(parts[3 + i], valueCut))
            {
                throw new ArgumentException2(DecodeOptions.decodeString(""));
            }
            value = valueCut[0];
            // Arcs are written low byte first, the layout readArc expects: 513 becomes 0x01, 0x02,
            // 0x00, 0x00.
            result[nOff + 0] = VariantConverter.toByteChecked(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(value, 10) >> (0 * 8), 10), 10);
            result[nOff + 1] = VariantConverter.toByteChecked(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(value, 10) >> (1 * 8), 10), 10);
            result[nOff + 2] = VariantConverter.toByteChecked(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(value, 10) >> (2 * 8), 10), 10);
            result[nOff + 3] = VariantConverter.toByteChecked(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(value, 10) >> (3 * 8), 10), 10);
            i++;
        }

        return result;
    }

    @Override
    public PdfValue4 resolve(RuntimeType2 type)
    {
        // Requesting this type returns the instance itself; QName2 needs a registry alias, and any
        // other type is rejected.
        if (type == VariantConverter.describeType(ObjectIdentifier.class))
        {
            return this;
        }

        if (type == VariantConverter.describeType(QName2.class))
        {
            OidRegistry entry;
               if ((entry = OidRegistry.findByValue(getText())) != null && entry.getAlias() != null)
            {
                return new QName2(entry.getAlias());
            }

            throw new DetailedException(BinaryReader.decodeString("")+getText());
        }

        throw new ArgumentException2(DecodeOptions.decodeString(""), BinaryReader.decodeString(""));
    }

    public ObjectIdentifier(byte[] buffer, int offset)
    {

        if (buffer == null)
        {
            throw new NullArgumentException(DecodeOptions.decodeString(""));
        }

        // offset must leave at least two bytes for the tag and count.
        if (offset < 0 || offset > buffer.length - 2)
        {
            throw new ArgumentException2(BinaryReader.decodeString(""));
        }

        // initFromBytes receives the remaining length, so a 30-byte buffer with offset 4 passes
        // 26.
        initFromBytes(buffer, buffer.length - offset);
    }
 
    public boolean matchesName(CodeTable key)
    {
        OidRegistry entry;
         // A code unknown to the registry never matches.
         if ((entry = OidRegistry.findByCode(key)) == null)
        {
            return false;
        }

        String text = getText();
        // Named entries match on the full text; the others need both a prefix check and a
        // comparison against the entry's number, each in mode 5.
        if (entry.isNamed())
        {
            return StringHelper.sameOrEqual(text,entry.getValue());
        }

        if (StringHelper.startsWithMode(text,DecodeOptions.decodeString(""), (short) (5)) && StringHelper.equalsMode(text,""+ entry.getNumber(), (short) (5)))
        {
            return true;
        }

        return false;
    }
 
    @Override
    public int compareTo(ObjectIdentifier other)
    {
        if (other == null)
        {
            throw new NullArgumentException(BinaryReader.decodeString(""));
        }

        int compare;
        
        // Ordered by the six-byte value first, then by arc count, then arc by arc as unsigned
        // 32-bit values.
        long lA = readSixByteValue();
        long lB = other.readSixByteValue();
       
        if (0 != (compare = LongParser.compare(lA, lB)))
        {
            return compare;
        }
        
        byte bA = getArcCount();
        byte bB = other.getArcCount();
        
        
        if (0 != (compare = ByteUtils3.subtractBytes(bA, bB)))
        {
            return compare;
        }

        byte i = 0;
        // The counts are equal once this loop is reached, so readArc stays within both encodings.
        while (VariantConverter.toInt(i, 6) < VariantConverter.toInt(getArcCount(), 6))
        {
            long arcA = readArc(i);
            long arcB = other.readArc(i);
            if (0 != (compare = Uint32Utils.compareUnsigned(arcA,arcB)))
            {
                return compare;
            }

            i = (byte) (i + 1) ;
        }

        return 0;
    }
 
    private byte getArcCount()
    {
        // The count byte written by encodeText or accepted by initFromBytes.
        return encoded[1];
    }


    @Override
    public boolean equals(Object other)
    {
        // Goes through isSameAs, so equality is text equality, matching hashCode.
        return this.isSameAs(VariantConverter.<ObjectIdentifier>castTo(other, ObjectIdentifier.class));
    }

    public boolean hasParent()
    {
        // Calls getParent, which builds a new instance on every call.
        return this.getParent() != null;
    }
}
