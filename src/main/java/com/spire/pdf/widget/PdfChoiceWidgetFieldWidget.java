/*
 * Reads and writes the selection of a choice field kept in its PDF dictionary. The option list
 * comes from the "Opt" array: buildValues turns it into PdfListWidgetItem entries, and getValues
 * builds that list once and caches it. Selections are read back either as integer indexes, with -1
 * meaning nothing is selected, or as strings. applySelectedIndexs checks the indexes, stores them
 * and passes the matching export values to applySelectedValues. That method maps values back to
 * indexes, calls applySelectedIndexs again only when those indexes differ from the stored ones,
 * then rewrites the string entry and marks the field dirty.
 */
package com.spire.pdf.widget;

import com.spire.pdf.packages.StringHelper;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.packages.ArgumentErrorMessages;
import com.spire.pdf.packages.ErrorMessages19;
import com.spire.pdf.packages.FieldFlags3;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.StringUtils;
import com.spire.pdf.packages.VariantConverter;

import java.util.EnumSet;

public class PdfChoiceWidgetFieldWidget extends PdfStyledFieldWidget
{
    /**
     * Filled by the first getValues call and reused afterwards; nothing in this class clears it,
     * so later edits to the option array are not picked up.
     */
    private PdfListWidgetItemCollection cachedValues;
    
    public void setSelectedIndexs(int[] value)
    {
        this.applySelectedIndexs(value);
    }
    
    /**
     * Resolves the stored array through the cross table and reads each element as an int. For
     * example, a stored [2 0] gives {2, 0}.
     */
    public int[] loadSelectedIndexs() {
        List<Integer> indexes = new List<Integer>();
    	PdfArray selectedIndexs;
        if(this.getDictionary().hasKey(""))
        {
        	selectedIndexs = VariantConverter.castTo(this.getCrossTable().resolveObject(this.getDictionary().get("")), PdfArray.class);
        	if (selectedIndexs.size() > 0) {
                for(int i = 0; i < selectedIndexs.size(); ++i) {
                    indexes.add(VariantConverter.<PdfNumber>castTo(this.getCrossTable().resolveObject(selectedIndexs.get(i)), PdfNumber.class).getIntValue());
                }
        	}
        }

        // A missing or empty entry becomes the one-element array {-1}, so callers can read element
        // 0 without checking the length.
        if (indexes.size() == 0) {
            indexes.add(-1);
        }
        
        int[] result = new int[indexes.size()];
        for (int i = 0; i < indexes.size(); ++i) {
        	result[i] = indexes.get_Item(i);
        }
        
        return result;
    }
    
    public void setSelectedValue(String value)
    {
        this.applySelectedValues(new String[]{ value });
    }
    
    /**
     * Each option is either a plain string, used as both display text and export value, or a
     * two-element array of export value and then display text. For example, ("a", ["x" "Shown"])
     * yields the items (a, a) and (Shown, x). A fresh collection is returned on every call.
     */
    public PdfListWidgetItemCollection buildValues()
    {
    	PdfListWidgetItemCollection values = new PdfListWidgetItemCollection(this);
        PdfArray options = VariantConverter.castTo(resolveAttribute(this.getDictionary(), this.getCrossTable(), "Opt", true), PdfArray.class);
        // A field without an option array gets an empty collection rather than null.
        if (null == options) {
            return values;
        }
            
        for(int i = 0; i < options.size(); ++i)
        {
            PdfObject2 obj = this.getCrossTable().resolveObject(options.get(i));
            PdfListWidgetItem newItem = null;
            if(obj instanceof PdfString)
            {
                PdfString str = VariantConverter.castTo(obj, PdfString.class);
                newItem = new PdfListWidgetItem(str.getStringValue(), str.getStringValue(), this, this.getCrossTable());
            }
            else
            {
                PdfArray option = VariantConverter.castTo(obj, PdfArray.class);
                PdfString val = VariantConverter.castTo(this.getCrossTable().resolveObject(option.get(0)), PdfString.class);
                PdfString text = VariantConverter.castTo(this.getCrossTable().resolveObject(option.get(1)), PdfString.class);
                // The PdfListWidgetItem constructor takes the text first, so the array's second
                // element is passed before its first.
                newItem = new PdfListWidgetItem(text.getStringValue(), val.getStringValue(), this, this.getCrossTable());
            }
            values.add(newItem);
        }
        
        return values;    	
    }
    
