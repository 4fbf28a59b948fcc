/*
 * Holds the header-level attributes of one MIME part: content type, disposition, content ID, file
 * name, charset, encoding name, size, and header and body lengths. getEncodingType turns the
 * stored encoding name into a numeric code through a four-entry name table.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.util.NameTable;

class MimePart {
    final ContentType getContentType() { return contentType; }
    final void setContentType( ContentType value ) { contentType = value; }
    private ContentType contentType;

    final ContentDisposition getContentDisposition() { return disposition; }
    final void setContentDisposition( ContentDisposition value ) { disposition = value; }
    private ContentDisposition disposition;

    final String getContentId() { return contentId; }
    final void setContentId( String value ) { contentId = value; }
    private String contentId;

    final String getFileName() { return fileName; }
    final void setFileName( String value ) { fileName = value; }
    private String fileName;

    final void setCharset( String value ) { charset = value; }
    private String charset;

    final void setEncodingName( String value ) { encodingName = value; }
    private String encodingName;

    final void setSize( long value ) { size = value; }
    private long size;

    final void setHeaderLength( int value ) { headerLength = value; }
    private int headerLength;

    final void setBodyLength( int value ) { bodyLength = value; }
    private int bodyLength;

    final int getEncodingType()
    {
        // An unset or empty name gives 3, the same code as an unrecognised name.
        if (StringHelper.isNullOrEmpty(encodingName)) return 3;

        // Lower-casing first makes the lookup case-insensitive. Table position 0 maps to 1,
        // position 1 to 0 and position 2 to 2.
        switch (encodingTypes.indexOf(StringHelper.toLowerInvariant(encodingName)))
        {
            case 0:
                return 1;

            case 1:
                return 0;

            case 2:
                return 2;
        }

        // Position 3 of the table, or a name not found in it, ends up at this fallback.
        return 3;
    }

    private static final NameTable encodingTypes = new NameTable(
        StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
}
