/*
 * Holds an id, a label and a list of item entries. getChildren hands out the live list, so callers
 * add or remove entries on it directly.
 */
package com.aspose.email;

import java.util.ArrayList;
import java.util.List;

class BatchRequest {
    private List<ItemEntry> items = new ArrayList<ItemEntry>();

    private Long id;
    private String label;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<ItemEntry> getChildren() {
        return items;
    }
}
