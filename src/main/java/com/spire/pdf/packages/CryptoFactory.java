/*
 * Turns a private key parameter object into a Payload that pairs an algorithm identifier with the
 * matching ASN.1 private key structure. It chooses between RSA, DSA and EC by the key's runtime
 * type, and any other type raises IOException.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class CryptoFactory
{
    
    public static Payload createPdfObject(final ContextBase key)
        throws IOException
    {
        // RSA: the algorithm parameters are the null object, and all eight components go into the
        // key structure, starting with the modulus.
        if (key instanceof KeyParameters)
        {
            RsaPrivateParams rsaKey = (RsaPrivateParams) key;
            return new Payload(new AlgorithmId2(AlgorithmIds.RSA_ENCRYPTION, NullObject.INSTANCE),
                                          new RsaPrivateKeyStructure(rsaKey.getModulus(), rsaKey.getPublicExponent(), rsaKey.getPrivateExponent(),
                                                        rsaKey.getP(), rsaKey.getQ(), rsaKey.getDP(), rsaKey.getDQ(), rsaKey.getQInv()));
        }
        
        // DSA: the domain parameters travel in the algorithm identifier, so the key body is just
        // the private value X as an integer.
        if (key instanceof DsaPrivateKeyParameters)
        {
            DsaPrivateKeyParameters k = (DsaPrivateKeyParameters) key;
            KeyParams2 p = k.getScheme();
            
            return new Payload(new AlgorithmId2(AlgorithmIds.ID_DSA,
                                                          new DsaParameters2(p.getGenerator(), p.getModulus(), p.getExponent())),
                                          new Asn1Integer(k.getX()));
        }
        
        if (key instanceof PublicKey2)
        {
            PublicKey2 k = (PublicKey2) key;
            DomainParameters p = k.getParameters();
            
            AlgorithmHelper params;
            // EC parameters take one of three forms: the null object when absent, the named
            // parameters an EcKeyParameters carries, or an explicit sequence of curve, G, N, H and
            // seed.
            if (p == null)
            {
                params = new AlgorithmHelper(com.spire.pdf.packages.NullObject.INSTANCE);
            }
            else if (p instanceof EcKeyParameters)
            {
                params = new AlgorithmHelper(((EcKeyParameters)p).getParams());
            }
            else
            {
                CurveParamsSequence dsaParams = new CurveParamsSequence(p.getCurve(), p.getG(), p.getN(), p
                    .getH(), p.getSeed());
                params = new AlgorithmHelper(dsaParams);
            }
            
            // The same parameter object goes into both the algorithm identifier and the key
            // structure.
            return new Payload(new AlgorithmId2(AlgorithmIds.ID_EC_PUBLIC_KEY, params),
                                      new EcPrivateKeyStructure(k.getD(), params));
        }
        
        throw new IOException(RsaPublicKeyWrapper.decodeString(""));
    }
    
}
