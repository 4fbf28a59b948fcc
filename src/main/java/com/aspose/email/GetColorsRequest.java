/*
 * Retrieves color settings through the Gmail client using a fixed URL and method. parseStream
 * passes the response to ColorsReader, and getColorsInfo returns what it produced, or null before
 * a response arrives.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.io.StreamReader;

class GetColorsRequest extends GmailMessageReader {

  private ColorsInfo colorsInfo;

  public GetColorsRequest(IBaseGmailClient client) {
    super(client);

    requestUrl = MessageDecoder.decode(new byte[]{});
    requestMethod = MessageDecoder.decode(new byte[]{});
  }

  @Override
  protected void parseStream(StreamReader stream, TextBuilder sb) {
    // The one-element array acts as an out parameter for the reader.
    ColorsInfo colorsInfoArray[] = { colorsInfo };
    new ColorsReader().readColorsInfo(stream, colorsInfoArray);
    colorsInfo = colorsInfoArray[0];
  }

  public final ColorsInfo getColorsInfo() {
    return colorsInfo;
  }
}
