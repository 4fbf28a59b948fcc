/*
 * Decodes a stream of LZW codes into a caller's buffer, resuming across calls. Each decode call
 * pulls codes from the subclass's decodeLiteral until the buffer reaches capacity or an end code
 * arrives, widening or resetting the code width through growBits and incrementBits, which call
 * updateMask. The table, the previous code and the width persist between calls, so one instance
 * must decode one stream through repeated calls. A string that does not fit is split: its head is
 * written now, and its tail is recorded in pendingCount and currentIndex and written first on the
 * next call.
 */
package com.spire.pdf.packages;

/**
 * Decoder implementation for LZW (Lempel-Ziv-Welch) compressed data, GIF style: codes start one bit
 * wider than the literals (the code bits given) and grow up to 12 bits as the table fills (that many
 * codes earlier as the additional bits say), the code just past the literals clears the table and
 * the one after it ends the data. A subclass reads the codes (decodeLiteral, decodeNext, which
 * reads the first one) and follows the code size in updateMask.
 */
public abstract class CodeReaderBase {
    /**
     * Caps the width; the table's 4096 minus getFirstFreeCode slots match the 12-bit code space.
     */
    private static final int MAX_CODE_SIZE = 12;

    private final int codeBits;
    private final int additionalBits;
    private int codeSize;

    /**
     * Slot i holds code getFirstFreeCode() + i: its last byte (symbol), the string's first byte,
     * depth (length minus one) and span, which is subtracted from the slot index to reach the
     * parent.
     */
    private LzwEntry[] dictionary;
    /**
     * Equals the clear code; as an internal key, a value below it is a literal and a value from it
     * upward is dictLimit plus a table index.
     */
    private int dictLimit;
    /**
     * Count of filled table slots, and so the index the next entry gets.
     */
    private int bitCount;
    private boolean needsInit = true;
    /**
     * Previous code as an internal key; -1 after a clear code, so the next code adds no entry.
     */
    private int lastCode;
    /**
     * Bytes of a split string still unwritten; currentIndex is the slot holding that string's last
     * byte.
     */
    private int pendingCount;
    private int currentIndex;
	
	private static LzwEntry[] createEntries(int size)
    {
        LzwEntry[] entries = new LzwEntry[size];
        for (int id = 0; id < size; id++)
        {
            entries[id] = new LzwEntry();
        }
        return entries;
    }
	
	/**
	 * Stores the previous string (lastKey) plus symbol at slot p_current_seq_number[0] and
	 * advances it; does nothing when the table is full or lastKey is -1.
	 */
	private static void addEntry(byte symbol, LzwEntry[] table, int[] p_current_seq_number, int lastKey, int explicitStride)
    {
        if (p_current_seq_number[0] < table.length)
        {
            // The previous code was a table entry, so the new string is one byte longer and keeps
            // that entry's first byte.
            if (lastKey >= explicitStride)
            {
                int parentIdx = lastKey - explicitStride;
                LzwEntry parentEntry = table[parentIdx].Clone();
                LzwEntry entry = new LzwEntry();

                entry.symbol = symbol;
                entry.depth = parentEntry.depth + 1;
                entry.span = p_current_seq_number[0] - parentIdx;
                entry.firstByte = parentEntry.firstByte;
                
                int target = p_current_seq_number[0]++;
                entry.CloneTo(table[target]);
            }
            else if (lastKey >= 0)
            {
                // The previous code was a literal, giving a two-byte string. Span reaches past
                // slot 0, so one step back ends the walk: slot 5 after literal 65 gets span 71,
                // and 5 - 71 = -66.
                LzwEntry root = new LzwEntry();

                root.symbol = symbol;
                root.span = p_current_seq_number[0] + lastKey + 1;
                root.depth = 1;
                root.firstByte = VariantConverter.toByteChecked(lastKey, 9);
                
                int target = p_current_seq_number[0]++;
                root.CloneTo(table[target]);
            }
        }
    }
	
