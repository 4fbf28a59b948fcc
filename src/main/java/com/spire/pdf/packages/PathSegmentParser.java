package com.spire.pdf.packages;

/** 
 <summary> 
 Reads line and path transforms from a document reader. 
 </summary> 
*/
public class PathSegmentParser extends ReaderContext implements SubrList
{
	private static final StringIndex operatorTable = new StringIndex(

		XKeyLookup.xorTransform(""),
		ShapeStyle.decodeString(""),

		XKeyLookup.xorTransform(""),
		ShapeStyle.decodeString("")

	);

	/** 
	 <summary> 
	 Initializes a new instance of the class. 
	 </summary> 
	 
	 <param name="serviceLocator">Service locator.</param> 
	*/
	public PathSegmentParser(ResourceProvider3 serviceLocator) { super(serviceLocator); }

	/** 
	 <summary> 
	 Reads a line transform. 
	 </summary> 
	 
	 <param name="reader">A document reader to read the tokens from.</param> 
	 
	 <returns>A line transform, or null if the current token is not the line transform marker.</returns> 
	*/
	@Override
	public LineTransform readLineTransform(TokenReader3 reader) 
	{
		// line transforms start with this marker
		if (!XKeyLookup.xorTransform("").equals(reader.getLocalName()))
			return null;

		// read the transform
		this.reader = reader;
		LineTransform transform = new LineTransform();
		fillLineTransform(transform);

		return transform;
	}

	/** 
	 <summary> 
	 Reads the attributes of a line transform. 
	 </summary> 
	 
	 <param name="transform">
	 An output parameter where the transform attributes are written.
	 </param> 
	*/
	private void fillLineTransform(LineTransform transform) 
	{
		// read the flags and the transform
		applyDefaults(transform);

		// read until the end marker
		while (reader.readToNextChild(ShapeStyle.decodeString(""))) {
			switch (operatorTable.indexOf(reader.getLocalName())) {
			case 0:
				applyOffset(transform);
				break;

			case 1:
				applyPosition(transform);
				break;

			case 2:
				transform.setX(reader.getAttributeDouble(XKeyLookup.xorTransform(""), 0.0));
				transform.setY(reader.getAttributeDouble(ShapeStyle.decodeString(""), 0.0));
				break;

			case 3:
				transform.setX2(reader.getAttributeDouble("", 0.0));
				transform.setY2(reader.getAttributeDouble("", 0.0));
				break;

			default:
				finishReading();
				break;
			}
		}
	}

	/** 
	 <summary> 
	 Reads the attributes of a path transform. 
	 </summary> 
	 
	 <param name="transform">
	 An output parameter where the transform attributes are written.
	 </param> 
	*/
	private void fillPathTransform(FlippableRect transform) 
	{
		// get the end marker
		String endToken = reader.getLocalName();

		// read the flags and the transform
		applyDefaults(transform);

		// read until the end
		while (reader.readToNextChild(endToken)) {
			switch (operatorTable.indexOf(reader.getLocalName())) {
			case 0:
				applyOffset(transform);
				break;

			case 1:
				applyPosition(transform);
				break;

			default:
				finishReading();
				break;
			}
		}
	}

	/** 
	 <summary> 
	 Reads the left and height values. 
	 </summary> 
	 
	 <param name="transform">An output parameter where the transform attributes are written.</param> 
	*/
	private void applyPosition(FlippableRect transform) 
	{
		transform.setLeft(reader.getAttributeDouble("", 0.0));
		transform.setHeight(reader.getAttributeDouble("", 0.0));
	}

	/** 
	 <summary> 
	 Reads the flip flags and the normalized transform, with false and 0 as defaults. 
	 </summary> 
	 
	 <param name="transform">An output parameter where the transform attributes are written.</param> 
	*/
	private void applyDefaults(FlippableRect transform) 
	{
		transform.setFlipHorizontal(reader.getAttributeBoolean(XKeyLookup.xorTransform(""), false));
		transform.setFlipVertical(reader.getAttributeBoolean(ShapeStyle.decodeString(""), false));

		// normalize the angle
		transform.setTransform(Angle.createNormalized(reader.getAttributeDouble(XKeyLookup.xorTransform(""), 0.0)));
	}

	/** 
	 <summary> 
	 Reads a path transform. 
	 </summary> 
	 
	 <param name="reader">A document reader to read the tokens from.</param> 
	 
	 <returns>A path transform, or null if the current token is none of the path transform markers.</returns> 
	*/
	@Override
	public FlippableRect readPathTransform(TokenReader3 reader) 
	{
		// path transforms start with one of these markers
		if (!ShapeStyle.decodeString("").equals(reader.getLocalName())
				&& !XKeyLookup.xorTransform("").equals(reader.getLocalName()))
			return null;

		// read the transform
		this.reader = reader;
		FlippableRect transform = new FlippableRect();
		fillPathTransform(transform);

		return transform;
	}

	/** 
	 <summary> 
	 Reads the width and top values. 
	 </summary> 
	 
	 <param name="transform">An output parameter where the transform attributes are written.</param> 
	*/
	private void applyOffset(FlippableRect transform) 
	{
		transform.setWidth(reader.getAttributeDouble(ShapeStyle.decodeString(""), 0.0));
		transform.setTop(reader.getAttributeDouble(XKeyLookup.xorTransform(""), 0.0));
	}
}
