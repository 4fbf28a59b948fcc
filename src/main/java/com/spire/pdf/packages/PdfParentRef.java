/*
 * Holds four fixed int parts set once by the constructors, the shorter ones filling the parts not
 * given with -1. Ordering, equality, hashing and the text form all read these same parts.
 */
package com.spire.pdf.packages;

/**
 * A version number of two to four parts: major, minor, build and revision. A part that was not
 * given is -1 and is left out of the text form.
 */
public class PdfParentRef implements Comparable<PdfParentRef> {
    private final int major;
    private final int minor;
    private final int build;
    private final int revision;

    public PdfParentRef(int major, int minor) {
        this(major, minor, -1, -1);
    }

    public PdfParentRef(int major, int minor, int build) {
        this(major, minor, build, -1);
    }

    public PdfParentRef(int major, int minor, int build, int revision) {
        this.major = major;
        this.minor = minor;
        this.build = build;
        this.revision = revision;
    }

    public int getMajor() {
        return this.major;
    }

    public int getMinor() {
        return this.minor;
    }

    public int getBuild() {
        return this.build;
    }

    public int getRevision() {
        return this.revision;
    }

    /**
     * Compares major, minor, build and revision in that order, and the first part that differs
     * decides. A null other counts as smaller. An unset part (-1) sorts before 0, so 1.2 comes
     * before 1.2.0.
     */
    public int compareTo(PdfParentRef other) {
        if (other == null) {
            return 1;
        }
        if (this.major != other.major) {
            return Integer.compare(this.major, other.major);
        }
        if (this.minor != other.minor) {
            return Integer.compare(this.minor, other.minor);
        }
        if (this.build != other.build) {
            return Integer.compare(this.build, other.build);
        }
        return Integer.compare(this.revision, other.revision);
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only when all four parts match, so 1.2 and 1.2.0 differ.
        return obj instanceof PdfParentRef && compareTo((PdfParentRef) obj) == 0;
    }

    @Override
    public int hashCode() {
        // Mixes the parts with the multiplier 31, so versions that compare equal hash alike.
        return ((this.major * 31 + this.minor) * 31 + this.build) * 31 + this.revision;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder().append(this.major).append('.').append(this.minor);
        // The revision is printed only after a build, so (1, 2, -1, 5) prints "1.2" and (1, 2, 3)
        // prints "1.2.3".
        if (this.build >= 0) {
            text.append('.').append(this.build);
            if (this.revision >= 0) {
                text.append('.').append(this.revision);
            }
        }
        return text.toString();
    }
}
