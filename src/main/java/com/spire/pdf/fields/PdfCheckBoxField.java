package com.spire.pdf.fields;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.packages.PaintParams;
import com.spire.pdf.packages.CheckBoxPainter;
import com.spire.pdf.packages.FieldState2;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.FloatSize;

public class PdfCheckBoxField extends PdfCheckFieldBase {
    //region Fields
    private boolean checked = false;
    //endregion


    //region Properties
    /// <summary>
    /// Gets a value indicating whether this field is required.
    /// </summary>
    /// <value>
    /// <c>true</c> if this field is required; otherwise, <c>false</c>.
    /// </value>
    @Override
    public boolean getRequired() {
        return super.getRequired();
    }
    /// <summary>
    /// Gets a value indicating whether this <see cref="PdfCheckBoxField"/> is checked.
    /// </summary>
    /// <value>
    ///   <c>true</c> if checked; otherwise, <c>false</c>.
    /// </value>
    public boolean getChecked() {
        return this.checked;
    }
    public void setChecked(boolean value)
    {
        if (this.checked != value)
        {
            this.checked = value;

            // Synchronize State
            if (this.checked) {
                this.getDictionary().setNameValue("", "Yes");
                this.getWidget().getDictionary().setItem("", new PdfName2("Yes"));
            }
            else {
                this.getDictionary().remove("");
            }
        }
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
    //endregion

    //region Constructor

    /// <summary>
    /// Initializes a new instance of the <see cref="PdfCheckBoxField"/> class
    /// within the specified page.
    /// </summary>
    /// <param name="page">The page.</param>
    /// <param name="name">The name.</param>
    public PdfCheckBoxField(PdfPageBase page, String name) throws Exception {
        super(page, name);
    }
    //endregion


    //region Drawing
    /// <summary>
    /// Draws the field.
    /// </summary>
    @Override
    public void draw() {
        super.draw();

        // Create border style
        PaintParams __border = new PaintParams(FloatRect.fromRectangle2D(this.getBounds()),
                this.getBackBrush(), this.getForeBrush(), this.getBackColor(),
                this.getBorderStyle(), this.getBorderWidth(), this.getShadowBrush(),
                this.getBorderPen());

        // Create State
        FieldState2 state = FieldState2.CHECKED;
        if (!this.getChecked())
            state = FieldState2.UNCHECKED;

        // Render	
        try {
            CheckBoxPainter.paint(this.getPage().getCanvas(), __border, this.getStyleChar(this.getStyle()), state);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    //endregion

    //region Template
    /// <summary>
    /// Creates the templates for this field.
    /// </summary>
    @Override
    public void createTemplates() {
        // Call base implementation
        super.createTemplates();

        // Create border style
        PaintParams __border = new PaintParams(new FloatRect(FloatPoint.zero(), FloatSize.fromDimension(this.getSize())),
                this.getBackBrush(), this.getForeBrush(), this.getBackColor(),
                this.getBorderStyle(), this.getBorderWidth(), this.getShadowBrush(),
                this.getBorderPen());
        PdfTemplate template;

        // Sync CheckedNormal
        template = this.getWidget().getAppearance().getCheckedState().getNormalTemplate();
        try {
            CheckBoxPainter.paint(template.getGraphics(), __border, this.getStyleChar(this.getStyle()), FieldState2.CHECKED);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Sync CheckedDown
        template = this.getWidget().getAppearance().getCheckedState().getDownTemplate();
        try {
            CheckBoxPainter.paint(template.getGraphics(), __border, this.getStyleChar(this.getStyle()), FieldState2.UNCHECKED);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Sync UncheckedNormal
        template = this.getWidget().getAppearance().getUncheckedState().getNormalTemplate();
        try {
            CheckBoxPainter.paint(template.getGraphics(), __border, this.getStyleChar(this.getStyle()), FieldState2.CHECKED_DOWN);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Sync UncheckedDown
        template = this.getWidget().getAppearance().getUncheckedState().getDownTemplate();
        try {
            CheckBoxPainter.paint(template.getGraphics(), __border, this.getStyleChar(this.getStyle()), FieldState2.UNCHECKED_DOWN);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void refreshAppearance() {
        try {
            super.refreshAppearance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.getForm() != null && !this.getForm().getNeedAppearances()) {

            if (!this.getChecked()) {
                this.getWidget().setAppearanceState("Off");
            } else {
                this.getWidget().setAppearanceState("Yes");
            }
        }
    }
    //endregion
}
