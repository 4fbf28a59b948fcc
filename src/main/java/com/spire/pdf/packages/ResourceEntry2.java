/*
 * Wraps one PDF object dictionary (an image, a Form or a Widget) with its resource name and
 * subtype, and draws or extracts it. Images are decoded through PdfImage4, optionally combined
 * with their Mask and SMask entries and with the stroke alpha, then drawn onto a PdfGraphics or a
 * ContentStreamProcessor's content context. Form and Widget entries decode their content stream,
 * parse it with InlineImageParser and run a nested PageRenderer2 or ContentStreamProcessor over a
 * ResourceMap merged from the caller's resources and those built by buildResources. The page,
 * rotation, forcePaint, highlighted and isolated state should be set before drawContent or paint,
 * which read it; drawContent stores the nested renderer's visibility in rendered.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageRotateAngle;
import com.spire.pdf.graphics.PdfGraphicsUnit;
import com.spire.pdf.graphics.PdfUnitConvertor;

import java.util.Iterator;

/**
 * The subtype is read once from the dictionary in the constructor; setSubtype can later replace
 * it, and every drawing method branches on that stored value rather than rereading the dictionary.
 */
public class ResourceEntry2
{
    /**
     * Set to true by drawContent and paint when the group dictionary's type string contains
     * "Transparency"; it is then passed to the nested renderer as setClipped or
     * setConstantAlphaEnabled. Once true it is not reset by those methods.
     */
    private boolean hasTransparency = false;
    private String resourceName;
    private String subtype;
    private PdfDictionary dictionary;
    /**
     * Read by drawContent, where a non-mask image is then drawn at its pixel size converted to
     * points instead of through the unit square, and by drawFormClipped, which forwards it to
     * setInPath.
     */
    private boolean forcePaint = false;
    /**
     * Taken from a boolean entry of the group dictionary in drawContent and paint, and forwarded
     * to the nested renderer's setIsolated.
     */
    private boolean isolated = false;
    /**
     * Used by buildResources to reach the document's font cache and by drawContent to read the
     * page rotation; drawContent on a Form with a Matrix dereferences it, so it has to be set
     * first.
     */
    private PdfPageBase page;
    /**
     * Only stored and returned here; nothing in these methods reads it.
     */
    private int depth;
    /**
     * Written by drawContent from the nested renderer's isVisible2 after a Form or Widget has been
     * drawn; image drawing leaves it unchanged.
     */
    private boolean rendered;
    private boolean highlighted;
    /**
     * Rotation in degrees. paint compares it with 90, 180 and 270, and drawContent subtracts it
     * from the page rotation to decide whether a flipped form needs an extra shift.
     */
    private int rotation;

    /**
     * Expects degrees; paint only acts on positive values and adds an extra turn only for exactly
     * 90, 180 or 270.
     */
    public void setRotation(int value) {
        this.rotation = value;
    }

    /**
     * The dictionary must not be null, because readSubtype calls hasKey on it straight away;
     * without a Subtype entry the subtype stays null, and drawContent then draws nothing for a
     * non-form entry.
     */
    public ResourceEntry2(PdfDictionary xobjectDictionary, String resourceName) {
        this.forcePaint = false;
        this.rotation = 0;
        this.rendered = false;
        this.dictionary = xobjectDictionary;
        this.resourceName = resourceName;
        this.readSubtype();
    }

