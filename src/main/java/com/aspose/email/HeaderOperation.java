/*
 * Reads the headers of one POP3 message. When a unique id is set, run first turns it into a
 * message number through CommandRunner. It then sends a TOP command for that number with the
 * requested count of body lines and sets the parsed message's headers as the result. Constructors
 * take either an id or a number, and either a connection or a client.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;

class HeaderOperation extends CompletableRequest {

  /**
   * The unique-id constructors leave this at 0 until run resolves it.
   */
  private int messageNumber;
  private String uniqueId;
  private final int headerLines;

  public HeaderOperation(IConnection connection, String uniqueId, int headerLines) {
    super(MessageDecoder.decode(new byte[]{}), connection);
    this.uniqueId = uniqueId;
    this.headerLines = headerLines;
  }

  public HeaderOperation(EmailClient client, String uniqueId, int headerLines) {
    super(MessageDecoder.decode(new byte[]{}), client);
    this.uniqueId = uniqueId;
    this.headerLines = headerLines;
  }

  public HeaderOperation(IConnection connection, int messageNumber, int headerLines) {
    super(MessageDecoder.decode(new byte[]{}), connection);
    this.messageNumber = messageNumber;
    this.headerLines = headerLines;
  }

  public HeaderOperation(EmailClient client, int messageNumber, int headerLines) {
    super(MessageDecoder.decode(new byte[]{}), client);
    this.messageNumber = messageNumber;
    this.headerLines = headerLines;
  }

  @Override
  void run() {

    // resolve the message number from the unique id when one is given
    if (!"".equals(StringHelper.trim(uniqueId != null ? uniqueId : ""))) {
      CommandRunner command = new CommandRunner(this, uniqueId);
      command.execute();
      // When pipelining is off, CommandRunner yields -1, and that value goes into the TOP
      // arguments as is.
      messageNumber = ArrayHelper.unbox(command.getResult(), int.class).intValue();
    }

    // The arguments are the message number and then headerLines; for example, 3 and 0 ask for
    // message 3 with no body lines.
    TopCommand topCommand = new TopCommand(this, StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{Integer.valueOf(messageNumber), Integer.valueOf(headerLines)}));
    topCommand.execute();
    setResult(topCommand.getMessage().getHeaders());
  }
}
