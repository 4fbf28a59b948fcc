/*
 * Builds the User-Agent header value from the product name and a fixed release.
 */
package com.aspose.email;

class ClientInfo
{
	public static boolean sandboxMode = false;
	public static boolean verboseLogging = false;
	
	public static  String getUserAgent() 
	{
		return Markers.productName + " " + "20.2";
	}
}
