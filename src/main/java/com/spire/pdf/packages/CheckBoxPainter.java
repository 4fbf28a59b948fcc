/*
 * Paints the appearance of form widgets onto a PdfCanvas: text boxes, list boxes, images, check
 * boxes and radio buttons. Most public draw methods first call paintFrame, then draw their content
 * inside the same PaintParams bounds. paintFrame fills the background according to the paint kind,
 * strokes the border through drawBorder and adds bevel bands for the Inset and Beveled styles.
 * Check boxes and radio buttons take their own path, choosing background, bevel and arc colours
 * from the FieldState2 value so that pressed states look different from released ones. Pens, the
 * gray, silver, white and black brushes and a centred string format are shared static objects,
 * created lazily under the lock of the pen cache so that concurrent painters reuse the same
 * instances.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.pdf.fields.PdfBorderStyle;
import com.spire.pdf.fields.PdfListFieldItem;
import com.spire.pdf.fields.PdfListFieldItemCollection;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfBrushes;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFillMode;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfGraphicsState;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfPath;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfSolidBrush;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfSubSuperScript;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfVerticalAlignment;

/**
 * Helper class to paint field appearances.
 */
public class CheckBoxPainter {
    // Fields
    /** 
     Brushes for painting.
    */
    private static PdfBrush whiteBrush = null;
    /** 
     Brushes for painting.
    */
    private static PdfBrush blackBrush = null;
    /** 
     Brushes for painting.
    */
    private static PdfBrush silverBrush = null;
    /** 
     Brushes for painting.
    */
    private static PdfBrush grayBrush = null;
    /** 
     Cache of the pens by color and width. Also used as the lock for the lazily created brushes and format.
    */
    private static Dictionary<String, PdfPen> penCache = new Dictionary<String, PdfPen>();
    /** 
     Centered string format, created on first use.
    */
    private static PdfStringFormat centerFormat = null;
    // Methods

    /** 
     Draws border and background with specified parameters.

     @param g Graphics to draw on.
     @param paintParams Painting parameters.
    */
    public static void paintFrame(PdfCanvas g , PaintParams paintParams) {
        // The paint kind decides whether and how the background is filled before the border is
        // drawn; kinds not listed get no fill, only the border and bevels below.
        switch (paintParams.getPaintKind()){
            case Filled:
            case Background:
            case Opaque:
            case Shaded:
                // Paint background
                g.drawRectangle(paintParams.getBackgroundBrush(), FloatRect.toRectangle2D(paintParams.getBounds()));
                break;
            // The background is filled only when isBorderVisible is true, so an invisible border
            // leaves the area unpainted.
            case FillIfBorderVisible:
                if (paintParams.isBorderVisible() == true){
                    g.drawRectangle(paintParams.getBackgroundBrush(), FloatRect.toRectangle2D(paintParams.getBounds()));
                }
                break;
            case Outlined:
                // The bounds are stroked with the border pen first; when the border is visible,
                // the background brush is then filled over the same rectangle.
                g.drawRectangle(paintParams.getBorderPen(), FloatRect.toRectangle2D(paintParams.getBounds()));
                if (paintParams.isBorderVisible() == true){
                    g.drawRectangle(paintParams.getBackgroundBrush(), FloatRect.toRectangle2D(paintParams.getBounds()));
                }
                break;
            default:
                break;
        }

        // This runs after the background in every paint kind, so the border is drawn on top of any
        // fill; drawBorder returns early for a null or transparent pen or a width of zero or less.
        drawBorder(g, paintParams.getBounds(), paintParams.getBorderPen(), paintParams.getBorderStyle(), paintParams.getBorderWidth(), paintParams.getBackgroundBrush());

        // Handle highlight (inset) or shadow (beveled)
        switch (paintParams.getBorderStyle()){
            // Inset draws a gray band along the left and top and a silver band along the bottom
            // and right; Beveled uses white and the caller's shadow brush instead. Any other style
            // adds no bands.
            case Inset:
                drawBevelHighlight(g, paintParams.getBounds(), paintParams.getBorderWidth(), getGrayBrush());
                drawBevelShadow(g, paintParams.getBounds(), paintParams.getBorderWidth(), getSilverBrush());
                break;
            case Beveled:
                drawBevelHighlight(g, paintParams.getBounds(), paintParams.getBorderWidth(), getWhiteBrush());
                drawBevelShadow(g, paintParams.getBounds(), paintParams.getBorderWidth(), paintParams.getShadowBrush());
                break;
            default:
                break;
        }
    }

