package com.spire.pdf.fields;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.ObsoleteFlag;
import com.spire.pdf.packages.EventHandler2;
import com.spire.pdf.packages.Guid;
import com.spire.pdf.packages.MessageTable;
import com.spire.pdf.packages.PasswordKeySpec;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfResources;
import com.spire.pdf.packages.SigFlags;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.SaveEventArgs;
import com.spire.pdf.widget.PdfFieldWidget;
import com.spire.pdf.widget.PdfTextBoxFieldWidget;

import java.util.EnumSet;

/**
 * This class represents the form features of PDF.
 * Form is a collection of fields.
 */
public class PdfForm implements IPdfWrapper
{
	/**
	 * PdfDictionary.
	 */
	private PdfDictionary dictionary;
	
	/**
	 * The collection of fields.
	 */
	private PdfFormFieldCollection fields;
	
	/**
	 * The list of field names.
	 */
	private List fieldNames;
	
	/**
	 * True if the fields is flatten.
	 */
	private boolean flatten;
	
	/**
	 * True if the form is readonly.
	 */
	private boolean readOnly;
	
	/**
	 * The signature flags.
	 */
	private EnumSet<SigFlags> sigFlags;
	
	/**
	 * The resources.
	 */
	private PdfResources resources;
	
	/**
	 * A value indicating whether requested fields are updated.
	 */
	private boolean dirty;
	
	/**
	 * Indicates whether the form appearance is dirty or not.
	 */
	private boolean appearanceDirty;
	
	/**
	 *  Indicates whether the form was modified or not.
	 *  Modified in this case is used to indicate that the form fields or their property values has been changed.
	 */
	private boolean modified;
	
	/**
	 * Whether viewers should construct the field appearances.
	 */
	private boolean needAppearances;
	
	/**
	 * The list of field names requested by the user.
	 */
	private List requestedNames;
	
	public Dictionary formProperties;
	
	/**
	 * The auto refresh.
	 */
	private boolean autoRefresh;
	
	public boolean isModified() {
		return this.appearanceDirty;
	}
	
	public void setSigFlags(EnumSet<SigFlags> value) {
		if (SigFlags.toBits(this.sigFlags) != SigFlags.toBits(value)) {
			this.sigFlags = value;
			this.dictionary.setInt("SigFlags", SigFlags.toBits(this.sigFlags));
		}
	}
	
	public void setAutoRefresh(boolean value) {
		this.autoRefresh = value;
	}
	
	public boolean getReadOnly() {
		return this.readOnly;
	}
	
