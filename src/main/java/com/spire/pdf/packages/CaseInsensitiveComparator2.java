/*
 * Compares two strings, which must be String instances or the casts throw ClassCastException, by
 * length first and then by their upper-cased text, so "ab" and "AB" are compared as the same text.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public class CaseInsensitiveComparator2 implements Comparator {

    public CaseInsensitiveComparator2() {
    }
    
    @Override
    public int compare(Object o1 , Object o2){
        String s1 = (String)o1;
        String s2 = (String)o2;
        int n1 = s1.length();
        int n2 = s2.length();
        // Shorter strings sort first; equal lengths compare case-insensitively.
        int i = IntegerHelper.compare(n1, n2);
        if ( i ==0){
            return StringHelper.compare(s1.toUpperCase(), s2.toUpperCase());
        }
        return i;
    }
}
