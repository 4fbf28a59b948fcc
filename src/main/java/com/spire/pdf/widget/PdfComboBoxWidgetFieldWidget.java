/*
 * Extends the choice field with combo-box rendering over one or more kid widgets. The constructor
 * wraps each kid dictionary in a WidgetItem held in comboItems in kid order, and refreshState and
 * updateAppearance look kids up by that same index, so the two must stay aligned. refreshState
 * rebuilds each widget's appearance entry from a template filled by drawItemText, which writes the
 * inherited DA bytes inside a clipped, marked text block. updateAppearance draws the selected text
 * onto the page canvas, once per kid or once for the field itself. getAutoFontSize scales a
 * 12-point measurement to fit the field width.
 */
package com.spire.pdf.widget;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.packages.PaintParams;
import com.spire.pdf.packages.CheckBoxPainter;
import com.spire.pdf.packages.WidgetItem;
import com.spire.pdf.packages.ContentOperator;
import com.spire.pdf.packages.ContentRecorder;
import com.spire.pdf.packages.ContextHolder;
import com.spire.pdf.packages.FieldFlags3;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.FloatUtil;
import com.spire.pdf.packages.InlineImageParser;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.ContentStreamWriter;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.WidgetCollection;

import java.awt.geom.Rectangle2D;
import java.util.EnumSet;

public class PdfComboBoxWidgetFieldWidget extends PdfChoiceWidgetFieldWidget
{   
    /**
     * One entry per kid widget, in kid order. It is empty, but not null, when the field has no
     * kids.
     */
    private WidgetCollection comboItems;
    
    @Override
    public float getAutoFontSize(PdfFontFamily family)
    {        
        List<Float> size = new List<Float>();
        if (this.getSelectedItem().getCount() != 0) {
            for (PdfListWidgetItem item : this.getSelectedItem()) {
                PdfFont font = new PdfFont(family, 12);
                size.add((float)font.measureString(item.getText()).getWidth());
            }        	
        } else {
        	// The options come from super.buildValues(), which builds a new collection on each
        	// call, rather than from the cached getValues().
        	for (int i = 0; i < super.buildValues().getCount(); i++) {
        		PdfListWidgetItem item = super.buildValues().get(i);
                PdfFont font = new PdfFont(family, 12);
                size.add((float)font.measureString(item.getText()).getWidth());	
			}
        }
                
        // After an ascending sort, the last element is the widest measured width.
        size.sort();
        float max = size.get_Item(size.size() - 1);        
        float fontSize = 0;
        
        fontSize = 12 * (FloatRect.fromRectangle2D(getBounds()).getSize().getWidth() - 4 * this.getBorderWidth()) /max;
        return fontSize;
    }

    /**
     * After the base refresh, each kid gets its appearance from its matching comboItems entry. A
     * field without kids uses its own widget dictionary and no widget item.
     */
    @Override
	public void refreshState()
	{
		super.refreshState();
		PdfArray options = this.getKids();
        if(options != null)
        {
            for(int i = 0; i < options.size(); ++i)
            {
                PdfDictionary widget = VariantConverter.castTo(this.getCrossTable().resolveObject(options.get(i)), PdfDictionary.class);
                // getWidget(i) relies on comboItems holding the kids in the same order the
                // constructor added them.
                createAppearance(widget, this.getComboItems().getWidget(i));
            }
        }
        else
        {
            PdfDictionary widget = findWidgetDictionary(this.getDictionary(), this.getCrossTable());
            this.createAppearance(widget, null);
        }
	}
    