    public PdfChoiceWidgetFieldWidget(PdfDictionary dictionary, PdfObjectUtil crossTable)
    {
        super(dictionary, crossTable);       
    }
    
    /**
     * Lazily builds the option list; every index lookup in this class goes through this cached
     * collection.
     */
    public PdfListWidgetItemCollection getValues()
    {
        if (cachedValues == null) {
            cachedValues = buildValues();
        } 
        return cachedValues;
    }
    
    /**
     * When the entry exists, it is read as either one string or an array of strings. When it is
     * absent, the selected indexes are mapped to export values and -1 is skipped. For example,
     * options (a, b) with index {1} give {"b"}, and no selection gives an empty array.
     */
    public String[] loadSelectedValues()
    {
        List<String> values = new List<String>();
        if(this.getDictionary().hasKey(""))
        {
            PdfObject2 val = this.getCrossTable().resolveObject(this.getDictionary().get(""));
            if(val instanceof PdfString)
            {
                values.add(VariantConverter.castTo(val, PdfString.class).getStringValue());
            }
            else
            {
                PdfArray valArray = VariantConverter.castTo(val, PdfArray.class);
                for(int i = 0; i < valArray.size(); ++i)
                {
                    // Array elements are cast directly, without being resolved through the cross
                    // table as in loadSelectedIndexs.
                    PdfString str = VariantConverter.castTo(valArray.get(i), PdfString.class);
                    values.add(str.getStringValue());
                }
            }
        }
        else
        {
            for(int index : this.getSelectedIndexs())
            {
                if(index > -1)
                {
                    values.add(this.getValues().get(index).getValue());
                }
            }
        }
        return values.toArray(new String[0]);
    }
    
    /**
     * Collects the items at the selected indexes. Because -1 is skipped, the result is empty when
     * nothing is selected.
     */
    public PdfListWidgetItemCollection getSelectedItem() {
        PdfListWidgetItemCollection items = new PdfListWidgetItemCollection(this);
        for (int index : this.getSelectedIndexs())
        {
            if(index > -1)
            {
                items.add(this.getValues().get(index));
            }
        }
        return items;
    }
    
    public String getSelectedValue()
    {
        // When loadSelectedValues returns an empty array, indexing element 0 throws
        // ArrayIndexOutOfBoundsException.
        return this.loadSelectedValues()[0];
    }
    
    /**
     * Select the item at the given index.
     * @param value The index of the item to select.
     */
    public void setSelectedIndex(int value)
    {
       	this.setSelectedIndexs(new int[] {value});
    }
    
    /**
     * Indices of the selected items.
     * @return Indices of the selected items.
     * Result is an array holding only -1 if nothing is currently selected. 
     * Otherwise the elements represent the actual indices.
    */
    public int[] getSelectedIndexs()
    {
       	return this.loadSelectedIndexs();
    }
    
    /**
     * Requires a non-empty array no longer than the option count, with every index in [0, count);
     * otherwise it throws IllegalArgumentException. With three options, {0, 2} passes, while {3}
     * and {} throw. Duplicates such as {1, 1} pass, because only the length and the range are
     * checked. On a read-only field the checks still run, but nothing is written.
     */
    public void applySelectedIndexs(int[] value)
    {        
    	if (value.length != 0 && value.length <= this.getValues().getCount()) {
            for (int element : value) {
                if (element < 0 || element >= this.getValues().getCount()) {
                    throw new IllegalArgumentException(ErrorMessages19.getMessage(""));
                }                
            }
            if (!this.getReadOnly()) {
                // The indexes are stored before applySelectedValues runs, so that call finds them
                // equal to its own and does not call back into this method, which ends the mutual
                // recursion.
                this.getDictionary().setItem("", new PdfArray(value));
                List<String> selectedValues = new List<String>();
                for(int index : value)
                {
                    selectedValues.add(this.getValues().get(index).getValue());
                }
                this.applySelectedValues(selectedValues.toArray(new String[0]));
                this.setDirty(true);
            }
    	} else {
    		throw new IllegalArgumentException(ArgumentErrorMessages.getMessage(""));
        }     	
    }
    /**
     * Get selected item
     * @deprecated use getSelectedItem instead
     */      
    @Deprecated
    public PdfListWidgetItemCollection getSelectedItems() {
        return getSelectedItem();
    }
    
