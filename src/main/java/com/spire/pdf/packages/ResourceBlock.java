package com.spire.pdf.packages;

/**
 * A resource of a Windows executable's resource section, as its subclass writes it: the resource
 * type (16 is the version information), its name and its language identifier.
 */
public abstract class ResourceBlock
{
    protected final int type;
    protected final int name;
    protected final int language;

    /**
     * The three identifiers are fixed at construction; writeTo, supplied by each subclass, emits
     * the resource's data.
     */
    protected ResourceBlock(int type, int name, int language)
    {
        this.type = type;
        this.name = name;
        this.language = language;
    }

    /** Writes the resource's data to the stream. */
    public abstract void writeTo(StreamBase stream);
}
