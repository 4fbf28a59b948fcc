/*
 * Holds a list-type form field whose selection is read lazily from the owning form by field name
 * and written back after each change. The first call to getValue or getSelectedValues parses the
 * stored string into selectedValues and sets the inherited loaded flag, so later reads use the
 * cached list. setValue, setSelectedIndex and setSelectedValues replace the selection and then
 * call writeValues, which stores an empty string for no selection or the value itself for a single
 * selection.
 */
package com.spire.pdf.widget;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.packages.HexCodec2;
import com.spire.pdf.packages.ParameterErrors;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.FontDirectory;

public class XfaChoiceListField extends XfaField
{
    private boolean multiSelect;
    private String events;
    /**
     * Kept exactly as passed to the constructor; setSelectedIndex looks up its entries by index.
     */
    private List<String> options;
    private List<String> selectedValues;

    /**
     * Returns only the first selected value, or null when nothing is selected or the form holds no
     * entry for this name.
     */
    public String getValue() {
        if(loaded==false)
        {
            loadSelectedValues();
            loaded=true;
        }
        if(selectedValues==null||selectedValues.size()==0)
        {
            return null;
        }
        else
        {
            return selectedValues.get_Item(0);
        }
    }

    public XfaChoiceListField(XFAForm form,String name, String type, List<String> options, boolean multiSelect)
    {
        super(form,name, type);
        this.options=options;
        selectedValues=new List<String>();
    }

    /**
     * Reads the form entry for this field's name. A string that contains the HexCodec2-decoded
     * text has the ParameterErrors-decoded text removed and is then split on the HexCodec2 text
     * into several values; any other string becomes one value. A null entry leaves the list empty.
     * Because it appends rather than replaces, it relies on the loaded flag to run once.
     */
    private void loadSelectedValues()
    {
        String strValue;
        strValue = getForm().get(getName());

        if(strValue !=null)
        {
            if (strValue.indexOf(HexCodec2.decode("")) >= 0)
            {
                strValue = strValue.replace(ParameterErrors.decode(""), "");
                String[] values = FontDirectory.split(strValue, HexCodec2.decode(""));
                for (String item : values)
                {
                    selectedValues.add(item);
                }
            }
            else
            {
                selectedValues.add(strValue);
            }
        }
    }

    public List<String> getOptions() {
        return options;
    }

    /**
     * Mirrors the selection into the form: zero values store an empty string, and exactly one
     * value is stored as it is.
     */
    private void writeValues() throws Exception{
        if (selectedValues.size() == 0){
            getForm().set(getName(), "");
            return;
        }
        if (selectedValues.size() == 1)
        {
            getForm().set(getName(), selectedValues.get_Item(0));
            return;
        }

        String retValue = "";
        for (String item : selectedValues)
        {
            retValue = StringHelper.concatStrings(retValue,ParameterErrors.decode("")+ item +HexCodec2.decode(""));
        }
    }

    public void setEvents(java.lang.String value) {
        events = value;
    }

    /**
     * Replaces the whole selection with exactly one entry, which is added even when value is null.
     */
    public void setValue(java.lang.String value) throws Exception {
        selectedValues.clear();
        selectedValues.add(value);
        writeValues();
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    /**
     * The passed list becomes this field's own list, so later changes the caller makes to it show
     * through getSelectedValues.
     */
    public void setSelectedValues(List<String> selectedValues) throws Exception {
        this.selectedValues.clear();
        this.selectedValues=selectedValues;
        writeValues();
    }

    /**
     * value is used as an index into getOptions(), and the option found there becomes the only
     * selected value.
     */
    public void setSelectedIndex(int value) throws Exception {
        selectedValues.clear();
        String item=getOptions().get(value);
        selectedValues.add(item);
        writeValues();
    }

    /**
     * Returns the cached list itself, so a caller's edits change the selection without reaching
     * the form until a setter runs.
     */
    public List<String> getSelectedValues() {
        if(!loaded)
        {
            loadSelectedValues();
            loaded=true;
        }
        return selectedValues;
    }

    public java.lang.String getEvents() {
        return events;
    }

}
