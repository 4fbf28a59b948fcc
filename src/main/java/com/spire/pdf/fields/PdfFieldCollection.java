package com.spire.pdf.fields;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.pdf.PdfCollection;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.ObsoleteFlag;
import com.spire.pdf.packages.DisplayBlanksAs;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.TypeHandlerRegistry;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.widget.PdfFieldWidget;

import java.util.Iterator;

public class PdfFieldCollection extends PdfCollection implements IPdfWrapper, Iterable<PdfField>
{
	private PdfArray fieldRefs;
	private Dictionary<String, Integer> nameIndex;
	public String duplicateNameMessage = "The field with '{0}' name already exists";
	
	public PdfFieldCollection()
	{
		this.fieldRefs = new PdfArray();
		this.nameIndex = null;
	}
	
	/**
	*  Moves the field widget to the new page
	* 
	*  @param fieldWidget The widget to move.
	*  @param newPage The destination page.
	* 
	*  @return Moved PdfField
	* 
	*/
	private PdfField moveWidget(PdfFieldWidget fieldWidget, final PdfPageBase newPage) {
		PdfDictionary widgetDictionary;
		fieldWidget.findWidgetDictionary((widgetDictionary = fieldWidget.getDictionary()), fieldWidget.getCrossTable());
		final PdfDictionary oldPageDictionary = fieldWidget.getPage().getPageDictionary();
		final PdfDictionary newPageDictionary = newPage.getPageDictionary();
		fieldWidget = VariantConverter.castTo(fieldWidget.copyToPage(newPage), PdfFieldWidget.class);
		PdfArray kidsArray = VariantConverter.castTo(fieldWidget.getCrossTable().resolveObject(widgetDictionary.get("Kids")), PdfArray.class);
		final PdfArray oldPageAnnots = VariantConverter.castTo(fieldWidget.getCrossTable().resolveObject(oldPageDictionary.get("Annots")), PdfArray.class);
		final PdfArray newPageAnnots = VariantConverter.castTo(fieldWidget.getCrossTable().resolveObject(newPageDictionary.get("Annots")), PdfArray.class);
		if (kidsArray != null) {
			kidsArray = new PdfArray(kidsArray);
			fieldWidget.getDictionary().setPrimitive("Kids", kidsArray);
			this.relinkKids(kidsArray, oldPageAnnots, newPageAnnots, fieldWidget);
			fieldWidget.getDictionary().remove("");
			return fieldWidget;
		}
		final PdfReference2 widgetRef = new PdfReference2(widgetDictionary);
		int index = oldPageAnnots.indexOf(widgetRef);
		if (index >= 0) {
			fieldWidget.setDictionary(VariantConverter.castTo(PdfObjectUtil.dereference(newPageAnnots.get(index)), PdfDictionary.class));
		}
		index = this.fieldRefs.indexOf(widgetRef);
		return fieldWidget;
	}

	@ObsoleteFlag
	@Deprecated
	@Override
	public PdfObject2 getElement() {
		return this.fieldRefs;
	}
	
	/**
	*  Returns field from this collection which name matches the given one.
	* 
	*  @param name The name.
	* 
	*  @return PdfField instance.
	* 
	*/
	public PdfField get(String name) {
		if (name == null) {
			throw new NullPointerException("name");
		}
		
		if (StringHelper.sameOrEqual(name, "")) {
			throw new IllegalArgumentException(DisplayBlanksAs.xorDecode(""));
		}
		
		int index = this.indexOfName(name);
		if (index == -1) {
			throw new IllegalArgumentException(TypeHandlerRegistry.transformChars(""));
		}
		
		return this.get(index);
	}
	
	/**
	*  Corrects field hierarchy (parents and kids) according to the new page relocation.
	* 
	*  @param kidsArray The kids of the field.
	*  @param fromPageAnnots Annotations of the original page.
	*  @param toPageAnnots Annotations of the destination page.
	*  @param field The new parent of the kids.
	* 
	*/
	private void relinkKids(final PdfArray kidsArray, final PdfArray fromPageAnnots, final PdfArray toPageAnnots, final PdfField field) {
		if (kidsArray != null) {
			int i = 0;
			for (int count = kidsArray.size(); i < count; ++i) {
				final PdfReference2 theKidRef = VariantConverter.castTo(kidsArray.get(i), PdfReference2.class);
				if (fromPageAnnots != null) {
					final int annotIndex = fromPageAnnots.indexOf(theKidRef);
					if (annotIndex >= 0) {
						final PdfObject2 theNewKid = toPageAnnots.get(annotIndex);
						kidsArray.removeAt(i);
						kidsArray.insert(i, theNewKid);
						final PdfDictionary theKid = VariantConverter.castTo(PdfObjectUtil.dereference(theNewKid), PdfDictionary.class);
						if (theKid.hasKey("Parent")) {
							theKid.setPrimitive("Parent", new PdfReference2(field));
						}
					}
				}
			}
		}
	}
	
	/**
	*  Removes field at the specified index.
	* 
	*  @param index Index to remove at.
	* 
	*/
	public void removeAt(int index) {
		this.removeFieldAt(index);
	}
	
