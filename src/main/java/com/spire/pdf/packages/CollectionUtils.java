package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

import com.spire.ms.System.Collections.ICollection;

import java.util.Collection;

import javax.print.attribute.standard.Sides;

public class CollectionUtils {

    /**
     * Determine if the given array is null or empty.
     *
     * @param array the given array
     * @return true if array is null or empty, otherwise false
     */
    public static boolean isEmptyArray(Sides[] array) {

        return array == null || array.length < 0x1;
    }

    /**
     * Determine if the given collection is null or empty.
     *
     * @param collection the given collection
     * @return true if collection is null or empty, otherwise false
     */
    public static boolean isEmptyCollection(ICollection collection) {

        return collection == null || collection.size() < 0x1;
    }

    public static boolean isEmptyJavaCollection(Collection collection) {

        return collection == null || collection.size() < 0x1;
    }

    /**
     * Decode String encoded by XOR encoding algorithm.
     *
     * @param s the encoded string
     * @return the string
     */
    public static String xorDecode(String s) {
        String str = s;
        int key = (2 ^ 5) << 4 ^ (3 ^ 5) << 1;
        char[] stringArray = str.toCharArray();
        int len = stringArray.length;
        int oddLen = 2;
        char[] res = new char[len];
        int j;
        for (j = len - 1; j >= 0; j--) {
            key = ((2 ^ 5) << 4 ^ (2 << 2 ^ 3));

            int temEvenLenValue = stringArray[j] ^ key;
            char value = (char) temEvenLenValue;
            res[j] = value;
            j--;
            if (j < 0) {
                break;
            }
            int temOddLenValue = stringArray[j] ^ oddLen;
            value = (char) temOddLenValue;
            res[j] = value;
        }
        str = new String(res);
        return str;
    }

    public static boolean isNotEmptyCollection(ICollection collection) {

        return collection != null && collection.size() > 0x0;
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
