/*
 * Builds item specs from the children of an item list, passing the enclosing field spec to each
 * parser. It picks among the list item, reference, record, group and section parsers by the
 * child's position in a five-name table, and adds each result to a shared ordered set.
 */
package com.spire.pdf.packages;

import java.util.LinkedHashSet;

import org.w3c.dom.Element;

public final class ItemSetChildHandler implements ChildElementHandler {

    public final FieldSpec2 fieldSpec;
    public final LinkedHashSet items;

    public ItemSetChildHandler(FieldSpec2 fieldSpec, LinkedHashSet items) {
        this.fieldSpec = fieldSpec;
        this.items = items;
    }

    @Override
    public void handleChild(Element childElement) {
        ItemSpec itemD = null;
        // The position in this table, not the name itself, decides the case, so reordering entries
        // changes which parser each element reaches.
        switch (PackageXmlParser.findNameIndex(childElement.getNodeName(), new String[] {
                ItemElementNames.decodeString(""), "",
                ItemTagNames.decodeString(""), ItemElementNames.decodeString(""), ItemTagNames.decodeString(""), })) {
            case 0:
                itemD = PackageXmlParser.parseListItem(childElement, fieldSpec);
                break;
            case 1:
                itemD = PackageXmlParser.parseReference(childElement, fieldSpec);
                break;
            case 2:
                itemD = PackageXmlParser.parseRecord(childElement, fieldSpec);
                break;
            case 3:
                itemD = PackageXmlParser.parseGroup(childElement, fieldSpec);
                break;
            case 4:
                itemD = PackageXmlParser.parseSection(childElement, fieldSpec);
                break;
            default:
                PackageXmlParser.rejectElement(childElement);
        }
        // Runs on the default branch too, so an unrecognized element adds null to the set.
        items.add(itemD);
    }
}
