package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

import java.util.Iterator;

public class PackagePartCollection
implements IEnumerable {

    private PartTable partsByName;
    private ErrorMessages21 zipArchive;

    private ArrayList pendingParts = new ArrayList();

    /**
     * Appends a new packagePart to the collection
     */
    public void addPart(PackagePart part) {
        if (zipArchive != null) {
            part.getStream().seek(0);
            zipArchive.writeEntry(toEntryName(part.getName()), part.getStream());

            part.getStream().close();

            part.setContent(null);
        }

        partsByName.addItem(part.getName(), part);
    }

    /**
     * Checks if the part already exists
     */
    public boolean containsPart(String partName) {
        return partsByName.contains(partName);
    }

    /**
     * Converts a part name to a zip entry name
     */
    private static String toEntryName(String partName) {
        return TextUtil.stripLeading(partName, '/');
    }

    /**
     * Returns the total number of parts in the collection
     */
    public int getPartCount() {
        return partsByName.size();
    }

    public PackagePartCollection() {
        partsByName = new PartTable(false);

    }

    /**
     * Returns a package part by name
     */
    public PackagePart getPart(String name) {
        return (PackagePart)partsByName.get_Item(name);
    }

    public PackagePartCollection(ErrorMessages21 writer) {
        zipArchive = writer;
        partsByName = new PartTable(false);
    }

    /**
     * Enumerates through all the parts
     */
    @Override
    public IEnumerator iterator() {
        return partsByName.getValueList().iterator();
    }

    /**
     * Finishes writing all pending parts to the zip archive
     */
    public void savePendingParts() {
        for (Iterator it = pendingParts.iterator(); it.hasNext();) {
            PackagePart entry = (PackagePart)it.next();
            entry.getStream().seek(0);
            zipArchive.writeEntry(toEntryName(entry.getName()), entry.getStream());

            entry.getStream().close();
            entry.setContent(null);
        }
    }
}
