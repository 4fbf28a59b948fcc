package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;

/** 
 Represents section value of the mail message.
 
*/
public class SectionValue
{
	private Object data;
	/** 
	 Represents value of the section
	 
	*/
	public final Object getData()
	{
		return data;
	}
	public final void setData(Object value)
	{
		data = value;
	}

	/** 
	 Initializes a new instance of the class.
	 
	 @param data value of the section
	*/
	public SectionValue(Object data)
	{
		this.setData(data);
	}

	/** 
	 Converts the SectionValue to its AMP HTML representation or to string if SectionValue contains non-component data model. 
	 
	 @return AMP HTML representation of the SectionValue or string if SectionValue contains non-component data model 
	*/
	public final String toAmpHtml()
	{
		AmpComponent component = ArrayHelper.tryCast(getData(), AmpComponent.class);
		if (component != null)
		{
			return StringHelper.trim(component.toAmpHtml(), new char[0]);
		}

		return StringHelper.format(zbit.a(new byte[]{}), new Object[]{getData().toString()});
	}

	/** 
	 Converts the SectionValue to its HTML representation or to string if SectionValue contains non-component data model. 
	 
	 @return HTML representation of the SectionValue or string if SectionValue contains non-component data model 
	*/
	public final String toHtml()
	{
		AmpComponent component = ArrayHelper.tryCast(getData(), AmpComponent.class);
		if (component != null)
		{
			return StringHelper.trim(component.toHtml(), new char[0]);
		}

		return StringHelper.format(zbit.a(new byte[]{}), new Object[]{getData().toString()});
	}
}
