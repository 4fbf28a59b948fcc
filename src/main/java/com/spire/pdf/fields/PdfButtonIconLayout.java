package com.spire.pdf.fields;

import com.spire.pdf.packages.ErrorMessages;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfBoolean;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfName2;

public class PdfButtonIconLayout {
    //region Fields
    private PdfDictionary contentStream;
    private PdfButtonIconScaleMode scaleMode;
    private PdfButtonIconScaleReason scaleReason = PdfButtonIconScaleReason.Always;
    private float[] spaces;
    private boolean fitBounds;
    //endregion

    //region Properties

    /// <summary>
    /// Indicates the type of the scaling that has to be applied to the
    /// icon.
    /// </summary>
    public PdfButtonIconScaleMode getScaleMode() {
        return this.scaleMode;
    }
    public void setScaleMode(PdfButtonIconScaleMode value) {
        this.scaleMode = value;
        switch (this.scaleMode) {
            case Anamorphic:
                this.contentStream.setPrimitive("", new PdfName2(""));
                break;
            case Proportional:
                this.contentStream.setPrimitive("", new PdfName2(""));
                break;
        }
    }

    /// <summary>
    /// Indicates the reasons for scaling the icon.
    /// </summary>
    public PdfButtonIconScaleReason getScaleReason() {
        return this.scaleReason;
    }
    public void setScaleReason(PdfButtonIconScaleReason value) {
        this.scaleReason = value;
        switch (this.scaleReason) {
            case Always:
                this.contentStream.setPrimitive("", new PdfName2(""));
                break;
            case Icon_Is_Bigger:
                this.contentStream.setPrimitive("", new PdfName2(""));
                break;
            case Icon_Is_Smaller:
                this.contentStream.setPrimitive("", new PdfName2(""));
                break;
            case Never:
                this.contentStream.setPrimitive("", new PdfName2(""));
                break;
        }
    }

    /// <summary>
    /// Gets the scaling space that exists between the icon and the bounding
    /// rectangle of the field.
    /// </summary>
    public float[] getSpaces() {
        return this.spaces;
    }
    public void setSpaces(float[] value) {
        // Verify argument
        if (value == null || value.length != 2)
            throw new IllegalArgumentException(ErrorMessages.getMessage(""));
        // Normalize values
        value[0] = (value[0] < 0.0f) ? 0.0f : (value[0] > 1.0f) ? (1.0f) : value[0];
        value[1] = (value[1] < 0.0f) ? 0.0f : (value[1] > 1.0f) ? (1.0f) : value[1];
        // Assign to field
        this.spaces = value;

        // Update the dictionary
        this.contentStream.setPrimitive("", new PdfArray(this.spaces));
    }

    /// <summary>
    /// Indicates if the bounding box for the annotation has to be regarded
    /// rather than the original bounding box of the icon.
    /// </summary>
    public boolean isFitBounds() {
        return this.fitBounds;
    }
    public void isFitBounds(boolean value)
    {
        this.fitBounds = value;

        // Update the dictionary
        if (this.fitBounds)
            this.contentStream.setPrimitive("", new PdfBoolean(true));
        else
            this.contentStream.setPrimitive("", new PdfBoolean(false));
    }

    /// <summary>
    /// Gets the content stream.
    /// </summary>
    public PdfDictionary getContentStream() {
        return this.contentStream;
    }
    //endregion

    //region Constructor

    /// <summary>
    /// Creates a new instance of <see cref="PdfButtonIconLayout"/>.
    /// </summary>
    public PdfButtonIconLayout() {
        // Defaults
        this.scaleMode = PdfButtonIconScaleMode.Proportional;
        this.spaces = new float[] {0.5f, 0.5f};
        this.fitBounds = false;
        // Setup content stream
        this.contentStream = new PdfDictionary();
    }
    //endregion
}
