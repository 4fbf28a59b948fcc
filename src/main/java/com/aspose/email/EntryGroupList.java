/*
 * Holds a list of EntryGroup items with a name and an id that can only be set. getItems returns
 * the live list, which starts empty, for callers to add groups.
 */
package com.aspose.email;

import java.util.ArrayList;
import java.util.List;

class EntryGroupList {
    private List<EntryGroup> items;
    private String name;
    private Long id;

    public EntryGroupList() {
        this.items = new ArrayList<EntryGroup>();
    }

    public List<EntryGroup> getItems() {
        return this.items;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setId(final Long id) {
        this.id = id;
    }
}
