package com.spire.pdf.packages;

import java.security.SecureRandom;

public class ParametersWithRandom
  implements SourceParameters
{
  private SecureRandom random;
  private SourceParameters source;
  
  public SourceParameters getSource()
  {
    return this.source;
  }

  public SecureRandom getRandom()
  {
    return this.random;
  }

  public ParametersWithRandom(SourceParameters parameters)
  {
    this(parameters, new SecureRandom());
  }

  public ParametersWithRandom(SourceParameters parameters, SecureRandom random)
  {
    this.random = random;
    this.source = parameters;
  }
}
