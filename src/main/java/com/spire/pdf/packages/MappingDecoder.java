package com.spire.pdf.packages;

public class MappingDecoder extends BaseDecoder {
    public MappingDecoder(DecoderContext pde, DecoderFlags mFlags, FlagValue sParams) {
        super(pde, mFlags, sParams);
    }

    @Override
    public int mapValue(int x) {
        return Pixel16Codec.decodeMid(x);
    }
}
