package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.exceptions.ArgumentNullException;

/** 
 Represents a field that can be used in a query.
*/
public abstract class QueryField
{
	/** 
	 A member for the name, used within the query string.
	*/
	protected final String FieldName;

	/** 
	 A reference to the owning MailQueryBuilder.
	*/
	protected MailQueryBuilder owner;

	/** 
	 Constructor.
	 
	 @param fieldName The name used within the query string.
	 @param referenceToOwner A reference to the owning MailQueryBuilder.
	*/
	protected QueryField(String fieldName, MailQueryBuilder referenceToOwner)
	{
		if (StringHelper.isNullOrEmpty(fieldName))
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}
		this.FieldName = fieldName;
		this.owner = referenceToOwner;
	}
}
