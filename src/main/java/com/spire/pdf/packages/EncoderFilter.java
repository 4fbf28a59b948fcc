package com.spire.pdf.packages;

/**
 * The JPEG 2000 precinct size setting, per tile and component. A value left unset means the
 * largest precinct (2^15 on each side: no partition). The levels setting (decomposition levels)
 * is what the sizes are given for, one pair per resolution level.
 */
public class EncoderFilter extends Metadata {
    public EncoderFilter(int tileCount, int componentCount, byte type, Resampler levels) {
        super(tileCount, componentCount, type);
    }

    /** Reads the precinct size option (its words kept as given) from the parameter list. */
    public EncoderFilter(int tileCount, int componentCount, byte type, PointMapping image, Resampler levels,
            Pipeline pipeline) {
        this(tileCount, componentCount, type, levels);
        String param = pipeline.get(EncodedStrings.xorString(""));
        // When the option is absent, every size stays unset, meaning 32768 (2^15) on each side.
        if (param != null) {
            // The identity mapping passes each word on unchanged.
            parseOption(param, word -> word);
        }
    }
}
