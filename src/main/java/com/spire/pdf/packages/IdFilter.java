package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAttribute;

/**
 * A DOM traversal filter that accepts the element whose ID attribute holds the given value
 * (getElementById); other nodes are skipped.
 */
public class IdFilter implements NodeFilter {
    private final String elementId;

    public IdFilter(String elementId) {
        this.elementId = elementId;
    }

    @Override
    public short acceptNode(XmlNode2 node) {
        // Nodes other than elements may have no attribute map.
        XmlAttributeMap attributes = node.getAttributeMap();
        if (node.getNodeType() == ItemType2.ELEMENT && attributes != null) {
            for (XmlAttribute attribute : attributes) {
                // Only attributes declared as IDs count, not every attribute named id.
                if (attribute.isId() && StringHelper.sameOrEqual(attribute.getValue(), elementId)) {
                    return FILTER_ACCEPT;
                }
            }
        }
        // SKIP rather than REJECT, so a walker still visits the children of a node that does not
        // match.
        return FILTER_SKIP;
    }
}
