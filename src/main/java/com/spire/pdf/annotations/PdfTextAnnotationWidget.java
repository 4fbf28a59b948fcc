/*
 * Presents a text (note) annotation dictionary through typed getters and setters for subject,
 * author, state, state model, creation date, icon and open flag. Each getter checks for its key
 * and reads the stored value. State, state model and author are cached in fields, so a missing key
 * returns the last value read or the initial default. Subject and creation date return a fixed
 * default instead. The constructor rejects null text, installs the dictionary and stores the text
 * through the inherited setText. getIcon maps the Name entry to a PdfTextIcon by its position in
 * ICON_TABLE.
 */
package com.spire.pdf.annotations;

import com.spire.pdf.packages.ResourceStrings;

import com.spire.ms.System.DateTime;
import com.spire.pdf.packages.PdfTextIcon;
import com.spire.pdf.packages.StringIndex;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfException7;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfBoolean;
import com.spire.pdf.packages.FloatRect;

public class PdfTextAnnotationWidget extends PdfStyledAnnotationWidget {

    public void setSubject(String value)
    {
        // Writes Subj as a PDF string, replacing any earlier value.
        getDictionary().setPrimitive("Subj",new PdfString(value));
    }

    /**
     * When State is absent or not a string, this returns the previously read value, which starts
     * as an empty string from the constructor.
     */
    public String getState(){
        if((getDictionary().hasKey("State"))){
            PdfString value = VariantConverter.castTo(getDictionary().get("State"),PdfString.class);
            if(value != null){
                state = (value.getStringValue());
            }
        }
        return state;
    }

    /**
     * Works like getState, starting from an empty string.
     */
    public String getAuthor(){
        if((getDictionary().hasKey(""))){
            PdfString value = VariantConverter.castTo(getDictionary().get(""),PdfString.class);
            if(value != null){
                author = (value.getStringValue());
            }
        }
        return author;
    }

    /**
     * Unlike state and author, the subject is not cached. The result is an empty string when Subj
     * is missing or is not a string.
     */
    public String getSubject()
    {
        if(getDictionary().hasKey("Subj"))
        {
            PdfString value = VariantConverter.castTo(getDictionary().get("Subj"),PdfString.class);
            if(value != null){
                return (value.getStringValue());
            }
        }
        return "";
    }

    public DateTime getCreationDate(){
        if((getDictionary().hasKey("CreationDate"))){
            PdfString value = VariantConverter.castTo(getDictionary().get("CreationDate"),PdfString.class);
            if(value != null){
                // The date string is parsed by the dictionary's parseDate.
                return getDictionary().parseDate(value);
            }
        }
        // DateTime.MinValue signals that no creation date is stored.
        return DateTime.MinValue;
    }

    public void setCreationDate(DateTime value)
    {
        // The DateTime is converted to a Java date before it is stored.
        getDictionary().setDate("CreationDate",DateTime.toJava(value));
    }

    public PdfTextAnnotationWidget(PdfDictionary dictionary, PdfObjectUtil crossTable, FloatRect bounds, String text) {
        super(dictionary, crossTable);
        state = ("");
        stateModel = "";
        // The superclass constructor has already run when a null text is rejected here.
        if(text == null)
            throw  new NullPointerException("text");
        setDictionary(dictionary);
        crossTable7 = crossTable;
        setText(text);
    }

    /**
     * Returns the number stored under this key, or 1.0f when the key is absent or not a number.
     */
    public float getRawLocation()
    {
        if(getDictionary().hasKey("")){
            PdfNumber cn = VariantConverter.castTo(getDictionary().get(""),PdfNumber.class);
            if(cn != null) {
                return cn.floatValue();
            }
        }
        return 1.0f;
    }

    /**
     * Cached like state: a missing key returns the last read value, which starts as an empty
     * string.
     */
    public String getStateModel(){
        if(getDictionary().hasKey("StateModel"))
        {
            PdfString value = VariantConverter.castTo(getDictionary().get("StateModel"),PdfString.class);
            if(value != null)
                stateModel = (value.getStringValue());
        }
        return stateModel;
    }

    public void setAuthor(String value){
        getDictionary().setPrimitive("",new PdfString(value));
    }

    /**
     * The position of the Name value in ICON_TABLE selects the icon: 0 Comment, 1 Key, 2 Note, 3
     * to 6 the remaining icons in order. Any other position, or a missing Name, gives COMMENT.
     */
    public PdfTextIcon getIcon()
    {
        if(getDictionary().hasKey("Name"))
        {
            PdfName2 name = VariantConverter.castTo(getDictionary().get("Name"), PdfName2.class);
            switch (ICON_TABLE.indexOf(name.getName())) {

                case 0:
                    return PdfTextIcon.COMMENT;
                case 1:
                    return PdfTextIcon.KEY;
                case 2:
                    return PdfTextIcon.NOTE;
                case 3:
                    return PdfTextIcon.HELP;
                case 4:
                    return PdfTextIcon.NEW_PARAGRAPH;
                case 5:
                    return PdfTextIcon.PARAGRAPH;
                case 6:
                    return PdfTextIcon.INSERT;
            }
        }
        return PdfTextIcon.COMMENT;
    }

    public boolean isOpen()
    {
        // The flag defaults to false when Open is absent.
        boolean result = false;
        if(getDictionary().hasKey("Open"))
            result = (VariantConverter.castTo(getDictionary().get("Open"),PdfBoolean.class).booleanValue());

        return result;
    }

    private String state;
    private String stateModel;
    private String author = "";
    /**
     * The order of entries must match the case numbers in getIcon.
     */
    private static final StringIndex ICON_TABLE = new StringIndex("Comment", "Key", "Note", ResourceStrings.decode(""), PdfException7.xorDecode(""), ResourceStrings.decode(""), PdfException7.xorDecode(""));
    private PdfObjectUtil crossTable7;
}
