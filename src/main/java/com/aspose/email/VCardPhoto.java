package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 * The photo of a vCard: inline image data with its type, or the URL of the image.
 */
public final class VCardPhoto
{
    private int valueLocation;
    private byte[] data;
    private String photoType;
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
        this.photoType = property.getCategories();
        if (this.valueLocation == 0)
        {
            String encoded = property.getJoinedValues();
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
     * Gets the image type (such as JPEG, GIF, PNG).
     */
    public final String getPhotoType()
    {
        return this.photoType;
    }

    public final void setPhotoType(String value)
    {
        this.photoType = value;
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
        if (this.photoType != null)
        {
            property.setCategories(this.photoType);
        }

        if (this.valueLocation == 0)
        {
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
