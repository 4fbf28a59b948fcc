/*
 * Keeps a content-type header value split at its first ';' into type and parameters2, and rebuilds
 * the text from them. The constructor and setValue apply the same split, and getValue appends
 * type, then ';' when parameters2 is set, then parameters2.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringUtils;
import com.aspose.email.internal.text.TextBuilder;

class ContentTypeHeader extends com.aspose.email.HeaderField
{
    /**
     * Shared instance built from an empty ParameterCollection.
     */
    public static final com.aspose.email.ContentTypeHeader DEFAULT = new com.aspose.email.ContentTypeHeader(new com.aspose.email.ParameterCollection(true), EncodedStrings.decode(new byte[] {}));
    private String type;
    private String parameters2;
    
    public ContentTypeHeader() {
        super(com.aspose.email.HeaderField.contentTypeKey);
    }

    public ContentTypeHeader(com.aspose.email.ParameterCollection parameters, String value) {
        super(com.aspose.email.HeaderField.contentTypeKey, parameters);
        // type is cut from the front of value, and parameters2 takes the text from the ';' onward;
        // with no ';' the whole value goes to parameters2 and type stays null.
        if (StringUtils.indexOf(value, ';') >= 0) {
            this.type = StringUtils.substring(value, 0, StringUtils.indexOf(value, ';') - 1 - 0);
            this.parameters2 = StringUtils.substring(value, StringUtils.indexOf(value, ';'));
        }
        else {
            this.parameters2 = value;
        }
    }

    public final String getParameters2() {
        return this.parameters2;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    protected void setValue(String value) {
        ArgumentGuard.checkNotNull(value, EncodedStrings.decode(new byte[] {}));
        // Same split as the constructor, but with no ';' type keeps its earlier value rather than
        // being cleared.
        if (StringUtils.indexOf(value, ';') >= 0) {
            this.type = StringUtils.substring(value, 0, StringUtils.indexOf(value, ';') - 1 - 0);
            this.parameters2 = StringUtils.substring(value, StringUtils.indexOf(value, ';'));
        }
        else {
            this.parameters2 = value;
        }
    }

    @Override
    protected String getValue() {
        // Yields an empty string when both parts are null.
        final TextBuilder s = new TextBuilder();
        if (this.getType() != null) {
            s.append(this.getType());
            if (this.getParameters2() != null) {
                s.append(';');
            }
        }
        if (this.getParameters2() != null) {
            s.append(this.getParameters2());
        }
        return s.toString();
    }
}
