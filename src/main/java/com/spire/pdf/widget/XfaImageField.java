/*
 * Exposes an image form field whose form entry holds Base64 text of encoded image bytes. Reads
 * decode lazily on the first getImage, getPdfImage or getImageValueBase64 call and cache both the
 * text and the decoded BitmapImage. Setters update both caches and write the text back to the
 * form. A decode failure leaves the image null while the text is kept.
 */
package com.spire.pdf.widget;

import com.spire.pdf.packages.Base64Codec;
import com.spire.pdf.packages.ByteBuffer2;
import com.spire.pdf.packages.BitmapImage;

import java.awt.image.BufferedImage;

public class XfaImageField extends XfaField
{
    private BitmapImage image;
    /**
     * Starts as an empty string and stays in step with the form entry after each setter.
     */
    private String imageValue = "";

    /**
     * The decoded bytes are wrapped in a buffer that the finally block closes even when
     * BitmapImage construction throws; the outer catch turns any decode or parse error into a null
     * image.
     */
    private void loadImage() {
        imageValue = getForm().get(getName());
        if (imageValue != null && !"".equals(imageValue)) {
            try {
                byte[] imageData = Base64Codec.decode(imageValue);
                ByteBuffer2 buf = new ByteBuffer2(imageData);
                try {
                    image = new BitmapImage(buf);
                } finally {
                    if (buf != null) {
                        buf.close();
                    }
                }
            } catch (Exception e) {
                image = null;
            }
        } else {
            image = null;
        }
    }


    /**
     * The text is written to the form before decoding, so invalid Base64 is still stored while
     * image ends up null. Neither setter sets loaded, so a later first read reloads from the form
     * entry that was just written.
     */
    private void applyImageValue(String imageValue) {
        this.imageValue = imageValue;
        image = null;
        getForm().set(getName(), imageValue);
        if (imageValue != null && !"".equals(imageValue)) {
            try {
                byte[] imageData = Base64Codec.decode(imageValue);
                ByteBuffer2 buf = new ByteBuffer2(imageData);
                try {
                    image = new BitmapImage(buf);
                } finally {
                    if (buf != null) {
                        buf.close();
                    }
                }
            } catch (Exception e) {
                image = null;
            }
        }
    }

    public void setImage(BufferedImage value) {
        applyImage(BitmapImage.wrap(value));
    }

    public void setImageValueBase64(String value) {
        applyImageValue(value);
    }

    public String getImageValueBase64() {
        if (!loaded) {
            loadImage();
            loaded = true;
        }
        return imageValue;
    }

    public BufferedImage getImage() {
        return BitmapImage.toBufferedImage(getPdfImage());
    }

    public XfaImageField(XFAForm form, String name, String type)
    {
        super(form,name, type);
    }


    /**
     * Shares the loaded flag with getImageValueBase64, so whichever runs first loads both the text
     * and the image.
     */
    public BitmapImage getPdfImage() {
        if(!loaded)
        {
            loadImage();
            loaded = true;
        }
        return image;

    }

    /**
     * Encodes the image in its own format and converts the bytes to Base64. A null image, or an
     * encoding error caught below, leaves an empty string, and that empty string is what the form
     * receives.
     */
    private void applyImage(BitmapImage image) {
        this.image = image;
        imageValue = "";
        if (image != null) {
            try {
                ByteBuffer2 buf = new ByteBuffer2();
                image.writeImage(buf, image.getFormat());

                imageValue = Base64Codec.encode(buf.toByteArray());
            } catch (Exception e) {
            }
        }
        getForm().set(getName(), imageValue);
    }

}
