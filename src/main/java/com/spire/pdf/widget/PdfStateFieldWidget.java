/*
 * Models a form field whose items switch between an on state and an "Off" state, like check boxes
 * or radio buttons. The constructor builds one item per entry of the kids array, or a single item
 * from the field's own dictionary, through the subclass factory. createAppearance finds the
 * on-state name and passes it to checkAppearanceDictionary, which renders missing state templates
 * through drawAppearance and getAppearanceTemplate. Checking one item goes through
 * setSiblingsChecked, whose updating flag stops the nested calls it triggers.
 */
package com.spire.pdf.widget;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.exporting.xps.schema.TableRow;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.packages.OddTypeStrings;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.TextRenderingMode;
import com.spire.pdf.packages.XrefEntry2;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PaintParams;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.FieldState2;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.PdfReference2;

/**
 * Represent PDF form field widget which have items with check box appearance.
 */
public abstract class PdfStateFieldWidget extends PdfStyledFieldWidget {

    /**
     * The Widget items.
     */
    private PdfStateWidgetItemCollection widgetItemCollection;

    /**
     * The Updating flag.
     */
    private boolean updating;

    /**
     * Called from this base constructor for every item, so a subclass override runs before that
     * subclass's own instance fields are initialized.
     */
    public abstract PdfStateWidgetItem createWidgetItem(int index, PdfDictionary dictionary);

    /**
     * Draws a widget items.
     *
     * @param graphics   The graphics.
     * @param state      The state.
     * @param widgetItem The widget item.
     */
    public void drawAppearance(PdfCanvas graphics, FieldState2 state, PdfStateWidgetItem widgetItem) {
        // A one-slot array serves as an out parameter: initializeGraphicsProperties fills slot 0,
        // and refapprObs is the same array, so reading it afterwards returns that result.
        GraphicsProperties[] apprObjs   = new GraphicsProperties[1];
        GraphicsProperties   apprObj    = null;
        GraphicsProperties[] refapprObs = null;
        refapprObs = apprObjs;
        initializeGraphicsProperties(apprObjs, widgetItem);

        apprObj = refapprObs[0];
        // Unless the field is flattened, the bounds move to the origin so drawing uses
        // template-local coordinates; a flattened field keeps its page position.
        if (!this.getFlatten()) {
            apprObj.bounds.setLocation(FloatPoint.zero());
        }
        PaintParams style = new PaintParams(apprObj.bounds, apprObj.backBrush, apprObj.foreBrush,
                apprObj.borderPen, apprObj.borderStyle, apprObj.borderWidth, apprObj.shadowBrush, apprObj.rotationAngle);

        // Text drawn into the appearance is filled rather than stroked or hidden.
        graphics.getStreamWriter().setTextRenderingMode(TextRenderingMode.FILL);

        PdfTemplate appearance;
        // When the item has no stream for the requested state, nothing is drawn on the canvas.
        if ((appearance = getAppearanceTemplate(state, widgetItem)) != null) {
            // The template goes at the item's current bounds, or the field's bounds when no item
            // is given.
            FloatRect rect = (widgetItem == null) ? FloatRect.fromRectangle2D(this.getBounds()) : widgetItem.currentBounds();
            graphics.drawTemplate(appearance, FloatPoint.toPoint2D(rect.getLocation()));
        }
    }

    /**
     * Create widget appearance and appearance dictionary.
     *
     * @param widget     PDF form widget (PDF form could has several widgets associated with a single field).
     * @param widgetItem a widget item.
     */
    public void createAppearance(PdfDictionary widget, PdfStateWidgetItem widgetItem) {
        // Acts only when the widget has the keyed entry; apDict is then stored back into the
        // widget under the same key.
        if (widget != null && widget.hasKey("")){

            PdfDictionary apDict;
            if ((apDict = VariantConverter.castTo(this.getCrossTable().resolveObject(widget.get("")),
                    PdfDictionary.class)) != null) {

                if(apDict.hasKey("")) {
                    // The on-state name comes from the item's dictionary when an item is given,
                    // otherwise from the field's own dictionary.
                    String onStateName = "";
                    if(widgetItem != null)
                    {
                        PdfDictionary dictionary=widgetItem.getDictionary();
                        onStateName= getOnStateName(dictionary, widgetItem.getCrossTable());
                    }else {
                        PdfDictionary dictionary=this.getDictionary();
                        onStateName= getOnStateName(dictionary, this.getCrossTable());
                    }

                    // These bounds only supply the size of any new templates.
                    FloatRect rect = (widgetItem == null) ? FloatRect.fromRectangle2D(this.getBounds()) : widgetItem.currentBounds();
                    checkAppearanceDictionary(apDict,onStateName,rect,widgetItem);
                }

            }

            widget.setItem("", apDict);
        }
    }

