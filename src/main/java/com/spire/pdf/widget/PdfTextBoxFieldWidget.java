/*
 * Wraps a text box form field's dictionary and exposes its value, flags, colors, alignment and
 * highlight settings, rebuilding appearance templates when the text changes. Every flag setter
 * clones the current FieldFlags3 set, edits the clone and passes it to setFlags. setText stores
 * the value, redraws appearances through applyTextValue and addWidgetAppearance, marks the field
 * dirty and, for XFA forms, copies the value into the matching XFA field. Appearance building,
 * updateAppearance and draw all end in drawText, which gets paint properties from
 * initializeGraphicsProperties, adjusts the string format for single-line, password and comb
 * fields, and paints through CheckBoxPainter.drawText. Kid widgets and widgetItems share the same
 * index order, fixed in the constructor.
 */
package com.spire.pdf.widget;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.fields.PdfField;
import com.spire.pdf.fields.PdfHighlightMode;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfVerticalAlignment;
import com.spire.pdf.graphics.PdfWordWrapType;
import com.spire.pdf.packages.XObjectForm;
import com.spire.pdf.packages.Guid;
import com.spire.pdf.packages.ContentRecorder;
import com.spire.pdf.packages.StringIndex;
import com.spire.pdf.packages.WidgetTextStyle;
import com.spire.pdf.packages.WidgetItem;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.CheckBoxPainter;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PaintParams;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.ContentOperators;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.LineBreak;
import com.spire.pdf.packages.Messages;
import com.spire.pdf.packages.PdfOperator;
import com.spire.pdf.packages.CodePage2;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.FieldFlags3;
import com.spire.pdf.packages.TextState;

import java.awt.geom.Rectangle2D;
import java.util.EnumSet;
import java.util.Iterator;

public class PdfTextBoxFieldWidget extends PdfStyledFieldWidget implements IPdfTextBoxField {
    /**
     * Cached text color, black until getForeColor finds and parses a color string; when that
     * string is missing or fails to parse, the last cached value is returned unchanged.
     */
    private PdfRGBColor foreColor = new PdfRGBColor((byte) 0, (byte) 0, (byte) 0);
    /**
     * Lookup table for parseHighlightMode: indexOf gives the position of a highlight name, and
     * that position chooses the mode; any position past the third, including a miss, falls to
     * Invert.
     */
    private static final StringIndex emptyFilter = new StringIndex("", "", "", "");
    /**
     * drawText repeats this once per character of the text, so the masked string is as long as the
     * real value.
     */
    private static final String passwordMask = "*";

    @Override
    public void setMultiline(boolean value) {
        if (value) {
            EnumSet<FieldFlags3> flags = getFlags().clone();
            flags.add(FieldFlags3.MULTILINE);
            setFlags(flags);
        } else {
            EnumSet<FieldFlags3> flags = getFlags().clone();
            flags.remove(FieldFlags3.MULTILINE);
            setFlags(flags);
        }
    }

    /**
     * One WidgetItem per kid, in the same order as the Kids array; updateAppearance and draw look
     * items up by the kid index, so the two must stay in step.
     */
    private PdfTextBoxWidgetItemCollection widgetItems;


