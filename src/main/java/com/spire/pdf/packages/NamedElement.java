package com.spire.pdf.packages;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

import javax.imageio.stream.ImageOutputStream;

/**
 * A chunk of a PNG file: its four-letter name, the flags that the case of the letters gives,
 * the image it belongs to, and the group (place in the file) it was read from or written at.
 */
public abstract class NamedElement
{
    /** The chunk type, four ASCII letters. */
    public final String name;

    /** Critical chunk: the first letter is upper case. */
    public final boolean isTopLevel;

    /** Public chunk: the second letter is upper case. */
    public final boolean isPublic;

    /** Safe to copy: the fourth letter is lower case. */
    public final boolean flagged;

    /**
     * The image parameters the chunk belongs to; set once and never replaced.
     */
    protected final ImageParameters context;

    /** The raw chunk this one was read from, when it was read. */
    protected DataBlock raw;

    /**
     * False by default; when true the chunk is written as early as its ordering allows.
     */
    private boolean priority;
    /**
     * -1 until a group is set by setLevel or setIndex.
     */
    private int group = -1;

    public NamedElement(String name, ImageParameters context)
    {
        this.name = name;
        this.context = context;
        // A null name or one not four characters long leaves all three flags false, and charAt is
        // never reached. For "tEXt": not critical, public, safe to copy.
        boolean full = name != null && name.length() == 4;
        this.isTopLevel = full && Character.isUpperCase(name.charAt(0));
        this.isPublic = full && Character.isUpperCase(name.charAt(1));
        this.flagged = full && !Character.isUpperCase(name.charAt(3));
    }

    /** Whether a file may hold more than one chunk of this type. */
    public abstract boolean isActive();

    /**
     * Follows isActive unless a subclass overrides it.
     */
    public boolean isDuplicable()
    {
        return isActive();
    }

    /** Where the chunk may stand relative to PLTE and IDAT. */
    public abstract RecordType getType();

    /** Builds the raw chunk (name and data) that holds this chunk's values. */
    public abstract DataBlock serialize();

    /** Takes this chunk's values from a raw chunk read from a file. */
    public abstract void loadData(DataBlock data);

    /** Takes the values of another chunk of the same type. */
    public abstract void copyFrom(NamedElement other);

    /** A raw chunk of this type with the given data length. */
    protected DataBlock allocate(int length, boolean allocateData)
    {
        // ISO-8859-1 maps each char below 256 to one byte, so the four letters become the four
        // type bytes one for one.
        return new DataBlock(length, name.getBytes(StandardCharsets.ISO_8859_1), allocateData);
    }

    /** Whether the chunk is to be written as early as its ordering allows. */
    public boolean usesAlternateLevel()
    {
        return priority;
    }

    public void setPriority(boolean value)
    {
        priority = value;
    }

    public int getLevelOverride()
    {
        return group;
    }

    public void setLevel(int value)
    {
        group = value;
    }

    /**
     * Writes the same field as setLevel; the two are interchangeable.
     */
    public void setIndex(int value)
    {
        group = value;
    }

    public String describeValue()
    {
        // "-1" while no group is set.
        return String.valueOf(group);
    }

    /** Writes the chunk: data length, name, data and the CRC-32 of name and data, big-endian. */
    public void writeTo(ImageOutputStream os)
    {
        DataBlock block = serialize();
        // The CRC covers the type and data but not the length field, as PNG requires.
        CRC32 crc = new CRC32();
        crc.update(block.id);
        crc.update(block.data, 0, block.length);
        try
        {
            os.writeInt(block.length);
            os.write(block.id);
            os.write(block.data, 0, block.length);
            // getValue lies in 0..2^32-1; the cast keeps its low 32 bits, which are the four CRC
            // bytes.
            os.writeInt((int) crc.getValue());
        }
        catch (IOException e)
        {
            // The IOException is wrapped so callers need not declare it; bytes already written
            // stay written.
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toString()
    {
        return name;
    }
}
