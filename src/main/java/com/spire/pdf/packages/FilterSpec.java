/*
 * Holds an algorithm identifier with optional options and converts it to and from an ASN.1
 * sequence. The private constructor reads the algorithm from element 0 and the options from
 * element 1 when present. toASN1Primitive writes them back in that order and leaves out options
 * that are null.
 */
package com.spire.pdf.packages;

public class FilterSpec extends ASN1Object
{
	private AlgorithmId algorithm;
	private PropertyHolder2 options;

	/**
	 * Returns the options.
	 * 
	 * @return The options.
	 */
	public PropertyHolder2 getOptions()
	{
		return options;
	}

	private FilterSpec(PdfArray7 a)
	{
		algorithm = AlgorithmId.fromObject(a.get(0));
		if(a.size() > 1)
		{
			options = a.get(1);
		}
	}

	/**
	 * Constructor for FilterSpec.
	 */
	public FilterSpec(AlgorithmId algorithm)
	{
		this.algorithm = algorithm;
		this.options = null;
	}

	/**
	 * Constructor for FilterSpec.
	 */
	public FilterSpec(AlgorithmId algorithm, PropertyHolder2 options)
	{
		this.algorithm = algorithm;
		this.options = options;
	}

	public AlgorithmId getAlgorithm()
	{
		return algorithm;
	}

	@Override
	public AsnPrimitive toASN1Primitive() 
	{
		ElementList a = new ElementList();

		a.add(algorithm);

		if(this.options != null)
		{
			a.add(this.options);
		}

		return new EncodedArray(a);
	}

	public static FilterSpec fromObject(Object o)
	{
		if (o instanceof FilterSpec)
		{
			return (FilterSpec)o;
		}
		else if (o != null)
		{
			// Any other non-null object is cast to a sequence and parsed, while null input returns
			// null rather than throwing.
			return new FilterSpec(PdfArray7.cast(o));
		}

		return null;
	}
}
