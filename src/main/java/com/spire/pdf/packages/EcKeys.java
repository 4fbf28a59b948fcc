package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x9.ECNamedCurveTable;
import org.bouncycastle.asn1.x9.X9ECParameters;

/**
 * Elliptic-curve key helpers: the key parameters of JCA keys for the signers and key agreements,
 * and the names and OIDs of the named curves (Bouncy Castle's ECNamedCurveTable).
 */
public final class EcKeys {

    private EcKeys() {
    }

    /** Gets the public key parameters (the point Q with its domain) of an EC public key. */
    public static ContextBase fromPublicKey(PublicKey key) throws InvalidKeyException {
        if (key instanceof ECPublicKey) {
            ECPublicKey k = (ECPublicKey) key;
            DomainParameters domain = toDomainParameters(k.getParams());
            ECPoint w = k.getW();
            return new PrivateKey2(domain.getCurve().createPoint(w.getAffineX(), w.getAffineY()), domain);
        }
        throw new InvalidKeyException("cannot identify EC public key.");
    }

    /** Gets the private key parameters (the scalar d with its domain) of an EC private key. */
    public static ContextBase fromPrivateKey(PrivateKey key) throws InvalidKeyException {
        // Attributed is checked first, so a key that is both Attributed and an ECPrivateKey takes
        // its parameters from its optional context.
        if (key instanceof Attributed) {
            Attributed k = (Attributed) key;
            ElementContext s = k.getOptionalContext();
            // A key with no domain context of its own is rejected rather than given default
            // parameters.
            if (s == null) {
                throw new InvalidKeyException("EC private key has no domain parameters.");
            }
            return new PublicKey2(k.getPrivateScalar(),
                    new DomainParameters(s.getField(), s.getGenerator(), s.getOrder(), s.getCofactor(), s.getSeed()));
        }
        if (key instanceof ECPrivateKey) {
            ECPrivateKey k = (ECPrivateKey) key;
            return new PublicKey2(k.getS(), toDomainParameters(k.getParams()));
        }
        throw new InvalidKeyException("can't identify EC private key.");
    }

    private static DomainParameters toDomainParameters(ECParameterSpec spec) throws InvalidKeyException {
        // A key without parameters, or with a curve over a field that is not a prime field, throws
        // InvalidKeyException.
        if (spec == null) {
            throw new InvalidKeyException("EC key has no domain parameters.");
        }
        if (!(spec.getCurve().getField() instanceof ECFieldFp)) {
            throw new InvalidKeyException("only curves over prime fields are supported.");
        }
        BigInteger n = spec.getOrder();
        // The int cofactor is widened to a BigInteger, so h is the same value the curve receives.
        BigInteger h = BigInteger.valueOf(spec.getCofactor());
        BitSized curve = new PrimeCurveFp(((ECFieldFp) spec.getCurve().getField()).getP(),
                spec.getCurve().getA(), spec.getCurve().getB(), n, h);
        ECPoint g = spec.getGenerator();
        return new DomainParameters(curve, curve.createPoint(g.getAffineX(), g.getAffineY()), n, h,
                spec.getCurve().getSeed());
    }

    /** Gets the name of the named curve with the OID, or null. */
    public static String getNameForOid(AlgorithmId oid) {
        return ECNamedCurveTable.getName(new ASN1ObjectIdentifier(oid.getIdentifier()));
    }

    /** Gets the OID of the named curve (by name, or an OID in dotted form), or null. */
    public static AlgorithmId getOidForName(String name) {
        if (name == null) {
            return null;
        }
        // The name is trimmed, so surrounding spaces still match a curve name.
        ASN1ObjectIdentifier oid = ECNamedCurveTable.getOID(name.trim());
        // A dotted OID is accepted only if the table knows a curve for it. tryFromID returns null
        // for text that is not an OID, so other names give null instead of throwing.
        if (oid == null && ASN1ObjectIdentifier.tryFromID(name.trim()) != null
                && ECNamedCurveTable.getByOID(new ASN1ObjectIdentifier(name.trim())) != null) {
            oid = new ASN1ObjectIdentifier(name.trim());
        }
        return oid == null ? null : new AlgorithmId(oid.getId());
    }

    /** Gets the parameters of the named curve with the OID, or null. */
    public static CurveParamsSequence findCurveParams(AlgorithmId oid) {
        X9ECParameters params = ECNamedCurveTable.getByOID(new ASN1ObjectIdentifier(oid.getIdentifier()));
        return params == null ? null : new CurveParamsSequence(params);
    }
}
