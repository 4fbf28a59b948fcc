/*
 * Declares XOAuth2Authenticator with no members of its own; everything it does is inherited from
 * OAuthMechanism.
 */
package com.aspose.email;

class XOAuth2Authenticator extends OAuthMechanism
{
}