    /** 
     Paints the frame and computes the text bounds inside the border.

     @param g Graphics to draw on.
     @param paintParams Painting parameters.
    */
    public static void applyPadding(PdfCanvas g, PaintParams paintParams) {
        // The canvas and the parameters are required before anything is painted.
        if (g == null) {
            throw new NullPointerException("");
        }

        if (paintParams == null) {
            throw new NullPointerException(StringDecryptor.decrypt(""));
        }


        // The frame is painted first; the padding below is computed on a clone of the bounds, so
        // paintParams itself is left unchanged.
        paintFrame(g, paintParams);

        FloatRect rect = paintParams.getBounds().Clone();

        // A null border style is treated as Solid here. Inset and Beveled move x by 4 border
        // widths and shrink the width by 8; other styles use 2 and 4. Example: x 10, width 100,
        // border 1 gives x 14, width 92 for Beveled and x 12, width 96 for Solid.
        switch (paintParams.getBorderStyle() == null ? PdfBorderStyle.Solid : paintParams.getBorderStyle()){
            case Inset:
            case Beveled:
                //Calculate the bounds for text draw with the border
                rect.setX(rect.getX() + (4 * paintParams.getBorderWidth()));
                rect.setWidth(rect.getWidth() - (8 * paintParams.getBorderWidth()));
                break;
            default:
                //Calculate the bounds for text draw with the border
                rect.setX(rect.getX() + 2 * paintParams.getBorderWidth());
                rect.setWidth(rect.getWidth() - (4 * paintParams.getBorderWidth()));
                break;
        }
    }

    /** Draws a text field, as drawText does (the form the fields call it by). */
    public static void paint(PdfCanvas g, PaintParams paintParams, String text, PdfFontBase font, PdfStringFormat format, boolean multiLine, boolean scroll) {
        // Delegates unchanged, so the same argument checks and frame painting apply.
        drawText(g, paintParams, text, font, format, multiLine, scroll);
    }

    /** 
     Draws text on the control.

     @param g Graphics to draw on.
     @param paintParams Painting parameters.
     @param text Text to draw.
     @param font Font to draw with.
     @param format Format to draw with.
    */
    public static void drawText(PdfCanvas g, PaintParams paintParams, String text, PdfFontBase font, PdfStringFormat format, boolean multiLine, boolean scroll) {
        // The canvas, parameters, text and font are all checked before the frame is painted.
        if (g == null) {
            throw new NullPointerException("");
        }

        if (paintParams == null) {
            throw new NullPointerException(EncodedStrings.decode(""));
        }

        if (text == null) {
            throw new NullPointerException("text");
        }

        if (font == null) {
            throw new NullPointerException("font");
        }

        paintFrame(g, paintParams);

        // Text bounds inside the border
        FloatRect rect = paintParams.getBounds().Clone();
        // This is the same padding rule as in applyPadding: only x and width shrink, while y and
        // height keep the bounds values.
        switch (paintParams.getBorderStyle() == null ? PdfBorderStyle.Solid : paintParams.getBorderStyle()){
            case Inset:
            case Beveled:
                //Calculate the bounds for text draw with the border
                rect.setX(rect.getX() + (4 * paintParams.getBorderWidth()));
                rect.setWidth(rect.getWidth() - (8 * paintParams.getBorderWidth()));
                break;
            default:
                {
                    //Calculate the bounds for text draw with the border
                    rect.setX(rect.getX() + 2 * paintParams.getBorderWidth());
                    rect.setWidth(rect.getWidth() - (4 * paintParams.getBorderWidth()));
                }
                break;
        }
        if (multiLine == true) {
            // The leading is the format's line spacing, or the font height when the format is null
            // or its spacing is zero. Example: no format, font height 12, ascent 9 gives a
            // textShift of 12 - 9 = 3.
            float leading = format != null && format.getLineSpacing() != 0 ? format.getLineSpacing() : font.getHeight();
            boolean sub = format != null && format.getSubSuperScript() == PdfSubSuperScript.Sub_Script;
            float fontAscent = font.getFontData().getAscent(format);
            float fontDescent = font.getFontData().getDescent(format);
            // For subscript, the shift is the leading minus the sum of the font height and
            // descent, rather than the leading minus the ascent.
            float textShift = sub ? leading - (font.getHeight() + fontDescent) : leading - fontAscent;

            // A rectangle at the origin is moved down by the shift; otherwise y becomes the
            // negated difference. Example: y 10 and shift 3 give y -(10 - 3) = -7.
            if (FloatPoint.isEqualTo(rect.getLocation() , FloatPoint.zero())) {
                rect.setY(rect.getY() + textShift);
            }
            else {
                rect.setY(-(rect.getY() - textShift));
            }
        }
        // Check whether the annotation or its parent carries a rotation
        boolean position = false;
        // position records whether a Rotate key exists on the annotation dictionary or, failing
        // that, on its Parent dictionary. It stays false when the canvas has no page or no
        // annotation.
        PdfDictionary parentDic = null;
        if (g.getPage() != null && g.getAnnotation() != null){
            if (g.getAnnotation().getDictionary().hasKey("Rotate")){
                position = true;
            }
            else{
                parentDic = new PdfDictionary();
                // The Parent reference is resolved to a dictionary. parentDic is therefore
                // non-null only when the annotation itself lacks Rotate, and that disables the
                // per-angle rectangle remapping below.
                parentDic = VariantConverter.as(VariantConverter.as(g.getAnnotation().getDictionary().get("Parent"), PdfReference2.class).getReferencedDictionary(), PdfDictionary.class);
                if (parentDic != null){
                    if (parentDic.hasKey("Rotate")){
                        position = true;
                    }
                }
            }
        }
        // Rotation is applied only when the parameters carry a positive angle and a Rotate key was
        // found; otherwise the text is drawn unrotated with a small alignment offset.
        if (paintParams.getRotation() > 0 && position){
            // Saving the graphics state lets the restore at the end undo the translate and rotate,
            // so later drawing on this canvas is unaffected.
            PdfGraphicsState state = g.save();
            // Rotate 90 degree
            if (paintParams.getRotation() == 90 && parentDic == null){

                // For 90 degrees, the rectangle is mapped into the rotated frame and its width and
                // height are swapped. Example: canvas height 800 and rect (10, 20, 100, 30) give
                // (750, 10, 30, 100).
                float oldX = rect.getX();
                rect.setX((float)g.getSize().getHeight() - (rect.getY() + rect.getHeight()));
                rect.setY(oldX);

                float height = rect.getHeight();
                rect.setHeight(rect.getWidth());
                rect.setWidth(height);
                //Treat the bottom left as the origin of the rotation
                g.translateTransform(0,(float) g.getSize().getHeight());
            }
            // Rotate 180 degree
            if (paintParams.getRotation() == 180 && parentDic == null){
                // For 180 degrees, both axes are mirrored across the canvas. Example: canvas 600
                // by 800 and rect (10, 20, 100, 30) give (490, 750, 100, 30).
                rect.setX((float)g.getSize().getWidth() - (rect.getX() + rect.getWidth()));
                rect.setY((float)g.getSize().getHeight() - (rect.getY() + rect.getHeight()));
                //Treat the bottom right as the origin of the rotation
                g.translateTransform((float) g.getSize().getWidth(),(float) g.getSize().getHeight());
            }
            // Rotate 270 degree or -90
            if (paintParams.getRotation() == 270 && parentDic == null){

                // For 270 degrees, x takes the old y and y is mirrored across the canvas width,
                // then width and height swap. Example: canvas width 600 and rect (10, 20, 100, 30)
                // give (20, 490, 30, 100).
                float newX = rect.getX();
                rect.setX(rect.getY());
                rect.setY((float)g.getSize().getWidth() - (newX + rect.getWidth()));

                float height = rect.getHeight();
                rect.setHeight(rect.getWidth());
                rect.setWidth(height);
                //Treat the top right as the origin of the rotation
                g.translateTransform((float) g.getSize().getWidth(),0);
            }

            // The canvas is turned by the negative rotation after any translation. Other angles,
            // and a Rotate inherited from the parent, rotate without remapping the rectangle or
            // translating.
            g.rotateTransform(-paintParams.getRotation());
            g.drawString(text, font, paintParams.getTextBrush(), FloatRect.toRectangle2D(rect), format);
            g.restore(state);
        }
        else{
            // Without rotation, right-aligned text is moved 1.5 units left and left-aligned text 1
            // unit right; any other alignment uses the padded rectangle as it is.
            switch (format.getAlignment()){
                case Right:
                {
                    rect.setX(rect.getX() - 1.5f);
                    g.drawString(text, font, paintParams.getTextBrush(), FloatRect.toRectangle2D(rect), format);
                    break;
                }
                case Left:
                {
                    rect.setX(rect.getX() + 1);
                    g.drawString(text, font, paintParams.getTextBrush(), FloatRect.toRectangle2D(rect), format);
                    break;
                }
                default:{
                    g.drawString(text, font, paintParams.getTextBrush(), FloatRect.toRectangle2D(rect), format);
                }
                break;
            }
        }
    }

