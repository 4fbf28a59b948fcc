package com.spire.pdf.fields;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.annotations.PdfAnnotationCollection;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.StringDecoder;
import com.spire.pdf.packages.PaintParams;
import com.spire.pdf.packages.CheckBoxPainter;
import com.spire.pdf.packages.MessageDecoder;
import com.spire.pdf.packages.FieldEventHandler;
import com.spire.pdf.packages.Experimental;
import com.spire.pdf.packages.FieldState2;
import com.spire.pdf.packages.AppearanceEventArgs;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.StringHelper;

import java.awt.geom.Rectangle2D;

public class PdfRadioButtonListItem extends PdfCheckFieldBase implements
		IPdfWrapper 
{
	
	private PdfRadioButtonListField listField = null;
	@Override
	public void initialize()
	{
		super.initialize();
		getWidget().appearanceEvent.add(new FieldEventHandler()
		{
			@Override
			public void invoke(Object sender, AppearanceEventArgs e)
			{
				PdfRadioButtonListItem.forwardItemChanged(PdfRadioButtonListItem.this, sender, e);
			}
		});
		setStyle(PdfCheckBoxStyle.Circle);
	}

	/**
	 * Gets the form of the radio button list field.
	 * 
	 * @return The form of the list field, or null if the item is not attached.
	 */
	@Override
	public PdfForm getForm()
	{
		if ( listField != null)
			return listField.getForm();
		return null;
	}
	
	private String exportValue = "";
	
	/**
	 * Gets bounds of the radio button field.
	 * 
	 * @return Bounds of the radio button field.
	 */
	@Override
	public Rectangle2D getBounds()
	{
		return FloatRect.toRectangle2D(getAdjustedBounds());
	}
	
	/**
	 * Refreshes the state of the radio button.
	 */
	@Override
	public void refreshAppearance()
	{
		super.refreshAppearance();
		if (getForm() != null)
		{
			{
				if(!getForm().getNeedAppearances()) 
				{
					String value = getOnStateName();
					
					getWidget().getAppearance().getCheckedState().setName(value);
					if (this.listField.getSelectedItem() == this) 
					{
						getWidget().setAppearanceState(getOnStateName());
					} 
					else 
					{
						getWidget().setAppearanceState("Off");
					}
				}
			}
		}
	}

	
	/**
	 * Attaches the form element to the specified list field.
	 * 
	 * @param field
	 *            Specified list field to attach, or null to detach.
	 */
	public void attachTo(PdfRadioButtonListField field) throws Exception{
		
		getWidget().setField( field);
		PdfNewPage newPageFromField = null;
		if(field != null)
			newPageFromField = VariantConverter.castTo(field.getPage(), PdfNewPage.class);
		else
			newPageFromField = VariantConverter.castTo(listField.getPage(), PdfNewPage.class);
		if(newPageFromField != null)
		{
			if(field == null)
			{
				PdfAnnotationCollection collection = newPageFromField.getAnnotations();
				int index = collection.indexOf(getWidget());
				newPageFromField.getAnnotations().removeAt(index);
			}
			else
				newPageFromField.getAnnotations().add(getWidget());
		}
		else
		{
			// When detaching, the page is still reachable through the current list field.
			PdfRadioButtonListField owner = field != null ? field : listField;
			PdfPageWidget widgetPageFromField = VariantConverter.castTo(owner.getPage(), PdfPageWidget.class);
			PdfDictionary dic = widgetPageFromField.getDictionary();
			PdfArray annotsArr = null;
			if(dic.hasKey("Annots"))
				annotsArr = VariantConverter.castTo(widgetPageFromField.getCrossTable().resolveObject(dic.get("Annots")), PdfArray.class);
			else
				annotsArr = new PdfArray();
			PdfReference2 buffer= new PdfReference2(getWidget());
			if(field == null)
			{
				int idex = -1;
				if((idex= annotsArr.indexOf(buffer)) >= 0)
					annotsArr.removeAt(idex);
			}
			else
			{
				setWidgetRectangle(field.getPage(), FloatRect.fromRectangle2D((getWidget().getRectangle())));
				annotsArr.add(buffer);
			}
			owner.getPage().getDictionary().setItem("Annots",annotsArr);
		}
		this.listField = field;
	}
	
	/**
	 * Applies new bounds to the radio button field.
	 * 
	 * @param value
	 *            New bounds of the radio button field.
	 */
	private void applyBounds(FloatRect value) 
	{
		super.setBounds(FloatRect.toRectangle2D(value));
	}
	
	/**
	 * Gets the name of the on state: the export value, or the item's index
	 * in the list when no export value is set.
	 */
	private String getOnStateName()
	{
		if (StringHelper.sameOrEqual(exportValue, ""))
			return Integer.toString(listField.getItems().indexOf3(this));
		return exportValue;
	}
	
	/**
	 * Gets the bounds adjusted to the page of the list field.
	 */
	private FloatRect getAdjustedBounds()
	{
		FloatRect bounds = FloatRect.fromRectangle2D(super.getBounds());
		if (listField != null)
			bounds = convertRectangle(listField.getPage(), bounds);
		return bounds;
	}
		
	public PdfRadioButtonListItem()
	{
		super();
	}
	
	/**
	 * Handles the item changed event by refreshing the state.
	 * 
	 * @param sender
	 *            The source of the event.
	 * @param e
	 *            A {@link AppearanceEventArgs} that contains the event data.
	 */
	private void onItemChanged(Object sender, AppearanceEventArgs e)
	{
		refreshAppearance();
	}
	
	public static void forwardItemChanged(PdfRadioButtonListItem item, Object sender, AppearanceEventArgs e)
	{
		item.onItemChanged(sender, e);
	}
	
	/**
	 * Creates the appearance templates.
	 */
	@Override
	public void createTemplates()
	{
		super.createTemplates();
		//Gets a object that specified the border style and content style.
		PaintParams bstyle = new PaintParams( new FloatRect(FloatPoint.zero(), FloatSize.fromDimension(getSize())), 
				getBackBrush(),
				getForeBrush() ,getBorderPen(), getBorderStyle(), getBorderWidth(), 
				getShadowBrush(),getRotation() );
    	PdfTemplate template = getWidget().getAppearance().getCheckedState().getDownTemplate();
		if (template != null) 
		{
			if (getStyle() != PdfCheckBoxStyle.Circle) 
			{
				try
				{
					CheckBoxPainter.drawRadioButton(template.getGraphics(), 
							bstyle, getStyleChar(getStyle()), 
							FieldState2.CHECKED_DOWN);
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
			}
			else
			{
				try
				{
					CheckBoxPainter.drawRadioButton(template.getGraphics(), 
							bstyle, getStyleChar(getStyle()),
							FieldState2.CHECKED_DOWN);
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
		template = getWidget().getAppearance().getUncheckedState().getDownTemplate();
		if (template != null) 
		{
			if (getStyle() != PdfCheckBoxStyle.Circle) 
			{
				try
				{
				CheckBoxPainter.drawRadioButton(template.getGraphics(), 
						bstyle, getStyleChar(getStyle()),
						FieldState2.UNCHECKED_DOWN
						);		
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
			} 
			else
			{
				try
				{
					CheckBoxPainter.drawRadioButton(template.getGraphics(), 					
							bstyle, getStyleChar(getStyle()),
							FieldState2.UNCHECKED_DOWN);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		template = getWidget().getAppearance().getCheckedState().getNormalTemplate();
		if (template != null) 
		{
			if (getStyle() != PdfCheckBoxStyle.Circle) 
			{
				try
				{
					CheckBoxPainter.drawRadioButton(template.getGraphics(), 
						
						bstyle, getStyleChar(getStyle()),
						FieldState2.CHECKED);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			} 
			else
			{
				try
				{
					CheckBoxPainter.drawRadioButton(template.getGraphics(), 
						
						bstyle, getStyleChar(getStyle()),
						FieldState2.CHECKED);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		template = getWidget().getAppearance().getUncheckedState().getNormalTemplate();
		if (template != null) 
		{
			if (getStyle() != PdfCheckBoxStyle.Circle) 
			{
				
				try
				{
				CheckBoxPainter.drawRadioButton(template.getGraphics(),
						
						bstyle, getStyleChar(getStyle()),
						FieldState2.UNCHECKED);
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
			} 
			else
			{
				try
				{
				CheckBoxPainter.drawRadioButton(template.getGraphics(), 
						bstyle, getStyleChar(getStyle()),
						FieldState2.UNCHECKED);
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
			}
			
		}
	}

	/**
	 * Sets bounds of the radio button field.
	 * 
	 * @param value
	 *            Bounds of the radio button field.
	 */
	@Override
	public void setBounds(Rectangle2D value)
	{
		applyBounds(FloatRect.fromRectangle2D(value));
	}

	/**
	 * Draws the radio button field.
	 */
	@Override
	public void draw()
	{
		try
		{
			removeWidget(listField.getPage(), getWidget());
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		//Gets the border style object.
		PaintParams style = new PaintParams( getAdjustedBounds(), getBackBrush(), 
				getForeBrush() , getBorderPen(),getBorderStyle(), getBorderWidth(), 
				getShadowBrush(), getRotation() );
		
		FieldState2 state = FieldState2.UNCHECKED_DOWN;
		if (listField.getSelectedIndex() >= 0 && 
				StringHelper.sameOrEqual(listField.getSelectedValue(), getExportValue()))
			state = FieldState2.CHECKED_DOWN;
		
		//Draws the on or off state of the radio button field according to the selected value.
		try
		{
			CheckBoxPainter.drawRadioButton(listField.getPage().getCanvas(), 
					style, getStyleChar(getStyle()), state);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	public PdfRadioButtonListItem(String value) 
	{
		super();
		
		setExportValue(value);
		getWidget().getDictionary().setItem("", new PdfName2("Off"));
		
	    getWidget().getAppearance().getCheckedState().setName(getExportValue());
	}
	
	/**
	 * Sets the export value of the button field.
	 * 
	 * @param value
	 *            Value of the button field.
	 */
	public void setExportValue( String value)
	{
		if(value == null)
			throw new NullPointerException(MessageDecoder.decode(""));
		if(value.length() == 0)
			throw new IllegalArgumentException(StringDecoder.decodeString(""));
		exportValue = value;
	}

	public String getExportValue()
	{
		return exportValue;
	}
	@Override
	@Experimental
	@Deprecated
	public PdfObject2 getElement()
	{
		return VariantConverter.castTo(getWidget(), IPdfWrapper.class).getElement();
	}
}
