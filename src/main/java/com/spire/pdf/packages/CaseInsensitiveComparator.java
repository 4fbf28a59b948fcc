/*
 * Orders strings alphabetically without regard to letter case, through one shared instance built
 * in the static initializer. A null sorts before any string. Pairs of ASCII characters are
 * compared after folding lower case to upper case. Any other pair is compared through its
 * upper-case and then its lower-case mappings. The first pair that still differs decides the
 * result; if none does, the shorter string sorts first.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public class CaseInsensitiveComparator implements Comparator {
    public static Comparator caseInsensitiveOrder;
    
    /**
     * Non-null arguments must be Strings, or the cast throws ClassCastException. The result is
     * negative, zero or positive, as Comparator requires. The two indexes always move together:
     * index2 steps in the loop header and index1 at the end of the body.
     */
    public int compare(final Object o1, final Object o2) {
        if (o1 == o2) {
            return 0;
        }
        if (o1 == null) {
            return -1;
        }
        if (o2 == null) {
            return 1;
        }
        final String s1 = (String)o1;
        final String s2 = (String)o2;
        final int length1 = s1.length();
        final int length2 = s2.length();
        int index1;
        int index2;
        for (index1 = 0, index2 = 0; index1 < length1 && index2 < length2; ++index2) {
            int char1 = s1.charAt(index1);
            int char2 = s2.charAt(index2);
            // OR-ing the two codes gives a value of 127 or less only when both characters are
            // ASCII, so one test checks both at once.
            if (((char1 | char2) <= 127)) {
                // ASCII lower case letters are folded to upper case
                if (char1 >= 97 && char1 <= 122) {
                    // Flipping bit 0x20 maps 'a' (97) to 'A' (65), and likewise for the rest of
                    // the lower-case range.
                    char1 ^= 0x20;
                }
                if (char2 >= 97 && char2 <= 122) {
                    char2 ^= 0x20;
                }
                if (char1 != char2) {
                    return char1 - char2;
                }
            }
            else if (char1 != char2) {
                // The upper-case forms are compared first. Only when they differ are the
                // lower-case forms compared, so a pair that matches in either form counts as
                // equal.
                char1=CharacterUtils.toUpperCase((char)char1);
                char2=CharacterUtils.toUpperCase((char)char2);
                if (char1 != char2) {
                    char1 = CharacterUtils.toLowerCase((char)char1);
                    char2 = CharacterUtils.toLowerCase((char)char2);
                    if (char1 != char2) {
                        return char1 - char2;
                    }
                }
            }
            ++index1;
        }
        // Reached when one string is a case-folded prefix of the other. For example, "abc" against
        // "ABCD" matches for three characters and returns 3 - 4 = -1.
        return length1 - length2;
    }
    
    private CaseInsensitiveComparator() {
    }
    
    static {
        // The constructor is private, so this field holds the only instance.
        CaseInsensitiveComparator.caseInsensitiveOrder = new CaseInsensitiveComparator();
    }
}
