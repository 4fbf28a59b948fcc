package com.spire.pdf.packages;

// Hidden-string holder: xorDecodeB is a stand-in that returns the empty string.

import java.util.Enumeration;
import java.util.Vector;

public class ElementList {
    public Vector items = new Vector();

    public void addAllFrom(ElementList other) {
        for (Enumeration enumeration = other.items.elements(); enumeration.hasMoreElements(); items.addElement(enumeration
                .nextElement())) {

        }
    }

    public int size() {
        return items.size();
    }

    public java.util.Iterator iterator() {
        return items.iterator();
    }

    public void add(PropertyHolder2 element) {
        items.addElement(element);
    }

    public static String decode(String s) {
        int len = s.length();
        char[] buf = new char[len];

        int mask2 = (2 ^ 5) << 4 ^ 5;
        int mask1 = 4 << 4 ^ 1 << 1;

        // walks backwards, alternating the two masks starting with mask1 on the last character
        for (int i = len - 1; i >= 0; ) {
            buf[i] = (char) (s.charAt(i) ^ mask1);
            i--;
            if (i < 0) {
                break;
            }
            buf[i] = (char) (s.charAt(i) ^ mask2);
            i--;
        }

        return new String(buf);
    }

    public PropertyHolder2 get(int index) {
        return (PropertyHolder2) items.elementAt(index);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String xorDecodeB(String s) {
        return "";
    }
}
