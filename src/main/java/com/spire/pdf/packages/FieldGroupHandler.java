/*
 * Walks the children of a field list and accepts only field-group elements. For each group it
 * checks the element name, reads an attribute as the group name, and walks the group's children
 * with a FieldGroupChildHandler. That handler adds into this handler's set, which is shared with
 * the caller.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.List;

import java.util.LinkedHashSet;

import org.w3c.dom.Element;

public class FieldGroupHandler implements ChildElementHandler {

    public final EntryChildHandler outer;
    /**
     * Created by EntryChildHandler.collectFields, which returns it once all groups have been
     * walked.
     */
    public final LinkedHashSet set;

    public FieldGroupHandler(EntryChildHandler outer, LinkedHashSet set) {
        this.outer = outer;
        this.set = set;
    }

    @Override
    public void handleChild(Element childElement) {
        switch (PackageXmlParser.findNameIndex(childElement.getNodeName(), new String[] {
                FieldGroupTagNames.decodeString(""),
        })) {
            case 0:
                handleFieldGroup(childElement);
                break;
            default:
                PackageXmlParser.rejectElement(childElement);
        }
    }

    private void handleFieldGroup(Element groupElement) {
        PackageXmlParser.verifyElementName(groupElement, List.decodeString(""));
        // Read once per group and handed to the child handler, so every field in the group gets
        // the same groupName.
        String groupName = PackageXmlParser.getRequiredAttribute(groupElement,
                "");
        PackageXmlParser.forEachChild(groupElement.getChildNodes(), new FieldGroupChildHandler(this,
                groupName));
    }
}
