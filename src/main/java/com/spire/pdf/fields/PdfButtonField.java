/*
 * Push-button form field. It keeps caption texts and icons for the normal, pressed and hover
 * states and copies each one into the widget's appearance characteristics. Icons and the icon
 * layout need a layout mode other than caption-only, and the alternate and rollover texts and
 * icons also need the Push highlight mode. Three paths paint the face: refreshAppearance fills a
 * missing pressed template through renderTo, drawAppearance paints the normal template through the
 * base event hook, and draw stamps onto the page canvas either the normal appearance or a newly
 * painted template.
 */
package com.spire.pdf.fields;

import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.packages.AppearanceCharacteristics;
import com.spire.pdf.packages.PaintParams;
import com.spire.pdf.packages.CheckBoxPainter;
import com.spire.pdf.packages.FieldFlags3;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.Messages;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.StringUnmasker;
import com.spire.pdf.packages.VariantConverter;

import java.util.EnumSet;

public class PdfButtonField extends PdfAppearanceField {
    /**
     * Starts empty and never becomes null, because setText rejects null.
     */
    private String text = "";
    private String alternateText;
    private String rolloverText;
    private PdfButtonIconLayout iconLayout;
    /**
     * Caption-only by default, which blocks the icon setters and getIconLayout until setLayoutMode
     * picks another mode.
     */
    private PdfButtonLayoutMode layoutMode = PdfButtonLayoutMode.Caption_Only;
    private PdfImage icon;
    private PdfImage alternateIcon;
    private PdfImage rolloverIcon;



    public String getText() {
        return this.text;
    }

    /**
     * Only a changed value is stored and sent to the widget caption, so setting the same text
     * again leaves the characteristics untouched.
     */
    public void setText(String value) {
        if (value == null) {
            throw new NullPointerException("");
        } else {
            if (!StringHelper.sameOrEqual(this.text, value)) {
                this.text = value;
                this.getWidget().getCharacteristics().setCaption(this.text);
            }

        }
    }

    @Override
    public PdfFontBase getFont() {
        return super.getFont();
    }

    @Override
    public void setFont(PdfFontBase value) {
        super.setFont(value);
    }

    @Override
    public PdfHighlightMode getHighlightMode() {
        return super.getHighlightMode();
    }

    @Override
    public void setHighlightMode(PdfHighlightMode value) {
        super.setHighlightMode(value);
    }

    public PdfButtonField() {
        this.alternateText = "";
        this.rolloverText = "";
    }

    /**
     * Uses the field name as the first caption and centres text in both the string format and the
     * widget.
     */
    public PdfButtonField(PdfPageBase page, String name) throws Exception {
        super(page, name);
        this.alternateText = "";
        this.rolloverText = "";
        this.getStringFormat().setAlignment(PdfTextAlignment.Center);
        this.getWidget().getCharacteristics().setCaption(name);
        this.getWidget().setTextAlignment(PdfTextAlignment.Center);
    }

    public PdfImage getIcon() {
        return this.icon;
    }

    /**
     * When an icon is already set, the normal appearance is first replaced by a blank template of
     * the field size, so the new image is not drawn over the old one. The image is then drawn at
     * the origin, scaled to the field bounds, and that template becomes the widget's normal icon.
     */
    public void setIcon(PdfImage value) throws Exception {
        if (this.layoutMode == PdfButtonLayoutMode.Caption_Only) {
            throw new IllegalArgumentException(Messages.getMessage(""));
        } else {
            if (this.icon != null) {
                this.getAppearance().setNormal(new PdfTemplate(this.getSize()));
            }

            this.icon = value;
            this.getAppearance().getNormal().getGraphics().drawImage(this.icon, FloatPoint.toPoint2D(FloatPoint.zero()), FloatSize.toDimension2D(FloatRect.fromRectangle2D(this.getBounds()).getSize()));
            this.getWidget().getCharacteristics().setNormalIcon(this.getAppearance().getNormal());
        }
    }

    public PdfImage getAlternateIcon() {
        return this.alternateIcon;
    }

