/*
 * Builds a BaseName with the fixed key CN whose value is the wrapped NameValue's text; the string
 * constructor unquotes its input with HeaderTextUtils before wrapping it.
 */
package com.aspose.email;

class NamedPropertyKey extends com.aspose.email.BaseName {
    private final com.aspose.email.NameValue nameValue;

    public NameValue getNameValue() {
        return this.nameValue;
    }

    // the common-name parameter
    private static final String KEY = "CN";

    public NamedPropertyKey(String name) {
        this(new NameValue(HeaderTextUtils.unquote(name)));
    }

    public NamedPropertyKey(com.aspose.email.NameValue nameValue) {
        super(KEY);
        this.nameValue = nameValue;
    }

    @Override
    protected String getValue() {
        return getNameValue().toString();
    }
}
