package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;

/**
 * The sPLT chunk of a PNG file, a suggested palette: its Latin-1 name, a zero byte, the sample depth
 * (8 or 16), then per entry red, green, blue and alpha (one byte each at depth 8, two at depth 16)
 * and a two-byte frequency. The entries are kept as five values each: red, green, blue, alpha,
 * frequency. The name tells palettes of one file apart.
 */
public class SpltChunk extends NamedElement
{
    public static final String ID = "sPLT";

    /**
     * A new chunk has an empty name, depth 8 and no entries until loadData or the setters change
     * them.
     */
    private String paletteName = "";
    private int sampleDepth = 8;
    private int[] paletteData = new int[0];

    public SpltChunk(ImageParameters context)
    {
        super(ID, context);
    }

    @Override
    public boolean isActive()
    {
        return true;
    }

    public String getTag()
    {
        return paletteName;
    }

    public String getPaletteName()
    {
        return paletteName;
    }

    public void setPaletteName(String paletteName)
    {
        this.paletteName = paletteName == null ? "" : paletteName;
    }

    public int getSampleDepth()
    {
        return sampleDepth;
    }

    public void setSampleDepth(int sampleDepth)
    {
        this.sampleDepth = sampleDepth;
    }

    /** Five values per entry: red, green, blue, alpha, frequency. */
    public int[] getPaletteData()
    {
        // Returns the array itself, so writes to it change this chunk.
        return paletteData;
    }

    public void setPaletteData(int[] paletteData)
    {
        // Kept as given, not copied; values past the last whole group of five are never written.
        this.paletteData = paletteData;
    }

    public int getEntryCount()
    {
        return paletteData.length / 5;
    }

    @Override
    public void loadData(DataBlock data)
    {
        byte[] bytes = data.data;
        int zero = PngText.zeroAt(bytes, 0);
        paletteName = PngText.read(bytes, 0, zero, StandardCharsets.ISO_8859_1);
        // The depth byte follows the zero byte that ends the name.
        int i = zero + 1;
        // A chunk that ends right after the name keeps depth 8.
        sampleDepth = i < bytes.length ? bytes[i++] & 0xFF : 8;
        // Any depth other than 16 is read as one byte per sample.
        int sampleBytes = sampleDepth == 16 ? 2 : 1;
        int entrySize = 4 * sampleBytes + 2;
        // Trailing bytes short of a whole entry are ignored: at depth 8, 20 bytes left give three
        // 6-byte entries; at depth 16 entries take 10 bytes.
        int count = Math.max(0, (bytes.length - i) / entrySize);
        paletteData = new int[count * 5];
        int k = 0;
        for (int e = 0; e < count; e++)
        {
            for (int c = 0; c < 4; c++)
            {
                paletteData[k++] = sampleBytes == 2 ? PngStreams.readUnsignedShort(bytes, i) : bytes[i] & 0xFF;
                i += sampleBytes;
            }
            // The frequency is always two bytes, whatever the depth.
            paletteData[k++] = PngStreams.readUnsignedShort(bytes, i);
            i += 2;
        }
    }

    @Override
    public RecordType getType()
    {
        // The chunk is written before the image data chunks.
        return RecordType.BEFORE_IDAT;
    }

    @Override
    public DataBlock serialize()
    {
        byte[] name = PngText.latin1(paletteName);
        int sampleBytes = sampleDepth == 16 ? 2 : 1;
        // Counts only whole groups of five values.
        int count = getEntryCount();
        // The size is name, zero byte, depth byte, then 6 bytes per entry at depth 8 or 10 at
        // depth 16.
        DataBlock block = allocate(name.length + 2 + count * (4 * sampleBytes + 2), true);
        byte[] out = block.data;
        System.arraycopy(name, 0, out, 0, name.length);
        int i = name.length;
        out[i++] = 0;
        // The depth is written as given; any depth but 16 takes one byte per sample.
        out[i++] = (byte) sampleDepth;
        int k = 0;
        for (int e = 0; e < count; e++)
        {
            for (int c = 0; c < 4; c++)
            {
                // At one byte per sample only the low byte of each value is written.
                if (sampleBytes == 2)
                    PngStreams.putShort(paletteData[k++], out, i);
                else
                    out[i] = (byte) paletteData[k++];
                i += sampleBytes;
            }
            PngStreams.putShort(paletteData[k++], out, i);
            i += 2;
        }
        return block;
    }

    @Override
    public void copyFrom(NamedElement other)
    {
        SpltChunk source = (SpltChunk) other;
        paletteName = source.paletteName;
        sampleDepth = source.sampleDepth;
        // The palette array is copied, so later writes to either chunk's array do not reach the
        // other.
        paletteData = source.paletteData.clone();
    }
}
