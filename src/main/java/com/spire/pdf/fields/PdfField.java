package com.spire.pdf.fields;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.FieldFlags3;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfString;

import java.util.EnumSet;

/**
 * The base of the form fields (ISO 32000-1, 12.7.3): a field dictionary with its partial name (T),
 * tooltip (TU), mapping name (TM) and flags (Ff), on a page of a form.
 */
public abstract class PdfField implements IPdfWrapper, Cloneable {
    private String name;
    private PdfPageBase page;
    private PdfForm form;
    /**
     * Starts empty, so getFlags never returns null. A field read from a dictionary keeps this
     * empty set, whatever Ff it holds, until setFlags runs.
     */
    private EnumSet<FieldFlags3> flags = EnumSet.noneOf(FieldFlags3.class);
    /**
     * Empty until set. The getters never return null, and TM and TU are written only when their
     * setters run.
     */
    private String mappingName = "";
    private String toolTip = "";
    private boolean flatten;
    private PdfDictionary dictionary;

    /** A new field named name on page. */
    public PdfField(PdfPageBase page, String name) {
        // Both are required here; the protected constructor leaves name and page for a subclass to
        // set.
        if (page == null) {
            throw new NullPointerException("page");
        }
        if (name == null) {
            throw new NullPointerException("name");
        }
        this.page = page;
        this.name = name;
        this.dictionary = new PdfDictionary();
        // initialize runs after name is set, so T goes into the new dictionary. A subclass
        // override runs before that subclass's own fields are assigned.
        initialize();
    }

    /** A new field whose name and page its subclass sets. */
    protected PdfField() {
        // name is still null, so initialize writes no T entry; setName adds it later.
        this.dictionary = new PdfDictionary();
        initialize();
    }

    /** A field read from a document, over its field dictionary. */
    protected PdfField(PdfDictionary dictionary) {
        if (dictionary == null) {
            throw new NullPointerException("dictionary");
        }
        this.dictionary = dictionary;
        // initialize is skipped, so nothing overwrites the entries read from the document. name,
        // page and form stay null here.
        subscribeToEvents();
    }

    /** Fills a new field's dictionary; subclasses add their entries after calling this. */
    public void initialize() {
        // With no name yet, no T entry is written rather than an empty one.
        if (name != null) {
            dictionary.setString("T", name);
        }
        subscribeToEvents();
    }

    /** Hooks the field to its dictionary's events: the base field writes its entries as they are set, so it needs none; a field read from a file adds its own. */
    public void subscribeToEvents() {
    }

    public PdfDictionary getDictionary() {
        return dictionary;
    }

    /** Points the field at another field dictionary (the copy of it on another page). */
    public void setDictionary(PdfDictionary value) {
        // Later setters write into the new dictionary. The held name, flags, tooltip and mapping
        // name are not copied into it.
        this.dictionary = value;
    }

    public PdfDictionary getElementDictionary() {
        return dictionary;
    }

    @Override
    public PdfObject2 getElement() {
        return dictionary;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        // The name and the T entry always change together; null is refused.
        if (value == null) {
            throw new NullPointerException("value");
        }
        name = value;
        dictionary.setString("T", value);
    }

    /** The page the field's widget stands on. */
    public PdfPageBase getPage() {
        return page;
    }

    public PdfForm getForm() {
        return form;
    }

    /** Joins the field to a form (or, with null, takes it out); a styled field then names its font in the form's resources. */
    public void setForm(PdfForm value) {
        form = value;
        // Only joining a form refreshes the font; removing it with null changes nothing else.
        if (form != null) {
            refreshFont();
        }
    }

    public EnumSet<FieldFlags3> getFlags() {
        return flags;
    }

    public void setFlags(EnumSet<FieldFlags3> value) {
        // Null stands for the empty set. The caller's set is stored as is, so changing it later
        // changes getFlags but not Ff until setFlags runs again.
        flags = value == null ? EnumSet.noneOf(FieldFlags3.class) : value;
        dictionary.setItem("Ff", new PdfNumber(FieldFlags3.toBits(flags)));
    }

    public EnumSet<FieldFlags3> getFieldFlags() {
        return getFlags();
    }

    public void setFieldFlags(EnumSet<FieldFlags3> value) {
        setFlags(value);
    }

    private boolean hasFlag(FieldFlags3 flag) {
        return getFlags().contains(flag);
    }

    private void setFlag(FieldFlags3 flag, boolean value) {
        // Works on a copy, so a set a caller passed to setFlags is not changed; copyOf of an
        // EnumSet also accepts an empty set. Going through setFlags rewrites Ff.
        EnumSet<FieldFlags3> set = EnumSet.copyOf(getFlags());
        if (value) {
            set.add(flag);
        } else {
            set.remove(flag);
        }
        setFlags(set);
    }

    /** Whether the field's value is exported when the form is submitted (no NoExport flag). */
    public boolean getExport() {
        return !hasFlag(FieldFlags3.NO_EXPORT);
    }

    public void setExport(boolean value) {
        // Exporting clears NO_EXPORT; false sets it.
        setFlag(FieldFlags3.NO_EXPORT, !value);
    }

    public boolean getReadOnly() {
        return hasFlag(FieldFlags3.READ_ONLY);
    }

    public void setReadOnly(boolean value) {
        setFlag(FieldFlags3.READ_ONLY, value);
    }

    public boolean getRequired() {
        return hasFlag(FieldFlags3.REQUIRED);
    }

    public void setRequired(boolean value) {
        setFlag(FieldFlags3.REQUIRED, value);
    }

    /** The name used when the form's data is exported (TM). */
    public String getMappingName() {
        return mappingName;
    }

    public void setMappingName(String value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        // An empty value still writes a TM entry.
        mappingName = value;
        dictionary.setItem("TM", new PdfString(value));
    }

    /** The text shown for the field in the user interface (TU). */
    public String getToolTip() {
        return toolTip;
    }

    public void setToolTip(String value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        toolTip = value;
        dictionary.setItem("TU", new PdfString(value));
    }

    /**
     * Whether the field's additional-actions entry (AA) holds no action: the empty entry that a
     * styled field's action holder puts on the field, which saving drops.
     */
    public boolean isActionable() {
        PdfObject2 actions = PdfObjectUtil.dereference(dictionary.get("AA"));
        // Only a dictionary with no entries counts. An AA holding any action, or an AA that is not
        // a dictionary, gives false.
        return actions instanceof PdfDictionary && ((PdfDictionary) actions).size() == 0;
    }

    /** Whether the field is drawn into its page's content and removed from the form when saved. */
    public boolean getFlatten() {
        return flatten;
    }

    public void setFlatten(boolean value) {
        // This only stores the choice; flattenField does the drawing.
        flatten = value;
    }

    /** Clears the field's value (V); list fields then set their own empty value. */
    public void reset() {
        // Only V is removed; DV and the appearance streams stay as they are.
        dictionary.remove("V");
    }

    /** Draws the field's appearance; the base field has none of its own. */
    public void draw() {
    }

    /** Draws the field into its page's content, as flattening does before the field leaves the form. */
    public void flattenField() {
        // Flattening reuses draw, so a subclass changes both by overriding draw.
        draw();
    }

    /** Redraws the field's appearance after its value or style changed; the base field has none of its own. */
    public void refreshAppearance() {
    }

    /** Rebuilds the field's appearance streams; the base field has none of its own. */
    public void updateAppearance() {
    }

    /** Called when the field's page changes; styled fields move their widget. */
    public void updatePage() {
    }

    /** Called when the form's default font changes; styled fields take it. */
    public void refreshFont() {
    }
}
