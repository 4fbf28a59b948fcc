/*
 * Handles the children of a section element. A reference-list child fills section.refs from
 * collectRefs, and a record child is parsed with a null field spec and added to the sections set.
 */
package com.spire.pdf.packages;

import java.util.LinkedHashSet;
import java.util.Set;

import org.w3c.dom.Element;

public final class SectionChildHandler implements ChildElementHandler {

    public final SectionSpec section;
    public final LinkedHashSet sections;

    public SectionChildHandler(SectionSpec section, LinkedHashSet sections) {
        this.section = section;
        this.sections = sections;
    }

    @Override
    public void handleChild(Element childElement) {
        RecordSpec recordD = null;
        switch (PackageXmlParser.findNameIndex(childElement.getNodeName(), new String[] {
                StringLiterals.decodeString(""), SectionTagNames.decodeString("")})) {
            case 0:
                Set refs = PackageXmlParser.collectRefs(childElement);
                section
                        .refs = (RefSpec[]) refs
                                .toArray(new RefSpec[refs.size()]);
                break;
            case 1:
                recordD = PackageXmlParser.parseRecord(childElement, null);
                break;
            default:
                PackageXmlParser.rejectElement(childElement);
        }
        // recordD is still null after a reference list or a rejected element, so the set can
        // receive null, at most once.
        sections.add(recordD);
    }
}
