/*
 * Wraps an existing rubber stamp annotation dictionary together with its cross table. The icon is
 * read from the dictionary on every getIcon call, and setIcon writes the icon's name back to the
 * dictionary. To resolve a name, the code finds its position in a fourteen-entry static table and
 * maps positions 0 through 13 to stamp icon constants. A missing entry or an unmatched name gives
 * Draft. The public constructor passes an empty FloatRect and requires non-null text.
 */
package com.spire.pdf.annotations;

import com.spire.pdf.packages.StringIndex;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.TextDecoder;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.FlippableRect;
import com.spire.pdf.packages.FloatRect;

public class PdfRubberStampAnnotationWidget extends PdfStyledAnnotationWidget {
    private PdfObjectUtil crossTable;
    private PdfRubberStampAnnotationIcon icon;
    /**
     * Fourteen entries, filled alternately by two decoders. Position i must match case i in
     * iconFromName, so the order cannot change on its own.
     */
    private static final StringIndex iconNames = new StringIndex(
            new String[]{FlippableRect.xorText(""), TextDecoder.decode(""), FlippableRect.xorText(""), TextDecoder.decode(""), FlippableRect.xorText(""), TextDecoder.decode(""),
                    FlippableRect.xorText(""), TextDecoder.decode(""), FlippableRect.xorText(""), TextDecoder.decode(""), FlippableRect.xorText(""), TextDecoder.decode(""),
                    FlippableRect.xorText(""), TextDecoder.decode("")});


    /**
     * Without the icon entry the result defaults to Draft; when the entry is present, it is cast
     * to PdfName2 and its text is matched against the table.
     */
    private PdfRubberStampAnnotationIcon readIcon() {
        PdfRubberStampAnnotationIcon icon = PdfRubberStampAnnotationIcon.Draft;
        if (getDictionary().hasKey("")) {
            PdfName2 iconName = VariantConverter.castTo((getDictionary().get("")), PdfName2.class);
            icon = iconFromName(iconName.getValue().toString());
        }
        return icon;
    }

    /**
     * Reads the dictionary rather than the icon field, so icons already set in the loaded file are
     * reported as well.
     */
    public PdfRubberStampAnnotationIcon getIcon() {
        return readIcon();
    }

    /**
     * The field and the dictionary entry are both updated; a null value throws
     * NullPointerException at getName.
     */
    public void setIcon(PdfRubberStampAnnotationIcon value) {
        icon = value;
        getDictionary().setNameValue("", icon.getName());
    }

    /**
     * No rectangle is taken here, so a default FloatRect is passed on.
     */
    public PdfRubberStampAnnotationWidget(PdfDictionary dictionary, PdfObjectUtil crossTable, String text) {
        this(dictionary, crossTable, new FloatRect(), text);
    }

    /**
     * A null message throws NullPointerException before the dictionary and cross table are stored.
     */
    private PdfRubberStampAnnotationWidget(PdfDictionary dictionary, PdfObjectUtil crossTable, FloatRect rectangle, String message) {
        super(dictionary, crossTable);
        if (message == null) {
            throw new NullPointerException("");
        }
        setDictionary(dictionary);
        this.crossTable = crossTable;
        setText(message);
    }

    /**
     * For example, position 7 gives Final. Position 4 gives Draft, which is also the default for
     * names not in the table, so those two cases cannot be told apart from the result.
     */
    private PdfRubberStampAnnotationIcon iconFromName(String name) {
        PdfRubberStampAnnotationIcon icon = PdfRubberStampAnnotationIcon.Draft;
        switch (iconNames.indexOf(name)) {
            case 0: {
                icon = PdfRubberStampAnnotationIcon.Approved;
                break;
            }
            case 1: {
                icon = PdfRubberStampAnnotationIcon.As_Is;
                break;
            }
            case 2: {
                icon = PdfRubberStampAnnotationIcon.Confidential;
                break;
            }
            case 3: {
                icon = PdfRubberStampAnnotationIcon.Departmental;
                break;
            }
            case 4: {
                icon = PdfRubberStampAnnotationIcon.Draft;
                break;
            }
            case 5: {
                icon = PdfRubberStampAnnotationIcon.Experimental;
                break;
            }
            case 6: {
                icon = PdfRubberStampAnnotationIcon.Expired;
                break;
            }
            case 7: {
                icon = PdfRubberStampAnnotationIcon.Final;
                break;
            }
            case 8: {
                icon = PdfRubberStampAnnotationIcon.For_Comment;
                break;
            }
            case 9: {
                icon = PdfRubberStampAnnotationIcon.For_Public_Release;
                break;
            }
            case 10: {
                icon = PdfRubberStampAnnotationIcon.Not_Approved;
                break;
            }
            case 11: {
                icon = PdfRubberStampAnnotationIcon.Not_For_Public_Release;
                break;
            }
            case 12: {
                icon = PdfRubberStampAnnotationIcon.Sold;
                break;
            }
            case 13: {
                icon = PdfRubberStampAnnotationIcon.Top_Secret;
                break;
            }
        }
        return icon;
    }

}
