package com.spire.pdf.packages;

public final class TransformationTypes
{
	public static final int TYPE_NONE = 0;
	public static final int TYPE_PRIMARY = 1;
	public static final int TYPE_SECONDARY = 2;
	public static final int TYPE_TERTIARY = 3;
	
	private TransformationTypes()
	{
	}
	
	/**
 	* Returns the transformation identifier based on the given name.
 	* @param transformationTypeName The name of the transformation.
 	* @return One of TYPE_NONE, TYPE_PRIMARY or TYPE_SECONDARY.
 	* @throws IllegalArgumentException if the given name is not recognized.
 	*/
	public static int parseTransformationType(String transformationTypeName)
	{
		if ("".equals(transformationTypeName))
			return TYPE_NONE;
		if (KeyPairGenerator2.unscramble("").equals(transformationTypeName))
			return TYPE_PRIMARY;
		if (LowBitKeyTable.reverseAndXor("").equals(transformationTypeName))
			return TYPE_SECONDARY;
		throw new IllegalArgumentException(KeyPairGenerator2.unscramble(""));
	}
	
	/**
 	* Returns the transformation name based on the given identifier.
 	* @param transformationType The identifier of the transformation.
 	* @return The name of the transformation that corresponds to the given identifier.
 	*/
	public static String toName(int transformationType)
	{
		switch (transformationType)
		{
			case TYPE_NONE:
				return "";
			case TYPE_PRIMARY:
				return LowBitKeyTable.reverseAndXor("");
			case TYPE_SECONDARY:
				return KeyPairGenerator2.unscramble("");
			default:
				return LowBitKeyTable.reverseAndXor("");
		}
	}
	
	/**
 	* Returns the alternate transformation name based on the given identifier.
 	* @param transformationType The identifier of the transformation.
 	* @return The alternate name of the transformation that corresponds to the given identifier.
 	*/
	public static String toAlternateName(int transformationType)
	{
		switch (transformationType)
		{
			case TYPE_NONE:
				return "";
			case TYPE_PRIMARY:
				return KeyPairGenerator2.unscramble("");
			case TYPE_SECONDARY:
				return LowBitKeyTable.reverseAndXor("");
			default:
				return KeyPairGenerator2.unscramble("");
		}
	}
	
	/**
 	* Returns an array containing identifiers for all supported transformations.
 	* @return An array containing identifiers for all supported transformations.
 	*/
	public static int[] getAllTypes()
	{
		return new int []{TYPE_NONE, TYPE_PRIMARY, TYPE_SECONDARY};
	}
}
