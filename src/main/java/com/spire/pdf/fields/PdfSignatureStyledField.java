/*
 * Keeps a signature-style form field's appearance settings on one FieldWidget annotation and
 * builds the drawing objects that depend on them. Border width, style and colour setters write
 * into the widget's border and characteristics and then rebuild the border pen; the back-colour
 * setter rebuilds the background and shadow brushes. Bounds go through the widget rectangle, with
 * a y-coordinate conversion applied only when the page is a PdfPageWidget. addWidget and
 * removeWidget attach or detach the widget on either a PdfNewPage's annotation collection or a
 * PdfPageWidget's Annots array. initialize must run before the other members, because all of them
 * read the widget.
 */
package com.spire.pdf.fields;

import com.spire.pdf.packages.ResourceStrings;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.actions.PdfFieldActions;
import com.spire.pdf.annotations.PdfAnnotation;
import com.spire.pdf.annotations.PdfAnnotationFlags;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfSolidBrush;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.packages.FieldWidget;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.DashStyleType;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.VariantConverter;

import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public abstract class PdfSignatureStyledField extends PdfField
{
	// Fields

	private boolean visible;
	/**
	 * The single annotation that carries this field's border, colours, rectangle and highlight
	 * mode; every accessor in the class reads or writes it.
	 */
	private FieldWidget widget;
	/**
	 * Created on the first call to getFieldActions and reused after that.
	 */
	private PdfFieldActions actions = null;
	/**
	 * Amount subtracted from each channel of the back colour to get the shadow colour; 0x40 is 64.
	 */
	private final static byte darkenStep = 0x40;
	private PdfTemplate template = null;
	private PdfBrush backBrush = null;
	private PdfPen borderPen = null;
	private PdfBrush shadowBrush = null;

	// Properties

	/**
	 * 获取边框大小
	 * 
	 * @return 返回边框大小
	 */
	public float getBorderWidth() 
	{
		return widget.getBorder().getWidth();
	}
	
	/**
	 * 获取边框颜色
	 * 
	 * @return 返回边框颜色
	 */
	public PdfRGBColor getBorderColor() 
	{
		return widget.getCharacteristics().getBorderColor();
	}

	/**
	 * 设置边框颜色
	 * 
	 * @param value
	 *            颜色
	 */
	public void setBorderColor(PdfRGBColor value) 
	{
		widget.getCharacteristics().setBorderColor(value);
		// The pen holds its own copy of colour and width, so it is rebuilt after each border
		// change.
		updatePen();
	}

	/**
	 * 获取背景颜色
	 * 
	 * @return 返回背景颜色
	 */
	public PdfRGBColor getBackColor() 
	{
		return widget.getCharacteristics().getBackColor();
	}

	/**
	 * 设置背景颜色
	 * 
	 * @param value
	 *            颜色
	 */
	public void setBackColor(PdfRGBColor value) 
	{
		widget.getCharacteristics().setBackColor(value);
		// Both brushes are rebuilt, because the shadow colour is derived from the back colour.
		updateBrushes(); 	
	}

	/**
	 * 获取Widget
	 * 
	 * @return 返回Widget
	 */
	public FieldWidget getWidget() 
	{
		return widget;
	}

	/**
	 * 在页面控件上按页面坐标设置矩形区域
	 * 
	 * @param page
	 *            the parent page
	 * @param rect
	 *            矩形
	 */
	private void setWidgetRectangle(PdfPageBase page, FloatRect rect) 
	{
		// Only PdfPageWidget pages get the converted rectangle written here; for other page types
		// the widget rectangle is left as applyBounds set it.
		if (page instanceof PdfPageWidget) 
		{
			float dx = 0, dy = 0;
			dx = rect.getX();
			// New y is the page height minus (bottom edge plus height); for example, page height
			// 792, y 100 and height 50 give 792 - (150 + 50) = 592.
			dy = FloatSize.fromDimension(page.getSize()).getHeight()
					- (rect.getMaxY() + rect.getHeight());
			rect = new FloatRect(new FloatPoint(dx, dy), rect.getSize());
			getWidget().setRectangle(FloatRect.toRectangle2D(rect));
		}
	}

	/**
	 * 设置字段的边框宽度
	 * 
	 * @param value
	 *            字段的边框宽度
	 */
	public void setBorderWidth(float value) 
	{
		// An unchanged width skips the pen rebuild.
		if (widget.getBorder().getWidth() != value) 
		{
			widget.getBorder().setWidth(value);
			updatePen();
		}
	}
	
	/**
	 * 默认构造函数
	 * 
	 */
	public PdfSignatureStyledField() 
	{
		visible = true;
	}

	/**
	 * 设置是否可见
	 * 
	 * @param value
	 *            true为可见， false为不可见
	 */
	public void setVisible(boolean value) 
	{
		if (visible != value) 
		{
			// A switch from visible to hidden records the new state and sets the widget's Hidden
			// annotation flag.
			if (!value) 
			{
				visible = value;
				widget.setFlags(PdfAnnotationFlags.Hidden);
			}
		}
	}

	/**
	 * 获取是否可见
	 * 
	 * @return true为可见， false为不可见
	 */
	public boolean getVisible() 
	{
		return visible;
	}
	
	/**
	 * 获取阴影画刷
	 * 
	 * @return 返回阴影画刷
	 */
	public PdfBrush getShadowBrush() 
	{
		return shadowBrush;
	}
	
	/**
	 * 更新画刷
	 * 
	 */
	private void updateBrushes() 
	{
		backBrush = new PdfSolidBrush(widget.getCharacteristics().getBackColor());
		PdfRGBColor shadowColor = new PdfRGBColor(widget.getCharacteristics()
				.getBackColor());
		// Each channel is masked with 0xFF to read the signed byte as 0 to 255, lowered by 64 and
		// clamped at 0; for example, R 200 becomes 136 and R 30 becomes 0.
		shadowColor.setR((byte) ((shadowColor.getR() & 0xFF) - darkenStep >= 0 ? (shadowColor
				.getR() & 0xFF) - darkenStep
				: 0));
		shadowColor.setG((byte) ((shadowColor.getG() & 0xFF) - darkenStep >= 0 ? (shadowColor
				.getG() & 0xFF) - darkenStep
				: 0));
		shadowColor.setB((byte) ((shadowColor.getB() & 0xFF) - darkenStep >= 0 ? (shadowColor
				.getB() & 0xFF) - darkenStep
				: 0));
		shadowBrush = new PdfSolidBrush(shadowColor);
	}

	/**
	 * 获取边框样式
	 * 
	 * @return 返回边框样式
	 */
	public PdfBorderStyle getBorderStyle() 
	{
		return getWidget().getBorder().getStyle();
	}

	/**
	 * 设置边框样式
	 * 
	 * @param value
	 *            边框样式
	 */
	public void setBorderStyle(PdfBorderStyle value) 
	{
		getWidget().getBorder().setStyle(value);
		updatePen();
	}

	/**
	 * 设置位置
	 * 
	 * @param value
	 *            Point
	 */
	public void setLocation(Point2D value) 
	{
		placeAt(FloatPoint.fromPoint2D(value));
	}

	/**
	 * Get pdf actions
	 * 
	 * @return the actions
	 */
	public PdfFieldActions getFieldActions() 
	{
		if (actions == null) 
		{
			actions = new PdfFieldActions(getWidget().getDictionary());
			// Registers the actions under the field dictionary's AA (additional actions) key so
			// they are written with the field.
			getElementDictionary().putWrapper("AA", actions);
		}
		return actions;
	}

	/**
	 * 初始化
	 * 
	 */
	@Override
	public void initialize() 
	{
		super.initialize();
		// The widget is created before updatePen and updateBrushes, because both read its border
		// and characteristics.
		widget = new FieldWidget(this);
		getWidget().getTextStyle().setFontName(ResourceStrings.decode(""));
		updatePen();
		updateBrushes();
	}

	/**
	 * 从页面中移除控件
	 * 
	 */
	@Override
	public void updatePage() 
	{
		// Detaches this field's widget from its current page.
		removeWidget(getPage(), getWidget());
	}
	
	private void applyBounds(FloatRect value) 
	{
		// Stores the rectangle as given; setWidgetRectangle then overwrites it with converted
		// coordinates when the page is a PdfPageWidget.
		widget.setRectangle(FloatRect.toRectangle2D(value));
		setWidgetRectangle(getPage(), value);
	}

	/**
	 * 获取模板
	 * 
	 * @return 返回模板
	 */
	public PdfTemplate getTemplate() 
	{
		return template;
	}

	/**
	 * 将矩形转换为页面控件的坐标
	 * 
	 * @param page
	 * @param rect
	 */
	private FloatRect convertRectangle(PdfPageBase page, FloatRect rect) 
	{
		// Applies the same y conversion as setWidgetRectangle but returns the result instead of
		// storing it; other page types get the rectangle back unchanged.
		if (page instanceof PdfPageWidget) 
		{
			float dx = 0, dy = 0;
			dx = rect.getX();
			dy = FloatSize.fromDimension(page.getSize()).getHeight()
					- (rect.getMaxY() + rect.getHeight());
				rect = new FloatRect(new FloatPoint(dx, dy), rect.getSize());
		}
		return rect;
	}
	
	/**
	 * 该函数可以设置尺寸
	 * 
	 * @param value
	 *            Dimension
	 */
	public void setSize(Dimension2D value) 
	{
		applySize(FloatSize.fromDimension(value));
	}

	private void applySize(FloatSize value) 
	{
		widget.setFloatSize(value);
	}

	private void placeAt(FloatPoint value) 
	{
		widget.setLocation(FloatPoint.toPoint2D(value));
	}

	/**
	 * 设置字段的矩形边界
	 * 
	 * @param value
	 *            矩形边界
	 */
	public void setBounds(Rectangle2D value) 
	{
		applyBounds(FloatRect.fromRectangle2D(value));
	}

	private FloatPoint currentLocation() 
	{
		return FloatPoint.fromPoint2D(widget.getLocation());
	}
	
	/**
	 * 该函数可以获取高亮模式
	 * 
	 * @return PdfHighlightMode
	 */
	public PdfHighlightMode getHighlightMode() 
	{
		return widget.getHighlightMode();
	}

	/**
	 * 该函数可以获取矩形尺寸
	 * 
	 * @return Rectangle2D
	 */
	public Rectangle2D getBounds() 
	{
		return FloatRect.toRectangle2D(currentBounds());
	}

	private FloatRect currentBounds() 
	{
		// Reads the stored widget rectangle and converts it for PdfPageWidget pages before
		// getBounds returns it.
		FloatRect rect = FloatRect.fromRectangle2D(widget.getRectangle());
		return convertRectangle(getPage(), rect);
	}

	private FloatSize currentSize() 
	{
		return FloatSize.fromDimension(widget.getSize());
	}
	
	/**
	 * construct function
	 * 
	 * @param page
	 *            页面
	 * @param name
	 *            String
	 */
	public PdfSignatureStyledField(PdfPageBase page, String name) 
	{
		super(page, name);
		visible = true;
		// Registers the field's widget as an annotation on the page passed in.
		addWidget(page, getWidget());
	}

	/**
	 * 获取画刷
	 * 
	 * @return 画刷
	 */
	public PdfBrush getBackBrush() 
	{
		return backBrush;
	}

	private void updatePen() 
	{
		float width = widget.getBorder().getWidth();
		borderPen = new PdfPen(widget.getCharacteristics().getBorderColor(), width);
		if (getWidget().getBorder().getStyle() == PdfBorderStyle.Dashed) 
		{
			borderPen.setDashStyle(DashStyleType.DASH);
			// Dash length is scaled by the border width; a width of 1.5 gives a pattern of {2.0}.
			borderPen.setDashPattern(new float[] { 3.0f / width });
		}
	}

	/**
	 * 获取边框画笔
	 * 
	 * @return 画笔
	 */
	public PdfPen getBorderPen() 
	{
		return borderPen;
	}

	/**
	 * 从页面中删除当前窗口小部件
	 * 
	 * @param page
	 *            页面对象
	 * @param widget
	 *            注释
	 */
	public void removeWidget(PdfPageBase page, PdfAnnotation widget) 
	{
		// A new page keeps its annotations in a collection, so the widget is removed from it and
		// the method returns.
		PdfNewPage newPage = VariantConverter.castTo(page, PdfNewPage.class);

		if (newPage != null) 
		{
			newPage.getAnnotations().remove(widget);
			return;
		}
		PdfPageWidget pw = null;
		// Any other page is handled as a PdfPageWidget, whose Annots entry is edited directly.
		pw = VariantConverter.castTo(page, PdfPageWidget.class);
		
		PdfDictionary dic = pw.getDictionary();
		PdfArray annots = null;
		if (dic.hasKey("Annots")) 
		{
			// The Annots entry may be an indirect reference, so it is resolved through the page
			// object before it is used.
			annots = VariantConverter.castTo(pw.getPageObject().resolveObject(
					dic.get("Annots")), PdfArray.class);
		} 
		else 
		{
			annots = new PdfArray();
		}
		// Stores a reference to the page in the widget's dictionary.
		widget.getDictionary().setItem("", new PdfReference2(pw));
		// Removal matches on a new reference to the widget; the array is then written back as the
		// page's Annots entry.
		annots.remove(new PdfReference2(widget));
		page.getDictionary().setItem("Annots", annots);
	}

	/**
	 * 该函数可以设置高亮模式
	 * 
	 * @param value
	 *            PdfHighlightMode
	 */
	public void setHighlightMode(PdfHighlightMode value) 
	{
		widget.setHighlightMode(value);
	}
	
	/**
	 * 将注释添加到页面
	 * 
	 * @param page
	 *            页面对象
	 * @param widget
	 *            注释
	 */
	public void addWidget(PdfPageBase page, PdfAnnotation widget)
	{
		PdfNewPage newPage = VariantConverter.castTo(page, PdfNewPage.class);

		if (newPage != null) 
		{
			// A new page takes the widget into its annotation collection, and nothing else is
			// changed.
			newPage.getAnnotations().add(widget);
			return;
		}
		PdfPageWidget pw = null;
		pw = VariantConverter.castTo(page, PdfPageWidget.class);
		
		PdfDictionary dic = pw.getDictionary();
		PdfArray annots = null;
		if (dic.hasKey("Annots")) 
		{
			// Resolves a possibly indirect Annots entry; a page with no such entry gets a new
			// empty array.
			annots = VariantConverter.castTo(pw.getPageObject().resolveObject(
					dic.get("Annots")), PdfArray.class);
		} 
		else 
		{
			annots = new PdfArray();
		}
		widget.getDictionary().setItem("", new PdfReference2(pw));
		// Appends a reference to the widget and writes the array back, so a newly created array
		// becomes the page's Annots entry.
		annots.add(new PdfReference2(widget));
		page.getDictionary().setItem("Annots", annots);
	}
	
	/**
	 * 获取尺寸
	 * 
	 * @return 尺寸
	 */
	public Dimension2D getSize() 
	{
		return FloatSize.toDimension2D(currentSize());
	}
	
	/**
	 * 获取位置
	 * 
	 * @return 位置
	 */
	public Point2D getLocation() 
	{
		return FloatPoint.toPoint2D(currentLocation());
	}
}
