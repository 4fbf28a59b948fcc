package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

/**
 * An XPath node test: the axis of its location step, and whether the node a navigator is on
 * passes the test.
 */
public abstract class NodeTestBase
{
    public Axis axisSpecifier;

    public NodeTestBase(int axis)
    {
        // Each test holds its own Axis, and the field is public, so it can be replaced.
        this.axisSpecifier = new Axis(axis);
    }

    /** Whether the navigator's node passes the test. */
    public abstract boolean matches(INamespaceResolver context, XPathNavigator nav);

    /** The kind of node the test can pass (an XPathNodeType): the principal node type of its axis. */
    public int getLength()
    {
        return this.axisSpecifier.getNodeType();
    }

    /** The name, namespace and node kind the test asks for; a test of no name asks for any node. */
    public void getParts(String[] prefix, String[] name, int[] kind, INamespaceResolver resolver)
    {
        // Each array is an out-parameter and only element 0 is written. Null prefix and name with
        // ALL ask for any node; subclasses narrow them.
        prefix[0] = null;
        name[0] = null;
        kind[0] = XPathNodeType.ALL;
    }

    /**
     * An XPath axis (ancestor 0, ancestor-or-self 1, attribute 2, child 3, descendant 4,
     * descendant-or-self 5, following 6, following-sibling 7, namespace 8, parent 9, preceding 10,
     * preceding-sibling 11, self 12) and the kind of node it principally holds.
     */
    public static class Axis
    {
        public static final int ATTRIBUTE = 2;
        public static final int NAMESPACE = 8;

        /**
         * Indexed by axis number, so the order must match the numbers listed above.
         */
        private static final String[] NAMES = { "ancestor", "ancestor-or-self", "attribute", "child",
                "descendant", "descendant-or-self", "following", "following-sibling", "namespace",
                "parent", "preceding", "preceding-sibling", "self" };

        private final int axis;

        public Axis(int axis)
        {
            this.axis = axis;
        }

        public int getAxis()
        {
            return this.axis;
        }

        /** Attributes on the attribute axis, namespaces on the namespace axis, elements on the others. */
        public int getNodeType()
        {
            // Only the attribute and namespace axes differ; self, parent and all the others give
            // ELEMENT.
            switch (this.axis)
            {
                case ATTRIBUTE:
                    return XPathNodeType.ATTRIBUTE;
                case NAMESPACE:
                    return XPathNodeType.NAMESPACE;
                default:
                    return XPathNodeType.ELEMENT;
            }
        }

        @Override
        public String toString()
        {
            // A number outside 0 to 12 prints as the number itself.
            return this.axis >= 0 && this.axis < NAMES.length ? NAMES[this.axis] : Integer.toString(this.axis);
        }
    }
}
