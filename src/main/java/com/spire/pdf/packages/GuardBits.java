package com.spire.pdf.packages;

/**
 * The JPEG 2000 guard bits setting, per tile and component: the number of bits the quantizer keeps
 * above the samples' range against overflow. The dequantizer reads it as the exponent of its range
 * (WaveletDecoder: guard bits - 1 + the band's bit depth).
 */
public class GuardBits extends Metadata {
    /** The guard bits a JPEG 2000 coder uses where no option gives them. */
    private static final int DEFAULT_GUARD_BITS = 2;

    public GuardBits(int tileCount, int componentCount, byte type) {
        super(tileCount, componentCount, type);
    }

    /** Reads the guard bits option from the parameter list, falling back on the list's defaults. */
    public GuardBits(int tileCount, int componentCount, byte type, Pipeline pipeline) {
        super(tileCount, componentCount, type);
        String optionName = EncodedStrings.xorString("");
        String param = pipeline.get(optionName);
        if (param != null) {
            // Each word goes through Integer.valueOf, so a word that is not a number throws
            // NumberFormatException.
            parseOption(param, word -> Integer.valueOf(word));
        }
        // The parent list, and then the value 2, are used only when the option set no default.
        if (getDefault() == null) {
            Pipeline defaults = pipeline.getParent();
            String def = defaults != null ? defaults.get(optionName) : null;
            // The parent's value is trimmed before parsing, so " 3 " reads as 3.
            setDefault(def != null ? Integer.valueOf(def.trim()) : Integer.valueOf(DEFAULT_GUARD_BITS));
        }
    }

    /** The guard bits of a tile and component, as an Integer. */
    public Object getExponent(int tile, int component) {
        // The value comes back as an Object holding an Integer.
        return getTileComponentValue(tile, component);
    }
}
