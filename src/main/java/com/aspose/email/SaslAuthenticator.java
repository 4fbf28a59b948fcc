package com.aspose.email;

/**
 * The challenge-response SASL mechanism (CRAM-MD5) of the POP3 client (AUTH, RFC 5034).
 */
class SaslAuthenticator extends ChallengeResponseMechanism
{
}
