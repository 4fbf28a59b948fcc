package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;

public class KeyReader
  implements KeyReaderFactory
{
  private PayloadValue parameters;

  public KeyReader(PayloadValue mod)
  {
    parameters = mod;
  }

  @Override
  public ContextBase readKey(InputStream stream)
    throws IOException
  {
    byte[] all = new byte[(parameters.getModulus().bitLength() + 7) / 8];
    stream.read(all, 0, all.length);
    BigInteger exp = new BigInteger(1, all);
    return new DsaPublicKeyData(exp, parameters);
  }
}
