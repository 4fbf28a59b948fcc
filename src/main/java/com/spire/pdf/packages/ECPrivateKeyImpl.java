/*
 * Holds an elliptic-curve private key: the scalar d, optional curve parameters, a
 * point-compression flag, an attribute store and an optional public-key bit string. The
 * constructors fill these from JCA specs, other keys, internal key objects or a parsed private-key
 * info (readPrivateKeyInfo), and getEncoded builds that same kind of structure again.
 * writeToStream and restoreFromStream save the non-transient fields plus the encoded key, and read
 * them back in that order. equals and hashCode both rely on d and on the context that getEcPoint
 * returns.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.EllipticCurve;
import java.util.Enumeration;

/**
 * Elliptic curve private key.
 */
public class ECPrivateKeyImpl
    implements ECPrivateKey,
        ElementStore, Attributed, PropertyOwner
{
    /**
     * A null value means implicit parameters: getEncoded then writes a null object,
     * getOptionalContext returns null and getEcPoint falls back to configuration.
     */
    private transient ECParameterSpec     params;
    private String              algorithm = "";
    /**
     * Set by setPointCompression; it controls how getEncoded encodes the generator and how the
     * contexts are built. Of the constructors, only the copy constructor at 163 carries it over,
     * so every other key starts uncompressed.
     */
    private boolean             withCompression;
    private transient BigInteger          d;
    /**
     * Gives the context for getEcPoint when params is null; restoreFromStream replaces it with
     * EcKeyDefaults.DEFAULT_CONFIGURATION.
     */
    private transient ReaderFactory     configuration;
    /**
     * Starts empty for every constructor except the copy constructor, which shares the other key's
     * dictionary object.
     */
    private transient OrderedDictionary      attributes = new OrderedDictionary();
    /**
     * The public-key bit string; getEncoded puts it in the output only when it is not null.
     */
    private transient BitStringValue        encodedParams;

    public static final long serialVersionUID = 994553197664784084L;

    /**
     * encodedParams stays null here, so getEncoded leaves the public part out for keys built this
     * way.
     */
    public ECPrivateKeyImpl(
        String           algorithm,
        ECPrivateKeySpec spec,
        ReaderFactory        configuration)
    {
        this.algorithm = algorithm;
        this.d = spec.getS();
        this.params = spec.getParams();
        this.configuration = configuration;
    }

    /**
     * Returns the private value of the key.
     *
     * @return the private value.
     */
    @Override
    public BigInteger getPrivateScalar()
    {
        return d;
    }

    public ECPrivateKeyImpl()
    {
    }

    /**
     * Parses the public key's encoding as a sequence and returns its bit string; an IOException
     * gives null, which only drops the public part from getEncoded.
     */
    private BitStringValue decodeKeyParams(ECPublicKey keyParams)
    {
        DerSequencePair  nullAsn1;
        try
        {
              nullAsn1 = DerSequencePair.getInstance(AsnPrimitive.fromBytes(keyParams.getEncoded()));
        }
        catch (IOException e)
        {
            return null;
        }

        return nullAsn1.getBitString();
    }

    public ECPrivateKeyImpl(
        String     algorithm,
        PublicKey2   key,
        ECPublicKey   params,
        ElementContext spec,
        ReaderFactory  configuration)
    {
        DomainParameters  dp = key.getParameters();
        EllipticCurve ellipticCurve;

        this.algorithm = algorithm;
        this.d = key.getD();
        this.configuration = configuration;

        // Without an explicit context, the parameters come from the key's DomainParameters: curve
        // and seed, generator affine x and y, order n, and cofactor h narrowed to int.
        if (spec == null)
        {
            ellipticCurve = CurveFactory.createCurve(dp.getCurve(), dp.getSeed());

            this.params = new ECParameterSpec(ellipticCurve,
                    new ECPoint(dp.getG().getX().toBigInteger(), dp.getG().getY().toBigInteger()),
                    dp.getN(), dp.getH().intValue());
        }
        else
        {
            EllipticCurve ec = CurveFactory.createCurve(spec.getField(), spec.getSeed());

            this.params = CurveFactory.createSpec(ec, spec);
        }

        // The public-key bits come from the ECPublicKey argument, not from key.
        this.encodedParams = decodeKeyParams(params);
    }

    @Override
    public String getAlgorithm()
    {
        return algorithm;
    }

    @Override
    public int hashCode()
    {
        return getPrivateScalar().hashCode() ^ getEcPoint().hashCode();
    }

    @Override
    public PropertyHolder2 lookup(AlgorithmId oid)
    {
        return attributes.lookup(oid);
    }

    /**
     * Creates a key from the value and parameters of the given key.
     */
    public ECPrivateKeyImpl(
        ECPrivateKey key,
        ReaderFactory configuration)
    {
        // Only the scalar, algorithm name and parameters are taken; encodedParams stays null and
        // compression stays off.
        this.d = key.getS();
        this.algorithm = key.getAlgorithm();
        this.params = key.getParams();

        this.configuration = configuration;
    }

    public ECPrivateKeyImpl(
        String     algorithm,
        ECPrivateKeyImpl       key)
    {
        this.algorithm = algorithm;
        this.d = key.d;
        this.params = key.params;
        this.withCompression = key.withCompression;
        // The attribute dictionary is shared by reference, so a store on either key shows up in
        // both.
        this.attributes = key.attributes;
        this.encodedParams = key.encodedParams;
        this.configuration = key.configuration;
    }

    public ECPrivateKeyImpl(
        String     algorithm,
        EcPrivateKeyData      spec,
        ReaderFactory  configuration)
    {

        this.algorithm = algorithm;
        this.d = spec.getPrivateValue();

        if (spec.getContext() != null)
        {
            EllipticCurve ec = CurveFactory.createCurve(spec.getContext().getField(), spec.getContext().getSeed());

            this.params = CurveFactory.createSpec(ec, spec.getContext());
        }
        else
        {
            // A spec without a context gives an implicit-parameter key, as described for params.
            this.params = null;
        }

        this.configuration = configuration;
    }

    public ECPrivateKeyImpl(
        String     algorithm,
        PublicKey2   key,
        ReaderFactory  configuration)
    {
        this.algorithm = algorithm;
        this.d = key.getD();
        // This key has a scalar only; its context always comes from configuration.
        this.params = null;

        this.configuration = configuration;
    }

    public ECPrivateKeyImpl(
        String     algorithm,
        PublicKey2   key,
        ECPublicKey   params,
        ECParameterSpec spec,
        ReaderFactory  configuration)
    {
        DomainParameters  dp = key.getParameters();

        this.algorithm = algorithm;
        this.d = key.getD();
        this.configuration = configuration;

        if (spec == null)
        {
            EllipticCurve ellipticCurve = CurveFactory.createCurve(dp.getCurve(), dp.getSeed());

            this.params = new ECParameterSpec(ellipticCurve,
                    new ECPoint(dp.getG().getX().toBigInteger(), dp.getG().getY().toBigInteger()),
                    dp.getN(), dp.getH().intValue());
        }
        else
        {
            // The given spec is used unchanged; DomainParameters are consulted only when spec is
            // null.
            this.params = spec;
        }

        this.encodedParams = decodeKeyParams(params);
    }

    public ECPrivateKeyImpl(
        String      algorithm,
        Payload      info,
        ReaderFactory   configuration)
        throws IOException
    {
        this.algorithm = algorithm;
        this.configuration = configuration;

        this.readPrivateKeyInfo(info);
    }

    private void readPrivateKeyInfo(Payload info)
        throws IOException
    {
        // The algorithm parameters take one of three forms: a named-curve identifier, implicit
        // (null params) or explicit curve parameters. getEncoded writes the same three forms back.
        AlgorithmHelper             keyAlg = AlgorithmHelper.fromObject(info.getAuthSafeInfo().getParameters());

        if (keyAlg.isNamedCurve())
        {
            AlgorithmId oid = AlgorithmId.fromObject(keyAlg.getCurveId());
            // The curve is looked up by its identifier, and the resulting spec keeps the name from
            // EcKeys so getEncoded can write the identifier again.
            CurveParamsSequence ecP = EcKeys.findCurveParams(oid);
            EllipticCurve ellipticCurve = CurveFactory.createCurve(ecP.getField(), ecP.getSeed());

            this.params = new NamedCurveSpec(EcKeys.getNameForOid(oid), ellipticCurve,
                    new ECPoint(ecP.getGenerator().getAffineXCoord().toBigInteger(), ecP.getGenerator().getAffineYCoord().toBigInteger()), ecP.getOrder(), ecP.getCofactor());
        }
        else if (keyAlg.isImplicit())
        {
            this.params = null;
        }
        else
        {
            CurveParamsSequence ecP = CurveParamsSequence.getInstance(keyAlg.getCurveId());
            EllipticCurve ellipticCurve = CurveFactory.createCurve(ecP.getField(), ecP.getSeed());

            this.params = new ECParameterSpec(ellipticCurve,
                    new ECPoint(ecP.getGenerator().getAffineXCoord().toBigInteger(), ecP.getGenerator().getAffineYCoord().toBigInteger()), ecP.getOrder(), ecP.getCofactor().intValue());
        }

        PropertyHolder2 derKey = info.parseContent();

        // A bare integer yields only d and leaves encodedParams as it was; the full structure also
        // supplies the public-key bits.
        if (derKey instanceof Asn1Integer)
        {
            Asn1Integer keyStructure = Asn1Integer.getInstance(derKey);

            this.d = keyStructure.getValue();
        }
        else
        {
            EcPrivateKeyStructure ecKey = EcPrivateKeyStructure.getInstance(derKey);

            this.d = ecKey.getPrivateKey();
            this.encodedParams = ecKey.getPublicKey();
        }
    }

    /**
     * return the encoding format we produce in getEncoded().
     */
    @Override
    public String getFormat()
    {
        return TextUtil.normalize("");
    }

    /**
     * Returns the encoded form of the key.
     *
     * @return the encoded key, or null if encoding fails.
     */
    @Override
    public byte[] getEncoded()
    {
        AlgorithmHelper keyId;

        // A named curve is written as its identifier; if EcKeys knows no identifier for the name,
        // the name string itself is passed to AlgorithmId.
        if (this.params instanceof NamedCurveSpec)
        {
            AlgorithmId namedCurve = EcKeys.getOidForName(((NamedCurveSpec)this.params).getName());

            if (namedCurve != null)
            {
                keyId = new AlgorithmHelper(namedCurve);
            }
            else
            {
                namedCurve = new AlgorithmId(((NamedCurveSpec)this.params).getName());

                keyId = new AlgorithmHelper(namedCurve);
            }
        }
        else if (this.params == null)
        {
            keyId = new AlgorithmHelper(NullObject.INSTANCE);
        }
        else
        {
            BitSized fs = CurveFactory.toBitSized(this.params.getCurve());
            // Explicit parameters: field, generator encoded per withCompression, order, cofactor
            // widened to BigInteger, and the curve seed.
            CurveParamsSequence eGen = new CurveParamsSequence(fs, CurveFactory.encodePoint(fs, this.params.getGenerator(), withCompression), this.params.getOrder(), BigInteger.valueOf(this.params.getCofactor()), this.params.getCurve().getSeed());

            keyId = new AlgorithmHelper(eGen);
        }

        EcPrivateKeyStructure key;

        if (this.encodedParams != null)
        {
            key = new EcPrivateKeyStructure(this.getS(), this.encodedParams, keyId);
        }
        else
        {
            key = new EcPrivateKeyStructure(this.getS(), keyId);
        }

        Payload info = null;
        try {
            // The structure is tagged with the EC public-key algorithm id and carries the same
            // parameters as the key structure; an IOException falls through to the null return.
            info = new Payload(new AlgorithmId2(AlgorithmIds.ID_EC_PUBLIC_KEY, keyId), key);
            return info.getEncoded("");
        }
        catch (IOException e) {
        }
        return null;
    }

    @Override
    public ElementContext getOptionalContext()
    {
        // Unlike getEcPoint, this method does not fall back to configuration when params is null.
        if (params == null)
        {
            return null;
        }

        return CurveFactory.createContext(params, withCompression);
    }

    @Override
    public ECParameterSpec getParams()
    {
        return params;
    }

    @Override
    public BigInteger getS()
    {
        return d;
    }

    /**
     * Builds a new context on each call; equals and hashCode depend on these contexts comparing
     * and hashing consistently.
     */
    public ElementContext getEcPoint()
    {
        if (params != null)
        {
            return CurveFactory.createContext(params, withCompression);
        }
        else
        {
            return configuration.createReader();
        }
    }

    @Override
    public void setPointCompression(String style)
    {
        // Compression is turned off only when style matches the normalized text, ignoring case;
        // any other value, including null, turns it on.
        withCompression = !(TextHelper.normalize("").equalsIgnoreCase(style));
    }

    @Override
    public String toString()
    {
        StringBuffer    buf = new StringBuffer();
        String          nl = System.getProperty(TextHelper.normalize(""));

        buf.append(TextUtil.normalize("")).append(nl);

        // The scalar is printed in base 16.
        buf.append(TextHelper.normalize(""))
                .append(this.d.toString(16)).append(nl);

        return buf.toString();
    }

    private void writeToStream(ObjectOutputStream out)
        throws IOException
    {
        // Only algorithm and withCompression are non-transient, so everything else must travel in
        // the encoded bytes written next.
        out.defaultWriteObject();

        out.writeObject(getEncoded());
    }

    private void restoreFromStream(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();

        byte[]    enc = (byte[])in.readObject();

        // Rebuilds d, params and possibly encodedParams from the bytes written by writeToStream;
        // the configuration and attributes were never saved, so they are reset.
        this.readPrivateKeyInfo(Payload.getInstance(AsnPrimitive.fromBytes(enc)));

        this.configuration = EcKeyDefaults.DEFAULT_CONFIGURATION;
        this.attributes = new OrderedDictionary();
    }

    /**
     * compare this EC private key with another
     *
     * @param o the other object possibly an ECPrivateKey.
     */
    @Override
    public boolean equals(Object o)
    {
        // Only instances of this class can be equal; another ECPrivateKey with the same values
        // never is.
        if (!(o instanceof ECPrivateKeyImpl))
        {
            return false;
        }

        ECPrivateKeyImpl    otherKey = (ECPrivateKeyImpl)o;

        return this.getPrivateScalar().equals(otherKey.getPrivateScalar())
            && this.getEcPoint().equals(otherKey.getEcPoint());
    }

    @Override
    public void store(AlgorithmId oid, PropertyHolder2 attr)
    {
        attributes.store(oid, attr);
    }

    @Override
    public Enumeration enumerateElements()
    {
        return attributes.enumerateElements();
    }
}
