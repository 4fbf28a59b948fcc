package com.spire.pdf.packages;

/**
 * The static object comparisons of the .NET base object: by reference, and by value through
 * {@code equals} where both sides are set.
 */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** Whether both are the same object (or both null). */
    public static boolean referenceEquals(Object left, Object right) {
        return left == right;
    }

    /**
     * Whether both are the same object (or both null); callers use it as the reference check
     * inside their own {@code equals}, so it never calls {@code equals}.
     */
    public static boolean areEqual(Object left, Object right) {
        return left == right;
    }

    /** Whether both are the same object, or neither is null and the first equals the second. */
    public static boolean objectEquals(Object left, Object right) {
        if (left == right) {
            return true;
        }
        if (left == null || right == null) {
            return false;
        }
        // Only left's equals is called; for a class whose equals is not symmetric, the order of
        // the arguments changes the result.
        return left.equals(right);
    }

    /** Whether both are the same object, or the first is set and equals the second. */
    public static boolean equals(Object left, Object right) {
        return objectEquals(left, right);
    }

    /**
     * Whether two DOM nodes are equal in the DOM sense: the same type, names, namespace, prefix
     * and value, equal attributes (in any order) and equal children in order.
     */
    public static boolean equalNodes(XmlNode2 left, XmlNode2 right) {
        // The same node, or two nulls, is equal without further checks.
        if (left == right) {
            return true;
        }
        if (left == null || right == null) {
            return false;
        }
        if (left.getNodeType() != right.getNodeType()
                || !objectEquals(left.getNodeName(), right.getNodeName())
                || !objectEquals(left.getLocalName(), right.getLocalName())
                || !objectEquals(left.getNamespaceURI(), right.getNamespaceURI())
                || !objectEquals(left.getPrefix(), right.getPrefix())
                || !objectEquals(left.getNodeValue(), right.getNodeValue())) {
            return false;
        }
        XmlAttributeMap leftAttributes = left.getAttributes();
        XmlAttributeMap rightAttributes = right.getAttributes();
        // A null attribute map counts as empty, so it equals a map with no attributes.
        int leftCount = leftAttributes == null ? 0 : leftAttributes.size();
        int rightCount = rightAttributes == null ? 0 : rightAttributes.size();
        if (leftCount != rightCount) {
            return false;
        }
        for (int i = 0; i < leftCount; i++) {
            XmlNode2 attribute = leftAttributes.get_Item(i);
            // Attributes are matched by name, so their order does not matter; if the right side
            // yields null for the name, the comparison fails.
            if (!equalNodes(attribute, rightAttributes.getNamedItem(attribute.getNodeName()))) {
                return false;
            }
        }
        XmlNode2 leftChild = left.getFirstChild();
        XmlNode2 rightChild = right.getFirstChild();
        // Children are compared in step; a list that runs out first leaves the other non-null and
        // fails below.
        while (leftChild != null && rightChild != null) {
            // Each level of the tree adds a call, so very deep documents need a deep stack.
            if (!equalNodes(leftChild, rightChild)) {
                return false;
            }
            leftChild = leftChild.getNextSibling();
            rightChild = rightChild.getNextSibling();
        }
        return leftChild == null && rightChild == null;
    }

    /** The class of an object. */
    public static Class<?> classOf(Object obj) {
        // A null object throws NullPointerException.
        return obj.getClass();
    }

    /** The class of an object. */
    public static Class<?> getKind(Object obj) {
        // A null object throws NullPointerException.
        return obj.getClass();
    }

    /** Whether both are the same object (or both null). */
    public static boolean isSameReference(Object left, Object right) {
        return left == right;
    }

    /** Whether both are the same object (or both null). */
    public static boolean refEquals(Object left, Object right) {
        return left == right;
    }

    /** Whether both are null, or the first equals the second. */
    public static boolean equalsNullSafe(Object left, Object right) {
        return objectEquals(left, right);
    }

    /** Whether both are null, or the first equals the second. */
    public static boolean equalsNullable(Object left, Object right) {
        return objectEquals(left, right);
    }

    /** Whether both are null, or the first equals the second. */
    public static boolean isEqual(Object left, Object right) {
        return objectEquals(left, right);
    }

    /** Whether two classes are the same class. */
    public static boolean matches(Class<?> left, Class<?> right) {
        return left == right;
    }

    /** Whether a class is the given category or one of its subclasses. */
    public static boolean matchesClass(Class<?> cls, Class<?> category) {
        // Either class null gives false rather than throwing.
        return cls != null && category != null && category.isAssignableFrom(cls);
    }

    /** Whether rhs is lhs or a subtype of it; false where either is unknown. */
    public static boolean isSubtype(Class<?> rhs, Class<?> lhs) {
        return rhs != null && lhs != null && lhs.isAssignableFrom(rhs);
    }

    /** Whether both are null, or the first equals the second. */
    public static boolean valuesEqual(Object left, Object right) {
        return objectEquals(left, right);
    }

    /** Whether both are null, or the first equals the second. */
    public static boolean isSamePalette(Object left, Object right) {
        return objectEquals(left, right);
    }

    /** Whether both arrays hold the same values in the same order. */
    public static boolean arraysEqual(short[] left, short[] right) {
        // Two null arrays are equal; one null and one not are not.
        return java.util.Arrays.equals(left, right);
    }
}
