/*
 * Wraps a form field dictionary read from a PDF and serves its flags, names, tooltip, mapping
 * name, page and value through lookups that resolve entries via the cross table and, where
 * allowed, climb the Parent chain. resolveAttribute and findInheritedAttribute are the common
 * lookup path. writeFieldValue, importFieldValue and writeToStream choose a branch by finding the
 * field type name's position in the fieldTypes table. Setters that change the dictionary raise the
 * dirty flag, which getPage reads to decide whether to search the pages again. subscribeToEvents
 * hooks the dictionary's save event so refreshState runs before saving, and the read-only
 * accessors need a form assigned through setForm.
 */
package com.spire.pdf.widget;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.lang.Event;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.annotations.StringType;
import com.spire.pdf.fields.PdfField;
import com.spire.pdf.fields.PdfHighlightMode;
import com.spire.pdf.packages.StringDecoder;
import com.spire.pdf.packages.NameChangeListener;
import com.spire.pdf.packages.StringIndex;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.XrefEntry2;
import com.spire.pdf.packages.CodeFactory;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.TextBuilder;
import com.spire.pdf.packages.XmlEmitter;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.EventHandler2;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.StreamBase;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.CodePage2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.SaveEventArgs;
import com.spire.pdf.packages.FieldFlags3;

import java.util.EnumSet;
import java.util.Iterator;

/**
 * 	Base class for all form fields.
 */
public abstract class PdfFieldWidget extends PdfField
{
	/**
	 * Last result of buildFullName. getName overwrites it on every call and keeps the previous
	 * value only when building throws.
	 */
	private String cachedName;
	/**
	 * Number assigned by writeToStream from the shared counter. A parent lists its kids by this
	 * number and skips kids still at 0.
	 */
	public int objectNumber;
	/**
	 * Owning form, null until setForm is called. getReadOnly and setReadOnly dereference it, and
	 * getPage may dereference it.
	 */
	private PdfFormWidget form = null;
	/**
	 * Raised by setFlags, applyName, setToolTip and setMappingName, and cleared only through
	 * setDirty. While it is true, getPage searches for the page again on each call.
	 */
	private boolean dirty;

	/**
	 * Type-name table. indexOf gives the position that the switches branch on, and "Btn" at
	 * position 5 selects the button branch. getHighlightMode also maps positions 0 to 2 of this
	 * same table.
	 */
	private static final StringIndex fieldTypes = new StringIndex(
		"",
		"",
		"",
		"",
		"",
		"Btn");

	/**
	 * Cached page, filled lazily by getPage or set directly by copyToPage.
	 */
	private PdfPageBase page;
	
	/**
	 * 	Cross table.
	 */
	private PdfObjectUtil crossTable;
	
	/**
	 * 	Sets the cross table.
	 */
	public void setCrossTable(PdfObjectUtil value)
	{
		// A null value is rejected before anything changes, so the field always keeps a usable
		// cross table.
		if (value == null)
			throw new NullPointerException(CodeFactory.decode(""));
		if (this.crossTable != value)
			this.crossTable = value;
	}
	
	/**
	 * Replaces the event object created when the field was initialised, which drops any handlers
	 * added to the old one.
	 */
	public void setBeforeNameChanges(Event<NameChangeListener> value)
	{
		beforeNameChanges = value;
	}
	
	/**
	 * 	Finds the inherited attribute.
	 * 
	 * 	@param dictionary The dictionary.
	 * 	@param crossTable The cross table.
	 * 	@param attributeName The name of the attribute.
	 */
	public static PdfObject2 findInheritedAttribute(
		PdfDictionary dictionary,
		PdfObjectUtil crossTable,
		String attributeName)
	{
		// Climbs from the given dictionary through resolved Parent links until one holds the key,
		// so the nearest ancestor's value wins. For example, a widget without the key whose parent
		// has it returns the parent's resolved value. The result is null when no ancestor has the
		// key or when a Parent does not cast to a dictionary.
		PdfObject2 result = null;
		PdfDictionary current;
		
		current = dictionary;
		while (result == null && current != null)
		{
			if (current.hasKey(attributeName))
				result = crossTable.resolveObject(current.get(attributeName));
			else if (current.hasKey("Parent"))
				current = (PdfDictionary)VariantConverter.castTo(crossTable.resolveObject(current.get("Parent")), PdfDictionary.class);
			else
				current = null;
		}
		
		return result;
	}
	
	/**
	 * 	Handler for the <code>beginSaveEvent</code> event of the dictionary.
	 * 
	 * 	@param sender The sender of the event.
	 * 	@param args The arguments of the event.
	 */
	private void onRefreshRequested(Object sender, SaveEventArgs args)
	{
		// Runs the subclass refresh when the dictionary is about to be saved.
		refreshState();
	}
	
