/*
 * Passes both arguments unchanged to a new IntBlockCodec and hands that codec to BlockCodecBase.
 */
package com.spire.pdf.packages;

public final class Utf32Decoder extends BlockCodecBase
{
    
    public Utf32Decoder(final boolean packedInput, final TextEncodings unpacked)
    {
        super(new IntBlockCodec(packedInput, unpacked));
    }
    
}
