package com.spire.pdf.packages;

public abstract class LinkNode {
	/** Start marker */
	public ResolvableEntry startMarker;
	
	public LinkNode next;
	
	/** End marker */
	public ResolvableEntry endMarker;
	
	public LinkNode prev;

	/**
	* Constructor
	*
	* @param startMarker Start marker
	* @param endMarker   End marker
	*/
	public LinkNode(ResolvableEntry startMarker, ResolvableEntry endMarker)
	{
		this.startMarker = startMarker;
		this.endMarker = endMarker;
	}

	
	/**
	* Applies the action with the specified pdfWriter.
	* @param pdfWriter
	*/
	public abstract void apply(ObjectManager pdfWriter);

	/**
	* Tries to match the start and end markers. If both are resolved, 
	* calls apply.
	* 
	* @param pdfWriter Writer to apply the action to.
	* @param exception Whether or not to throw a ResolveException if a marker was not touched. If so,
	* the sequence of that marker is added to the exception message.
	* @return Boolean indicating whether or not a match was found and the action applied.
	*/
	public boolean tryMatch(ObjectManager pdfWriter, boolean exception)
	{
		if (startMarker.isTouched() && endMarker.isReadyToResolve())
		{
			apply(pdfWriter);
			return true;
		}
		else
		{
			if(exception)
			{
				if (!startMarker.isTouched())
					throw new ResolveException(StringHelper.joinObjects(ResourceStrings.decode(""), startMarker.sequence, ValueListBuilder.decodeString("")));

				if (!endMarker.isTouched())
					throw new ResolveException(StringHelper.joinObjects(ResourceStrings.decode(""), endMarker.sequence, ValueListBuilder.decodeString("")));
			}
			return false;
		}
	}
}
