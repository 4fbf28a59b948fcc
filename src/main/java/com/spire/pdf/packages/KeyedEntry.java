/*
 * Holds one user-data entry of an XmlNode2: its string key, its value and the handler given with
 * it. setUserData swaps in a new entry on replacement, and getAttributeValue reads the value.
 */
package com.spire.pdf.packages;

class KeyedEntry {

    private String key;
    private Object data;

    private UserDataHandler handler;

    KeyedEntry(String key, Object data, UserDataHandler handler) {
        this.key = key;
        this.data = data;
        this.handler = handler;
    }

    public Object getValue() {
        return data;
    }

    public void setHandler(UserDataHandler value) {
        this.handler = value;
    }

    public String getKey() {
        return key;
    }

    public UserDataHandler getHandler() {
        return handler;
    }

    public void setValue(Object value) {
        this.data = value;
    }

}
