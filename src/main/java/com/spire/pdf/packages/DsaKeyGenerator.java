package com.spire.pdf.packages;

import java.math.BigInteger;

public class DsaKeyGenerator implements SecurityAware
{
    private DsaParamsHolder paramsHolder;

    public DsaKeyGenerator()
    {
    }

    @Override
    public SecurityPolicy getSecurityPolicy()
    {
        BigIntMath mainInstance = BigIntMath.INSTANCE;
        DsaDomainParams dsaParams = this.paramsHolder.getDomainParams();

        //private value x from the domain parameters and the random source
        BigInteger x = mainInstance.generateSecret(dsaParams, this.paramsHolder.getRandom());

        //public value y computed from x
        BigInteger y = mainInstance.computePublic(dsaParams, x);

        return new SecurityPolicy(new DhPublicKeyData(y, dsaParams), new BigIntegerKey(x, dsaParams));
    }

    @Override
    public void applySecurity(SecurityParameters params)
    {
        this.paramsHolder = (DsaParamsHolder)params;
    }
}
