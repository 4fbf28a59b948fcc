/*
 * Reads one encoded curve point from a stream. The first byte selects the encoding and therefore
 * how many bytes follow. The point is decoded with the stored domain parameters and wrapped with
 * them in a PrivateKey2.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

public class PacketReader
  implements KeyReaderFactory
{
  private DomainParameters context;

  public PacketReader(DomainParameters parameters)
  {
    this.context = parameters;
  }

  @Override
  public ContextBase readKey(InputStream input)
    throws IOException
  {
    byte[] bval;
    int type = input.read();
    // Example with a 256-bit field: (7+256)/8 = 32 bytes per coordinate, so types 4, 6 and 7 need
    // 65 bytes and types 2 and 3 need 33.
    switch (type)
    {
    case 4:
    case 6:
    case 7:
      bval = new byte[1 + 2 * ((7 + this.context.getCurve().getFieldSize()) / 8)];
      break;
    case 2:
    case 3:
      bval = new byte[1 + (7 + this.context.getCurve().getFieldSize()) / 8];
      break;
    case 0:
      throw new IOException(TextTable.get(""));
    default:
      throw new IOException(ResourceStrings.decode("") + Integer.toString(type, 16));
    }

    // The type byte is put back at the front, so decodePoint receives the complete encoding.
    bval[0] = (byte)type;
    input.read(bval, 1, bval.length - 1);
    return new PrivateKey2(this.context.getCurve().decodePoint(bval), this.context);
  }
}
