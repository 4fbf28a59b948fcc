/*
 * Builds and manages the typed field objects of a PDF form widget. Each annotation dictionary of
 * the form is classified by its type name and flag bits in getFieldType, wrapped by createField in
 * the matching PdfFieldWidget subclass, and registered by appendField, which adds a reference to
 * the form's Fields array and records the name in registeredNames. Name lookups go through
 * indexOfField, which tries full names, then names cut at the first '[', then partial widget
 * names, using lists it builds lazily. Export-value searches walk the form's field references and
 * their nested dictionaries. The form widget must be set before fields are created or appended,
 * because both dereference it.
 */
package com.spire.pdf.widget;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.fields.PdfField;
import com.spire.pdf.fields.PdfFieldCollection;
import com.spire.pdf.packages.FieldKind;
import com.spire.pdf.packages.FieldFlags3;
import com.spire.pdf.packages.DuplicateNameException;
import com.spire.pdf.packages.NameChangeListener;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.Resources;
import com.spire.pdf.packages.StringIndex;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.XfaNames;

/**
 * Represents the collection of the fields in {@link PdfFormWidget}.
 */
public class PdfFormFieldWidgetCollection extends PdfFieldCollection
{

    //region Static Fields

    private static final StringIndex fieldTypeLookup = new StringIndex(Resources.getString(""), XfaNames.get(""), Resources.getString(""), XfaNames.get(""));

    //endregion

    //region Fields
    private List<String> strippedWidgetNames;
    /**
     * Full field names, and in strippedNames the same names cut at the first '['. Both lists are
     * filled on the first indexOfField call and are index-aligned with the base list at that
     * moment.
     */
    private List<String> fieldNames;
    /**
     * Partial widget names, filled by indexOfField only the first time a lookup misses on full and
     * stripped names; strippedWidgetNames holds them cut at the first '['.
     */
    private List<String> widgetNames;
    private PdfFormWidget formWidget;
    /**
     * Names of every field passed through appendField, in append order. isNameAvailable checks
     * against this list rather than the current contents, so names of removed fields stay taken.
     */
    private List<String> registeredNames;
    private List<String> strippedNames;

    //endregion

    //region Properties

    public PdfFormWidget getFormWidget()
    {
        return formWidget;
    }

    /**
     * Sets the form widget.
     * 
     * A form widget value.
     */
    public void setFormWidget(PdfFormWidget value)
    {
        this.formWidget = value;
    }

    public List<String> getFieldNames()
    {
        // Returns the registeredNames list itself, so a caller that modifies it changes later
        // uniqueness checks.
        return registeredNames;
    }

    //endregion

    /**
     * Initializes a new instance of the {@link PdfFormFieldWidgetCollection}
     * class.
     * 
     * @param form Instance of the {@link PdfFormWidget} class.
     */
    public PdfFormFieldWidgetCollection(PdfFormWidget form)
    {
        registeredNames = new List<String>();
        if (form == null)
            throw new IllegalArgumentException("form");

        formWidget = form;

        // Each annotation dictionary of the form is classified. Those whose type cannot be
        // resolved give null from createFieldAt and are skipped, so the collection can hold fewer
        // fields than there are annotations.
        int index = 0;
        int count = formWidget.getAnnotationDictionaries().size();
        // The loop variable i is reassigned from index on every pass, so index alone drives
        // progress; count is read once before the loop.
        for (int i = index; i < count; i = index)
        {
            PdfField field;
            if ((field = createFieldAt(index)) != null)
                appendField(field);

            index++;
        }

    }

    /**
     * Gets the fields with the specified export value.
     */
    public List<PdfField> getFieldsByExportValue(String exportValue)
    {
        List<PdfField> fields = new List<PdfField>();

        // Names come from the form's field references. Each is resolved through indexOfField, and
        // names that match no entry are dropped; the index found here is used to read from the
        // form's getFieldsWidget() collection.
        List<String> names = getFieldNameByExportValue(exportValue);
        int index = 0;
        for (String sf : names)
        {
            index = indexOfField(sf);

            if (index >= 0)
                fields.add(getFormWidget().getFieldsWidget().get(index));

        }
        return fields;
    }

