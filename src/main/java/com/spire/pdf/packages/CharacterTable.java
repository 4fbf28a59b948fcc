package com.spire.pdf.packages;

public class CharacterTable
{

    public static final int CODE_96 = 96;
    public static final int CODE_224 = 224;
    public static final int CODE_128 = 128;
    public static final int CODE_32 = 32;
    public static final int CODE_0 = 0;
    public static final int CODE_0_B = 0;
    public static final int CODE_0_C = 0;
    public static final int CODE_16394 = 16394;
    public static final int CODE_16393 = 16393;
    public static final int CODE_16403 = 16403;
    public static final int CODE_16416 = 16416;
    public static final int CODE_16417 = 16417;
    public static final int CODE_16457 = 16457;
    public static final int CODE_16466 = 16466;
    public static final int CODE_16481 = 16481;
    public static final int CODE_16475 = 16475;
    public static final int CODE_16519 = 16519;
    public static final int CODE_16519_B = 16519;
    public static final int CODE_24576 = 24576;
    public static final int CODE_24576_B = 24576;
    public static final int CODE_24577 = 24577;
    public static final int CODE_24578 = 24578;
    public static final int CODE_24579 = 24579;
    public static final int CODE_24580 = 24580;
    public static final int CODE_16412 = 16412;
    public static final int CODE_248 = 248;
    public static final int CODE_255 = 255;
    public static final int HYPHEN = 8208;
    public static final int NON_BREAKING_HYPHEN = 8209;
    public static final int FIGURE_DASH = 8210;
    public static final int EN_DASH = 8211;
    public static final int EM_DASH = 8212;
    public static final int HORIZONTAL_BAR = 8213;
    public static final int DOUBLE_VERTICAL_LINE = 8214;
    public static final int DOUBLE_LOW_LINE = 8215;
    public static final int LEFT_SINGLE_QUOTE = 8216;
    public static final int RIGHT_SINGLE_QUOTE = 8217;
    public static final int SINGLE_LOW_QUOTE = 8218;
    public static final int SINGLE_HIGH_REVERSED_QUOTE = 8219;
    public static final int LEFT_DOUBLE_QUOTE = 8220;
    public static final int RIGHT_DOUBLE_QUOTE = 8221;
    public static final int DOUBLE_LOW_QUOTE = 8222;
    public static final int DOUBLE_HIGH_REVERSED_QUOTE = 8223;
    public static final int EN_QUAD = 8192;
    public static final int CODE_8192 = 8192;
    public static final int EM_QUAD = 8193;
    public static final int PRIVATE_USE_BASE = 57344;
    public static final int CODE_64 = 64;

    public static String[] NAMES = { StringDecoder.decode(""),
            StringUnmasker.unmask(""), "",
            StringDecoder.decode(""), StringUnmasker.unmask(""),
            StringDecoder.decode(""), StringUnmasker.unmask(""),
            StringDecoder.decode(""), StringUnmasker.unmask(""),
            StringDecoder.decode(""), StringUnmasker.unmask(""),
            StringDecoder.decode(""),
            StringUnmasker.unmask(""), StringDecoder.decode(""),
            StringUnmasker.unmask(""), StringDecoder.decode(""),
            StringUnmasker.unmask(""), StringDecoder.decode(""),
            StringUnmasker.unmask(""), StringDecoder.decode(""),
            "", StringUnmasker.unmask(""), "", StringDecoder.decode(""),
            StringUnmasker.unmask("")};

    public static int[] CODES = new int[] {};

    /**
     * Gets the name for code.
     * 
     * @param code
     *            the code.
     * @return String : the result
     */
    public static String nameForCode(int code)
    {
        for (int i = 0; i < CODES.length; i++) {
            if (CODES[i] == code) {
                return NAMES[i];
            }
        }
        throw new IllegalStateException(StringUnmasker.unmask(""));
    }

