package com.aspose.email;

import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;

import java.util.Comparator;

/**
 * Compare strings first by length then by string comparison.
 */
class LengthFirstComparator implements Comparator
{
    /**
     * Gets the string comparator instance.
     *
     * @return The result instance.
     */
    public static Comparator<String> getInstance()
    {
        return new LengthFirstComparator();
    }

    /**
     * Compares the strings.
     *
     * @param stringLeft  The left string.
     * @param stringRight The right string.
     * @return Result of the comparison.
     */
    public final int compareStrings(String stringLeft, String stringRight)
    {
        if (stringLeft == null)
            return -1;

        if (stringRight == null)
            return 1;

        int lengthComparison = IntegerHelper.compare(stringLeft.length(), stringRight.length());
        if (lengthComparison == 0)
            return StringHelper.compare(stringLeft, stringRight, (short) 5);

        return lengthComparison;
    }

    @Override
    public int compare(Object s1, Object s2)
    {
        return compareStrings((String)s1, (String)s2);
    }
}
