/*
 * Sends a free/busy query and reads the answer. getRequestBody serializes the stored FreebusyQuery
 * to JSON and encodes it with the default encoding. parseStream then lets FreebusyResponseReader
 * build the FreebusyResponse that getResponse returns.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.io.StreamReader;

class GetFreebusyRequest extends GmailMessageReader {

  private FreebusyResponse response;
  private final FreebusyQuery query;

  public GetFreebusyRequest(IBaseGmailClient client, FreebusyQuery query) {
    super(client);

    requestUrl = MessageDecoder.decode(new byte[]{});
    requestMethod = MessageDecoder.decode(new byte[]{});
    this.query = query;
  }

  @Override
  protected byte[] getRequestBody() {
    // The body is serialized when it is requested, so the query's state at that moment is what
    // gets sent.
    String json = new FreebusyQueryWriter().serialize(query);
    return EncodingProvider.getDefaultEncoding().getBytes(json);
  }

  @Override
  protected void parseStream(StreamReader stream, TextBuilder sb) {
    FreebusyResponse responseArray[] = { response };

    // The reader returns its result through the one-element array.
    new FreebusyResponseReader().readResponse(stream, responseArray);
    response = responseArray[0];
  }

  public final FreebusyResponse getResponse() {
    return response;
  }

}
