/*
 * Constant build metadata: product name, version strings, major and minor numbers, and a release
 * date parsed once at class load from a marker string using a fixed culture.
 */
package com.aspose.email;

import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.system.DateTime;

public final class BuildVersionInfo
{

	public static final String PRODUCT = Markers.PRODUCT_NAME;

	public static final String FILE_VERSION = "20.2";

	public static final String ASSEMBLY_VERSION = "20.2";

	public static final int PRODUCT_MAJOR = 20;

	public static final int PRODUCT_MINOR = 2;


	public static final DateTime RELEASE_DATE =
	DateTime.parse(Markers.releaseDate,
    CultureHelper.getCulture(zbit.a(new byte[]{}))).Clone();

	private BuildVersionInfo()
	{
	}
}