    /**
     * Each of the two sub-dictionaries is rebuilt only when it is not already a dictionary;
     * existing appearances are left as they are.
     */
    private void checkAppearanceDictionary(PdfDictionary apDict,
                                           String onStateName,FloatRect rect,PdfStateWidgetItem widgetItem) {
        PdfDictionary subDict;
        PdfObject2 pdfObject;
        if((subDict = VariantConverter.castTo(pdfObject = PdfObjectUtil.dereference(apDict.get("")),
                PdfDictionary.class)) == null) {

            subDict=new PdfDictionary();
            PdfTemplate templateNormalOn = new PdfTemplate(FloatSize.toDimension2D(rect.getSize()));
            PdfTemplate templateNormalOff= new PdfTemplate(FloatSize.toDimension2D(rect.getSize()));

            // The checked template is stored under the on-state name and the unchecked one under
            // "Off", the same names getAppearanceTemplate looks up.
            drawAppearance(templateNormalOn.getGraphics(),FieldState2.CHECKED,widgetItem);
            drawAppearance(templateNormalOff.getGraphics(),FieldState2.UNCHECKED,widgetItem);

            subDict.setItem("Off",new PdfReference2(templateNormalOff));
            subDict.setItem(onStateName,new PdfReference2(templateNormalOn));
            // Stored as an indirect reference, so the sub-dictionary is written as its own object.
            apDict.setPrimitive("", new PdfReference2(subDict));
        }


        // Check: Does this form have a down appearance stream?
        if((subDict = VariantConverter.castTo(pdfObject = PdfObjectUtil.dereference(apDict.get("")),
                PdfDictionary.class)) == null) {

            // The down templates use the pressed states CHECKED_DOWN and UNCHECKED_DOWN.
            PdfTemplate templateDownOn =new PdfTemplate(FloatSize.toDimension2D(rect.getSize()));
            PdfTemplate templateDownOff=new PdfTemplate(FloatSize.toDimension2D(rect.getSize()));

            drawAppearance(templateDownOn.getGraphics(), FieldState2.CHECKED_DOWN, widgetItem);
            drawAppearance(templateDownOff.getGraphics(), FieldState2.UNCHECKED_DOWN, widgetItem);

            if(subDict!=null) {
                subDict.setItem("Off",new PdfReference2(templateDownOff));
                subDict.setItem(onStateName,new PdfReference2(templateDownOn));
                apDict.setPrimitive("", new PdfReference2(subDict));
            }
        }
    }

    /**
     * Checks or unchecks a widget.
     *
     * @param value A value indicating whether a widget is checked.
     */
    public void setFieldChecked(boolean value) {

        // Checking writes the on-state name to the field twice, once through setNameValue and once
        // as a name object; unchecking removes one entry and sets the other to "Off".
        if (value) {
            String onStateName = getOnStateName(this.getDictionary(), this.getCrossTable());
            this.getDictionary().setNameValue("", onStateName);
            this.getDictionary().setItem("", new PdfName2(onStateName));
        } else {
            this.getDictionary().remove("");
            this.getDictionary().setItem("", new PdfName2("Off"));
        }

        // Marks the field as changed after either branch.
        this.setDirty(true);
    }

    /**
     * Gets the Widget items.
     *
     * @return The widget items.
     */
    public PdfStateWidgetItemCollection getWidgetItems() {
        return widgetItemCollection;
    }
    /**
     * Disables all siblings checkboxes for the widget.
     *
     * @param child the widget item.
     * @param value A checked value.
     * @param check checking the widget.
     */
    public void setSiblingsChecked(PdfStateWidgetItem child, String value, boolean check) {
        // applyChecked on an item calls back into this method through setChecked, so the flag
        // makes nested calls return at once instead of recursing.
        if (!updating) {
            updating = true;

            int cnt = getWidgetItems().getCount();
            for (int i = 0; i < cnt; i++) {
                PdfStateWidgetItem t1;
                if ((t1 = getWidgetItems().get(i)) != child) {
                    // Each other item stays checked only if its on-state name equals value and
                    // check is true. For example, checking item "B" among items "A", "B", "C"
                    // unchecks "A" and "C", while another item also named "B" stays checked.
                    t1.setChecked(StringHelper.sameOrEqual(getOnStateName(t1.getDictionary(), getCrossTable()), value) && check);
                }
            }

            updating = false;
        }
    }