    @Override
    public void clearAll()
    {
        // Before the base clear, each entry that is a PdfFieldWidget is passed to the form's
        // addField; other entries are only cleared.
        PdfFieldWidget field;
        int index = 0;
        int count = getList().size();
        for (int i = index; i < count; i = index)
        {
            if ((field = VariantConverter.as(getList().get_Item(index), PdfFieldWidget.class)) != null)
            {
                this.formWidget.addField(field);
            }
            index++;
        }
        super.clearAll();
    }

    @Override
    public void removeFieldAt(int index)
    {
        if (index < 0 || index > getList().size())
            throw new java.lang.IndexOutOfBoundsException();
        PdfField field;
        // Only entries that are PdfFieldWidget are passed to the form's addField before the base
        // removal runs.
        if ((field = VariantConverter.as(getList().get_Item(index), PdfField.class)) != null && field instanceof PdfFieldWidget)
        {
            this.formWidget.addField(field);
        }
        super.removeFieldAt(index);
    }

    private PdfField createListBoxField(PdfDictionary dic, PdfObjectUtil crossTable)
    {
        // Each create*Field helper follows the same pattern: wrap the dictionary and cross table
        // in the matching widget subclass and attach it to this collection's form.
        PdfFieldWidget f = new PdfListBoxWidgetFieldWidget(dic, crossTable);
        f.setForm(getFormWidget());
        return f;
    }

    /**
     * Finds the field that the given widget annotation belongs to: the field whose dictionary it
     * is (a field merged with its widget), or one of whose kids it is (ISO 32000, 12.7.3.1).
     *
     * @return The field, or null where no field of the form has that widget.
     */
    public PdfField findField(PdfDictionary annotation)
    {
        for (int i = 0; i < getList().size(); i++)
        {
            PdfField field = get(i);
            PdfDictionary dic = field.getDictionary();
            if (dic == annotation)
                return field;
            PdfArray kids = VariantConverter.castTo(PdfObjectUtil.dereference(dic.get("Kids")), PdfArray.class);
            if (kids != null)
            {
                for (int j = 0; j < kids.size(); j++)
                {
                    // Each kid is dereferenced before comparison, since kids are commonly stored
                    // as references. Matching is by object identity, so an equal but separate
                    // dictionary object does not match.
                    if (PdfObjectUtil.dereference(kids.get(j)) == annotation)
                        return field;
                }
            }
        }
        return null;
    }

    @Override
    public PdfField get(int index)
    {
        PdfFieldWidget widget;
        PdfField field;
        int count;
        if ((count = getList().size()) < 0 || index >= count)
        {
            throw new IndexOutOfBoundsException("index");
        }
        widget = VariantConverter.as(field = VariantConverter.as(getList().get_Item(index), PdfField.class), PdfFieldWidget.class);
        return field;
    }

    private PdfField createSignatureField(PdfDictionary dic, PdfObjectUtil crossTable)
    {
        PdfFieldWidget f = new PdfSignatureFieldWidget(dic, crossTable);
        f.setForm(getFormWidget());
        return f;
    }

