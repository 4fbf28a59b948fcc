package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

/** 
 Specifies a range of numbers
*/
public class RangeSeqSet extends SequenceSetBaseValue
{
	private SimpleSeqSet startRange;
	private SimpleSeqSet endRange;

	/** 
	 Constructor
	*/
	public RangeSeqSet()
	{
	}

	/** 
	 Constructor
	 
	 @param startRange start range
	*/
	public RangeSeqSet(SimpleSeqSet startRange)
	{
		this.setStartRange(startRange);
	}

	/** 
	 Constructor
	 
	 @param startRange start range
	 @param endRange end range
	*/
	public RangeSeqSet(SimpleSeqSet startRange, SimpleSeqSet endRange)
	{
		this.setStartRange(startRange);
		this.setEndRange(endRange);
	}

	/** 
	 Constructor
	 
	 @param startRange start range
	*/
	public RangeSeqSet(String startRange)
	{
		this.setStartRange(SimpleSeqSet.to_SimpleSeqSet(startRange));
	}

	/** 
	 Constructor
	 
	 @param startRange start range
	 @param endRange end range
	*/
	public RangeSeqSet(String startRange, String endRange)
	{
		this.setStartRange(SimpleSeqSet.to_SimpleSeqSet(startRange));
		this.setEndRange(SimpleSeqSet.to_SimpleSeqSet(endRange));
	}

	public static String to_String(RangeSeqSet value)
	{
		return value == null ? null : value.toString();
	}

	/** 
	 Gets or sets start range
	*/
	public final SimpleSeqSet getStartRange()
	{
		return this.startRange;
	}

	public final void setStartRange(SimpleSeqSet value)
	{
		this.startRange = value;
	}

	/** 
	 Gets or sets end range
	*/
	public final SimpleSeqSet getEndRange()
	{
		return this.endRange;
	}

	public final void setEndRange(SimpleSeqSet value)
	{
		this.endRange = value;
	}

	/** 
	 Converts to string.
	 
	 @return Returns string form of this RangeSeqSet object
	*/
	@Override
	public String toString()
	{
		return (this.getStartRange() != null && this.getStartRange().getValue() != null) || (this.getEndRange() != null && this.getEndRange().getValue() != null)
			? StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] {
				(this.getStartRange() == null || this.getStartRange().getValue() == null) ? "*" : this.getStartRange().getValue(),
				(this.getEndRange() == null || this.getEndRange().getValue() == null) ? "*" : this.getEndRange().getValue() })
			: "";
	}
}
