package com.spire.pdf.fields;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.packages.FloatList;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.SymbolCodes;

public class PdfCheckFieldBase extends PdfStyledField {
    //region Fields

    private PdfCheckBoxStyle style;
    private PdfTemplate checkedNormalTemplate;
    private PdfTemplate checkedDownTemplate;
    private PdfTemplate uncheckedNormalTemplate;
    private PdfTemplate uncheckedDownTemplate;
    //endregion

    //region Properties

    /// <summary>
    /// Gets the style.
    /// </summary>
    public PdfCheckBoxStyle getStyle() {
        return this.style;
    }
    public void setStyle(PdfCheckBoxStyle value) {
        if (this.style != value) {
            this.style = value;

            // Change caption properly
            this.getWidget().getCharacteristics().setCaption(getStyleChar(this.style));
        }
    }

    /// <summary>
    /// Gets the checked normal template.
    /// </summary>
    public PdfTemplate getCheckedNormalTemplate() {
        return this.checkedNormalTemplate;
    }
    public void setCheckedNormalTemplate(PdfTemplate value) {
        this.checkedNormalTemplate = value;
    }

    /// <summary>
    /// Gets the checked down template.
    /// </summary>
    public PdfTemplate getCheckedDownTemplate() {
        return this.checkedDownTemplate;
    }
    public void setCheckedDownTemplate(PdfTemplate value) {
        this.checkedDownTemplate = value;
    }

    /// <summary>
    /// Gets the unchecked normal template.
    /// </summary>
    public PdfTemplate getUncheckedNormalTemplate() {
        return this.uncheckedNormalTemplate;
    }
    public void setUncheckedNormalTemplate(PdfTemplate value) {
        this.uncheckedNormalTemplate = value;
    }

    /// <summary>
    /// Gets the unchecked down template.
    /// </summary>
    public PdfTemplate getUncheckedDownTemplate() {
        return this.uncheckedDownTemplate;
    }
    public void setUncheckedDownTemplate(PdfTemplate value) {
        this.uncheckedDownTemplate = value;
    }
    //endregion

    //region Constructor

    /// <summary>
    /// Initializes a new instance of the <see cref="PdfCheckFieldBase"/> class 
    /// with the specified page and name.
    /// </summary>
    /// <param name="page">The page.</param>
    /// <param name="name">The name.</param>
    public PdfCheckFieldBase(PdfPageBase page, String name) throws Exception {
        super(page, name);

        // Init defaults
        if (this.style == null)
            this.style = PdfCheckBoxStyle.Check;

        // Set values of the widget dictionary
        this.getWidget().getDictionary().setItem("", new PdfName2("Off"));

        // Name the checked state
        if (page instanceof PdfPageWidget) {
            this.getWidget().getAppearance().getCheckedState().setName(name);
        }
    }
    /// <summary>
    /// Initializes a new instance of the <see cref="PdfCheckFieldBase"/> class.
    /// </summary>
    public PdfCheckFieldBase() {
        if (this.style == null)
            this.style = PdfCheckBoxStyle.Check;
    }
    //endregion

    //region Helpers

    /// <summary>
    /// Gets the style char.
    /// </summary>
    /// <param name="style">The style.</param>
    /// <returns></returns>
    public String getStyleChar(PdfCheckBoxStyle style) {
        String result = "4";
        switch (style) {
            case Cross:
                result = FloatList.decodeString("");
                break;
            case Circle:
                result = "";
                break;
            case Square:
                result = "";
                break;
            case Diamond:
                result = SymbolCodes.getSymbol("");
                break;
            case Star:
                result = "";
                break;
        }
        return result;
    }
    //endregion

    //region Drawing

    /// <summary>
    /// Draws the field.
    /// </summary>
    @Override
    public void draw() {
        super.draw();
    }
    //endregion

    //region Template

