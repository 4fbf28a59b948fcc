/*
 * Builds a key pair from the holder stored by applySecurity. It draws a secret x from the domain
 * parameters and the random source, derives the public value from x, and returns both halves.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class DhKeyPairGenerator implements SecurityAware
{
private DsaParamsHolder paramsHolder;
@Override
public void applySecurity(SecurityParameters context)
{
// The cast throws ClassCastException unless the context is a DsaParamsHolder. Calling
// getSecurityPolicy before this method throws NullPointerException.
this.paramsHolder = (DsaParamsHolder)context;
}
@Override
public SecurityPolicy getSecurityPolicy()
{
BigIntMath DHParameters = BigIntMath.INSTANCE;
DsaDomainParams params = paramsHolder.getDomainParams();
BigInteger x = DHParameters.generateSecret(params, paramsHolder.getRandom());
BigInteger y = DHParameters.computePublic(params, x);
return new SecurityPolicy(new DhPublicKeyData(y, params), new BigIntegerKey(x, params));
}
}
