/*
 * Asks for the quota roots of a mailbox. run sends an ImapQuotaRootCommand with mailboxName and
 * sets the resulting ImapQuotaRoot array as the result, each root holding the quotas reported for
 * it.
 */
package com.aspose.email;

class ImapQuotaRootRequest extends ImapQuotaRequestBase {

  private final String mailboxName;

  public ImapQuotaRootRequest(IConnection connection, String mailboxName) {
    super(MessageDecoder.decode(new byte[]{}), connection);
    this.mailboxName = mailboxName;
  }

  public ImapQuotaRootRequest(EmailClient client, String mailboxName) {
    super(MessageDecoder.decode(new byte[]{}), client);
    this.mailboxName = mailboxName;
  }

  @Override
  void run() {
    ImapQuotaRootCommand command = new ImapQuotaRootCommand(this, mailboxName);
    command.execute();
    setResult(command.getQuotaRoots());
  }

}
