/*
 * Represents a version of two to four non-negative parts (major, minor, optional revision,
 * optional build), where -1 marks an absent revision or build. Values come from the constructors,
 * which reject negative parts, or from parsing a dot-separated string, and no method changes them
 * afterwards. compareTo orders the parts in turn and backs the static lessThan and greaterThan
 * helpers, while equals, nullSafeEquals and notEqual compare all four fields. toString decides how
 * many parts to print from which optional parts are set, then delegates to formatParts.
 */
package com.spire.pdf.packages;

public final class PdfVersion2 implements DeepCloneable, Comparable<PdfVersion2> {

    /**
     * -1 means no build; every constructor and the parser set a build only when a revision is also
     * set, so a build other than -1 implies a revision other than -1.
     */
    private int build = -1;
    private int major;
    private int minor;
    private int revision = -1;

    /**
     * Keeps the low 16 bits. For build 70000 (0x11170) this gives 4464 and getBuildHigh gives 1;
     * for an absent build (-1) both halves are -1.
     */
    public short getBuildLow() {
        return (short)(build & 0xFFFF);
    }

    /**
     * Revision and build keep their -1 field initializers, giving a two-part version.
     */
    public PdfVersion2(int pdfMajor, int pdfMinor) {
        if(pdfMajor < 0) {
            throw new ArgumentOutOfRangeException2(FormatMessages.unscrambleString(""));
        }
        if(pdfMinor < 0) {
            throw new ArgumentOutOfRangeException2(WrappedException3.unscrambleText(""));
        }
        major = pdfMajor;
        minor = pdfMinor;
    }

    public PdfVersion2(int pdfMajor, int pdfMinor, int pdfRevision, int pdfBuild) {
        if(pdfMajor < 0) {
            throw new ArgumentOutOfRangeException2(FormatMessages.unscrambleString(""));
        }
        if(pdfMinor < 0) {
            throw new ArgumentOutOfRangeException2(WrappedException3.unscrambleText(""));
        }
        if(pdfRevision < 0) {
            throw new ArgumentOutOfRangeException2(FormatMessages.unscrambleString(""));
        }
        if(pdfBuild < 0) {
            throw new ArgumentOutOfRangeException2(WrappedException3.unscrambleText(""));
        }
        major = pdfMajor;
        minor = pdfMinor;
        revision = pdfRevision;
        build = pdfBuild;
    }

    /**
     * Only a null first argument throws; a null second argument makes compareTo return 1, so the
     * result is false.
     */
    public static boolean lessThanOrEqual(PdfVersion2 pdfVersion1, PdfVersion2 pdfVersion2) {
        if(pdfVersion1 == null) {
            throw new NullArgumentException(FormatMessages.unscrambleString(""));
        }
        return pdfVersion1.compareTo(pdfVersion2) <= 0;
    }

    public String toString() {
        // Two parts when revision is absent, three when only build is absent, otherwise four; this
        // matches the part counts formatParts accepts without throwing.
        if(revision == -1) {
            return formatParts(2);
        }
        if(build == -1) {
            return formatParts(3);
        } else {
            return formatParts(4);
        }
    }

    public int getRevision() {
        return revision;
    }

    /**
     * Copies the fields directly into a no-argument instance, so the constructor checks are
     * skipped and -1 markers carry over unchanged.
     */
    public Object deepClone() {
        PdfVersion2 pdfVersion2 = new PdfVersion2();
        pdfVersion2.major = major;
        pdfVersion2.minor = minor;
        pdfVersion2.revision = revision;
        pdfVersion2.build = build;
        return pdfVersion2;
    }