    /**
     * Checks if is known name.
     * 
     * @param name
     *            the name.
     * @return boolean value
     */
    public static boolean isKnownName(String name)
    {
        name = StringHelper.trimChars(name.toLowerCase(), WHITESPACE_CHARS);
        for (int i = 0; i < NAMES.length; i++) {
            if (StringHelper.sameOrEqual(NAMES[i].toLowerCase(), name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Codes for name.
     * 
     * @param name
     *            the name.
     * @return int
     */
    public static int codeForName(String name)
    {
        name = StringHelper.trimChars(name.toLowerCase(), WHITESPACE_CHARS);
        for (int i = 0; i < NAMES.length; i++) {
            if (StringHelper.sameOrEqual(NAMES[i].toLowerCase(), name)) {
                return CODES[i];
            }
        }
        throw new IllegalArgumentException(StringDecoder.decode("") + name + StringUnmasker.unmask(""));
    }

    /**
     * Checks whether the code lies in the 0x2000 block.
     * 
     * @param asciiChar
     *            the ascii char.
     * @return boolean
     */
    public static boolean isEscapeCode(int asciiChar)
    {
        return ((asciiChar & 0xE000) == CODE_8192);
    }

    /**
     * Checks if is printable block.
     * 
     * @param asciiChar
     *            the ascii char.
     * @return boolean value
     */
    public static boolean isPrintableBlock(int asciiChar)
    {
        return (isEscapeCode(asciiChar) && (asciiChar & CODE_255) >= 16);
    }

    /**
     * Checks if is range a.
     * 
     * @param asciiChar
     *            the ascii char.
     * @return boolean value
     */
    public static boolean isRangeA(int asciiChar)
    {
        return (getBaseBits(asciiChar) >= getBaseBits(CODE_16417));
    }

    /**
     * Checks if is above range eight.
     * 
     * @param asciiChar
     *            the ascii char.
     * @return boolean value
     */
    public static boolean isAboveRangeEight(int asciiChar)
    {
        return (getBaseBits(asciiChar) >= getBaseBits(CODE_16457));
    }

    private static char[] WHITESPACE_CHARS = new char[] {' ', '\t'};

    /**
     * Prevents inicialization of {@see CharacterTable}.
     */
    private CharacterTable()
    {

    }

    /**
     * @param id
     *            the id.
     * @return int
     */
    public static int getBaseBits(int id)
    {
        return (isSecondBlock(id) ? (id & CODE_248) : 0);
    }

    public static final int CODE_16384 = 16384;

    /**
     * Checks whether the code lies in the 0x4000 block.
     * 
     * @param asciiChar
     *            the ascii char.
     * @return boolean
     */
    public static boolean isSecondBlock(int asciiChar)
    {
        return ((asciiChar & 0xE000) == CODE_16384);
    }

    /**
     * 
     * @param asciiChar
     *            the ascii char.
     * @return boolean
     */
    public static boolean isUpperRange(int asciiChar)
    {
        return (getBaseBits(asciiChar) >= getBaseBits(CODE_16481));
    }

    /**
     * 
     * @param asciiChar
     *            the ascii char.
     * @return boolean
     */
    public static boolean isHighRange(int asciiChar)
    {
        return (getBaseBits(asciiChar) >= getBaseBits(CODE_16466));
    }

    /**
     * 
     * @param asciiChar
     *            the ascii char.
     * @return boolean
     */
    public static boolean isBelowRangeSix(int asciiChar)
    {
        return (getBaseBits(asciiChar) < getBaseBits(CODE_16417));
    }

    /**
     * 
     * @param asciiChar
     *            the ascii char.
     * @return boolean
     */
    public static boolean isRangeFive(int asciiChar)
    {
        return (getBaseBits(asciiChar) >= getBaseBits(CODE_16475));
    }

    /**
     * Check CharacterTable code for 96.
     * 
     * @param asciiChar
     *            Controlled object.
     * @return Result.
     */
    public static boolean isCode96(int asciiChar)
    {
        return (isSecondBlock(asciiChar) && (asciiChar & CODE_224) == CODE_96);
    }

    /**
     * Check CharacterTable code for 64.
     * 
     * @param asciiChar
     *            Controlled object.
     * @return Result.
     */
    public static boolean isCode64(int asciiChar)
    {
        return (isSecondBlock(asciiChar) && (asciiChar & CODE_224) == CODE_64);
    }

    /**
     * Check CharacterTable code for 32.
     * 
     * @param asciiChar
     *            Controlled object.
     * @return Result.
     */
    public static boolean isCodeWith32(int asciiChar)
    {
        return (isSecondBlock(asciiChar) && (asciiChar & CODE_224) == CODE_32);
    }

    /**
     * Check CharacterTable code for 128.
     * 
     * @param asciiChar
     *            Controlled object.
     * @return Result.
     */
    public static boolean isCodeWith128(int asciiChar)
    {
        return (isSecondBlock(asciiChar) && (asciiChar & CODE_224) == CODE_128);
    }

    /**
     * Check CharacterTable code for 0.
     * 
     * @param asciiChar
     *            Controlled object.
     * @return Result.
     */
    public static boolean isCodeZero(int asciiChar)
    {
        return (isSecondBlock(asciiChar) && (asciiChar & CODE_224) == CODE_0);
    }

}
