package com.aspose.email;

/** 
 Represents the base of the AMP components of a message: its common attributes, the script it needs,
 and its AMP HTML and plain HTML forms.
*/
public abstract class AmpComponent
{
	/**
	 * Created once per component. The getter returns this same instance, so callers change the
	 * attributes in place.
	 */
	private final AmpAttributes attributes = new AmpAttributes();

	/** 
	 Gets the common attributes of the component
	*/
	public final AmpAttributes getAttributes()
	{
		return attributes;
	}

	/** 
	 Gets the script element the component needs in the AMP document head
	*/
	public abstract String getRequiredScript();

	/** 
	 Converts the component to its AMP HTML representation
	*/
	public abstract String toAmpHtml();

	/** 
	 Converts the component to its HTML representation, for clients that do not show AMP
	*/
	public abstract String toHtml();
}