    private FieldKind getFieldType(PdfName2 name, PdfDictionary dic, PdfObjectUtil crossTable)
    {

        FieldKind res = FieldKind.NONE;
        if (name == null)
        {
            return res;
        }
        String key = name.getValue();
        // A flags value that does not resolve to a number leaves flags at 0, which selects the
        // default kind in each case below.
        PdfNumber num = VariantConverter.as(PdfFieldWidget.resolveAttribute(dic, crossTable, "", true), PdfNumber.class);
        int flags = 0;
        if (num != null)
        {
            flags = num.intValue();
        }

        // The lowercased type name is matched by position in fieldTypeLookup. A name outside the
        // lookup matches no case and yields NONE, which makes createField return null.
        switch (fieldTypeLookup.indexOf(key.toLowerCase()))
        {
            case 0:
                // Push-button is tested before radio, so flags with both bits set classify as
                // BUTTON, and flags with neither give CHECK_BOX. The single-pass loop exists only
                // so that break can end the tests.
                for (int qqq = 0 ; qqq == 0 ; qqq++)
                {
                    if ((flags & FieldFlags3.PUSH_BUTTON.getValue()) != 0)
                    {
                        res = FieldKind.BUTTON;
                        break;
                    }
                    else if ((flags & FieldFlags3.RADIO.getValue()) != 0)
                    {
                        res = FieldKind.RADIO_BUTTON_LIST;
                        break;
                    }
                    else
                        res = FieldKind.CHECK_BOX;
                    break;
                }
                break;

            case 1:
                res = FieldKind.TEXT_BOX;
                break;

            case 2:
                // The combo bit alone decides here: flags 0 give LIST_BOX, and flags with the
                // combo bit set give COMBO_BOX.
                if ((flags & FieldFlags3.COMBO.getValue()) != 0)
                    res = FieldKind.COMBO_BOX;
                else
                    res = FieldKind.LIST_BOX;
                break;

            case 3:
                res = FieldKind.SIGNATURE;
                break;
        }

        return res;
    }

    private PdfField createCheckBoxField(PdfDictionary dic, PdfObjectUtil crossTable)
    {
        PdfFieldWidget f = new PdfCheckBoxWidgetFieldWidget(dic, crossTable);

        f.setForm(getFormWidget());

        return f;
    }

    @Override
    public void removeField(PdfField field)
    {
        // Null is rejected before the form's addField is called, and then the base removal runs.
        if (field == null)
            throw new NullPointerException("field");
        this.formWidget.addField(field);
        super.removeField(field);
    }

    /**
     * Inserts an element into the collection at the specified index
     * 
     * Zero-based index at which item should be inserted.
     * 
     * Field to insert.
     */
    @Override
    public void insertAt(int index, PdfField field)
    {

        // An index equal to the current size is accepted and appends at the end.
        if (index < 0 || index > getList().size())
            throw new IndexOutOfBoundsException();

        if (field == null)
        {
            throw new NullPointerException("field");
        }

        field.setForm(formWidget);

        // Only fields that are not PdfFieldWidget are written into the form's Fields array; widget
        // fields are only inserted into the base list below.
        if (!(field instanceof PdfFieldWidget))
        {
            PdfArray fields = null;
            if (formWidget.getDictionary().hasKey("Fields"))
            {
                // An existing Fields value is resolved through the cross table. When the key is
                // absent, a new array is made and stored back, so the form dictionary gains a
                // Fields entry on the first insert.
                fields = VariantConverter.as(formWidget.getCrossTable().resolveObject(formWidget.getDictionary().get("Fields")), PdfArray.class);
            }
            else
            {
                fields = new PdfArray();
            }
            // The reference is inserted at the same position as the base-list insert that follows.
            fields.insert(index, new PdfReference2(field));
            formWidget.getDictionary().setItem("Fields", fields);
        }

        super.insertAt(index, field);

    }

