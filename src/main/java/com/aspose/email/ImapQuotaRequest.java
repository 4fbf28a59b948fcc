/*
 * Requests the quotas for a mailbox name. run sends an ImapQuotaCommand with mailboxName as its
 * argument and sets the resulting ImapQuota array, which may be empty, as the result.
 */
package com.aspose.email;

class ImapQuotaRequest extends ImapQuotaRequestBase {

  private final String mailboxName;

  public ImapQuotaRequest(IConnection connection, String mailboxName) {
    super(MessageDecoder.decode(new byte[]{}), connection);
    this.mailboxName = mailboxName;
  }

  public ImapQuotaRequest(EmailClient client, String mailboxName) {
    super(MessageDecoder.decode(new byte[]{}), client);
    this.mailboxName = mailboxName;
  }

  @Override
  void run() {
    ImapQuotaCommand command = new ImapQuotaCommand(this, mailboxName);
    command.execute();
    setResult(command.getQuotas());
  }
}
