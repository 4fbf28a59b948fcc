/*
 * Shared Comparator that casts both arguments to String and orders them through
 * StringHelper.compareNullable, so a non-String argument throws ClassCastException.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public class StringComparator implements Comparator
    {
        @Override
        public int compare(Object obj1, Object obj2)
        {
            return StringHelper.compareNullable((String)obj1, (String)obj2);
        }

        public static Comparator INSTANCE = new StringComparator();

        private StringComparator()
        {
        }
    }
