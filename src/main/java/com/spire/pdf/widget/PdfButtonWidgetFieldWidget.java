/*
 * Wraps a push-button form field. The constructor fills widgetItems with one WidgetItem per Kids
 * entry. The caption is read from and written to the CA entry of the widget's MK dictionary, and
 * reading falls back to the field's V value. Both draw and updateAppearance paint through
 * drawAppearance, which shows buttonImage when it is set and the caption text otherwise.
 * setButtonImage rewrites each widget's normal appearance stream so that it shows the image as an
 * XObject, then stores the image so that later drawing paints it too.
 */
package com.spire.pdf.widget;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.fields.PdfBorderStyle;
import com.spire.pdf.packages.WidgetItem;
import com.spire.pdf.packages.CheckBoxPainter;
import com.spire.pdf.packages.Guid;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.ContentStreamWriter;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.AffineMatrix2;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PaintParams;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.PdfMatrix;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.PdfSize;
import com.spire.pdf.packages.WidgetCollection;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.ResourceEntry2;
import com.spire.pdf.packages.FieldFlags3;

import java.awt.geom.Rectangle2D;
import java.util.Iterator;

public class PdfButtonWidgetFieldWidget extends PdfStyledFieldWidget {

    /**
     * One entry per Kids element, in Kids order, so index i here matches kids.get(i) in
     * updateAppearance and draw. When the field has no Kids the collection stays empty rather than
     * null.
     */
    private WidgetCollection widgetItems;
    /**
     * Null until storeButtonImage or setButtonImage sets it; while it is non-null, drawAppearance
     * paints this image instead of the caption text.
     */
    private PdfImage buttonImage;

    /**
     * get widget item titleCaption
     *
     * @return string value
     */

    public String getText(){
        // readCaption tries the MK/CA entry first, then the V value, and returns an empty string
        // when neither yields a string.
        return this.readCaption();
    }
    /* get widget item font
     *
     * @return font
     *
     */
    @Override
    public PdfFontBase getFont()
    {
        return super.getFont();
    }
    /**
     * set Button image
     */
    public void storeButtonImage(PdfImage m_ButtonImage)
    {
        buttonImage = m_ButtonImage;
    }
    /**
     * Initializes a new instance of the button widget field.
     *
     * @param dictionary A PdfDictionary object.
     * @param crossTable A PdfCrossTable The cross-reference table.
     */
    public PdfButtonWidgetFieldWidget(PdfDictionary dictionary, PdfObjectUtil crossTable) {
        super(dictionary, crossTable);

        PdfArray kids = getKids();
        //creates buttons for Kids entry if it need.
        widgetItems = new WidgetCollection();
        if (kids != null) {
            for (int i = 0; i < kids.size(); i++) {
                // Each kid is resolved through the cross table so that indirect references become
                // dictionaries before they are wrapped with their index.
                PdfDictionary button = VariantConverter.castTo(crossTable.resolveObject(kids.get(i)), PdfDictionary.class);
                WidgetItem kBtn = new WidgetItem(this, i, button);
                widgetItems.addWidget(kBtn);
            }
        }
    }
    /**
     * Changes button font
     *
     * @param value A value Font.
     */
    @Override
    public void setFont(PdfFontBase value) {
        super.setFont(value);
    }
    /**
     * Builds a Named action whose name is Print and stores it under A on the first kid when a Kids
     * array exists, otherwise on the field dictionary itself.
     */
    public void addPrintAction()
    {
        //Creates action
        PdfDictionary action = new PdfDictionary();
        action.setItem("N", new PdfName2("Print"));
        action.setItem("S", new PdfName2("Named"));

        PdfArray kidsArray = VariantConverter.castTo(getDictionary().get("Kids"), PdfArray.class);
        if (kidsArray != null) {
            // Assumes the first kid is stored as an indirect reference; a direct dictionary in
            // Kids would not cast to PdfReference2 here.
            PdfDictionary dict = VariantConverter.castTo(VariantConverter.castTo(kidsArray.get(0), PdfReference2.class).getObject(), PdfDictionary.class);
            dict.setItem("A", action);
        }
        else
            getDictionary().setItem("A", action);
    }
    /**
     * Writes the caption into the CA entry of the MK dictionary, then marks the field dirty. Its
     * only caller is setText, which does the read-only check first.
     */
    private void setCaption(String value)
    {
        String caption=value;
        //creates appearance if need.
        PdfDictionary dict = findWidgetDictionary(getDictionary(), getCrossTable());
        // A field with no separate widget dictionary keeps MK on the field dictionary itself.
        dict = (dict == null) ? getDictionary() : dict;
        //updates Caption item of the MK entry.
        if (dict.hasKey("MK"))
        {
            PdfDictionary mkDict = VariantConverter.castTo(getCrossTable().resolveObject(dict.get("MK")), PdfDictionary.class);
            mkDict.setString("CA", caption);
            // The existing MK dictionary is stored back under MK wrapped in a new PdfReference2,
            // the same way a freshly created one is.
            dict.setItem("MK", new PdfReference2(mkDict));
        }
        else
        {
            PdfDictionary newMKDict = new PdfDictionary();
            newMKDict.setString("CA", caption);
            dict.setItem("MK", new PdfReference2(newMKDict));
        }
        // Flags the field as changed after the MK update.
        setDirty(true);
    }
    @Override
    public void updateAppearance()
    {
        // The superclass pass runs first; after it each widget annotation gets its N and D
        // templates rebuilt.
        super.updateAppearance();

        PdfArray kids = getKids();
        if (kids != null)
        {
            for (int i = 0; i < kids.size(); i++)
            {
                PdfDictionary widget = VariantConverter.castTo(getCrossTable().resolveObject(kids.get(i)), PdfDictionary.class);
                //creates appearance for Widget annotation (with key "Kids").
                createAppearance(widget, getButtonItems().getWidget(i));
            }
        }
        else
        {
            PdfDictionary appearance = findWidgetDictionary(getDictionary(), getCrossTable());
            //creates appearance for Widget annotation.
            createAppearance(appearance, null);
        }
    }