    @Override
    public int appendField(PdfField field)
    {
        // A null field is ignored and reported as -1 instead of raising an exception.
        int res = -1;
        if (field == null)
            return res;

        field.setForm(formWidget);

        PdfArray fields = null;
        if (formWidget.getDictionary().hasKey("Fields"))
        {
            fields = VariantConverter.as(formWidget.getCrossTable().resolveObject(formWidget.getDictionary().get("Fields")), PdfArray.class);
        }
        else
        {
            fields = new PdfArray();
        }

        PdfReference2 r = new PdfReference2(field);
        // Membership is tested with a fresh reference to the field. Name checks and the Fields
        // update happen only when the field is not already listed.
        if (!fields.contains(r))
        {
            if (isNameAvailable(field.getName()))
            {
                fields.add(new PdfReference2(field));
                formWidget.getDictionary().setItem("Fields", fields);
            }
            else
            {
                // With auto refresh off, a name clash throws DuplicateNameException. With it on,
                // the field is renamed through makeUniqueName before being added.
                if (!formWidget.isAutoRefresh())
                {
                    throw new DuplicateNameException(StringHelper.formatObjects(duplicateNameMessage, field.getName()));
                }
                // Example: appending a field named Name while Name and Name0 are in the list tries
                // Name0 and then returns Name1.
                String newName = makeUniqueName(field.getName());
                field.setName(newName);

                fields.add(new PdfReference2(field));
                formWidget.getDictionary().setItem("Fields", fields);
            }

        }

        // The name is recorded even when the field was already in Fields, so appending the same
        // field twice registers its name twice.
        registeredNames.add(field.getName());

        res = super.appendField(field);

        return res;

    }

    /**
     * Handles a pending field name change by checking that the new name is
     * still available in the collection.
     */
    public static void onFieldNameChanged(PdfFormFieldWidgetCollection object, String args)
    {
        // Called by the listener that createField attaches to each widget's before-name-change
        // hook. checkNameAvailable throws IllegalArgumentException when the proposed name is
        // already in registeredNames.
        object.checkNameAvailable(args);
    }

    /**
     * Adds the form field.
     * 
     * The field.
     */
    public void addFormField(PdfField field)
    {
        appendField(field);
    }

    /**
     * Gets the name of the field by export value.
     * 
     * Base AP dictionary.
     * 
     * The export value.
     * 
     * Name of the field.
     */
    private String getNameByExportValue(PdfDictionary dic, String s)
    {

        String name = "";
        PdfDictionary baseAP;
        PdfArray kids;
        PdfDictionary apStream;
        PdfDictionary apDic;
        PdfObject2 o;

        if (dic == null)
        {
            return name;
        }

        // The field's own name is read first so that it can be returned once an export value
        // matches. It remains empty when the entry is absent.
        if (dic.hasKey(""))
        {
            PdfString name2 = VariantConverter.as(dic.get(""), PdfString.class);

            name = name2.getStringValue();
        }

        // When the dictionary has the first-tested entry, only that value is checked, either
        // directly or through a reference. Kids are searched only when that entry is missing.
        if (dic.hasKey(""))
        {
            baseAP = null;
            if (dic.get("") instanceof PdfDictionary)
                baseAP = VariantConverter.as(dic.get(""), PdfDictionary.class);
            if (dic.get("") instanceof PdfReference2)
                baseAP = VariantConverter.as(VariantConverter.as(dic.get(""), PdfReference2.class).getObject(), PdfDictionary.class);
            if (hasExportValue(baseAP, s))
                return name;
        }
        else if (dic.hasKey("Kids"))
        {
            kids = null;
            // Kids is used only when stored as a direct array. Any other form leaves kids null and
            // the search ends with an empty result.
            if (dic.get("Kids") instanceof PdfArray)
                kids = VariantConverter.as(dic.get("Kids"), PdfArray.class);

            if (kids != null)
            {
                for (Object item : kids)
                {
                    o = (PdfObject2) item;
                    apStream = null;
                    if (o instanceof PdfDictionary)
                        apStream = VariantConverter.as(o, PdfDictionary.class);
                    if (o instanceof PdfReference2)
                        apStream = VariantConverter.as(VariantConverter.as(o, PdfReference2.class).getObject(), PdfDictionary.class);

                    if (apStream != null)
                    {
                        if (apStream.hasKey(""))
                        {
                            apDic = null;
                            if (apStream.get("") instanceof PdfDictionary)
                                apDic = VariantConverter.as(apStream.get(""), PdfDictionary.class);
                            if (apStream.get("") instanceof PdfReference2)
                                apDic = VariantConverter.as(VariantConverter.as(apStream.get(""), PdfReference2.class).getObject(), PdfDictionary.class);

                            if (hasExportValue(apDic, s))
                                return name;
                        }
                    }
                }
            }
        }

        // A miss on every path returns empty, which getFieldNameByExportValue treats as no result.
        return "";
    }

