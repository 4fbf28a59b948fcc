package com.spire.pdf.packages;

// Represents textual field
public class TextBlock3 extends BaseElement2 {

    //
	// Line break characters.
    //
	public static char[] LINE_BREAKS = new char[] { '\n', '\r' };

	//
	//Default font
	//
	private static final int DEFAULT_FLAGS = 0;
	private static TextFont DEFAULT_FONT = FontFactory.getInstance().createDefaultFont("Times New Roman" , 12, DEFAULT_FLAGS);

	//
	// Initializes a new instance of the class.
	// extends 3.5 to leave space for bottom and left.
	//
	private TextBlock3(FloatPoint origin, String name, FloatSize size, boolean isRichText, String text, String displayText) {
		super(new FloatPoint(origin.getX() - 1.75f, origin.getY()), name);
    
		richText = isRichText;
		this.text = text;
		this.plainText = displayText;
		layoutSize(size);
	}

	//Initializes a new instance of the class.
	public TextBlock3(FloatPoint origin, String name, FloatSize size, String text, String displayText) {
		this(origin, name, size, true, text, displayText);
	}

	//Initializes a new instance of the class.
	public TextBlock3(FloatPoint origin, String name, FloatSize size, String text) {
		this(origin, name, size, false, text, "");
	}

	//Gets the bounds of the field.
	@Override
	public FloatRect getBounds()
	{
		return new FloatRect(getOrigin(), getSize());
	}

	// If true contents consists of rich/formatted text.
	private boolean richText;
	
	public boolean isRichText()
	{
		return richText;
	}

	//Plain text with text formating removed.
	private String plainText = "";

	// Number of lines in the TextField (without Pagination)
	private int lineCount;

	// Text alignment value
	private int alignment = 0;
	public int getAlignment() {
		return alignment;
	}
	public void setAlignment(int alignment)
	{
		this.alignment = alignment;
	}

	// Gets a value indicating if field has multiline text.
	public boolean isMultiLine()
	{
		if (lineCount > 1)			
			return true;
		
		return false;
	}

	// Gets displayed text.
	public String getDisplayText()
	{
		if (richText)
			return plainText;
		
		return text;
	}

	// Text content.
	private String text = "";
	
	// Gets text content.
	public String getText()
	{
		return text;
	}

	//Gets or Sets the text font.
	private TextFont font = DEFAULT_FONT ;
	public TextFont getFont()
	{
		return font;
	}
	public void setFont(TextFont font)
	{
		this.font = font;
	}

	//
	// Gets or sets format of the text.
	//
	private Color3 textFormat = Color3.black;
	public Color3 getTextFormat()
	{
		return textFormat;
	}
	
	public void setTextFormat(Color3 value)
	{
		this.textFormat = value;
	}

	//Accept the visitor.
	@Override
	public void accept(ContentVisitor2 visitor)
	{
		visitor.visitField(this);
	}

	
	// Grows the size to fit all text lines and shifts the origin by the added height.
	private void layoutSize(FloatSize size)
	{    
		float height = size.getHeight();
		float maxLinePadding = font.getLineHeight();

		lineCount = StringHelper.splitByChars(getDisplayText(),
				LINE_BREAKS).length;

		float dynamicLineHeight = lineCount * maxLinePadding + 3.5f;

		setSize(new FloatSize(size.getWidth() + 3.5f, dynamicLineHeight > height ? dynamicLineHeight : height));

		float bottom = getOrigin().getY() 
				+ getSize().getHeight() - height - 1.75F;

		setOrigin(new FloatPoint(getOrigin().getX(), bottom));
	}

	private FloatSize size = new FloatSize();

	public FloatSize getSize() {
		return size;
	}

	public void setSize(FloatSize size) {
		this.size = size;
	}

}
