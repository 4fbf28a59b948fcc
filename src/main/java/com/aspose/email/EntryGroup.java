/*
 * Holds a group of NamedLongEntry items with a name, an id that stays null until set, and a size
 * that defaults to 0. getItems returns the live list, which starts empty, so callers fill the
 * group through it.
 */
package com.aspose.email;

import java.util.ArrayList;
import java.util.List;

class EntryGroup {
    private List<NamedLongEntry> items;
    private String name;
    private Long id;
    private long size;

    public EntryGroup() {
        this.items = new ArrayList<NamedLongEntry>();
    }

    public List<NamedLongEntry> getItems() {
        return this.items;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(final long size) {
        this.size = size;
    }
}
