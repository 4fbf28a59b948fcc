/*
 * Wraps an annotation widget dictionary loaded from a PDF and exposes its bounds, location, size,
 * text, color, border and flags through the PdfAnnotationWidget getters and setters. Geometry
 * reads go through loadRectangle, which takes the Rect array from the dictionary itself or, when
 * it has Kids, from the dictionary returned by findWidgetDictionary. getRectangle2 then flips Y to
 * a top-left origin. The geometry setters setLocation, setSize and setBounds each build a
 * FloatRect and pass it to setRectangle2, which flips Y back and writes Rect, so a move keeps the
 * current size and a resize keeps the current corner. setAnnotationFlags, setBorder and
 * setRectangle2 call setChanged(true). findPage locates the owning page when no page widget is
 * attached.
 */
package com.spire.pdf.annotations;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.XrefEntry2;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.Schema;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfDocumentWriter;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.ColorSpaceType;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.widget.PdfDocumentWidget;

import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;

public class PdfStyledAnnotationWidget extends PdfAnnotationWidget {
    @Override
    public Dimension2D getSize(){
        // The size is recomputed from the stored Rect on every call, so it always matches the
        // dictionary.
        return FloatSize.toDimension(getSizeValue());
    }

    private FloatSize getSizeValue(){
        return getRectangle2().getSize();
    }

    /**
     * Only the top-left corner is replaced and the current width and height are kept. For example,
     * moving a 100x20 rectangle to (10,30) writes a 100x20 rectangle at (10,30).
     */
    private void setPosition(FloatPoint value){

        setRectangle2(new FloatRect(value,getRectangle2().getSize()));
    }

    /**
     * Returns bounds with a top-left origin. For a page of height 800 and a Rect with bottom 700
     * and height 50, Y becomes 800 - (700 + 50) = 50.
     */
    private FloatRect getRectangle2(){
        FloatRect bounds = loadRectangle(getDictionary(),getCrossTable());
        // Convert the PDF bottom-left origin to a top-left origin
        if(getPageWidget() != null)
             bounds.setY(FloatSize.fromDimension(getPageWidget().getSize()).getHeight() - (bounds.getY() + bounds.getHeight()));
        else
        {
            // Without a page there is no height to subtract from, so Y only moves from the bottom
            // edge to the top edge in PDF space (700 + 50 = 750 in the example above).
            bounds.setY(bounds.getY() + bounds.getHeight());
        }

        return bounds;
    }

    @Override
    public void setLocation(Point2D value)
    {
        setPosition(FloatPoint.fromPoint2D(value));
    }

    /**
     * The value may come from a parent dictionary through getInheritedObject. When the key is
     * absent the result is PdfAnnotationFlags.Default.
     */
    private PdfAnnotationFlags readFlags()
    {
        PdfAnnotationFlags flag = PdfAnnotationFlags.Default;
        if(getDictionary().hasKey((""))){
            PdfNumber pn = null;
            try {
                pn = VariantConverter.castTo(getInheritedObject(getDictionary(),(crossTable),(""),false),PdfNumber.class);
            }catch (Exception e){
                e.printStackTrace();
            }
            int value = (pn.intValue());
            // The stored integer is mapped back to a flag value through fromInt.
            flag = PdfAnnotationFlags.fromInt(value);
        }
        return flag;
    }

    @Override
    public void setSize(Dimension2D value)
    {
        setSizeValue(FloatSize.fromDimension(value));
    }

    /**
     * When Contents is present, it is read as a PDF string and StringHelper.trimChars strips '/'
     * characters from it. When Contents is absent the result is a single space, not null or an
     * empty string.
     */
    private String readContents()
    {
        String value = null;
        if (getDictionary().hasKey("Contents"))
        {
            value = (VariantConverter.castTo(getDictionary().get("Contents"),PdfString.class).getStringValue().toString());
            return StringHelper.trimChars(value, '/');
        }
        return " ";
    }
    /**
     * The dictionary and cross table are kept in fields of this class as well as in the
     * superclass. readFlags reads the crossTable field.
     */
    public  PdfStyledAnnotationWidget(PdfDictionary dict,PdfObjectUtil crossTable){
        super(dict,crossTable);
        widgetDictionary = dict;
        this.crossTable = crossTable;
    }

    private PdfDocumentWriter annotationStyle;

    public void setAnnotationFlags(PdfAnnotationFlags value)
    {
        // setChanged(true) marks the widget as modified so the new flags are treated as an edit.
        super.setFlags(value);
        setChanged(true);
    }

