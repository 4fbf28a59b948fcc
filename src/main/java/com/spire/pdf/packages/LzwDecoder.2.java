package com.spire.pdf.packages;

/** Decoder implementation for LZW (Lempel-Ziv-Welch) compressed data. */
public abstract class LzwDecoder extends DecoderBase {

    private DictEntry[] dictionary;
    private int dictLimit;
    private int bitCount;
    private boolean needsInit = true;
    private int lastCode;
    private int pendingCount;
    private int currentIndex;
	
	private static DictEntry[] createEntries(int size)
    {
        DictEntry[] entries = new DictEntry[size];
        for (int id = 0; id < size; id++)
        {
            entries[id] = new DictEntry();
        }
        return entries;
    }
	
	private static void addEntry(byte symbol, DictEntry[] table, int[] p_current_seq_number, int lastKey, int explicitStride)
    {
        if (p_current_seq_number[0] < table.length)
        {
            if (lastKey >= explicitStride)
            {
                int parentIdx = lastKey - explicitStride;
                DictEntry parentEntry = table[parentIdx].Clone();
                DictEntry entry = new DictEntry();

                entry.symbol = symbol;
                entry.depth = parentEntry.depth + 1;
                entry.span = p_current_seq_number[0] - parentIdx;
                entry.firstByte = parentEntry.firstByte;
                
                int target = p_current_seq_number[0]++;
                entry.CloneTo(table[target]);
            }
            else if (lastKey >= 0)
            {
                DictEntry root = new DictEntry();

                root.symbol = symbol;
                root.span = p_current_seq_number[0] + lastKey + 1;
                root.depth = 1;
                root.firstByte = VariantConverter.toByteChecked(lastKey, 9);
                
                int target = p_current_seq_number[0]++;
                root.CloneTo(table[target]);
            }
        }
    }
	
	private byte decodeString(int code, byte[] output, int[] currentLength, int upperBound)
    {
        DictEntry entry = dictionary[code].Clone();
        int storePoint = currentLength[0] + entry.depth;
        int capacity = entry.depth + 1;
        int markIndex = code;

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

        output[currentLength[0]] = entry.firstByte;
        currentLength[0] += capacity;
        return entry.firstByte;
    }
	
	private void flushPending(byte[] output, int[] currentLength, int upperBound)
    {
        if (pendingCount > 0)
        {
            DictEntry entry = dictionary[currentIndex].Clone();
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

    public DecodedBlock decode(byte[] output, int capacity)
    {
        int outputOffset = 0;
        boolean wholeSuccess = true;
        String errorReason = null;

        // The first code must be a clear code or an end code
        if (needsInit)
        {
            DecodedBlock block = nextEntry().Clone();

            if (!block.ok)
            {
                wholeSuccess = false;
                errorReason = block.error;
            }
            else if (block.symbol == getSymbolRange())
            {
                incrementBits();
                dictionary = createEntries(4096 - getFirstFreeCode());
                bitCount = 0;
                lastCode = -1;
                dictLimit = 1 << getMinBits();
            }
            else if (block.symbol == getEndCode())
            {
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
                if (bitCount >= getMaxValue())
                    growBits();

                DecodedBlock block = readRawEntry().Clone();

                if (!block.ok)
                {
                    wholeSuccess = false;
                    errorReason = block.error;
                    break;
                }

                int key = block.symbol;

                if (key == getSymbolRange())
                {
                    incrementBits();
                    lastCode = -1;
                    bitCount = 0;
                    continue;
                }

                if (key == getEndCode())
                    break;

                if (key < getSymbolRange())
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

                        if (lastCode >= dictLimit)
                        {
                            firstByteOfPreviousEntry = dictionary[lastCode - dictLimit].Clone().firstByte;
                            int[] p2 = { bitCount };
                            addEntry(firstByteOfPreviousEntry, dictionary, p2, lastCode, dictLimit);
                            bitCount = p2[0];
                        }
                        else
                        {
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
                        decodeString(bitCount - 1, output, p, capacity);
                        outputOffset = p[0];
                    }

                    lastCode = dictLimit + index;
                }
            }
        }

        DecodedBlock result = new DecodedBlock();
        result.ok = wholeSuccess;
        result.symbol = outputOffset;
        result.error = errorReason;
        return result;
    }
	
    public void reset()
    {
    }
	
	public DecodedBlock nextEntry()
	{	
		return readRawEntry().Clone();
	}
	
	public abstract DecodedBlock readRawEntry();

    public LzwDecoder(int symbolRange, int minBits)
    {
        super(symbolRange, minBits);
    }
}
