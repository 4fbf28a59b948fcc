package com.aspose.email;

/** 
 Concrete subclass of <see cref="BaseRequest" />.
*/
class BaseRequestWrapper extends BaseRequest
{
	// the UTC date-time property a to-do is completed at
	static final String DEFAULT_TYPE = MapiMessageProperties.COMPLETED_NAME;

	/** 
	 Initializes a new instance.
	*/
	public BaseRequestWrapper()
	{
		super(DEFAULT_TYPE);
	}

	public BaseRequestWrapper(ParameterCollection parameters, String baseUri)
	{
		super(DEFAULT_TYPE, parameters);
		setValue(baseUri);
	}
}