    /** 
     Draws textbox with the specified parameters.

     @param g Graphics to draw on.
     @param paintParams Painting parameters.
     @param text Text to draw.
     @param font Font to draw with.
     @param format Format to draw with.
    */
    public static void drawTextBox(PdfCanvas g, PaintParams paintParams, String text, PdfFontBase font, PdfStringFormat format) {
        // The canvas, parameters, text and font are required, as in drawText.
        if (g == null) {
            throw new NullPointerException("");
        }

        if (paintParams == null) {
            throw new NullPointerException(StringDecryptor.decrypt(""));
        }

        if (text == null) {
            throw new NullPointerException("text");
        }

        if (font == null) {
            throw new NullPointerException("font");
        }

        // Inset fills the whole bounds with the shadow brush and every other style uses the
        // background brush; unlike paintFrame, the paint kind is not consulted.
        switch (paintParams.getBorderStyle()){
            case Inset:
                g.drawRectangle(paintParams.getShadowBrush(), FloatRect.toRectangle2D(paintParams.getBounds()));
                break;
            default:
                g.drawRectangle(paintParams.getBackgroundBrush(), FloatRect.toRectangle2D(paintParams.getBounds()));
                break;
        }

        drawBorder(g, paintParams.getBounds(), paintParams.getBorderPen(), paintParams.getBorderStyle(), paintParams.getBorderWidth(), paintParams.getBackgroundBrush());
        // The text rectangle starts at (borderWidth, borderWidth) from the canvas origin, not from
        // the bounds location, and is only one border width smaller. Example: bounds size 100 by
        // 20 with border 1 gives (1, 1, 99, 19).
        FloatRect textBounds = new FloatRect(paintParams.getBorderWidth(), paintParams.getBorderWidth(), paintParams.getBounds().getSize().getWidth() - paintParams.getBorderWidth(), paintParams.getBounds().getSize().getHeight() - paintParams.getBorderWidth());


        // The text is drawn before the bevel bands, so the bands are painted over any text that
        // reaches into them.
        g.drawString(text, font, paintParams.getTextBrush(), FloatRect.toRectangle2D(textBounds), format);

        // Handle highlight and shadow
        switch (paintParams.getBorderStyle()){
            // Inset uses gray and silver, as in paintFrame. Beveled puts the shadow brush on the
            // left-and-top band and white on the bottom-and-right band. Every other style still
            // draws the left-and-top band with the shadow brush.
            case Inset:
                drawBevelHighlight(g, paintParams.getBounds(), paintParams.getBorderWidth(), getGrayBrush());
                drawBevelShadow(g, paintParams.getBounds(), paintParams.getBorderWidth(), getSilverBrush());
                break;
            case Beveled:
                drawBevelHighlight(g, paintParams.getBounds(), paintParams.getBorderWidth(), paintParams.getShadowBrush());
                drawBevelShadow(g, paintParams.getBounds(), paintParams.getBorderWidth(), getWhiteBrush());
                break;
            default:
                drawBevelHighlight(g, paintParams.getBounds(), paintParams.getBorderWidth(), paintParams.getShadowBrush());
                break;
        }
    }