    /**
     * Uses the same replace-then-draw steps as setIcon, but on the pressed appearance, and it also
     * needs Push mode. The layout check runs first, so a caption-only button fails there even when
     * its highlight mode is also wrong.
     */
    public void setAlternateIcon(PdfImage value) throws Exception {
        if (this.layoutMode == PdfButtonLayoutMode.Caption_Only) {
            throw new IllegalArgumentException(Messages.getMessage(""));
        } else if (this.getHighlightMode() != PdfHighlightMode.Push) {
            throw new IllegalArgumentException(StringUnmasker.unscramble(""));
        } else {
            if (this.alternateIcon != null) {
                this.getAppearance().setPressed(new PdfTemplate(this.getSize()));
            }

            this.alternateIcon = value;
            this.getAppearance().getPressed().getGraphics().drawImage(this.alternateIcon, FloatPoint.toPoint2D(FloatPoint.zero()), FloatSize.toDimension2D(FloatRect.fromRectangle2D(this.getBounds()).getSize()));
            this.getWidget().getCharacteristics().setPressedIcon(this.getAppearance().getPressed());
        }
    }

    public PdfImage getRolloverIcon() {
        return this.rolloverIcon;
    }

    /**
     * Matches setAlternateIcon, but works on the mouse-hover appearance and icon.
     */
    public void setRolloverIcon(PdfImage value) throws Exception {
        if (this.layoutMode == PdfButtonLayoutMode.Caption_Only) {
            throw new IllegalArgumentException(Messages.getMessage(""));
        } else if (this.getHighlightMode() != PdfHighlightMode.Push) {
            throw new IllegalArgumentException(StringUnmasker.unscramble(""));
        } else {
            if (this.rolloverIcon != null) {
                this.getAppearance().setMouseHover(new PdfTemplate(this.getSize()));
            }

            this.rolloverIcon = value;
            this.getAppearance().getMouseHover().getGraphics().drawImage(this.rolloverIcon, FloatPoint.toPoint2D(FloatPoint.zero()), FloatSize.toDimension2D(FloatRect.fromRectangle2D(this.getBounds()).getSize()));
            this.getWidget().getCharacteristics().setMouseHoverIcon(this.getAppearance().getMouseHover());
        }
    }

    public String getAlternateText() {
        return this.alternateText;
    }

    /**
     * Needs Push highlight mode. The value goes both to this field and to the widget's alternate
     * caption.
     */
    public void setAlternateText(String value) {
        if (this.getHighlightMode() != PdfHighlightMode.Push) {
            throw new IllegalArgumentException(StringUnmasker.unscramble(""));
        } else {
            AppearanceCharacteristics mk = this.getWidget().getCharacteristics();
            this.alternateText = value;
            mk.setAlternateCaption(value);
        }
    }

    public String getRolloverText() {
        return this.rolloverText;
    }

    public void setRolloverText(String value) {
        if (this.getHighlightMode() != PdfHighlightMode.Push) {
            throw new IllegalArgumentException(StringUnmasker.unscramble(""));
        } else {
            AppearanceCharacteristics mk = this.getWidget().getCharacteristics();
            this.rolloverText = value;
            mk.setRolloverCaption(value);
        }
    }

    public PdfButtonLayoutMode getLayoutMode() {
        return this.layoutMode;
    }

    /**
     * Each call replaces iconLayout. Any mode other than caption-only gets a fresh default
     * PdfButtonIconLayout, which drops earlier settings, and caption-only sets it to null. The
     * mode's numeric value is also written to the widget characteristics.
     */
    public void setLayoutMode(PdfButtonLayoutMode value) {
        this.layoutMode = value;
        this.getWidget().getCharacteristics().setLayout(value.getValue());
        if (this.layoutMode != PdfButtonLayoutMode.Caption_Only) {
            this.iconLayout = new PdfButtonIconLayout();
        } else {
            this.iconLayout = null;
        }

    }

    /**
     * Throws in caption-only mode, so callers never receive the null that setLayoutMode stores for
     * that mode.
     */
    public PdfButtonIconLayout getIconLayout() {
        if (this.layoutMode == PdfButtonLayoutMode.Caption_Only) {
            throw new IllegalArgumentException(Messages.getMessage(""));
        } else {
            return this.iconLayout;
        }
    }


    @Override
    public void initialize() {
        super.initialize();
        this.getDictionary().setItem("", new PdfName2("Btn"));
        this.setBackColor(new PdfRGBColor(255.0F, 211.0F, 211.0F, 211.0F));
        EnumSet<FieldFlags3> ff = this.getFlags().clone();
        ff.add(FieldFlags3.PUSH_BUTTON);
        this.setFlags(ff);
    }

