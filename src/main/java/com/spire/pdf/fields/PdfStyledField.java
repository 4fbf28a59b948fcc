/*
 * Holds the appearance state of a styled form field on one FieldWidget and keeps the drawing
 * objects that depend on it (pen, brushes, string format) in step with it. initialize creates the
 * widget, links it to the field, builds the fore brush, string format, border pen and back and
 * shadow brushes from the widget's values, and lists the widget under the field's Kids entry.
 * applyDefaults then fills any drawing object that is still null and creates the field actions.
 * Each setter writes to the widget and rebuilds whatever depends on it. Bounds use a y-coordinate
 * conversion only on PdfPageWidget pages, and addWidget and removeWidget edit either a
 * PdfNewPage's collection or a PdfPageWidget's Annots array.
 */
package com.spire.pdf.fields;

import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.actions.PdfFieldActions;
import com.spire.pdf.annotations.PdfAnnotation;
import com.spire.pdf.annotations.PdfAnnotationFlags;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfPens;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfSolidBrush;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfVerticalAlignment;
import com.spire.pdf.packages.FieldWidget;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.DashStyleType;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfFontStyles;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.VariantConverter;

import java.awt.Color;
import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * PDF样式字段类,包含了大量的字段属性设置以及获取方法以及部分方法的内部实现
 *
 */
public abstract class PdfStyledField extends PdfField
{
	// Fields
	private PdfStringFormat stringFormat;
	/**
	 * Stays null until setFont is called; getEffectiveFont falls back to the document default font
	 * in that case.
	 */
	private PdfFontBase font;
	/**
	 * Created by initialize; all styling is read from and written to it.
	 */
	private FieldWidget widget; // the widget component of this fld

	private boolean visible = true;
	/**
	 * The brushes and the pen are derived from widget state by updateBrushes, updatePen and
	 * setForeColor; applyDefaults fills any that are still null.
	 */
	private PdfBrush backBrush;
	private PdfBrush foreBrush;
	private PdfBrush shadowBrush;
	private PdfPen borderPen;
	/**
	 * Created lazily by getActions and then reused.
	 */
	private PdfFieldActions actions;
	private PdfTemplate template; 

	/**
	 * Amount subtracted from each back-colour channel to get the shadow colour; 0x40 is 64.
	 */
	private final static byte darkenStep = 0x40;

	// Properties

	/**
	 * 获取背景画刷
	 * 
	 * @return 返回背景画刷
	 */
	public PdfBrush getBackBrush()
	{
		return backBrush;
	}
	
	/**
	* 获取控件的尺寸
	*
	* @return 组件的尺寸
	*/
	public Dimension2D getSize()
	{
		return FloatSize.toDimension2D(currentSize());
	}

	/**
	 * 获取字段控件
	 * 
	 * @return 返回字段控件
	 */
	public FieldWidget getWidget()
	{
		return widget;
	}

	/**
	 * 获取边框样式
	 * 
	 * @return 边框样式
	 */
	public PdfBorderStyle getBorderStyle()
	{
		return getWidget().getBorder().getStyle();
	}

	/**
	 * 获取Stringformat类
	 * 
	 * @return 获取Stringformat对象
	 */
	public PdfStringFormat getStringFormat()
	{
		return stringFormat;
	}

	/**
	 * 获取前景画刷
	 * 
	 * @return 返回前景画刷
	 */
	public PdfBrush getForeBrush()
	{
		return foreBrush;
	}

	/**
	 * 获取前景颜色
	 * 
	 * @return 返回前景颜色
	 */
	public PdfRGBColor getForeColor()
	{
		return widget.getTextStyle().getForeColor();
	}
	