	/**
	 * Initializes a new instance of the PdfForm class.
	 */
	public PdfForm() {
		this.fields = new PdfFormFieldCollection();
		this.resources = null;
		this.readOnly = false;
		this.sigFlags = EnumSet.of(SigFlags.NONE);
		this.dictionary = new PdfDictionary();
		this.needAppearances = false;
		this.autoRefresh = true;
		this.fieldNames = new List();
		this.requestedNames = new List();
		this.dirty = false;
		this.formProperties = new Dictionary();
		this.modified = false;
		
		this.fields.setForm(this);
		this.dictionary.putWrapper("Fields", this.fields);
		this.dictionary.beginSaveEvent.add(new EventHandler2() {
			@Override
			public void invoke(Object sender, SaveEventArgs args) {
				try {
					handleFormEvent(sender, args);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public void setNeedAppearances(boolean value) {
		if (this.needAppearances != value) {
			this.needAppearances = value;
		}
	}
	
	public void setDictionary(PdfDictionary value) {
		if (value == null) {
			throw new NullPointerException(MessageTable.lookup(""));
		}
		
		this.dictionary = value;
	}
	
	public void setResources(PdfResources value) {
		if (value == null) {
			throw new NullPointerException(PasswordKeySpec.decode(""));
		}
		
		this.resources = value;
	}
	
	/**
	 * Handles the event of form.
	 * 
	 * @param sender The sender.
	 * @param args The args.
	 */
	public void handleFormEvent(Object sender, SaveEventArgs args) throws Exception {
		if (SigFlags.toBits(this.getSigFlags()) != SigFlags.NONE.getValue()) {
			this.setNeedAppearances(false);
			if (this.getDictionary().hasKey("NeedAppearances")) {
				this.getDictionary().setBoolean("NeedAppearances", this.getNeedAppearances());
			}
				
		}
		this.processFields();
		if ((this.fields.getCount() > 0) && (this.isAppearanceDirty()))
		{
			this.dictionary.setBoolean("NeedAppearances", this.needAppearances);
		}
	}
	
	public void setReadOnly(boolean value) {
		this.readOnly = value;
	}
	
	public PdfResources getResources() {
		if (this.resources == null) {
			this.resources = new PdfResources();
			this.dictionary.setItem("", this.resources);
		}
		
		return this.resources;
	}
	
	public void setModified(boolean value) {
		this.modified = value;
	}
	
	public boolean isAutoRefresh() {
		return this.autoRefresh;
	}
	
	@ObsoleteFlag
	@Deprecated
	@Override
	public PdfObject2 getElement() {
		return this.dictionary;
	}
	
	public void isFlatten(boolean value) {
		this.flatten = value;
	}
	
	public PdfDictionary getDictionary() {
		return this.dictionary;
	}
	
	public void applyAppearances(boolean applyDefault) {
		this.setNeedAppearances(applyDefault);
	}
	
	/**
	 * If this name occurs more than once, it adds
	 * a new randomly generated suffix to the original name,
	 * in order to keep the new names unique.
	 * 
	 * @param name The original name.
	 * 
	 * @return The new unique field name.
	 */
	public String makeUniqueName(String name) {
		String newName = name;
		int firstNameIndex = 0, lastNameIndex = -1;
		this.requestedNames.add(newName);
		if (this.fieldNames.contains(name))
		{
			firstNameIndex = this.fieldNames.indexOf(name);
			lastNameIndex = this.fieldNames.lastIndexOf(name);
			if (firstNameIndex != lastNameIndex)
			{
				final String[] guidParts = StringHelper.splitByChar(Guid.randomGuid().toString(), '-');
				newName = new StringBuilder().insert(0, name).append(MessageTable.lookup("")).append(guidParts[4]).toString();
				this.fieldNames.removeAt(lastNameIndex);
				this.fieldNames.add(newName);
			}
		}
		return newName;
	}
	
	public void setAppearanceDirty(boolean value) {
		this.appearanceDirty = value;
	}
	
	/**
	 * Gets signature flags.
	 * 
	 * @return The signature flags.
	 */
	public EnumSet<SigFlags> getSigFlags() {
		return this.sigFlags;
	}
	
	public boolean isAppearanceDirty() {
		return this.modified;
	}
	
	/**
	 * Resets Kids array of the field if it has any.
	 * 
	 * @param masterField Field to reset.
	 */
	public void clearKids(PdfField masterField)
	{
		final PdfDictionary fieldDic = masterField.getDictionary();
		if (fieldDic.hasKey("Kids"))
		{
			final PdfArray kidsArray = VariantConverter.castTo(fieldDic.get("Kids"), PdfArray.class);
			kidsArray.clear();
			fieldDic.setItem("Kids", kidsArray);
		}
	}
	
	/**
	 * Marks the requested fields as updated; the argument is ignored.
	 * 
	 * @param value The dirty value
	 */
	public void setDirty(boolean value) {
		this.dirty = true;
	}
	
	/**
	 * Gets a value indicating whether viewers should construct the field appearances.
	 * 
	 * @return The value of needAppearances field.
	 */
	public boolean getNeedAppearances() {
		return this.needAppearances;
	}
	
	/**
	 * Gets the field names.
	 * 
	 * @return The list of field names.
	 */
	public List getFieldNames() {
		return this.fieldNames;
	}

	/**
	 * Sets the field names.
	 * 
	 * @param value The list of field names.
	 */
	public void setFieldNames(List value) {
		this.fieldNames = value;
	}
	
	/**
	 * Gets the calculation order: the fields with calculation actions, in the order their
	 * values are recalculated (the form's CO entry, ISO 32000 12.7.2).
	 * 
	 * @return The CO array, or null where the form has none.
	 */
	public PdfArray getCalculationOrder() {
		return VariantConverter.castTo(PdfObjectUtil.dereference(this.dictionary.get("CO")), PdfArray.class);
	}
	
	/**
	 * Sets the calculation order (the form's CO entry); null removes it.
	 * 
	 * @param value The CO array.
	 */
	public void setCalculationOrder(PdfArray value) {
		if (value == null)
			this.dictionary.remove("CO");
		else
			this.dictionary.setItem("CO", value);
	}
	
	/**
	 * Removes the field's widget annotations from their pages.
	 * 
	 * @param field Field to remove.
	 */
	public void registerAnnotations(PdfField field) throws Exception
	{
		final PdfDictionary fieldDic = field.getDictionary();
		if (fieldDic.hasKey("Kids"))
		{
			final PdfArray kidsArray = VariantConverter.castTo(fieldDic.get("Kids"), PdfArray.class);
			int i = 0, count = kidsArray.size();
			while (i < count)
			{
				final PdfReference2 kidRef = VariantConverter.castTo(kidsArray.get(i), PdfReference2.class);
				final PdfReference2 kidPageRef = VariantConverter.castTo(VariantConverter.castTo(kidRef.getObject(), PdfDictionary.class).get(""), PdfReference2.class);
				final PdfDictionary pageDic = VariantConverter.castTo(kidPageRef.getObject(), PdfDictionary.class);
				if (pageDic.hasKey("Annots"))
				{
					final PdfArray annotsArray = VariantConverter.castTo(pageDic.get("Annots"), PdfArray.class);
					annotsArray.remove(kidRef);
					annotsArray.markModified();
					pageDic.setItem("Annots", annotsArray);
				}
				i++;
			}
		}
		else
		{
			PdfReference2 pageRef = null;
			if (fieldDic.hasKey(""))
			{
				pageRef = VariantConverter.castTo(fieldDic.get(""), PdfReference2.class);
			}
			else
			{
				pageRef = new PdfReference2(field.getPage().getPageDictionary());
			}

			final PdfDictionary pageDic = VariantConverter.castTo(pageRef.getObject(), PdfDictionary.class);
			if (pageDic.hasKey("Annots"))
			{
				final PdfArray annotsArray = VariantConverter.castTo(pageDic.get("Annots"), PdfArray.class);
				annotsArray.remove(new PdfReference2(fieldDic));
				annotsArray.markModified();
				pageDic.setItem("Annots", annotsArray);
			}
		}
	}
	
	/**
	 * A value indicating whether requested fields are updated.
	 * 
	 * @return The value indicating whether requested fields are updated.
	 */
	public boolean isDirty() {
		return this.dirty;
	}
	
	/**
	 * Gets a value indicating whether the fields is flatten.
	 * 
	 * @return The flatten.
	 */
	public boolean isFlatten() {
		return this.flatten;
	}
	
	/**
	 * Prepares the fields for saving: drops their actions, flattens
	 * fields marked for flattening and refreshes widget appearances.
	 */
	private void processFields()
		throws Exception
	{
		int i = 0;	
		while (i  < this.fields.getCount())
		{
			final PdfField field = this.fields.get(i);
			if (field.isActionable() && field.getDictionary().hasKey("AA"))
			{
				field.getDictionary().remove("AA");
			}
			
			if (field.getFlatten())
			{
				field.flattenField();
				this.fields.remove(field);
				i--;
				this.registerAnnotations(field);
				this.clearKids(field);
			}
			else
			{
				if (field instanceof PdfFieldWidget)
				{
					if (field instanceof PdfTextBoxFieldWidget)
					{
						if (field.getDictionary().hasKey("") || VariantConverter.castTo(field, PdfTextBoxFieldWidget.class).getWidgetItems().getCount() > 0)
						{
							if (this.isDirty())
							{
								if (field.getDictionary().hasKey(""))
								{
									final PdfDictionary fieldApp = VariantConverter.castTo(field.getDictionary().get(""), PdfDictionary.class);
									if (fieldApp.hasKey(""))
									{
										fieldApp.remove("");
									}
								}
							}
							if (!this.isDirty())
							{
								VariantConverter.castTo(field, PdfFieldWidget.class).refreshState();
							}
						}
					}
					if (field instanceof PdfFieldWidget)
					{
						VariantConverter.castTo(field, PdfFieldWidget.class).refreshState();
					}
				}
				else
				{
					field.refreshAppearance();
				}
			}
			i++;
		}
	}
	
	/**
	 * Gets the collection of fields.
	 * @return The collection of fields(PdfFormFieldCollection).
	 */
	public PdfFormFieldCollection getFields() {
		return this.fields;
	}
	
}