    /**
     * Overrides the value read from the dictionary; the Form, Widget and image branches of every
     * drawing method depend on it.
     */
    public void setSubtype(String s) {
        this.subtype = s;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    /**
     * Delegates with no rotation adjustment and processing switched on, so the result is a freshly
     * drawn bitmap copy at the source size, or null when the dictionary does not decode.
     */
    public static AbstractImage decodeImage(final PageRenderer2 render, final PdfGraphics graphics, final PdfDictionary dict) {
        return decodeImageWithOptions(render, graphics, dict, false, true);
    }

    /**
     * Supports caching between calls: with a holder, the image and mask flag stored earlier are
     * reused and nothing is decoded; without one, the dictionary is decoded and a new holder is
     * returned so the caller can pass it next time. In both cases the image is drawn into the unit
     * square, so the graphics' current transform alone decides its size and placement. Returns
     * null when the holder is reused or when no image is obtained.
     */
    public static ObjectHolder renderImageMask(final PageRenderer2 render, final PdfGraphics graphics, final PdfDictionary dict, final ObjectHolder holder) {
        AbstractImage image = null;
        PdfImage4 pImage = null;
        boolean isMask = false;
        if (holder != null) {
            image = (AbstractImage)VariantConverter.castTo(holder.getValue(), (Class)AbstractImage.class);
            isMask = holder.isActive();
        }
        else {
            // The ImageMask key is removed from the caller's dictionary before decoding, so the
            // change persists for every later reader of that dictionary.
            dict.remove("ImageMask");
            pImage = new PdfImage4(render, dict);
            image = pImage.getImage();
            isMask = pImage.isImageMask();
        }
        ObjectHolder newholder = null;
        if (image != null) {
            if (isMask) {
                ImageAttributes imageAttrs = null;
                try {
                    imageAttrs = new ImageAttributes();
                    imageAttrs.setInterpolationMode(3);
                    // The whole source image, from 0,0 to its width and height, is mapped onto the
                    // one-by-one destination rectangle with interpolation mode 3 set on the
                    // attributes.
                    graphics.drawImagePartWithAttributesF(image, new Rect(0, 0, 1, 1), 0.0f, 0.0f, image.getImageWidth(), image.getImageHeight(), 2, imageAttrs);
                }
                finally {
                    if (imageAttrs != null) {
                        imageAttrs.dispose();
                    }
                }
            }
            else {
                graphics.drawImageInRectF(image, new FloatRect(0.0f, 0.0f, 1.0f, 1.0f));
            }
            // A holder is built only after a fresh decode; its active flag records the mask state
            // and, when the dictionary holds a number under the tested key, that number becomes
            // the holder's index.
            if (pImage != null && holder == null) {
                newholder = new ObjectHolder();
                newholder.setValue((Object)image);
                newholder.setActive(pImage.isImageMask());
                if (dict.get(StringDecoder.decode("")) instanceof PdfNumber) {
                    newholder.setIndex(((PdfNumber)VariantConverter.castTo(dict.get(KeyDecoder.decode("")), (Class)PdfNumber.class)).getIntValue());
                }
            }
        }
        return newholder;
    }

    /**
     * Same caching rule as renderImageMask, but drawing goes through the processor's content
     * context, which receives the mask flag, and the dictionary is not modified. A reused holder
     * yields null, so the caller keeps its own holder.
     */
    public static ObjectHolder renderImage(final ContentStreamProcessor render, final PdfDictionary dict, final ObjectHolder holder) {
        AbstractImage image = null;
        PdfImage4 pImage = null;
        boolean isMask = false;
        if (holder != null) {
            image = (AbstractImage)VariantConverter.castTo(holder.getValue(), (Class)AbstractImage.class);
            isMask = holder.isActive();
        }
        else {
            pImage = new PdfImage4(render, dict);
            image = pImage.getImage();
            isMask = pImage.isImageMask();
        }
        ObjectHolder newholder = null;
        if (image != null) {
            render.getContentContext().drawImage(image, isMask);
            if (pImage != null && holder == null) {
                newholder = new ObjectHolder();
                newholder.setValue((Object)image);
                newholder.setActive(pImage.isImageMask());
            }
        }
        return newholder;
    }

    /**
     * Returns the raw decode when processImage is false, null when nothing decodes, and otherwise
     * a redrawn bitmap. Without rotation adjustment, or for page rotations of 0 or 180, the result
     * is one canvas of the image's size (180 drawn rotated about its centre). For 90 or 270, a 400
     * by 300 image is drawn rotated onto a 400 by 400 square, and that square is then drawn into a
     * 300 by 400 bitmap with width and height swapped.
     */
    public static AbstractImage decodeImageWithOptions(final PageRenderer2 render, final PdfGraphics graphics, final PdfDictionary dict, final boolean isAdjustImageRotate, final boolean processImage) {
        AbstractImage pdfimage = null;
        final PdfImage4 pImage = new PdfImage4(render, dict);
        // Must be set before getImage, since PdfImage4 reads the flag while decoding.
        pImage.processImage = processImage;
        final AbstractImage image = pImage.getImage();
        if (!processImage) {
            return image;
        }
        if (image == null) {
            return null;
        }
        PdfGraphics imageGraphics = null;
        AbstractImage rotatedImage = null;
        AbstractImage orginImage = null;
        PdfPageRotateAngle rotateAngle = PdfPageRotateAngle.Rotate_Angle_0;
        if (isAdjustImageRotate) {
            rotateAngle = render.getPage().getPage().getRotation();
            if (rotateAngle == PdfPageRotateAngle.Rotate_Angle_90 || rotateAngle == PdfPageRotateAngle.Rotate_Angle_270) {
                // The square uses the longer side so that the picture stays on the canvas after a
                // quarter turn about its centre.
                final int biggerSize = (image.getImageWidth() > image.getImageHeight()) ? image.getImageWidth() : image.getImageHeight();
                orginImage = (AbstractImage)new BitmapImage(biggerSize, biggerSize);
            }
            else {
                orginImage = (AbstractImage)new BitmapImage(image.getImageWidth(), image.getImageHeight());
            }
        }
        else {
            orginImage = (AbstractImage)new BitmapImage(image.getImageWidth(), image.getImageHeight());
        }
        imageGraphics = PdfGraphics.wrapCanvas(orginImage);
        if (isAdjustImageRotate) {
            final AffineMatrix2 transformMatrix = imageGraphics.getCurrentMatrix();
            // The centre is computed with integer division before conversion, so a width of 401
            // gives 200, and the point is negated before it is passed to rotateAbout.
            final FloatPoint aboutPoint = new FloatPoint(orginImage.getImageWidth() / 2, orginImage.getImageHeight() / 2);
            switch (rotateAngle) {
                case Rotate_Angle_90: {
                    transformMatrix.rotateAbout(90.0f, FloatPoint.negate(FloatPoint.copyOf(aboutPoint)));
                    break;
                }
                case Rotate_Angle_180: {
                    transformMatrix.rotateAbout(180.0f, FloatPoint.negate(FloatPoint.copyOf(aboutPoint)));
                    break;
                }
                case Rotate_Angle_270: {
                    transformMatrix.rotateAbout(270.0f, FloatPoint.negate(FloatPoint.copyOf(aboutPoint)));
                    break;
                }
            }
            // Applying the rotated matrix before drawing means the draw below lands already
            // turned.
            imageGraphics.applyMatrix(transformMatrix);
        }
        ImageAttributes imageAttrs = null;
        try {
            imageAttrs = new ImageAttributes();
            imageAttrs.setInterpolationMode(3);
            if (pImage.isImageMask()) {
                // Image masks use the part-with-attributes overload with the canvas as
                // destination; other images are stretched over the same canvas with
                // drawImageInRectF.
                imageGraphics.drawImagePartWithAttributesF(image, new Rect(0, 0, orginImage.getImageWidth(), orginImage.getImageHeight()), 0.0f, 0.0f, image.getImageWidth(), image.getImageHeight(), 2, imageAttrs);
            }
            else {
                imageGraphics.drawImageInRectF(image, new FloatRect(0.0f, 0.0f, orginImage.getImageWidth(), orginImage.getImageHeight()));
            }
        }
        finally {
            if (imageAttrs != null) {
                imageAttrs.dispose();
            }
        }
        // The first canvas is released before orginImage is read again as a drawing source below.
        imageGraphics.dispose();
        // Only 90 and 270 need swapped dimensions; when isAdjustImageRotate is false rotateAngle
        // stays at 0, so orginImage is returned directly.
        if (rotateAngle != PdfPageRotateAngle.Rotate_Angle_0 && rotateAngle != PdfPageRotateAngle.Rotate_Angle_180) {
            imageGraphics = PdfGraphics.wrapCanvas(rotatedImage = (AbstractImage)new BitmapImage(image.getImageHeight(), image.getImageWidth()));
            final AffineMatrix2 transformMatrix2 = imageGraphics.getCurrentMatrix();
            // For the 400 by 300 example, width exceeds height, so x is scaled by 300 / 400 = 0.75
            // before the square is drawn into the 300 by 400 target; a taller image scales y by
            // width / height instead.
            if (image.getImageWidth() > image.getImageHeight()) {
                transformMatrix2.scale(image.getImageHeight() / (float)image.getImageWidth(), 1.0f);
            }
            else {
                transformMatrix2.scale(1.0f, image.getImageWidth() / (float)image.getImageHeight());
            }
            imageGraphics.drawImageInRectF(orginImage, new FloatRect(0.0f, 0.0f, rotatedImage.getImageWidth(), rotatedImage.getImageHeight()));
            imageGraphics.dispose();
            pdfimage = rotatedImage;
        }
        else {
            pdfimage = orginImage;
        }
        return pdfimage;
    }

    /**
     * One-shot variant with no caching: decodes, then draws through the content context with the
     * mask flag; a dictionary that decodes to null draws nothing.
     */
    public static void drawImage(final ContentStreamProcessor render, final PdfDictionary dict) {
        final PdfImage4 pImage = new PdfImage4(render, dict);
        final AbstractImage image = pImage.getImage();
        if (image != null) {
            render.getContentContext().drawImage(image, pImage.isImageMask());
        }
    }

    /**
     * Chooses an integer destination size from the x and y scale of the graphics' current matrix,
     * elements 0 and 3, converted to points. For a non-mask image with an x scale of 0.25 point,
     * inflateWidth becomes 1 / 0.25 = 4, so the image fills a 4 by 4 unit rectangle. The int casts
     * truncate, so 1 / 0.3 = 3.33 becomes 3. A mask larger than one pixel always goes into the
     * unit square.
     */
    public static void drawScaledImage(final PageRenderer2 render, final PdfGraphics graphics, final PdfDictionary dict) {
        final PdfImage4 pImage = new PdfImage4(render, dict);
        final AbstractImage image = pImage.getImage();
        if (image != null) {
            float inflateWidth = 1.0f;
            float inflateHeight = 1.0f;
            if (pImage.isImageMask()) {
                // A one-pixel mask gets its own sizing from the matrix scale when that scale is
                // below one point; otherwise its destination stays one by one.
                if (image.getImageWidth() == 1 && image.getImageHeight() == 1) {
                    inflateWidth = 1.0f;
                    inflateHeight = 1.0f;
                    if (PdfUnitConvert.toPointSize(graphics.getCurrentMatrix().getElements()[0]) < 1.0f) {
                        inflateWidth = PdfUnitConvert.toPointSize(graphics.getCurrentMatrix().getElements()[0]);
                    }
                    if (PdfUnitConvert.toPointSize(graphics.getCurrentMatrix().getElements()[3]) < 1.0f) {
                        inflateHeight /= PdfUnitConvert.toPointSize(graphics.getCurrentMatrix().getElements()[3]);
                    }
                    ImageAttributes imageAttrs = null;
                    try {
                        imageAttrs = new ImageAttributes();
                        imageAttrs.setInterpolationMode(3);
                        graphics.drawImagePartWithAttributesF(image, new Rect(0, 0, (int)inflateWidth, (int)inflateHeight), 0.0f, 0.0f, image.getImageWidth(), image.getImageHeight(), 2, imageAttrs);
                    }
                    finally {
                        if (imageAttrs != null) {
                            imageAttrs.dispose();
                        }
                    }
                }
                else {
                    ImageAttributes imageAttrs2 = null;
                    try {
                        imageAttrs2 = new ImageAttributes();
                        imageAttrs2.setInterpolationMode(3);
                        graphics.drawImagePartWithAttributesF(image, new Rect(0, 0, 1, 1), 0.0f, 0.0f, image.getImageWidth(), image.getImageHeight(), 2, imageAttrs2);
                    }
                    finally {
                        if (imageAttrs2 != null) {
                            imageAttrs2.dispose();
                        }
                    }
                }
            }
            else {
                inflateWidth = 1.0f;
                inflateHeight = 1.0f;
                // The zero check stops a division by zero when the matrix has no scale on that
                // axis; a zero scale leaves the factor at 1.
                if (PdfUnitConvert.toPointSize(graphics.getCurrentMatrix().getElements()[0]) < 1.0f && graphics.getCurrentMatrix().getElements()[0] != 0.0f) {
                    inflateWidth /= PdfUnitConvert.toPointSize(graphics.getCurrentMatrix().getElements()[0]);
                }
                if (PdfUnitConvert.toPointSize(graphics.getCurrentMatrix().getElements()[3]) < 1.0f && graphics.getCurrentMatrix().getElements()[3] != 0.0f) {
                    inflateHeight /= PdfUnitConvert.toPointSize(graphics.getCurrentMatrix().getElements()[3]);
                }
                ImageAttributes imageAttrs3 = null;
                try {
                    imageAttrs3 = new ImageAttributes();
                    // The graphics' own interpolation mode is saved and switched to 7 only for
                    // this draw, then put back, so the caller's setting survives a normal return.
                    final int mode = graphics.getInterpolationMode();
                    graphics.setInterpolationMode(7);
                    imageAttrs3.setInterpolationMode(3);
                    graphics.drawImagePartWithAttributesF(image, new Rect(0, 0, (int)inflateWidth, (int)inflateHeight), 0.0f, 0.0f, image.getImageWidth(), image.getImageHeight(), 2, imageAttrs3);
                    graphics.setInterpolationMode(mode);
                }
                finally {
                    if (imageAttrs3 != null) {
                        imageAttrs3.dispose();
                    }
                }
            }
        }
    }

    public void setHighlighted(final boolean value) {
        this.highlighted = value;
    }

    /**
     * Draws this entry onto the graphics. Entries whose subtype is neither Form nor Widget follow
     * the image path and return; a null or empty subtype draws nothing. Form and Widget entries
     * set up their matrix and group flags, merge resources, parse their content stream and run a
     * nested PageRenderer2 that inherits the caller's blend mode, fill colour and font state.
     * rendered is updated only on the form path.
     */
    public void drawContent(final PdfGraphics graphics, final ResourceMap resources, final PageRenderer2 renders) {
        if (!"Form".equals(this.getSubtype()) && !"Widget".equals(this.getSubtype())) {
            // True only when the subtype is non-null and non-empty.
            if ((this.getSubtype() == null || "".equals(this.getSubtype())) ? false : true) {
                final PdfImage4 pImage = new PdfImage4(renders, this.dictionary);
                AbstractImage image = pImage.getImage();
                // Mask is applied before SMask. Each helper disposes the image it receives and
                // returns a new one, which can be null, and a null result skips the later steps.
                if (this.dictionary.hasKey("Mask") && image != null) {
                    image = this.applyMask(image, this.dictionary.get("Mask"), renders);
                }
                if (this.dictionary.hasKey("SMask") && image != null) {
                    image = this.applySoftMask(image, this.dictionary.get("SMask"), renders);
                }
                // The stroke alpha is masked to 0 to 255 and scaled to 0 to 1, so 128 gives about
                // 0.502; 255 gives exactly 1 and skips the opacity pass.
                final float opacity = (renders.getStrokeAlpha() & 0xFF) / 255.0f;
                if (opacity != 1.0f) {
                    image = (AbstractImage)JsonUtils.applyOpacity((BitmapImage)VariantConverter.castTo((Object)image, (Class)BitmapImage.class), opacity);
                }
                if (image != null) {
                    // The image is drawn into the unit square, so the origin is moved one unit
                    // first: along y normally, along x when the renderer reports a flipped page.
                    if (!renders.isFlipped()) {
                        graphics.translateTransform(0.0f, -1.0f);
                    }
                    else {
                        graphics.translateTransform(-1.0f, 0.0f);
                    }
                    if (pImage.isImageMask()) {
                        ImageAttributes imageAttrs = null;
                        try {
                            imageAttrs = new ImageAttributes();
                            imageAttrs.setInterpolationMode(3);
                            try {
                                final int mode = graphics.getInterpolationMode();
                                graphics.setInterpolationMode(7);
                                // The source size comes from pImage's width and height rather than
                                // from the decoded bitmap, and any exception from this draw is
                                // ignored.
                                graphics.drawImagePartWithAttributesF(image, new Rect(0, 0, 1, 1), 0.0f, 0.0f, pImage.getWidth(), pImage.getHeight(), 2, imageAttrs);
                                graphics.setInterpolationMode(mode);
                            }
                            catch (Exception ex) {}
                        }
                        finally {
                            if (imageAttrs != null) {
                                imageAttrs.dispose();
                            }
                        }
                    }
                    else {
                        // With forcePaint the image is drawn at its pixel dimensions converted to
                        // points, so it is not stretched into the unit square.
                        if (this.isForcePaint()) {
                            final PdfUnitConvertor converter = new PdfUnitConvertor();
                            graphics.drawImageInRectF(image, new FloatRect(0.0f, 0.0f, converter.convertFromPixels(image.getImageWidth(), PdfGraphicsUnit.Point), converter.convertFromPixels(image.getImageHeight(), PdfGraphicsUnit.Point)));
                        }
                        else {
                            final ImageAttributes imageattribute = new ImageAttributes();
                            imageattribute.setInterpolationMode(3);
                            try {
                                // Downscale very large images when they would not fit in memory.
                                final long maxMemory = Runtime.getRuntime().maxMemory();
                                // Estimated at 12 bytes per pixel: a 6000 by 4000 image gives
                                // 288,000,000 bytes. Downscaling needs both that estimate above
                                // the JVM's maximum heap and one side above 3000.
                                final long memory = image.getImageWidth() * image.getImageHeight() * 12;
                                if (maxMemory < memory && (image.getImageWidth() > 3000 || image.getImageHeight() > 3000)) {
                                    // Integer division per side, and the larger factor wins: 6000
                                    // / 3000 = 2 and 4000 / 3000 = 1, so downscale(2) is used.
                                    final int scale = Math.max(image.getImageWidth() / 3000, image.getImageHeight() / 3000);
                                    image = image.downscale(scale);
                                }
                                final int mode2 = graphics.getInterpolationMode();
                                graphics.setInterpolationMode(7);
                                graphics.drawImagePartWithAttributes(image, new Rect(0, 0, 1, 1), 0, 0, image.getImageWidth(), image.getImageHeight(), 2, imageattribute);
                                graphics.setInterpolationMode(mode2);
                            }
                            catch (Exception e) {
                                // Failures are printed and swallowed, so the rest of the page
                                // still renders.
                                System.out.println(StringDecoder.decode("") + e.getMessage() + "\r\n" + e.getStackTrace());
                            }
                        }
                    }
                    // Free cached data after drawing very large images.
                    boolean needClearAll = false;
                    final double bpp = (double)pImage.getBytesPerPixel(image.getEncodingType());
                    // 5.24288E7 equals 50 × 1024 × 1024 bytes. A 4000 by 4000 image at 4 bytes per
                    // pixel needs 64,000,000 bytes, so ObjectPool.clearAll runs, after the image
                    // itself has been disposed.
                    if (image.getImageWidth() * image.getImageHeight() * bpp > 5.24288E7) {
                        needClearAll = true;
                    }
                    image.dispose();
                    image = null;
                    if (needClearAll) {
                        ObjectPool.clearAll();
                    }
                }
            }
            return;
        }
        // Form and Widget path. The Group entry may be direct or a reference and is resolved
        // before its flags are read.
        final PdfDictionary formDict = (PdfDictionary)VariantConverter.castTo(this.dictionary, (Class)PdfDictionary.class);
        final PdfArray matrixArray = (PdfArray)VariantConverter.castTo(formDict.get("Matrix"), (Class)PdfArray.class);
        if (formDict.hasKey("Group")) {
            PdfDictionary GroupDict = null;
            if (formDict.get("Group") instanceof PdfReference2) {
                GroupDict = (PdfDictionary)VariantConverter.castTo(((PdfReference2)VariantConverter.castTo(formDict.get("Group"), (Class)PdfReference2.class)).getObject(), (Class)PdfDictionary.class);
            }
            else {
                GroupDict = (PdfDictionary)VariantConverter.castTo(formDict.get("Group"), (Class)PdfDictionary.class);
            }
            if (GroupDict != null && GroupDict.hasKey("")) {
                final String gType = GroupDict.get("").toString();
                if (gType.contains("Transparency")) {
                    this.hasTransparency = true;
                }
            }
            // A boolean value under the tested key sets isolated; a value of another type leaves
            // isolated unchanged.
            if (GroupDict != null && GroupDict.hasKey("")) {
                final PdfBoolean iso = (PdfBoolean)VariantConverter.castTo(GroupDict.get(""), (Class)PdfBoolean.class);
                if (iso != null) {
                    this.setIsolated(iso.getValue());
                }
            }
        }
        final PdfArray bbox = (PdfArray)VariantConverter.castTo(formDict.get("BBox"), (Class)PdfArray.class);
        // The matrix is applied only when it has exactly six entries, and its f term is negated
        // before it is multiplied into the graphics transform.
        if (matrixArray != null && matrixArray.size() == 6) {
            AffineMatrix2 matrix = new AffineMatrix2();
            float offsetY = ((PdfNumber)VariantConverter.castTo(matrixArray.get(5), (Class)PdfNumber.class)).getFloatValue();
            offsetY = (graphics.getCurrentMatrix().getElements()[0] > 0.0f && graphics.getCurrentMatrix().getElements()[3] > 0.0f) ? PdfUnitConvert.toPointSize(offsetY) : offsetY;
            // The rotation enum value is multiplied by 90 to give degrees, so 1 gives 90; with
            // this.rotation 0, the relative rotation is 90 - 0 = 90.
            final int pageRotation = this.getPage().getRotation().getValue() * 90;
            final int relativeRotation = pageRotation - this.rotation;
            matrix = new AffineMatrix2(((PdfNumber)VariantConverter.castTo(matrixArray.get(0), (Class)PdfNumber.class)).getFloatValue(), ((PdfNumber)VariantConverter.castTo(matrixArray.get(1), (Class)PdfNumber.class)).getFloatValue(), ((PdfNumber)VariantConverter.castTo(matrixArray.get(2), (Class)PdfNumber.class)).getFloatValue(), ((PdfNumber)VariantConverter.castTo(matrixArray.get(3), (Class)PdfNumber.class)).getFloatValue(), ((PdfNumber)VariantConverter.castTo(matrixArray.get(4), (Class)PdfNumber.class)).getFloatValue(), -((PdfNumber)VariantConverter.castTo(matrixArray.get(5), (Class)PdfNumber.class)).getFloatValue());
            graphics.multiplyTransform(matrix);
            // When b × c is negative, for example b = 1 and c = -1 for a quarter turn, both axes
            // are flipped. On a 90-degree page with a relative rotation of 90, the form is also
            // shifted by its BBox height: a box 0 0 200 100 moves by |100 - 0| = 100.
            if (("Form".equals(this.getSubtype()) || "Widget".equals(this.getSubtype())) && ((PdfNumber)VariantConverter.castTo(matrixArray.get(1), (Class)PdfNumber.class)).getFloatValue() * ((PdfNumber)VariantConverter.castTo(matrixArray.get(2), (Class)PdfNumber.class)).getFloatValue() < 0.0f) {
                graphics.scaleTransform(-1.0f, -1.0f);
                if (pageRotation == 90 && relativeRotation == 90 && bbox instanceof PdfArray) {
                    graphics.translateTransform(0.0f, Math.abs(((PdfNumber)VariantConverter.castTo(bbox.get(3), (Class)PdfNumber.class)).getFloatValue() - ((PdfNumber)VariantConverter.castTo(bbox.get(1), (Class)PdfNumber.class)).getFloatValue()));
                }
            }
        }
        // Resources are merged in both directions, so the nested renderer sees the form's own
        // resources and the caller's. This also adds the form's resources to the caller's map.
        final ResourceMap newRes = buildResources(this.getPage(), this.dictionary);
        resources.addAllResources(newRes);
        newRes.addAllResources(resources);
        // When the dictionary is not itself a stream, one entry names another key whose value can
        // lead to the stream; that stream's own Resources are merged in, and the naming entry is
        // then removed from the dictionary, so a later call will not find it. Without a stream the
        // method returns without drawing.
        PdfStream stream = (PdfStream)VariantConverter.castTo(this.dictionary, (Class)PdfStream.class);
        if (stream == null) {
            if (this.dictionary.hasKey("")) {
                final String tempName = ((PdfName2)VariantConverter.castTo(this.dictionary.get(""), (Class)PdfName2.class)).getName();
                PdfObject2 form0 = (PdfObject2)this.dictionary.get(tempName);
                if (form0 != null) {
                    if (form0 instanceof PdfReference2) {
                        form0 = ((PdfReference2)VariantConverter.castTo(form0, (Class)PdfReference2.class)).getObject();
                    }
                    if (form0 instanceof PdfStream) {
                        form0 = (PdfObject2)this.dictionary.get(tempName);
                        stream = (PdfStream)VariantConverter.castTo(((PdfReference2)VariantConverter.castTo(form0, (Class)PdfReference2.class)).getObject(), (Class)PdfStream.class);
                    }
                    if (stream != null && stream.hasKey("Resources")) {
                        final ResourceMap newResR = buildResources(this.getPage(), (PdfDictionary)stream);
                        newRes.addAllResources(newResR);
                    }
                }
                this.dictionary.remove("");
            }
            if (stream == null) {
                return;
            }
        }
        // Filters are decoded before the raw bytes are handed to the parser, and the nested
        // renderer draws onto the same graphics with the merged map plus a map built from this
        // dictionary.
        stream.decodeFilters();
        final InlineImageParser parser = new InlineImageParser(stream.getBuffer().getBytes());
        final ResourceMap streamRes = buildResources(this.getPage(), this.dictionary);
        final PageRenderer2 renderer = new PageRenderer2(parser.parse(), newRes, graphics, renders.page, false, streamRes);
        // The parent is marked dirty and both renderers store a copy of their current matrix as
        // clip state before the nested renderer is configured.
        renders.setDirty(true);
        renders.setClipPath(renders.getCanvas().getCurrentMatrix().copy());
        renderer.setClipPath(graphics.getCurrentMatrix().copy());
        renderer.setParent(renders);
        renderer.setClipped(this.hasTransparency);
        renderer.setIsolated(this.isolated);
        // Integer product scaled back to 0 to 255: stroke 255 and fill 128 give 255 × 128 / 255 =
        // 128.
        renderer.setRenderMode(renders.getStrokeAlpha() * renders.getFillAlpha() / 255);
        final PdfNumber formType = (PdfNumber)VariantConverter.castTo(formDict.get("FormType"), (Class)PdfNumber.class);
        // Only FormType 1 marks the nested renderer dirty; a missing FormType leaves it unset.
        if (formType != null && formType.getIntValue() == 1) {
            renderer.setDirty(true);
        }
        renderer.setDirectPaint(true);
        renderer.setHighLight(this.highlighted);
        renderer.getPage().setBoundsValue(renders.getPage().getPageBox());
        if (bbox != null && bbox.size() == 4) {
            final float llx = ((PdfNumber)VariantConverter.castTo(bbox.get(0), (Class)PdfNumber.class)).getFloatValue();
            final float lly = ((PdfNumber)VariantConverter.castTo(bbox.get(1), (Class)PdfNumber.class)).getFloatValue();
            final float urx = ((PdfNumber)VariantConverter.castTo(bbox.get(2), (Class)PdfNumber.class)).getFloatValue();
            final float ury = ((PdfNumber)VariantConverter.castTo(bbox.get(3), (Class)PdfNumber.class)).getFloatValue();
            // The BBox rectangle is drawn when the form dictionary has more than four entries, or
            // when its Subtype is a name other than Form.
            if (formDict.getEntries().size() > 4 || formDict.hasKey("Subtype") && formDict.get("Subtype") instanceof PdfName2 && !((PdfName2)VariantConverter.castTo(formDict.get("Subtype"), (Class)PdfName2.class)).getName().equals("Form")) {
                renderer.drawRectangle(llx, lly, urx, ury);
            }
        }
        // The nested renderer inherits blend mode, fill colour, font and font size before
        // flushPath runs the parsed content.
        renderer.setBlendMode(renders.getBlendMode());
        renderer.getGraphicState().setFillColor(renders.getGraphicState().getFillColor());
        renderer.getTextState().setFont(renders.getTextState().getFont());
        renderer.getTextState().setFontSize(renders.getTextState().getFontSize());
        renderer.flushPath();
        this.rendered = renderer.isVisible2();
    }

    /**
     * A stream mask is decoded as a mask image and combined with the image; when sizes differ, the
     * image is first redrawn at the mask's size. An array mask is applied as a colour-key mask.
     * Any other value returns null. The input image is disposed before returning in every case, so
     * callers must use the returned image.
     */
    private AbstractImage applyMask(AbstractImage image, PdfObject2 mask, final TextSettings render) {
        AbstractImage maskedImage = null;
        if (mask instanceof PdfReference2) {
            mask = ((PdfReference2)VariantConverter.castTo(mask, (Class)PdfReference2.class)).getObject();
        }
        if (mask instanceof PdfStream) {
            AbstractImage tempImage = null;
            final PdfStream stream = (PdfStream)VariantConverter.castTo(mask, (Class)PdfStream.class);
            final PdfImage4 pImage = new PdfImage4(render, stream);
            pImage.setMaskFlag(true);
            tempImage = pImage.getImage();
            if (tempImage != null) {
                if (tempImage.getImageWidth() == image.getImageWidth() && tempImage.getImageHeight() == image.getImageHeight()) {
                    maskedImage = (AbstractImage)JsonUtils.applyMaskImage((BitmapImage)VariantConverter.castTo((Object)image, (Class)BitmapImage.class), (BitmapImage)VariantConverter.castTo((Object)tempImage, (Class)BitmapImage.class));
                }
                else {
                    BitmapImage nPDFImage = new BitmapImage(tempImage.getImageWidth(), tempImage.getImageHeight());
                    final PdfGraphics tempGraphics = PdfGraphics.wrapCanvas(nPDFImage);
                    try {
                        // Scales the image to the mask's grid: a 200 by 100 image with a 100 by 50
                        // mask gives factors 0.5 and 0.5, filling the 100 by 50 bitmap.
                        tempGraphics.scaleTransform(tempImage.getImageWidth() / (float)image.getImageWidth(), tempImage.getImageHeight() / (float)image.getImageHeight());
                        tempGraphics.drawImageInBounds(image, 0, 0, image.getImageWidth(), image.getImageHeight());
                    }
                    finally {
                        if (tempGraphics != null) {
                            tempGraphics.dispose();
                        }
                    }
                    maskedImage = (AbstractImage)JsonUtils.applyMaskImage((BitmapImage)VariantConverter.castTo((Object)nPDFImage, (Class)BitmapImage.class), (BitmapImage)VariantConverter.castTo((Object)tempImage, (Class)BitmapImage.class));
                    nPDFImage.dispose();
                    nPDFImage = null;
                }
                tempImage.dispose();
                tempImage = null;
            }
        }
        else if (mask instanceof PdfArray) {
            maskedImage = (AbstractImage)JsonUtils.applyColorKeyMask((BitmapImage)VariantConverter.castTo((Object)image, (Class)BitmapImage.class), (PdfArray)VariantConverter.castTo(mask, (Class)PdfArray.class));
        }
        image.dispose();
        image = null;
        return maskedImage;
    }

    /**
     * Flattens a Resources dictionary into one map. Categories other than XObject and Font are
     * stored under the category name, for example the whole ExtGState dictionary under
     * "ExtGState". Each XObject and Font sub-entry is stored under its own name, with references
     * resolved. A null dictionary or missing Resources gives an empty map. Any exception ends the
     * loop silently, so the map holds whatever was added before it.
     */
    public static ResourceMap buildResources(final PdfPageBase inPage, final PdfDictionary dict) {
        final ResourceMap builtResources = new ResourceMap();
        if (dict != null && dict.hasKey("Resources")) {
            PdfDictionary resources = null;
            if (dict.get("Resources") instanceof PdfReference2) {
                resources = (PdfDictionary)VariantConverter.castTo(((PdfReference2)VariantConverter.castTo(dict.get("Resources"), (Class)PdfReference2.class)).getObject(), (Class)PdfDictionary.class);
            }
            else {
                resources = (PdfDictionary)VariantConverter.castTo(dict.get("Resources"), (Class)PdfDictionary.class);
            }
            try {
                final Iterator entries = ((Iterable)resources.getEntries()).iterator();
                while (entries.hasNext()) {
                    final KeyValuePair entry = (KeyValuePair)entries.next();
                    if (!"XObject".equals(((PdfName2)entry.getKey()).getName()) && !"Font".equals(((PdfName2)entry.getKey()).getName())) {
                        PdfObject2 obj = (PdfObject2)entry.getValue();
                        if (obj instanceof PdfReference2) {
                            obj = ((PdfReference2)VariantConverter.castTo(obj, (Class)PdfReference2.class)).getObject();
                        }
                        builtResources.addResource(((PdfName2)entry.getKey()).getName(), obj);
                    }
                    else {
                        PdfDictionary objs = null;
                        final PdfObject2 obj2 = (PdfObject2)entry.getValue();
                        if (obj2 instanceof PdfReference2) {
                            objs = (PdfDictionary)VariantConverter.castTo(((PdfReference2)VariantConverter.castTo(obj2, (Class)PdfReference2.class)).getObject(), (Class)PdfDictionary.class);
                        }
                        else {
                            objs = (PdfDictionary)VariantConverter.castTo(obj2, (Class)PdfDictionary.class);
                        }
                        final Iterator subEntries = ((Iterable)objs.getEntries()).iterator();
                        while (subEntries.hasNext()) {
                            final KeyValuePair subEntry = (KeyValuePair)subEntries.next();
                            PdfObject2 subObj = (PdfObject2)subEntry.getValue();
                            if (subObj instanceof PdfReference2) {
                                subObj = ((PdfReference2)VariantConverter.castTo(subObj, (Class)PdfReference2.class)).getObject();
                            }
                            // Fonts are wrapped only when a page is known; with a null page, font
                            // objects are stored unwrapped like XObjects.
                            if ("Font".equals(((PdfName2)entry.getKey()).getName()) && inPage != null) {
                                // Fonts are cached per document so each font object is built only once.
                                PdfFontWrapper fontObject = null;
                                if (inPage.getDocument().getFontCache().contains(subObj)) {
                                    fontObject = (PdfFontWrapper)VariantConverter.castTo(inPage.getDocument().getFontCache().get(subObj), (Class)PdfFontWrapper.class);
                                }
                                else {
                                    fontObject = new PdfFontWrapper(inPage, subObj);
                                    inPage.getDocument().getFontCache().put(subObj, fontObject);
                                }
                                builtResources.addResource(((PdfName2)subEntry.getKey()).getName(), fontObject);
                            }
                            else {
                                builtResources.addResource(((PdfName2)subEntry.getKey()).getName(), subObj);
                            }
                        }
                    }
                }
            }
            catch (Exception ex) {}
        }
        return builtResources;
    }

    /**
     * For a Form, the content stream is rendered with merged resources and renderContents collects
     * the images. Otherwise the single image is decoded, masked, then redrawn through the same
     * rotation steps as decodeImageWithOptions. With processImage false, the decoded and masked
     * image is returned as is. Returns null, not an empty array, when nothing is found.
     */
    public AbstractImage[] loadImages(final PdfGraphics graphics, final ResourceMap resources, final PageRenderer2 render, final boolean isAdjustImageRotate, final boolean processImage) {
        List imgList = new List<>();
        if ("Form".equals(this.getSubtype())) {
            final ResourceMap newRes = buildResources(this.getPage(), this.dictionary);
            resources.addAllResources(newRes);
            newRes.addAllResources(resources);
            final PdfStream stream = (PdfStream)VariantConverter.castTo(this.dictionary, (Class)PdfStream.class);
            // The form path casts the dictionary to a stream without checking, so this branch
            // relies on a Form dictionary being a PdfStream.
            stream.decodeFilters();
            final InlineImageParser parser = new InlineImageParser(stream.getBuffer().getBytes());
            List formList = new List<>();
            final List[] listContentTemp = { formList };
            final ContentRecorder rec = parser.parse();
            final PageRenderer2 fRender = new PageRenderer2(rec, newRes, graphics, render.page, false);
            imgList = fRender.renderContents(false, processImage, listContentTemp);
            formList = listContentTemp[0];
        }
        else {
            final PdfImage4 pImage = new PdfImage4(render, this.dictionary);
            pImage.processImage = processImage;
            AbstractImage image = pImage.getImage();
            if (this.dictionary.hasKey("Mask") && image != null) {
                image = this.applyMask(image, this.dictionary.get("Mask"), render);
            }
            if (this.dictionary.hasKey("SMask") && image != null) {
                image = this.applySoftMask(image, this.dictionary.get("SMask"), render);
            }
            if (image != null) {
                if (processImage) {
                    AbstractImage orginImage = null;
                    AbstractImage rotatedImage = null;
                    PdfGraphics imageGraphics = null;
                    PdfPageRotateAngle rotateAngle = PdfPageRotateAngle.Rotate_Angle_0;
                    BitmapImage entry = null;
                    if (isAdjustImageRotate) {
                        rotateAngle = render.getPage().getPage().getRotation();
                        if (rotateAngle == PdfPageRotateAngle.Rotate_Angle_90 || rotateAngle == PdfPageRotateAngle.Rotate_Angle_270) {
                            final int biggerSize = (image.getImageWidth() > image.getImageHeight()) ? image.getImageWidth() : image.getImageHeight();
                            orginImage = (AbstractImage)(entry = new BitmapImage(biggerSize, biggerSize));
                        }
                        else {
                            orginImage = (AbstractImage)(entry = new BitmapImage(image.getImageWidth(), image.getImageHeight()));
                        }
                    }
                    else {
                        entry = new BitmapImage(image.getImageWidth(), image.getImageHeight());
                        // Only the unrotated copy takes over the source resolution; the rotated
                        // canvases keep their default.
                        entry.setResolution(image.getVerticalResolution(), image.getHorizontalResolution());
                        orginImage = entry;
                    }
                    imageGraphics = PdfGraphics.wrapCanvas(entry);
                    if (isAdjustImageRotate) {
                        final AffineMatrix2 transformMatrix = imageGraphics.getCurrentMatrix();
                        final FloatPoint aboutPoint = new FloatPoint(orginImage.getImageWidth() / 2, orginImage.getImageHeight() / 2);
                        switch (rotateAngle) {
                            case Rotate_Angle_90: {
                                transformMatrix.rotateAbout(90.0f, FloatPoint.negate(FloatPoint.copyOf(aboutPoint)));
                                break;
                            }
                            case Rotate_Angle_180: {
                                transformMatrix.rotateAbout(180.0f, FloatPoint.negate(FloatPoint.copyOf(aboutPoint)));
                                break;
                            }
                            case Rotate_Angle_270: {
                                transformMatrix.rotateAbout(270.0f, FloatPoint.negate(FloatPoint.copyOf(aboutPoint)));
                                break;
                            }
                        }
                        imageGraphics.applyMatrix(transformMatrix);
                    }
                    ImageAttributes imageAttrs = null;
                    try {
                        imageAttrs = new ImageAttributes();
                        imageAttrs.setInterpolationMode(3);
                        if (pImage.isImageMask()) {
                            imageGraphics.drawImagePartWithAttributesF(image, new Rect(0, 0, orginImage.getImageWidth(), orginImage.getImageHeight()), 0.0f, 0.0f, image.getImageWidth(), image.getImageHeight(), 2, imageAttrs);
                        }
                        else {
                            imageGraphics.drawImageInRectF(image, new FloatRect(0.0f, 0.0f, orginImage.getImageWidth(), orginImage.getImageHeight()));
                        }
                    }
                    finally {
                        if (imageAttrs != null) {
                            imageAttrs.dispose();
                        }
                    }
                    imageGraphics.dispose();
                    if (rotateAngle != PdfPageRotateAngle.Rotate_Angle_0 && rotateAngle != PdfPageRotateAngle.Rotate_Angle_180) {
                        imageGraphics = PdfGraphics.wrapCanvas(rotatedImage = (AbstractImage)new BitmapImage(image.getImageHeight(), image.getImageWidth()));
                        final AffineMatrix2 transformMatrix2 = imageGraphics.getCurrentMatrix();
                        if (image.getImageWidth() > image.getImageHeight()) {
                            transformMatrix2.scale(image.getImageHeight() / (float)image.getImageWidth(), 1.0f);
                        }
                        else {
                            transformMatrix2.scale(1.0f, image.getImageWidth() / (float)image.getImageHeight());
                        }
                        imageGraphics.drawImageInRectF(orginImage, new FloatRect(0.0f, 0.0f, rotatedImage.getImageWidth(), rotatedImage.getImageHeight()));
                        imgList.add(rotatedImage);
                        imageGraphics.dispose();
                    }
                    else {
                        imgList.add(orginImage);
                    }
                    // The masked source is disposed once it has been copied; the copies in imgList
                    // now belong to the caller.
                    image.dispose();
                }
                else {
                    imgList.add(image);
                }
            }
        }
        if (imgList != null && imgList.size() > 0) {
            final AbstractImage[] imgs = (AbstractImage[])imgList.toArray(new AbstractImage[0]);
            return imgs;
        }
        return null;
    }

    /**
     * Draws the form with only its own resources; the resources argument is not read. The graphics
     * state is saved and restored before the BBox rectangle is drawn when the dictionary has more
     * than four entries, and forcePaint decides the in-path flag before flushPath runs the
     * content.
     */
    public void drawFormClipped(final PdfGraphics graphics, final ResourceMap resources, final PageRenderCache parentCache) {
        final ResourceMap newRes = buildResources(this.getPage(), this.dictionary);
        final PdfStream stream = (PdfStream)VariantConverter.castTo(this.dictionary, (Class)PdfStream.class);
        stream.decodeFilters();
        final InlineImageParser parser = new InlineImageParser(stream.getBuffer().getBytes());
        final ContentRecorder rec = parser.parse();
        final PageRenderer2 render = new PageRenderer2(rec, newRes, graphics, parentCache, false);
        final PdfDictionary formDict = (PdfDictionary)VariantConverter.castTo(this.dictionary, (Class)PdfDictionary.class);
        final PdfArray bbox = (PdfArray)VariantConverter.castTo(formDict.get("BBox"), (Class)PdfArray.class);
        if (bbox != null && bbox.size() == 4) {
            final float llx = ((PdfNumber)VariantConverter.castTo(bbox.get(0), (Class)PdfNumber.class)).getFloatValue();
            final float lly = ((PdfNumber)VariantConverter.castTo(bbox.get(1), (Class)PdfNumber.class)).getFloatValue();
            final float urx = ((PdfNumber)VariantConverter.castTo(bbox.get(2), (Class)PdfNumber.class)).getFloatValue();
            final float ury = ((PdfNumber)VariantConverter.castTo(bbox.get(3), (Class)PdfNumber.class)).getFloatValue();
            final GraphicsState5 clipState = graphics.save();
            graphics.restore(clipState);
            if (formDict.getEntries().size() > 4) {
                render.drawRectangle(llx, lly, urx, ury);
            }
        }
        render.setInPath(this.isForcePaint());
        render.flushPath();
    }

    /**
     * Simplest form path: own resources only, no matrix or BBox handling, and the in-path flag is
     * always set before the content runs.
     */
    public void drawForm(final PdfGraphics graphics, final ResourceMap resources, final PageRenderCache parentCache) {
        final ResourceMap newRes = buildResources(this.getPage(), this.dictionary);
        final PdfStream stream = (PdfStream)VariantConverter.castTo(this.dictionary, (Class)PdfStream.class);
        stream.decodeFilters();
        final InlineImageParser parser = new InlineImageParser(stream.getBuffer().getBytes());
        final ContentRecorder rec = parser.parse();
        final PageRenderer2 render = new PageRenderer2(rec, newRes, graphics, parentCache, false);
        render.setInPath(true);
        render.flushPath();
    }

    /**
     * Reads the SMask from this entry's dictionary, directly or through a reference. Without
     * Matte, the mask is decoded as an image; a Decode array starting with 1, on a filter other
     * than JBIG2Decode, goes through removeWhiteBackground. The image is rescaled to the mask size
     * when they differ, then applySoftMask combines them. With Matte, the mask is decoded as raw
     * data according to its filters and combined with the matte bytes. The input image is disposed
     * in every case.
     */
    private AbstractImage applySoftMask(AbstractImage image, final PdfObject2 softMask, final TextSettings render) {
        AbstractImage maskedImage = null;
        PdfStream smask = null;
        smask = (PdfStream)VariantConverter.castTo((Object)this.dictionary.get("SMask"), (Class)PdfStream.class);
        if (smask == null && this.dictionary.get("SMask") instanceof PdfReference2) {
            smask = (PdfStream)VariantConverter.castTo(((PdfReference2)VariantConverter.castTo((Object)this.dictionary.get("SMask"), (Class)PdfReference2.class)).getObject(), (Class)PdfStream.class);
        }
        if (smask != null) {
            AbstractImage tempImage = null;
            final byte[] matte = JsonUtils.toByteArray(smask.get("Matte"));
            final PdfImage4 pImage = new PdfImage4(render, smask);
            if (matte == null) {
                tempImage = pImage.getImage();
                PdfArray decodeArray = null;
                if (smask.hasKey("Decode")) {
                    decodeArray = (PdfArray)VariantConverter.castTo(smask.get("Decode"), (Class)PdfArray.class);
                    if (decodeArray == null) {
                        decodeArray = (PdfArray)VariantConverter.castTo(((PdfReference2)VariantConverter.castTo(smask.get("Decode"), (Class)PdfReference2.class)).getObject(), (Class)PdfArray.class);
                    }
                    if (decodeArray != null && decodeArray.size() > 0 && ((PdfNumber)VariantConverter.castTo((Object)decodeArray.get(0), (Class)PdfNumber.class)).getIntValue() == 1 && !"JBIG2Decode".equals(pImage.getFilterName())) {
                        tempImage = (AbstractImage)JsonUtils.removeWhiteBackground((BitmapImage)VariantConverter.castTo((Object)tempImage, (Class)BitmapImage.class));
                    }
                }
                if (tempImage != null) {
                    if (tempImage.getImageWidth() != image.getImageWidth() || tempImage.getImageHeight() != image.getImageHeight()) {
                        // Image-to-mask ratio per axis: a 400 by 200 image with a 200 by 100 mask
                        // gives 0.5 and 0.5, so the image is drawn at mask size.
                        final float xScale = tempImage.getImageWidth() / (float)image.getImageWidth();
                        final float yScale = tempImage.getImageHeight() / (float)image.getImageHeight();
                        BitmapImage nPDFImage = new BitmapImage(tempImage.getImageWidth(), tempImage.getImageHeight());
                        final PdfGraphics imageGraphics = PdfGraphics.wrapCanvas(nPDFImage);
                        try {
                            ImageAttributes imageAttrs = null;
                            try {
                                imageAttrs = new ImageAttributes();
                                imageAttrs.setInterpolationMode(3);
                                imageGraphics.scaleTransform(xScale, yScale);
                                imageGraphics.drawImagePartWithAttributes(image, new Rect(0, 0, image.getImageWidth(), image.getImageHeight()), 0, 0, image.getImageWidth(), image.getImageHeight(), 2, imageAttrs);
                            }
                            finally {
                                if (imageAttrs != null) {
                                    imageAttrs.dispose();
                                }
                            }
                        }
                        finally {
                            if (imageGraphics != null) {
                                imageGraphics.dispose();
                            }
                        }
                        maskedImage = (AbstractImage)JsonUtils.applySoftMask((BitmapImage)VariantConverter.castTo((Object)nPDFImage, (Class)BitmapImage.class), (BitmapImage)VariantConverter.castTo((Object)tempImage, (Class)BitmapImage.class));
                        nPDFImage.dispose();
                        nPDFImage = null;
                    }
                    else {
                        maskedImage = (AbstractImage)JsonUtils.applySoftMask((BitmapImage)VariantConverter.castTo((Object)image, (Class)BitmapImage.class), (BitmapImage)VariantConverter.castTo((Object)tempImage, (Class)BitmapImage.class));
                    }
                    tempImage.dispose();
                    tempImage = null;
                }
            }
            else {
                // A filter list of exactly one entry that matches the test decodes a luminance
                // mask when the mask has the image's size, and otherwise decodes through its
                // colour space at the image's size; any other list uses decodeBitmapData.
                final String[] values = pImage.getFilters();
                if (values.length == 1 && values[0].contains("")) {
                    if (image.getImageWidth() == pImage.getWidth() && image.getImageHeight() == pImage.getHeight()) {
                        maskedImage = (AbstractImage)JsonUtils.applyImageMask((BitmapImage)VariantConverter.castTo((Object)image, (Class)BitmapImage.class), pImage.decodeLuminanceMask(pImage.getDecodedStream(), true), matte);
                    }
                    else {
                        maskedImage = (AbstractImage)JsonUtils.applyImageMask((BitmapImage)VariantConverter.castTo((Object)image, (Class)BitmapImage.class), pImage.decodeWithColorSpace(pImage.lookupColorSpace(pImage.getColorSpaceName()), pImage.getDecodedStream(), image.getImageWidth(), image.getImageHeight(), true), matte);
                    }
                }
                else {
                    maskedImage = (AbstractImage)JsonUtils.applyImageMask((BitmapImage)VariantConverter.castTo((Object)image, (Class)BitmapImage.class), pImage.decodeBitmapData(pImage.getDecodedStream(), true), matte);
                }
            }
        }
        image.dispose();
        image = null;
        return maskedImage;
    }

    /**
     * Draws this entry through a ContentStreamProcessor. A Group entry builds a
     * TransparencyGroupInfo from the current clip region and optional-content state; it is set as
     * the clip group and ended in the outer finally, even on an early return. Form and Widget
     * entries run inside save and endSave with their matrix, rotation, merged resources and BBox
     * clip. Any other non-null subtype is drawn as an image.
     */
    public void paint(final ResourceMap resources, final ContentStreamProcessor render) {
        final PdfDictionary formDict = (PdfDictionary)VariantConverter.castTo(this.dictionary, (Class)PdfDictionary.class);
        TransparencyGroupInfo group = null;
        if (formDict.hasKey("Group")) {
            PdfDictionary groupDict = null;
            if (formDict.get("Group") instanceof PdfReference2) {
                groupDict = (PdfDictionary)VariantConverter.castTo(((PdfReference2)VariantConverter.castTo(formDict.get("Group"), (Class)PdfReference2.class)).getObject(), (Class)PdfDictionary.class);
            }
            else {
                groupDict = (PdfDictionary)VariantConverter.castTo(formDict.get("Group"), (Class)PdfDictionary.class);
            }
            final OptionalContentGroupModel loader = new OptionalContentGroupModel(groupDict);
            group = TransparencyGroups.createTransparencyGroup(render.getContentContext().getClipRegion(), loader.isDefaultState(), loader.hasModifiedChild(), (FloatProcessor)VariantConverter.castTo(loader.getUsage(), (Class)FloatProcessor.class));
            if (groupDict != null && groupDict.hasKey("")) {
                final String gType = groupDict.get("").toString();
                if (gType.contains("Transparency")) {
                    this.hasTransparency = true;
                }
            }
            if (groupDict != null && groupDict.hasKey("")) {
                final PdfBoolean iso = (PdfBoolean)VariantConverter.castTo(groupDict.get(""), (Class)PdfBoolean.class);
                if (iso != null) {
                    this.setIsolated(iso.getValue());
                }
            }
        }
        try {
            if (group != null) {
                render.getContentContext().setClipGroup(group);
            }
            if ("Form".equals(this.getSubtype()) || "Widget".equals(this.getSubtype())) {
                render.getContentContext().save();
                try {
                    // Without a six-entry Matrix, the identity is concatenated, so the rest of the
                    // path is the same either way.
                    if (((PdfArray)VariantConverter.castTo(formDict.get("Matrix"), (Class)PdfArray.class)) != null && ((PdfArray)VariantConverter.castTo(formDict.get("Matrix"), (Class)PdfArray.class)).size() == 6) {
                        final PdfArray matrixArray = (PdfArray)VariantConverter.castTo(formDict.get("Matrix"), (Class)PdfArray.class);
                        final AffineMatrix2 matrix = new AffineMatrix2(((PdfNumber)VariantConverter.castTo(matrixArray.get(0), (Class)PdfNumber.class)).getFloatValue(), ((PdfNumber)VariantConverter.castTo(matrixArray.get(1), (Class)PdfNumber.class)).getFloatValue(), ((PdfNumber)VariantConverter.castTo(matrixArray.get(2), (Class)PdfNumber.class)).getFloatValue(), ((PdfNumber)VariantConverter.castTo(matrixArray.get(3), (Class)PdfNumber.class)).getFloatValue(), ((PdfNumber)VariantConverter.castTo(matrixArray.get(4), (Class)PdfNumber.class)).getFloatValue(), ((PdfNumber)VariantConverter.castTo(matrixArray.get(5), (Class)PdfNumber.class)).getFloatValue());
                        render.getContentContext().concatTransform(matrix);
                    }
                    else {
                        final AffineMatrix2 matrix2 = new AffineMatrix2(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
                        render.getContentContext().concatTransform(matrix2);
                    }
                    // A positive rotation first concatenates a half turn; 90, 180 and 270 then add
                    // their own turn. For 180 the two half turns cancel, giving no net rotation.
                    // Any other positive value gets only the half turn.
                    if (this.rotation > 0) {
                        AffineMatrix2 matrix3 = new AffineMatrix2(-1.0f, 0.0f, 0.0f, -1.0f, 0.0f, 0.0f);
                        render.getContentContext().concatTransform(matrix3);
                        if (this.rotation == 90) {
                            matrix3 = new AffineMatrix2(0.0f, 1.0f, -1.0f, 0.0f, 0.0f, 0.0f);
                            render.getContentContext().concatTransform(matrix3);
                        }
                        else if (this.rotation == 180) {
                            matrix3 = new AffineMatrix2(-1.0f, 0.0f, 0.0f, -1.0f, 0.0f, 0.0f);
                            render.getContentContext().concatTransform(matrix3);
                        }
                        else if (this.rotation == 270) {
                            matrix3 = new AffineMatrix2(0.0f, -1.0f, 1.0f, 0.0f, 0.0f, 0.0f);
                            render.getContentContext().concatTransform(matrix3);
                        }
                    }
                    // Same two-way resource merge and stream lookup as drawContent; the early
                    // return inside try still runs endSave and endGroup.
                    final ResourceMap newRes = buildResources(this.getPage(), this.dictionary);
                    resources.addAllResources(newRes);
                    newRes.addAllResources(resources);
                    PdfStream s = (PdfStream)VariantConverter.castTo(this.dictionary, (Class)PdfStream.class);
                    if (s == null) {
                        if (this.dictionary.hasKey("")) {
                            final String tempName = ((PdfName2)VariantConverter.castTo(this.dictionary.get(""), (Class)PdfName2.class)).getName();
                            PdfObject2 form0 = (PdfObject2)this.dictionary.get(tempName);
                            if (form0 != null) {
                                if (form0 instanceof PdfReference2) {
                                    form0 = ((PdfReference2)VariantConverter.castTo(form0, (Class)PdfReference2.class)).getObject();
                                }
                                if (form0 instanceof PdfStream) {
                                    form0 = (PdfObject2)this.dictionary.get(tempName);
                                    s = (PdfStream)VariantConverter.castTo(((PdfReference2)VariantConverter.castTo(form0, (Class)PdfReference2.class)).getObject(), (Class)PdfStream.class);
                                }
                                if (s != null && s.hasKey("Resources")) {
                                    final ResourceMap newResR = buildResources(this.getPage(), (PdfDictionary)s);
                                    newRes.addAllResources(newResR);
                                }
                            }
                            this.dictionary.remove("");
                        }
                        if (s == null) {
                            return;
                        }
                    }
                    s.decodeFilters();
                    final InlineImageParser parser = new InlineImageParser(s.getBuffer().getBytes());
                    final ResourceMap streamRes = buildResources(this.getPage(), this.dictionary);
                    final ContentStreamProcessor renderer = new ContentStreamProcessor(parser.parse(), newRes, render.getContentContext(), render.page, false, streamRes);
                    renderer.setParent(render);
                    renderer.setConstantAlphaEnabled(this.hasTransparency);
                    renderer.setIsolated(this.isolated);
                    renderer.getPage().setBoundsValue(render.getPage().getPageBox());
                    final PdfNumber formType = (PdfNumber)VariantConverter.castTo(formDict.get("FormType"), (Class)PdfNumber.class);
                    renderer.setRenderingForm(true);
                    // The BBox becomes a clip rectangle of width urx - llx and height ury - lly
                    // only when the form dictionary has more than four entries.
                    final PdfArray bbox = (PdfArray)VariantConverter.castTo(formDict.get("BBox"), (Class)PdfArray.class);
                    if (bbox != null && bbox.size() == 4) {
                        final float llx = ((PdfNumber)VariantConverter.castTo(bbox.get(0), (Class)PdfNumber.class)).getFloatValue();
                        final float lly = ((PdfNumber)VariantConverter.castTo(bbox.get(1), (Class)PdfNumber.class)).getFloatValue();
                        final float urx = ((PdfNumber)VariantConverter.castTo(bbox.get(2), (Class)PdfNumber.class)).getFloatValue();
                        final float ury = ((PdfNumber)VariantConverter.castTo(bbox.get(3), (Class)PdfNumber.class)).getFloatValue();
                        if (formDict.getEntries().size() > 4) {
                            render.getContentContext().clipRect(llx, lly, urx - llx, ury - lly);
                        }
                    }
                    // Clip is restored and the content context finished before the nested
                    // processor's finish.
                    render.getContentContext().restoreClip();
                    render.getContentContext().finish();
                    renderer.finish();
                    return;
                }
                finally {
                    render.getContentContext().endSave();
                }
            }
            if (this.getSubtype() != null) {
                final PdfImage4 pImage = new PdfImage4(render, this.dictionary);
                // The image is decoded with the processor's current rotation angle, then masked,
                // soft-masked and faded by stroke alpha in the same order as drawContent.
                pImage.setRotation(render.getRotationAngle());
                AbstractImage image = pImage.getImage();
                if (this.dictionary.hasKey("Mask") && image != null) {
                    image = this.applyMask(image, this.dictionary.get("Mask"), (TextSettings)render);
                }
                if (this.dictionary.hasKey("SMask") && image != null) {
                    image = this.applySoftMask(image, this.dictionary.get("SMask"), (TextSettings)render);
                }
                final float opacity = (render.getStrokeAlpha() & 0xFF) / 255.0f;
                if (opacity != 1.0f) {
                    image = (AbstractImage)JsonUtils.applyOpacity((BitmapImage)image, opacity);
                }
                if (image != null) {
                    render.getContentContext().drawImage(image, pImage.isImageMask());
                    image.dispose();
                }
            }
        }
        finally {
            if (group != null) {
                render.getContentContext().endGroup(group);
            }
        }
    }

    /**
     * Replaces the value under key in the XObject sub-dictionary of xobjDict's own Resources and
     * marks that sub-dictionary modified. The old entry is removed before the new one is added, so
     * each name occurs once. Nested forms are not searched, and a missing Resources entry or key
     * changes nothing.
     */
    public static void replaceXObject(final PdfDictionary xobjDict, final String key, final PdfObject2 newXobject) {
        new ResourceMap();
        PdfDictionary resources = null;
        if (xobjDict != null && xobjDict.hasKey("Resources")) {
            if (xobjDict.get("Resources") instanceof PdfReference2) {
                resources = (PdfDictionary)VariantConverter.castTo(((PdfReference2)VariantConverter.castTo(xobjDict.get("Resources"), (Class)PdfReference2.class)).getObject(), (Class)PdfDictionary.class);
            }
            else {
                resources = (PdfDictionary)VariantConverter.castTo(xobjDict.get("Resources"), (Class)PdfDictionary.class);
            }
            final Iterator entries = ((Iterable)resources.getEntries()).iterator();
            while (entries.hasNext()) {
                final KeyValuePair entry = (KeyValuePair)entries.next();
                if ("XObject".equals(((PdfName2)entry.getKey()).getName())) {
                    PdfDictionary objs = null;
                    final PdfObject2 obj = (PdfObject2)entry.getValue();
                    if (obj instanceof PdfReference2) {
                        objs = (PdfDictionary)VariantConverter.castTo(((PdfReference2)VariantConverter.castTo(obj, (Class)PdfReference2.class)).getObject(), (Class)PdfDictionary.class);
                    }
                    else {
                        objs = (PdfDictionary)VariantConverter.castTo(obj, (Class)PdfDictionary.class);
                    }
                    if (objs == null || !objs.hasKey(key)) {
                        continue;
                    }
                    objs.removeItem(new PdfName2(key));
                    objs.getEntries().addItem(new PdfName2(key), newXobject);
                    objs.markModified();
                }
            }
        }
    }

    /**
     * A missing Subtype leaves the current value in place; a present one must be a name.
     */
    private void readSubtype() {
        if (this.dictionary.hasKey("Subtype")) {
            this.subtype = ((PdfName2)VariantConverter.castTo(this.dictionary.get("Subtype"), (Class)PdfName2.class)).getName();
        }
    }

    public boolean isRendered() {
        return this.rendered;
    }

    /**
     * drawContent overwrites this value on its form path.
     */
    public void setRendered(final boolean value) {
        this.rendered = value;
    }

    public void setForcePaint(final boolean value) {
        this.forcePaint = value;
    }

    public boolean isForcePaint() {
        return this.forcePaint;
    }

    public void setDepth(final int value) {
        this.depth = value;
    }

    public int getDepth() {
        return this.depth;
    }

    public boolean isHighlighted() {
        return this.highlighted;
    }

    public boolean isIsolated() {
        return this.isolated;
    }

    public void setIsolated(final boolean isolated) {
        this.isolated = isolated;
    }

    public boolean hasTransparency() {
        return this.hasTransparency;
    }

    public void setHasTransparency(final boolean transparency) {
        this.hasTransparency = transparency;
    }

    /**
     * Returns null both for a missing key and when the dictionary is null.
     */
    public PdfObject2 getEntry(final String key) {
        if (this.dictionary != null && this.dictionary.hasKey(key)) {
            return this.dictionary.get(key);
        }
        return null;
    }

    public String getSubtype() {
        return this.subtype;
    }

    public PdfPageBase getPage() {
        return this.page;
    }

    public void setPage(final PdfPageBase page) {
        this.page = page;
    }

    /**
     * Builds a new map on every call; nothing is cached between calls.
     */
    public ResourceMap getResources() {
        return buildResources(this.getPage(), this.dictionary);
    }

    public String getResourceName() {
        return this.resourceName;
    }

    public PdfDictionary getDictionary() {
        return this.dictionary;
    }

    /**
     * Parses the Form or Widget content stream into commands and returns null for other subtypes.
     * The resources and gStack arguments are not used in building the result.
     */
    public ContentRecorder getFormContext(final ResourceMap resources, final Stack<GraphicsState5> gStack) {
        if ("Form".equals(this.getSubtype()) || "Widget".equals(this.getSubtype())) {
            final PdfStream stream = (PdfStream)VariantConverter.castTo(this.dictionary, (Class)PdfStream.class);
            stream.decodeFilters();
            final InlineImageParser parser = new InlineImageParser(stream.getBuffer().getBytes());
            return parser.parse();
        }
        return null;
    }

    /**
     * Same parse as getFormContext: filters are decoded on the stream first, and other subtypes
     * return null.
     */
    public ContentRecorder getFormContent(final ResourceMap resources) {
        if ("Form".equals(this.getSubtype()) || "Widget".equals(this.getSubtype())) {
            final PdfStream stream = (PdfStream)VariantConverter.castTo(this.dictionary, (Class)PdfStream.class);
            stream.decodeFilters();
            final InlineImageParser parser = new InlineImageParser(stream.getBuffer().getBytes());
            return parser.parse();
        }
        return null;
    }

    /**
     * Runs a PageRenderer2 with no graphics or cache only to collect its command objects from the
     * form stream. When those objects carry ObjectType but no Resources, this entry's dictionary
     * is added under Resources. Non-form subtypes return null.
     */
    public Dictionary<String, Object> loadFormDictionary(final ResourceMap resources) {
        Dictionary<String, Object> mediaData = null;
        if ("Form".equals(this.getSubtype()) || "Widget".equals(this.getSubtype())) {
            final PdfDictionary formDict = (PdfDictionary)VariantConverter.castTo(this.dictionary, (Class)PdfDictionary.class);
            final ResourceMap newRes = buildResources(this.getPage(), this.dictionary);
            resources.addAllResources(newRes);
            newRes.addAllResources(resources);
            final PdfStream stream = (PdfStream)VariantConverter.castTo(this.dictionary, (Class)PdfStream.class);
            stream.decodeFilters();
            final InlineImageParser parser = new InlineImageParser(stream.getBuffer().getBytes());
            final ContentRecorder rec = parser.parse();
            final ResourceMap streamRes = buildResources(this.getPage(), this.dictionary);
            final PageRenderer2 render = new PageRenderer2(rec, newRes, null, null, false, streamRes);
            mediaData = render.getCommandObjects();
            if (mediaData != null && mediaData.containsKey("ObjectType") && !mediaData.containsKey("Resources")) {
                mediaData.addItem("Resources", this.dictionary);
            }
        }
        return mediaData;
    }

    /**
     * Shorthand for loadImages with no rotation adjustment and processing on, so image results are
     * redrawn copies and an empty result is null.
     */
    public AbstractImage[] extractImages(final PdfGraphics graphics, final ResourceMap resources, final PageRenderer2 render) {
        return this.loadImages(graphics, resources, render, false, true);
    }
}
