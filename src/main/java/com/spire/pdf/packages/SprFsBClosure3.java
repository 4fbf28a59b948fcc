package com.spire.pdf.packages;

public final class SprFsBClosure3 extends BlockCodecBase
{
    
    public SprFsBClosure3(final boolean packedInput, final TextEncodings unpacked)
    {
        super(new IntBlockCodec(packedInput, unpacked));
    }
    
}