    /** 
     Draws list box appearance with the specified parameters.

     @param g Graphics to draw on.
     @param paintParams Painting parameters.
     @param items Collection of the list items.
     @param selectedItem Indexes of the selected items.
     @param f Font to draw with.
     @param stringFormat String format to draw with.
    */
    public static void drawListBox(PdfCanvas g, PaintParams paintParams, PdfListFieldItemCollection items, int selectedItem[], PdfFontBase f, PdfStringFormat stringFormat) {
        // The canvas, parameters, item collection and font are required; stringFormat is passed to
        // drawString as given.
        if (g == null) {
            throw new NullPointerException("");
        }

        if (paintParams == null) {
            throw new NullPointerException(EncodedStrings.decode(""));
        }

        if (items == null) {
            throw new NullPointerException(StringDecryptor.decrypt(""));
        }

        if (f == null) {
            throw new NullPointerException("font");
        }

        // The frame is painted first, and every item is then drawn on top of it.
        paintFrame(g, paintParams);

        int i = 0;
        // The item count is read once, and the items are laid out one per row starting at index 0.
        int itemsCount = items.getCount();

        while (i < itemsCount) {
            PdfListFieldItem item = items.getItem(i);
            FloatPoint point = FloatPoint.zero();
            float borderWidth = paintParams.getBorderWidth();
            // Solid borders always use a width of 1.5 for the item layout, whatever width is
            // configured.
            borderWidth = paintParams.getBorderStyle() == PdfBorderStyle.Solid ? 1.5f : borderWidth;
            //Calculate point.X coordinate for draw the item text under the 2 times border width of the field .
            float xCoordinate = 2 * borderWidth;
            // Inset and Beveled double the left margin and add one more border width above each
            // row. Example: Solid style, font size 10, item 2 gives x 3 and y 1.5 * 3 + 10 * 2 =
            // 24.5.
            boolean twoTimesBorderWidth = paintParams.getBorderStyle() == PdfBorderStyle.Inset || paintParams.getBorderStyle() == PdfBorderStyle.Beveled;

            if (twoTimesBorderWidth){
                point.setX(2 * xCoordinate);
                point.setY((borderWidth * (i + 2)) + (f.getSize() * i));
            }
            else{
                point.setX(xCoordinate);
                point.setY((borderWidth * (i + 1)) + (f.getSize() * i));
            }
            PdfBrush textBrush = paintParams.getTextBrush();
            // The clip is the bounds minus 2 border widths (Inset and Beveled) or one border width
            // in height, so rows past the field's height are cut off rather than skipped.
            FloatRect selectedBounds = paintParams.getBounds().Clone();
            float textWidth = selectedBounds.getWidth() - xCoordinate;
            //The height of the filling rectangle is adjusted when the border width is 2x times
            if (twoTimesBorderWidth){
                selectedBounds.setHeight(selectedBounds.getHeight() - xCoordinate);
            }
            else{
                selectedBounds.setHeight(selectedBounds.getHeight() - borderWidth);
            }
            g.setClip(FloatRect.toRectangle2D(selectedBounds), PdfFillMode.Winding);

            boolean isSelected = false;
            // selectedItem must not be null. Each entry is compared with i, so duplicates and
            // out-of-range indexes have no further effect.
            for (int index : selectedItem){
                if (index == i){
                    isSelected = true;
                    break;
                }
            }
            if (isSelected == true) {
                // A selected row gets a band of a fixed colour that starts one border width right
                // of the bounds (two for Inset and Beveled) and is one font height tall. Its text
                // is then drawn with a second fixed colour instead of the text brush. For Inset
                // and Beveled, the band width loses another 2 border widths.
                float offsetX = selectedBounds.getX() + borderWidth;
                if (twoTimesBorderWidth){
                    offsetX = offsetX + borderWidth;
                    textWidth = textWidth - xCoordinate;
                }
                textBrush = new PdfSolidBrush(new PdfRGBColor((byte)255, (byte)153, (byte)193, (byte)218));
                g.drawRectangle(textBrush, offsetX, point.getY(), textWidth, f.getHeight());
                textBrush = new PdfSolidBrush(new PdfRGBColor((byte)255, (byte) 0, (byte) 0, (byte) 0));
            }

            // Falls back to the item's value when the item has no display text.
            String itemText = item.getText() != null ? item.getText() : item.getValue();
            // The text width is textWidth minus the x position; for a selected Inset or Beveled
            // row, textWidth has already been reduced, so the text area is narrower too.
            FloatRect bounds = new FloatRect(point.getX(), point.getY(), textWidth - point.getX(), f.getHeight());

            g.drawString(itemText, f, textBrush, FloatRect.toRectangle2D(bounds), stringFormat);
            i++;
        }
    }