    @Override
	public void updateAppearance()
	{
        // The displayed text is the first selected item's text when an index is stored. Otherwise
        // it is the string under the key checked below, and it stays empty when neither exists.
        super.updateAppearance();
        FloatRect clipBounds = FloatRect.fromRectangle2D(this.getBounds());
        clipBounds.setLocation(FloatPoint.zero());
        String text = "";
        if (this.getSelectedIndex() != -1) {
            text = this.getSelectedItem().get(0).getText();        	
        } else if (this.getDictionary().hasKey("")) {
        	// The entry is cast directly, without being resolved through the cross table.
        	text = VariantConverter.castTo(this.getDictionary().get(""), PdfString.class).getStringValue();     	
        }
        
        PdfTemplate gridTemplate = new PdfTemplate(FloatSize.toDimension2D(clipBounds.getSize()));
        PdfArray options = this.getKids();
                
        // Only two or more kids are drawn one by one; a single kid or no kids falls through to a
        // single draw at the field's bounds.
        if (options != null && options.size() > 1) {
        	for(int index = 0; index < options.size(); index++)
            {
                PdfFieldWidgetItem item = (PdfFieldWidgetItem)VariantConverter.castTo(this.getComboItems().getWidget(index), PdfFieldWidgetItem.class);
                // Each kid gets its own template sized to that kid, with clip bounds moved to the
                // origin so the text is laid out in template coordinates.
                gridTemplate = new PdfTemplate(item.getSize());
                clipBounds = item.currentBounds();
                clipBounds.setLocation(FloatPoint.zero());
                // drawItemText writes the appearance block first, and the selected text is drawn
                // over it in the same template.
                this.drawItemText(gridTemplate.getGraphics(), item);
                gridTemplate.getGraphics().drawString(text, item.getFont(), item.getBrush(),
                		 FloatRect.toRectangle2D(clipBounds), item.getStringFormat());
                PdfCanvas graphics = item.getPage().getCanvas();
                FloatRect location = item.currentBounds();
                // Each template is placed on its kid's own page at the kid's current location.
                graphics.drawTemplate(gridTemplate, FloatPoint.toPoint2D(location.getLocation()));            	
            }	
        }
        else
        {
        	this.drawItemText(gridTemplate.getGraphics(), null);
        	gridTemplate.getGraphics().drawString(text, this.getFont(), this.getBrush(),
   				FloatRect.toRectangle2D(clipBounds), this.getStringFormat());
        	PdfCanvas graphics = this.getPage().getCanvas();
   		 
            graphics.drawTemplate(gridTemplate, FloatPoint.toPoint2D(FloatRect.fromRectangle2D(getBounds()).getLocation()));
        }
	}
    
    @Override
    public void setSelectedIndex(int value)
    {
        // Goes straight to applySelectedIndexs with a one-element array, so an out-of-range index
        // throws IllegalArgumentException.
        this.applySelectedIndexs(new int[]{ value });
    }
    
    @Override
    public void setSelectedValue(String value)
    {
        this.applySelectedValues(new String[]{ value });
    }
    
    public boolean isEditable()
    {
        return this.getFlags().contains(FieldFlags3.EDITABLE);
    }
    /**
     * Draw the border of the widget field.
     * @param graphics Instance of PdfCanvas.
     * @param widgetItem Instance of PdfFieldWidgetItem. 
     */
    private void drawBorder(PdfCanvas graphics, PdfFieldWidgetItem widgetItem)
    {
    	// initializeGraphicsProperties fills the one-element array as an out parameter, and the
    	// filled state is read back from slot 0.
    	GraphicsProperties styledBorderState = null;
    	GraphicsProperties[] styledBorderHolder = { styledBorderState };
        initializeGraphicsProperties(styledBorderHolder, widgetItem);
        styledBorderState = styledBorderHolder[0];
        
        //override bounds
        styledBorderState.bounds.setLocation(FloatPoint.zero());
        // With the bounds moved to the origin, CheckBoxPainter paints the border relative to the
        // template rather than the page.
        PaintParams borderStyle = new PaintParams(styledBorderState.bounds,
        styledBorderState.backBrush, styledBorderState.foreBrush, styledBorderState.borderPen, styledBorderState.borderStyle,
        styledBorderState.borderWidth, styledBorderState.shadowBrush, styledBorderState.rotationAngle);     
        CheckBoxPainter.paintBase(graphics, borderStyle);
    }
    @Override
    public Rectangle2D getBounds()
    {
        return super.getBounds();
    }
    
