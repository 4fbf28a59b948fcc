/*
 * Adds the Name attribute of each recognized child to a shared ordered set, where a repeated name
 * is kept once.
 */
package com.spire.pdf.packages;

import java.util.LinkedHashSet;

import org.w3c.dom.Element;

public final class NameSetChildHandler implements ChildElementHandler {

    public final LinkedHashSet names;

    public NameSetChildHandler(LinkedHashSet names) {
        this.names = names;
    }

    @Override
    public void handleChild(Element childElement) {
        String name = null;

        switch (PackageXmlParser.findNameIndex(childElement.getNodeName(), new String[] {
                XmlErrorMessages.decodeString(""),
        })) {
            case 0:
                name = PackageXmlParser.getRequiredAttribute(childElement,
                        "Name");
                break;
            default:
                PackageXmlParser.rejectElement(childElement);
        }
        // On the default branch name stays null, so the set can also receive null.
        names.add(name);
    }
}
