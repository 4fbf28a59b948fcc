package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 * The photo of a vCard: inline image data with its type, or the URL of the image.
 */
public final class VCardPhoto
{
    private int valueLocation;
    private byte[] data;
    // the vCard image types, by type code
    private static final String[] PHOTO_TYPES = {
        "GIF", "CGM", "WMF", "BMP", "MET", "PMB", "DIB", "PICT", "TIFF", "PS", "PDF", "JPEG",
        "QTIME", "MPEG", "MPEG2", "AVI"
    };

    /**
     * An index into PHOTO_TYPES, so the order of that array is the type code; -1 when unknown.
     */
    private int photoType = -1;
    private String url;

    public VCardPhoto()
    {
    }

    /**
     * Reads the photo from its vCard property: an inline (base64) value with its type in the
     * property's categories, or a URL.
     */
    VCardPhoto(VCardProperty property)
    {
        if (property == null)
        {
            throw new ArgumentNullException("property");
        }

        this.valueLocation = property.getValueLocation();
        this.photoType = parsePhotoType(property.getCategories());
        if (this.valueLocation == 0)
        {
            String encoded = property.getJoinedValues();
            // The MIME decoder accepts base64 split into lines. A missing value gives an empty
            // array, not null.
            this.data = encoded == null ? new byte[0] : java.util.Base64.getMimeDecoder().decode(encoded);
        }
        else
        {
            this.url = property.getDecodedValue();
        }
    }

    /**
     * Gets where the value is: 0 inline data, otherwise a URL.
     */
    public final int getValueLocation()
    {
        return this.valueLocation;
    }

    public final void setValueLocation(int value)
    {
        this.valueLocation = value;
    }

    /**
     * Gets the image data of an inline photo.
     */
    public final byte[] getData()
    {
        return this.data;
    }

    public final void setData(byte[] value)
    {
        this.data = value;
    }

    /**
     * Gets the image type code (0 GIF, 2 WMF, 3 BMP, 8 TIFF, 11 JPEG...), or -1 when unknown.
     */
    public final int getPhotoType()
    {
        return this.photoType;
    }

    public final void setPhotoType(int value)
    {
        this.photoType = value;
    }

    private static int parsePhotoType(String value)
    {
        if (value == null)
        {
            return -1;
        }
        String name = value.trim();
        // Only the text after the last slash counts, so "image/jpeg" and "JPEG" both give 11.
        int slash = name.lastIndexOf('/');
        if (slash >= 0)
        {
            name = name.substring(slash + 1);
        }
        for (int i = 0; i < PHOTO_TYPES.length; i++)
        {
            if (PHOTO_TYPES[i].equalsIgnoreCase(name))
            {
                return i;
            }
        }
        // JPG is accepted as another name for JPEG, code 11; any other name gives -1.
        return name.equalsIgnoreCase("JPG") ? 11 : -1;
    }

    /**
     * Gets the URL of a photo that is not inline.
     */
    public final String getUrl()
    {
        return this.url;
    }

    public final void setUrl(String value)
    {
        this.url = value;
    }

    /**
     * Builds the vCard property of the photo under the given name.
     */
    final VCardProperty toProperty(String name)
    {
        VCardProperty property = new VCardProperty();
        property.setName(name);
        property.setValueLocation(this.valueLocation);
        // An out-of-range code, including -1, writes no type.
        if (this.photoType >= 0 && this.photoType < PHOTO_TYPES.length)
        {
            property.setCategories(PHOTO_TYPES[this.photoType]);
        }

        if (this.valueLocation == 0)
        {
            // The basic encoder writes one unbroken line. Null data is written as an empty value.
            property.setDecodedValue(this.data == null ? "" : java.util.Base64.getEncoder().encodeToString(this.data));
        }
        else
        {
            property.setDecodedValue(this.url == null ? "" : this.url);
        }
        return property;
    }

    final VCardProperty toVCardProperty(String name)
    {
        return this.toProperty(name);
    }
}
