/*
 * Holds one NameObject2 and passes primitive conversion through to it. getInstance accepts only an
 * existing wrapper or a NameObject2. xorString is a static helper that XORs characters with two
 * alternating keys.
 */
package com.spire.pdf.packages;

public class ObjectWrapper4
{
    private NameObject2 value;

    public NameObject2 getValue()
    {
        return value;
    }

    public ObjectWrapper4(NameObject2 value)
    {
        this.value = value;
    }

    public AsnPrimitive toPrimitive()
    {
        return value.toPrimitive();
    }

    /**
     * XORs characters from the end backwards: the last character uses octet, the next uses mask,
     * and so on. The result has the same length as the input, and applying the method twice
     * restores the original text.
     */
    public static String xorString(String str)
    {
        int spare = 5 << 3 ^ 4;
        int l = str.length();
        char[] buf = new char[l];
        int mask = 2 << 3 ^ 1;
        int i = l - 1;
        int octet = 3 << 3 ^ 5;
        // walks backwards from the last char, alternating octet and mask
        while (i >= 0)
        {
            buf[i] = (char) (str.charAt(i) ^ octet);
            i--;
            if (i < 0)
            {
                break;
            }
            buf[i] = (char) (str.charAt(i) ^ mask);
            i--;
        }

        return new String(buf);
    }
    /**
     * Anything else, including null, gives null rather than an exception; a NameObject2 is passed
     * through NameObject2.getInstance before it is wrapped.
     */
    public static ObjectWrapper4 getInstance(Object obj)
    {
        if (obj instanceof ObjectWrapper4)
        {
            return (ObjectWrapper4)obj;
        }
        else if (obj instanceof NameObject2)
        {
            return new ObjectWrapper4(NameObject2.getInstance(obj));
        }

        return null;
    }
}