    /**
     * Builds a two-entry dictionary of names and stores it in the dictionary reached through the
     * first element of an array in the field dictionary. The cast chain expects that array to
     * exist and its first element to reference a dictionary.
     */
    public void resetResources() throws Exception 	{
        PdfDictionary normal = new PdfDictionary();
        normal.setItem("", new PdfName2(""));
        normal.setItem("", new PdfName2(""));
        ((PdfDictionary)VariantConverter.castTo(VariantConverter.castTo(VariantConverter.castTo(this.getDictionary().get(""), PdfArray.class).get(0), PdfReference2.class).getObject(), PdfDictionary.class)).setItem("", normal);
    }

    @Override
    public void refreshAppearance() {
        // Acts only when a form is attached and it does not set NeedAppearances. A missing pressed
        // template is then filled by renderTo; errors there are printed rather than thrown, so the
        // icon-layout step still runs.
        super.refreshAppearance();
        if (this.getForm() != null && !this.getForm().getNeedAppearances()) {
            try {
                if (this.getWidget().getAppearance().getPressedTemplate() == null) {
                    this.renderTo(this.getWidget().getAppearance().getPressed());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The icon layout stream is copied into the characteristics dictionary only when it
            // has content.
            if (this.layoutMode != PdfButtonLayoutMode.Caption_Only && this.iconLayout != null && this.iconLayout.getContentStream().size() != 0) {
                this.getWidget().getCharacteristics().getDictionary().setPrimitive("", this.iconLayout.getContentStream());
            }
        }

    }

    /**
     * Paints the caption as a text box in a frame at the origin with the field's size, using the
     * field's brushes, pen, border, shadow, rotation and effective font.
     */
    public void renderTo(PdfTemplate template) throws Exception {
        FloatRect frame = new FloatRect(FloatPoint.zero(), FloatSize.fromDimension(this.getSize()));
        PaintParams style = new PaintParams(frame, getBackBrush(), getForeBrush(), getBorderPen(), getBorderStyle(), getBorderWidth(), getShadowBrush(), getRotation());
        CheckBoxPainter.drawTextBox(template.getGraphics(), style, this.getText(), this.getEffectiveFont(), this.getStringFormat());
    }

    @Override
    public void drawAppearance(PdfTemplate appearance) {
        super.drawAppearance(appearance);
        FloatRect frame = new FloatRect(FloatPoint.zero(), FloatSize.fromDimension(this.getSize()));
        PaintParams style = new PaintParams(frame, getBackBrush(), getForeBrush(), getBorderPen(), getBorderStyle(), getBorderWidth(), getShadowBrush(), getRotation());

        try {
            CheckBoxPainter.drawTextLine(appearance.getGraphics(), style, this.getText(), this.getEffectiveFont(), this.getStringFormat());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void draw() {
        super.draw();
        // When a normal appearance exists, it is drawn at the field location. Otherwise a template
        // the size of the bounds is painted in coordinates relative to its own origin and then
        // drawn at the bounds location.
        if (this.getWidget().getNormalAppearance() != null) {
            try {
                FloatPoint dp = FloatPoint.fromPoint2D(this.getLocation());
                this.getPage().getCanvas().drawTemplate(this.getAppearance().getNormal(), FloatPoint.toPoint2D(dp));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            FloatRect bounds = FloatRect.fromRectangle2D(this.getBounds()).Clone();
            bounds.setLocation(FloatPoint.zero());
            PdfFontBase renderFont = this.getFont();
            // Falls back to the document's default font when the field has none.
            if (renderFont == null) {
                renderFont = PdfNewDocument.getDefaultFont();
            }

            PaintParams style = new PaintParams(bounds, getBackBrush(), getForeBrush(), getBorderPen(), getBorderStyle(), getBorderWidth(), getShadowBrush(), getRotation());
            PdfTemplate tmp = null;

            try {
                tmp = new PdfTemplate(FloatSize.toDimension2D(bounds.getSize()));
                CheckBoxPainter.drawTextLine(tmp.getGraphics(), style, this.getText(), renderFont, this.getStringFormat());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Template painting and canvas drawing are guarded separately, and each prints its own
            // error.
            try {
                this.getPage().getCanvas().drawTemplate(tmp, FloatPoint.toPoint2D(FloatRect.fromRectangle2D(this.getBounds()).getLocation()), FloatSize.toDimension2D(bounds.getSize()));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
