package com.spire.pdf.packages;

import com.spire.pdf.annotations.PdfAnnotation;
import com.spire.pdf.annotations.appearance.PdfAppearance;
import com.spire.pdf.fields.PdfField;
import com.spire.pdf.fields.PdfHighlightMode;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.graphics.PdfTextAlignment;

/**
 * The widget annotation of a form field (ISO 32000-1, 12.5.6.19): the annotation that shows the
 * field on its page, with its appearance streams (AP) and appearance state (AS), its appearance
 * characteristics (MK), highlighting mode (H), the default appearance of its text (DA), the
 * quadding of that text (Q) and the field it belongs to (Parent).
 */
public class FieldWidget extends PdfAnnotation {
    private PdfAppearance appearance;
    private AppearanceCharacteristics characteristics;
    private final WidgetTextStyle textStyle = new WidgetTextStyle();
    /**
     * With these defaults, H is written as /I and no Q entry is written.
     */
    private PdfHighlightMode highlightMode = PdfHighlightMode.Invert;
    private PdfTextAlignment textAlignment = PdfTextAlignment.Left;
    private String appearanceState;
    private PdfField field;
    /** Raised when the widget's appearance is about to be written. */
    public com.spire.ms.lang.Event<FieldEventHandler> appearanceEvent = new com.spire.ms.lang.Event<FieldEventHandler>();

    public FieldWidget() {
        super();
        // Subtype is set at construction, so the dictionary marks a widget even before it is
        // populated.
        getDictionary().setItem("Subtype", new PdfName2("Widget"));
    }

    /** A widget of the given field. */
    public FieldWidget(PdfField field) {
        // this() runs first so the Subtype entry is always in place.
        this();
        this.field = field;
    }

    /** The appearance streams, made on first use. */
    public PdfAppearance getAppearance() {
        // Made on first use here; getNormalAppearance never creates one.
        if (appearance == null) {
            appearance = new PdfAppearance(this);
        }
        return appearance;
    }

    public void setAppearance(PdfAppearance value) {
        appearance = value;
    }

    /** The normal appearance when one was made, else null. */
    public PdfTemplate getNormalAppearance() {
        return appearance == null ? null : appearance.getNormalTemplate();
    }

    /** The appearance characteristics (MK), made on first use. */
    public AppearanceCharacteristics getCharacteristics() {
        if (characteristics == null) {
            characteristics = new AppearanceCharacteristics();
        }
        return characteristics;
    }

    public WidgetTextStyle getTextStyle() {
        return textStyle;
    }

    public PdfHighlightMode getHighlightMode() {
        return highlightMode;
    }

    public void setHighlightMode(PdfHighlightMode value) {
        highlightMode = value;
    }

    public PdfTextAlignment getTextAlignment() {
        return textAlignment;
    }

    public void setTextAlignment(PdfTextAlignment value) {
        textAlignment = value;
    }

    /** AS: the name of the appearance of a check box or radio button that is shown. */
    public String getAppearanceState() {
        return appearanceState;
    }

    public void setAppearanceState(String value) {
        appearanceState = value;
    }

    public PdfField getField() {
        return field;
    }

    /** The field this widget shows; null detaches it. */
    public void setField(PdfField value) {
        field = value;
    }

    public void setFloatSize(FloatSize value) {
        setSize(FloatSize.toDimension(value));
    }

    @Override
    public void populateDictionary() {
        // Handlers run before any entry is written, so changes they make to appearance, text style
        // or state reach this dictionary. Each handler gets its own event args.
        for (FieldEventHandler handler : appearanceEvent.getInvocationList()) {
            handler.invoke(this, new AppearanceEventArgs());
        }
        super.populateDictionary();
        PdfDictionary dictionary = getDictionary();
        if (characteristics != null) {
            dictionary.setItem("MK", characteristics.getDictionary());
        }
        // DA is always written, even for a default text style.
        dictionary.setItem("DA", new PdfString(textStyle.toDefaultAppearance()));
        dictionary.setItem("H", new PdfName2(highlightName(highlightMode)));
        // Q is left out for left alignment, which is the PDF default of 0, and for a null
        // alignment.
        if (textAlignment != null && textAlignment != PdfTextAlignment.Left) {
            dictionary.setItem("Q", new PdfNumber(textAlignment.getCode()));
        }
        // AS is written only once a state name is set.
        if (appearanceState != null) {
            dictionary.setItem("AS", new PdfName2(appearanceState));
        }
        if (field != null) {
            // Parent is written as a reference to the field, not as the field's dictionary inline.
            dictionary.setItem("Parent", new PdfReference2(field));
        }
        // AP is written only if getAppearance or setAppearance has supplied one.
        if (appearance != null) {
            dictionary.setItem("AP", appearance.getElement());
        }
    }

    private static String highlightName(PdfHighlightMode mode) {
        // The mode must not be null: a switch on a null enum throws NullPointerException. Invert,
        // and any mode not listed, maps to I.
        switch (mode) {
            case No_Highlighting:
                return "N";
            case Outline:
                return "O";
            case Push:
                return "P";
            default:
                return "I";
        }
    }
}
