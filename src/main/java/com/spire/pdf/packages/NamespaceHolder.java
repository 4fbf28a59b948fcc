/*
 * Keeps one shared choice of WordML namespace variant, WORD_ML by default, and maps it to the
 * matching namespace URI string. It also carries a static helper that reverses a character-wise
 * XOR encoding with two alternating keys.
 */
package com.spire.pdf.packages;

/**
 * Holds the selected WordML namespace variant.
 */
public class NamespaceHolder
{
    private static NamespaceHolder instance = null;
    private SettingKeys variant = SettingKeys.WORD_ML;

    /**
     * The instance is created on the first call and reused afterwards, so a variant set through
     * setVariant is seen by every later caller.
     */
    public static NamespaceHolder getInstance()
    {
        if (instance == null)
        {
            instance = new NamespaceHolder();
        }

        return instance;
    }

    private NamespaceHolder()
    {
    }

    public SettingKeys getVariant()
    {
        return variant;
    }

    public void setVariant(SettingKeys value)
    {
        variant = value;
    }

    public String getNamespace()
    {
        // Any variant other than the two named cases falls back to the same string as WORD_ML.
        String result = null;
        switch (variant)
        {
            case WORD_ML:
                result = "http://schemas.microsoft.com/office/word/2003/wordml";
                break;
            case WORDPROCESSING_ML:
                result = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
                break;
            default:
                result = "http://schemas.microsoft.com/office/word/2003/wordml";
                break;
        }

        return result;
    }

    public static String decodeString(String input)
    {
        char[] array = new char[input.length()];

        // Just a simple XOR with some pre-defined keys.
        int key1 = (1 << 3) ^ (2 ^ 5);
        int key2 = (1 << 3) ^ 1;

        // Walks backwards: the last character is XORed with key2, the one before with key1, and so
        // on alternately. For length 3 the indices 2, 1, 0 use key2, key1, key2, and the i < 0
        // check stops the loop. An empty input gives an empty string.
        for (int i = input.length() - 1; i >= 0; )
        {
            array[i] = (char)(input.charAt(i--) ^ key2);

            if (i < 0)
            {
                break;
            }

            array[i] = (char)(input.charAt(i--) ^ key1);
        }

        return new String(array);
    }
}
