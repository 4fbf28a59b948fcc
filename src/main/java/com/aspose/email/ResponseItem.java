package com.aspose.email;

/**
 * An entry of a folder listing answered by the server: its name, status and description, and
 * the list of its properties.
 */
class ResponseItem {
    private String name;

    private String status;

    private String description;

    /**
     * Null until setPropertyList is called; getList and getPropertyList then return that same
     * list.
     */
    private NamedValueList propertyList;

    final String getName() {
        return name;
    }

    final void setName(String value) {
        name = value;
    }

    final String getStatus() {
        return status;
    }

    final void setStatus(String value) {
        status = value;
    }

    final void setDescription(String value) {
        description = value;
    }

    /**
     * Gets the properties of the entry.
     */
    final NamedValueList getList() {
        return propertyList;
    }

    /**
     * Returns the same list as getList; both read this one field.
     */
    final NamedValueList getPropertyList() {
        return propertyList;
    }

    final void setPropertyList(NamedValueList value) {
        propertyList = value;
    }
}