    /// <summary>
    /// Resets the template.
    /// </summary>
    /// <param name="template">The template.</param>
    private void resetTemplate(PdfTemplate template) throws Exception {
        if (template != null) {
            template.reset();
            this.getWidget().setAppearance(null);
        }
    }

    public void createTemplates() {
    }

    /// <summary>
    /// Ensures the template.
    /// </summary>
    private void ensureTemplate(PdfTemplate[] template) throws Exception {
        if (template[0] == null) {
            template[0] = new PdfTemplate(this.getSize());
        } else {
            template[0].reset(this.getSize());
        }
    }

    /// <summary>
    /// Initializes the field type.
    /// </summary>
    @Override
    public void initialize() {
        super.initialize();

        // Set the field type
        this.getDictionary().setItem("", new PdfName2("Btn"));
    }

    /// <summary>
    /// Redraws this field on its associated page
    /// </summary>
    @Override
    public void refreshAppearance() {
        super.refreshAppearance();

        if (this.getForm() != null) {
            if (this.getForm().getNeedAppearances()) {
                // Ensure to create all the templates
                if (this.getWidget().getAppearanceState() == null) {
                    PdfTemplate checkedNormalTemplate[] = {this.checkedNormalTemplate};
                    try {
                        this.ensureTemplate(checkedNormalTemplate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.checkedNormalTemplate = checkedNormalTemplate[0];

                    PdfTemplate checkedDownTemplate[] = {this.checkedDownTemplate};
                    try {
                        this.ensureTemplate(checkedDownTemplate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.checkedDownTemplate = checkedDownTemplate[0];

                    PdfTemplate uncheckedNormalTemplate[] = {this.uncheckedNormalTemplate};
                    try {
                        this.ensureTemplate(uncheckedNormalTemplate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.uncheckedNormalTemplate = uncheckedNormalTemplate[0];

                    PdfTemplate uncheckedDownTemplate[] = {this.uncheckedDownTemplate};
                    try {
                        this.ensureTemplate(uncheckedDownTemplate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.uncheckedDownTemplate = uncheckedDownTemplate[0];
                }
            } else {
                // Ensure to create all the templates
                PdfTemplate checkedNormalTemplate[] = {this.checkedNormalTemplate};
                try {
                    this.ensureTemplate(checkedNormalTemplate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.checkedNormalTemplate = checkedNormalTemplate[0];

                PdfTemplate checkedDownTemplate[] = {this.checkedDownTemplate};
                try {
                    this.ensureTemplate(checkedDownTemplate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.checkedDownTemplate = checkedDownTemplate[0];

                PdfTemplate uncheckedNormalTemplate[] = {this.uncheckedNormalTemplate};
                try {
                    this.ensureTemplate(uncheckedNormalTemplate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.uncheckedNormalTemplate = uncheckedNormalTemplate[0];

                PdfTemplate uncheckedDownTemplate[] = {this.uncheckedDownTemplate};
                try {
                    this.ensureTemplate(uncheckedDownTemplate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.uncheckedDownTemplate = uncheckedDownTemplate[0];

            }


            // Append each template to the appropriate appearance states
            // -> Checked template for ON state
            this.getWidget().getAppearance().getCheckedState().setNormalTemplate(this.checkedNormalTemplate);
            this.getWidget().getAppearance().getCheckedState().setDownTemplate(this.checkedDownTemplate);

            // -> Unchecked template for OFF state
            this.getWidget().getAppearance().getUncheckedState().setNormalTemplate(this.uncheckedNormalTemplate);
            this.getWidget().getAppearance().getUncheckedState().setDownTemplate(this.uncheckedDownTemplate);

            // Notify deriving classes
            this.createTemplates();
        } else {
            // Reset templates
            try {
                this.resetTemplate(this.checkedNormalTemplate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                this.resetTemplate(this.checkedDownTemplate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                this.resetTemplate(this.uncheckedNormalTemplate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                this.resetTemplate(this.uncheckedDownTemplate);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    //endregion
}
