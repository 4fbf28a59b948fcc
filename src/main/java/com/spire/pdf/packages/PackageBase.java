package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

import java.util.Iterator;

/**
 * An Open Packaging Conventions package (a DOCX or XPS file): its parts and the relationships that
 * start at the package itself. Relationship parts (NAME/_rels/PART.rels, and /_rels/.rels for the
 * package) are read into the relationships of their source.
 */
public abstract class PackageBase {
    private static final String RELS_FOLDER = "_rels/";
    private static final String RELS_EXTENSION = ".rels";

    private final PackagePartCollection parts = new PackagePartCollection();
    private RelationshipCollection relationships;

    public PackagePartCollection getParts() {
        return parts;
    }

    /** The part of that name, with or without its leading slash; null if there is none. */
    public PackagePart getPart(String name) {
        PackagePart part = parts.getPart(name);
        // If the name is not found, it is tried again with its leading slash added or removed.
        if (part == null && name != null) {
            part = parts.getPart(name.startsWith("/") ? name.substring(1) : "/" + name);
        }
        return part;
    }

    /** The relationships whose source is the package itself. */
    public RelationshipCollection getRelationships() {
        // Made on first use, with the package root "/" as its source.
        if (relationships == null) {
            relationships = new RelationshipCollection("/");
        }
        return relationships;
    }

    /** The relationships whose source is the package itself (the same as getRelationships). */
    public RelationshipCollection getPackageRelationships() {
        return getRelationships();
    }

    /** Done once all parts are read: reads the relationship parts. */
    public void postProcess() {
        loadRelationships();
    }

    /**
     * Reads every relationship part into the relationships of its source: the part it names, or
     * the package for /_rels/.rels. Targets inside the package are made absolute part names.
     */
    public void loadRelationships() {
        // The relationship parts are collected first and read afterwards.
        ArrayList relsParts = new ArrayList();
        for (Iterator i = parts.iterator(); i.hasNext();) {
            PackagePart part = (PackagePart) i.next();
            String name = part.getPartName();
            // The root part is found only as /_rels/.rels, with its leading slash.
            if (name.endsWith(RELS_EXTENSION) && name.lastIndexOf("/" + RELS_FOLDER) >= 0) {
                relsParts.add(part);
            }
        }
        for (Iterator i = relsParts.iterator(); i.hasNext();) {
            PackagePart relsPart = (PackagePart) i.next();
            String name = relsPart.getPartName();
            int folder = name.lastIndexOf("/" + RELS_FOLDER);
            // For example, /word/_rels/document.xml.rels gives /word/document.xml, and
            // /_rels/.rels gives /.
            String sourceName = name.substring(0, folder + 1)
                    + name.substring(folder + 1 + RELS_FOLDER.length(), name.length() - RELS_EXTENSION.length());
            RelationshipCollection target;
            if ("/".equals(sourceName)) {
                target = getRelationships();
            } else {
                PackagePart source = getPart(sourceName);
                // Relationships of a part the package does not hold are dropped.
                if (source == null) {
                    continue;
                }
                target = source.getRelationships();
            }
            readRelationships(relsPart, sourceName, target);
        }
    }

    private static void readRelationships(PackagePart relsPart, String sourceName, RelationshipCollection into) {
        StreamBase stream = relsPart.getStream();
        // Read from the start, then rewound again afterwards, so later readers of the part also
        // start at 0.
        stream.setPosition(0L);
        TokenReader3 reader = new TokenReader3(stream);
        while (reader.readToNextChild("Relationships")) {
            if (!"Relationship".equals(reader.getLocalName())) {
                continue;
            }
            String id = reader.getAttribute("Id", null);
            String type = reader.getAttribute("Type", null);
            String target = reader.getAttribute("Target", null);
            boolean external = "External".equals(reader.getAttribute("TargetMode", null));
            // Entries without an Id or a Target are skipped. A missing Type is kept as null.
            if (id == null || target == null) {
                continue;
            }
            // External targets are kept as written. Internal ones become absolute part names.
            into.addRelationship(id, type, external ? target : resolveTarget(sourceName, target), external);
        }
        stream.setPosition(0L);
    }

    /**
     * The absolute part name a target names from the part baseUri: an absolute target as it is,
     * a relative one from the folder of baseUri; "." and ".." segments are resolved.
     */
    public static String resolveTarget(String baseUri, String target) {
        String path;
        if (target.startsWith("/")) {
            path = target;
        } else {
            String base = baseUri == null ? "/" : baseUri;
            // For example, base /word/document.xml with target media/a.png gives
            // /word/media/a.png.
            path = base.substring(0, base.lastIndexOf('/') + 1) + target;
        }
        java.util.ArrayList<String> segments = new java.util.ArrayList<String>();
        for (String segment : path.split("/")) {
            // Empty segments from doubled or trailing slashes are dropped.
            if (segment.length() == 0 || ".".equals(segment)) {
                continue;
            }
            if ("..".equals(segment)) {
                // A ".." above the root is dropped. For example, ../../x from /a/b gives /x.
                if (!segments.isEmpty()) {
                    segments.remove(segments.size() - 1);
                }
            } else {
                segments.add(segment);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (String segment : segments) {
            sb.append('/').append(segment);
        }
        // A path that resolves to nothing gives the root "/".
        return sb.length() == 0 ? "/" : sb.toString();
    }
}
