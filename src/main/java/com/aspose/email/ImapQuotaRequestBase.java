package com.aspose.email;

/**
 * The base of the IMAP quota operations (RFC 2087): each runs one quota command and gives its
 * answer as the result.
 */
abstract class ImapQuotaRequestBase extends CompletableRequest {
  /**
   * A connection or a client can be given.
   */
  protected ImapQuotaRequestBase(String name, IConnection connection) {
    super(name, connection);
  }

  protected ImapQuotaRequestBase(String name, EmailClient client) {
    super(name, client);
  }
}
