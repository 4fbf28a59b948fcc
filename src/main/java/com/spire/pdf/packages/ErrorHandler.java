package com.spire.pdf.packages;

/**
 * The policy that ProviderRegistry keeps for the authentication providers: whether credentials
 * may be sent to a server that challenges a request. The registry only holds it (null by default).
 */
public interface ErrorHandler
{
}
