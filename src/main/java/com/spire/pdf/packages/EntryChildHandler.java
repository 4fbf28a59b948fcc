/*
 * Handles the children of an entry element, where only a field list is recognized and anything
 * else goes to rejectElement. The list's field groups are collected through FieldGroupHandler into
 * an ordered set, each field is linked back to target as its owner, and the set is stored as
 * target's fields array.
 */
package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.w3c.dom.Element;

public final class EntryChildHandler implements ChildElementHandler {

    public final EntrySpec target;

    public EntryChildHandler(EntrySpec entryList) {
        this.target = entryList;
    }

    @Override
    public void handleChild(Element childElement) {
        switch (PackageXmlParser.findNameIndex(childElement.getNodeName(), new String[] { EntryListTagNames.decodeString(""), })) {
            case 0:
                Set fieldDs = collectFields(childElement);
                for (Iterator i = fieldDs.iterator(); i.hasNext();) {
                    FieldSpec2 fieldD = (FieldSpec2) i.next();
                    // Owners are set before the array is stored, so every stored field points back
                    // to target.
                    fieldD.owner = target;
                }
                target
                        .fields = (FieldSpec2[]) fieldDs
                                .toArray(new FieldSpec2[fieldDs.size()]);
                break;
            default:
                PackageXmlParser.rejectElement(childElement);
        }
    }

    private Set<FieldSpec2> collectFields(Element listElement) {
        PackageXmlParser.verifyElementName(listElement, EntryListElementNames.decodeString(""));
        // LinkedHashSet keeps fields in document order and drops any that compare equal.
        LinkedHashSet set = new LinkedHashSet();
        PackageXmlParser.forEachChild(listElement.getChildNodes(), new FieldGroupHandler(this,
                set));
        return set;
    }
}