	/**
	 * 该函数可以获取字段动作对象
	 * 
	 * @return PdfFieldActions
	 */
	public PdfFieldActions getActions()
	{
		// Builds the actions over the widget dictionary once and registers them under the field's
		// AA key, so later calls return the same object.
		if (actions == null)
		{
			try
			{
				actions = new PdfFieldActions(getWidget().getDictionary());
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			getElementDictionary().putWrapper("AA", actions);
		}
		return actions;
	}

	/**
	 * 获取矩形边界
	 * 
	 * @return 返回矩形边界
	 */
	public Rectangle2D getBounds()
	{
		return FloatRect.toRectangle2D(currentBounds());
	}

	/**
	 * 获取位置
	 * 
	 * @return 返回位置
	 */
	public Point2D getLocation()
	{
		return FloatPoint.toPoint2D(currentLocation());
	}

	/**
	 * Gets the alignment of text in the pdf field.
	 * 
	 * @return 返回文本对齐
	 */
	public PdfTextAlignment getTextAlignment()
	{

		return getWidget().getTextAlignment();
	}

	/**
	 * 获取字体
	 * 
	 * @return 返回字体
	 */
	public PdfFontBase getFont()
	{
		return font;
	}

	/**
	 * 获取边框颜色
	 * 
	 * @return 边框颜色
	 */
	private PdfRGBColor currentBorderColor()
	{

		return widget.getCharacteristics().getBorderColor();
	}

	/**
	 * 获取字段的边框宽度
	 * @return 返回边框宽度
	 */
	public float getBorderWidth()
	{
		return widget.getBorder().getWidth();
	}
	
	/**
	 * 获取模板
	 * @return 返回模板
	 */
	public PdfTemplate getTemplate()
	{
		return template;
	}

	// default constructor
	public PdfStyledField()
	{
		// initialize runs first so that applyDefaults finds the widget and the pen and brushes it
		// built.
		initialize();
		applyDefaults();
	}

	/**
	 * 带参数的构造函数
	 * @param page 页面
	 * @param name 名称
	 */
	public PdfStyledField(PdfPageBase page, String name)
	{
		super(page, name);
		// The widget is put on the given page before the defaults are applied.
		addWidget(page, getWidget());
		applyDefaults();
	}

	/**
	 * 获取阴影画刷
	 * @return 返回阴影画刷
	 */
	public PdfBrush getShadowBrush()
	{
		return shadowBrush;
	}

	/**
	 * The rotation of the widget's appearance (the R entry of its appearance characteristics).
	 * @return rotation in degrees
	 */
	public int getRotation()
	{
		return widget.getCharacteristics().getRotation();
	}

	/**
	 * 获取字段是否可见
	 * @return 布尔值，可见为true，不可见为false
	 */
	public boolean getVisible()
	{
		return visible;
	}

	/**
	 *设置尺寸
	 * @param value 尺寸
	 */
	public void setSize(Dimension2D value)
	{
		applySize(FloatSize.fromDimension(value));
	}

	/**
	 * 设置位置
	 * @param value 位置
	 */
	public void setLocation(Point2D value)
	{
		placeAt(FloatPoint.fromPoint2D(value));
	}

	/**
	 * set the FormField alignment
	 * @param value  PdfTextAlignment类
	 */
	public void setTextAlignment(PdfTextAlignment value)
	{
		if (getWidget().getTextAlignment() != value)
		{
			getWidget().setTextAlignment(value);

			// The string format is rebuilt with the new horizontal alignment and vertical
			// alignment kept at Middle; an unchanged alignment leaves both untouched.
			stringFormat = new PdfStringFormat(value,
					PdfVerticalAlignment.Middle);
		}
	}

	/**
	 * 根据PdfBase对象和注释对象增加元素,Annots
	 * @param page 根据PdfBase对象
	 * @param widget 注释
	 */
	public void addWidget(PdfPageBase page, PdfAnnotation widget)
	{

		// A new page takes the widget into its annotation collection, and the method returns.
		PdfNewPage newPage = VariantConverter.castTo(page, PdfNewPage.class);

		if (newPage != null)
		{
			newPage.getAnnotations().add(widget);
			return;
		}
		PdfPageWidget pw = null;
		pw = VariantConverter.castTo(page, PdfPageWidget.class);
		
		PdfDictionary dic = pw.getDictionary();
		PdfArray annots = null;
		if (dic.hasKey("Annots"))
		{
			// The Annots entry of a PdfPageWidget may be indirect, so it is resolved first; a page
			// with no such entry gets a new empty array.
			annots = VariantConverter.castTo(pw.getPageObject().resolveObject(
					dic.get("Annots")), PdfArray.class);
		} else
		{
			annots = new PdfArray();
		}
		// Stores a reference to the page in the widget's dictionary.
		widget.getDictionary().setItem("", new PdfReference2(pw));

		// Appends the widget reference and writes the array back, so a newly created array becomes
		// the page's Annots entry.
		annots.add(new PdfReference2(widget));
		page.getDictionary().setItem("Annots", annots);
	}

	/**
	 * 获取矩形边界
	 *  @return 返回矩形边界
	 */
	private FloatRect currentBounds()
	{
		FloatRect rect = FloatRect.fromRectangle2D(widget.getRectangle());
		return convertRectangle(getPage(), rect);
	}

	/**
	 * 获取尺寸
	 * 
	 * @return 尺寸
	 */
	private FloatSize currentSize()
	{		
		return FloatSize.fromDimension(widget.getSize());
	}
	/**
	 *获取该字段的当前位置
	 * @return 返回该字段的位置
	 */
	private FloatPoint currentLocation()
	{
		return FloatPoint.fromPoint2D(widget.getLocation());
	}
	
	/**
	 * 该函数可以设置尺寸
	 * @param value
	 */
	private void applySize(FloatSize value)
	{
		widget.setFloatSize(value);
	}

	/**
	 * 设置字体
	 *@param value 字体
	 */
	public void setFont(PdfFontBase value)
	{
		if (value == null)
		{
			// A null font is rejected with a NullPointerException carrying the message Font.
			throw new NullPointerException("Font");
		}

		// Identity comparison, so passing the same font object again skips refreshFont.
		if (font != value)
		{
			font = value;
			refreshFont();
		}
	}

	/**
	 *该函数可以进行刷新字体
	 */
	@Override
	public void refreshFont()
	{
		// Needs both a form and a font; if either is missing, the widget text style is left as it
		// is.
		if ((getForm() != null) && (font != null))
		{
            PdfName2 name = null;
            try
            {
                // Asks the form's resources for the name the font is registered under; that name
                // and the font's size then go into the widget's text style.
                name  = getForm().getResources().getResourceName(font);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
			widget.getTextStyle().setFontName(name.getName());
			widget.getTextStyle().setFontSize(font.getSize());
		}
	}

	/**
	 *获取高亮模式
	 */
	public PdfHighlightMode getHighlightMode()
	{
		return widget.getHighlightMode();
	}

	/**
	*  Get current effective font
	 */
	public PdfFontBase getEffectiveFont()
	{
		// Falls back to the document default font when no font has been set.
		PdfFontBase effectiveFont = font == null ? PdfNewDocument.getDefaultFont() : font;

		return effectiveFont;

	}

	private void applyDefaults()
	{
		// Each default applies only where the object is still null, so values that initialize
		// already built are kept.
		if (backBrush == null)
		{
			backBrush = new PdfSolidBrush(new PdfRGBColor(Color.LIGHT_GRAY));
		}

		if (foreBrush == null)
		{
			foreBrush = new PdfSolidBrush(new PdfRGBColor(Color.BLACK));
		}

		if (borderPen == null)
		{
			borderPen = PdfPens.getBlack();
		}

		if (actions == null)
		{
			// Creates the actions and registers them in the field dictionary.
			getActions();
		}
	}

	/**
	 * 设置边框宽度
	 * @param value 宽度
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
	* 获取边框画笔
	 * @return 返回边框画笔
	 */
	public PdfPen getBorderPen()
	{
		return borderPen;
	}

	/**
	 * 设置高亮显示模式
	 * @param value PdfHighlightMode类
	 */
	public void setHighlightMode(PdfHighlightMode value)
	{
		widget.setHighlightMode(value);
	}

	/**
	 * 初始化字段，通过构造函数调用
	 */
	@Override
	public void initialize()
	{
		super.initialize();

		// The widget is created and linked to this field before anything reads its text style,
		// border or characteristics.
		widget = new FieldWidget();
		widget.setField(this);

		// The fore brush starts from the widget's text colour, and the string format starts from
		// its alignment, with vertical alignment Middle.
		foreBrush = new PdfSolidBrush(widget.getTextStyle().getForeColor());

		stringFormat = new PdfStringFormat(getWidget().getTextAlignment(),
				PdfVerticalAlignment.Middle);

		updatePen();
		updateBrushes();
		// Lists the widget under the field's Kids entry, making it the field's child annotation.
		PdfArray kids = new PdfArray();
		kids.add(new PdfReference2(widget));

		getElementDictionary().setItem("Kids", new PdfArray(kids));
		getWidget().getTextStyle().setFontName(
				PdfFontStyles.decodeString(""));
	}

	/**
	 * 更新笔
	 * 
	 */
	private void updatePen()
	{
		float width = widget.getBorder().getWidth();
		// The pen takes the widget's current border colour and width.
		borderPen = new PdfPen(widget.getCharacteristics().getBorderColor(), width);
		if (getWidget().getBorder().getStyle() == PdfBorderStyle.Dashed)
		{
			borderPen.setDashStyle(DashStyleType.DASH);

			// Dash length is scaled by the border width; a width of 2 gives a pattern of {1.5}.
			borderPen.setDashPattern(new float[] { 3.0f / width });

		}
	}

	/**
	 * 设置边框样式
	 * @param value 边框样式类
	 */
	public void setBorderStyle(PdfBorderStyle value)
	{

		getWidget().getBorder().setStyle(value);
		updatePen();
	}

	/**
	 * 设置边框颜色
	 * @param value 颜色
	 */
	public void setBorderColor(PdfRGBColor value)
	{
		widget.getCharacteristics().setBorderColor(value);
		updatePen();
	}

	/** The border colour, as setBorderColor sets it. */
	public PdfRGBColor getBorderColor()
	{
		return widget.getCharacteristics().getBorderColor();
	}

	/** The dash pattern of a dashed border, as the border pen draws it; null for other borders. */
	public float[] getBorderDash()
	{
		return borderPen.getDashPattern();
	}

	/**
	 * 该函数动态设置背景颜色
	 * @param value 颜色
	 */
	public void setBackColor(PdfRGBColor value)
	{
		widget.getCharacteristics().setBackColor(value);;
		// Both brushes are rebuilt, because the shadow colour is derived from the back colour.
		updateBrushes();
	}

	/**
	 * 该函数进行更新画刷
	 */
	private void updateBrushes()
	{
		backBrush = new PdfSolidBrush(widget.getCharacteristics().getBackColor());

		PdfRGBColor shadowColor = new PdfRGBColor(widget.getCharacteristics()
				.getBackColor());

		// Each channel is masked with 0xFF to read the byte as 0 to 255, lowered by 64 and clamped
		// at 0; for example, G 100 becomes 36 and G 50 becomes 0.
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
	 * 获取背景颜色
	 * @return 返回背景颜色
	 */
	public PdfRGBColor getBackColor()
	{
		return widget.getCharacteristics().getBackColor();
	}
	
	/**
	 * 该函数动态设置矩形边框
	 * @param value Rectangle2D的矩形
	 */
	public void setBounds(Rectangle2D value)
	{
		applyBounds(FloatRect.fromRectangle2D(value));
	}

	private void applyBounds(FloatRect value)
	{

		// Stores the rectangle as given; setWidgetRectangle then replaces it with converted
		// coordinates on PdfPageWidget pages.
		widget.setRectangle(FloatRect.toRectangle2D(value));
		
		setWidgetRectangle(getPage(), value);
	}

	/**
	 * 该函数动态设置位置
	 * @param value 位置
	 */
	private void placeAt(FloatPoint value)
	{
		widget.setLocation(FloatPoint.toPoint2D(value));
	}

	/**
	 * 在页面控件上按页面坐标设置矩形区域
	 * @param page 页面
	 * @param rect 矩形
	 */
	public void setWidgetRectangle(PdfPageBase page, FloatRect rect)
	{
		// Other page types are left with the rectangle applyBounds stored.
		if (page instanceof PdfPageWidget)
		{
			float dx = 0, dy = 0;
			dx = rect.getX();
			// New y is the page height minus (bottom edge plus height); for example, page height
			// 600, y 40 and height 20 give 600 - (60 + 20) = 520.
			dy = FloatSize.fromDimension(page.getSize()).getHeight()
					- (rect.getMaxY() + rect.getHeight());
			rect = new FloatRect(new FloatPoint(dx, dy), rect.getSize());
			getWidget().setRectangle(FloatRect.toRectangle2D(rect));
		}
	}
	
	/**
	 *获取矩形边界
	 * @param page 页面
	 * @param rect 矩形边界
	 * @return 矩形边界
	 */
	public FloatRect convertRectangle(PdfPageBase page, FloatRect rect)
	{
		// Same conversion as setWidgetRectangle, returned rather than stored; currentBounds uses
		// it so getBounds reports converted values.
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
	 * 从页面中移除控件
	 */
	@Override
	public void updatePage()
	{
		try
		{
			// Detaches the widget from the field's current page.
			removeWidget(getPage(), getWidget());
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 根据页面对象和注释来删除注释元素
	 * @param page 页面对象
	 * @param widget 注释
	 */
	public void removeWidget(PdfPageBase page, PdfAnnotation widget)
	{

		PdfNewPage newPage = VariantConverter.castTo(page, PdfNewPage.class);

		if (newPage != null)
		{
			// A new page drops the widget from its annotation collection, and the method returns.
			newPage.getAnnotations().remove(widget);
			return;
		}
		PdfPageWidget pw = null;
		pw = VariantConverter.castTo(page, PdfPageWidget.class);
		
		PdfDictionary dic = pw.getDictionary();
		PdfArray annots = null;
		if (dic.hasKey("Annots"))
		{
			// Resolves a possibly indirect Annots entry of a PdfPageWidget; a page with no such
			// entry gets an empty array.
			annots = VariantConverter.castTo(pw.getPageObject().resolveObject(
					dic.get("Annots")), PdfArray.class);
		} else
		{
			annots = new PdfArray();
		}
		widget.getDictionary().setItem("", new PdfReference2(pw));
		// Removal matches on a new reference to the widget; the array is then written back as the
		// page's Annots entry.
		annots.remove(new PdfReference2(widget));
		page.getDictionary().setItem("Annots", annots);
	}
	
	/**
	 * 设置文本前景颜色
	 * @param value 颜色
	 */
	public void setForeColor(PdfRGBColor value)
	{
		widget.getTextStyle().setForeColor(value);
		// The fore brush is rebuilt from the same colour so that drawing matches the widget's text
		// colour.
		foreBrush = new PdfSolidBrush(value);
	}
	
	/**
	 * 设置是否可见
	 * @param value  布尔值
	 */
	public void setVisible(boolean value)
	{
		if (visible != value)
		{
			// A switch from visible to hidden records the new state and sets the widget's Hidden
			// annotation flag.
			if (value == false)
			{
				visible = value;
				widget.setFlags(PdfAnnotationFlags.Hidden);
			}
		}
	}
}
