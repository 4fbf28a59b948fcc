package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Relationship;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Completes an Open Packaging Conventions package before it is saved: the relationships of the
 * package and of each part that has any are written into their relationship parts (/_rels/.rels
 * for the package, FOLDER/_rels/NAME.rels beside a part), the parts PackageBase.loadRelationships
 * reads back. Callers do it last, once every part and relationship is added.
 */
public final class PackageFinalizer {
    private static final String NAMESPACE = "http://schemas.openxmlformats.org/package/2006/relationships";

    private PackageFinalizer() {
    }

    /** The same as {@link #complete}. */
    public static void apply(PackageBase pkg, boolean indentXml) {
        complete(pkg, indentXml);
    }

    /**
     * Writes the relationship parts of the package.
     *
     * @param indentXml Whether the relationship parts are written indented.
     */
    public static void complete(PackageBase pkg, boolean indentXml) {
        // The parts are copied first because writeRelationships adds new .rels parts to the
        // package. The loop therefore visits only the parts that were present at the start.
        ArrayList<PackagePart> sources = new ArrayList<PackagePart>();
        for (Iterator i = pkg.getParts().iterator(); i.hasNext();) {
            sources.add((PackagePart) i.next());
        }
        writeRelationships(pkg, "/_rels/.rels", pkg.getRelationships(), indentXml);
        for (PackagePart part : sources) {
            String name = part.getPartName();
            // A relationship part gets no relationship part of its own, so no name like
            // x.rels.rels is ever written.
            if (name.endsWith(".rels")) {
                continue;
            }
            int slash = name.lastIndexOf('/');
            // For example, "/word/document.xml" has its last slash at index 5 and gives
            // "/word/_rels/document.xml.rels". A name without a folder, such as "/a.xml", gives
            // "/_rels/a.xml.rels".
            writeRelationships(pkg, name.substring(0, slash + 1) + "_rels/" + name.substring(slash + 1) + ".rels",
                    part.getRelationships(), indentXml);
        }
    }

    private static void writeRelationships(PackageBase pkg, String relsName, RelationshipCollection relationships,
            boolean indentXml) {
        // A source with no relationships gets no relationship part, and an existing one under that
        // name is left as it is.
        if (relationships.getCount() == 0) {
            return;
        }
        PackagePart relsPart = pkg.getPart(relsName);
        // An existing relationship part gets a fresh stream so that none of its old content
        // remains. A new part is added to the package only after it has been written.
        boolean added = relsPart != null;
        if (added) {
            relsPart.setStream(new ByteBuffer2());
        } else {
            relsPart = new PackagePart(relsName, "application/vnd.openxmlformats-package.relationships+xml");
        }
        XmlWriter2 writer = new XmlWriter2(relsPart.getStream(), indentXml);
        writer.startDocument("Relationships");
        writer.writeAttribute("xmlns", NAMESPACE);
        for (Iterator i = relationships.iterator(); i.hasNext();) {
            Relationship relationship = (Relationship) i.next();
            writer.startElement("Relationship");
            writer.writeAttribute("Id", relationship.getId());
            writer.writeAttribute("Type", relationship.getType());
            writer.writeAttribute("Target", relationship.Target);
            // TargetMode is written only when it is set. Without it, the target is read as
            // internal to the package.
            if (relationship.TargetMode != null) {
                writer.writeAttribute("TargetMode", relationship.TargetMode);
            }
            writer.endElement();
        }
        writer.flush();
        if (!added) {
            pkg.getParts().addPart(relsPart);
        }
    }
}
