package com.aspose.email;

/** 
 Concrete subclass of <see cref="BaseRequest" />.
*/
class BaseRequestWrapper extends BaseRequest
{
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
		setBaseUri(baseUri);
	}
}
