package com.spire.pdf.packages;

/**
 * A text decoder that hands its work to the byte decoder it is made with (the decoding side of
 * {@link DelegatingEncoder}), as Utf32Decoder makes one over the UTF-32 block decoder.
 */
public abstract class BlockCodecBase {
    protected final ByteCodec2 delegate;

    protected BlockCodecBase(ByteCodec2 delegate) {
        // Fixed at construction; subclasses reach it directly.
        this.delegate = delegate;
    }
}
