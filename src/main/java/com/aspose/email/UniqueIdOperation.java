/*
 * Returns the unique id for a POP3 message number, read from the connection's transport. When the
 * transport is absent, run executes UidlCommand first.
 */
package com.aspose.email;

class UniqueIdOperation extends CompletableRequest {

  private final int messageNumber;

  public UniqueIdOperation(IConnection connection, int messageNumber) {
    super(MessageDecoder.decode(new byte[]{}), connection);
    this.messageNumber = messageNumber;
  }

  public UniqueIdOperation(EmailClient client, int messageNumber) {
    super(MessageDecoder.decode(new byte[]{}), client);
    this.messageNumber = messageNumber;
  }

  @Override
  void run() {

    Pop3Connection connection = ((Pop3Connection) getConnection());

    if (connection.getTransport() == null)
      new UidlCommand(this).execute();

    // Checking again after UidlCommand means that a transport still unset gives a null result
    // rather than dereferencing null.
    setResult(connection.getTransport() == null
        ? null
        : connection.getTransport().getUid(messageNumber));
  }

}