    /**
     * Initializes a new instance of the PdfStateFieldWidget class.
     *
     * @param dictionary  The widget dictionary.
     * @param crossTable  The cross table.
     * @param widgetItems The widget items.
     */
    public PdfStateFieldWidget(PdfDictionary dictionary, PdfObjectUtil crossTable, PdfStateWidgetItemCollection widgetItems) {
        // The superclass constructor runs before these null checks, so it also receives any null
        // argument.
        super(dictionary, crossTable);
        if (crossTable == null) {
            throw new NullPointerException(TableRow.getString(""));
        }
        if (dictionary == null) {
            throw new NullPointerException(OddTypeStrings.getText(""));
        }
        if (widgetItems == null) {
            throw new NullPointerException(TableRow.getString(""));
        }
        PdfArray stateArray = getKids();
        this.widgetItemCollection = widgetItems;
        if (stateArray != null) {
            for (int i = 0; i < stateArray.size(); i++) {
                // Each kid is resolved through the cross table first, because kids are usually
                // indirect references, and the loop index becomes the item's index.
                PdfDictionary apDict = VariantConverter.castTo(crossTable.resolveObject(stateArray.get(i)), PdfDictionary.class);
                PdfStateWidgetItem widgetItem = createWidgetItem(i, apDict);
                widgetItemCollection.add(widgetItem);
            }
        } else {
            // With no kids, the field dictionary itself serves as the single item at index 0.
            PdfStateWidgetItem widgetItem = createWidgetItem(0, dictionary);
            widgetItemCollection.add(widgetItem);
        }
    }

    /**
     * Gets a widget item appearance template.
     *
     * @param state      The field state.
     * @param widgetItem The widget item.
     * @return A widget item appearance template, or null if there is none.
     */
    private PdfTemplate getAppearanceTemplate(FieldState2 state, PdfStateWidgetItem widgetItem) {
        PdfDictionary dictionary = (widgetItem != null) ? widgetItem.getDictionary() : this.getDictionary();
        // Only CHECKED selects the on-state name; every other state, down states included, selects
        // "Off".
        String onStateName = (state == FieldState2.CHECKED) ? getOnStateName(dictionary, this.getCrossTable()) : "Off";

        // Two lookups in turn: a keyed entry of the item dictionary, dereferenced to a dictionary,
        // then a keyed entry inside that dictionary.
        PdfDictionary appearance = VariantConverter.castTo(PdfObjectUtil.dereference(VariantConverter.castTo(PdfObjectUtil.dereference(dictionary.get("")), PdfDictionary.class).get("")), PdfDictionary.class);
        PdfStream stream = VariantConverter.castTo(PdfObjectUtil.dereference(appearance.get(onStateName)), PdfStream.class);
        PdfTemplate template = null;
        // Returns null when the chosen state name has no stream.
        if (stream != null) {
            template = PdfTemplate.createFromDictionary(stream);
        }

        return template;
    }

    /**
     * Gets a name of the on state of the specified state field.
     *
     * @param dictionary The field or widget item dictionary.
     * @param crossTable The cross table.
     * @return The name of the on state of the specified field.
     */
    public static String getOnStateName(PdfDictionary dictionary, PdfObjectUtil crossTable) {
        String value = "";
        if (dictionary.hasKey("")) {
            PdfName2 name2 = null;
            {
                name2 = VariantConverter.castTo(crossTable.resolveObject(dictionary.get("")), PdfName2.class);

            }

            // A name whose value is "Off" is skipped, so an unchecked item falls through to the
            // appearance lookup.
            if (name2 != null && !"Off".equals(name2.getValue())) {
                value = name2.getValue();
            }
        }

        // The appearance lookup runs only when the first lookup found no name.
        if (StringHelper.sameOrEqual(value, "") && dictionary.hasKey("")) {
            PdfDictionary appearanceDictionary;
            appearanceDictionary = VariantConverter.castTo(crossTable.resolveObject(dictionary.get("")), PdfDictionary.class);
            {
                if (appearanceDictionary.hasKey("")) {
                    // The entry is turned into its cross-reference entry and then resolved, so a
                    // direct value and a referenced value both reach the same dictionary.
                    XrefEntry2 key = VariantConverter.castTo(crossTable.getReference(appearanceDictionary.get("")), XrefEntry2.class);
                    PdfDictionary normalDict = VariantConverter.castTo(crossTable.resolveObject(key), PdfDictionary.class);
                    // Keys are copied into a list, and the first key other than "Off" wins; with
                    // keys Off and Choice1 the result is "Choice1". When several keys are not
                    // "Off", key order decides the result.
                    List normalDictList = new List();
                    for (PdfName2 normalKey : normalDict.getKeys()) {
                        normalDictList.add(normalKey);
                    }

                    int cnt = normalDictList.size();
                    for (int i = 0; i < cnt; i++) {
                        PdfName2 obj = VariantConverter.castTo(normalDictList.get_Item(i), PdfName2.class);
                        if (!"Off".equals(obj.getValue())) {
                            value = obj.getValue();
                            break;
                        }
                    }
                }
            }
        }
        // Stays empty when neither lookup finds a name other than "Off".
        return value;
    }
}
