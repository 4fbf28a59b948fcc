package com.spire.pdf.packages;

/**
 * The operating system the library runs on: its platform id (1 Windows 9x, 2 Windows NT,
 * 3 Windows CE, 4 Unix, 6 Mac OS X, 7 other Mac, 8 mainframe), its version and the processor
 * architecture.
 */
public class PlatformInfo {
    private final int platformId;
    private final PdfParentRef version;
    private final String architecture;

    public PlatformInfo(int platformId, PdfParentRef version, String architecture) {
        // version is required, so getVersion never returns null. architecture may be null.
        if (version == null) {
            throw new NullArgumentException("version");
        }
        this.platformId = platformId;
        this.version = version;
        this.architecture = architecture;
    }

    public int getPlatformId() {
        return this.platformId;
    }

    public PdfParentRef getVersion() {
        return this.version;
    }

    public String getArchitecture() {
        return this.architecture;
    }

    @Override
    public String toString() {
        // The fields are joined by single spaces. A null architecture prints as "null".
        return this.platformId + " " + this.version + " " + this.architecture;
    }
}