    public boolean tryGetFieldValue(String s, String[] fieldText)
    {
        // The one-element array serves as an out parameter. It is reset to empty first, so a miss
        // leaves an empty string and returns false.
        fieldText[0] = "";
        int ind = -1;
        if ((ind = indexOfField(s)) > -1)
        {
            fieldText[0] = VariantConverter.as(getList().get_Item(ind), PdfTextBoxFieldWidget.class).getText();
            return true;
        }
        return false;
    }

    private PdfField createButtonField(PdfDictionary dic, PdfObjectUtil crossTable)
    {
        PdfFieldWidget f = new PdfButtonWidgetFieldWidget(dic, crossTable);

        f.setForm(getFormWidget());

        return f;
    }

    /**
     * Determines whether an added field name is unique.
     * 
     * A name to check.
     */
    public boolean isNameAvailable(String args)
    {
        // The result comes from List.contains on registeredNames alone; the current list contents
        // are not consulted.
        if (!registeredNames.contains(args))
            return true;
        else
            return false;
    }

    /// <summary>
    /// Determines whether specified export AP value contains in AP stream dicionary.
    /// </summary>
    private boolean hasExportValue(PdfDictionary dicAP, String exportValue)
    {
        // The given dictionary's entry must resolve, directly or through a reference, to a
        // non-empty dictionary whose keys are the candidate states. The key Off is skipped, so an
        // export value of Off never matches, while any other key equal to exportValue gives true.
        if (dicAP != null && dicAP.size() > 0)
        {
            PdfDictionary apstream = null;
            if (dicAP.hasKey(""))
            {
                if (dicAP.get("") instanceof PdfDictionary)
                    apstream = VariantConverter.as(dicAP.get(""), PdfDictionary.class);
                if (dicAP.get("") instanceof PdfReference2)
                    apstream = VariantConverter.as(VariantConverter.as(dicAP.get(""), PdfReference2.class).getObject(), PdfDictionary.class);

                if (apstream != null && apstream.size() > 0)
                {
                    for (Object item : apstream.getKeys())
                    {
                        PdfName2 key = (PdfName2) item;
                        if ("Off".equals(key.getValue()))
                            continue;
                        if (exportValue.equals(key.getValue()))
                            return true;
                    }
                }
            }
        }
        return false;
    }

    private PdfField createComboBoxField(PdfDictionary dic, PdfObjectUtil crossTable)
    {
        PdfFieldWidget f = new PdfComboBoxWidgetFieldWidget(dic, crossTable);

        f.setForm(getFormWidget());

        return f;
    }

    /**
     * Returns the field's widget.
     * 
     * Field's widget.
     * 
     * Partial name.
     */
    public boolean tryGetWidget(String partialName, PdfFieldWidget[] widget)
    {

        // Because lookup goes through indexOfField, a full name, a name without its bracketed
        // index, or a partial widget name all succeed. A miss leaves the slot null.
        widget[0] = null;
        int ind = -1;
        if ((ind = indexOfField(partialName)) > -1)
        {
            widget[0] = VariantConverter.as(getList().get_Item(ind), PdfFieldWidget.class);
            return true;
        }
        return false;
    }

    /**
     * Ensures the unique name.
     * 
     * The field name to be checked and changed if needed.
     */
    public String makeUniqueName(String fieldName)
    {
        // Candidates are checked against the names of fields currently in the list, not against
        // registeredNames.
        List<String> names = new List<String>();
        for (Object item : getList())
        {
            PdfField field = (PdfField) item;
            names.add(field.getName());
        }

        int suffix = 0;
        String newName = fieldName;
        while (names.indexOf(newName) != -1)
        {
            // The suffix counts from 0 and is always appended to the original name, not to the
            // previous candidate, so the results are Name0, Name1 and so on, never Name01.
            newName = new StringBuilder().insert(0, fieldName).append(suffix++).toString();
        }
        return newName;
    }

