package com.aspose.email;

class NamedPropertyKey extends com.aspose.email.BaseName {
    private final com.aspose.email.NameValue nameValue;

    public NameValue getName() {
        return this.nameValue;
    }

    public NamedPropertyKey(String name) {
        this(new NameValue(HeaderTextUtils.unquote(name)));
    }

    public NamedPropertyKey(com.aspose.email.NameValue nameValue) {
        super(KEY);
        this.nameValue = nameValue;
    }

    @Override
    protected String getText() {
        return getName().toString();
    }
}
