/*
 * Represents an XPath node test keyed by an integer node type and, for type 7 only, an optional
 * name. matches compares that type with the navigator's node type. toString joins the axis text
 * and a type label from describeNodeType.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

/** Constrains what kinds of nodes will match a node test */
public class XmlNodeTest extends NodeTestBase
{
    // Methods
    private static String describeNodeType(int nt)
    {
        // Types 1, 2, 3 and 9 share one label, and 4 gives the empty string. Types 8 and 7 each
        // have their own label. Any other type embeds its XPathNodeType enum name between two
        // fixed strings.
        switch (nt)
        {
            case 1:
            case 3:
            case 9:
            case 2:
                return TextScrambler.unscrambleString("");

            case 4:
                return "";

            case 8:
                return TextScrambler.unscrambleString("");

            case 7:
                return BigIntegerUtils.xorTransform("");
        }
        return StringHelper.concatAll(BigIntegerUtils.xorTransform(""), EnumBase.getName(XPathNodeType.class, nt), "");
    }

    public int nodeType;
    public String name;

    public XmlNodeTest(int axis)
    {
        super(axis);
        // The node type is taken from the axis specifier instead of being passed in.
        this.nodeType = this.axisSpecifier.getNodeType();
    }

    public XmlNodeTest(int axis, int type)
    {
        super(axis);
        this.nodeType = type;
    }

    public XmlNodeTest(int axis, int type, String nm)
    {
        super(axis);
        this.nodeType = type;
        this.name = nm;
        // A name combined with any type other than 7 throws XPathException, and the message
        // includes the type's label.
        if ((nm != null) && (type != 7))
        {
            throw new XPathException(StringHelper.concatAll(
                    TextScrambler.unscrambleString(""),
                    describeNodeType(type),
                    BigIntegerUtils.xorTransform("")));
        }
    }

    public XmlNodeTest(XmlNodeTest clone, int axis)
    {
        super(axis);
        this.nodeType = clone.nodeType;
        this.name = clone.name;
    }

    @Override
    public boolean matches(INamespaceResolver context, XPathNavigator nav)
    {
        // Type 9 matches every node, and type 4 matches navigator types 4, 5 and 6. Type 7 needs
        // navigator type 7 and, when a name is set, an equal name. Any other type needs exact
        // equality.
        int navType = nav.getNodeType();
        switch (this.nodeType)
        {
            case 9:
                return true;

            case 4:
                switch (navType)
                {
                    case 5:
                    case 4:
                    case 6:
                        return true;
                }
                return false;

            case 7:
                if (navType != 7)
                {
                    return false;
                }
                if ((this.name != null) && !StringHelper.sameOrEqual(nav.getName(), this.name))
                {
                    return false;
                }
                return true;
        }
        if (this.nodeType == navType)
        {
            return true;
        }
        return false;
    }

    @Override
    public void getParts(String[] prefix, String[] name, int[] kind, INamespaceResolver resolver)
    {
        // Each array needs at least one slot. The stored name goes to prefix[0], name[0] is set to
        // null, and kind[0] gets the node type.
        prefix[0] = this.name;
        name[0] = null;
        kind[0] = this.nodeType;
    }

    @Override
    public String toString()
    {
        String typeName = describeNodeType(this.nodeType);
        // The name is appended only for type 7 with a name. Every other case appends the empty
        // string to the label.
        String testName = (this.nodeType == 7) && (this.name != null) ?
                StringHelper.concatStrings(typeName, StringHelper.concatAll(TextScrambler.unscrambleString(""), this.name, BigIntegerUtils.xorTransform(""))) : StringHelper.concatStrings(typeName, "");
        return StringHelper.concatAll(this.axisSpecifier.toString(), TextScrambler.unscrambleString(""), testName);
    }
}
