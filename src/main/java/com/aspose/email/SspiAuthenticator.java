/*
 * Declares SspiAuthenticator with no members of its own; everything it does is inherited from
 * ConnectionFactory.
 */
package com.aspose.email;

class SspiAuthenticator extends ConnectionFactory
{
}