    /** 
     Draws field appearance with the specified parameters.

     @param g Graphics to draw on.
     @param paintParams Painting parameters.
     @param image Image to draw.
     @param format String format to draw with.
    */
    public static void drawImage(PdfCanvas g, PaintParams paintParams, PdfImage image, PdfStringFormat format) {
        if (g == null) {
            throw new NullPointerException("");
        }

        if (paintParams == null) {
            throw new NullPointerException(EncodedStrings.decode(""));
        }

        // The image is required in addition to the canvas and parameters.
        if (image == null) {
            throw new NullPointerException(StringDecryptor.decrypt(""));
        }

        paintFrame(g, paintParams);

        // The image is stretched to the full bounds and drawn over the frame painted just before.
        g.drawImage(image, FloatRect.toRectangle2D(paintParams.getBounds()));
    }

    /** 
     Draws text within the bounds of the control.

     @param g Graphics to draw on.
     @param paintParams Painting parameters.
     @param text Text to display.
     @param font Font to draw with.
     @param format Format to draw with.
    */

    public static void drawTextLine(PdfCanvas g, PaintParams paintParams, String text, PdfFontBase font, PdfStringFormat format) {
        if (g == null) {
            throw new NullPointerException("");
        }

        if (paintParams == null) {
            throw new NullPointerException(StringDecryptor.decrypt(""));
        }

        if (text == null) {
            throw new NullPointerException("text");
        }

        if (font == null) {
            throw new NullPointerException("font");
        }

        paintFrame(g, paintParams);

        // A rectangle is rebuilt from the bounds' location and size, so the text uses the full
        // bounds with no border padding.
        g.drawString(text, font, paintParams.getTextBrush(), FloatRect.toRectangle2D(new FloatRect(new FloatPoint(paintParams.getBounds().getX(), paintParams.getBounds().getY()), paintParams.getBounds().getSize())), format);
    }


    /** 
     Paints base appearance of a widget with specified parameters.

     @param g Graphics to draw on.
     @param paintParams Painting parameters.
    */
    public static void paintBase(PdfCanvas g , PaintParams paintParams) {
        if (g == null) {
            throw new NullPointerException("");
        }

        if (paintParams == null) {
            throw new NullPointerException(EncodedStrings.decode(""));
        }

        // Only the frame is painted; any content is left to the caller.
        paintFrame(g, paintParams);
    }

