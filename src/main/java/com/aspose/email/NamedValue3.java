/*
 * Mutable set of four strings (name, value, type, namespace) for one named property;
 * ParsedMessageInfo matches on the name and reads the content from the type.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class NamedValue3 {
    final String getName() {
        return name;
    }
    final void setName(String value) {
        name = value;
    }
    private String name;
    final String getValue() {
        return value;
    }
    final void setValue(String value) {
        this.value = value;
    }
    private String value;
    final String getType() {
        return type;
    }
    final void setType(String value) {
        type = value;
    }
    private String type;
    final String getNamespace() {
        return namespace;
    }
    final void setNamespace(String value) {
        namespace = value;
    }
    private String namespace;
    NamedValue3() {
    }
    /**
     * Leaves type and namespace null until their setters run.
     */
    NamedValue3(String name, String value) {
        this.name = name;
        this.value = value;
    }
    @Override
    public String toString() {
        // Formats value, name and type in that order; namespace is left out.
        return StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] {getValue(), getName(), getType()});
    }
}
