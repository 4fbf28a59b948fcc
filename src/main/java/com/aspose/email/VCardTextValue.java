/*
 * Holds a vCard text value with its quotes removed by HeaderTextUtils.unquote, tagged as
 * BaseName.VCARD_TEXT_VALUE and returned unchanged by getValue.
 */
package com.aspose.email;

class VCardTextValue extends com.aspose.email.BaseName
{
    private final String value;
    
    public VCardTextValue(String value) {
        super(com.aspose.email.BaseName.VCARD_TEXT_VALUE);
        this.value = com.aspose.email.HeaderTextUtils.unquote(value);
    }

    @Override
    protected String getValue() {
        return this.value;
    }
}
