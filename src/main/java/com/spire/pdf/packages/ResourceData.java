package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The certificate holder authorization of a card-verifiable (EAC) certificate body (application
 * tag 76): the role's object identifier and the access rights (application tag 19).
 */
public class ResourceData extends ASN1Object {
    private AlgorithmId oid;
    private TaggedObject accessRights;

    public ResourceData(TaggedObject aSpe) throws IOException {
        // Only application tag 76 is accepted, and anything else is rejected before any content is
        // read.
        if (aSpe.getTag() != 76) {
            throw new IllegalArgumentException("not a certificate holder authorization: tag " + aSpe.getTag());
        }
        ContentStream reader = new ContentStream(aSpe.getContents());
        // Order matters: the object identifier comes first, then the tagged access rights, and
        // toASN1Primitive writes them back in that order.
        AsnPrimitive obj = reader.readObject();
        if (!(obj instanceof AlgorithmId)) {
            throw new IllegalArgumentException("no object identifier in the certificate holder authorization");
        }
        this.oid = (AlgorithmId) obj;
        obj = reader.readObject();
        if (!(obj instanceof TaggedObject)) {
            throw new IllegalArgumentException("no access rights in the certificate holder authorization");
        }
        this.accessRights = (TaggedObject) obj;
    }

    /** The access rights: the first byte of their contents. */
    public int getCode() {
        // Needs at least one content byte; the mask gives 0 to 255, never a negative byte.
        return this.accessRights.getContents()[0] & 0xff;
    }

    /** The role's object identifier. */
    public AlgorithmId getIdentifier() {
        return this.oid;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        v.add(this.oid);
        v.add(this.accessRights);
        return new TaggedObject(76, v);
    }
}
