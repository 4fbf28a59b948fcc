/*
 * Pairs a set of cipher parameters with the SecureRandom to use alongside them; the one-argument
 * constructor supplies a new SecureRandom, and both getters return the stored values.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class ParametersWithRandom
  implements CipherParameters
{
  private SecureRandom random;
  private CipherParameters source;
  
  public CipherParameters getSource()
  {
    return this.source;
  }

  public SecureRandom getRandom()
  {
    return this.random;
  }

  public ParametersWithRandom(CipherParameters parameters)
  {
    this(parameters, new SecureRandom());
  }

  public ParametersWithRandom(CipherParameters parameters, SecureRandom random)
  {
    this.random = random;
    this.source = parameters;
  }
}
