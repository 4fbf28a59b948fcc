package com.spire.pdf.packages;

/**
 * The default style of X.500 names: the comparisons of {@link AbstractObjectResolver}, and values
 * made from text by {@link DefaultValueFactory} (IA5String for e-mail addresses and domain
 * components, PrintableString for country and the like, UTF8String for the rest).
 */
public class ComparerBase extends AbstractObjectResolver
{
	/**
	 * The value's string type follows from the attribute type alone; the text is the escaped
	 * attribute text.
	 */
	@Override
	public PropertyHolder2 createName(AlgorithmId algorithmId, String reference)
	{
		return DefaultValueFactory.INSTANCE.createValue(algorithmId, reference);
	}
}
