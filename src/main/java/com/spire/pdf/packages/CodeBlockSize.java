package com.spire.pdf.packages;

/**
 * The encoder's JPEG 2000 code-block size setting, per tile and component ({@link ComponentSet}):
 * a width and a height, each a power of two from 4 to 1024, whose product is at most 4096. Values
 * are int arrays {width, height}.
 */
public class CodeBlockSize extends Metadata {

    /** Reads the size option (pairs of numbers) from the parameter list, falling back on the list's defaults. */
    public CodeBlockSize(int tileCount, int componentCount, byte type, Pipeline pipeline) {
        super(tileCount, componentCount, type);
        String optionName = EncodedStrings.xorString("");
        String param = pipeline.get(optionName);
        if (param != null) {
            parseOption(joinPairs(param), CodeBlockSize::parseSize);
        }
        // If the list itself gives no default, the parent list must give one, or construction
        // fails.
        if (getDefault() == null) {
            Pipeline defaults = pipeline.getParent();
            String def = defaults != null ? defaults.get(optionName) : null;
            if (def == null) {
                throw new IllegalArgumentException("No default value for option '" + optionName + "'");
            }
            setDefault(parseSize(joinPairs(def).trim()));
        }
    }

    /** Joins each width and the height after it into one word, "64 64" to "64x64". */
    private static String joinPairs(String param) {
        // Only numbers separated by whitespace are joined, so "64 64 32 32" becomes "64x64 32x32".
        return param.trim().replaceAll("(\\d+)\\s+(\\d+)", "$1x$2");
    }

    private static Object parseSize(String word) {
        int x = word.indexOf('x');
        if (x < 0) {
            throw new IllegalArgumentException("Code-block size needs a width and a height: " + word);
        }
        // Text that is not a number, as in "64xabc", throws NumberFormatException.
        int width = Integer.parseInt(word.substring(0, x));
        int height = Integer.parseInt(word.substring(x + 1));
        // 64x64 = 4096 passes, 128x64 = 8192 fails, and 1024x4 passes.
        if (!isValidSide(width) || !isValidSide(height) || width * height > 4096) {
            throw new IllegalArgumentException("Invalid code-block size: " + word);
        }
        return new int[]{width, height};
    }

    private static boolean isValidSide(int side) {
        // A bit count of 1 means a power of two, so the allowed sides are 4, 8, 16 and so on up to
        // 1024.
        return side >= 4 && side <= 1024 && Integer.bitCount(side) == 1;
    }
}
