package com.aspose.email;

/**
 * Settings of the metering client: whether it talks to the sandbox service, and whether it logs verbosely.
 */
final class ClientConfig
{
	/**
	 * Both are off by default. Being static, a change applies to every client in the process.
	 */
	static boolean sandboxMode = false;
	static boolean verboseLogging = false;

	private ClientConfig()
	{
	}
}
