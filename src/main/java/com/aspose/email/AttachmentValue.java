package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.Uri;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.ArrayCopier;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.IOException;
import com.aspose.email.system.io.MemoryStream;

class AttachmentValue extends HeaderField {
    public byte[] getData() {
        return data;
    }

    private byte[] data;

    /**
      Gets the attachment the property holds inline: its data, named by the X-FILENAME
      parameter and typed by the FMTTYPE parameter; null for an attachment given by URI.
    */
    final Attachment getAttachment() {
        if (data == null) {
            return null;
        }
        BaseName fileName = getParameter("X-FILENAME");
        BaseName mediaType = getParameter("FMTTYPE");
        return new Attachment(new MemoryStream(data),
                fileName != null ? fileName.getValue() : null,
                mediaType != null ? mediaType.getValue() : null);
    }

    public Uri getParsedValue() {
        return parsedValue;
    }

    private Uri parsedValue;

    /**
      Initializes a new instance of the <see cref="AttachmentValue"/> class.
    
    */
    public AttachmentValue() {
        super(ATTACHMENT_TYPE);
    }

    /**
      Initializes a new instance of the <see cref="AttachmentValue"/> class.
    
     @param parameters
     The parameters.
     @param value
     The value.
    */
    public AttachmentValue(ParameterCollection parameters, String value) {
        super(ATTACHMENT_TYPE, parameters);
        setValue(value);
    }

    /**
      Initializes a new instance of the <see cref="AttachmentValue"/> class.
    
     @param data
     The data.
    */
    public AttachmentValue(byte[] data) {
        super(ATTACHMENT_TYPE);
        this.getParameters().add(FixedToken.UNKNOWN);
        this.getParameters().add(VCardEnumValue.Kind1);
        this.data = data;
    }

    /**
      Initializes a new instance of the <see cref="AttachmentValue"/> class.
    
     @param parameters
     The parameters.
     @param data
     The data.
    */
    public AttachmentValue(ParameterCollection parameters, byte[] data) {
        super(ATTACHMENT_TYPE, parameters);
        this.data = data;
    }

    /**
      Initializes a new instance of the <see cref="AttachmentValue"/> class.
    
     @param uri
     The URI.
    */
    public AttachmentValue(Uri uri) {
        super(ATTACHMENT_TYPE);
        parsedValue = uri;
    }

    /**
      Sets the value.
    
     @param value
     The value.
    */
    @Override
    protected void setValue(String value) {
        if (getParameter(BaseName.ENCODING) != null) {
            try {
                data = Base64Utils.decode(value);
            } catch (IOException e) {
            }
        } else {
            try {
                parsedValue = new Uri(value, 0);
            } catch (Exception e) {
            }
        }
    }

    /**
      Gets the value.
    
     @return Respective token value
    */
    @Override
    protected String getValue() {
        if (getParsedValue() != null) {
            return parsedValue.toString();
        } else if (getData() != null) {
            try {
                return Base64Utils.encode(data);
            } catch (IOException e) {
                return null;
            }
        }

        return null;
    }

    final Attachment toAttachment() {
        Attachment attachment;
        BaseName name = getParameter(StringDecoder.decode(new byte[] {}));
        if (name == null && getParsedValue() == null) {
            name = getParameter(StringDecoder.decode(new byte[] {}));
        }
        String attachmentName = (name != null) ? name.getValue() : StringDecoder
                .decode(new byte[] {});

        BaseName type = getParameter(StringDecoder.decode(new byte[] {}));
        String mediaType = (type == null) ? null : type.getValue();
        if (getParsedValue() != null) {
            attachment = new Attachment(getParsedValue(), attachmentName, mediaType);
        } else {
            byte[] data;
            if (getData() != null) {
                data = new byte[getData().length];
                ArrayCopier.copy(Array
                        .boxing(getData()), 0, Array.boxing(data), 0, data
                                .length);
            } else {
                data = new byte[0];
            }

            attachment = new Attachment(new MemoryStream(data), attachmentName, mediaType);
        }

        return attachment;
    }

    /**
      Returns a {@link String String} that represents the current {@link Object Object}.
    
     @return A {@link String String} that represents the current {@link Object Object}.
    */
    @Override
    public String toString() {
        AttachmentValue.LineFolder folder = new AttachmentValue.LineFolder();
        folder.writeFolded(getName());
        if (getParameters() != null) {
            folder.writeFolded(getParameters().toString());
        }

        folder.writeFolded(":");
        folder.writeFolded(HeaderTextUtils.toStringOrEmpty(getValue()));
        folder.append(HeaderTextUtils.defaultText);
        return folder.getBuffer().toString();
    }

    private static class LineFolder {
        private final TextBuilder buffer = new TextBuilder();

        public final TextBuilder getBuffer() {
            return buffer;
        }

        private int lineLength = 1;

        // Write folded string.
        public final void writeFolded(String text) {
            for (int position = 0; position < text.length();) {
                int length = 76 - lineLength;
                if ((position + length) > text.length()) {
                    length = text.length() - position;
                }

                buffer.append(StringHelper.substring(text, position, length));
                position += length;

                // Recalculate line length.
                lineLength += length;
                if (lineLength >= 76) {
                    buffer.append(StringDecoder.decode(new byte[] {}));
                    lineLength = 1;
                }
            }
        }

        public final void append(String text) {
            buffer.append(text);
        }
    }
}
