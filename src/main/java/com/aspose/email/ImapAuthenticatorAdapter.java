/*
 * Declares nothing of its own; all behaviour comes from AuthenticatorAdapter.
 */
package com.aspose.email;

class ImapAuthenticatorAdapter extends AuthenticatorAdapter {
}
