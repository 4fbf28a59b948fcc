/*
 * Wraps a PDF interactive form. At construction it walks the form dictionary's Fields tree, builds
 * the field widget collection on first use, and moves field values between the form and external
 * data files. Imports read XML or FDF-style token streams into names and values, and each value is
 * applied through the matching field's importFieldValue. Exports send the chosen FormDataFormat to
 * one of three writers, and each writer visits only fields whose getExport is true. The
 * constructor hooks handleFormEvent onto the catalog's begin-save event, so flattening and
 * appearance refresh happen just before each save. Setters that change form-level state raise the
 * needsRefresh flag.
 */
package com.spire.pdf.widget;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.annotations.StringType;
import com.spire.pdf.fields.PdfField;
import com.spire.pdf.fields.PdfForm;
import com.spire.pdf.packages.AbstractImage;
import com.spire.pdf.packages.Asn1Exception;
import com.spire.pdf.packages.StreamBase;
import com.spire.pdf.packages.ByteBuffer2;
import com.spire.pdf.packages.CharacterUtils;
import com.spire.pdf.packages.CodePage2;
import com.spire.pdf.packages.DebugLog;
import com.spire.pdf.packages.Utf8Encoding;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.EventHandler2;
import com.spire.pdf.packages.FieldImportError;
import com.spire.pdf.packages.FieldsXmlWriter;
import com.spire.pdf.packages.FileStream2;
import com.spire.pdf.packages.FontDirectory;
import com.spire.pdf.packages.FormDataFormat;
import com.spire.pdf.packages.NodeList;
import com.spire.pdf.packages.NodeList2;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.PageRenderer2;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfGraphics;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfNull;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfResources;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.PdfTokenReader;
import com.spire.pdf.packages.PdfWriter2;
import com.spire.pdf.packages.BitmapImage;
import com.spire.pdf.packages.ResourceMap;
import com.spire.pdf.packages.SigFlags;
import com.spire.pdf.packages.StreamUtils;
import com.spire.pdf.packages.StringDecoder;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.StringIndex;
import com.spire.pdf.packages.StringUnmasker;
import com.spire.pdf.packages.TextBuilder;
import com.spire.pdf.packages.UsAsciiEncoding;
import com.spire.pdf.packages.SaveEventArgs;
import com.spire.pdf.packages.XmlDocument;
import com.spire.pdf.packages.XmlEmitter;
import com.spire.pdf.packages.XmlNode2;
import com.spire.pdf.security.PdfSignature;

import java.awt.Image;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.EnumSet;
import java.util.Iterator;

import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * Form-level state shared by the import, export and save paths. crossTable must be set before any
 * dictionary lookup, and both constructors make sure it is.
 */
public class PdfFormWidget extends PdfForm {

    /**
     * Lookup table; the position of a field's type name in it selects the branch taken in
     * writeFormValues.
     */
    private static final StringIndex BTN_FIELD_TYPE = new StringIndex("", "", "Btn");
    /**
     * Dictionaries collected by buildFieldTree. Leaf dictionaries (those without Kids) are added
     * only if not already present.
     */
    private List<PdfDictionary> annotationDictionaries = new List();
    /**
     * Created on the first call to getFieldsWidget and reused afterwards; every import, export and
     * save loop goes through that getter.
     */
    private PdfFormFieldWidgetCollection fieldsWidget;
    /**
     * Set by initForm when the form dictionary holds the XFA key, and can be changed through
     * setHasXfa.
     */
    private boolean hasXfa = false;
    public XFAForm xfaForm;
    public Hashtable templatePages = new Hashtable();
    /**
     * Filled by syncFieldValues from a name/value array. setFieldValueForXFAForm reads it to find
     * the XML stream reference.
     */
    private PdfDictionary formDictionary = new PdfDictionary();
    private PdfObject2 dictionaryRef;
    private PdfObjectUtil crossTable;
    /**
     * Raised by the setters for appearances, signature flags and resources. Within this class only
     * setNeedsRefresh can lower it again.
     */
    private boolean needsRefresh;

    /**
     * Loads the file as XML and pairs the i-th "field" element's name attribute with the i-th
     * "value" element's inner text. For example, field nodes [a, b] and value nodes [1, 2] set a
     * to 1 and b to 2. The pairing is by position only, so the two node lists must line up. Names
     * that match no field are skipped.
     */
    public void importDataXFDF(String fileName) {
        String[] name;
        String[] value;
        PdfFieldWidget field = null;
        StreamBase fs = new FileStream2(fileName, 3);
        XmlDocument document = new XmlDocument();
        document.load(fs);
        int i = 0;
        NodeList2 fields = document.selectNodes("field", null);
        NodeList2 values = document.selectNodes("value", null);
        name = new String[fields.size()];
        value = new String[values.size()];
        for (i = 0; i < fields.size(); i++) {
            name[i] = fields.itemAt(i).getAttributes().getNamedItem("name").getValue();
            field = (PdfFieldWidget) getFieldsWidget().get(name[i]);
            value[i] = values.itemAt(i).getInnerText();
            if (field != null) {
                field.importFieldValue(value[i]);
            }
        }
        fs.dispose();
    }

    @Override
    public boolean getReadOnly() {
        return super.getReadOnly();
    }

    /**
     * Reports the flag set by initForm or setHasXfa, not whether xfaForm is non-null.
     */
    public boolean isXfaForm() {

        return hasXfa;
    }

    /**
     * Opens the file and delegates to importFromStream. Any exception is printed and the method
     * then returns null. Null is also the result when no errors were collected, so it means either
     * a clean import or a failed one. The stream is closed in finally in both cases.
     */
    private FieldImportError[] importDataFromFile(String s, FormDataFormat formDataFormat, boolean flag) {

        FileStream2 fileStream = null;
        FieldImportError[] fieldImportErrors = null;
        try {
            fileStream = new FileStream2(s, 3, 1, 1);
            fieldImportErrors = importFromStream(fileStream, formDataFormat, flag);
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            if (fileStream != null) {
                fileStream.close();
            }
        }
        return fieldImportErrors;
    }

