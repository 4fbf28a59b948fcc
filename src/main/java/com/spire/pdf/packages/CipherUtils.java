package com.spire.pdf.packages;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.Provider;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * The password-based encryption schemes of PKCS #12 (appendix C) and PKCS #5 v1, by name or object
 * identifier: their identifiers, parameters (salt and iteration count) and keys. The ciphers and
 * key derivations are Bouncy Castle's.
 */
public final class CipherUtils
{
    private static final Map<String, String> OIDS = new HashMap<String, String>();

    static
    {
        // Object identifier prefixes: PKCS #12 PBE schemes end in 1 to 6, and PKCS #5 v1 schemes
        // end in 3, 6, 10 or 11.
        String pkcs12 = "1.2.840.113549.1.12.1.";
        String pkcs5 = "1.2.840.113549.1.5.";
        add("PBEWITHSHAAND128BITRC4", pkcs12 + "1");
        add("PBEWITHSHAAND40BITRC4", pkcs12 + "2");
        add("PBEWITHSHAAND3-KEYTRIPLEDES-CBC", pkcs12 + "3");
        add("PBEWITHSHAAND2-KEYTRIPLEDES-CBC", pkcs12 + "4");
        add("PBEWITHSHAAND128BITRC2-CBC", pkcs12 + "5");
        add("PBEWITHSHAAND40BITRC2-CBC", pkcs12 + "6");
        add("PBEWITHMD5ANDDES-CBC", pkcs5 + "3");
        add("PBEWITHMD5ANDRC2-CBC", pkcs5 + "6");
        add("PBEWITHSHA1ANDDES-CBC", pkcs5 + "10");
        add("PBEWITHSHA1ANDRC2-CBC", pkcs5 + "11");
    }

    private static Provider provider;

    private CipherUtils()
    {
    }

    private static void add(String name, String oid)
    {
        // The identifier is also mapped to itself, so lookups accept either a name or an object
        // identifier.
        OIDS.put(name, oid);
        OIDS.put(oid, oid);
    }

    static synchronized Provider getProvider()
    {
        if (provider == null)
        {
            // Used directly rather than through the registered provider list.
            provider = new org.bouncycastle.jce.provider.BouncyCastleProvider();
        }
        return provider;
    }

    private static String oidOf(String name)
    {
        // Upper-cased in the root locale so name lookup does not depend on the default locale. A
        // null name is unknown.
        return name == null ? null : OIDS.get(name.toUpperCase(Locale.ROOT));
    }

    /** Whether the name (or object identifier) is that of a known password-based scheme. */
    public static boolean isValidName(String name)
    {
        return oidOf(name) != null;
    }

    /** The name to ask the cipher and key factories for. */
    public static String getEngineName(String name)
    {
        String oid = oidOf(name);
        if (oid == null)
        {
            throw new IllegalArgumentException("Unknown password-based encryption algorithm: " + name);
        }
        // The factories are asked by object identifier, whichever form was given.
        return oid;
    }

    /** The scheme's parameters: SEQUENCE { salt OCTET STRING, iterations INTEGER }. */
    public static PropertyHolder2 createParams(String name, byte[] salt, int iterationCount)
    {
        // Only here to reject an unknown name before building the parameters.
        getEngineName(name);
        return new Asn1Pair(salt, iterationCount);
    }

    /** The key made from the password with the parameters' salt and iteration count. */
    public static Key deriveKey(String name, char[] password, PropertyHolder2 params)
    {
        Asn1Pair pbe = Asn1Pair.getInstance(params);
        try
        {
            SecretKeyFactory factory = SecretKeyFactory.getInstance(getEngineName(name), getProvider());
            return factory.generateSecret(new PBEKeySpec(password, pbe.getData(), pbe.getCount()));
        }
        catch (GeneralSecurityException e)
        {
            // Factory failures are rethrown unchecked, keeping their cause.
            throw new CryptoException(e.getMessage(), e);
        }
    }

    public static AlgorithmId getAlgorithmId(String name)
    {
        return new AlgorithmId(getEngineName(name));
    }
}
