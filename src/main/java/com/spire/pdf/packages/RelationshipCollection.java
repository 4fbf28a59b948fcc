/*
 * Keeps the relationships for one base URI in two tables, one keyed by id and one by resolved
 * target, so a target already present reuses its id. getOrAddId normalises the target, looks it up
 * by target and otherwise creates an id from a running counter; iteration, counting and type
 * lookup read only the id table.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerable;
import com.spire.pdf.exporting.xps.schema.Relationship;
import com.spire.ms.System.Collections.IEnumerator;

import java.util.Iterator;

public class RelationshipCollection implements IEnumerable {
    private String baseUri;
    /**
     * Counter for ids created by getOrAddId, starting at 1; addRelationship does not advance it.
     */
    private int nextId = 1;
    private PartTable relsById;
    private PartTable relsByTarget;

    public RelationshipCollection(String baseUri) {
        this.baseUri = baseUri;
        this.relsById = new PartTable(true);
        this.relsByTarget = new PartTable(false);
    }

    @Override
    public IEnumerator iterator() {
        return this.relsById.getValueList().iterator();
    }

    public Relationship getById(String id) {
        return (Relationship)this.relsById.get_Item(id);
    }

    /**
     * Returns the first match in the id table's iteration order, or null when no relationship has
     * that type.
     */
    public Relationship getByType(String type) {
        Iterator it = this.relsById.getValueList().iterator();

        while (it.hasNext()) {
            Relationship rel = (Relationship)it.next();
            if (StringHelper.sameOrEqual(rel.getType(), type)) {
                return rel;
            }
        }

        return null;
    }

    public void addRelationship(String relId, String relType, String absoluteTarget, boolean isExternal) {
        Relationship r = new Relationship(relId, relType, absoluteTarget, isExternal);
        // Both tables get the same Relationship object, so a lookup by id or by target returns the
        // same instance.
        this.relsById.set_Item(relId, r);
        this.relsByTarget.set_Item(absoluteTarget, r);
    }

    public String getBaseUri() {
        return this.baseUri;
    }

    public int getCount() {
        return this.relsById.size();
    }

    public String getOrAddId(String relType, String absoluteTarget, boolean isExternal) {
        String target;
        // External absolute paths get a prefix and encoding, other external targets pass through
        // unchanged, and internal targets are resolved against baseUri.
        if (isExternal) {
            if (UriUtils.isAbsolutePath(absoluteTarget)) {
                target = UriUtils.encodeIfNeeded(new StringBuilder()
                        .insert(0, LicenseObject.getPrefix("")).append(absoluteTarget).toString());
            } else {
                target = absoluteTarget;
            }
        } else {
            target = OpcPackage.resolveTarget(this.baseUri, absoluteTarget);
        }

        Relationship rel = (Relationship)this.relsByTarget.get_Item(target);
        if (rel != null) {
            return rel.getId();
        } else {
            // The new id is the prefix formatted with nextId, so the first new target gets 1 and
            // the next gets 2.
            String id = StringHelper.formatObjects(IdPrefixes.getPrefix(""), this.nextId);
            ++this.nextId;
            this.addRelationship(id, relType, target, isExternal);
            return id;
        }
    }
}
