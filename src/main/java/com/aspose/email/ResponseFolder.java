/*
 * Mutable holder for one response folder: name and item array are readable and feed
 * ParsedMessageInfo, while description and label have setters only.
 */
package com.aspose.email;

class ResponseFolder {
    final void setDescription(String value) {
        description = value;
    }
    private String description;
    final String getName() {
        return name;
    }
    final void setName(String value) {
        name = value;
    }
    private String name;
    final ResponseItem[] getItems() {
        return items;
    }
    final void setItems(ResponseItem[] value) {
        items = value;
    }
    private ResponseItem[] items;
    final void setLabel(String value) {
        label = value;
    }
    private String label;
}
