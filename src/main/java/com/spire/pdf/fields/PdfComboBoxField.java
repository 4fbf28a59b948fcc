package com.spire.pdf.fields;

import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.packages.PaintParams;
import com.spire.pdf.packages.CheckBoxPainter;
import com.spire.pdf.packages.FieldFlags3;
import com.spire.pdf.packages.PdfFieldWidget;
import com.spire.pdf.packages.PdfFormFieldTextAlignment;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.FloatSize;

import java.util.EnumSet;

public class PdfComboBoxField extends PdfListField implements PdfFieldWidget {

    //region Fields

    private boolean editable = false;
    
    //endregion

    //region Properties

    /// <summary>
    /// Gets a value indicating whether this field is required.
    /// </summary>
    /// <value>
    ///   <c>true</c> if required; otherwise, <c>false</c>.
    /// </value>
    @Override
    public boolean getRequired() {
        return super.getRequired();
    }
    /// <summary>
    /// Sets a value indicating whether this field is required.
    /// </summary>
    /// <value>
    ///   <c>true</c> if required; otherwise, <c>false</c>.
    /// </value>
    @Override
    public void setRequired(boolean value) {
        super.setRequired(value);
    }

    /// <summary>
    /// Gets the font.
    /// </summary>
    @Override
    public PdfFontBase getFont() {
        return super.getFont();
    }
    /// <summary>
    /// Sets the font.
    /// </summary>
    @Override
    public void setFont(PdfFontBase value) {
        super.setFont(value);
    }

    /// <summary>
    /// Gets the text.
    /// </summary>
    @Override
    public String getText() {
        return super.getSelectedValues()[0];
    }
    public void setText(String value) {
        super.setSelectedValues(new String[]{value});
    }

    /// <summary>
    /// Gets a value indicating whether this combo box allows the
    /// direct modification of its text part.
    /// </summary>
    /// <value>
    ///   <c>true</c> if multi line; otherwise, <c>false</c>.
    /// </value>
    @Override
    public boolean isMultiLine() {
        return this.editable;
    }
    /// <summary>
    /// Sets a value indicating whether this combo box allows the
    /// direct modification of its text part.
    /// </summary>
    /// <value>
    ///   <c>true</c> if multi line; otherwise, <c>false</c>.
    /// </value>
    @Override
    public void setMultiLine(boolean value) {
        if (this.editable != value) {
            this.editable = value;
            if (this.editable) {
                EnumSet<FieldFlags3> curflags = this.getFlags().clone();
                curflags.add(FieldFlags3.EDIT);
                this.setFlags(curflags);
            } else {
                EnumSet<FieldFlags3> curflags = this.getFlags().clone();
                curflags.remove(FieldFlags3.EDIT);
                this.setFlags(curflags);
            }
        }
    }

    /// <summary>
    /// Gets the index of the selected.
    /// </summary>
    /// <value>
    /// The index of the selected.
    /// </value>
    @Override
    public int getSelectedIndex() {
        return super.getSelectedIndexes()[0];
    }
    @Override
    public void setSelectedIndex(int value) {
        super.applySelection(new int[]{value});
    }
    //endregion

    //region Constructor

    /// <summary>
    /// Initializes a new instance of the <see cref="PdfComboBoxField"/> class
    /// with the specified page and name.
    /// </summary>
    /// <param name="page">The page.</param>
    /// <param name="name">The name.</param>
    public PdfComboBoxField(PdfPageBase page, String name) throws Exception {
        super(page, name);
    }
    public PdfComboBoxField() {
    }
    //endregion

    //region Drawing

    /// <summary>
    /// Draws this visual element.
    /// </summary>
    @Override
    public void draw() {
        super.draw();
        if (this.getWidget().getAppearanceState() != null) {
            try {
                this.getPage().getCanvas().drawTemplate(this.getAppearance().getNormal(), FloatPoint.toPoint2D(FloatPoint.fromPoint2D(this.getLocation())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Get bounds
        FloatRect clientBounds = FloatRect.fromRectangle2D(this.getBounds()).Clone();
        clientBounds.setLocation(FloatPoint.zero());

        // get font
        PdfFontBase font = this.getFont();
        if (font == null)
            font = PdfNewDocument.getDefaultFont();

        // set border
        PaintParams __border = new PaintParams(clientBounds, this.getBackBrush(),
                this.getForeBrush(), this.getBackColor(),
                this.getBorderStyle(), this.getBorderWidth(), this.getShadowBrush(),
                this.getBorderPen());

        PdfTemplate template = null;
        try {
            template = new PdfTemplate(FloatSize.toDimension(clientBounds.getSize()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Draw text
        String text = "";
        if (this.getSelectedIndex() != -1) {
            text = this.getSelectedItems()[0].getValue();
        }

        try {
            CheckBoxPainter.paintFrame(template.getGraphics(), __border);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            template.getGraphics().drawString(text, font, this.getForeBrush(),
                    FloatRect.toRectangle2D(clientBounds), this.getStringFormat());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.getPage().getCanvas().drawTemplate(template, FloatPoint.toPoint2D(FloatRect.fromRectangle2D(this.getBounds()).getLocation()),
                    FloatSize.toDimension(clientBounds.getSize()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /// <summary>
    /// Draws the appearance of this field into the template.
    /// </summary>
    @Override
    public void drawAppearance(PdfTemplate template) {
        super.drawAppearance(template);
        // Draw border	
        PaintParams __border = new PaintParams(new FloatRect(FloatPoint.zero(), FloatSize.fromDimension(this.getSize())),
                this.getBackBrush(), this.getForeBrush(), this.getBackColor(),
                this.getBorderStyle(), this.getBorderWidth(), this.getShadowBrush(),
                this.getBorderPen());
        try {
            CheckBoxPainter.paintFrame(template.getGraphics(), __border);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    //endregion

    /// <summary>
    /// Sets the text alignment.
    /// </summary>
    /// <value>
    /// The text alignment.
    /// </value>
    public void setTextAlignment(PdfFormFieldTextAlignment value) {
        super.setTextAlignment(PdfTextAlignment.fromValue(value.getValue()));
    }

    public PdfFormFieldTextAlignment getPdfFormFieldTextAlignment() {
        return PdfFormFieldTextAlignment.fromValue(super.getTextAlignment().getCode());
    }

    /**
     * Initializes the field type and marks the field as a combo box.
     */
    @Override
    public void initialize() {
        super.initialize();
        EnumSet<FieldFlags3> curflags = this.getFlags().clone();
        curflags.add(FieldFlags3.COMBO);
        this.setFlags(curflags);
    }

}
