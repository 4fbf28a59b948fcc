/*
 * Read-only view over a RawPackage that caches its info and the relationship set built from the
 * info's relationship data. Getters wrap the raw arrays in SecurityInfo and CertificateHolder
 * objects, or return encoded bytes, a date and the key sets of the relationships. saveTo checks
 * the package against a certificate: it writes the encoded info into a verifier made for the
 * package's algorithm and verifies that against the source bytes. Equality and hash code depend
 * only on the wrapped RawPackage.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class OpcPackage2
{
    //#region Fields

    private TaggedSet relationships;
    private PackageInfo2 packageInfo;
    private RawPackage rawPackage;
    //#endregion 

    public OpcPackage2(RawPackage rawPackage)
    {
        this.rawPackage = rawPackage;
        this.packageInfo = rawPackage.getInfo();
        // Can be null; hasRelationships and findRelationship check for that before use.
        this.relationships = TaggedSet.getInstance(rawPackage.getInfo().getRelationshipData());
    }

    public PackageProperties getDocumentProperties()
    {
        return new PackageProperties(packageInfo.getProperties());
    }

    public  SecurityInfo[] getParts()
    {
        PdfArray7 mbaItems = packageInfo.getParts();
        SecurityInfo[] mbas = new SecurityInfo[mbaItems.size()];
        // One SecurityInfo per entry, in the same order; an empty list gives an empty array.
        for (int i = 0; i !=mbas.length; ++i)
            mbas[i]=new SecurityInfo(SecurityDocument.getInstance(mbaItems.get(i)));
        return mbas;
    }


    public boolean hasRelationships()
    {
        return  relationships != null;
    }

    public byte[] getSourceBytes()
    {
        return rawPackage.getSourceData().getOctets();
    }

    public byte[] getRawBytes() throws IOException {
        return rawPackage.getEncoded();
    }

    public Date getModifiedDate()
    {
        return SecurityUtils.toDate(packageInfo.getModified());
    }

    public Set getRelationshipSet()
    {
        return SecurityUtils.getKeys(relationships);
    }

    public List getRelationshipList()
    {
        return SecurityUtils.getList(relationships);
    }

    public Set getRelationshipKeys()
    {
        return SecurityUtils.getNames(relationships);
    }

    public byte[] getContentBytes()  {
        try {
            // An IOException while encoding gives a null return instead of being thrown.
            return this.rawPackage.getInfo().getEncoded("");
        } catch (IOException e) {
            return null;
        }
    }

    public boolean saveTo(PublicKeyValue certificate) throws PdfException4 {
        try
         {
            // The verifier uses the algorithm the package records, so the encoded info is checked
            // under that algorithm.
            ContentVerifier x509Cert = certificate.createVerifier(rawPackage.getAlgorithm());
            ContentVerifier x509Cert1 = x509Cert;
            OutputStream outputStream = x509Cert.getOutputStream();
            byte[] textContent = rawPackage.getInfo().getEncoded("");
            outputStream.write(textContent);
            outputStream.close();
            // True when the verifier accepts the source bytes for the info written to its stream.
            return x509Cert.verify(getSourceBytes());


        }
        catch (Exception e)
        {
            // Any failure, including one while creating the verifier, is wrapped in PdfException4
            // with the cause kept.
            throw new PdfException4(ErrorStrings.getString("")+e, e);
        }

    }

    public AlgorithmId getPartName()
    {
        return this.rawPackage.getAlgorithm().getAlgorithm();
    }

    public CertificateHolder[] getCustomParts()
    {
        // Without custom part data, the shared EMPTY_HOLDERS array is returned instead of a new
        // one.
        if (rawPackage.getCustomPartData() != null)
        {
            PdfArray7 manifestRefs = rawPackage.getCustomPartData();
            if (manifestRefs != null)
            {
                CertificateHolder[] holders = new CertificateHolder[manifestRefs.size()];
                for (int i = 0; i != holders.length; ++i)
                    holders[i]= new CertificateHolder(TriadValue.from(manifestRefs.get(i)));
                return holders;
            }
            return SecurityUtils.EMPTY_HOLDERS;
        }
        return SecurityUtils.EMPTY_HOLDERS;
    }

    public int getNextId()
    {
        // Example: a version value of 3 gives 4.
        return packageInfo.getVersion().getValue().intValue() + 1;
    }

    @Override
    public int hashCode()
    {
        // Hashes the wrapped package to stay consistent with equals, which compares only
        // rawPackage.
        return this.rawPackage.hashCode();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        OpcPackage2 other = obj instanceof OpcPackage2?(OpcPackage2)obj: null;
        if (other == null)
        {
            return false;
        }
        other = (OpcPackage2)obj;
        return rawPackage.equals(other.rawPackage);
    }
    public CacheEntry findRelationship(AlgorithmId relationshipId)
    {
        if (this.relationships != null)
        {
            return this.relationships.findExtension(relationshipId);
        }
        return null;
    }

}