    public static boolean greaterThanOrEqual(PdfVersion2 pdfVersion1, PdfVersion2 pdfVersion2) {
        // Arguments are swapped, so here it is the second argument that must not be null.
        return lessThanOrEqual(pdfVersion2, pdfVersion1);
    }

    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(object == null || getClass() != object.getClass()) {
            return false;
        } else {
            PdfVersion2 other = (PdfVersion2)object;
            return (major == other.major) && (minor == other.minor) && (revision == other.revision) && (build == other.build);
        }
    }

    public int getMinor() {
        return minor;
    }

    public int getMajor() {
        return major;
    }

    /**
     * Because an absent part is -1, it sorts before any set part: comparing 1.7 (revision -1) with
     * 1.7.0 gives -1 at the revision step.
     */
    public int compareTo(PdfVersion2 pdfVersion2) {
        if(pdfVersion2 == null) {
            return 1;
        }
        if(major != pdfVersion2.major) {
            return major <= pdfVersion2.major ? -1 : 1;
        }
        if(minor != pdfVersion2.minor) {
            return minor <= pdfVersion2.minor ? -1 : 1;
        }
        if(revision != pdfVersion2.revision) {
            return revision <= pdfVersion2.revision ? -1 : 1;
        }
        if(build != pdfVersion2.build) {
            return build <= pdfVersion2.build ? -1 : 1;
        } else {
            return 0;
        }
    }

    public int getBuild() {
        return build;
    }

    /**
     * Yields version 0.0 with no revision or build.
     */
    public PdfVersion2() {
        revision = -1;
        build = -1;
        major = 0;
        minor = 0;
    }

    public static boolean lessThan(PdfVersion2 pdfVersion1, PdfVersion2 pdfVersion2) {
        if(pdfVersion1 == null) {
            throw new NullArgumentException(WrappedException3.unscrambleText(""));
        }
        return pdfVersion1.compareTo(pdfVersion2) < 0;
    }

    /**
     * Local parts start at -1 so that any part the string leaves out stays absent.
     */
    public PdfVersion2(String s) {
        int i = -1;
        int j = -1;
        int k = -1;
        int l = -1;
        if(s == null) {
            throw new NullArgumentException("");
        }
        String parts[] = StringHelper.splitByChars(s, '.');
        int numParts;
        // Only two to four dot-separated parts are accepted; a single part or five parts throws
        // ArgumentException2 before anything is parsed.
        if((numParts = parts.length) < 2 || numParts > 4) {
            throw new ArgumentException2(FormatMessages.unscrambleString(""));
        }
        if(numParts > 0) {
            i = IntegerHelper.parseNumber(parts[0]);
        }
        if(numParts > 1) {
            j = IntegerHelper.parseNumber(parts[1]);
        }
        if(i < 0) {
            throw new ArgumentOutOfRangeException2(WrappedException3.unscrambleText(""));
        }
        if(j < 0) {
            throw new ArgumentOutOfRangeException2(FormatMessages.unscrambleString(""));
        }
        // Parsing happens inside the condition, so revision and build are only parsed, and only
        // checked for being negative, when the string has those parts.
        if(numParts > 2 && (k = IntegerHelper.parseNumber(parts[2])) < 0) {
            throw new ArgumentOutOfRangeException2(WrappedException3.unscrambleText(""));
        }
        if(numParts > 3 && (l = IntegerHelper.parseNumber(parts[3])) < 0) {
            throw new ArgumentOutOfRangeException2(FormatMessages.unscrambleString(""));
        }
        major = i;
        minor = j;
        revision = k;
        build = l;
    }

    // Packs the four parts into one int: major in the top 4 bits, then minor, revision and build.
    public int hashCode() {
        int i = 0;
        // Each part is masked to its field width, so an absent revision contributes 0xff; distinct
        // versions can share a hash, but equals still compares every field.
        i |= (major & 0xf) << 28;
        i |= (minor & 0xff) << 20;
        i |= (revision & 0xff) << 12;
        return i |= build & 0xfff;
    }

    public static boolean nullSafeEquals(PdfVersion2 pdfVersion1, PdfVersion2 pdfVersion2) {
        // Both null counts as equal; a null first argument with a non-null second gives false, and
        // otherwise equals decides.
        if(ObjectUtils.isEqual(pdfVersion1, null)) {
            return ObjectUtils.isEqual(pdfVersion2, null);
        } else {
            return pdfVersion1.equals(pdfVersion2);
        }
    }

    /**
     * Accepts 0 to 4: 0 and 1 need no optional parts, 3 needs a revision, and 4 needs both
     * revision and build; any other count, including a negative one, throws ArgumentException2.
     */
    public String formatParts(int i) {
        switch(i) {
            case 0:
                String s = StringHelper.EMPTY_STRING;
                while(0 == 0) {
                    return s;
                }
            case 1:
                return Integer.toString(major);

            case 2:
                return major + "" + minor;

            default:
                if(revision == -1) {
                    throw new ArgumentException2();
                }
                if(i == 3) {
                    return StringHelper.joinObjects(major, "", minor, "", revision);
                }
                if(build == -1) {
                    throw new ArgumentException2();
                }
                if(i != 4) {
                    throw new ArgumentException2();
                }
                return StringHelper.joinObjects(major, "", minor, "", revision, "", build);
        }
    }

    public static boolean notEqual(PdfVersion2 pdfVersion1, PdfVersion2 pdfVersion2) {
        return !nullSafeEquals(pdfVersion1, pdfVersion2);
    }

    public static boolean greaterThan(PdfVersion2 pdfVersion1, PdfVersion2 pdfVersion2) {
        return lessThan(pdfVersion2, pdfVersion1);
    }

    public short getBuildHigh() {
        // Arithmetic shift keeps the sign, so an absent build yields -1 here.
        return (short)(build >> 16);
    }

    /**
     * Build stays at its -1 initializer, giving a three-part version.
     */
    public PdfVersion2(int pdfMajor, int pdfMinor, int pdfRevision) {
        if(pdfMajor < 0) {
            throw new ArgumentOutOfRangeException2(WrappedException3.unscrambleText(""));
        }
        if(pdfMinor < 0) {
            throw new ArgumentOutOfRangeException2(FormatMessages.unscrambleString(""));
        }
        if(pdfRevision < 0) {
            throw new ArgumentOutOfRangeException2(WrappedException3.unscrambleText(""));
        } else {
            major = pdfMajor;
            minor = pdfMinor;
            revision = pdfRevision;
            return;
        }
    }
}
