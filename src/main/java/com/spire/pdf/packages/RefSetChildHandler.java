/*
 * Parses each recognized child into a RefSpec with parseRef and adds it to an insertion-ordered
 * set owned by whoever created this handler.
 */
package com.spire.pdf.packages;

import java.util.LinkedHashSet;

import org.w3c.dom.Element;

public final class RefSetChildHandler implements ChildElementHandler {

    public final LinkedHashSet refs;

    public RefSetChildHandler(LinkedHashSet refs) {
        this.refs = refs;
    }

    @Override
    public void handleChild(Element childElement) {
        RefSpec refD = null;
        switch (PackageXmlParser.findNameIndex(childElement.getNodeName(), new String[] {
                ParseErrorMessages.decodeString(""),
        })) {
            case 0:
                refD = PackageXmlParser.parseRef(childElement);
                break;
            default:
                PackageXmlParser.rejectElement(childElement);
        }
        // Also runs for a rejected element, adding null.
        refs.add(refD);
    }
}
