package com.spire.pdf.fields;

import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfFieldException;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.widget.PdfFieldWidget;

import java.util.Iterator;

public class PdfFormFieldCollection extends PdfFieldCollection
{
	/**
	 * The parent form.
	 */
	private PdfForm form = null;
	
	/**
	 * Gets the parent form.
	 */
	public PdfForm getForm() {
		return this.form;
	}
	
	/**
	 * Removes all items from the collection.
	 */
	@Override
	public void clearAll()
	{
		Iterator iterator = this.getFieldRefs().iterator();
		while (iterator.hasNext())
		{
			((PdfField) iterator.next()).setForm(null);
		}
		super.clearAll();
	}
	
	/**
	 * Removes the specified field.
	 * 
	 * @param field Field to remove.
	 */
	@Override
	public void removeField(PdfField field) {
		field.setForm(null);
		super.removeField(field);
	}
	
	/**
	 * Checks if form has a field with the provided name.
	 * 
	 * @param fullFieldName Full name of the field.
	 * @return True if field with the specified name exists; otherwise, false.
	 */
	private boolean hasFieldName(String fullFieldName) {
		return this.form.getFieldNames().contains(fullFieldName);
	}
	
	
	/**
	 * Appends the specified field to the end of the collection.
	 * 
	 * @param field Field to add.
	 */	
	@Override
	public int appendField(PdfField field) {
		String fullName = "";
		if (field instanceof PdfFieldWidget) {
			try {
				fullName = VariantConverter.castTo(field, PdfFieldWidget.class).getPartialName();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} 
		else
		{
			fullName = field.getName();
		}
		this.form.getFieldNames().add(fullName);
		if (this.form.isAutoRefresh())
		{
			String uniqueName = this.form.makeUniqueName(fullName);
			field.setName(uniqueName);
		}
		else
		{				
			try {
				throw new PdfFieldException(StringHelper.formatObjects(duplicateNameMessage, fullName));
			} catch (PdfFieldException e) {
				e.printStackTrace();
			}
		}

		field.setForm(this.getForm());
		this.getForm().setModified(true);
		if (field.getDictionary().hasKey("AA"))
		{
			PdfDictionary pdfdic = null;			
			if (field.getDictionary().get("AA") instanceof PdfDictionary)
			{
				pdfdic = VariantConverter.castTo(field.getDictionary().get("AA"), PdfDictionary.class);
			}		
			else if (field.getDictionary().get("AA") instanceof PdfReference2)
			{
				try {
					pdfdic = VariantConverter.castTo(VariantConverter.castTo(field.getDictionary().get("AA"), PdfReference2.class).getObject(),PdfDictionary.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}		
			if (pdfdic != null && pdfdic.hasKey(""))
			{
				if(!(this.getForm().getDictionary().hasKey("")))
				{
					this.getForm().getDictionary().setArray("", new PdfReference2(field.getDictionary()));
				}
				else
				{
					PdfArray kids = VariantConverter.castTo(this.getForm().getDictionary().get(""),PdfArray.class);
					boolean found = false;
					int i = 0;
					while (i < kids.size())
					{
						PdfDictionary dic = null;						
						try {
							dic = VariantConverter.castTo(VariantConverter.castTo(kids.get(i), PdfReference2.class).getObject(), PdfDictionary.class);
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						String kidName = VariantConverter.castTo(dic.get(""), PdfString.class).getStringValue();
						if (StringHelper.sameOrEqual(fullName, kidName))
						{
							found = true;
							break;
						}

						i++;
					}
					if (!found)
					{							
						kids.add(new PdfReference2(field.getDictionary()));

					}

				}
			}
		}
		
		return super.appendField(field);
	}
	
	/**
	 * Removes field at the specified index.
	 * 
	 * @param index Index to remove at.
	 */
	@Override
	public void removeFieldAt(int index) {
		this.get(index).setForm(null);
		super.removeFieldAt(index);
	}
	
	public void setForm(PdfForm value) {
		if (value == null) {
			throw new NullPointerException("form");
		}
		
		this.form = value;
	}
	
	/**
	 * Inserts the specified field at the specified index.
	 * 
	 * @param index The field index.
	 * @param field Field to add.
	 */
	@Override
	public void insertAt(int index, PdfField field)
	{
		if (!this.hasFieldName(field.getName()))
		{					
			try {
				throw new PdfFieldException(StringHelper.formatObjects(duplicateNameMessage, field.getName()));
			} catch (PdfFieldException e) {
				e.printStackTrace();
			}
		}
		field.setForm(this.getForm());
		super.insertAt(index, field);
	}
}