    /**
     * The flag set is cloned so that setFlags receives a new set instead of a mutated copy of the
     * one getFlags returned.
     */
    public void setCommitOnSelChange(boolean value)
    {
        if(value)
        {
            EnumSet<FieldFlags3> fieldFlags = this.getFlags().clone();
            fieldFlags.add(FieldFlags3.COMMIT_ON_SEL_CHANGE);
            this.setFlags(fieldFlags);
        }
        else
        {
            EnumSet<FieldFlags3> fieldFlags = this.getFlags().clone();
            fieldFlags.remove(FieldFlags3.COMMIT_ON_SEL_CHANGE);
            this.setFlags(fieldFlags);
        }
    }
    
    /**
     * For each requested value, the options are walked in order to the first one whose export
     * value matches (via sameOrEqual), and its position is recorded. A value with no match throws
     * IllegalArgumentException. For example, with options a, b, c, {"c"} maps to index 2 and {"z"}
     * throws.
     */
    public void applySelectedValues(String[] values)
    {
    	List<Integer> indexes = new List<Integer>();
        List<String> vals = new List<String>();
        
        PdfListWidgetItemCollection items = this.getValues();
        
        for(String v : values)
        {
            int i =0;
            for (PdfListWidgetItem item : items) {
            	vals.add(item.getValue());
                if(StringHelper.sameOrEqual(item.getValue(), v))
                {
                    indexes.add(i);
                    break;
                }
                ++i;
            }
            if (!vals.contains(v)) {
            	throw new IllegalArgumentException(ArgumentErrorMessages.getMessage(""));
            }
        }
        
        // The indexes are applied again only when both arrays have the same length and some
        // element differs. From no selection ({-1}), one new value such as index 2 has the same
        // count, so {2} is stored. Two new values against {-1} differ in count, so the index entry
        // is left as it was.
        int[] oldIndexes = this.loadSelectedIndexs();
        boolean isEqual = false;
        if (oldIndexes.length == indexes.size()) {
        	for (int i = 0; i < oldIndexes.length; ++i) {
        		if (oldIndexes[i] == (int)indexes.toArray()[i]) {
        			isEqual = true;
        		} else {
        			isEqual = false;
        			break;
        		}
        	}

            if (!isEqual ) {
                int[] temp = new int[indexes.size()];
                for (int i = 0; i < indexes.size(); ++i) {
                	temp[i] = indexes.get_Item(i);
                }
                this.applySelectedIndexs(temp);
            }
        }
        
        // An existing entry that resolves to null or to a string keeps only the first value as a
        // string. An existing array is cleared and refilled with all values. A missing entry is
        // created as a new array of all values.
        if(this.getDictionary().hasKey("")) {
            PdfObject2 val = this.getCrossTable().resolveObject(this.getDictionary().get(""));	
            if(val == null || val instanceof PdfString)
            {
                this.getDictionary().setString("", values[0]);
            }
            else
            {
                PdfArray valArray = VariantConverter.castTo(val, PdfArray.class);
                // The resolved array is cleared in place and then set back on the dictionary,
                // which keeps it as the same object.
                valArray.clear();
                for (String item : values) {
                	valArray.add(new PdfString(item));
                }                    
                this.getDictionary().setItem("", valArray);
            }
        } else {
            PdfArray array = new PdfArray();
            for (String item : values) {
            	array.add(new PdfString(item));
            }
                
            this.getDictionary().setItem("", array);
        }
        this.setDirty(true);
    }
    
    public boolean getCommitOnSelChange()
    {
        return this.getFlags().contains(FieldFlags3.COMMIT_ON_SEL_CHANGE);
    }
}
