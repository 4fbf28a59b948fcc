package com.spire.pdf.packages;

import javax.xml.bind.annotation.XmlTransient;

/**
 * The content of a licence file in one of its format versions (1.1, 1.2, 1.3), and its
 * conversion to and from the licence the library holds, {@link LicenseFile} (the latest format).
 */
public abstract class LicenseBase extends LicenseObject {
    /**
     * Null until getExpiryParts first runs.
     */
    protected KeyData2 versionKey;

    @Override
    public abstract String getVersion();

    @Override
    public abstract void setVersion(String version);

    /** Takes the given licence's content into this format. */
    public abstract LicenseObject loadFrom(LicenseFile license);

    /** This content as the licence the library holds. */
    public abstract LicenseFile toLicense();

    /** The format version of this content. */
    @XmlTransient
    public KeyData2 getExpiryParts() {
        // Worked out once from getVersion and then kept, so a later setVersion does not update it.
        if (this.versionKey == null) {
            this.versionKey = KeyData2.fromVersion(getVersion());
        }
        return this.versionKey;
    }
}
