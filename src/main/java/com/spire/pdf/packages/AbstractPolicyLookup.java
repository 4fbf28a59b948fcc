/*
 * Looks up entries in an OidTable that a subclass supplies through getSource, either a single
 * value by AlgorithmId or the set of identifiers whose entries match an isIndirect flag.
 * getSelected and getUnselected are the two halves of getFiltered, split on true and false, and
 * every query returns null when getSource returns null.
 */
package com.spire.pdf.packages;

public abstract class AbstractPolicyLookup implements PolicyLookup {
    public AbstractPolicyLookup() {
    }

    @Override
    public ICollection2 getSelected() {
        return this.getFiltered(true);
    }

    @Override
    public Asn1OctetString getByKey(AlgorithmId oid) {
        OidTable extensions = this.getSource();
        if (extensions != null) {
            ObjectReference reference;
            if ((reference = extensions.get(oid)) != null) {
                return reference.getValue();
            }
        }

        return null;
    }

    @Override
    @Deprecated
    public Asn1OctetString getByName(String name) {
        return this.getByKey(new AlgorithmId(name));
    }

    public ICollection2 getFiltered(boolean permitKnown) {
        OidTable extensions = this.getSource();
        if (extensions != null) {
            ObjectHashSet result = new ObjectHashSet();
            AlgorithmId[] rdnOids;
            int len = (rdnOids = extensions.getKeys()).length;
            for (int i = 0; i < len; i++) {
                AlgorithmId oid = rdnOids[i];
                // An entry is kept when its isIndirect() equals permitKnown, so each key goes into
                // exactly one of the selected or unselected sets.
                if (extensions.get(oid).isIndirect() == permitKnown) {
                    result.add(oid.getIdentifier());
                }
            }
            return result;
        } else {
            return null;
        }
    }

    public abstract OidTable getSource();

    @Override
    public ICollection2 getUnselected() {
        return this.getFiltered(false);
    }
}
