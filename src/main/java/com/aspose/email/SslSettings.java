package com.aspose.email;

/**
 * Settings of the TLS streams of the second sockets layer.
 */
final class SslSettings
{
	/**
	 * true to accept any server certificate on the TLS streams of the second sockets layer.
	 */
	static volatile boolean disableCertificateValidation;

	/**
	 * Only the static flag is used; the class has no instances.
	 */
	private SslSettings()
	{
	}
}
