/*
 * Models a check-box field whose widget items are CheckBoxItem state items, produced by the
 * createWidgetItem override and held in the PdfStateItemList passed to the superclass. The checked
 * state lives on the item at getIndex(). setChecked changes that item and sets the form's
 * NeedAppearances flag. updateAppearance and draw handle each kid with its item at the same index,
 * or the single widget with a null item.
 */
package com.spire.pdf.widget;

import com.spire.pdf.fields.PdfField;
import com.spire.pdf.packages.CheckBoxItem;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.FieldState2;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfStateItemList;
import com.spire.pdf.packages.FieldFlags3;

import java.awt.geom.Rectangle2D;

public class PdfCheckBoxWidgetFieldWidget extends PdfStateFieldWidget
{
    private static final String onValue = "4";
    public PdfCheckBoxWidgetFieldWidget(PdfDictionary dictionary,PdfObjectUtil crossTable)
    {
        // The fresh PdfStateItemList becomes the widget item list, and getStateItems casts it
        // back.
        super(dictionary,crossTable,new PdfStateItemList());
    }
    public  PdfStateItemList getStateItems()
    {
        return VariantConverter.castTo(super.getWidgetItems(), PdfStateItemList.class);
    }
    /**
     * Gets checked status.
     *
     * @return bool
     */
    public boolean getChecked()
    {
        // A field with no state items reports unchecked.
        return getStateItems().getCount() > 0 ? getStateItems().get(getIndex()).isChecked(): false;
    }
    @Override
    public PdfStateWidgetItem createWidgetItem(int index, PdfDictionary dictionary)
    {
        // Returns a CheckBoxItem, which lets getStateItems().get(i) be used as a CheckBoxItem in
        // draw.
        return new CheckBoxItem(this,index, dictionary);
    }

    /** Gets the bounds (in points) of the item.
     *
     * @return Rectangle
     */
    @Override
    public Rectangle2D getBounds()
    {
        return super.getBounds();
    }

    /**
     * Sets checked status for the button field.
     *
     * @param value bool
     */
    public void setChecked(boolean value)
    {
        //If checked value is not equal to new value and field is not read only
        if (getChecked() != value && !getFlags().contains(FieldFlags3.READ_ONLY))
        {
            //Makes field checked or unchecked.
            if (getStateItems().getCount() > 0)
            {
                getStateItems().get(getIndex()).setChecked(value);
            }

            // Unchecking also clears the field-level state; checking changes only the item.
            if (!value) {
                setFieldChecked(value);
            }
            // Sets the form's NeedAppearances flag.
            VariantConverter.castTo(this, PdfField.class).getForm().setNeedAppearances(true);
        }
    }

    @Override
    public void updateAppearance()
    {
        super.updateAppearance();
        PdfArray kids = getKids();
        //creates appearances for all items
        if (kids != null)
        {
            for (int i = 0; i < kids.size(); i++)
            {
                PdfDictionary widget = VariantConverter.castTo(getCrossTable().resolveObject(kids.get(i)), PdfDictionary.class);
                //creates appearance.
                createAppearance(widget, getStateItems().get(i));
            }
        }
        else
        {
            PdfDictionary appearance = findWidgetDictionary(getDictionary(), getCrossTable());
            createAppearance(appearance, null);
        }
    }

    @Override
    public void draw()
    {
        super.draw();
        PdfArray kids =null;
        try {
            kids=this.getKids();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Unlike the push button, even a single kid takes the per-item path here.
        if(kids!=null)
        {
            for (int i = 0; i < kids.size(); i++)
            {
                CheckBoxItem wItem = getStateItems().get(i);
                FieldState2 state = null;
                try {
                    // If reading the state throws, the state stays null and is still passed to
                    // drawAppearance.
                    state = wItem.isChecked() ? FieldState2.CHECKED : FieldState2.UNCHECKED;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    drawAppearance(wItem.getPage().getCanvas(), state, wItem);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        else
        {
            FieldState2 state = null;
            try {
                state = getChecked()? FieldState2.CHECKED : FieldState2.UNCHECKED;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                drawAppearance(getPage().getCanvas(), state, null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
