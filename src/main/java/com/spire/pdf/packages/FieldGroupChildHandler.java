/*
 * Turns each child of a field group into a FieldSpec2 with the parser chosen by the child's
 * position in a five-name table. It tags the field with the enclosing group's name and adds it to
 * the set owned by the parent FieldGroupHandler. EntryChildHandler later copies that same set into
 * the entry's fields.
 */
package com.spire.pdf.packages;

import org.w3c.dom.Element;

public class FieldGroupChildHandler implements ChildElementHandler {

    public final FieldGroupHandler parent;
    public final String groupName;

    public FieldGroupChildHandler(FieldGroupHandler parent, String groupName) {
        this.parent = parent;
        this.groupName = groupName;
    }

    @Override
    public void handleChild(Element childElement) {
        FieldSpec2 fieldD = null;
        // The returned index picks the parser: 0 inline, 1 alt, 2 coda, 3 flagged, 4 extended;
        // reordering the table changes which parser a name reaches.
        switch (PackageXmlParser.findNameIndex(childElement.getNodeName(), new String[] {
                DeviceColorSpace.decodeString(""), FieldElementNames.decodeString(""),
                DeviceColorSpace.decodeString(""), FieldElementNames.decodeString(""),
                DeviceColorSpace.decodeString("")})) {
            case 0:
                fieldD = PackageXmlParser.parseInlineField(childElement);
                break;
            case 1:
                fieldD = PackageXmlParser.parseAltField(childElement);
                break;
            case 2:
                fieldD = PackageXmlParser.parseCodaField(childElement);
                break;
            case 3:
                fieldD = PackageXmlParser.parseFlaggedField(childElement);
                break;
            case 4:
                fieldD = PackageXmlParser.parseExtendedField(childElement);
                break;
            default:
                PackageXmlParser.rejectElement(childElement);
        }
        // On the default branch fieldD stays null, so only parsed fields get the group name and
        // join the shared set.
        if (fieldD != null) {
            fieldD.groupName = groupName;
            parent.set.add(fieldD);
        }
    }
}
