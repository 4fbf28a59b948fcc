package com.aspose.email;

import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.threading.ThreadHelper;

/** 
 <p>Provides access to the current thread settings.</p>
 
*/

public class CurrentThreadSettings
{
	/** 
	 Gets or sets the current culture used by the Resource Manager to look up culture-specific resources at run time. 
	*/
	public static java.util.Locale getLocale()
	{
		return CultureHelper.toLocale(ThreadHelper.getCurrent().getCulture());
	}

	public static void setLocale(java.util.Locale value)
	{
		ThreadHelper.getCurrent().setCulture(CultureHelper.fromLocale(value));
	}

	public static void setLocale(String locale)
	{		
		ThreadHelper.getCurrent().setCulture(new CultureHelper(locale));
	}
}