    private void drawItemText(PdfCanvas graphics, PdfFieldWidgetItem widgetItem)
    {
    	// The kid's dictionary is used when a widget item is given; otherwise the field's own
    	// dictionary is used.
    	PdfDictionary dict = (null == widgetItem) ? this.getDictionary() : widgetItem.getDictionary();
    	PdfDictionary formDict = this.getForm().getDictionary();
    	// The clip rectangle covers the whole canvas the text is drawn into, starting at the
    	// origin.
    	FloatRect clipBounds = new FloatRect(new FloatPoint(0, 0), FloatSize.fromDimension2D(graphics.getSize()));
        // The string is looked up through the Parent chain, and the form dictionary supplies it
        // when the chain has none.
        PdfString DA = VariantConverter.castTo(dict.getInheritedItem("", "Parent"), PdfString.class);
        DA = (null == DA) ? VariantConverter.castTo(formDict.get(""), PdfString.class) : DA;
        PdfNumber Q = VariantConverter.castTo(dict.getInheritedItem("", "Parent"), PdfNumber.class);
        Q = (null == Q) ? new PdfNumber(formDict.getInt("")) : Q;
        float fontSize = 0.0f;
        
        if(DA != null)
        {
        	// The DA bytes are parsed into content operators. For the matching operator, operand 1
        	// is read as a number using the invariant culture.
        	InlineImageParser parser = new InlineImageParser(DA.getRawBytes());
            ContentRecorder result = parser.parse();
            for(final ContentOperator operator : result)
            {
            	if("".equals(operator.getName()))
            	{
            		fontSize = FloatUtil.parse(operator.getOperands()[1], ContextHolder.getCachedInvariant());
            	}
            }
        }
        PdfString text = new PdfString(""); 
        PdfObject2 value = dict.get("");
        // When the stored value is an array, only its first element is used, and an empty array
        // counts as no value.
        value =  null == VariantConverter.castTo(value, PdfArray.class) ? value : (VariantConverter.castTo(value, PdfArray.class).size() >0 ?
        		VariantConverter.castTo(value, PdfArray.class).get(0) : null);
        if(null != value)
        {
	        for(PdfListWidgetItem item : this.buildValues())
	        {
	            // Scans every option and keeps the text of the last one whose export value equals
	            // the stored string.
	            if(item.getValue().equals(VariantConverter.castTo(value, PdfString.class).getStringValue()))
	            {
	                text = new PdfString(item.getText());	
	            }
	        }
        }
        
        // The text object is wrapped in a marked-content block and a saved graphics state. The end
        // calls below close them in reverse order, so the clip does not leak into the rest of the
        // stream.
        graphics.getStreamWriter().beginMarkedContent("");
        graphics.getStreamWriter().saveState();
        graphics.getStreamWriter().clipRect(clipBounds);
        graphics.getStreamWriter().setStroked(false);
        graphics.getStreamWriter().beginText();

        if(DA != null)
        {
            // The raw DA bytes are written unchanged into the text object, followed by a line
            // break.
            VariantConverter.castTo(graphics.getStreamWriter(), ContentStreamWriter.class).setData(DA.getRawBytes());
        }
        VariantConverter.castTo(graphics.getStreamWriter(), ContentStreamWriter.class).setTitle("\r\n");
        
        graphics.getStreamWriter().endTextObject();
        graphics.getStreamWriter().restoreGraphicsState();
        graphics.getStreamWriter().endBlock();
    }
    
    /**
     * As with the commit flag, a clone is edited so that setFlags receives a new set.
     */
    public void setEditable(boolean value)
    {
        if(value)
        {
            EnumSet<FieldFlags3> flags = this.getFlags().clone();
            flags.add(FieldFlags3.EDITABLE);
            this.setFlags(flags);
        }
        else
        {
            EnumSet<FieldFlags3> flags = this.getFlags().clone();
            flags.remove(FieldFlags3.EDITABLE);
            this.setFlags(flags);
        }
    }
    
    @Override
    public String getSelectedValue()
    {
        return this.loadSelectedValues()[0];
    }
        
    /**
     * Uses the widget's existing appearance dictionary or creates one and attaches it. It then
     * replaces the entry under the key with a reference to a newly drawn template. A null widget
     * is ignored.
     */
    private void createAppearance(PdfDictionary widget, PdfFieldWidgetItem widgetItem)
    {   
        if(widget != null)
        {
        	PdfDictionary apprDict = null;
            if(widget.hasKey(""))
            {
                apprDict = VariantConverter.castTo(this.getCrossTable().resolveObject(widget.get("")), PdfDictionary.class);                
            }
            else
            {
                apprDict = new PdfDictionary();
                widget.setItem("", apprDict);
            }
            if(apprDict.hasKey(""))
            {
                apprDict.remove("");
            }
            
            FloatRect clipBounds = null == widgetItem ? FloatRect.fromRectangle2D(getBounds()) : widgetItem.currentBounds();
            // The template is always sized from the field's getBounds(), even when a kid widget
            // item is passed.
            PdfTemplate gridTemplate = new PdfTemplate(FloatSize.toDimension2D(FloatRect.fromRectangle2D(getBounds()).getSize()));
            this.drawItemText(gridTemplate.getGraphics(), widgetItem);
            apprDict.setItem("", new PdfReference2(gridTemplate));
        }
    }
    
    public int getSelectedIndex()
    {
       // Returns the first stored index, or -1 when nothing is selected.
       return this.loadSelectedIndexs()[0];
    }
    
    public WidgetCollection getComboItems() {
		return comboItems;
	}

	public PdfComboBoxWidgetFieldWidget(PdfDictionary dict, PdfObjectUtil crossTable)
    {
        // The base constructor runs first, so getKids() can read the dictionary that was just
        // passed in.
        super(dict, crossTable);
        PdfArray options = this.getKids();
        comboItems = new WidgetCollection();
        if(options != null)
        {
            for(int i = 0; i < options.size(); ++i)
            {
                PdfDictionary widget = VariantConverter.castTo(crossTable.resolveObject(options.get(i)), PdfDictionary.class);
                WidgetItem item = new WidgetItem(this, i, widget);
                comboItems.addWidget(item);
            }
        }
    }
    
    /**
     * Sets the font of the field widget.
     * @param value The font of the field widget.
     */
    @Override
    public void setFont(PdfFontBase value)
    {
        super.setFont(value);
    }
    
    @Override
    public PdfFontBase getFont()
    {
        return super.getFont();
    }
}
