/*
 * Named group holding a list of NamedItem entries, each built from an email, name and id triple.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

class NamedItemGroup {
    private NamedItemGroup() {
    }

    NamedItemGroup(String name) {
        this();
        this.name = name;
    }

    private String name;

    final void setHeader(String value) {
        this.header = value;
    }

    private String header;

    public final String getName() {
        return this.name;
    }

    private final List<NamedItem> entries = new List<NamedItem>();

    /**
     * Returns the live list, so changes made by callers affect the group.
     */
    final List<NamedItem> getEntries() {
        return this.entries;
    }

    final void addEntry(String email, String name, String id) {
        NamedItem entry = new NamedItem();
        entry.email = email;
        entry.name = name;
        entry.id = id;
        // A copy of the filled entry is stored, so the local object is not the one held in the
        // list.
        this.getEntries().addItem(entry.copy());
    }
}
