package com.spire.pdf.packages;

/**
 * Types of points in a path. Once a <i>PathPoints</i> would be created, it must be set a type of one of below values. 
 */
@Preserve
public final class PathPointTypes
{
	/**
	 * Type of a line point.
	 */
	public static final int LINE_TYPE = 1;
	/**
	 * Type of a start point.
	 */
	public static final int START_TYPE = 0;
	/**
	 * Type of a bezier point.
	 */
	public static final int BEZIER_TYPE = 3;
	/**
	 * Type of a cubic bezier point; it has the same value as BEZIER_TYPE.
	 */
	public static final int BEZIER3_TYPE = 3;
	/// <summary>
	/// Gets the start, line and bezier point types.
	/// </summary>
	public static int[] getValidTypes()
	{
		return new int[]{ START_TYPE, LINE_TYPE, BEZIER3_TYPE};
	}
	/**
	 * Get name of the type.
	 * @param pathPointType Type of current PathPoints.
	 * @return A string to indicate type name of current PathPoints.
	 */
	public static String getTypeNameOf(int pathPointType)
	{
		switch (pathPointType) {
			case START_TYPE:
				return StringKeys.getKey("");
			case LINE_TYPE:
				return StringUnscrambler.unscrambleString("");
			case BEZIER3_TYPE:
				return StringKeys.getKey("");
			default:
				return StringUnscrambler.unscrambleString("");
		}
	}
	/**
	 * Gets name of a common types.
	 * @param pathPointType Type of current PathPoints.
	 * @return A string to indicate type name of current PathPoints.
	 */
	public static String getTypeName(int pathPointType)
	{
		switch (pathPointType) {
			case START_TYPE:
				return StringKeys.getKey("");
			case LINE_TYPE:
				return StringUnscrambler.unscrambleString("");
			case BEZIER3_TYPE:
				return StringKeys.getKey("");
			default:
				return StringUnscrambler.unscrambleString("");
		}
	}
	private PathPointTypes()
	{
	}
	/**
	 * Convert the type name of point to the int identifier.
	 * @param pathPointTypeName The type name of current PathPoints
	 * @return What kind of PathPoints it is
	 */
	public static int fromTypeName(String pathPointTypeName)
	{
		if (StringKeys.getKey("").equals(pathPointTypeName)) {
			return START_TYPE;
		}
		else if (StringUnscrambler.unscrambleString("").equals(pathPointTypeName)) {
			return LINE_TYPE;
		}
		else if (StringKeys.getKey("").equals(pathPointTypeName)) {
			return BEZIER3_TYPE;
		}
		else {
			throw new IllegalArgumentException(StringUnscrambler.unscrambleString(""));
		}
	}
}