	/**
	 * Walks from the entry toward its root, storing each symbol backwards from the string's last
	 * position, then the first byte at currentLength[0], which it returns. Bytes that would reach
	 * upperBound are left for flushPending.
	 */
	private byte decodeString(int code, byte[] output, int[] currentLength, int upperBound)
    {
        LzwEntry entry = dictionary[code].Clone();
        int storePoint = currentLength[0] + entry.depth;
        int capacity = entry.depth + 1;
        int markIndex = code;

        // For example, currentLength 10, depth 4 (five bytes) and upperBound 12 give storePoint
        // 14, pendingCount 3 and capacity 2. Three steps toward the root bring storePoint to 11,
        // so only the first two bytes are written, at 10 and 11.
        if (storePoint >= upperBound)
        {
            pendingCount = storePoint - upperBound + 1;
            capacity -= pendingCount;
            currentIndex = markIndex;
            
            while (storePoint >= upperBound)
            {
                markIndex -= entry.span;
                if (markIndex < 0)
                    break;

                dictionary[markIndex].CloneTo(entry);
                --storePoint;
            }
        }
        else
        {
            pendingCount = 0;
            output[storePoint--] = entry.symbol;
            markIndex -= entry.span;
        }

        while (markIndex >= 0)
        {
            dictionary[markIndex].CloneTo(entry);
            output[storePoint--] = entry.symbol;
            markIndex -= entry.span;
        }

        // The first byte is no entry's symbol, so it is written separately.
        output[currentLength[0]] = entry.firstByte;
        currentLength[0] += capacity;
        return entry.firstByte;
    }
	
	/**
	 * Writes the pending tail from position 0 and sets currentLength[0] to the count written. If
	 * the tail still exceeds upperBound, its last bytes stay pending. For example, 3 pending with
	 * upperBound 2 writes the first two and leaves one, which the next call writes, again starting
	 * from currentIndex.
	 */
	private void flushPending(byte[] output, int[] currentLength, int upperBound)
    {
        if (pendingCount > 0)
        {
            LzwEntry entry = dictionary[currentIndex].Clone();
            int trimmed = 0;
            int markIndex = currentIndex;

            while (pendingCount > upperBound)
            {
                --pendingCount;
                ++trimmed;

                markIndex -= entry.span;
                if (markIndex < 0)
                    break;

                dictionary[markIndex].CloneTo(entry);
            }

            currentLength[0] = pendingCount - 1;
            while (currentLength[0] >= 0)
            {
                output[currentLength[0]--] = entry.symbol;
                markIndex -= entry.span;
                if (markIndex < 0)
                    break;

                dictionary[markIndex].CloneTo(entry);
            }

            currentLength[0] = pendingCount;
            pendingCount = trimmed;
        }
    }

