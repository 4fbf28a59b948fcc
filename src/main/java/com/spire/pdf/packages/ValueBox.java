package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

import java.math.BigDecimal;

/**
 * The XPath 1.0 conversions between its value types (boolean, number, string, node-set; XPath 1.0
 * sections 4.2-4.4): a node-set is read through a copy of its iterator, so the caller's position stays.
 */
public final class ValueBox {
    private ValueBox() {
    }

    /** boolean(): a number is true unless zero or NaN, a string unless empty, a node-set unless empty. */
    public static boolean toBoolean(Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            return d != 0.0 && !Double.isNaN(d);
        }
        if (value instanceof String) {
            return ((String) value).length() > 0;
        }
        if (value instanceof XPathNodeIterator) {
            // The copy leaves the caller's iterator where it was. moveNext only tests whether the
            // set holds a node.
            return ((XPathNodeIterator) value).deepClone().moveNext();
        }
        if (value instanceof XPathNavigator) {
            // A single node counts as a non-empty node-set.
            return true;
        }
        // Any other type goes by its string form.
        return toStringValue(value).length() > 0;
    }

    /** string(): a node-set gives the string value of its first node, or "" when empty. */
    public static String toStringValue(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? "true" : "false";
        }
        if (value instanceof Number) {
            return toStringFromDouble(((Number) value).doubleValue());
        }
        if (value instanceof XPathNodeIterator) {
            // The copy keeps the caller's position. Only the first node's value is used.
            XPathNodeIterator copy = ((XPathNodeIterator) value).deepClone();
            return copy.moveNext() ? copy.getCurrent().getValue() : "";
        }
        if (value instanceof XPathNavigator) {
            return ((XPathNavigator) value).getValue();
        }
        return value.toString();
    }

    public static String asString(Object value) {
        return toStringValue(value);
    }

    /** number(): true is 1, false 0, a string or node-set is read as an XPath number. */
    public static double toDouble(Object value) {
        if (value == null) {
            return Double.NaN;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? 1.0 : 0.0;
        }
        return toDoubleFromString(toStringValue(value));
    }

    /**
     * An XPath Number: optional white space, an optional minus, digits with at most one decimal point,
     * optional white space. Anything else (a plus sign, an exponent, "Infinity") is NaN.
     */
    public static double toDoubleFromString(String text) {
        if (text == null) {
            return Double.NaN;
        }
        String s = text.trim();
        // One leading minus is allowed; a second one reaches the loop and gives NaN.
        int i = s.startsWith("-") ? 1 : 0;
        boolean digits = false;
        boolean point = false;
        for (int k = i; k < s.length(); k++) {
            char c = s.charAt(k);
            if (c >= '0' && c <= '9') {
                digits = true;
            } else if (c == '.' && !point) {
                point = true;
            } else {
                return Double.NaN;
            }
        }
        // Text such as "-" or "." has no digits and would make parseDouble throw.
        if (!digits) {
            return Double.NaN;
        }
        // By here s holds only digits, at most one point and an optional leading minus. "1." gives
        // 1.0 and ".5" gives 0.5.
        return Double.parseDouble(s);
    }

    /** The string of a number: NaN, Infinity, -Infinity, integers without a point, others in plain decimals. */
    public static String toStringFromDouble(double d) {
        if (Double.isNaN(d)) {
            return "NaN";
        }
        if (Double.isInfinite(d)) {
            return d > 0 ? "Infinity" : "-Infinity";
        }
        // Negative zero compares equal to 0.0, so it also gives "0".
        if (d == 0.0) {
            return "0";
        }
        // Whole numbers under 1e15 in size print without a point, so 3.0 gives "3". Larger whole
        // numbers fall through: 1e20 gives "100000000000000000000".
        if (d == Math.rint(d) && Math.abs(d) < 1e15) {
            return Long.toString((long) d);
        }
        // valueOf takes the shortest decimal that reads back the same, so 0.1 gives "0.1".
        // toPlainString avoids exponents: 1e-7 gives "0.0000001".
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }
}