    /**
     * Writes a header, then one object per exported field, then a trailer, all as bytes encoded
     * through a code page. The counter i starts at 1 and is passed through each field's
     * writeToStream, so after the loop it holds the next value used by the trailer. For example,
     * if the field writes leave the counter at 3, the trailer's last entries are formatted with 4
     * and 3, and then with 4.
     */
    private void writeXfdfExport(StreamBase fileStream, String s) {
        int i = 1;
        new PdfWriter2(fileStream);

        PdfString str = new PdfString(StringUnmasker.unscramble(""));
        str.setStringType(StringType.UNICODE);
        byte[] bytes = CodePage2.forName(StringDecoder.decodeString("")).encode(str.getStringValue());
        {
            fileStream.writeBytes(bytes, 0, bytes.length);

        }
        // This first pass writes the field objects. The second pass below lists only the fields
        // whose objectNumber ended up non-zero.
        for (int j = 0; j < getFieldsWidget().getCount(); j++) {
            PdfFieldWidget pdfFormField;
            if ((pdfFormField = (PdfFieldWidget) getFieldsWidget().get(j)).getExport()) {
                // the field advances the shared object counter
                int[] counter = new int[]{i};
                pdfFormField.writeToStream(fileStream, counter);
                i = counter[0];
            }
        }
        StringBuilder stringBuilder1 = new StringBuilder();
        PdfString str1 = new PdfString(s);
        str1.setStringType(StringType.UNICODE);
        bytes = CodePage2.forName(StringUnmasker.unscramble("")).encode(str1.getStringValue());
        {
            // The form name s is encoded to bytes and embedded as a hex string, together with the
            // current counter value.
            TextBuilder.appendFormatted(stringBuilder1, StringDecoder.decodeString(""), i, PdfString.toHexString(bytes));
        }
        for (int j = 0; j < getFieldsWidget().getCount(); j++) {
            PdfFieldWidget pdfFormField;
            if ((pdfFormField = (PdfFieldWidget) getFieldsWidget().get(j)).getExport()) {

                // Fields that were exported but received no object number are left out of the
                // list.
                if (pdfFormField.objectNumber != 0) {
                    {
                        TextBuilder.appendFormatted(stringBuilder1, StringUnmasker.unscramble("")
                                , pdfFormField.objectNumber);
                    }
                }
            }
        }
        TextBuilder.appendLine(stringBuilder1, StringDecoder.decodeString(""));
        {
            TextBuilder.appendFormatted(stringBuilder1, StringUnmasker.unscramble(""), i + 1, i);
        }
        {
            TextBuilder.appendFormatted(stringBuilder1, StringDecoder.decodeString(""), i + 1);
        }
        // The accumulated trailer text goes through the same PdfString and code-page encoding as
        // the header before it is written.
        PdfString str2 = new PdfString(stringBuilder1.toString());
        str2.setStringType(StringType.UNICODE);
        bytes = CodePage2.forName(StringUnmasker.unscramble("")).encode(str2.getStringValue());
        {
            fileStream.writeBytes(bytes, 0, bytes.length);

        }
        // Only flushed here; closing is left to the caller, and exportData closes its file stream
        // in finally.
        fileStream.flush();
    }

    /**
     * Convenience overload that discards the error array returned by importDataFromFile.
     */
    public void importData(String fileName, FormDataFormat dataFormat) {
        this.importDataFromFile(fileName, dataFormat, false);
    }

