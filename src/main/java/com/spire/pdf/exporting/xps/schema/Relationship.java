package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * A relationship of a package part: its id, its type (a URI naming what the target is to the
 * source) and its target part or, when TargetMode is External, an outside address.
 */
@XmlTypeAttribute(namespace = "http://schemas.openxmlformats.org/package/2006/relationships")
public class Relationship {
    /**
     * Unique among the relationships of one part.
     */
    @XmlAttributeAttribute
    public String Id;

    @XmlAttributeAttribute
    public String Type;

    @XmlAttributeAttribute
    public String Target;

    /**
     * Only "External" or null. Null marks an internal target resolved against the source part.
     */
    @XmlAttributeAttribute
    public String TargetMode;

    public Relationship() {
    }

    /**
     * When isExternal is false, TargetMode stays null, so the target counts as a part inside the
     * package.
     */
    public Relationship(String id, String type, String target, boolean isExternal) {
        this.Id = id;
        this.Type = type;
        this.Target = target;
        this.TargetMode = isExternal ? "External" : null;
    }

    public String getId() {
        return Id;
    }

    public String getType() {
        return Type;
    }
}