    /**
     * Returns the count of bytes written in value. It fails with a message when the first code is
     * neither a clear code nor an end code, when a code cannot be read, or when a table code has
     * no previous code.
     */
    public DecodedBlock decode(byte[] output, int capacity)
    {
        int outputOffset = 0;
        boolean wholeSuccess = true;
        String errorReason = null;

        // The first code must be a clear code or an end code
        if (needsInit)
        {
            DecodedBlock block = decodeNext().Clone();

            if (!block.success)
            {
                wholeSuccess = false;
                errorReason = block.message;
            }
            else if (block.value == getExpectedCode())
            {
                incrementBits();
                dictionary = createEntries(4096 - getFirstFreeCode());
                bitCount = 0;
                lastCode = -1;
                dictLimit = 1 << getMinBits();
            }
            else if (block.value == getDefaultCode())
            {
                // The data is empty: capacity 0 skips the loop and zero bytes are reported.
                capacity = 0;
            }
            else
            {
                wholeSuccess = false;
                errorReason = XORCryptoService.xorString("");
            }

            needsInit = false;
        }
        else
        {
            // Emit the bytes left over from the previous call
            int[] tracker = { 0 };
            flushPending(output, tracker, capacity);
            outputOffset = tracker[0];
        }

        if (wholeSuccess)
        {
            while (outputOffset < capacity)
            {
                // For example, with codeBits 8 and additionalBits 0, 9-bit codes cover 512 - 258 =
                // 254 entries, so the width grows when bitCount reaches 254.
                if (bitCount >= getMaxValue())
                    growBits();

                DecodedBlock block = decodeLiteral().Clone();

                if (!block.success)
                {
                    wholeSuccess = false;
                    errorReason = block.message;
                    break;
                }

                int key = block.value;

                // The table is refilled from slot 0, not reallocated.
                if (key == getExpectedCode())
                {
                    incrementBits();
                    lastCode = -1;
                    bitCount = 0;
                    continue;
                }

                if (key == getDefaultCode())
                    break;

                // A literal is written as is and extends the previous string.
                if (key < getExpectedCode())
                {
                    byte sym = VariantConverter.toByteChecked(key, 9);
                    output[outputOffset++] = sym;

                    int[] tracker = { bitCount };
                    addEntry(sym, dictionary, tracker, lastCode, dictLimit);
                    bitCount = tracker[0];
                    lastCode = key;
                }
                else
                {
                    int index = key - getFirstFreeCode();
                    byte firstByteOfPreviousEntry;

                    // The entry exists: its first byte completes the entry for the previous
                    // string.
                    if (index < bitCount)
                    {
                        int[] p = { outputOffset };
                        byte s = decodeString(index, output, p, capacity);
                        outputOffset = p[0];

                        int[] p2 = { bitCount };
                        addEntry(s, dictionary, p2, lastCode, dictLimit);
                        bitCount = p2[0];
                    }
                    else
                    {
                        // Code not yet in the dictionary: it is the entry about to be added
                        index = bitCount;

                        // The new entry is the previous string plus that string's own first byte.
                        if (lastCode >= dictLimit)
                        {
                            firstByteOfPreviousEntry = dictionary[lastCode - dictLimit].Clone().firstByte;
                            int[] p2 = { bitCount };
                            addEntry(firstByteOfPreviousEntry, dictionary, p2, lastCode, dictLimit);
                            bitCount = p2[0];
                        }
                        else
                        {
                            // A table code with no previous string cannot be resolved.
                            if (lastCode < 0)
                            {
                                wholeSuccess = false;
                                errorReason = StringDecryptor.decrypt("");
                                break;
                            }

                            firstByteOfPreviousEntry = VariantConverter.toByteChecked(lastCode, 9);
                            int[] p2 = { bitCount };
                            addEntry(firstByteOfPreviousEntry, dictionary, p2, lastCode, dictLimit);
                            bitCount = p2[0];
                        }

                        int[] p = { outputOffset };
                        // The entry just added is this code's string.
                        decodeString(bitCount - 1, output, p, capacity);
                        outputOffset = p[0];
                    }

                    // Becomes lastKey for the next entry.
                    lastCode = dictLimit + index;
                }
            }
        }

        DecodedBlock result = new DecodedBlock();
        result.success = wholeSuccess;
        result.value = outputOffset;
        result.message = errorReason;
        return result;
    }
	
    public void reset()
    {
    }
	
	public DecodedBlock decodeNext()
	{	
		return decodeLiteral().Clone();
	}
	
	public abstract DecodedBlock decodeLiteral();

    /**
     * Starts one bit wider than the literals so that the clear code and the end code fit.
     */
    public CodeReaderBase(int codeBits, int additionalBits)
    {
        this.codeBits = codeBits;
        this.additionalBits = additionalBits;
        this.codeSize = codeBits + 1;
    }

    /** The width of the next code, in bits. */
    public int getCodeSize()
    {
        return codeSize;
    }

    /** The width of the literals, in bits. */
    public int getMinBits()
    {
        return codeBits;
    }

    /** The clear code, the first code past the literals: the data starts with it. */
    public int getExpectedCode()
    {
        return 1 << codeBits;
    }

    /** The end code, which a reader gives when the data runs out. */
    public int getDefaultCode()
    {
        return getExpectedCode() + 1;
    }

    /** The first code of the table. */
    public int getFirstFreeCode()
    {
        return getExpectedCode() + 2;
    }

    /** The table entries after which the codes grow a bit wider. */
    public int getMaxValue()
    {
        return (1 << codeSize) - getFirstFreeCode() - additionalBits;
    }

    /** After a clear code: codes are one bit wider than the literals again. */
    public void incrementBits()
    {
        codeSize = codeBits + 1;
        updateMask();
    }

    /** Codes grow one bit wider, up to 12 bits. */
    public void growBits()
    {
        if (codeSize < MAX_CODE_SIZE)
        {
            codeSize++;
            updateMask();
        }
    }

    /** Follows a change of the code size. */
    public abstract void updateMask();
}
