/*
 * Maps metafile type codes to and from strings: parseType turns a name into one of the int
 * constants, while getTypeName and getTypeLabel turn a constant back into a string. The three
 * methods are independent lookups over the same constants and keep no state. getAllTypes lists the
 * codes these lookups map by name, TYPE_ZERO through TYPE_FIVE.
 */
package com.spire.pdf.packages;

/**
 * 对应 Metafile 类型的常量.
 */
@FeatureFlag
public final class MetafileType
{
    public static final int TYPE_ZERO = 0;

    public static final int TYPE_ONE = 1;

    public static final int TYPE_TWO = 2;

    public static final int TYPE_THREE = 3;

    public static final int TYPE_FOUR = 4;

    public static final int TYPE_FIVE = 5;

    public static final int TYPE_SIX = 6;

    private MetafileType()
    {
    }

    /**
     * Builds a new array on every call, so a caller can change it without affecting later calls.
     */
    public static int[] getAllTypes()
    {
        return new int[]{TYPE_ZERO, TYPE_ONE, TYPE_TWO, TYPE_THREE, TYPE_FOUR, TYPE_FIVE};
    }

    /**
     * 根据 MfMetafileType 字典对应的名字获取类型常量值.
     */
    public static int parseType(String typeName)
    {
        // Checks run in order and the first matching name wins; a name matching none of the six
        // checks falls through to the exception at the end.
        if (KeyStrings.decode("").equals(typeName))
        {
            return TYPE_ZERO;
        }

        if (StringUnscrambler1.unscramble("").equals(typeName))
        {
            return TYPE_ONE;
        }

        if (KeyStrings.decode("").equals(typeName))
        {
            return TYPE_TWO;
        }

        if (StringUnscrambler1.unscramble("").equals(typeName))
        {
            return TYPE_THREE;
        }

        if (KeyStrings.decode("").equals(typeName))
        {
            return TYPE_FOUR;
        }

        if (StringUnscrambler1.unscramble("").equals(typeName))
        {
            return TYPE_FIVE;
        }

        throw new IllegalArgumentException(KeyStrings.decode(""));
    }

    /**
     * 根据 Metafile 类型常量值获取类型标识字符串.
     */
    public static String getTypeName(int type)
    {
        // Values outside TYPE_ZERO..TYPE_FIVE, TYPE_SIX included, fall to the default branch
        // instead of throwing.
        switch (type)
        {
            case TYPE_ZERO:
                return StringUnscrambler1.unscramble("");
            case TYPE_ONE:
                return KeyStrings.decode("");
            case TYPE_TWO:
                return StringUnscrambler1.unscramble("");
            case TYPE_THREE:
                return KeyStrings.decode("");
            case TYPE_FOUR:
                return StringUnscrambler1.unscramble("");
            case TYPE_FIVE:
                return KeyStrings.decode("");
            default:
                return StringUnscrambler1.unscramble("");
        }
    }

    /**
     * 获取 Metafile 类型名称.
     */
    public static String getTypeLabel(int type)
    {
        // Same shape as getTypeName: six mapped codes plus a default string for everything else,
        // so no input throws.
        switch (type)
        {
            case TYPE_ZERO:
                return StringUnscrambler1.unscramble("");
            case TYPE_ONE:
                return KeyStrings.decode("");
            case TYPE_TWO:
                return StringUnscrambler1.unscramble("");
            case TYPE_THREE:
                return KeyStrings.decode("");
            case TYPE_FOUR:
                return StringUnscrambler1.unscramble("");
            case TYPE_FIVE:
                return KeyStrings.decode("");
            default:
                return StringUnscrambler1.unscramble("");
        }
    }
}