    @Override
    public String getText()
    {
        return readContents();
    }

    /**
     * Takes a rectangle with a top-left origin and stores it in PDF order: left, bottom, right,
     * top. A page widget is required because the page height is needed. For page height 800 and
     * rect (10, 50, 100x20) it writes [10, 730, 110, 750]. An empty rectangle is rejected before
     * anything is written.
     */
    private void setRectangle2(FloatRect value)
    {
        FloatRect rect = value;
        if(FloatRect.areEqual(value,FloatRect.EMPTY))
            throw new NullPointerException(Schema.lookup(""));
        float pageHeight = FloatSize.fromDimension(getPageWidget().getSize()).getHeight();
        // Stored as left, bottom, right, top in PDF page space
        PdfNumber[] values = new PdfNumber[]{
                new PdfNumber(rect.getX()),
                new PdfNumber(pageHeight - (rect.getY() + rect.getHeight())),
                new PdfNumber(rect.getX() + rect.getWidth()),
                new PdfNumber(pageHeight - rect.getY())
        };
        PdfDictionary dict = getDictionary();
        // If this dictionary has no Rect of its own, the array is written to the widget dictionary
        // found by findWidgetDictionary. This keeps the write on the same dictionary that
        // loadRectangle reads from.
        if(!dict.hasKey("Rect"))
        {
            try {
                dict = findWidgetDictionary(getDictionary(),getCrossTable());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        dict.setArray("Rect",values);
        setChanged(true);
    }

    @Override
    public void setBorder(PdfAnnotationBorder value)
    {
        super.setBorder(value);
        // Marks the widget as modified after the border is replaced.
        setChanged(true);
    }

    /**
     * Returns the top-left corner in top-left page coordinates.
     */
    private FloatPoint getPosition()
    {
        FloatRect bounds = getRectangle2();
        return bounds.getLocation();
    }

    /**
     * Uses the color array stored in the dictionary when the key is present. Otherwise it uses the
     * color last passed to setColor, converted to an RGB array. Only the first three components
     * are read, as red, green and blue floats.
     */
    private PdfRGBColor readColor()
    {
        ColorSpaceType key = ColorSpaceType.RGB;
        PdfArray array = null;
        if(getDictionary().hasKey(""))
        {
            array = VariantConverter.castTo(getDictionary().get(""),PdfArray.class);
        }
        else
            array = annotationColor.toPdfArray(key);
        float r = (VariantConverter.castTo(array.get(0),PdfNumber.class).floatValue());
        float g = (VariantConverter.castTo(array.get(1),PdfNumber.class).floatValue());
        float b = (VariantConverter.castTo(array.get(2),PdfNumber.class).floatValue());

        return new PdfRGBColor(r,g,b);
    }

    @Override
    public Point2D getLocation(){
        return FloatPoint.toPoint2D(getPosition());
    }

    @Override
    public void setColor(PdfRGBColor value)
    {
        super.setColor(value);
        // The value is cached so readColor can fall back to it when the dictionary has no color
        // entry.
        annotationColor = value;
    }

    /**
     * The rectangle uses a top-left origin, as produced by getRectangle2.
     */
    public Rectangle2D getBounds(){
        return FloatRect.toRectangle2D(getRectangle2());
    }

    /**
     * Returns the attached page widget if there is one. Otherwise it resolves the widget
     * dictionary, falling back to this dictionary. If that dictionary has a page-reference key,
     * the referenced dictionary is looked up with getPageFor. If it has no such key, every page's
     * annotation array is scanned for this dictionary's cross-reference entry.
     */
    private PdfNewPage findPage()
    {
        PdfPageBase page = super.getPageWidget();
        if(page == null)
        {
            PdfDocumentWidget doc = VariantConverter.castTo(getCrossTable().getDocument(),PdfDocumentWidget.class);
            PdfDictionary dict = null;
            try {
                dict = findWidgetDictionary(getDictionary(),getCrossTable());
            }catch (Exception e){
                e.printStackTrace();
            }
            if(dict == null)
                dict = getDictionary();
            if(dict.hasKey(""))
            {
                PdfObject2 value = null;
                try {
                    value = getCrossTable().resolveObject(dict.get(""));
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                // The page is looked up only when the resolved object is a non-null dictionary.
                PdfDictionary pageDict = VariantConverter.castTo(value,PdfDictionary.class);
                if(pageDict != null)
                {
                    try {
                        page = doc.getPages().getPageFor(pageDict);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
            else
            {
                XrefEntry2 reference = null;
                try {
                     reference = getCrossTable().getReference(dict);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Search every page's annotation array for this widget's reference
                Iterator pages = doc.getPages().iterator();
                while(pages.hasNext())
                {
                    PdfPageWidget pg = (PdfPageWidget) pages.next();
                    PdfArray annots = null;
                    try {
                        annots = pg.getAnnotationArray();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    if(annots != null)
                    {
                        for(int i = 0; i < annots.size();i++)
                        {
                            // Each entry of the annotation array is treated as an indirect
                            // reference and compared by its cross-reference entry.
                            XrefEntry2 annotRef = VariantConverter.castTo(annots.get(i),PdfReference2.class).getReference();
                            if(XrefEntry2.matchesReference(annotRef,reference))
                            {
                                page = pg;
                                // The search stops at the first page whose annotation array lists
                                // this widget.
                                return VariantConverter.castTo(pg,PdfNewPage.class);
                            }
                        }
                    }
                }
            }
        }
        return VariantConverter.castTo(page,PdfNewPage.class);
    }

    @Override
    public PdfAnnotationBorder getBorder()
    {
        return readBorder();
    }
    
    public PdfAnnotationFlags getAnnotationFlags(){
        return readFlags();
    }

    @Override
    public void setText(String value)
    {
        super.setText(value);
        text = value;
    }
    @Override
    public PdfRGBColor getColor()
    {
        return readColor();
    }

    /**
     * Reads the Border array in order: horizontal radius, vertical radius, width. For example, [0
     * 0 1] gives radii 0 and width 1. Returns null when Border is absent.
     */
    private PdfAnnotationBorder readBorder()
    {
        PdfAnnotationBorder result = null;
        if(getDictionary().hasKey("Border"))
        {
            PdfArray borderArea = VariantConverter.castTo(getDictionary().get("Border"),PdfArray.class);
            float hr = VariantConverter.castTo(borderArea.get(0),PdfNumber.class).floatValue();
            float vr = VariantConverter.castTo(borderArea.get(1),PdfNumber.class).floatValue();
            float width = VariantConverter.castTo(borderArea.get(2),PdfNumber.class).floatValue();
            result = new PdfAnnotationBorder(hr,vr,width);
            result.setWidth(width);
            result.setHorizontalRadius(hr);
            result.setVerticalRadius(vr);
        }
        return result;
    }

    private void setSizeValue(FloatSize value)
    {
        // The current top-left corner is kept and only the size is replaced.
        setRectangle2(new FloatRect(getRectangle2().getLocation(),value));
    }

    public void setBounds(Rectangle2D value)
    {
        // The bounds are in top-left page coordinates, and setRectangle2 converts them to PDF
        // space.
        setRectangle2(FloatRect.fromRectangle2D(value));
    }

    /**
     * Holds the last value passed to setText.
     */
    private String text;
    private PdfDictionary widgetDictionary;
    /**
     * Fallback color for readColor, set by setColor.
     */
    private PdfRGBColor annotationColor;
    /**
     * Cross table used by readFlags to resolve inherited entries.
     */
    private PdfObjectUtil crossTable;

    /**
     * Chooses the source of the Rect array. A dictionary with Kids reads Rect from the widget
     * dictionary found by findWidgetDictionary. Any other dictionary reads its own Rect.
     * resolveObject follows an indirect reference before the cast, and PdfArray.getBounds turns
     * the four numbers into a FloatRect.
     */
    private FloatRect loadRectangle(PdfDictionary widgetDictionary,PdfObjectUtil crossTable)
    {
        PdfArray bounds = null;
        if(widgetDictionary.hasKey("Kids"))
        {
            PdfDictionary dict = null;
            try {
                dict = findWidgetDictionary(widgetDictionary, crossTable);
            }catch (Exception e){
                e.printStackTrace();
            }
            if(dict.hasKey("Rect"))
            {
                try {
                    bounds = VariantConverter.castTo(crossTable.resolveObject(dict.get("Rect")),PdfArray.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        else
        {
            if(widgetDictionary.hasKey("Rect")) {
                try {
                    bounds = VariantConverter.castTo(crossTable.resolveObject(widgetDictionary.get("Rect")), PdfArray.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        FloatRect bounds1 = bounds.getBounds();
        return bounds1;
    }

}