    /**
     * draws widget on it's page
     */

    @Override
    public void draw()
    {
        // Exceptions are printed and swallowed at each step, so one widget that fails to draw does
        // not stop the rest.
        super.draw();
        PdfArray kids=null;
        try {
            kids=this.getKids();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Only more than one kid takes the per-item path; a single kid or no Kids is drawn once on
        // the field's page with a null item.
        if (kids != null && kids.size() > 1) {
            for (int i = 0; i < kids.size(); i++) {
                PdfFieldWidgetItem wItem = getButtonItems().getWidget(i);
                try {
                    drawAppearance(wItem.getPage().getCanvas(), wItem);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            try {
                drawAppearance(this.getPage().getCanvas(), null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Gets the bounds (in points) of the item.
     *
     * @return
     */
    @Override
    public Rectangle2D getBounds()
    {
        return super.getBounds();
    }

    /**
     * Paints the button into graphics, which is either a page canvas (flattening or draw) or a
     * template (createAppearance).
     */
    private void drawAppearance(PdfCanvas graphics, PdfFieldWidgetItem widgetItem)
    {
        // A one-element array serves as an out parameter through which
        // initializeGraphicsProperties hands back the filled properties.
        GraphicsProperties[] drawHolder = new GraphicsProperties[] { null };
        initializeGraphicsProperties(drawHolder, widgetItem);
        GraphicsProperties holder = drawHolder[0];
        // When not flattening, the drawing goes into a template with its own coordinate space, so
        // the bounds are moved to the origin. A flattened drawing keeps its position on the page.
        if (!getFlatten())
            holder.bounds.setLocation(new FloatPoint(0, 0));
        PaintParams borderStyle = new PaintParams(holder.bounds, holder.backBrush, holder.foreBrush, holder.borderPen, holder.borderStyle, holder.borderWidth, holder.shadowBrush, holder.rotationAngle);
        // When flattening, the text alignment follows the canvas's string format if it has one,
        // and defaults to Center otherwise.
        if (getFlatten())
        {
            PdfStringFormat format = graphics.getStringFormat();
            if (format != null && format.getAlignment() != null)
            {
                holder.stringFormat.setAlignment(format.getAlignment());
            }
            else
            {
                holder.stringFormat.setAlignment(PdfTextAlignment.Center);
            }
        }
        // The border mode is forced to Solid whatever style the field's properties carry.
        borderStyle.setMode(PdfBorderStyle.Solid);

        if(getButtonImage() != null) {
            CheckBoxPainter.drawImage(graphics, borderStyle, getButtonImage(), holder.stringFormat);
        }
        else {
            CheckBoxPainter.drawTextBox(graphics, borderStyle, getText(), holder.font, holder.stringFormat);
        }

    }
    public void setButtonImage(PdfImage image) {
        List widgets;
        // Returns immediately when the field has no widget dictionaries.
        if ((widgets = this.getWidgetDictionaries(this.getDictionary(), this.getCrossTable())) == null)
            return;
        // A widget whose AP or N entry is missing, or is neither a reference nor a dictionary,
        // ends the whole method, so the widgets after it are left unchanged.
        Iterator iterator = ((Iterable) widgets).iterator();
        while (iterator.hasNext()) {
            PdfDictionary widget = (PdfDictionary) iterator.next();
            PdfDictionary appearance = null;

            //Get Appearance
            if (widget.hasKey("AP") && widget.get("AP") instanceof PdfReference2)
                appearance = VariantConverter.castTo(VariantConverter.castTo(widget.get("AP"), PdfReference2.class).getObject(), PdfDictionary.class);
            else if (widget.hasKey("AP") && widget.get("AP") instanceof PdfDictionary)
                appearance = VariantConverter.castTo(widget.get("AP"), PdfDictionary.class);
            else
                return;
            PdfDictionary n = null;
            // Get Normal
            if (appearance.hasKey("N") && appearance.get("N") instanceof PdfReference2)
                n = VariantConverter.castTo(VariantConverter.castTo(appearance.get("N"), PdfReference2.class).getObject(), PdfDictionary.class);
            else if (appearance.hasKey("N") && appearance.get("N") instanceof PdfDictionary)
                n = VariantConverter.castTo(appearance.get("N"), PdfDictionary.class);
            else
                return;
            // The entry gets a random GUID name, so each widget builds its own resource entry.
            ResourceEntry2 entry = new ResourceEntry2(n, Guid.randomGuid().toString());
            Dictionary ai = entry.loadFormDictionary(ResourceEntry2.buildResources(entry.getPage(), n));
            // The image is saved and wrapped in one reference, which both branches below point to.
            image.save();
            PdfReference2 imageReference = new PdfReference2(image);

            // When the loaded form data names an existing XObject, that XObject's resource slot is
            // simply redirected to the image. Otherwise a new drawing is appended to the N stream.
            if (ai != null && ai.containsKey("CommandParameters") && ai.containsKey("Resources"))
            {
                String commandParameters = ai.get_Item("CommandParameters").toString();
                PdfDictionary resources = VariantConverter.castTo(ai.get_Item("Resources"), PdfDictionary.class);
                ResourceEntry2.replaceXObject(resources, commandParameters, imageReference);
            }
            else
            {
                // FRM names the wrapper form XObject that is registered in N's resources further
                // down; img is a random name under which the image is listed inside that form.
                PdfName2 frm = new PdfName2("FRM");
                PdfName2 img = new PdfName2(Guid.randomGuid().toString());
                PdfStream stream = VariantConverter.castTo(n, PdfStream.class);
                ContentStreamWriter writer = new ContentStreamWriter(stream);

                float width = image.getWidth();
                float height = image.getHeight();
                // Without a BBox array, no clip rectangle or scaling matrix is written, and FRM is
                // drawn untransformed.
                if (n.get("BBox") instanceof PdfArray)
                {
                    PdfArray box = (PdfArray)n.get("BBox");
                    float minx = ((PdfNumber)box.get(0)).floatValue(), miny = ((PdfNumber)box.get(1)).floatValue();
                    float rWidth = ((PdfNumber)box.get(2)).floatValue();
                    float rHeight = ((PdfNumber)box.get(3)).floatValue();
                    writer.strokePath();
                    // The clip rectangle is inset by 1 unit on each side, so its width and height
                    // are 2 less than the box's.
                    writer.appendRectangle(new FloatRect(minx + 1, miny + 1, rWidth - 2, -(rHeight - 2)));
                    writer.writeTextFlags(false);
                    float minFactor = rWidth < rHeight ? rWidth : rHeight;
                    float maxResolution = width > height ? width : height;
                    // The image is fitted to the box's shorter side less 4 units. Example: BBox 0
                    // 0 100 40 with a 200x150 image gives minFactor 40, maxResolution 200, factor
                    // 36/200 = 0.18, so the image is drawn 36x27. The translation moves the origin
                    // to the box centre (50,20).
                    float factor = (minFactor - 4) / maxResolution;
                    PdfMatrix matrix = new PdfMatrix();
                    matrix.setTransform(new AffineMatrix2(factor, 0, 0, factor, rWidth / 2f, rHeight / 2f));
                    writer.writeMatrix(matrix);
                }

                writer.setFontResource(frm);
                writer.closeSubpath();

                // The FRM form is only built and registered when N already has a Resources
                // dictionary to hold it.
                if (n != null && n.hasKey("Resources"))
                {
                    PdfStream textStream = new PdfStream();
                    PdfDictionary form = VariantConverter.castTo(textStream, PdfDictionary.class);
                    PdfReference2 textReference = new PdfReference2(textStream);
                    ContentStreamWriter textWriter = new ContentStreamWriter(textStream);
                    textWriter.strokePath();
                    PdfMatrix matrix = new PdfMatrix();
                    // An image XObject paints into a unit square, so scaling by width and height
                    // gives the image its native size in form space.
                    matrix.setTransform(new AffineMatrix2(width, 0, 0, height, 0, 0));
                    textWriter.writeMatrix(matrix);
                    textWriter.setFontResource(img);
                    textWriter.closeSubpath();
                    textStream.markModified();

                    form.getEntries().addItem(new PdfName2("Type"), new PdfName2("XObject"));
                    form.getEntries().addItem(new PdfName2("Subtype"), new PdfName2("Form"));
                    form.getEntries().addItem(new PdfName2("Name"), new PdfName2("FRM"));
                    form.getEntries().addItem(new PdfName2("FormType"), new PdfNumber(1));
                    PdfArray data = new PdfArray();
                    data.add(new PdfNumber(0));
                    data.add(new PdfNumber(0));
                    data.add(new PdfNumber(width));
                    data.add(new PdfNumber(height));
                    form.getEntries().addItem(new PdfName2("BBox"), data);
                    data = new PdfArray();
                    data.add(new PdfNumber(1));
                    data.add(new PdfNumber(0));
                    data.add(new PdfNumber(0));
                    data.add(new PdfNumber(1));
                    // The form matrix shifts by half the image size, which centres the image on
                    // the origin; the outer matrix then scales it and moves it to the box centre.
                    data.add(new PdfNumber(-(width / 2f)));
                    data.add(new PdfNumber(-(height / 2f)));
                    form.getEntries().addItem(new PdfName2("Matrix"), data);
                    form.markModified();

                    PdfDictionary resources = new PdfDictionary();
                    PdfArray arr = new PdfArray();
                    arr.add(new PdfString("PDF"));
                    arr.add(new PdfString("ImageC"));
                    // The form gets its own resources: a ProcSet array and an XObject dictionary
                    // that maps the random image name to the saved image.
                    resources.getEntries().addItem(new PdfName2("ProcSet"), arr);
                    PdfDictionary dR = new PdfDictionary();
                    dR.getEntries().addItem(img, imageReference);
                    resources.getEntries().addItem(new PdfName2("XObject"), dR);
                    resources.markModified();
                    form.getEntries().addItem(new PdfName2("Resources"), resources);
                    dR = new PdfDictionary();
                    dR.getEntries().addItem(new PdfName2("FRM"), textReference);
                    dR.markModified();
                    // An XObject entry holding only FRM is added to N's resources, so the Do on
                    // FRM in the N stream can find the form.
                    PdfDictionary normalResources = (PdfDictionary)n.get("Resources");
                    normalResources.getEntries().addItem(new PdfName2("XObject"), dR);
                    normalResources.markModified();
                }
            }
            // Stored once per widget that completes, so draw and updateAppearance paint the image
            // from then on.
            this.storeButtonImage(image);
        }
    }
    /**
     * Measures the caption at 12 points and scales that size linearly so the text fits the width
     * minus four border widths, capped at 12. Example: 100 units wide, border 1, text 120 units
     * wide at 12 points gives 12*96/120 = 9.6.
     */
    @Override
    public float getAutoFontSize(PdfFontFamily fontFamily)
    {
        PdfFontBase font = new PdfFont(fontFamily, 12);
        float stringWidth = 0;

        try {
            stringWidth = (float)font.measureString(getText()).getWidth();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        float size = 0;
        try {
            size = 12 * (FloatRect.fromRectangle2D(getBounds()).getSize().getWidth() - 4 * getBorderWidth()) / stringWidth;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        size = size > 12 ? 12 : size;
        return size;
    }
    /**
     * Creates a pushbutton (if it is not done) and setups an item Appearance like "N".
     *
     * @param widget     A PdfDictionary The widget.
     * @param widgetItem
     */
    private void createAppearance(PdfDictionary widget, PdfFieldWidgetItem widgetItem) {
        PdfDictionary appearance;
        if (widget != null && widget.hasKey("AP")) {
            if ((appearance = VariantConverter.castTo(getCrossTable().resolveObject(widget.get("AP")), PdfDictionary.class)) != null) {
                if (appearance.hasKey("N")) {
                    // Bounds come from the widget item when one is given, and from the field
                    // otherwise.
                    FloatRect bounds = (widgetItem == null) ? FloatRect.fromRectangle2D(getBounds()) : widgetItem.currentBounds();
                    //creates template.
                    PdfTemplate normalTemplate = new PdfTemplate(FloatSize.toDimension2D(bounds.getSize()));
                    PdfTemplate alternateTemplate = new PdfTemplate(FloatSize.toDimension2D(bounds.getSize()));
                    drawAppearance(normalTemplate.getGraphics(), widgetItem);
                    drawAppearance(alternateTemplate.getGraphics(), widgetItem);
                    appearance.setItem("N", new PdfReference2(normalTemplate));
                    appearance.setItem("D", new PdfReference2(alternateTemplate));
                    // AP is stored back as the direct dictionary, replacing any reference it held.
                    widget.setItem("AP", appearance);
                }
            }
        }
    }

    //region properties

    /**
     * gets widget item list, whose items correspond to the widget annotations of the button
     */
    public WidgetCollection getButtonItems(){
        return widgetItems;
    }
    /**set text for Button widget
     *
     * @param value  string
     *
     */
    public void setText(String value)
    {
        // Calls on a read-only field are ignored and the caption stays as it was.
        if (!getFlags().contains(FieldFlags3.READ_ONLY))
            setCaption(value);
    }
    /**
     * gets widget item title caption
     *
     * @return  string
     *
     */
    private String readCaption()
    {
        //check appearance dictionary of the field dictionary.
        PdfDictionary dict = findWidgetDictionary(getDictionary(), getCrossTable());
        // Falls back to the field dictionary when no separate widget dictionary is found, matching
        // setCaption.
        dict = (dict == null) ? getDictionary() : dict;
        //Gets string from MK entry of the appearance dictionary.
        String mkValue = null;
        if (dict.hasKey("MK"))
        {
            PdfDictionary mkDict = VariantConverter.castTo(getCrossTable().resolveObject(dict.get("MK")), PdfDictionary.class);
            // An MK dictionary without CA leaves mkValue null, so the V fallback below runs.
            if (mkDict.hasKey("CA"))
                mkValue = VariantConverter.castTo(getCrossTable().resolveObject(mkDict.get("CA")), PdfString.class).getStringValue();
        }
        if (mkValue == null)
        {
            String text = "";
            //if value cannot be obtained from MK.
            //and there is no Kids entry,gets it from field dictionary.
            //If here is no appearance dictionary gets title caption from "V" entry.
            PdfString value = VariantConverter.castTo(getCrossTable().resolveObject(getDictionary().get("V")), PdfString.class);
            // When the field's own V is not a string, resolveAttribute is asked for V instead.
            if(value==null)
            {
                value = VariantConverter.castTo(resolveAttribute(this.getDictionary(), this.getCrossTable(), "V", true), PdfString.class);
            }
            if (value != null)
            {
                text = value.getStringValue();
                mkValue = text;
                return mkValue;
            }
            else
            {
                return text;
            }
        }
        return mkValue;
    }
    /**
     * gets buttonField image
     *
     * @return image
     *
     */
    public PdfImage getButtonImage() {
        return buttonImage;
    }

    //endregion
}