    /**
     * Gets the {@link PdfFieldWidget} with the specified name. If name does not
     * exist, exception is thrown.
     */
    @Override
    public PdfField get(String name)
    {
        // Null throws NullPointerException, while an empty or unknown name throws
        // IllegalArgumentException. A match is read back through get(int), which checks the index
        // bounds.
        if (name == null)
            throw new NullPointerException("name");
        if (StringHelper.sameOrEqual(name, ""))
        {
            throw new IllegalArgumentException(Resources.getString(""));
        }

        int ind = -1;
        if ((ind = indexOfField(name)) == -1)
        {
            throw new IllegalArgumentException(XfaNames.get(""));
        }
        return this.get(ind);
    }

    public PdfFormFieldWidgetCollection()
    {
        // This constructor leaves formWidget null, so setFormWidget must be called before
        // appending or creating fields.
        registeredNames = new List<String>();
    }

    private PdfField createTextBoxField(PdfDictionary dic, PdfObjectUtil crossTable)
    {
        PdfFieldWidget w = new PdfTextBoxFieldWidget(dic, crossTable);

        w.setForm(getFormWidget());

        return w;
    }

    private PdfField createFieldAt(int pos)
    {
        // An entry that is not a dictionary becomes null here and is passed on to createField
        // unchanged.
        PdfDictionary dic = VariantConverter.as(formWidget.getAnnotationDictionaries().get_Item(pos), PdfDictionary.class);
        return createField(dic);
    }

    private void checkNameAvailable(String args)
    {
        if (!isNameAvailable(args))
            throw new IllegalArgumentException(Resources.getString(""));
    }

    /**
     * Gets all names of the fields with the specified export value.
     */
    public List<String> getFieldNameByExportValue(String exportValue)
    {
        List<String> names = new List<String>();
        String s;
        // The form's field references may be direct dictionaries or references. Entries resolving
        // to neither reach getNameByExportValue as null and give an empty name.
        for (Object item : formWidget.getFieldsWidget().getFieldRefs())
        {
            PdfObject2 o = (PdfObject2) item;
            PdfDictionary f = null;
            if (o instanceof PdfDictionary)
                f = VariantConverter.as(o, PdfDictionary.class);
            if (o instanceof PdfReference2)
                f = VariantConverter.as(VariantConverter.as(o, PdfReference2.class).getObject(), PdfDictionary.class);

            // Empty results are dropped, so the list holds only matching names, in reference order
            // and possibly repeated.
            if (!StringHelper.isEmptyOrNull(s = this.getNameByExportValue(f, exportValue)))
                names.add(s);
        }
        return names;
    }

    private PdfField createRadioButtonListField(PdfDictionary dic, PdfObjectUtil crossTable)
    {

        PdfFieldWidget f = new PdfRadioButtonListFieldWidget(dic, crossTable);

        f.setForm(getFormWidget());

        return f;
    }

