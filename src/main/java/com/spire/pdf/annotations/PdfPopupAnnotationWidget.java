/*
 * Wraps an existing popup annotation dictionary together with its cross table. The open state and
 * the icon are read from the dictionary on each get call, while each setter stores the value in a
 * field and writes it to the dictionary. An icon name is resolved by finding its position in a
 * static name table and mapping that position to an enum constant. A missing entry or an unmatched
 * name gives New_Paragraph.
 */
package com.spire.pdf.annotations;

import com.spire.pdf.packages.StringIndex;
import com.spire.pdf.packages.NameKeyFactory;
import com.spire.pdf.packages.FadeDirectionLabels;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfBoolean;
import com.spire.pdf.packages.FloatRect;

import java.awt.geom.Rectangle2D;

public class PdfPopupAnnotationWidget extends PdfStyledAnnotationWidget {
    private PdfObjectUtil crossTable;
    /**
     * The order of this table is significant: position i selects case i in iconFromName, so
     * reordering or inserting names changes which icon each name yields.
     */
    private static final StringIndex iconNames = new StringIndex(
            new String[]{"Note", "Comment", FadeDirectionLabels.unscrambleLabel(""), NameKeyFactory.decode(""), "Key",
                    FadeDirectionLabels.unscrambleLabel(""), NameKeyFactory.decode("")});
    private PdfPopupIcon icon;
    private boolean open;


    /**
     * Without an "Open" entry the result is false; when the entry is present, its value is cast to
     * PdfBoolean and returned.
     */
    private boolean readOpen() {
        boolean open = false;
        if (getDictionary().hasKey("Open")) {
            PdfBoolean openValue = VariantConverter.castTo((getDictionary().get("Open")), PdfBoolean.class);
            open = openValue.getValue();
        }
        return open;
    }

    /**
     * Reads the dictionary rather than the open field, so the result reflects both setOpen and any
     * value already in the loaded dictionary.
     */
    public boolean getOpen() {
        return readOpen();
    }

    public void setOpen(boolean value) {
        open = value;
        getDictionary().setBoolean("Open", open);
    }

    /**
     * Without a "Name" entry the result defaults to New_Paragraph.
     */
    private PdfPopupIcon readIcon() {
        PdfPopupIcon icon = PdfPopupIcon.New_Paragraph;
        if (getDictionary().hasKey("Name")) {
            PdfName2 iconName = VariantConverter.castTo((getDictionary().get("Name")), PdfName2.class);
            icon = iconFromName(iconName.getValue().toString());
        }
        return icon;
    }

    public PdfPopupIcon getIcon() {
        return readIcon();
    }

    public void setIcon(PdfPopupIcon value) {
        icon = value;
        getDictionary().setNameValue("Name", icon.getName());
    }

    public PdfPopupAnnotationWidget(PdfDictionary dictionary, PdfObjectUtil crossTable, Rectangle2D rectangle, String text) {
        this(dictionary, crossTable, FloatRect.fromRectangle2D(rectangle), text);
    }

    /**
     * A null message throws NullPointerException before the dictionary and cross table are stored.
     */
    private PdfPopupAnnotationWidget(PdfDictionary dictionary, PdfObjectUtil crossTable, FloatRect rectangle, String message) {
        super(dictionary, crossTable);
        if (message == null) {
            throw new NullPointerException("text");
        }
        setDictionary(dictionary);
        this.crossTable = crossTable;
        setText(message);
    }


    /**
     * For example, "Key" sits at position 4 and gives Key. An index with no matching case leaves
     * the New_Paragraph default.
     */
    private PdfPopupIcon iconFromName(String name) {
        PdfPopupIcon icon = PdfPopupIcon.New_Paragraph;
        switch (iconNames.indexOf(name)) {
            case 0: {
                icon = PdfPopupIcon.Note;
                break;
            }
            case 1: {
                icon = PdfPopupIcon.Comment;
                break;
            }
            case 2: {
                icon = PdfPopupIcon.Help;
                break;
            }
            case 3: {
                icon = PdfPopupIcon.Insert;
                break;
            }
            case 4: {
                icon = PdfPopupIcon.Key;
                break;
            }
            case 5: {
                icon = PdfPopupIcon.New_Paragraph;
                break;
            }
            case 6: {
                icon = PdfPopupIcon.Paragraph;
                break;
            }
        }
        return icon;
    }


}