	/**
	 * Each concrete field type builds its own appearance.
	 */
	@Override
	public abstract void updateAppearance();

	/**
	 * 	The event that will be raised when the name of fields will be
	 * 	updated. 
	 */
	public Event<NameChangeListener> beforeNameChanges = new PdfFieldWidgetClosure(this);
	
	/**
	 * Both arguments are required. The dictionary check can only run after super(dictionary),
	 * because Java requires the super call first.
	 */
	public PdfFieldWidget(PdfDictionary dictionary, PdfObjectUtil crossTable)
	{
		super(dictionary);
		if (dictionary == null)
			throw new NullPointerException(CodeFactory.decode(""));
		if (crossTable == null)
			throw new NullPointerException(StringDecoder.decode(""));
		this.crossTable = crossTable;
	}
	
	
	public Event<NameChangeListener> getBeforeNameChanges()
	{
		return this.beforeNameChanges;
	}
	
	
	@Override
	public void subscribeToEvents()
	{
		super.subscribeToEvents();
		// The anonymous handler reaches the private refresh method through forwardEvent.
		// Exceptions are printed rather than rethrown, so a failed refresh does not stop the save.
		getDictionary().beginSaveEvent.add(new EventHandler2()
		{
			@Override
			public void invoke(Object sender, SaveEventArgs args)
			{
				try {
					PdfFieldWidget.forwardEvent(PdfFieldWidget.this, sender, args);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	public void setDirty(boolean value)
	{
		this.dirty = value;
	}
	
	/**
	 * 	Writes the value of the field as an element of the given writer.
	 * 
	 * 	@param textWriter The writer to write into.
	 */
	public void writeFieldValue(XmlEmitter textWriter)
	{
		// The type name is resolved with inheritance, so a kid widget without its own type uses
		// its parent's. Positions 3, 4 and 5 each write one element named by getName that holds
		// the value, and any other position writes nothing.
		PdfName2 fieldType = (PdfName2)VariantConverter.castTo(resolveAttribute(
				this.getDictionary(), this.getCrossTable(), "", true), PdfName2.class);
		switch (fieldTypes.indexOf(fieldType.getValue()))
		{
			case 3:
				{
					PdfString textValue = (PdfString)VariantConverter.castTo(resolveAttribute(
						this.getDictionary(), this.getCrossTable(), "", true), PdfString.class);
					if (textValue != null)
					{
						textWriter.writeStartElement(this.getName(), "");
						textWriter.writeString(textValue.getStringValue());
						textWriter.writeEndElement();
					}
				}
				break;
			case 4:
				{
					PdfName2 choiceValue = (PdfName2)VariantConverter.castTo(resolveAttribute(
						this.getDictionary(), this.getCrossTable(), "", true), PdfName2.class);
					if (choiceValue != null)
					{
						textWriter.writeStartElement(this.getName(), "");
						textWriter.writeString(choiceValue.getValue());
						textWriter.writeEndElement();
					}
				}
				break;
			// A button first uses the value found on the field or its ancestors. Only when that is
			// absent does it read the entry from the widget dictionary.
			case 5:
				{
					PdfName2 buttonValue = (PdfName2)VariantConverter.castTo(resolveAttribute(
						this.getDictionary(), this.getCrossTable(), "", true), PdfName2.class);
					if (buttonValue != null)
					{
						textWriter.writeStartElement(this.getName(), "");
						textWriter.writeString(buttonValue.getValue());
						textWriter.writeEndElement();
					}
					else
					{
						// findWidgetDictionary falls back to the dictionary it was given, so
						// widget is not null here.
						PdfDictionary widget = (PdfDictionary)VariantConverter.castTo(this.findWidgetDictionary(
							this.getDictionary(), this.getCrossTable()), PdfDictionary.class);
						if (VariantConverter.castTo(widget.get(""), PdfName2.class) != null)
						{
							textWriter.writeStartElement(this.getName(), "");
							textWriter.writeString(((PdfName2)VariantConverter.castTo(widget.get(""), PdfName2.class)).getValue());
							textWriter.writeEndElement();
						}
					}
				}
				break;
		}
	}
	
	@Override
	public void setExport(boolean value)
	{
		if (value)
			try {
				// The set is cloned so the set returned by getFlags is not changed in place.
				// setFlags then stores the result and marks the field dirty.
				EnumSet<FieldFlags3> flags = getFlags().clone();
				
				flags.remove(FieldFlags3.NO_EXPORT);
				setFlags(flags);
			} catch (Exception e) {
				e.printStackTrace();
			}
		else
			try {
				EnumSet<FieldFlags3> flags = getFlags().clone();
				
				flags.add(FieldFlags3.NO_EXPORT);
				setFlags(flags);
			} catch (Exception e) {
				e.printStackTrace();
			}
	
	}
	@Override
	public EnumSet<FieldFlags3> getFlags()
	{
		// When the base flags consist of exactly the NUMERIC bit, the numeric flags entry is read
		// again, with inheritance, and converted with fromBits. Otherwise the base flags are
		// returned unchanged.
		EnumSet<FieldFlags3> flags = super.getFlags();
		
		if (FieldFlags3.toBits(flags) == FieldFlags3.NUMERIC.getBit())
		{
			PdfNumber flagsNumber = (PdfNumber)VariantConverter.castTo(resolveAttribute(
				getDictionary(),
				this.crossTable,
				"",
				true), PdfNumber.class);
			if (flagsNumber != null)
				flags = FieldFlags3.fromBits(flagsNumber.getValue());
		}
		
		return flags;
	}
	
	@Override
	public void setFlags(EnumSet<FieldFlags3> value)
	{
		super.setFlags(value);
		// Flag changes mark the field dirty so that getPage searches for the page again.
		this.setDirty(true);
	}
	
	@Override
	public String getName()
	{
		try {
			// The full name is rebuilt from the dictionary chain on each call instead of being
			// served from the cache.
			this.cachedName = this.buildFullName();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.cachedName;
	}
	
	/**
	 * 	Gets the cross table of the field.
	 */
	public PdfObjectUtil getCrossTable()
	{
		return this.crossTable;
	}
	
	public boolean isDirty()
	{
		return this.dirty;
	}

	
	/**
	 * Called from the beginSaveEvent handler just before the dictionary is saved.
	 */
	public abstract void refreshState();

	
	public void setForm(PdfFormWidget value)
	{
		this.form = value;
	}
	
	
	@Override
	public boolean getExport()
	{
		boolean result = false;
		try {
			// Returns false if reading the flags throws, because the error is only printed.
			result = !getFlags().contains(FieldFlags3.NO_EXPORT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
	public boolean getRequired()
	{
		boolean result = false;
		try {
			result = getFlags().contains(FieldFlags3.REQUIRED);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
	public void setRequired(boolean value)
	{
		if (value)
			try {
				EnumSet<FieldFlags3> flags = getFlags().clone();
				
				flags.add(FieldFlags3.REQUIRED);
				setFlags(flags);
			} catch (Exception e) {
				e.printStackTrace();
			}
		else
			try {
				EnumSet<FieldFlags3> flags = getFlags().clone();
				
				flags.remove(FieldFlags3.REQUIRED);
				setFlags(flags);
			} catch (Exception e) {
				e.printStackTrace();
			}
	
	}
	
	public PdfFormWidget getForm()
	{
		return this.form;
	}
	
	
	@Override
	public void setName(String value)
	{
		this.applyName(value);
	}
	
	/**
	 * 	Sets the name of the field.
	 * 
	 * 	@param name The portion of the field name that is specific 
	 *				to this field.
	 */
	public void applyName(String name)
	{
		// Null and empty names are rejected. Nothing changes when the current full name is null or
		// already equals the new name.
		if (name == null)
			throw new NullPointerException("name");
		if (StringHelper.sameOrEqual(name, ""))
			throw new IllegalArgumentException(StringDecoder.decode(""));
		
		if (this.getName() != null && !StringHelper.sameOrEqual(this.getName(), name))
		{
			// Split the name...
			String[] nameArray = StringHelper.splitByChar(this.getName(), '.');
			// Is the last part already the given name?
			if (StringHelper.sameOrEqual(nameArray[nameArray.length - 1], name))
				return;

			// nameObject is notified before the dictionary entry is replaced, so it must have been
			// set through setNameObject before a rename reaches this point.
			PdfString nameObject = new PdfString(name);
			this.nameObject.onExecute(name);
			this.getDictionary().setItem("", nameObject);
			this.setDirty(true);
		}
	}
	
	/**
	 * 	Imports the given value into the field.
	 * 
	 * 	@param FieldValue The value to import.
	 */
	public void importFieldValue(String FieldValue)
	{
		// Position 3 sets text through the text box type. Position 4 picks the list box or combo
		// box type by an exact runtime class name match, and other classes are left unchanged.
		PdfName2 fieldType = (PdfName2)VariantConverter.castTo(resolveAttribute(
				this.getDictionary(), this.getCrossTable(), "", true), PdfName2.class);
		switch (fieldTypes.indexOf(fieldType.getValue()))
		{
			case 3:
				if (FieldValue != null)
					((PdfTextBoxFieldWidget)VariantConverter.castTo(this, PdfTextBoxFieldWidget.class)).setText(FieldValue);
				break;
			case 4:
				if (CodeFactory.decode("").equals(getClass().getName()))
					((PdfListBoxWidgetFieldWidget)VariantConverter.castTo(this, PdfListBoxWidgetFieldWidget.class)).setSelectedValue(FieldValue);
				else if (StringDecoder.decode("").equals(getClass().getName()))
					((PdfComboBoxWidgetFieldWidget)VariantConverter.castTo(this, PdfComboBoxWidgetFieldWidget.class)).setSelectedValue(FieldValue);
				break;
			case 5:
				{
					PdfCheckBoxWidgetFieldWidget checkBox = (PdfCheckBoxWidgetFieldWidget)VariantConverter.castTo(
						this, PdfCheckBoxWidgetFieldWidget.class);
					if (checkBox != null)
					{
						// The comparison ignores case. The box is unchecked only when the value
						// equals one of two strings, and every other value checks it.
						if (!StringHelper.sameOrEqual(FieldValue.toUpperCase(), CodeFactory.decode("").toUpperCase())
								&& !StringHelper.sameOrEqual(FieldValue.toUpperCase(), "".toUpperCase()))
							checkBox.setChecked(true);
						else
							checkBox.setChecked(false);
					}
					else if (StringDecoder.decode("").equals(getClass().getName()))
						((PdfRadioButtonListFieldWidget)VariantConverter.castTo(this, PdfRadioButtonListFieldWidget.class)).selectValue(FieldValue);
				}
				break;
		}
	}
	
	public String buildFullName()
	{
		// A field without a Parent uses only its own name part. Otherwise the ancestors are walked
		// from the direct parent up to the root, each higher part going in front of the result so
		// far, and the field's own part is appended last.
		String result = null;
		PdfString fieldText = null; 
		// There is only one field...
		if (!this.getDictionary().hasKey("Parent"))
			fieldText = (PdfString)VariantConverter.castTo(resolveAttribute(getDictionary(), this.crossTable, "", false), PdfString.class);
		else
		{
			// Build the name of the field...
			PdfDictionary current = (PdfDictionary)VariantConverter.castTo(crossTable.resolveObject(getDictionary().get("Parent")), PdfDictionary.class);
			PdfDictionary d = current;
			// Trace for field "f" under parent "p" under root "r": the loop takes "p" and moves to
			// the root, the root has no Parent so the loop ends, the root adds "r" in front, and
			// "f" is appended. If the root lacks the name entry, the field's own part is not
			// appended.
			while (current.hasKey("Parent"))
			{
				if (d.hasKey(""))
				{
					result = (result == null) ? 
						((PdfString)VariantConverter.castTo(resolveAttribute(d, this.crossTable, "", false), PdfString.class)).getStringValue() : 
						StringHelper.formatObjects(CodeFactory.decode(""), 
								((PdfString)VariantConverter.castTo(resolveAttribute(d, this.crossTable, "", false), PdfString.class)).getStringValue(), result);
				}

				current = (PdfDictionary)VariantConverter.castTo(crossTable.resolveObject(d.get("Parent")), PdfDictionary.class);
				d= current;

			}
			
			if (d.hasKey(""))
			{
				result = (result == null) ? 
					((PdfString)VariantConverter.castTo(resolveAttribute(d, this.crossTable, "", false), PdfString.class)).getStringValue() : 
					StringHelper.formatObjects(StringDecoder.decode(""), ((PdfString)VariantConverter.castTo(resolveAttribute(d, this.crossTable, "", false), PdfString.class)).getStringValue(), result);

				result = StringHelper.concatStrings(
					result,
					StringHelper.formatObjects(
						CodeFactory.decode(""),
						((PdfString)VariantConverter.castTo(resolveAttribute(this.getDictionary(), this.crossTable, "", false), PdfString.class)).getStringValue()));
			}
		}
		// fieldText is set only in the branch without a Parent, so ancestor-built names are never
		// overwritten here.
		if (fieldText != null)
			result = fieldText.getStringValue();
		
		return result;
	}
	
	/**
	 * 	Gets the parent dictionary of the field, if any.
	 */
	public PdfDictionary getParentDictionary()
	{
		// Returns null when there is no Parent entry or when the resolved Parent is not a
		// dictionary.
		PdfDictionary result = null;
		if (this.getDictionary().hasKey("Parent"))
			result = (PdfDictionary)VariantConverter.castTo(this.crossTable.resolveObject(
				this.getDictionary().get("Parent")), PdfDictionary.class);
		return result;
	}
	
	/**
	 * 	Gets the found page.
	 */
	private PdfPageBase findPage()
	{
		// The base class page is used when it has one. Otherwise the widget dictionary either
		// names its page directly, which is mapped through the document's page collection, or its
		// cross-reference entry is matched against each page's annotation references. The first
		// page that matches is returned, and null if none match.
		PdfPageBase result = null;
		
		if ((result = super.getPage()) == null)
		{
			PdfDocumentWidget document = (PdfDocumentWidget)VariantConverter.castTo(
				this.getCrossTable().getDocument(), PdfDocumentWidget.class);
			PdfDictionary widgetDictionary = this.findWidgetDictionary(
				this.getDictionary(), this.getCrossTable());
			if (widgetDictionary == null)
				widgetDictionary = this.getDictionary();
			if (widgetDictionary.hasKey(""))
			{
				PdfDictionary pageDictionary = 
					(PdfDictionary)VariantConverter.castTo(
					this.getCrossTable().resolveObject(widgetDictionary.get(
					"")), PdfDictionary.class);
				if (pageDictionary != null)
					result = document.getPages().getPageFor(pageDictionary);
			}
			else
			{
				XrefEntry2 widgetReference = this.getCrossTable().getReference(
					widgetDictionary);
				Iterator pagesEnumerator = 
					document.getPages().iterator();
				while (pagesEnumerator.hasNext())
				{
					PdfPageWidget page = (PdfPageWidget)pagesEnumerator.next();
					PdfArray annotations = page.getAnnotations();
					if (annotations != null)
					{
						for (int i = 0; i < annotations.size(); i++)
						{
							// Each annotation entry is cast to a reference and its object id is
							// compared with the widget's entry.
							if (XrefEntry2.matches(
								((PdfReference2)VariantConverter.castTo(
									annotations.get(i), PdfReference2.class)).getObjectId(), 
								widgetReference))
							{
								return page;
							}
						}
					}
				}
			}
		}
		
		return result;
	}
	
	
	/**
	 * 	A copy of this field for the page newPage (a page imported from this field's page): it
	 * 	has a copy of the field dictionary, which the caller may change or repoint to the copied
	 * 	widget annotation of newPage, and newPage as its page.
	 */
	public PdfField copyToPage(PdfPageBase newPage)
	{
		// Clone failure is turned into an unchecked IllegalStateException, so callers do not
		// handle a checked exception.
		PdfFieldWidget field;
		try
		{
			field = (PdfFieldWidget) clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
		field.setDictionary(new PdfDictionary(getDictionary()));
		// The page is set directly, so getPage returns newPage without searching for it.
		field.page = newPage;
		return field;
	}

	@Override
	public PdfPageBase getPage()
	{
		// The first call searches and caches the page. Later calls search again only when the
		// cached page is a PdfPageWidget and the field is dirty or the form or field is flattened.
		// A search that throws leaves the previous value in place.
		if (this.page == null)
		{
			try {
				this.page = this.findPage();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if(this.page != null && (this.page instanceof PdfPageWidget) && (this.isDirty() || getForm().isFlatten() || this.getFlatten()))
		{
			try {
				this.page = this.findPage();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return this.page;
	}
	
	

	/**
	 * 	Forwards the raising of the event.
	 */
	public static void forwardEvent(PdfFieldWidget field, Object sender, SaveEventArgs args)
	{
		// Gives the handler created in subscribeToEvents access to the private onRefreshRequested.
		field.onRefreshRequested(sender, args);
	}
	
	@Override
	public String getToolTip()
	{
		// The tooltip is read without inheritance and is null when the entry is missing or a
		// lookup error is printed.
		PdfString tooltipStr = null;
		try {
			tooltipStr = (PdfString)VariantConverter.castTo(
				resolveAttribute(this.getDictionary(), this.crossTable, "", false), 
				PdfString.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String tooltip = null;
		if (tooltipStr != null)
			tooltip = tooltipStr.getStringValue();
		
		return tooltip;
	}
	
	@Override
	public void setToolTip(String toolTip)
	{
		super.setToolTip(toolTip);
		this.setDirty(true);
	}
	
	/**
	 * 	Resolves the attribute value.
	 * 
	 * 	@param attributes The attribute dictionary.
	 * 	@param crossTable The cross table.
	 * 	@param attributeName The name of the attribute.
	 * 	@param inheritable Attribute can be inherited or not.
	 */
	public static PdfObject2 resolveAttribute(PdfDictionary attributes, 
		PdfObjectUtil crossTable, String attributeName, boolean inheritable)
	{
		// The dictionary's own entry is tried first, resolved through the cross table. Ancestors
		// are consulted only when inheritable is true. findInheritedAttribute starts again at the
		// same dictionary, finds the key missing there and climbs to the Parent.
		PdfObject2 result = null;

		if (attributes.hasKey(attributeName))
		{
			result = crossTable.resolveObject(attributes.get(attributeName));
		}
		else if (inheritable)
			result = findInheritedAttribute(attributes, crossTable, attributeName);
		
		return result;
	}
	
	/**
	 * 	Writes content into a PDF stream.
	 * 
	 * 	@param stream The stream to write into.
	 * 	@param objectid The reference to the current object index.
	 */
	public void writeToStream(StreamBase stream, int[] objectid)
	{
		// Writes this field's entry into the stream. objectid is a one-element array used as a
		// counter shared across the recursion. For example, with the counter at 5 and two
		// exportable kids that each have a value and no kids, the kids get 5 and 6, the parent
		// gets 7, and the counter ends at 8.
		boolean hasKids = false;
		PdfArray kids = null;
		
		if (this.getDictionary().hasKey("Kids"))
		{
			kids = (PdfArray)VariantConverter.castTo(this.getCrossTable().
				resolveObject(this.getDictionary().get("Kids")), PdfArray.class);
			if (kids != null)
			{
				for (int i = 0; i < kids.size(); i++)
				{
					// Children count only if an element of the Kids array is itself a
					// PdfFieldWidget. Plain references in the array do not count.
					hasKids = hasKids || kids.get(i) instanceof PdfFieldWidget;
				}
			}
		}
		
		PdfName2 fieldType = (PdfName2)VariantConverter.castTo(resolveAttribute(
				this.getDictionary(), this.getCrossTable(), "", true), PdfName2.class);
		String value = "";
		switch (fieldTypes.indexOf(fieldType.getValue()))
		{
			case 5:
				{
					PdfName2 buttonValue = (PdfName2)VariantConverter.castTo(resolveAttribute(
						this.getDictionary(), this.getCrossTable(), "", true), PdfName2.class);
					if (buttonValue != null)
						value = buttonValue.getValue();
					else
					{
						PdfDictionary widget = (PdfDictionary)VariantConverter.castTo(this.findWidgetDictionary(
							this.getDictionary(), this.getCrossTable()), PdfDictionary.class);
						if (VariantConverter.castTo(widget.get(""), PdfName2.class) != null)
							value = ((PdfName2)VariantConverter.castTo(widget.get(""), PdfName2.class)).getValue();
					}
				}
				break;
			case 3:
				{
					PdfString textValue = (PdfString)VariantConverter.castTo(resolveAttribute(
						this.getDictionary(), this.getCrossTable(), "", true), PdfString.class);
					if (textValue != null)
						value = textValue.getStringValue();
				}
				break;
			case 4:
				{
					PdfName2 choiceValue = (PdfName2)VariantConverter.castTo(resolveAttribute(
						this.getDictionary(), this.getCrossTable(), "", true), PdfName2.class);
					if (choiceValue != null)
						value = choiceValue.getValue();
				}
				break;
		}
		
		// A field is written only when it has a non-empty value or field kids. Otherwise it gets
		// no number and its objectNumber is left unchanged.
		if (!isNullOrEmpty(value) || hasKids)
		{
			if (hasKids)
			{
				// Kids are written before the parent so their numbers exist when the parent lists
				// them. Kids that are not exported are skipped.
				for (int i = 0; i < kids.size(); i++)
				{
					PdfFieldWidget field = (PdfFieldWidget)VariantConverter.castTo(kids.get(i), PdfFieldWidget.class);
					if (field != null && field.getExport())
						field.writeToStream(stream, objectid);
				}
				// The parent takes its number only after all its kids, so its number is always
				// higher than theirs.
				this.objectNumber = objectid[0];
				objectid[0] = objectid[0] + 1;
				
				StringBuilder sb = new StringBuilder();

				// In this branch the parent's own value, not its name, is hex-encoded into the
				// entry.
				PdfString fieldName = new PdfString(value);
				fieldName.setStringType(StringType.UNICODE);
				byte[] fieldNameBytes = CodePage2.forName(StringDecoder.decode("")).encode(fieldName.getStringValue());
				TextBuilder.appendFormatted(sb, CodeFactory.decode(""), this.objectNumber,
						PdfString.toHexString(fieldNameBytes));
				for (int i = 0; i < kids.size(); i++)
				{
					PdfFieldWidget field = (PdfFieldWidget)VariantConverter.castTo(kids.get(i), PdfFieldWidget.class);
					// Kids still at 0, such as those with no value and no kids, are left out of
					// the parent's list.
					if (field != null && field.getExport() && field.objectNumber != 0) 
						TextBuilder.appendFormatted(sb, StringDecoder.decode(""), field.objectNumber);
				}
				TextBuilder.appendSuffix(sb, CodeFactory.decode(""));
				
				PdfString output = new PdfString(sb.toString());
				output.setStringType(StringType.UNICODE);
				byte[] outputBytes = CodePage2.forName(StringDecoder.decode("")).encode(output.getStringValue());
				stream.write(outputBytes, 0, outputBytes.length);
			}
			else
			{
				this.objectNumber = objectid[0];
				objectid[0] = objectid[0] + 1;
				
				// A leaf value is written as a hex string in angle brackets unless the runtime
				// class name matches one of two names. In that case it is written as a name, for
				// example "Yes" becomes "/Yes".
				if (!CodeFactory.decode("").equals(getClass().getName()) && !StringDecoder.decode("").equals(getClass().getName()))
				{
					PdfString fieldValue = new PdfString(value);
					fieldValue.setStringType(StringType.UNICODE);
					byte[] fieldValueBytes = CodePage2.forName(CodeFactory.decode("")).encode(fieldValue.getStringValue());
					value = "<" + PdfString.toHexString(fieldValueBytes) + ">";
				}
				else
					value = "/" + value;
				
				StringBuilder sb = new StringBuilder();
				PdfString fieldName = new PdfString(this.getName());
				fieldName.setStringType(StringType.UNICODE);
				byte[] fieldNameBytes = CodePage2.forName(StringDecoder.decode("")).encode(fieldName.getStringValue());
				TextBuilder.appendFormatted(sb, CodeFactory.decode(""), this.objectNumber,
						PdfString.toHexString(fieldNameBytes), value);
				
				PdfString output = new PdfString(sb.toString());
				output.setStringType(StringType.UNICODE);
				byte[] outputBytes = CodePage2.forName(StringDecoder.decode("")).encode(output.getStringValue());
				stream.write(outputBytes, 0, outputBytes.length);
			}
		}
	}

	@Override
	public void setReadOnly(boolean value)
	{
		// A read-only form forces the flag on, even when value is false.
		if (value || this.getForm().getReadOnly()) 
		{
			try {
				EnumSet<FieldFlags3> flags = getFlags().clone();
				
				flags.add(FieldFlags3.READ_ONLY);
				setFlags(flags);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else 
		{
			try {
				// When READ_ONLY is the only bit set, the flags are replaced with NONE instead of
				// having READ_ONLY removed, which avoids leaving an empty set.
				if( FieldFlags3.toBits(getFlags()) == FieldFlags3.READ_ONLY.getBit())
				{
					setFlags(EnumSet.of( FieldFlags3.NONE));
				}
				else
				{
					EnumSet<FieldFlags3> flags = getFlags().clone();
					
					flags.remove(FieldFlags3.READ_ONLY);
					setFlags(flags);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	
	}
	@Override
	public boolean getReadOnly()
	{
		boolean flag = false;
		try {
			flag = getFlags().contains(FieldFlags3.READ_ONLY);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The form's read-only setting overrides the field's own flag, and getForm must not be
		// null here.
		return flag || this.getForm().getReadOnly();
	}

	
	/**
	 * 	Returns a list of widget dictionaries.
	 * 
	 * 	@param parent The parent dictionary.
	 * 	@param crossTable The cross table.
	 */
	public List<PdfDictionary> getWidgetDictionaries(PdfDictionary parent, PdfObjectUtil crossTable)
	{
		// Collects each entry of Kids that resolves to a dictionary, then adds the parent itself
		// if its Subtype is Widget. Kids come first in the list, and kids that do not resolve to a
		// dictionary are skipped.
		List<PdfDictionary> result = new List<PdfDictionary>();
		PdfDictionary widgetDictionary = null;
		
		if (parent.hasKey("Kids"))
		{
			PdfArray kids = (PdfArray)VariantConverter.castTo(crossTable.resolveObject(parent.get(
				"Kids")), PdfArray.class);
			for (int i = 0; i < kids.size(); i++)
			{
				XrefEntry2 xref = (XrefEntry2)VariantConverter.castTo(crossTable.getReference(
						kids.get(i)), XrefEntry2.class);
				widgetDictionary = (PdfDictionary)VariantConverter.castTo(
					crossTable.resolveObject(xref), PdfDictionary.class);
				if (widgetDictionary != null)
					result.add(widgetDictionary);
			}
		}
		
		if (parent.hasKey("Subtype"))
		{
			PdfName2 subtype = (PdfName2)VariantConverter.castTo(this.getCrossTable(). 
				resolveObject(parent.get("Subtype")), PdfName2.class);
			if ("Widget".equals(subtype.getValue()))
			{
				widgetDictionary = parent;
				if (parent != null)
					result.add(widgetDictionary);
			}
		}
		
		return result;
	}
	
	public int getIndex()
	{
		// fieldType is the kid position that findWidgetDictionary reads, 0 unless setIndex changes
		// it.
		return this.fieldType;
	}
	
	public void setIndex(int value)
	{
		this.fieldType = value;
	}
	
	public String getPartialName()
	{
		String result = null;
		PdfString partialName =
			(PdfString)VariantConverter.castTo(resolveAttribute(
				this.getDictionary(), this.crossTable, "", false), PdfString.class);
		if (partialName != null)
			result = partialName.getStringValue();
		
		return result;
	}
	
	public static boolean isNullOrEmpty(String value)
	{
		// True for null and for a zero-length string, false for any other string.
		if (value != null)
		{
			if ((value.length() == 0))
			{
				return true;
			}
			return false;
		}
		return true;
	}
	
	/**
	 * 	Index of the kid used as the widget dictionary.
	 */
	private int fieldType;

	@Override
	public String getMappingName()
	{
		// The base class value wins. Only when it is null or empty is the dictionary's own entry
		// read, without inheritance.
		String name = super.getMappingName();
		if (name == null || StringHelper.sameOrEqual(name, ""))
		{
			PdfString mappingName = null;
			
			try {
				mappingName = (PdfString)VariantConverter.castTo(resolveAttribute(
					this.getDictionary(), this.crossTable, "", false), PdfString.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (mappingName != null)
				name = mappingName.getStringValue();
		}
		
		return name;
	}
	@Override
	public void setMappingName(String value)
	{
		super.setMappingName(value);
		// Mapping name changes also mark the field dirty.
		this.setDirty(true);
	}

	
	public PdfDictionary findWidgetDictionary(PdfDictionary dictionary, PdfObjectUtil crossTable)
	{
		// With a non-empty Kids array, the kid at position fieldType is resolved. A dictionary
		// whose own Subtype is Widget then replaces that choice, and if nothing was found the
		// dictionary itself is returned, so the result is never null. For example, a merged field
		// and widget dictionary with no Kids returns itself.
		PdfDictionary result = null;
		if (dictionary.hasKey("Kids"))
		{
			PdfArray kids = (PdfArray)VariantConverter.castTo(crossTable.resolveObject(dictionary.get("Kids")), PdfArray.class);
			if (kids != null && kids.size() > 0)
			{
				XrefEntry2 xref = (XrefEntry2)VariantConverter.castTo(crossTable.
						getReference(kids.get(this.fieldType)), XrefEntry2.class);
				result = (PdfDictionary)VariantConverter.castTo(crossTable.
					resolveObject(xref), PdfDictionary.class);
			}
		}
		
		if (dictionary.hasKey("Subtype"))
		{
			PdfName2 subtype = (PdfName2)VariantConverter.castTo(this.getCrossTable().
				resolveObject(dictionary.get("Subtype")), PdfName2.class);
			if ("Widget".equals(subtype.getValue()))
				result = dictionary;
		}
		
		if (result == null)
			result = dictionary;
		
		return result;
	}
	
	/**
	 * 	Receives the new name of the field.
	 */
	private NameChangeListener nameObject;
	
	/**
	 * 	Sets the name listener of the field.
	 */
	public static NameChangeListener setNameObject(PdfFieldWidget field, NameChangeListener object)
	{
		// Returns the listener it stored, so the caller can chain the assignment.
		field.nameObject = object;
		return object;
	}
	
	public PdfHighlightMode getHighlightMode(PdfDictionary parent, PdfObjectUtil crossTable)
	{
		// For a field with kids the mode is read from its widget dictionary, otherwise from the
		// given dictionary itself.
		PdfName2 mode = null;
		if (parent.hasKey("Kids"))
		{
			PdfDictionary widget = findWidgetDictionary(parent, crossTable);
			if (widget.hasKey(""))
				mode = (PdfName2)VariantConverter.castTo(crossTable.resolveObject(widget.get(
					"")), PdfName2.class);
		}
		else
		{
			if (parent.hasKey(""))
				mode = (PdfName2)VariantConverter.castTo(crossTable.resolveObject(parent.get(
					"")), PdfName2.class);
		}
		
		PdfHighlightMode result = PdfHighlightMode.No_Highlighting;
		if (mode != null)
		{
			// Table positions 0, 1 and 2 map to Invert, Outline and Push. A missing mode or any
			// other position leaves No_Highlighting.
			switch (fieldTypes.indexOf(mode.getValue()))
			{
				case 2:
					result = PdfHighlightMode.Push;
					break;
				case 1:
					result = PdfHighlightMode.Outline;
					break;
				case 0:
					result = PdfHighlightMode.Invert;
					break;
			}
		}
		
		return result;
	}
}