    /**
     * Searches for the specified field: first by full field name, then by the
     * name without its bracketed index, then by the widget's partial name.
     */
    private int indexOfField(String name)
    {
        int index = -1;
        // Both lists are built once, from the list as it stands at the first call. Later appends,
        // inserts and removals in this class do not rebuild them.
        if (fieldNames == null)
        {
            fieldNames = new List<String>();
            strippedNames = new List<String>();
            for (Object item : getList())
            {
                PdfField field = (PdfField) item;
                fieldNames.add(field.getName());
                strippedNames.add(StringHelper.splitByChar(field.getName(), '[')[0]);
            }
        }

        // Full names take priority over stripped names, and with duplicates indexOf returns the
        // first. Example: for a stored field Addr[0], looking up Addr misses the full names,
        // matches the stripped entry, and returns that field's index.
        if (fieldNames.contains(name))
        {
            index = fieldNames.indexOf(name);
        }
        else if (strippedNames.contains(name))
        {
            index = strippedNames.indexOf(name);
        }
        if (index < 0)
        {
            // Look up the field widget name if the match was not
            // successful from above steps
            if (widgetNames == null)
            {
                widgetNames = new List<String>();
                strippedWidgetNames = new List<String>();
                for (Object item : getList())
                {
                    // This cast requires every entry to be a PdfFieldWidget; any other entry
                    // raises ClassCastException while the lists are being built.
                    PdfFieldWidget field = (PdfFieldWidget) item;
                    widgetNames.add(field.getPartialName());
                    strippedWidgetNames.add(StringHelper.splitByChar(field.getPartialName(), '[')[0]);
                }

            }

            if (widgetNames.contains(name))
            {
                index = widgetNames.indexOf(name);
            }
            else if (strippedWidgetNames.contains(name))
            {
                index = strippedWidgetNames.indexOf(name);
            }
        }
        return index;
    }

    private PdfField getFieldByName(String name)
    {
        PdfField f = null;
        // The whole list is scanned and the last match wins, unlike indexOfField, which returns
        // the first.
        for (Object item : getList())
        {
            PdfField field = (PdfField) item;
            if (StringHelper.sameOrEqual(field.getName(), name))
                f = field;
        }
        return f;
    }

    /**
     * Creates the field.
     * 
     * Field dictionary.
     */
    public PdfField createField(PdfDictionary dic)
    {
        PdfField val = null;

        PdfObjectUtil crossTable = formWidget.getCrossTable();

        PdfFieldWidget w;
        // The type name is resolved before any widget is built. A type that getFieldType cannot
        // classify ends the method with null.
        PdfName2 fieldType = VariantConverter.as(PdfFieldWidget.resolveAttribute(dic, crossTable, "", true), PdfName2.class);
        FieldKind kind;
        if ((kind = getFieldType(fieldType, dic, crossTable)) == FieldKind.NONE)
        {
            return null;
        }

        switch (kind)
        {
            case TEXT_BOX:
                val = createTextBoxField(dic, crossTable);
                break;
            case LIST_BOX:
                val = createListBoxField(dic, crossTable);
                break;
            case COMBO_BOX:
                val = createComboBoxField(dic, crossTable);
                break;
            case BUTTON:
                for (int qqq = 0 ; qqq == 0 ; qqq++)
                {
                    val = createButtonField(dic, crossTable);
                    break;
                }
                break;
            case RADIO_BUTTON_LIST:
                val = createRadioButtonListField(dic, crossTable);
                break;
            case CHECK_BOX:
                val = createCheckBoxField(dic, crossTable);
                break;
            case SIGNATURE:
                try
                {
                    Thread.sleep(100);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
                val = createSignatureField(dic, crossTable);
                break;
        }

        w = VariantConverter.as(val, PdfFieldWidget.class);
        PdfFieldWidget temp = w;
        w.setForm(getFormWidget());

        // Each created widget gets a listener on its before-name-change hook, which ties renames
        // back to this collection's registered names through onFieldNameChanged.
        if (w != null)
            temp.getBeforeNameChanges().add(new NameChangeListener() {
            @Override
            public void onExecute(String args)
            {
                onFieldNameChanged(PdfFormFieldWidgetCollection.this, args);
            }});
        return val;
    }

    public void addFieldDictionary(PdfDictionary dic)
    {
        if (dic == null)
            throw new NullPointerException("field");
        // The raw dictionary goes into the base list and a reference to it into getFieldRefs. No
        // typed widget is created, and name registration and the form's Fields array are not
        // touched.
        getList().addItem(dic);

        getFieldRefs().add(new PdfReference2(dic));

    }

}
