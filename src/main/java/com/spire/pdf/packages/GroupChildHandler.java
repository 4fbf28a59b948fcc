/*
 * Handles the children of a group element. A reference-list child fills group.refs from
 * collectRefs, and a record child is parsed with the enclosing field spec and added to the groups
 * set.
 */
package com.spire.pdf.packages;

import java.util.LinkedHashSet;
import java.util.Set;

import org.w3c.dom.Element;

public final class GroupChildHandler implements ChildElementHandler {

    public final GroupSpec group;
    public final FieldSpec2 fieldSpec;
    public final LinkedHashSet groups;

    public GroupChildHandler(GroupSpec group, FieldSpec2 fieldSpec, LinkedHashSet groups) {
        this.group = group;
        this.fieldSpec = fieldSpec;
        this.groups = groups;
    }

    @Override
    public void handleChild(Element childElement) {
        RecordSpec recordD = null;
        switch (PackageXmlParser.findNameIndex(childElement.getNodeName(), new String[] {
                GroupElementNames.decodeString(""), GroupTagNames.decodeString("")})) {
            case 0:
                Set refs = PackageXmlParser.collectRefs(childElement);
                // Refs are copied in the set's iteration order; a later reference-list child would
                // replace this array.
                group
                        .refs = (RefSpec[]) refs
                                .toArray(new RefSpec[refs.size()]);
                break;
            case 1:
                recordD = PackageXmlParser.parseRecord(childElement, fieldSpec);
                break;
            default:
                PackageXmlParser.rejectElement(childElement);
        }
        // Runs on every branch, so after a reference list or a rejected element the set receives
        // null; a LinkedHashSet holds at most one null.
        groups.add(recordD);
    }
}
