package com.aspose.email.internal.ai;

import com.aspose.email.internal.dom.Restriction;
import com.aspose.email.internal.xml.XmlAttribute;
import com.aspose.email.internal.xml.XmlNodeList;
import org.w3c.dom.Node;

/// <summary>
/// An element of a message query: its attributes (l) by name (a) with their values (m), and its
/// child nodes (A).
/// </summary>
public class zgz extends Restriction {
    protected zgz(Node node) {
        super(node);
    }

    public Attributes l() {
        // Null when the DOM node has no attribute map, as for non-element nodes.
        return getDomNode().getAttributes() == null ? null : new Attributes(getAttributes());
    }

    public XmlNodeList A() {
        return getChildNodes();
    }

    /// <summary>The attributes of a query element by name.</summary>
    public static class Attributes {
        private final AttributeCollection attributes;

        Attributes(AttributeCollection attributes) {
            this.attributes = attributes;
        }

        public Value a(String name) {
            XmlAttribute attribute = attributes.get(name);
            // Null when no attribute has that name, so callers of a must check before m.
            return attribute == null ? null : new Value(attribute);
        }
    }

    /// <summary>An attribute of a query element.</summary>
    public static class Value {
        private final XmlAttribute attribute;

        Value(XmlAttribute attribute) {
            this.attribute = attribute;
        }

        public String m() {
            // Reads the attribute's value at each call rather than storing it.
            return attribute.getValue();
        }
    }
}
