/*
 * Writes HTML through HtmlWriter, returning tag and attribute names run through
 * StringHelper.formatName rather than the raw names.
 */
package com.spire.pdf.packages;

public class FileTagResolver extends HtmlWriter {

    public FileTagResolver(String fileName) {
        super(fileName);
    }

    @Override
    public String getTagName(TagInfo tagInfo) {
        return StringHelper.formatName(tagInfo.getName());
    }

    @Override
    public String getAttributeName(Attribute2 attribute) {
        return StringHelper.formatName(attribute.getName());
    }
}
