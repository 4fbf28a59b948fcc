/*
 * Models a list-box form field whose widget may have several kid annotations, and produces its
 * appearance. The constructor wraps entry i of the kids array in a WidgetItem at index i.
 * updateAppearance and draw later look items up by that same index, so the kids array and
 * widgetItems must stay in the same order. Both paths end in drawItem, which gathers one widget's
 * graphics properties, converts the list values to field items and passes them, with the selected
 * indexes, to CheckBoxPainter.drawListBox. updateAppearance rewrites the stored appearance stream
 * in place, while draw paints templates straight onto page canvases.
 */
package com.spire.pdf.widget;

import com.spire.pdf.fields.PdfListFieldItem;
import com.spire.pdf.fields.PdfListFieldItemCollection;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.packages.AppearanceMarkers;
import com.spire.pdf.packages.PaintParams;
import com.spire.pdf.packages.CheckBoxPainter;
import com.spire.pdf.packages.CodePage2;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.FieldFlags3;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.Guid;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.ContentStreamWriter;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.ResourceEntry2;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.WidgetCollection;
import com.spire.pdf.packages.WidgetItem;

import java.awt.geom.Rectangle2D;
import java.util.EnumSet;
import java.util.Iterator;

public class PdfListBoxWidgetFieldWidget extends PdfChoiceWidgetFieldWidget
{
    /**
     * One WidgetItem per kid annotation, filled in by the constructor; it stays empty when there
     * is no kids array.
     */
    private WidgetCollection widgetItems;


    @Override
    public void setFont(PdfFontBase value) {
        super.setFont(value);
    }

    /**
     * Finds the largest size, up to 12, at which the widest item text fits across the bounds less
     * four border widths. Every item is measured in a 12pt font of the given family and the scale
     * is linear. For example, bounds 100 wide, border 1 and a widest item of 192 give 12 * 96 /
     * 192 = 6. An empty value list returns 0.
     */
    @Override
    public float getAutoFontSize(PdfFontFamily fontFamily) {
        PdfListWidgetItemCollection collection = this.getValues();
        float retVal = 0;

        if (collection.getCount() > 0) {
            PdfFontBase font = new PdfFont(fontFamily, 12.0F);
            float maxWidth = (float) font.measureString(collection.get(0).getText()).getWidth();

            for (int i = 1, count = collection.getCount(); i < count; i++) {
                float textWidth = (float) font.measureString(collection.get(i).getText()).getWidth();
                maxWidth = maxWidth > textWidth ? maxWidth : textWidth;
            }

            // Scale the 12pt size so the widest item fits inside the borders
            retVal = 12.0f * (FloatRect.fromRectangle2D(getBounds()).getSize().getWidth() - 4 * getBorderWidth()) / maxWidth;
            // Caps the result at 12: in the same box, a widest item of 80 gives 14.4, which is cut
            // back to 12.
            if (retVal > 12) {
                retVal = 12;
            }
        }
        return retVal;
    }

    /**
     * Each kid entry is resolved through the cross table before it is wrapped, so indirect
     * references become dictionaries.
     */
    public PdfListBoxWidgetFieldWidget(PdfDictionary dict, PdfObjectUtil crossTable)
    {
        super(dict, crossTable);
        PdfArray opt = this.getKids();

        widgetItems = new WidgetCollection();

        if(opt != null)
        {
            for(int i = 0; i < opt.size(); i++)
            {
                PdfDictionary refer = VariantConverter.castTo(crossTable.resolveObject(opt.get(i)), PdfDictionary.class);
                WidgetItem widgetItem = new WidgetItem(this, i, refer);
                this.widgetItems.addWidget(widgetItem);
            }
        }
    }

    /**
     * With kids, each kid dictionary is paired with the WidgetItem of the same index. Without
     * kids, the field's own widget dictionary is located and drawn with a null item, which means
     * the field's bounds are used.
     */
    @Override
    public void updateAppearance()
    {
        super.updateAppearance();
        PdfArray opt = this.getKids();
        if(opt != null)
        {
            for(int i = 0; i < opt.size(); i++)
            {
                PdfDictionary refer = VariantConverter.castTo(this.getCrossTable().resolveObject(opt.get(i)), PdfDictionary.class);
                this.applyItemAppearance(refer, this.getWidgetItems().getWidget(i));
            }
        }
        else
        {
            PdfDictionary dict = this.findWidgetDictionary(this.getDictionary(), this.getCrossTable());
            this.applyItemAppearance(dict, null);
        }
    }

