/*
 * Converts a contact photo between a MAPI message, a vCard photo item and the
 * MapiContactPhotoImageFormat codes held by the base class. In a MAPI message, named property
 * 32789 flags that a photo exists, and the picture itself lives in an attachment marked by tag
 * 2147418123. fromMapiMessage reads that flag and attachment, and saveToMessage writes them.
 * fromVCardPhoto and addVCardItem translate formats through getFormatFromPhotoType and
 * getPhotoTypeFromFormat, which invert each other for photo types 0, 2, 3, 8 and 11.
 */
package com.aspose.email;

import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotSupportedException;

public final class MapiContactPhoto extends ContactPhoto {
    /**
     * Property-set identifier, parsed into a Guid each time saveToMessage writes named property
     * 32789.
     */
    private static final String propertySetGuid = MessageDecoder.decode(new byte[]{});

    public MapiContactPhoto(byte[] data, int photoImageFormat) {
        super(data, photoImageFormat);
    }

    /**
     * Looks for a photo only when named property 32789 is present and true. It then returns the
     * first attachment whose tag 2147418123 is true and whose display name and extension equal
     * fixed strings. The result always gets format 0 (Jpeg), and the method returns null when
     * there is no flag or no such attachment.
     */
    static MapiContactPhoto fromMapiMessage(MapiMessage msg) {
        long hasPhotoPropertyId = msg.getNamedPropertyId(32789);
        if (msg.getNamedProperties().containsKey(hasPhotoPropertyId) && msg.getNamedProperties().get_Item(hasPhotoPropertyId).getBoolean()) {
            for (MapiAttachment attachment : msg.getAttachments()) {
                if (attachment.getProperties().containsKey(2147418123L) &&
                        attachment.getProperties().get_Item(2147418123L).getBoolean() &&
                        MessageDecoder.decode(new byte[]{}).equals(attachment.getDisplayName()) &&
                        MessageDecoder.decode(new byte[]{}).equals(attachment.getExtension())) {
                    byte[] photoData = com.aspose.email.internal.runtime.ArrayHelper.castArray(Array.boxing(attachment.getBinaryData()).deepClone(), byte[].class);
                    return new MapiContactPhoto(photoData, 0);
                }
            }
        }
        return null;
    }

    /**
     * Throws for null input and returns null for any value location other than 0.
     */
    static MapiContactPhoto fromVCardPhoto(VCardPhoto vCardPhoto) {
        if (vCardPhoto == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
        }

        if (vCardPhoto.getValueLocation() == 0) {
            byte[] copy = (byte[]) vCardPhoto.getData().clone();
            // Photo types that do not map give -1, and then the format is read from the bytes
            // instead; for example, photo type 11 gives 0 (Jpeg) without inspecting the data.
            int format = getFormatFromPhotoType(vCardPhoto.getPhotoType());
            if (format == -1) {
                format = HtmlNames.getFileTypeCode(copy);
            }

            return new MapiContactPhoto(copy, format);
        }

        return null;
    }

    /**
     * Writes the flags that fromMapiMessage checks, then appends a copy of the picture as a new
     * attachment numbered by the current attachment count, so the index is 2 when two attachments
     * already exist.
     */
    final void saveToMessage(MapiMessage msg) {
        ArgumentGuard.requireNonNull(msg, MessageDecoder.decode(new byte[]{}));
        msg.setNamedProperty(11, BitConverter.getBytesInt64(1L), 32789L, new Guid(propertySetGuid));
        msg.setProperty(MapiProperty.createMapiPropertyFromLong(236650507L, 1L));
        msg.setMessageFlags(0x10L | msg.getFlags());

        MapiAttachment attachment = new MapiAttachment(MessageDecoder.decode(new byte[]{}),
                (byte[]) Array.unboxing((Array) Array.boxing(getData()).deepClone()), msg.getAttachments().size(), 1, false, msg.getCodePage());
        attachment.setProperty(MapiProperty.createMapiPropertyFromLong(2147418123L, 1L));
        // Runs after the line above, so the size it reads already counts that property; the stored
        // value is the size plus 4.
        attachment.setProperty(MapiProperty.createMapiPropertyFromLong(236978179L, attachment.getPropertiesSize() + 4));
        msg.getAttachments().addMapiAttachment(attachment);
    }

    /**
     * getPhotoTypeFromFormat throws NotSupportedException for -1 or any code outside 0 to 4, so an
     * Undefined photo cannot be written to a vCard.
     */
    final void addVCardItem(VCardPropertyList items) {
        ArgumentGuard.requireNonNull(items, MessageDecoder.decode(new byte[]{}));

        VCardPhoto photo = new VCardPhoto();
        photo.setPhotoType(getPhotoTypeFromFormat(getPhotoImageFormat()));
        photo.setValueLocation(0);
        photo.setData((byte[]) Array.unboxing((Array) Array.boxing(getData()).deepClone()));
        items.addItem(photo.toVCardProperty(MessageDecoder.decode(new byte[]{})));
    }

    /**
     * Null, empty or unknown names give -1. Lookup index 0 gives 3 (Bmp), 1 gives 1 (Gif), 2 gives
     * 0 (Jpeg), 3 gives 4 (Tiff) and 4 gives 2 (Wmf).
     */
    static int parseImageFormat(String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            return -1;
        } else {
            switch (formatLookup.lookup(StringHelper.normalizeKey(value))) {
                case 0:
                    return 3;
                case 1:
                    return 1;
                case 2:
                    return 0;
                case 3:
                    return 4;
                case 4:
                    return 2;
                default:
                    return -1;
            }
        }
    }

    /**
     * Format -1 and any code outside 0 to 4 fall back to the octet-stream media type.
     */
    static String formatToMimeType(int format) {
        if (format == -1) {
            return MediaTypeNames.Application.OCTET;
        } else {
            switch (format) {
                case 0:
                    return MediaTypeNames.Image.JPEG;
                case 1:
                    return MediaTypeNames.Image.GIF;
                case 2:
                    return MediaTypeNames.Image.WMF;
                case 3:
                    return MediaTypeNames.Image.BMP;
                case 4:
                    return MediaTypeNames.Image.TIFF;
                default:
                    return MediaTypeNames.Application.OCTET;
            }
        }
    }

    static int getFormatFromPhotoType(int photoType) {
        switch (photoType) {
            case 0:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 8:
                return 4;
            case 11:
                return 0;
            default:
                return -1;
        }
    }

    /**
     * Inverse of getFormatFromPhotoType; for example, format 4 (Tiff) gives photo type 8, which
     * maps back to 4.
     */
    static int getPhotoTypeFromFormat(int format) {
        switch (format) {
            case 0:
                return 11;
            case 1:
                return 0;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 8;
            default:
                throw new NotSupportedException(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{EnumExtensions.toString(MapiContactPhotoImageFormat.class, format)}));
        }
    }

    private static final NameTable formatLookup = new NameTable(
            MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{})
    );
}