    /**
     * Looks only at the first element of the array, resolved through the cross table. Returns true
     * when that dictionary has a Subtype whose name differs from "Widget". Returns false for an
     * empty array, for a missing Subtype, or for a Subtype of exactly "Widget". buildFieldTree
     * uses the result to decide whether to descend into Kids.
     */
    private boolean isWidgetDictionary(PdfArray PdfArray) {
        if (PdfArray.size() >= 1) {
            PdfDictionary dictionary = VariantConverter.castTo(this.crossTable.resolveObject(PdfArray.get(0)), PdfDictionary.class);

            if (dictionary.hasKey("Subtype")) {
                PdfName2 name = VariantConverter.castTo(this.crossTable.resolveObject(dictionary.get("Subtype")), PdfName2.class);
                if (!"Widget".equals(name.getName())) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * Same as the two-argument importData, but returns the collected errors. errorFlag is passed
     * on as the iterative flag, which suppresses stack traces for individual field failures.
     */
    public FieldImportError[] importData(String fileName, FormDataFormat dataFormat, boolean errorFlag) {

        return this.importDataFromFile(fileName, dataFormat, errorFlag);
    }

    @Override
    public boolean getNeedAppearances() {
        return super.getNeedAppearances();
    }

    /**
     * Also raises needsRefresh, so the change is picked up on the next refresh.
     */
    @Override
    public void setNeedAppearances(boolean value) {
        super.setNeedAppearances(value);
        this.setNeedsRefresh(true);
    }

    /**
     * For each field with a non-empty dictionary, builds a one-entry resource map whose Annots is
     * either the field's Kids or a one-element array holding the field dictionary. It then
     * collects the images returned by getAnnotationsForAppearance. Fields that yield null or an
     * empty list add nothing, so the result may be an empty array.
     */
    public AbstractImage[] extractInnerSignatureAsImages() {
        List<AbstractImage> imageList = new List<AbstractImage>();
        if (getFieldsWidget() == null) {
            return null;
        }
        PdfField field = null;
        ResourceMap map = null;
        for (int i = 0; i < getFieldsWidget().getCount(); i++) {
            field = getFieldsWidget().get(i);
            // Fields without a dictionary, or with an empty one, are skipped before any rendering
            // is attempted.
            if (field.getDictionary() == null || field.getDictionary().size() <= 0) continue;
            map = new ResourceMap();
            PdfArray array = new PdfArray();
            if (field.getDictionary().hasKey("Kids")) {
                map.addResource("Annots", field.getDictionary().get("Kids"));
            } else {
                array.add(field.getDictionary());
                map.addResource("Annots", array);
            }
            List<AbstractImage> list;
            if ((list = this.getAnnotationsForAppearance(map)) == null || list.size() <= 0) continue;
            Iterator iterator = ((Iterable) list).iterator();
            while (iterator.hasNext()) {
                imageList.add((AbstractImage) iterator.next());
            }
        }
        return (AbstractImage[]) imageList.toArray(new AbstractImage[0]);
    }

    /**
     * Installs the form dictionary, creates the XFA helper when the matching key exists, builds
     * the field tree, and then reads signature flags and resources. The lookups use
     * this.crossTable, which the delegating constructor has already assigned; the parameter is
     * only null-checked. buildFieldTree must run after setDictionary because it reads Fields from
     * that dictionary.
     */
    private void initForm(PdfDictionary p, PdfObjectUtil crossTable) {
        if (p == null) {
            throw new NullPointerException(StringDecoder.decodeString(""));
        }
        if (crossTable == null) {
            throw new NullPointerException(StringUnmasker.unscramble(""));
        }
        this.setDictionary(p);
        if (this.getDictionary().hasKey("")) {
            this.hasXfa = true;
            this.xfaForm = new XFAForm(VariantConverter.castTo(this.crossTable.getDocument(), PdfDocumentWidget.class), this.getDictionary());
        }
        this.buildFieldTree();
        if (this.getDictionary().hasKey("SigFlags")) {
            PdfNumber number = VariantConverter.castTo(this.crossTable.resolveObject(this.getDictionary().get("SigFlags")), PdfNumber.class);
            // SigFlags is resolved through the cross table before being converted to the flag set.
            super.setSigFlags(SigFlags.fromInt(number.getIntValue()));
        }
        if (this.getDictionary().hasKey("")) {
            PdfResources pdfResources = new PdfResources(VariantConverter.castTo(this.crossTable.resolveObject(this.getDictionary().get("")), PdfDictionary.class));
            // The same resources object goes first to this class's setResources, which writes it
            // back into the dictionary and raises needsRefresh. It then goes directly to the base
            // class.
            this.setResources(pdfResources);
            super.setResources(pdfResources);
        }
    }

    /**
     * Keeps the base-class flags, the refresh flag and the dictionary's SigFlags integer in step,
     * so the saved file matches the in-memory value.
     */
    @Override
    public void setSigFlags(EnumSet<SigFlags> value) {
        super.setSigFlags(value);
        this.setNeedsRefresh(true);
        this.getDictionary().setInt("SigFlags", SigFlags.toInt(value));
    }

    /**
     * Runs on the catalog's begin-save event. Unless the signature flags equal exactly the FlagTwo
     * set, NeedAppearances is switched off, and rewritten as false in the dictionary if present
     * there. Each field is then processed. Flattened fields have their appearance updated and are
     * removed from the collection. Other fields have their state or appearance refreshed.
     */
    @Override
    public void handleFormEvent(Object o, SaveEventArgs args) {
        // The comparison uses the integer form, so the flags must equal exactly FlagTwo; merely
        // including it is not enough.
        if (SigFlags.toInt(super.getSigFlags()) != SigFlags.toInt(EnumSet.of(SigFlags.FlagTwo))) {
            this.setNeedAppearances(false);
            // The entry is only updated, never added, when the dictionary lacks it.
            if (this.getDictionary().hasKey("NeedAppearances")) {
                this.getDictionary().setBoolean("NeedAppearances", this.getNeedAppearances());
            }
        }
        for (int i = 0; i < this.getFieldsWidget().getCount(); i++) {
            PdfFieldWidget field = VariantConverter.castTo(this.getFieldsWidget().get(i), PdfFieldWidget.class);
            // A dirty widget with AA has that entry removed and its state refreshed here. It is
            // refreshed again below if it is still dirty and not flattened.
            if (field != null && field.isDirty()) {
                if (field.getDictionary().hasKey("AA")) {
                    field.getDictionary().remove("AA");
                    field.refreshState();
                }
            }
            if (field != null) {
                if (field.getFlatten()) {
                    field.updateAppearance();
                    // Removing the current element shifts later ones down, so i is decremented to
                    // revisit the same index. For example, removing the field at index 2 of 5
                    // moves the old index 3 to 2, which the next iteration then handles.
                    this.getFieldsWidget().remove(field);
                    i--;
                    continue;
                } else if (field.isDirty()) {
                    field.refreshState();
                }
            } else {
                PdfField field2;
                // Items that are not PdfFieldWidget are handled as plain PdfField. Here removal
                // happens before updateAppearance, the reverse of the widget branch above.
                if ((field2 = VariantConverter.castTo(this.getFieldsWidget().get(i), PdfField.class)).getFlatten()) {
                    this.getFieldsWidget().remove(field2);
                    i--;
                    field2.updateAppearance();
                } else {
                    field2.refreshAppearance();
                }
            }
        }
        if (this.fieldsWidget.getCount() != 0 || this.getXFAForm() == null) {
            return;
        }
        if (this.getXFAForm().getFields().size() == 0) {
            return;
        }
    }

    /**
     * Registers handleFormEvent on the catalog's begin-save event, so every save runs the
     * flatten-and-refresh pass. It then marks the catalog modified so the catalog is written out.
     */
    public PdfFormWidget(PdfObjectUtil crossTable) {
        this.crossTable = crossTable;
        crossTable.getDocument().getCatalog().getBeginSaveEvent().add(new EventHandler2() {
            @Override
            public void invoke(Object o, SaveEventArgs args) {
                handleFormEvent(o, args);
            }
        });
        this.getCrossTable().getDocument().getCatalog().markModified();

    }

    /**
     * Recursively visits every node. For a text node, the text becomes the value, and the element
     * names between it and the expected root are joined with dots. For example, root > person >
     * name > "Ann" gives field "person.name" with value "Ann". Each node's children are visited
     * afterwards, so elements at any depth are reached. A failed import is recorded in
     * arrayErrors, and its stack trace is printed only when iterative is false.
     */
    private void importFieldsFromXml(NodeList nodeList, boolean iterative, ArrayList arrayErrors) {
        Text node = null;
        Node p = null;
        int i = 0;
        for (i = 0; i < nodeList.size(); i++) {
            node = VariantConverter.castTo(nodeList.item(i), Text.class);
            if (node != null) {
                String value = node.getData();
                p = node.getParentNode();
                String fieldName = "";
                // the dotted field name is built from the element names up to the root element
                while (!StringHelper.sameOrEqual(p.getLocalName().toUpperCase(), StringDecoder.decodeString("").toUpperCase())) {
                    if (fieldName.length() > 0) {
                        fieldName = "." + fieldName;
                    }
                    fieldName = p.getLocalName() + fieldName;
                    p = p.getParentNode();
                }
                PdfFieldWidget field = null;
                try {
                    // A name that matches no field yields null and is skipped without adding an
                    // error entry.
                    if ((field = (PdfFieldWidget) this.getFieldsWidget().get(fieldName)) != null) {
                        field.importFieldValue(value);
                    }
                } catch (Exception e) {
                    if (!iterative) {

                        e.printStackTrace();
                    }
                    // field is still null here when the exception came from the lookup or the cast
                    // itself.
                    FieldImportError acf = new FieldImportError(field, e);
                    {
                        msArrayList.add(arrayErrors, acf);
                    }
                }
            }
            if (nodeList.item(i).getChildNodes() != null) {
                this.importFieldsFromXml(nodeList.item(i).getChildNodes(), iterative, arrayErrors);
            }
        }
    }

    /**
     * Throws an Asn1Exception for names starting with "XML", for names starting with a second
     * reserved prefix, and for names whose first character is neither a letter nor a number. The
     * "XML" test is case-sensitive, so "xml" passes it. An empty name that reaches charAt(0)
     * throws StringIndexOutOfBoundsException instead.
     */
    public void validateNodeName(String name) {
        if (name.startsWith("XML")) {
            throw new Asn1Exception(StringUnmasker.unscramble(""));
        }
        if (name.startsWith(StringDecoder.decodeString(""))) {
            throw new Asn1Exception(StringUnmasker.unscramble(""));
        }
        char c = name.charAt(0);
        if (!Character.isLetter(c) && !CharacterUtils.isNumber(c)) {
            throw new Asn1Exception(StringDecoder.decodeString(""));
        }
    }

    /**
     * Converts each image from extractInnerSignatureAsImages into a java.awt Image of the same
     * position and count. Each element is cast to BitmapImage first.
     */
    public Image[] extractSignatureAsImages() {
        AbstractImage[] images = this.extractInnerSignatureAsImages();
        Image[] result = new Image[images.length];
        for (int i = 0; i < images.length; i++) {
            result[i] = BitmapImage.toBufferedImage((BitmapImage) images[i]);
        }
        return result;
    }

    /**
     * Dispatches on the format. XML goes to writeFdfData, which writes an XML document of field
     * values. FDF goes to writeXfdfExport, which writes numbered objects and a trailer. XFDF goes
     * to writeFormValues, which writes FieldsXmlWriter output. Any other format writes nothing.
     */
    private void exportToStream(StreamBase fileStream, FormDataFormat formDataType, String s) {
        if (formDataType == FormDataFormat.XML) {
            this.writeFdfData(fileStream);
        }
        if (formDataType == FormDataFormat.FDF) {
            this.writeXfdfExport(fileStream, s);
        }
        if (formDataType == FormDataFormat.XFDF) {
            this.writeFormValues(fileStream, s);
        }
    }

    public PdfObjectUtil getCrossTable() {
        return this.crossTable;
    }

    /**
     * Parses the whole stream as XML. Throws IllegalArgumentException when the root element's
     * local name does not match the expected one, compared case-insensitively. Errors from
     * importFieldsFromXml are gathered in a list, and an empty list gives null rather than an
     * empty array.
     */
    private FieldImportError[] importXmlData(StreamBase fileStream, boolean iterative) {
        XmlDocument document = new XmlDocument();
        document.load(fileStream);
        String fieldName = document.getDocumentElement().getLocalName();
        if (!StringHelper.sameOrEqual(fieldName.toUpperCase(), StringUnmasker.unscramble("").toUpperCase())) {
            throw new IllegalArgumentException(StringDecoder.decodeString(""));
        }
        ArrayList a = null;
        {
            a = new ArrayList();
        }
        FieldImportError[] res = null;
        this.importFieldsFromXml(document.getDocumentElement().getChildNodes(), iterative, a);
        if (a.size() == 0) {
            res = null;
        } else {
            res = (FieldImportError[]) (FieldImportError[]) a.toArray(new FieldImportError[0]);
        }
        return res;
    }

    /**
     * Only XML and FDF have importers. Any other format, XFDF included, returns null without
     * reading the stream.
     */
    private FieldImportError[] importFromStream(StreamBase fileStream, FormDataFormat formDataType, boolean iterative) {
        if (formDataType == FormDataFormat.XML) {
            return this.importXmlData(fileStream, iterative);
        }
        if (formDataType == FormDataFormat.FDF) {
            return this.importFdfData(fileStream, iterative);
        }
        return null;
    }

    /**
     * Sets the flag on the form and then on every field in the widget collection. An exception
     * stops the loop partway and is only printed, leaving earlier fields changed and later ones
     * unchanged.
     */
    @Override
    public void setReadOnly(boolean value) {
        super.setReadOnly(value);
        try {
            Iterator iterator = this.getFieldsWidget().iterator();
            while (iterator.hasNext()) {
                ((PdfField) iterator.next()).setReadOnly(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For each exported field, resolves the field's type name with resolveAttribute and picks a
     * branch by that name's position in BTN_FIELD_TYPE. Each branch tries value representations in
     * a fixed order and adds the first one found to the writer. A field whose type hits the
     * default case, or whose value is missing, is left out. The writer produces the whole document
     * in one writeXml call at the end.
     */
    private void writeFormValues(StreamBase baseStream, String filePath) {
        FieldsXmlWriter writer = new FieldsXmlWriter(filePath);

        for (int i = 0; i < getFieldsWidget().getCount(); i++) {
            PdfFieldWidget pdfFormField;
            if ((pdfFormField = (PdfFieldWidget) getFieldsWidget().get(i)).getExport()) {
                PdfName2 fieldTypeName = VariantConverter.castTo(PdfFieldWidget.resolveAttribute(pdfFormField.getDictionary(),
                        pdfFormField.getCrossTable(), "", true), PdfName2.class);

                switch (BTN_FIELD_TYPE.indexOf(fieldTypeName.getName())) {
                    case 0: {
                        PdfString val = null;
                        if ((val = VariantConverter.castTo(PdfFieldWidget.resolveAttribute(pdfFormField.getDictionary(),
                                pdfFormField.getCrossTable(), "", true), PdfString.class)) != null) {
                            writer.addField(pdfFormField.getName(), val.getStringValue());
                        }
                    }
                    break;
                    case 1: {
                        // Only fields of one specific runtime class take this path, where an array
                        // value is preferred over a string value. Other fields in this case try a
                        // name value first and then a string value.
                        if (StringUnmasker.unscramble("").equals(pdfFormField.getClass().getName())) {
                            PdfArray arr = null;

                            if ((arr = VariantConverter.castTo(PdfFieldWidget.resolveAttribute(pdfFormField.getDictionary(),
                                    pdfFormField.getCrossTable(), "", true), PdfArray.class)) != null) {
                                writer.addField(pdfFormField.getName(), arr);
                                break;
                            }

                            PdfString val = null;
                            if ((val = VariantConverter.castTo(PdfFieldWidget.resolveAttribute(pdfFormField.getDictionary(),
                                    pdfFormField.getCrossTable(), "", true), PdfString.class)) != null) {
                                writer.addField(pdfFormField.getName(), val.getStringValue());
                            }
                            break;
                        }


                        PdfName2 name = null;
                        if ((name = VariantConverter.castTo(PdfFieldWidget.resolveAttribute(pdfFormField.getDictionary(),
                                pdfFormField.getCrossTable(), "", true), PdfName2.class)) != null) {
                            writer.addField(pdfFormField.getName(), name.getName());
                            break;
                        }
                        PdfString val = null;
                        if ((val = VariantConverter.castTo(PdfFieldWidget.resolveAttribute(pdfFormField.getDictionary(),
                                pdfFormField.getCrossTable(), "", true), PdfString.class)) != null) {
                            writer.addField(pdfFormField.getName(), val.getStringValue());
                            break;
                        }
                    }
                    break;
                    case 2: {
                        PdfName2 name = null;
                        if ((name = VariantConverter.castTo(PdfFieldWidget.resolveAttribute(pdfFormField.getDictionary(),
                                pdfFormField.getCrossTable(), "", true), PdfName2.class)) != null) {
                            writer.addField(pdfFormField.getName(), name.getName());
                            break;
                        }
                        // Fallback: when the field has no name value, the name stored in its
                        // widget dictionary is written instead.
                        PdfDictionary dic = VariantConverter.castTo(pdfFormField.getWidgetDictionaries(pdfFormField.getDictionary(),
                                pdfFormField.getCrossTable()), PdfDictionary.class);
                        name = VariantConverter.castTo(dic.get(""), PdfName2.class);
                        if (name != null) {
                            writer.addField(pdfFormField.getName(), VariantConverter.castTo(dic.get(""), PdfName2.class).getName());
                            break;
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        }

        writer.writeXml(baseStream);
    }

    /**
     * Runs the page renderer over a throwaway 1x1 bitmap canvas with rendering disabled, and
     * returns its getAnnotationPoints list. The graphics wrapper is disposed in finally, even when
     * the renderer throws.
     */
    private List<AbstractImage> getAnnotationsForAppearance(ResourceMap apAsAnnotsRes) {
        BitmapImage image = new BitmapImage(1, 1);
        List list = new List();
        PdfGraphics graphics = PdfGraphics.wrapCanvas(image);
        try {
            PageRenderer2 annotationRenderer = new PageRenderer2(graphics, apAsAnnotsRes, true);
            annotationRenderer.setRenderingEnabled(false);
            list = annotationRenderer.getAnnotationPoints();
        } finally {

            if (graphics != null) {
                graphics.dispose();
            }
        }

        return list;
    }

    /**
     * Reads tokens from the start of the stream. Marker tokens open sections: one records the
     * current item name, one reads values and stores them under that name in a table, and one
     * reads a hex value. After the scan, every table entry is applied to the field with the same
     * full name. Failures are printed unless iterative is true. Whenever the method returns
     * normally, it returns null.
     */
    private FieldImportError[] importFdfData(StreamBase fileStream, boolean iterative) {
        String itemName = "";
        String itemValue = "";

        PdfTokenReader reader = new PdfTokenReader(fileStream);
        String token = null;
        reader.setPosition(0L);
        token = reader.readToken();
        // The header check runs only when the first token begins with "%". Without that header,
        // the first token is dropped, because scanning starts with the next read.
        if (token.startsWith("%")) {
            token = reader.readToken();
            if (!token.startsWith(StringDecoder.decodeString("")))
                throw new RuntimeException(StringUnmasker.unscramble(""));

        }
        Hashtable table = new Hashtable();
        token = reader.readToken();
        // The scan stops at the end of the stream (a null token) or at the terminating token.
        while ((token != null) && (!StringHelper.sameOrEqual(token, ""))) {
            if ("".equals(token.toUpperCase())) {

                token = reader.readToken();
                while (!">".equals(token) && !StringDecoder.decodeString("").equals(token)) {

                    token = reader.readToken();
                    if (!">".equals(token) && !StringUnmasker.unscramble("").equals(token)) {
                        // A hex-only token is decoded into a string and ends the name search at
                        // once. Other tokens overwrite itemName, and the loop continues until ">"
                        // or the closing token.
                        if (this.onlyHexInString(token)) {
                            PdfString string = new PdfString();

                            itemName = PdfString.bytesToString(string.hexToBytes(token));
                            break;
                        } else {
                            itemName = token;
                        }
                    }
                }
            }


            if ("".equals(token.toUpperCase())) {

                token = reader.readToken();
                while (!(">".equals(token)) && !StringDecoder.decodeString("").equals(token)) {

                    // Values are stored under the most recent itemName, so a value read before any
                    // name is keyed by the initial empty string.
                    if ("/".equals(token) || !StringUnmasker.unscramble("").equals(token)) {

                        token = reader.readToken();

                        if (!(">".equals(token)) && !StringDecoder.decodeString("").equals(token)) {
                            if (this.onlyHexInString(token)) {
                                PdfString string = new PdfString();

                                token = PdfString.bytesToString(string.hexToBytes(token));
                                // A hex-encoded value is decoded and ends the value loop after one
                                // entry. Plain tokens are stored and reading continues.
                                table.addItem(itemName, token);
                                break;

                            } else {

                                table.addItem(itemName, token);
                            }
                        }
                    }

                    token = reader.readToken();
                }

            }

            if ("".equals(token.toUpperCase())) {

                token = reader.readToken();
                while (!(">".equals(token))) {

                    token = reader.readToken();
                    if (!(">".equals(token))) {
                        PdfString string = new PdfString();

                        // itemValue is overwritten with each token until ">" is reached.
                        itemValue = PdfString.bytesToString(string.hexToBytes(token));
                    }
                }
            }

            // Each token that reaches the end of an iteration is written to the debug log.
            DebugLog.log(token.toString() + "\n");
            token = reader.readToken();
        }

        // Values are applied only after the whole stream is scanned, so the table's iteration
        // order, not the file order, decides which field is set first.
        PdfFieldWidget field = null;
        Iterator iterator = table.entrySet().iterator();
        while (iterator.hasNext()) {
            DictionaryEntry item = (DictionaryEntry) iterator.next();
            try {
                String fieldName = item.getKey().toString();
                if ((field = (PdfFieldWidget) this.getFieldsWidget().get(fieldName)) != null) {
                    field.importFieldValue(item.getValue().toString());
                }
            } catch (Exception e) {
                if (!iterative) {

                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Walks the Fields array depth-first without recursion. Null entries are skipped. Dictionaries
     * without Kids are recorded as annotation dictionaries. A dictionary with Kids is either
     * descended into or recorded itself. For Fields [A, B] where A has Kids [A1, A2]: the frame
     * (Fields, 0) is pushed, A1 and A2 are recorded, the frame is popped to resume at index 1, and
     * B is recorded.
     */
    private void buildFieldTree() {

        PdfArray array = null;
        // Without a Fields entry, array stays null and nothing is recorded.
        if (this.getDictionary().hasKey("Fields")) {
            array = VariantConverter.castTo(this.crossTable.resolveObject(this.getDictionary().get("Fields")), PdfArray.class);
        }
        int i = 0;

        // walks the field hierarchy depth-first, remembering where to resume in each parent array
        Stack stack = new Stack();

        while (array != null) {

            for (; i < array.size(); i++) {
                if (array.get(i) instanceof PdfNull) {
                    continue;
                }
                PdfDictionary field = VariantConverter.castTo(this.crossTable.resolveObject(array.get(i)), PdfDictionary.class);
                PdfArray kidsArray = null;
                if (field.hasKey("Kids")) {
                    kidsArray = VariantConverter.castTo(this.crossTable.resolveObject(field.get("Kids")), PdfArray.class);

                }
                if (kidsArray == null) {
                    // The contains check stops a dictionary reached twice from being recorded
                    // twice.
                    if (field != null && !this.annotationDictionaries.contains(field)) {
                        this.annotationDictionaries.add(field);
                    }
                } else {
                    boolean isField = true;
                    // Without that key the kids are always descended into; with it,
                    // isWidgetDictionary decides from the first kid.
                    if (field.hasKey("")) {
                        isField = this.isWidgetDictionary(kidsArray);
                    }
                    if (isField) {
                        FieldFrame frame = new FieldFrame(array, i);
                        stack.push(frame);

                        // Set to -1 so the for loop's i++ starts the kids array at index 0.
                        i = -1;
                        array = kidsArray;

                    } else {
                        // Unlike the leaf case above, this branch adds the dictionary without a
                        // duplicate check.
                        this.annotationDictionaries.add(field);
                    }
                }
            }

            // An empty stack means the top-level array has been finished.
            if (stack.size() == 0) {
                return;
            }

            FieldFrame frame = VariantConverter.castTo(stack.pop(), FieldFrame.class);
            array = frame.getItems();
            // Resumes at the element after the parent whose kids were just processed.
            i = frame.getIndex() + 1;

        }

    }

    @Override
    public PdfResources getResources() {
        return super.getResources();
    }

    /**
     * Creates or opens the file with fixed FileStream2 mode arguments and writes the chosen format
     * into it. Exceptions are printed, not thrown, and the stream is closed in finally.
     */
    public void exportData(String fileName, FormDataFormat dataFormat, String formName) {

        FileStream2 fileStream = null;
        try {

            fileStream = new FileStream2(fileName, 2, 2, 0);
            this.exportToStream(fileStream, dataFormat, formName);
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            if (fileStream != null) {
                fileStream.close();
            }
        }
    }


    /**
     * Returns true only when an XFA helper exists, it has an XML data package, and the collection
     * from getFields is empty. It checks getFields, not getFieldsWidget.
     */
    public boolean isXfaDataOnly() {
        boolean result = false;
        if (this.xfaForm != null) {
            if (this.xfaForm.getXmlDataPackage() != null) {
                if (this.getFields().getCount() == 0) {
                    return true;
                }
            }
        }
        return result;
    }

    /**
     * Removes the field's reference from the dictionary's Fields array and writes the array back.
     * For PdfFieldWidget instances it then removes the field's annotation references from the
     * pages' Annots arrays and empties its Kids. For other fields, only the Fields entry is
     * touched.
     */
    public void addField(PdfField field) {
        if (this.getDictionary().hasKey("Fields")) {
            PdfArray fieldsArray = VariantConverter.castTo(this.crossTable.resolveObject(this.getDictionary().get("Fields")), PdfArray.class);
            fieldsArray.remove(new PdfReference2(field.getDictionary()));
            fieldsArray.markModified();
            this.getDictionary().setItem("Fields", fieldsArray);
        }
        if (field instanceof PdfFieldWidget) {
            this.registerAnnotations(field);
            this.markKidsForRemoval(field);
        }
    }

    public void setHasXfa(boolean value) {
        this.hasXfa = value;
    }

    public XFAForm getXFAForm() {
        return this.xfaForm;
    }

    /**
     * Delegates first to the one-argument constructor, which stores crossTable and registers the
     * save hook. Only then does it parse the dictionary, because initForm reads this.crossTable.
     */
    public PdfFormWidget(PdfDictionary p, PdfObjectUtil crossTable) {
        this(crossTable);
        this.initForm(p, crossTable);
    }

    public List<PdfDictionary> getAnnotationDictionaries() {
        return this.annotationDictionaries;
    }

    /**
     * Collects every current field name, then appends an increasing counter starting at 0 until
     * the candidate is unused. With existing names "Text" and "Text0", the candidate goes from
     * "Text" to "Text0" to "Text1", and "Text1" is returned. A name not in use is returned
     * unchanged. If collecting names throws, the trace is printed and only the names gathered so
     * far are checked.
     */
    @Override
    public String makeUniqueName(String originalName) {

        List list = null;

        try {
            list = new List();
            int i = 0;
            while (i < this.getFieldsWidget().getCount()) {
                list.add(this.getFieldsWidget().get(i++).getName());
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        String str = originalName;
        int num = 0;
        while (list.indexOf(str) != -1) {

            str = originalName + num++;
        }

        return str;
    }

    /**
     * Builds the collection on first use and returns the same instance afterwards. On creation,
     * each signature widget that carries a signature gets the name at the same index in
     * getFieldNames, plus the document from the cross table. Names and fields are therefore
     * assumed to share index order.
     */
    public PdfFormFieldWidgetCollection getFieldsWidget() {
        if (fieldsWidget == null) {

            fieldsWidget = new PdfFormFieldWidgetCollection(this);
            List nameList;
            nameList = fieldsWidget.getFieldNames();
            for (int j = 0; j < nameList.size(); j++) {
                PdfSignatureFieldWidget field;
                PdfSignature sig;
                if ((field = VariantConverter.castTo(fieldsWidget.get(j), PdfSignatureFieldWidget.class)) != null) {
                    if ((sig = field.getSignature()) != null) {
                        sig.setSignatureName((String) nameList.get_Item(j));
                        sig.setDocument(getCrossTable().getDocument());
                    }
                }
            }
        }

        return fieldsWidget;
    }

    /**
     * Builds an Action dictionary with a JavaScript name entry and picks one of two scripts by the
     * highlight flag. It installs the dictionary as the catalog's OpenAction, replacing any
     * earlier one, and marks the catalog modified so the change is saved.
     */
    public void highlightFields(boolean highlight) {
        PdfDictionary dic = new PdfDictionary();
        dic.setPrimitive("Type", new PdfName2("Action"));
        dic.setPrimitive("", new PdfName2("JavaScript"));
        if (highlight) {
            dic.setPrimitive("", new PdfString(StringUnmasker.unscramble("")));
        } else {
            dic.setPrimitive("", new PdfString(StringDecoder.decodeString("")));
        }

        this.getCrossTable().getDocument().getCatalog().setPrimitive("OpenAction", dic);
        this.getCrossTable().getDocument().getCatalog().markModified();
    }

    /**
     * Reads FDF tokens from the given stream. The result is null whenever the call returns, so
     * per-field failures show up only as printed stack traces.
     */
    public FieldImportError[] importDataFDF(InputStream stream, boolean continueImportOnError) {
        return this.importFdfData(StreamBase.fromInputStream(stream), continueImportOnError);
    }


    public void setAnnotationDictionaries(List<PdfDictionary> value) {
        this.annotationDictionaries = value;
    }

    /**
     * Emits a UTF-8 XML document with a Fields root element, and lets each exported field write
     * its own value inside it. The emitter is flushed but not closed, so the underlying stream
     * stays open for the caller.
     */
    private void writeFdfData(StreamBase baseStream) {
        int j = 0;
        XmlEmitter xmlWriter = new XmlEmitter(baseStream, new Utf8Encoding(false));
        xmlWriter.setIndentLevel(1);
        xmlWriter.writeStartDocument();
        xmlWriter.writeStartElement("Fields", "");
        for (j = 0; j < this.getFieldsWidget().getCount(); j++) {
            PdfFieldWidget pdfFormField;
            if ((pdfFormField = (PdfFieldWidget) this.getFieldsWidget().get(j)).getExport()) {
                pdfFormField.writeFieldValue(xmlWriter);

            }
        }
        xmlWriter.writeEndElement();
        xmlWriter.flush();
    }

    @Override
    public EnumSet<SigFlags> getSigFlags() {
        return super.getSigFlags();
    }

    /**
     * Looks up an XML stream reference in formDictionary, decodes its filters, and builds the XML
     * text by turning each byte into the character of the same value. The node found at
     * buildFieldPath(field) has its children replaced by one text node holding value. The document
     * is then encoded back into the stream as US-ASCII. Returns false when the reference or the
     * node is missing.
     */
    public boolean setFieldValueForXFAForm(PdfField field, String value) {
        boolean modified = false;

        PdfReference2 reference = VariantConverter.castTo(this.formDictionary.get(StringUnmasker.unscramble("")), PdfReference2.class);
        if (reference != null) {

            PdfStream stream2 = VariantConverter.castTo(reference.getTarget(), PdfStream.class);

            stream2.decodeFilters();
            String signatureXmlStr = "";
            byte[] xmlBytes = stream2.getBytes();
            for (int i = 0; i < xmlBytes.length; i++) {
                // Masking with 255 keeps bytes above 127 non-negative; for example, byte -23
                // becomes character 233 rather than a negative code.
                signatureXmlStr = StringHelper.appendChar(signatureXmlStr, (char) (xmlBytes[i] & 255));
            }
            XmlDocument doc = new XmlDocument();
            doc.loadXml(signatureXmlStr);
            XmlNode2 fieldNode = null;
            if ((fieldNode = doc.selectSingleNode(this.buildFieldPath(field), null)) != null) {
                fieldNode.removeAllChildren();
                fieldNode.appendChild(doc.createTextNode(value));

                stream2.setBytes(UsAsciiEncoding.getInstance().encode(doc.getInnerXml()));

                modified = true;
            }
        }
        // The entry is added only when missing, so an existing entry is kept.
        if (modified && !this.getDictionary().hasKey("")) {
            this.getDictionary().setPrimitive("", this.dictionaryRef);
        }
        return modified;
    }

    public boolean isNeedsRefresh() {
        return this.needsRefresh;
    }

    /**
     * Buffers the XML export in memory, then copies the buffer to the caller's stream, which is
     * left open.
     */
    public void writeToStream(OutputStream stream) {
        ByteBuffer2 ms = new ByteBuffer2();
        this.writeFdfData(ms);
        StreamUtils.copyTo(ms, stream);
        ms.close();
    }

    @Override
    public void setResources(PdfResources value) {
        super.setResources(value);
        this.setNeedsRefresh(true);
        this.getDictionary().setItem("", value);
    }

    public void setNeedsRefresh(boolean value) {
        this.needsRefresh = value;
    }

    /**
     * Returns true at the first element, direct or referenced, whose dictionary has the tested
     * key. An empty array gives false.
     */
    private boolean hasWidgetAnnotation(PdfArray annots) {
        PdfDictionary dictionary = null;

        Iterator iterator = annots.iterator();
        while (iterator.hasNext()) {
            PdfObject2 item = (PdfObject2) iterator.next();
            if (item instanceof PdfDictionary) {
                dictionary = VariantConverter.castTo(item, PdfDictionary.class);
            } else if (item instanceof PdfReference2) {
                dictionary = VariantConverter.castTo(VariantConverter.castTo(item, PdfReference2.class).getTarget(), PdfDictionary.class);
            }
            if (dictionary != null && dictionary.hasKey("")) {

                return true;
            }
        }
        return false;
    }

    /**
     * Delegates the hex-only test to FontDirectory with a fixed character set. importFdfData uses
     * the result to decide whether to hex-decode a token.
     */
    public boolean onlyHexInString(String test) {
        return FontDirectory.isOnlyHex(test, StringDecoder.decodeString(""));
    }

    /**
     * Detaches the field's annotations from their pages. For a field with Kids, each kid reference
     * is removed from the Annots array of the page named in the kid, or else the page named in the
     * field; a kid with neither is skipped. For a field without Kids, its own dictionary is
     * removed from the Annots of the page named in the field, or else of field.getPage().
     */
    @Override
    public void registerAnnotations(PdfField field) {
        PdfDictionary fieldDic = field.getDictionary();
        if (fieldDic.hasKey("Kids")) {
            PdfArray kids = VariantConverter.castTo(this.getCrossTable().resolveObject(fieldDic.get("Kids")), PdfArray.class);
            int i = 0;
            for (int count = kids.size(); i < count; i++) {

                PdfReference2 annotationRef = VariantConverter.castTo(kids.get(i), PdfReference2.class);
                PdfDictionary annotationDic = VariantConverter.castTo(this.getCrossTable().resolveObject(annotationRef), PdfDictionary.class);
                PdfReference2 pageRef = null;
                if (annotationDic.hasKey("")) {
                    pageRef = VariantConverter.castTo(this.getCrossTable().getReference(annotationDic.get("")), PdfReference2.class);
                } else {
                    if (fieldDic.hasKey("")) {
                        pageRef = VariantConverter.castTo(this.getCrossTable().getReference(fieldDic.get("")), PdfReference2.class);
                    }
                }
                PdfArray annotationsArray;
                if (pageRef != null) {
                    PdfDictionary pageDic = VariantConverter.castTo(this.getCrossTable().resolveObject(pageRef), PdfDictionary.class);
                    if (pageDic.hasKey("Annots")) {
                        annotationsArray = VariantConverter.castTo(this.getCrossTable().resolveObject(pageDic.get("Annots")), PdfArray.class);
                        annotationsArray.remove(annotationRef);
                        annotationsArray.markModified();

                        // The changed array is marked modified and set back on the page
                        // dictionary, so the edited Annots is saved.
                        pageDic.setItem("Annots", annotationsArray);
                    }
                }
            }
        } else {

            PdfReference2 pageRef = null;
            if (fieldDic.hasKey("")) {
                pageRef = VariantConverter.castTo(this.getCrossTable().getReference(fieldDic.get("")), PdfReference2.class);
            } else {
                pageRef = VariantConverter.castTo(this.getCrossTable().getReference(field.getPage().getPageDictionary()), PdfReference2.class);
            }
            PdfDictionary pageDic = VariantConverter.castTo(this.getCrossTable().resolveObject(pageRef), PdfDictionary.class);
            if (pageDic.hasKey("Annots")) {
                PdfArray annotationsArray = VariantConverter.castTo(this.getCrossTable().resolveObject(pageDic.get("Annots")), PdfArray.class);
                annotationsArray.remove(new PdfReference2(fieldDic));
                annotationsArray.markModified();
                pageDic.setItem("Annots", annotationsArray);
            }
        }
    }

    /**
     * Empties the Kids array in place and sets it back on the field dictionary. The array object
     * itself is kept, so anything else holding it sees it emptied too.
     */
    public void markKidsForRemoval(PdfField field) {
        PdfDictionary fieldDic = field.getDictionary();
        if (fieldDic.hasKey("Kids")) {
            PdfArray kids = VariantConverter.castTo(this.crossTable.resolveObject(fieldDic.get("Kids")), PdfArray.class);
            kids.clear();
            fieldDic.setItem("Kids", kids);

        }
    }

    /**
     * Turns a dotted field name into a slash-separated XML path. Plain segments get a trailing
     * "/". A segment like "item[0]" keeps its text before "[" and has its index raised by one,
     * giving "item[1" followed by a fixed closing suffix. Parsing throws NumberFormatException
     * when the text between the brackets is not an integer.
     */
    private String buildFieldPath(PdfField field) {
        String res = StringUnmasker.unscramble("");
        String[] arr = StringHelper.splitByChar(field.getName(), '.');
        for (String val : arr) {
            if (val.indexOf("[") >= 0 && val.indexOf("]") >= 0) {
                int start = val.indexOf("[");
                int end = val.indexOf("]");
                // Takes the text strictly between the first "[" and the first "]". For "page[12]",
                // start is 4 and end is 7, giving substring(5, 7), which is "12".
                String index = val.substring(start + 1, start + 1 + (end - start - 1));
                int i = Integer.parseInt(index);

                // field names use zero-based indexes, the XML path one-based ones
                i++;
                res = StringHelper.concatStrings(res, val.substring(0, 0 + start) + "[" + i + StringDecoder.decodeString(""));
            } else {
                res = StringHelper.concatStrings(res, val + "/");
            }

        }
        // Removes the separator left by the last plain segment.
        res = StringHelper.trimTrailing(res, '/');
        return res;
    }

    /**
     * Writes the export into the stream wrapper created from the given stream; nothing is closed
     * here.
     */
    public void exportData(InputStream stream, FormDataFormat dataFormat, String formName) {
        this.exportToStream(StreamBase.fromInputStream(stream), dataFormat, formName);
    }

    /**
     * Copies name/value pairs from an array in the form dictionary into formDictionary. Each name
     * is at an even position and its value at the following odd position. For [(a) x (b) y], this
     * sets a to x and b to y.
     */
    private void syncFieldValues() {
        PdfArray PdfArray;
        if ((PdfArray = VariantConverter.castTo(getDictionary().get(""), PdfArray.class)) != null) {
            String name = "";
            // the array holds name/value pairs
            for (int i = 0; i < PdfArray.size(); i++) {
                // i is advanced inside the body, so the loop's own i++ then steps past the value
                // to the next name.
                name = VariantConverter.castTo(PdfArray.get(i++), PdfString.class).getStringValue();
                formDictionary.setPrimitive(name, PdfArray.get(i));
            }
        }
    }

    /**
     * A saved position in buildFieldTree's walk: the parent array and the index of the element
     * whose kids are being visited.
     */
    private static class FieldFrame {
        public void setIndex(int value) {
            this.index = value;
        }

        private int index;

        public void setItems(PdfArray value) {
            this.items = value;
        }

        private PdfArray items;

        FieldFrame(PdfArray items, int i) {
            this.items = items;
            this.index = i;
        }

        public PdfArray getItems() {
            return this.items;
        }

        public int getIndex() {
            return this.index;
        }
    }
}