    @Override
    public void setText(String value) {
        if (!getFlags().contains(FieldFlags3.FILE_SELECT)) {

            if (value == null) {
                throw new NullPointerException("text");
            }
            String text = value;
            getDictionary().setItem("", new PdfString(value));
            applyTextValue(value);
            PdfDictionary apDict = findWidgetDictionary(getDictionary(), getCrossTable());
            PdfDictionary widget = VariantConverter.castTo(getCrossTable().resolveObject(apDict.get("")), PdfDictionary.class);
            setDirty(true);
            // XFA forms keep a second copy of the value; an exception from the XFA setter is
            // printed and swallowed, so the PDF-side value stays set even when the XFA update
            // fails.
            PdfFormWidget formWidget = VariantConverter.castTo(VariantConverter.castTo(this, PdfField.class).getForm(), PdfFormWidget.class);
            if (formWidget.isXfaForm()) {
                XfaTextField xfaField = VariantConverter.castTo(formWidget.getXFAForm().getField(getName()), XfaTextField.class);
                if (xfaField != null)
                    try {
                        xfaField.setValue(text);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        } else
            setDirty(false);
    }

    /**
     * Writes the name chosen by highlightModeToString into the widget dictionary located by
     * findWidgetDictionary; getHighlightMode reads it back from the same place.
     */
    public void setHighlightMode(PdfHighlightMode value) {
        PdfDictionary apDict = findWidgetDictionary(getDictionary(), getCrossTable());
        apDict.setPrimitive("", new PdfName2(highlightModeToString(value)));
    }

    @Override
    public void setScrollable(boolean value) {
        if (value) {
            EnumSet<FieldFlags3> flags = getFlags().clone();
            flags.remove(FieldFlags3.DO_NOT_SCROLL);
            setFlags(flags);
        } else {
            EnumSet<FieldFlags3> flags = getFlags().clone();
            flags.add(FieldFlags3.DO_NOT_SCROLL);
            setFlags(flags);
        }
    }

    @Override
    public boolean getSpellCheck() {
        boolean value = !getFlags().contains(FieldFlags3.DO_NOT_SPELL_CHECK);
        return value;
    }

    /**
     * The alignment code goes into both the field dictionary and the widget dictionary, because
     * drawText reads the field copy while getTextAlignment reads the widget copy.
     */
    public void setTextAlignment(PdfTextAlignment value) {
        PdfDictionary apDict = findWidgetDictionary(getDictionary(), getCrossTable());
        getDictionary().setItem("", new PdfNumber(value.getCode()));
        apDict.setItem("", new PdfNumber(value.getCode()));
    }

    @Override
    public Rectangle2D getBounds() {
        return super.getBounds();
    }

    @Override
    public boolean getMultiline() {
        return getFlags().contains(FieldFlags3.MULTILINE);
    }

    /**
     * Turns a highlight name into a mode through its position in emptyFilter: positions 0 and 1
     * map to Push and No_Highlighting, position 2 to Outline, and any other result to Invert.
     */
    private PdfHighlightMode parseHighlightMode(PdfName2 hightlightMode) {
        PdfHighlightMode m_highlightingMode = PdfHighlightMode.Push;
        switch (emptyFilter.indexOf((hightlightMode.getName()))) {

            case 0:
                m_highlightingMode = PdfHighlightMode.Push;

                m_highlightingMode = PdfHighlightMode.Push;
                break;
            case 1:
                m_highlightingMode = PdfHighlightMode.No_Highlighting;
                break;
            case 2:
                m_highlightingMode = PdfHighlightMode.Outline;
                break;
            default:
                m_highlightingMode = PdfHighlightMode.Invert;
                break;
        }
        return m_highlightingMode;
    }

    @Override
    public PdfFontBase getFont() {
        return super.getFont();
    }

    @Override
    public void setBackColor(PdfRGBColor value) {
        Iterable<PdfDictionary> kids = null;
        try {
            kids = this.getWidgetDictionaries(this.getDictionary(), this.getCrossTable());
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (PdfDictionary kid : kids) {
            if (kid != null) {
                if (kid.hasKey("")) {
                    PdfDictionary kidDic = null;

                    try {
                        kidDic = VariantConverter.castTo(getCrossTable().resolveObject(kid.get("")), PdfDictionary.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    PdfArray colorArray = value.toRgbPdfArray();
                    kidDic.setPrimitive("", colorArray);
                } else {
                    PdfDictionary kidDic = new PdfDictionary();
                    PdfArray colorArray = value.toRgbPdfArray();
                    kidDic.setPrimitive("", colorArray);
                    kid.setPrimitive("", kidDic);
                }
            }
        }
    }

    @Override
    public PdfRGBColor getForeColor() {
        PdfDictionary apDict = null;
        try {
            apDict = findWidgetDictionary(getDictionary(), getCrossTable());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (apDict != null && apDict.hasKey("")) {
            PdfString daString = null;
            try {
                daString = VariantConverter.castTo(getCrossTable().resolveObject(apDict.get("")), PdfString.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                foreColor = parseColor(daString.getStringValue());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return foreColor;
    }

    @Override
    public float getAutoFontSize(PdfFontFamily family) {
        float fontSize = FloatRect.fromRectangle2D(getBounds()).getHeight() * 0.6F;
        if (fontSize == 0)
            fontSize = 12f;
        PdfFont font = new PdfFont(family, fontSize);
        if (!getMultiline()) {
            FloatSize textSize = FloatSize.fromDimension(font.measureString(getText()));
            float fieldWidth = FloatRect.fromRectangle2D(getBounds()).getSize().getWidth();
            float fieldHeight = FloatRect.fromRectangle2D(getBounds()).getSize().getHeight();
            if (fieldWidth < fieldHeight) {
                fieldWidth = FloatRect.fromRectangle2D(getBounds()).getSize().getHeight();
                fieldHeight = FloatRect.fromRectangle2D(getBounds()).getSize().getWidth();
            }

            float fontWidth = fontSize * (fieldHeight - 2 - 4 * getBorderWidth()) / textSize.getHeight();
            float widthByWidth = fontSize * (fieldWidth - 4 * getBorderWidth()) / textSize.getWidth();
            // A negative height fit, from a border wider than the field allows, is replaced by 5
            // before the width cap is applied.
            if (fontWidth < 0)
                fontWidth = 5f;
            if (fontWidth > widthByWidth)
                fontWidth = widthByWidth;
            fontSize = fontWidth > fontSize ? fontSize : fontWidth;
        } else {
            fontSize = 12.5f;
        }
        return fontSize;
    }

    /**
     * Does nothing unless the form is flattened. With no widget, or when NeedAppearances is
     * already true, it sets NeedAppearances and returns without drawing. Otherwise it renders the
     * text into a template sized to the widget item's current bounds, or to the field bounds when
     * no item is given. It then stores a reference to that template in a new dictionary on the
     * widget.
     */
    private void updateWidgetAppearance(PdfDictionary widget, PdfFieldWidgetItem widgetItem) {
        boolean needAppearance = VariantConverter.castTo(this, PdfField.class).getForm().getNeedAppearances();
        if (VariantConverter.castTo(this, PdfField.class).getForm().isFlatten()) {
            if (widget == null || needAppearance) {
                VariantConverter.castTo(this, PdfField.class).getForm().setNeedAppearances(true);
                return;
            }
            PdfDictionary dict = VariantConverter.castTo(getCrossTable().resolveObject(widget.get("")), PdfDictionary.class);

            FloatRect bounds = (widgetItem == null) ? FloatRect.fromRectangle2D(getBounds()) : widgetItem.currentBounds();
            PdfArray matrix = buildRotationMatrix(getDictionary(), bounds);
            dict = new PdfDictionary();
            PdfTemplate template = new PdfTemplate(FloatSize.toSize(bounds.getSize()), false);
            PdfTemplate template1 = template;
            // The marked-content section opened here is closed right after drawText, so every
            // operator written by drawText falls inside it.
            template.getGraphics().getStreamWriter().beginMarkedContent("");
            template.getGraphics().initializeCoordinates();

            drawText(template.getGraphics(), widgetItem);
            template1.getGraphics().getStreamWriter().endMarkedContent();
            dict.setItem("", new PdfReference2(template1));

            // A Matrix is attached only when buildRotationMatrix found a quarter, half or
            // three-quarter turn and the field itself is not flattened.
            if (dict.hasKey("") && matrix.size() != 0 && !getFlatten()) {
                VariantConverter.castTo(VariantConverter.castTo(dict.get(""), PdfReference2.class).getObject(), PdfDictionary.class).setItem("Matrix", matrix);
            }
            widget.setItem("", dict);
        }
    }

    @Override
    public void setInsertSpaces(boolean value) {
        if (value) {
            EnumSet<FieldFlags3> flags = getFlags().clone();
            flags.add(FieldFlags3.COMB);
            setFlags(flags);
        } else {
            EnumSet<FieldFlags3> flags = getFlags().clone();
            flags.remove(FieldFlags3.COMB);
            setFlags(flags);
        }
    }

    @Override
    public void setPassword(boolean value) {
        if (value) {
            EnumSet<FieldFlags3> flags = getFlags().clone();
            flags.add(FieldFlags3.PASSWORD);
            setFlags(flags);
        } else {
            EnumSet<FieldFlags3> flags = getFlags().clone();
            flags.remove(FieldFlags3.PASSWORD);
            setFlags(flags);
        }
    }

    /**
     * Returns the mode for code 0 when the widget dictionary has no highlight entry; otherwise the
     * name is resolved through the cross table and mapped by parseHighlightMode.
     */
    public PdfHighlightMode getHighlightMode() {
        PdfDictionary appearanceDict = findWidgetDictionary(getDictionary(), getCrossTable());
        PdfHighlightMode mode = PdfHighlightMode.fromCode(0L);
        if (appearanceDict.hasKey("")) {
            PdfName2 hightlightMode = VariantConverter.castTo(getCrossTable().resolveObject(appearanceDict.get("")), PdfName2.class);
            mode = parseHighlightMode(hightlightMode);
        }
        return mode;
    }

    @Override
    public boolean getPassword() {
        return getFlags().contains(FieldFlags3.PASSWORD);
    }

    @Override
    public String getText() {

        String text = "";
        PdfString dict;
        if ((dict = VariantConverter.castTo(resolveAttribute(getDictionary(), getCrossTable(), "", true), PdfString.class)) != null) {
            text = dict.getStringValue();
            return text;
        } else {
            text = "";
            return text;
        }
    }

    @Override
    public void setMaxLength(int value) {
        int length = value;

        getDictionary().setInt("MaxLen", length);
        setDirty(true);
    }

    @Override
    public void setDefaultValue(String value) {

        if (value == null) {
            throw new NullPointerException(Messages.getMessage(""));
        }
        String text = value;
        getDictionary().setString("", text);
        setDirty(true);
    }

    /**
     * Returns true at the first LF or CR code; an empty array gives false.
     */
    private boolean containsNewline(int[] characterCodes) {
        boolean containsNewLine = false;
        for (int i = 0, len = characterCodes.length; i < len; ++i) {
            if (characterCodes[i] == LineBreak.LF.getCode() || characterCodes[i] == LineBreak.CR.getCode()) {
                containsNewLine = true;
                return containsNewLine;
            }
        }
        return containsNewLine;
    }


    /**
     * The sub-dictionary holding the rotation may be stored directly or through a PdfReference2.
     * Rotation is taken modulo 360, and only 90, 180 and 270 produce a matrix; any other value,
     * such as 0 or a negative -90 (Java's % keeps the sign), returns an empty array, which callers
     * read as "no Matrix". Example: bounds 100x20 at 90 gives [0 1 -1 0 20 0], a quarter turn
     * shifted by the height so the content stays in positive space.
     */
    private PdfArray buildRotationMatrix(PdfDictionary dictionary, FloatRect widgetBounds) {
        PdfArray matrix = new PdfArray();
        PdfDictionary mkDict = null;
        if (dictionary.hasKey("")) {
            PdfDictionary kidDic = null;
            if (dictionary.get("") instanceof PdfDictionary) {
                kidDic = mkDict = VariantConverter.castTo(dictionary.get(""), PdfDictionary.class);
            } else {
                if (dictionary.get("") instanceof PdfReference2) {
                    PdfReference2 reference = VariantConverter.castTo(dictionary.get(""), PdfReference2.class);
                    kidDic = mkDict = VariantConverter.castTo(reference.getObject(), PdfDictionary.class);
                }
            }
            if (kidDic.hasKey("")) {
                PdfNumber rotation = VariantConverter.castTo(mkDict.get(""), PdfNumber.class);
                if (rotation.intValue() % 360 == 90)
                    matrix = new PdfArray(new float[]{0, 1, -1, 0, widgetBounds.getHeight(), 0});
                if (rotation.intValue() % 360 == 180) {
                    matrix = new PdfArray(new float[]{-1, 0, 0, -1, widgetBounds.getWidth(), widgetBounds.getHeight()});
                }
                if (rotation.intValue() % 360 == 270)
                    matrix = new PdfArray(new float[]{0, -1, 1, 0, 0, widgetBounds.getWidth()});
            }
        }
        return matrix;
    }

    @Override
    public void updateAppearance() {
        super.updateAppearance();
        PdfArray kids = getKids();
        if (kids != null) {
            for (int i = 0; i < kids.size(); ++i) {
                updateWidgetAppearance(VariantConverter.castTo(getCrossTable().resolveObject(kids.get(i)), PdfDictionary.class), getWidgetItems().get(i));
            }
        } else {
            PdfDictionary appearance = findWidgetDictionary(getDictionary(), getCrossTable());
            updateWidgetAppearance(appearance, null);
        }

    }

    /**
     * When the widget has no appearance dictionary, a fresh template sized to the field bounds is
     * drawn and attached, and the method returns. Otherwise the existing normal appearance, stored
     * directly or by reference, is decompressed and decoded with the default code page. Its
     * content decides whether a new background and border are painted before the text is redrawn
     * into a new template.
     */
    private void addWidgetAppearance(PdfDictionary widget) {
        PdfDictionary dict = VariantConverter.castTo(getCrossTable().resolveObject(widget.get("")), PdfDictionary.class);
        if (dict == null) {
            dict = new PdfDictionary();
            FloatRect size = FloatRect.fromRectangle2D(getBounds());
            PdfTemplate template = new PdfTemplate(FloatSize.toSize(size.getSize()), false);
            PdfTemplate templateRef = template;
            template.getGraphics().getStreamWriter().beginMarkedContent("");
            template.getGraphics().initializeCoordinates();

            drawText(template.getGraphics(), null);
            templateRef.getGraphics().getStreamWriter().endMarkedContent();
            dict.setItem("", new PdfReference2(templateRef));
            getDictionary().setItem("", dict);
            return;
        }

        PdfDictionary normal = dict.get("") instanceof PdfReference2
                ? VariantConverter.castTo(VariantConverter.castTo(dict.get(""), PdfReference2.class).getObject(), PdfDictionary.class)
                : VariantConverter.castTo(dict.get(""), PdfDictionary.class);
        PdfDictionary resources = VariantConverter.castTo(normal.get("Resources"), PdfDictionary.class);
        PdfArray matrix = VariantConverter.castTo(normal.get("Matrix"), PdfArray.class);
        PdfNumber formType = VariantConverter.castTo(normal.get("FormType"), PdfNumber.class);
        new XObjectForm(normal, Guid.randomGuid().toString());
        PdfStream stream = VariantConverter.castTo(normal, PdfStream.class);
        stream.decompress();
        dict = new PdfDictionary();
        FloatRect size = FloatRect.fromRectangle2D(getBounds());
        PdfDictionary mkDict;
        PdfNumber angle;
        // Only exact values of 90 and 270 swap the sides here, unlike buildRotationMatrix, which
        // first reduces the angle modulo 360.
        if ((mkDict = VariantConverter.castTo(getCrossTable().resolveObject(widget.get("")), PdfDictionary.class)) != null
                && (angle = VariantConverter.castTo(mkDict.get(""), PdfNumber.class)) != null
                && (angle.intValue() == 90 || angle.intValue() == 270)) {
            // rotated by a quarter turn: swap width and height
            float height = size.getHeight();
            size.setHeight(size.getWidth());
            size.setWidth(height);
        }
        PdfTemplate template = new PdfTemplate(FloatSize.toSize(size.getSize()), false);
        dict = new PdfDictionary();
        template = new PdfTemplate(FloatSize.toSize(size.getSize()), false);
        String content = CodePage2.getDefault().decodeToString(stream.getBuffer().toArray());
        int index = content.indexOf(ContentOperators.getName(""));
        PdfTemplate templateRef;
        // When the operator name is absent from the old content, a white rectangle is filled and a
        // black border is stroked before the text. The heights are negative, so the shapes extend
        // downward from the origin.
        if (index < 0) {
            templateRef = template;
            template.getGraphics().getStreamWriter().setFillGray("1");
            template.getGraphics().getStreamWriter().appendRectangle(new FloatRect(0, 0, size.getWidth(), -size.getHeight()));
            template.getGraphics().getStreamWriter().fillPath(false);
            template.getGraphics().getStreamWriter().setStrokeGray("0");
            // Inset by half a unit on each side, so a one-unit stroke stays inside the template:
            // with width 100 the stroke covers 0 to 100.
            template.getGraphics().getStreamWriter().appendRectangle(new FloatRect(0.5F, -0.5F, size.getWidth() - 1, -(size.getHeight() - 1)));
            template.getGraphics().getStreamWriter().strokePath();
        } else {
            String prefix;
            // When the operator is found, any content before it is passed to setTitle, provided
            // both the content and that prefix are non-empty.
            if (!StringHelper.isNullOrEmpty(content) && !StringHelper.isNullOrEmpty(prefix = content.substring(0, index))) {
                template.getGraphics().getStreamWriter().setTitle(prefix);
            }
            templateRef = template;
        }
        templateRef.getGraphics().getStreamWriter().beginMarkedContent("");
        template.getGraphics().initializeCoordinates();

        drawText(template.getGraphics(), null);
        template.getGraphics().getStreamWriter().endMarkedContent();
        dict.setItem("", new PdfReference2(template));
        widget.setItem("", dict);
    }

    /**
     * Three cases, checked in order. If the field dictionary has the checked key, it is treated as
     * its own widget. If it has Kids, each kid, whether a reference or a direct dictionary, gets
     * addWidgetAppearance. Otherwise a template is drawn from the field bounds, rotated by
     * buildRotationMatrix when needed, and attached to the field.
     */
    private void applyTextValue(String value) {
        if (getDictionary().hasKey("")) {
            addWidgetAppearance(getDictionary());
        } else if (getDictionary().hasKey("Kids")) {
            PdfArray kids;
            if ((kids = VariantConverter.castTo(getDictionary().get("Kids"), PdfArray.class)) != null && kids.size() > 0) {
                PdfDictionary dict = null;
                for (int i = 0; i < kids.size(); ++i) {
                    if (kids.get(i) instanceof PdfReference2) {
                        dict = VariantConverter.castTo(VariantConverter.castTo(kids.get(i), PdfReference2.class).getObject(), PdfDictionary.class);
                    }
                    if (kids.get(i) instanceof PdfDictionary) {
                        dict = VariantConverter.castTo(kids.get(i), PdfDictionary.class);
                    }
                    if (dict != null)
                        addWidgetAppearance(dict);
                }
            }
        } else {
            PdfDictionary dict = new PdfDictionary();
            FloatRect size = FloatRect.fromRectangle2D(getBounds());
            PdfTemplate template = new PdfTemplate(FloatSize.toSize(size.getSize()), false);
            PdfTemplate templateRef = template;
            template.getGraphics().getStreamWriter().beginMarkedContent("");
            template.getGraphics().initializeCoordinates();

            drawText(template.getGraphics(), null);
            templateRef.getGraphics().getStreamWriter().endMarkedContent();
            dict.setItem("", new PdfReference2(templateRef));
            PdfArray matrix = buildRotationMatrix(getDictionary(), size);

            // Same rule as in updateWidgetAppearance: the Matrix goes on the template only for a
            // quarter, half or three-quarter turn and only when the field is not flattened.
            if (dict.hasKey("") && matrix.size() != 0 && !getFlatten()) {
                VariantConverter.castTo(VariantConverter.castTo(dict.get(""), PdfReference2.class).getObject(), PdfDictionary.class).setItem("Matrix", matrix);
            }

            getDictionary().setItem("", dict);
        }

    }

    @Override
    public String getDefaultValue() {
        String defaultValue = null;
        PdfString dv;
        if ((dv = VariantConverter.castTo(resolveAttribute(getDictionary(), getCrossTable(), "", true), PdfString.class)) != null) {
            defaultValue = dv.getStringValue();
        }
        return defaultValue;

    }

    @Override
    public void setForeColor(PdfRGBColor value) {

        Iterable<PdfDictionary> kids = null;
        try {
            kids = this.getWidgetDictionaries(this.getDictionary(), this.getCrossTable());
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (PdfDictionary kid : kids) {

            float fontSize = 0;
            PdfDictionary fontDic = null;
            String fontName = null;
            if (kid != null && kid.hasKey("")) {
                PdfDictionary df = null;
                try {
                    df = VariantConverter.castTo(getCrossTable().resolveObject(getDefaultResources().get("Font")), PdfDictionary.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                PdfString daString = VariantConverter.castTo(kid.get(""), PdfString.class);
                // parseFontName reports the size through this one-element array; the value it
                // leaves in slot 0 becomes fontSize.
                float[] fSize = new float[]{fontSize};
                try {
                    fontName = parseFontName(daString.getStringValue(), fSize);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                fontSize = fSize[0];
                PdfReference2 reference = VariantConverter.castTo(df.get(fontName), PdfReference2.class);
                if (reference != null) {
                    try {
                        fontDic = VariantConverter.castTo(reference.getObject(), PdfDictionary.class);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                if (kid != null && getDictionary().hasKey("")) {
                    PdfDictionary df = null;
                    try {
                        df = VariantConverter.castTo(getCrossTable().resolveObject(getDefaultResources().get("Font")), PdfDictionary.class);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    PdfString daString = VariantConverter.castTo(getDictionary().get(""), PdfString.class);
                    float[] fSize = new float[]{fontSize};
                    try {
                        fontName = parseFontName(daString.getStringValue(), fSize);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    fontSize = fSize[0];
                    PdfReference2 reference = VariantConverter.castTo(df.get(fontName), PdfReference2.class);
                    try {
                        fontDic = VariantConverter.castTo(reference.getObject(), PdfDictionary.class);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

            }

            WidgetTextStyle builder;
            if (fontName != null) {
                builder = new WidgetTextStyle();
                builder.setFontName(fontName);
                builder.setFontSize(fontSize);
                builder.setColor(value);
                kid.setPrimitive("", new PdfString(builder.toString()));
            } else {
                builder = new WidgetTextStyle();
                builder.setFontName(getFont().getName());
                builder.setFontSize(getFont().getSize());
                builder.setColor(value);
                kid.setPrimitive("", new PdfString(builder.toString()));
            }
        }
    }

    @Override
    public PdfRGBColor getBackColor() {
        return super.getBackColor();
    }

    @Override
    public int getMaxLength() {
        int defaultValue = 0;
        PdfNumber maxLength;
        if ((maxLength = VariantConverter.castTo(resolveAttribute(getDictionary(), getCrossTable(), "MaxLen", true), PdfNumber.class)) != null) {
            defaultValue = maxLength.intValue();
        }
        return defaultValue;

    }

    /**
     * Copies each recorded operator to the canvas unchanged, except operators whose name matches
     * any of the three compared names. Those are replaced by a show-text of the current getText
     * value. Returns true if any replacement happened, so the caller knows leading must be set.
     */
    private boolean writeTextRecords(PdfCanvas pdfCanvas, ContentRecorder records) {
        boolean needSetLeading = false;

        PdfOperator curOp;
        for (Iterator enumerator = records.iterator(); enumerator.hasNext(); ) {
            curOp = (PdfOperator) enumerator.next();

            if (!"".equals(curOp.getName()) && !"".equals(curOp.getName()) && !"'".equals(curOp.getName())) {
                pdfCanvas.getStreamWriter().writeOperator(curOp);
            } else {
                pdfCanvas.getStreamWriter().showText(new PdfString(getText()));
                needSetLeading = true;
            }
        }
        return needSetLeading;
    }


    @Override
    public boolean getInsertSpaces() {
        return getFlags().contains(FieldFlags3.COMB);
    }

    @Override
    public void draw() {
        super.draw();
        PdfArray kids = getKids();
        if (kids != null) {
            for (int i = 0; i < kids.size(); ++i) {
                PdfFieldWidgetItem widgetItem = getWidgetItems().get(i);
                if (getPage() instanceof PdfPageWidget) {
                    drawText(widgetItem.getPage().getCanvas(), widgetItem);
                } else {
                    PdfReference2 reference = VariantConverter.castTo(kids.get(i), PdfReference2.class);
                    PdfDictionary widget = VariantConverter.castTo(reference.getObject(), PdfDictionary.class);
                    PdfReference2 apRef = VariantConverter.castTo(widget.get(""), PdfReference2.class);
                    if (apRef.getCachedObject() == null) {
                        drawText(getPage().getCanvas(), widgetItem);
                    } else {
                        PdfDictionary template = VariantConverter.castTo(apRef.getObject(), PdfDictionary.class);

                        if (getForm().templatePages.containsKey(template)) {
                            PdfPageBase cpage = (PdfPageBase) getForm().templatePages.get_Item(template);
                            PdfDictionary cdic = cpage.getPageDictionary();
                            PdfArray array = VariantConverter.castTo(cdic.get("Annots"), PdfArray.class);
                            int use = array.size();
                            for (int fl = 0; fl < use - 1; fl++) {
                                if (array.get(fl) instanceof PdfReference2) {
                                    reference = VariantConverter.castTo(array.get(fl), PdfReference2.class);
                                    PdfDictionary dict = VariantConverter.castTo(reference.getObject(), PdfDictionary.class);
                                    if (dict.hasKey("Parent")) {
                                        if (dict.get("Parent") instanceof PdfReference2) {
                                            reference = VariantConverter.castTo(dict.get("Parent"), PdfReference2.class);
                                            dict = VariantConverter.castTo(reference.getObject(), PdfDictionary.class);
                                            String par = VariantConverter.castTo((dict.get("")), PdfString.class).getStringValue();
                                            if (StringHelper.sameOrEqual(par, getName()))
                                                array.removeAt(fl);
                                        }
                                    }
                                }
                            }
                            drawText(cpage.getCanvas(), widgetItem);
                        }
                    }
                }
            }
        } else
            drawText(getPage().getCanvas(), null);
    }

    @Override
    public boolean getScrollable() {
        boolean value = !getFlags().contains(FieldFlags3.DO_NOT_SCROLL);
        return value;
    }

    /**
     * Builds one WidgetItem per kid, passing the kid's index so each item can find its dictionary
     * again. When the field dictionary has an AA entry, it is also put on the widget dictionary.
     */
    public PdfTextBoxFieldWidget(PdfDictionary dictionary, PdfObjectUtil crossTable) {
        super(dictionary, crossTable);
        PdfArray kids = getKids();
        widgetItems = new PdfTextBoxWidgetItemCollection();
        if (kids != null) {
            for (int i = 0; i < kids.size(); ++i) {
                PdfDictionary dic = VariantConverter.castTo(crossTable.resolveObject(kids.get(i)), PdfDictionary.class);
                WidgetItem item = new WidgetItem(this, i, dic);
                widgetItems.add(item);
            }
        }
        if (dictionary.containsKey(new PdfName2("AA"))) {
            getWidgetDictionary().putItem(new PdfName2("AA"), dictionary.getItem(new PdfName2("AA")));
        }
    }

    /**
     * initializeGraphicsProperties fills the one-slot array with the paint context. Unless the
     * field is flattened, the bounds are moved to the origin, because the drawing then goes into a
     * template with its own local coordinates.
     */
    private void drawText(PdfCanvas graphics, PdfFieldWidgetItem widgetItem) {

        GraphicsProperties context = null;
        // the paint context is handed back through the array
        GraphicsProperties[] contextRef = new GraphicsProperties[]{context};
        initializeGraphicsProperties(contextRef, widgetItem);
        context = contextRef[0];
        if (!getFlatten()) {

            context.bounds.setLocation(new FloatPoint(0, 0));
        }
        String text = getText();
        // For password fields the masked string replaces the text to be painted and is also
        // written back into the field dictionary.
        if (getPassword()) {
            text = "";
            for (int i = 0; i < getText().length(); ++i) {
                text = StringHelper.concatStrings(text, passwordMask);
            }
            getDictionary().setItem("", new PdfString(text));
        }
        if (context.backBrush == null) {
        }
        context.stringFormat.setLineLimit(false);
        if (!getMultiline()) {
            // Alignment is read from the field dictionary only when no widget item is given. Codes
            // 0, 1 and 2 map to Left, Center and Right, and any other value leaves the format's
            // alignment as it was.
            if (widgetItem == null) {
                int align = 0;
                if (getDictionary().hasKey("")) {
                    if (getDictionary().get("") instanceof PdfNumber) {
                        align = (VariantConverter.castTo(getDictionary().get(""), PdfNumber.class)).intValue();
                    }
                }
                switch (align) {
                    case 0:
                        context.stringFormat.setAlignment(PdfTextAlignment.Left);
                        break;
                    case 1:
                        context.stringFormat.setAlignment(PdfTextAlignment.Center);
                        break;
                    case 2:
                        context.stringFormat.setAlignment(PdfTextAlignment.Right);
                        break;
                }
            }
            context.stringFormat.setLineAlignment(PdfVerticalAlignment.Middle);
            context.stringFormat.setWordWrap(PdfWordWrapType.None);
            context.stringFormat.setWordWrap(PdfWordWrapType.Character);
            // Lines are limited only when the font is shorter than the box, so that a line too
            // tall to fit is not clipped away.
            if (getFont().getHeight() < context.bounds.getHeight())
                context.stringFormat.setLineLimit(true);
            // Comb spacing is 55% of one cell width: a field 100 wide with MaxLen 10 gets
            // 100/10*0.55 = 5.5 between characters.
            if (getMaxLength() > 0 && getInsertSpaces()) {
                context.stringFormat.setCharacterSpacing(
                        (float) ((getBounds().getWidth() / getMaxLength()) * 0.55f));
            }
        }
        PaintParams style = new PaintParams(
                context.bounds,
                context.backBrush,
                context.foreBrush,
                context.borderPen,
                context.borderStyle,
                context.borderWidth,
                context.shadowBrush,
                context.rotationAngle
        );

        // Painting happens only when the field dictionary has a Rect or Kids entry; without either
        // there is no area to draw into.
        if (getDictionary().hasKey("Rect") || getDictionary().hasKey("Kids"))
            CheckBoxPainter.drawText(graphics, style, text, context.font, context.stringFormat, getMultiline(), getScrollable());
    }

    /**
     * Returns the collection the field itself holds, so changes made through it affect
     * updateAppearance and draw.
     */
    public PdfTextBoxWidgetItemCollection getWidgetItems() {
        return widgetItems;
    }

    @Override
    public void setFont(PdfFontBase value) {
        super.setFont(value);
    }

    /**
     * Maps each mode to the name setHighlightMode stores, with a default branch for any other
     * value.
     */
    private String highlightModeToString(PdfHighlightMode m_highlightingMode) {

        String m_highlightingModeValue = "";
        switch (m_highlightingMode) {

            case Invert:

                m_highlightingModeValue = "";
                break;
            case No_Highlighting:

                m_highlightingModeValue = "";
                break;
            case Outline:

                m_highlightingModeValue = "";
                break;
            case Push:

                m_highlightingModeValue = "";
                break;
            default:

                m_highlightingModeValue = "";
                break;
        }
        return m_highlightingModeValue;
    }

    @Override
    public void setSpellCheck(boolean value) {
        if (value) {
            EnumSet<FieldFlags3> flags = getFlags().clone();
            flags.remove(FieldFlags3.DO_NOT_SPELL_CHECK);
            setFlags(flags);
        } else {
            EnumSet<FieldFlags3> flags = getFlags().clone();
            flags.add(FieldFlags3.DO_NOT_SPELL_CHECK);
            setFlags(flags);
        }
    }

    /**
     * Reads the alignment code from the widget dictionary and returns the alignment for code 0
     * when it is absent. A failure in findWidgetDictionary is printed and leaves apDict null.
     */
    public PdfTextAlignment getTextAlignment() {
        PdfDictionary apDict = null;
        try {
            apDict = findWidgetDictionary(getDictionary(), getCrossTable());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        PdfTextAlignment m_alignment = PdfTextAlignment.fromCode(0L);
        if (apDict.hasKey("")) {
            m_alignment = PdfTextAlignment.fromValue(VariantConverter.castTo(apDict.get(""), PdfNumber.class).intValue());
        }
        return m_alignment;
    }
}
