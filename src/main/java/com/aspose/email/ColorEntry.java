/*
 * Holds a color as three byte components with an optional name, and keeps one shared list of 140
 * named entries that a static initializer fills once, when the class is first initialized. Each
 * name in that list comes from StringDecoder, and each component is written as a 0 to 255 literal
 * narrowed to a signed byte. getEntries hands that same list object to every caller. Two entries
 * match in compareWith when all three components agree, or when both names are non-empty and equal
 * after StringHelper.normalize. compareTo forwards to compareWith so the type fits where
 * Comparable is expected. After construction only the name can change, through setName.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.List;

/**
 * Implements the raw Comparable type, so compareTo receives a plain Object and must cast it before
 * comparing.
 */
class ColorEntry implements Comparable {
    // region [DsHidden] Constructors
    public ColorEntry(String name,
               byte red,
               byte green,
               byte blue) {
        // The name is stored through the setter and is not checked; a null or empty name is
        // accepted and leaves compareWith relying on the component test alone.
        this.setName(name);
        // The three arguments are stored exactly as passed, with no range check, since any byte
        // value is a valid component here.
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * Leaves name null, so an entry built this way can only match another entry by its three
     * components, until setName gives it a non-empty name.
     */
    public ColorEntry(byte red,
               byte green,
               byte blue) {
        // Assignments are made by field name, so the order of the parameters (red, green, blue)
        // and the order of the field declarations below (red, blue, green) need not agree.
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    // region [DsHidden] Fields
    private static final List<ColorEntry> entries = new List();
    /**
     * Each component is a signed Java byte: a literal cast such as (byte) 240 keeps the bit
     * pattern but reads back as -16, so code that needs the 0 to 255 range must mask it, as in -16
     * & 0xFF = 240. Equality tests on these fields are unaffected, because equal literals narrow
     * to equal bytes.
     */
    private final byte red;
    private final byte blue;
    private final byte green;
    /**
     * The only mutable field; changing it through setName changes which entries compareWith treats
     * as matching by name.
     */
    private String name;
    // endregion

    // region [DsHidden] Properties
    public final String getName() {
        // May return null for an entry made with the three-argument constructor that has never
        // been named.
        return name;
    }

    public final void setName(String name) {
        // Entries returned by getEntries are shared objects, so renaming one here renames it for
        // every holder of that list and alters later name matches against it.
        this.name = name;
    }

    public final byte getRed() {
        // Returns the signed byte, not an int in 0 to 255; an entry built from (byte) 255 returns
        // -1 here, and (byte) 128 returns -128.
        return red;
    }

    public final byte getBlue() {
        // Same signed reading as getRed; for example (byte) 139 comes back as -117.
        return blue;
    }

    public final byte getGreen() {
        // Same signed reading as the other getters; (byte) 0 and (byte) 127 are the only cases in
        // the table that read back unchanged from 0 and 127, along with every literal below 128.
        return green;
    }
    // endregion

    //region [DsHidden] Static Initializers
    static {
        // Each statement decodes a name with StringDecoder and appends a new entry, so an entry's
        // index in the list is its position in this block, starting at 0 here. The literals are
        // narrowed by the casts, so values from 128 up are stored as negative bytes.
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 240, (byte) 248, (byte) 255));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 250, (byte) 235, (byte) 215));
        // This entry's components (0, 255, 255) recur further down the block; addItem is not shown
        // rejecting repeats, so both stay in the list.
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 255, (byte) 255));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 127, (byte) 255, (byte) 212));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 240, (byte) 255, (byte) 255));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 245, (byte) 245, (byte) 220));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 228, (byte) 196));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0, (byte) 0));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 235, (byte) 205));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0, (byte) 255));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 138, (byte) 43, (byte) 226));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 165, (byte) 42, (byte) 42));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 222, (byte) 184, (byte) 135));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 95, (byte) 158, (byte) 160));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 127, (byte) 255, (byte) 0));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 210, (byte) 105, (byte) 30));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 127, (byte) 80));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 100, (byte) 149, (byte) 237));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 248, (byte) 220));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 220, (byte) 20, (byte) 60));
        // Repeats the components of the entry at index 2, so compareWith returns 0 between these
        // two entries whatever their names are.
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 255, (byte) 255));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0, (byte) 139));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 139, (byte) 139));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 184, (byte) 134, (byte) 11));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 169, (byte) 169, (byte) 169));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 100, (byte) 0));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 189, (byte) 183, (byte) 107));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 139, (byte) 0, (byte) 139));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 85, (byte) 107, (byte) 47));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 140, (byte) 0));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 153, (byte) 50, (byte) 204));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 139, (byte) 0, (byte) 0));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 233, (byte) 150, (byte) 122));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 143, (byte) 188, (byte) 139));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 72, (byte) 61, (byte) 139));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 47, (byte) 79, (byte) 79));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 206, (byte) 209));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 148, (byte) 0, (byte) 211));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 20, (byte) 147));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 191, (byte) 255));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 105, (byte) 105, (byte) 105));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 30, (byte) 144, (byte) 255));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 178, (byte) 34, (byte) 34));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 250, (byte) 240));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 34, (byte) 139, (byte) 34));
        // Its components (255, 0, 255) are added again later in the block, giving another pair
        // that compareWith treats as matching.
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 0, (byte) 255));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 220, (byte) 220, (byte) 220));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 248, (byte) 248, (byte) 255));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 215, (byte) 0));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 218, (byte) 165, (byte) 32));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 128, (byte) 128, (byte) 128));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 128, (byte) 0));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 173, (byte) 255, (byte) 47));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 240, (byte) 255, (byte) 240));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 105, (byte) 180));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 205, (byte) 92, (byte) 92));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 75, (byte) 0, (byte) 130));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 255, (byte) 240));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 240, (byte) 230, (byte) 140));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 230, (byte) 230, (byte) 250));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 240, (byte) 245));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 124, (byte) 252, (byte) 0));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 250, (byte) 205));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 173, (byte) 216, (byte) 230));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 240, (byte) 128, (byte) 128));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 224, (byte) 255, (byte) 255));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 250, (byte) 250, (byte) 210));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 211, (byte) 211, (byte) 211));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 144, (byte) 238, (byte) 144));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 182, (byte) 193));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 160, (byte) 122));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 32, (byte) 178, (byte) 170));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 135, (byte) 206, (byte) 250));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 119, (byte) 136, (byte) 153));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 176, (byte) 196, (byte) 222));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 255, (byte) 224));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 255, (byte) 0));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 50, (byte) 205, (byte) 50));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 250, (byte) 240, (byte) 230));
        // Repeats the components (255, 0, 255) of an earlier entry, so a component-based search
        // through the list finds the earlier one first if it scans from index 0.
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 0, (byte) 255));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 128, (byte) 0, (byte) 0));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 102, (byte) 205, (byte) 170));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0, (byte) 205));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 186, (byte) 85, (byte) 211));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 147, (byte) 112, (byte) 219));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 60, (byte) 179, (byte) 113));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 123, (byte) 104, (byte) 238));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 250, (byte) 154));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 72, (byte) 209, (byte) 204));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 199, (byte) 21, (byte) 133));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 25, (byte) 25, (byte) 112));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 245, (byte) 255, (byte) 250));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 228, (byte) 225));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 228, (byte) 181));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 222, (byte) 173));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0, (byte) 128));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 253, (byte) 245, (byte) 230));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 128, (byte) 128, (byte) 0));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 107, (byte) 142, (byte) 35));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 165, (byte) 0));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 69, (byte) 0));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 218, (byte) 112, (byte) 214));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 238, (byte) 232, (byte) 170));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 152, (byte) 251, (byte) 152));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 175, (byte) 238, (byte) 238));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 219, (byte) 112, (byte) 147));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 239, (byte) 213));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 218, (byte) 185));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 205, (byte) 133, (byte) 63));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 192, (byte) 203));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 221, (byte) 160, (byte) 221));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 176, (byte) 224, (byte) 230));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 128, (byte) 0, (byte) 128));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 0, (byte) 0));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 188, (byte) 143, (byte) 143));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 65, (byte) 105, (byte) 225));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 139, (byte) 69, (byte) 19));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 250, (byte) 128, (byte) 114));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 244, (byte) 164, (byte) 96));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 46, (byte) 139, (byte) 87));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 245, (byte) 238));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 160, (byte) 82, (byte) 45));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 192, (byte) 192, (byte) 192));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 135, (byte) 206, (byte) 235));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 106, (byte) 90, (byte) 205));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 112, (byte) 128, (byte) 144));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 250, (byte) 250));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 255, (byte) 127));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 70, (byte) 130, (byte) 180));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 210, (byte) 180, (byte) 140));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 128, (byte) 128));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 216, (byte) 191, (byte) 216));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 99, (byte) 71));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 64, (byte) 224, (byte) 208));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 238, (byte) 130, (byte) 238));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 245, (byte) 222, (byte) 179));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 255, (byte) 255));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 245, (byte) 245, (byte) 245));
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 255, (byte) 0));
        // Last of the 140 additions; the whole block runs once during class initialization, so the
        // list is full before getEntries can first return it.
        entries.addItem(new ColorEntry(StringDecoder.decode(new byte[]{}), (byte) 154, (byte) 205, (byte) 50));
    }
    //endregion

    //region [DsHidden] Methods
	/**
	 * Gets the predefined color entries.
	 *
	 * @return The color list.
	 */
	public static List<ColorEntry> getEntries() {
		// Returns the static field itself, not a copy made here, so any item a caller adds or any
		// entry a caller renames is seen by every later caller of this method.
		return entries;
	}

    // Returns 1 for null, 0 when the color components or the non-empty names match, otherwise -1.
    public final int compareWith(ColorEntry other) {
        // Null is handled before any getter is called on other, so comparing against null does not
        // throw and yields 1.
        if (other == null) {
            return 1;
        }
        // Because && binds tighter than ||, this reads as (all three components equal) or (both
        // names non-empty and equal after normalize). The name test is skipped when either name is
        // null or empty, so two unnamed entries match only by color. Example: a (0, 0, 255) entry
        // named A and an unnamed (0, 0, 255) entry give 0 through the components, while (1, 2, 3)
        // named A and (4, 5, 6) named A give 0 only if their normalized names are equal.
        if (getRed() == other.getRed() && getBlue() == other.getBlue() && getGreen() == other.getGreen()
                || !StringHelper.isNullOrEmpty(getName()) && !StringHelper.isNullOrEmpty(other.getName())
                && StringHelper.areEqual(StringHelper.normalize(getName()), StringHelper.normalize(other.getName()))) {
            // A match on either test alone is enough, so two entries with different components
            // still return 0 when their names match, and two entries with different names still
            // return 0 when their components match.
            return 0;
        }
        // Every non-null mismatch gives -1 whichever entry is passed, so for two different colors
        // a.compareWith(b) and b.compareWith(a) are both -1; the result signals match or no match
        // rather than an order.
        return -1;
    }

    @Override
    public int compareTo(Object other) {
        // The cast throws ClassCastException for an argument that is not a ColorEntry; a null
        // argument passes the cast and reaches compareWith, which returns 1.
        return compareWith((ColorEntry) other);
    }

    // endregion
}