    /** 
     Draws check box on the control.

     @param g Graphics to draw on.
     @param paintParams Painting parameters.
     @param check Check symbol to draw.
     @param fieldState Field state of a widget.
     @param font Font of the check symbol; a Zapf Dingbats font is used when null.
    */
    public static void drawCheckBox(PdfCanvas g, PaintParams paintParams, String check, FieldState2 fieldState, PdfFontBase font) {
        if (g == null) {
            throw new NullPointerException("");
        }

        if (paintParams == null) {
            throw new NullPointerException(EncodedStrings.decode(""));
        }

        // The check text is required; the font may be null and is then replaced below.
        if (check == null) {
            throw new NullPointerException(StringDecryptor.decrypt(""));
        }

        // Released states fill with the background brush. Pressed states fill with the shadow
        // brush unless the style is Beveled or Underline, in which case the background brush is
        // used. Any other state leaves the background unpainted.
        switch (fieldState){
            case UNCHECKED:
            case CHECKED: {
                g.drawRectangle(paintParams.getBackgroundBrush(), FloatRect.toRectangle2D(paintParams.getBounds()));
            }
            break;
            case CHECKED_DOWN:
            case UNCHECKED_DOWN: {
                if (paintParams.getBorderStyle() == PdfBorderStyle.Beveled || paintParams.getBorderStyle() == PdfBorderStyle.Underline) {
                    g.drawRectangle(paintParams.getBackgroundBrush(), FloatRect.toRectangle2D(paintParams.getBounds()));
                }
                else {
                    g.drawRectangle(paintParams.getShadowBrush(), FloatRect.toRectangle2D(paintParams.getBounds()));

                }
            }
            break;
            default:
                break;
        }

        // The border is stroked on top of the fill in every state.
        drawBorder(g, paintParams.getBounds(), paintParams.getBorderPen(), paintParams.getBorderStyle(), paintParams.getBorderWidth(), paintParams.getBackgroundBrush());
        // Released states get the same bevels as paintFrame. Pressed Inset turns the left-and-top
        // band black and the bottom-and-right band white. Pressed Beveled puts the shadow brush on
        // the left and top and white on the bottom and right.
        if (fieldState != FieldState2.CHECKED_DOWN && fieldState != FieldState2.UNCHECKED_DOWN){
            // Handle highlight (inset) or shadow (beveled)
            switch (paintParams.getBorderStyle()){
                case Inset:
                    drawBevelHighlight(g, paintParams.getBounds(), paintParams.getBorderWidth(), getGrayBrush());
                    drawBevelShadow(g, paintParams.getBounds(), paintParams.getBorderWidth(), getSilverBrush());
                    break;
                case Beveled:
                    drawBevelHighlight(g, paintParams.getBounds(), paintParams.getBorderWidth(), getWhiteBrush());
                    drawBevelShadow(g, paintParams.getBounds(), paintParams.getBorderWidth(), paintParams.getShadowBrush());
                    break;
                default:
                    break;
            }
        }
        else {
            // Handle highlight and shadow of the pressed state
            switch (paintParams.getBorderStyle()){
                case Inset:
                    drawBevelHighlight(g, paintParams.getBounds(), paintParams.getBorderWidth(), getBlackBrush());
                    drawBevelShadow(g, paintParams.getBounds(), paintParams.getBorderWidth(), getWhiteBrush());
                    break;
                case Beveled:
                    drawBevelHighlight(g, paintParams.getBounds(), paintParams.getBorderWidth(), paintParams.getShadowBrush());
                    drawBevelShadow(g, paintParams.getBounds(), paintParams.getBorderWidth(), getWhiteBrush());
                    break;
                default:
                    break;
            }
        }

        // Only the two checked states draw the glyph; unchecked states show just the frame.
        switch (fieldState){
            case CHECKED:
            case CHECKED_DOWN:
            {
                PdfFontBase f = font;

                if (f == null){
                    // The default glyph size is 40 percent of the bounds height, truncated to an
                    // int. Example: height 20 gives 20 * 0.4 = 8, so an 8-point Zapf Dingbats font
                    // is used.
                    int fontSize = (int)(paintParams.getBounds().getHeight() * 0.4);
                    f = new PdfFont(PdfFontFamily.Zapf_Dingbats, fontSize);
                }

                // The glyph is centred both horizontally and vertically in the full bounds using
                // the shared centred format.
                g.drawString(check, f, paintParams.getTextBrush(), FloatRect.toRectangle2D(paintParams.getBounds()), getCenterFormat());
            }
            break;
            default:
                break;
        }
    }

    /** 
     Draws check on the control.

     @param g Graphics to draw on.
     @param paintParams Painting parameters.
     @param check Check symbol to draw.
     @param fieldState Field state of a widget.
    */
    public static void paint(PdfCanvas g, PaintParams paintParams, String check, FieldState2 fieldState) {
        // Passing a null font makes drawCheckBox pick a Zapf Dingbats font sized from the bounds.
        drawCheckBox(g, paintParams, check, fieldState, null);
    }

    /** 
     Draws radio button on the control.

     @param g Graphics to draw on.
     @param paintParams Painting parameters.
     @param check Check symbol to draw.
     @param fieldState Field state of a widget.
    */
    public static void drawRadioButton(PdfCanvas g, PaintParams paintParams, String check, FieldState2 fieldState) {
        // Uses the same state rules as drawCheckBox, but fills an ellipse inscribed in the bounds
        // instead of a rectangle.
        switch (fieldState){
            case UNCHECKED:
            case CHECKED:
            {
                g.drawEllipse(paintParams.getBackgroundBrush(), FloatRect.toRectangle2D(paintParams.getBounds()));

            }
            break;
            case CHECKED_DOWN:
            case UNCHECKED_DOWN:
            {
                if (paintParams.getBorderStyle() == PdfBorderStyle.Beveled || paintParams.getBorderStyle() == PdfBorderStyle.Underline) {
                    g.drawEllipse(paintParams.getBackgroundBrush(), FloatRect.toRectangle2D(paintParams.getBounds()));
                }
                else {
                    g.drawEllipse(paintParams.getShadowBrush(), FloatRect.toRectangle2D(paintParams.getBounds()));
                }
            }
            break;
            default:
                break;
        }

        // The outline circle is drawn first, then the two coloured arcs inside it, then the glyph
        // on top.
        drawCircle(g, paintParams.getBounds(), paintParams.getBorderPen(), paintParams.getBorderWidth());
        drawCircleBorder(g, paintParams, fieldState);

        switch (fieldState){
            case CHECKED:
            case CHECKED_DOWN:
            {

                float fontSize = 0;
                // The glyph size is the bounds height minus 4 border widths (Inset, Beveled) or 2
                // border widths, divided by 1.5. Example: height 20 and border 1 give 16 / 1.5 ≈
                // 10.67 for Inset and 18 / 1.5 = 12 for Solid.
                switch (paintParams.getBorderStyle()){
                    case Inset:
                    case Beveled:
                        fontSize = (paintParams.getBounds().getHeight() - (4 * paintParams.getBorderWidth())) / 1.5f;
                        break;
                    default:
                        fontSize = (paintParams.getBounds().getHeight() - (2*paintParams.getBorderWidth())) / 1.5f;
                        break;
                }

                // No check symbol size for empty bounds
                if (FloatRect.areEqual(paintParams.getBounds(),FloatRect.EMPTY))
                    fontSize = 0;

                // Unlike drawCheckBox, no caller font is accepted; a new Zapf Dingbats font is
                // created on every checked paint.
                PdfFontBase newFont = new PdfFont(PdfFontFamily.Zapf_Dingbats, fontSize);
                g.drawString(check, newFont, paintParams.getTextBrush(), FloatRect.toRectangle2D(paintParams.getBounds()), getCenterFormat());

                break;
            }
            default:
                break;
        }
    }

