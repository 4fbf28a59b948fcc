package com.spire.pdf.packages;

/**
 * Converts the content of the older licence formats (1.1 {@link License2}, 1.2 {@link LicenseInfo})
 * to and from the licence the library holds ({@link LicenseFile}, format 1.3), field by field
 * where the formats hold the same thing under other names.
 */
public final class LicenseMapper {
    private LicenseMapper() {
    }

    /** Takes a held licence's content into the 1.1 format. */
    public static void fromNode(LicenseFile node, License2 target) {
        // The 1.1 names are shifted: its header holds the terms and its terms hold the loaded
        // licence. toNode maps them back the same way.
        target.setHeader(node.getTerms());
        target.setTerms(node.getLoadedLicense());
        target.setLicensee(node.getOwner());
        target.setExpiry(node.getExpiryDate());
        target.setPages(node.getFeatures());
        // Only the 1.1 mapping carries the verified flag; the 1.2 mapping drops it.
        target.setValid(node.getVerified());
        target.setSource(node.getPayload());
    }

    /** The 1.1 content as a held licence. */
    public static LicenseFile toNode(License2 source) {
        LicenseFile node = new LicenseFile();
        node.setTerms(source.getHeader());
        node.setLoadedLicense(source.getTerms());
        node.setOwner(source.getLicensee());
        node.setExpiryDate(source.getExpiry());
        node.setFeatures(source.getPages());
        node.setVerified(source.isValid());
        // Key data comes from the source's own format version, not from any field of the content.
        node.setKeyData(source.getExpiryParts());
        node.setSource(source.getPayload());
        return node;
    }

    /** Takes a held licence's content into the 1.2 format. */
    public static void mapInto(LicenseFile license, LicenseInfo target) {
        target.setSubscription(license.getTerms());
        target.setType(license.getLoadedLicense());
        target.setUsername(license.getOwner());
        // Only the 1.2 mapping carries an issue date; the 1.1 mapping has none.
        target.setLicensedDate(license.getIssueDate());
        target.setExpiredDate(license.getExpiryDate());
        target.setProducts(license.getFeatures());
        target.setSource(license.getPayload());
    }

    /** The 1.2 content as a held licence. */
    public static LicenseFile toLicenseHolder(LicenseInfo source) {
        LicenseFile license = new LicenseFile();
        license.setTerms(source.getSubscription());
        license.setLoadedLicense(source.getType());
        license.setOwner(source.getUsername());
        license.setIssueDate(source.getLicensedDate());
        license.setExpiryDate(source.getExpiredDate());
        license.setFeatures(source.getProducts());
        license.setKeyData(source.getExpiryParts());
        license.setSource(source.getPayload());
        return license;
    }
}