	/**
	*  Removes the specified field.
	* 
	*  @param field Field instance to remove.
	* 
	*/
	public void remove(PdfField field) {
		if (field == null) {
			throw new NullPointerException("field");
		}
		
		this.removeField(field);
	}
	
	/**
	*  Adds the specified field to the given page. A widget field is
	*  moved to the new page before it is appended.
	* 
	*  @param field New field to add.
	*  @param newPage Page to create annotation on.
	* 
	*  @return Index of this field.
	* 
	*/
	public int addToPage(PdfField field, PdfPageBase newPage) {
		if (field instanceof PdfFieldWidget) {
			field = this.moveWidget(VariantConverter.castTo(field, PdfFieldWidget.class), newPage);
		}
		
		return this.appendField(field);
	}
	
	/**
	*  Inserts a new field into this collection at the specified index.
	*  Does NOT add the field on the specified page.
	* 
	*  @param index Index at which add a new field.
	*  @param field New field to insert.
	* 
	*/
	public void insert(int index, PdfField field) {
		if (field == null) {
			throw new NullPointerException("field");
		}
		
		this.insertAt(index, field);
	}
	
	/**
	*  Returns the field at the specified index.
	* 
	*  @param index The field index.
	* 
	*  @return Returns the field at the specified index.
	* 
	*/
	public PdfField get(int index) {
		return (PdfField) this.getList().get_Item(index);
	}
	
	/**
	*  Iterates over the fields, in order, as get(int) gives them.
	*/
	public Iterator<PdfField> iterator() {
		return new Iterator<PdfField>() {
			private int next = 0;

			public boolean hasNext() {
				return next < getCount();
			}

			public PdfField next() {
				if (!hasNext())
					throw new java.util.NoSuchElementException();
				return get(next++);
			}
		};
	}
	
	/**
	*  Checks whether the collection contains the specified field.
	* 
	*  @param field The field to look for.
	* 
	*  @return True if the field is in the collection.
	* 
	*/
	public boolean containsField(PdfField field) {
		return this.getList().contains(field);
	}
	
	/**
	*  Appends the specified field to the end of the collection.
	* 
	*  @param field Field to add.
	* 
	*  @return Index of this field.
	* 
	*/
	public int appendField(PdfField field) {
		PdfReference2 theRef = new PdfReference2(field);
		this.fieldRefs.add(theRef);
		this.getList().addItem(field);
		return this.getList().size() - 1;
	}
	
	/**
	*  Appends the specified field to the end of the collection.
	* 
	*  @param field Field to add.
	* 
	*  @return Index of the field.
	* 
	*/
	public int add(PdfField field) {
		if (field == null) {
			throw new NullPointerException("field");
		}
		
		return this.appendField(field);
	}
	
	/**
	*  Removes field at the specified index.
	* 
	*  @param index Index to remove at.
	* 
	*/
	public void removeFieldAt(int index) {
		this.fieldRefs.removeAt(index);
		this.getList().removeAt(index);
	}
	
	/**
	*  Returns index of the field with the specified name.
	* 
	*  @param name Name of field to find.
	* 
	*  @return Index of such a field.
	* 
	*/
	private int indexOfName(String name) {
		int i = -1;
		if (this.nameIndex == null) {
			this.nameIndex = new Dictionary<String, Integer>();
			Iterator enumerator = this.getList().iterator();
			while (enumerator.hasNext()) {
				++i;
				final PdfField field = (PdfField) enumerator.next();
				final String[] nameParts = StringHelper.splitByChar(field.getName(), '[');
				this.nameIndex.addItem(nameParts[0], Integer.valueOf(i));
			}
			
		}
		
		i = -1;
		
		final Object[] result = { i };
		this.nameIndex.tryGetValue(name, result);
		i = Integer.parseInt(result[0].toString());
		
		return i;
	}
	
	/**
	*  Inserts the specified field at the specified index.
	* 
	*  @param index The field index.
	*  @param field Field to add.
	* 
	*/
	public void insertAt(int index, PdfField field) {
		PdfReference2 theRef = new PdfReference2(field);
		this.fieldRefs.insert(index, theRef);
		this.getList().insertItem(index, field);
	}
	
	/**
	*  Removes the specified field.
	* 
	*  @param field Field instance to remove.
	* 
	*/
	public void removeField(PdfField field) {
		int index = this.getList().indexOf(field);
		this.fieldRefs.removeAt(index);
		this.getList().removeItem(field);
	}
	
	/**
	*  Returns an index of the specified field.
	* 
	*  @param field The field.
	* 
	*  @return Index of the specified field (-1 if does not exist).
	* 
	*/
	public int indexOfField(PdfField field) {
		if (field == null) {
			throw new NullPointerException("field");
		}
		
		return this.getList().indexOf(field);
	}
	
	/**
	*  Removes all items from the collection.
	* 
	*/
	public void clearFields() {
		this.clearAll();
	}
	
	/**
	*  Gets collection of the field references.
	* 
	*/
	public PdfArray getFieldRefs() {
		return this.fieldRefs;
	}
	
	/**
	*  Removes all items from the collection.
	* 
	*/
	public void clearAll() {
		this.fieldRefs.clear();
		this.getList().clear();
	}
}