    // Redraws the appearance stream referenced by the widget dictionary
    private void applyItemAppearance(PdfDictionary appDict, PdfFieldWidgetItem fieldWidgetItem)
    {
        // Nothing is done when there is no dictionary or it lacks the expected entry.
        if(appDict == null || (!appDict.hasKey("")))
            return ;

        PdfDictionary obj = VariantConverter.castTo(this.getCrossTable().resolveObject(appDict.get("")), PdfDictionary.class);
        if(obj != null && obj.hasKey(""))
        {
            PdfDictionary stream;
            // The inner entry may be an indirect reference or a direct dictionary; both lead to
            // the stream that is rewritten below.
            if(obj.get("") instanceof PdfReference2)
            {
                PdfReference2 pdfref = VariantConverter.castTo(obj.get(""), PdfReference2.class);
                stream = VariantConverter.castTo(pdfref.getObject(), PdfDictionary.class);
            }
            else
            {
                stream = VariantConverter.castTo(obj.get(""), PdfDictionary.class);
            }
            new ResourceEntry2(stream, Guid.randomGuid().toString());
            PdfStream encodedStream = VariantConverter.castTo(stream, PdfStream.class);
            // Filters are decoded first so the buffer read next is plain content text that can be
            // searched for the marker.
            encodedStream.decodeFilters();
            // A kid item draws at its own current bounds; the null item falls back to the field
            // bounds.
            FloatRect floatRect = fieldWidgetItem == null ? FloatRect.fromRectangle2D(getBounds()) : fieldWidgetItem.currentBounds();
            PdfTemplate template = new PdfTemplate(FloatSize.toDimension(floatRect.getSize()), false);
            String str = CodePage2.getDefault().decodeToString(encodedStream.getBuffer().toArray());
            ContentStreamWriter contentWriter = template.getGraphics().getStreamWriter();
            int numIndex = str.indexOf(AppearanceMarkers.getMarker(""));
            if(numIndex < 0)
            {
                // No marker found: draw a default background and border
                contentWriter.setColorOperator("1");
                // Heights are negative, so the rectangles extend downward from the origin. The
                // second rectangle is inset by half a unit on each side, making it 1 smaller in
                // width and height.
                contentWriter.appendRectangle(new FloatRect(0.0F, 0.0F, floatRect.getWidth(), -floatRect.getHeight()));
                contentWriter.writeBoolOperand(false);
                contentWriter.writeLineString("0");
                contentWriter.appendRectangle(new FloatRect(0.5F, -0.5F, floatRect.getWidth() - 1.0F, -(floatRect.getHeight() - 1.0F)));
                contentWriter.beginText();
            } else
            if(!StringHelper.isEmptyOrNull(str))
            {
                // Only the content before the marker is kept and passed to setTitle; a marker at
                // index 0 leaves an empty prefix and nothing is passed.
                String s1 = str.substring(0, numIndex);
                if(!StringHelper.isEmptyOrNull(s1))
                {
                    ContentStreamWriter streamWriter = contentWriter;
                    streamWriter.setTitle(s1);
                }
            }
            contentWriter.setGroupName("");
            template.getGraphics().initializeCoordinates();
            drawItem(template.getGraphics(), fieldWidgetItem);
            template.getGraphics().getStreamWriter().endFigure();
            // The old entry is replaced with a reference to the freshly drawn template, and the
            // updated dictionary is stored back on appDict.
            obj.remove("");
            obj.setItem("", new PdfReference2(template));
            appDict.setItem("", obj);
        }
    }

    public boolean isMultiSelect()
    {
        return this.getFlags().contains(FieldFlags3.MULTI_SELECT);
    }

    /**
     * The flag set is cloned before editing so the set held by the field is not changed in place;
     * the edited copy is then handed to setFlags.
     */
    public void setMultiSelect(boolean value)
    {
        if(value)
        {
            EnumSet flagSet = this.getFlags().clone();
            flagSet.add(FieldFlags3.MULTI_SELECT);
            this.setFlags(flagSet);
        } else
        {
            EnumSet flagSet = this.getFlags().clone();
            flagSet.remove(FieldFlags3.MULTI_SELECT);
            this.setFlags(flagSet);
        }
    }

