package com.spire.pdf.packages;

public abstract class BinaryReader extends Geometry2
{
    public abstract long readLong();

    public abstract int readInt();

    public abstract long readUnsignedInt();

    public abstract int readShort();

    public abstract int readUnsignedByte();

    public abstract long readVarLong();

    // The stream read from (StringUtils2.canRead weighs the bytes left in it).
    public abstract StreamBase getSource();
}
