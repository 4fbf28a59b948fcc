/*
 * Builds three fixed 1024-bit parameter sets when the class loads and indexes them two ways:
 * oidsByName maps a name to an AlgorithmId, and paramsByOid maps that id to a parameter set. A
 * lookup by name goes through both tables, and a lookup by id uses only the second. All tables are
 * static and public, and the static initializer fills them once.
 */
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
    			new BigInteger(ResourceStrings.decode("")),
    			new BigInteger(ResourceStrings.decode("")),
    			new BigInteger(ResourceStrings.decode("")));

    	paramsSet2 = new RsaPrivateKeyStructure3(
    			1024, 
                new BigInteger(ResourceStrings.decode("")),
                 new BigInteger(ResourceStrings.decode("")),
                 new BigInteger(ResourceStrings.decode("")));

		 paramsSet3 = new RsaPrivateKeyStructure3(
			 1024,
			 new BigInteger(ResourceStrings.decode("")),
			 new BigInteger(ResourceStrings.decode("")),
			 new BigInteger(ResourceStrings.decode("")));
        
        // Each set is keyed by one of the three GOST_R3410_94_CRYPTOPRO ids, and below each id is
        // given one name, so both tables cover the same three ids.
        paramsByOid.put(AlgorithmIds.GOST_R3410_94_CRYPTOPRO_A, paramsSet1);
        paramsByOid.put(AlgorithmIds.GOST_R3410_94_CRYPTOPRO_B, paramsSet2);
        paramsByOid.put(AlgorithmIds.GOST_R3410_94_CRYPTOPRO_XCH_A, paramsSet3);
        
         oidsByName.put( ResourceStrings.decode(""),AlgorithmIds.GOST_R3410_94_CRYPTOPRO_A);
         oidsByName.put( ResourceStrings.decode(""),AlgorithmIds.GOST_R3410_94_CRYPTOPRO_B);
         oidsByName.put( ResourceStrings.decode(""),AlgorithmIds.GOST_R3410_94_CRYPTOPRO_XCH_A);
        
    }

    public static AlgorithmId getOid(
        String algorithm)
    {
        return (AlgorithmId)oidsByName.get(algorithm);
    }

    public static RsaPrivateKeyStructure3 getParameters(
        String algorithm)
    {
        // A null name throws NullPointerException from Hashtable.get instead of returning null. An
        // unknown name returns null.
        AlgorithmId oid = (AlgorithmId)oidsByName.get(algorithm);

        if (oid != null)
        {
            return (RsaPrivateKeyStructure3)paramsByOid.get(oid);
        }

        return null;
    }

    public static Enumeration getNames()
    {
        // Lists only the names. Pass one to getOid or getParameters to reach the id or the
        // parameter set.
        return oidsByName.keys();
    }

    public static RsaPrivateKeyStructure3 getParameters(
        AlgorithmId oid)
    {
        return (RsaPrivateKeyStructure3)paramsByOid.get(oid);
    }
}