    private static void drawCircle(PdfCanvas g, FloatRect bounds, PdfPen borderPen, float borderWidth) {
        FloatRect circleRect = bounds;
        float x, y;

        // Empty bounds draw nothing. Otherwise, the ellipse is inset by half the border width on
        // each side so that the stroke, centred on its path, stays inside the bounds. Example:
        // bounds (0, 0, 20, 20) with width 2 give (1, 1, 18, 18).
        if (!FloatRect.areEqual(bounds , FloatRect.EMPTY)) {
            x = bounds.getX() + borderWidth / 2;
            y = bounds.getY() + borderWidth / 2;
            circleRect = new FloatRect(x, y, bounds.getWidth() - borderWidth, bounds.getHeight() - borderWidth);
            g.drawEllipse(borderPen,FloatRect.toRectangle2D(circleRect));
        }
    }

    private static void drawCircleBorder(PdfCanvas g, PaintParams paintParams, FieldState2 fieldState) {
        float borderWidth = paintParams.getBorderWidth();
        PdfPen outerPen = null;
        PdfPen innerPen = null;

        // The arcs are drawn on a clone shrunk by 1.5 border widths through inflate with negative
        // amounts, which places them inside the outline circle; the original bounds are left
        // unchanged.
        FloatRect shrinkRect = paintParams.getBounds().Clone();
        shrinkRect.inflate(-1.5f * borderWidth, -1.5f * borderWidth);

        // The shadow brush must be a PdfSolidBrush, because its colour is read through a cast even
        // for styles that never use it.
        PdfRGBColor shadowColor = ((PdfSolidBrush)paintParams.getShadowBrush()).getRgbColor();
        // Inset uses two fixed colours for released states and one fixed colour for both arcs when
        // pressed. Beveled pairs a fixed colour with the shadow colour and swaps them when
        // pressed. Pens come from the cache, so equal colour and width share one pen.
        switch (paintParams.getBorderStyle()){
            case Inset: {
                switch (fieldState)
                {
                    case UNCHECKED:
                    case CHECKED:
                    {
                        outerPen = getPen(new PdfRGBColor(
                                (byte)255, (byte)128, (byte)128, (byte)128)
                                , borderWidth);
                        innerPen = getPen(new PdfRGBColor(
                                (byte)255, (byte)192, (byte)192, (byte)192)
                                , borderWidth);
                    }
                    break;
                    case CHECKED_DOWN:
                    case UNCHECKED_DOWN:
                    {
                        outerPen = getPen(new PdfRGBColor((byte)0, (byte)0, (byte)0),
                                borderWidth);
                        innerPen = getPen(new PdfRGBColor((byte)0, (byte)0, (byte)0),
                                borderWidth);
                    }
                    break;
                    default:
                        break;
                }
            }
            break;
            case Beveled:
                switch (fieldState){
                    case UNCHECKED:
                    case CHECKED:
                    {
                        outerPen = getPen(new PdfRGBColor((byte)255, (byte)255, (byte)255), borderWidth);
                        innerPen = getPen(shadowColor, borderWidth);
                    }
                    break;
                    case CHECKED_DOWN:
                    case UNCHECKED_DOWN:
                    {
                        outerPen = getPen(shadowColor, borderWidth);
                        innerPen = getPen(new PdfRGBColor((byte)255, (byte)255, (byte)255), borderWidth);
                    }
                    break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        // Styles other than Inset and Beveled, and unmatched states, leave a pen null and draw no
        // arcs; the arcs at 135 and -45 degrees each sweep half the circle.
        if (outerPen == null || innerPen == null)
            return;

        // Top half
        g.drawArc(outerPen, FloatRect.toRectangle2D(shrinkRect), 135, 180);

        // Bottom half
        g.drawArc(innerPen, FloatRect.toRectangle2D(shrinkRect), -45, 180);
    }

    private static void drawBorder(PdfCanvas g, FloatRect bounds, PdfPen borderPen, PdfBorderStyle borderStyle, float borderWidth, PdfBrush back) {
        // Nothing is drawn for a null pen, a width of zero or less, or a transparent pen colour.
        if (borderPen == null || borderWidth <= 0 || borderPen.getColor().isTransparent())
            return;

        // Underline draws only a bottom line, raised by half a border width so the stroke ends at
        // the bottom edge. Example: y 0, height 20 and width 2 give a line at y 19.
        if (borderStyle == PdfBorderStyle.Underline) {
            g.drawLine(borderPen, (bounds.getX()), (bounds.getY() + bounds.getHeight() - borderWidth / 2), bounds.getX() + bounds.getWidth(), bounds.getY() + bounds.getHeight() - borderWidth / 2);
        }
        else {
            // Other styles stroke a rectangle inset by half the border width and pass the back
            // brush in the same call. Example: bounds (0, 0, 20, 20) with width 2 give (1, 1, 18,
            // 18).
            FloatRect borderBounds = new FloatRect(bounds.getX() + borderWidth / 2, bounds.getY() + borderWidth / 2, bounds.getWidth() - borderWidth , bounds.getHeight() - borderWidth);

            g.drawRectangle(borderPen, back, FloatRect.toRectangle2D(borderBounds));
        }
    }

    private static void drawBevelHighlight(PdfCanvas g, FloatRect bounds, float w, PdfBrush back) {
        // The six points trace a band between one and two border widths in from the left and top
        // edges. Example: bounds (0, 0, 20, 20) with w 1 give (1,1), (1,19), (2,18), (2,2), (18,2)
        // and (19,1).
        FloatPoint[] pathData = new FloatPoint[]{
                new FloatPoint(bounds.getX() + w, bounds.getY() + w),
                new FloatPoint(bounds.getX() + w, bounds.getMaxY() - w),

                new FloatPoint(bounds.getX() + 2 * w, bounds.getMaxY() - 2 * w),
                new FloatPoint(bounds.getX() + 2 * w, bounds.getY() + 2 * w),

                new FloatPoint(bounds.getMaxX() - 2 * w, bounds.getY() + 2 * w),
                new FloatPoint(bounds.getMaxX() - w, bounds.getY() + w)
        };

        PdfPath path = new PdfPath();

        path.addPolygon(FloatPoint.toPoint2DArray(pathData));


        // Drawing the path with a brush fills the closed polygon with that brush.
        g.drawPath(back,path);
    }

    private static void drawBevelShadow(PdfCanvas g, FloatRect bounds, float w, PdfBrush front) {
        PdfPath path = new PdfPath();

        // This mirrors the highlight: a band between one and two border widths in from the bottom
        // and right edges, running from the lower-left corner to the upper-right one.
        FloatPoint[] pathData = new FloatPoint[]{
                new FloatPoint(bounds.getX() + w, bounds.getMaxY() - w),
                new FloatPoint(bounds.getX() + 2 * w, bounds.getMaxY() - 2 * w),

                new FloatPoint(bounds.getMaxX() - 2 * w, bounds.getMaxY() - 2 * w),
                new FloatPoint(bounds.getMaxX() - 2 * w, bounds.getY() + 2 * w),

                new FloatPoint(bounds.getX() + bounds.getWidth() - w, bounds.getY() + w),
                new FloatPoint(bounds.getMaxX() - w, bounds.getMaxY() - w)
        };

        path.addPolygon(FloatPoint.toPoint2DArray(pathData));
        g.drawPath(front,path);
    }

    private static PdfPen getPen(PdfRGBColor color, float width) {
        PdfPen pen;

        // The lookup and the insert happen under one lock, so concurrent callers cannot create two
        // pens for the same key.
        synchronized (penCache) {
            // The key is built from the colour and width, so equal pairs map to the same cache
            // entry.
            String key = StringHelper.formatObjects(EncodedStrings.decode(""), color, width);
            pen = penCache.containsKey(key) ? penCache.get_Item(key) :null;

            // A missing key creates and stores a new pen. The same instance is returned to every
            // later caller with that key, so it must not be altered.
            if (pen == null) {
                pen = new PdfPen(color, width);
                penCache.set_Item(key, pen);
            }
        }

        return pen;
    }

    private static PdfBrush getWhiteBrush() {
        // Each brush getter locks on penCache, so the lazy assignment and the read share the pen
        // cache's lock.
        synchronized (penCache) {
            if (whiteBrush == null) {
                // The library's predefined brush is stored on the first call and returned on every
                // later one.
                whiteBrush = PdfBrushes.getWhite();
            }

            return whiteBrush;
        }
    }

    private static PdfBrush getBlackBrush() {
        synchronized (penCache) {
            if (blackBrush == null) {
                blackBrush = PdfBrushes.getBlack();
            }

            return blackBrush;
        }
    }

    private static PdfBrush getSilverBrush() {
        synchronized (penCache) {
            if (silverBrush == null) {
                silverBrush = PdfBrushes.getSilver();
            }

            return silverBrush;
        }
    }

    private static PdfBrush getGrayBrush() {
        synchronized (penCache) {
            if (grayBrush == null) {
                grayBrush = PdfBrushes.getGray();
            }

            return grayBrush;
        }
    }

    private static PdfStringFormat getCenterFormat() {
        synchronized (penCache) {
            // The centred format is created once and shared by every check box and radio button
            // glyph, so callers must not change it.
            if (centerFormat == null) {
                centerFormat = new PdfStringFormat(PdfTextAlignment.Center, PdfVerticalAlignment.Middle);
            }

            return centerFormat;
        }
    }
}
