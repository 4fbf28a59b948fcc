package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 * The sound of a vCard (the SOUND property, such as the pronunciation of the name): inline audio
 * data with its type, or the URL of the sound.
 */
public final class VCardSound
{
    private int valueLocation;
    private byte[] data;
    private String soundType;
    private String url;

    public VCardSound()
    {
    }

    /**
     * Reads the sound from its vCard property: an inline (base64) value with its type in the
     * property's categories, or a URL.
     */
    VCardSound(VCardProperty property)
    {
        if (property == null)
        {
            throw new ArgumentNullException("property");
        }

        this.valueLocation = property.getValueLocation();
        // The categories string is kept as it is, not matched to a list of types as photo types
        // are.
        this.soundType = property.getCategories();
        // 0 means inline data. Any other location reads the value as a URL and leaves data null.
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
     * Gets the audio data of an inline sound.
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
     * Gets the audio type as the property names it (such as WAVE, PCM or AIFF).
     */
    public final String getSoundType()
    {
        return this.soundType;
    }

    public final void setSoundType(String value)
    {
        this.soundType = value;
    }

    /**
     * Gets the URL of a sound that is not inline.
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
     * Builds the SOUND property of the sound.
     */
    final VCardProperty toProperty()
    {
        VCardProperty property = new VCardProperty();
        property.setName("SOUND");
        property.setValueLocation(this.valueLocation);
        // An empty or null type writes no categories.
        if (this.soundType != null && this.soundType.length() > 0)
        {
            property.setCategories(this.soundType);
        }

        if (this.valueLocation == 0)
        {
            // Null data is written as an empty inline value, and a null URL as an empty value.
            property.setDecodedValue(this.data == null ? "" : java.util.Base64.getEncoder().encodeToString(this.data));
        }
        else
        {
            property.setDecodedValue(this.url == null ? "" : this.url);
        }
        return property;
    }
}