    @Override
    public PdfFontBase getFont()
    {
        return super.getFont();
    }

    /**
     * Returns only the first entry of the array from loadSelectedIndexs.
     */
    public int getFirstSelectedIndex()
    {
        int indexes[] = this.loadSelectedIndexs();
        return indexes[0];
    }

    /**
     * Replaces any existing selection with the single given index.
     */
    @Override
    public void setSelectedIndex(int value)
    {
        this.applySelectedIndexs(new int[] {
                value
        });
    }

    /**
     * Copies each widget item into a PdfListFieldItem with the same text and value. Because
     * getValue falls back to the text, an item without a value gets its text as its value. The
     * loop adds each item in its update clause, after the body has built it.
     */
    private PdfListFieldItemCollection toFieldItems(PdfListWidgetItemCollection widgetItems)
    {
        PdfListFieldItemCollection listFieldItems = new PdfListFieldItemCollection();
        PdfListWidgetItem i;
        PdfListFieldItem listFieldItem;
        for(Iterator iterator = widgetItems.iterator(); iterator.hasNext(); listFieldItems.add(listFieldItem))
        {
            i = (PdfListWidgetItem)iterator.next();
            listFieldItem = new PdfListFieldItem(i.getText(), i.getValue());
        }

        return listFieldItems;
    }

    public WidgetCollection getWidgetItems()
    {
        return this.widgetItems;
    }

    @Override
    public Rectangle2D getBounds() {
        return super.getBounds();
    }

    /**
     * Paints directly onto page canvases. With more than one kid, each widget item gets its own
     * template sized to that item and is drawn on that item's page. With one kid or none, a single
     * template of the field's size is drawn on the field's page. In both branches the template is
     * placed at the location of the field's bounds.
     */
    @Override
    public void draw()
    {
        super.draw();
        PdfTemplate template = new PdfTemplate(FloatSize.toDimension(FloatRect.fromRectangle2D(getBounds()).getSize()));
        PdfArray opt;
        if((opt = this.getKids()) != null && opt.size() > 1)
        {
            for(int i = 0; i < opt.size(); i++)
            {
                // Relies on widgetItems holding one entry per kid, as built by the constructor.
                PdfFieldWidgetItem currentItem = VariantConverter.castTo(this.getWidgetItems().getWidget(i), PdfFieldWidgetItem.class);
                template = new PdfTemplate(currentItem.getSize());
                drawItem(template.getGraphics(), currentItem);
                PdfCanvas rg = currentItem.getPage().getCanvas();
                rg.drawTemplate(template, FloatPoint.toPoint2D(FloatRect.fromRectangle2D(getBounds()).getLocation()));
            }
        }
        else
        {
            drawItem(template.getGraphics(), null);
            PdfCanvas pdfCanvas = getPage().getCanvas();
            pdfCanvas.drawTemplate(template, FloatPoint.toPoint2D(FloatRect.fromRectangle2D(getBounds()).getLocation()));
        }
    }

    private void drawItem(PdfCanvas graphics, PdfFieldWidgetItem widgetItem)
    {
        // initializeGraphicsProperties fills this one-element array, which serves as an output
        // parameter.
        GraphicsProperties item[] = new GraphicsProperties[1];
        initializeGraphicsProperties(item, widgetItem);
        // The template uses local coordinates, so the location is reset to 0,0 while the size is
        // kept.
        item[0].bounds.setLocation(new FloatPoint(0.0F, 0.0F));
        PaintParams borderStyle = new PaintParams(item[0].bounds, item[0].backBrush, item[0].foreBrush, item[0].borderPen,
                item[0].borderStyle, item[0].borderWidth, item[0].shadowBrush, item[0].rotationAngle);
        PdfListFieldItemCollection listFieldItems = toFieldItems(getValues());
        CheckBoxPainter.drawListBox(graphics, borderStyle, listFieldItems, getSelectedIndexs(), item[0].font, item[0].stringFormat);
    }
}
