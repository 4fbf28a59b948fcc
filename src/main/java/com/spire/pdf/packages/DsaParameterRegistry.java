package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Hashtable;

public class DsaParameterRegistry
{
    public static final Hashtable oidsByName = new Hashtable();

    public static final Hashtable namesByOid = new Hashtable();

    private static RsaPrivateKeyStructure3 paramsSet3;

    private static RsaPrivateKeyStructure3 paramsSet1;

    private static RsaPrivateKeyStructure3 paramsSet2;

    public static final Hashtable paramsByOid = new Hashtable();

    public DsaParameterRegistry()
    {
    }

    static
    {
    	paramsSet1 = new RsaPrivateKeyStructure3(
    			1024,
    			new BigInteger(OidKeyFactory.unscramble("")),
    			new BigInteger(NameKeyFactory2.unscramble("")),
    			new BigInteger(OidKeyFactory.unscramble("")));

    	paramsSet2 = new RsaPrivateKeyStructure3(
    			1024, 
                new BigInteger(NameKeyFactory2.unscramble("")),
                 new BigInteger(OidKeyFactory.unscramble("")),
                 new BigInteger(NameKeyFactory2.unscramble("")));

		 paramsSet3 = new RsaPrivateKeyStructure3(
			 1024,
			 new BigInteger(OidKeyFactory.unscramble("")),
			 new BigInteger(NameKeyFactory2.unscramble("")),
			 new BigInteger(OidKeyFactory.unscramble("")));
        
        paramsByOid.put(DigestOids.DIGEST_A, paramsSet1);
        paramsByOid.put(DigestOids.DIGEST_B, paramsSet2);
        paramsByOid.put(DigestOids.DIGEST_C, paramsSet3);
        
         oidsByName.put( NameKeyFactory2.unscramble(""),DigestOids.DIGEST_A);
         oidsByName.put( OidKeyFactory.unscramble(""),DigestOids.DIGEST_B);
         oidsByName.put( NameKeyFactory2.unscramble(""),DigestOids.DIGEST_C);
        
    }

    public static AlgorithmId getOid(
        String algorithm)
    {
        return (AlgorithmId)oidsByName.get(algorithm);
    }

    public static RsaPrivateKeyStructure3 getParameters(
        String algorithm)
    {
        AlgorithmId oid = (AlgorithmId)oidsByName.get(algorithm);

        if (oid != null)
        {
            return (RsaPrivateKeyStructure3)paramsByOid.get(oid);
        }

        return null;
    }

    public static Enumeration getNames()
    {
        return oidsByName.keys();
    }

    public static RsaPrivateKeyStructure3 getParameters(
        AlgorithmId oid)
    {
        return (RsaPrivateKeyStructure3)paramsByOid.get(oid);
    }
}
