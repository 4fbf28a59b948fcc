/*
 * Scans the FieldState entries of the inherited collection, casting each one, and answers yes/no
 * questions about them. An empty collection gives false from every method.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class EntryFlagChecker extends EntryCollection{

    public boolean isFirstEntryFlagged() {
        if (getEntries().size() > 0 && ((FieldState) getEntries().get_Item(0)).isReservedValue()) {
            return true;
        }
        return false;
    }
    public boolean containsMatch(String value, String property) {
        for (Iterator it = getEntries().iterator(); it.hasNext();) {
            FieldState entry;
            entry = (FieldState) it.next();
            // Any valid entry makes the result true whatever its value and name; otherwise an
            // entry must match both the value and the property name through sameOrEqual.
            if (entry.isValid()) {
                return true;
            } else if (StringHelper.sameOrEqual(entry.getValue(), value) && StringHelper.sameOrEqual(entry.getName(), property)) {
                return true;
            }
        }

        return false;
    }
    public boolean hasFlaggedEntry() {
        for (Iterator it = getEntries().iterator(); it.hasNext();) {
            FieldState entry;
            entry = (FieldState) it.next();
            if (entry.isValid()) {
                return true;
            }
        }
        return false;
    }
}
