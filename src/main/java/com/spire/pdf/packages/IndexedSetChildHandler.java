/*
 * Parses each recognized child into a NamedItemSpec and numbers it from a counter shared across
 * calls. It records the IndexSource on each item and adds it to an ordered set.
 */
package com.spire.pdf.packages;

import java.util.LinkedHashSet;

import org.w3c.dom.Element;

public final class IndexedSetChildHandler implements ChildElementHandler {

    /**
     * A one-element array, so the count survives between calls and stays visible to the code that
     * created it. Example: starting at {0}, the first item gets index 0, the second 1, and counter
     * ends at {2}.
     */
    public final int[] counter;
    public final IndexSource index;
    public final LinkedHashSet items;

    public IndexedSetChildHandler(int[] counter, IndexSource index, LinkedHashSet items) {
        this.counter = counter;
        this.index = index;
        this.items = items;
    }

    @Override
    public void handleChild(Element childElement) {
        NamedItemSpec namedItemD = null;
        switch (PackageXmlParser.findNameIndex(childElement.getNodeName(), new String[] {
                ColorSpaces.decodeString(""),
        })) {
            case 0:
                namedItemD = PackageXmlParser.parseNamedItem(childElement);
                namedItemD.index = counter[0]++;
                namedItemD.indexSource = index;
                break;
            default:
                PackageXmlParser.rejectElement(childElement);
        }
        // Also runs on the default branch, adding null.
        items.add(namedItemD);
    }
}
