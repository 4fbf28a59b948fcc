/*
 * Hands out shared StrokeStyle2 instances, one for each ConstantTable2 value, plus a factory for
 * instances that are not cached. Each getter checks its own static field. On the first call it
 * wraps the matching ConstantTable2 value in a new StrokeStyle2, sets mutable to false and stores
 * it, and every later call returns that same object. Each of the 33 fields backs exactly one
 * getter, but the field names do not follow the getter names, so read the pairing from each method
 * body. copyIfValid shares no state with the getters.
 */
package com.spire.pdf.packages;

public final class SettingsCache {

    // Lazily created shared instances; each one is marked as not changeable
    private static StrokeStyle2 cachedSlot35;
    private static StrokeStyle2 cachedSlot5a;
    private static StrokeStyle2 cachedSlot13;
    private static StrokeStyle2 cachedSlot6a;
    private static StrokeStyle2 cachedSlot14;
    private static StrokeStyle2 cachedSlot33;
    private static StrokeStyle2 cachedSlot26;
    private static StrokeStyle2 cachedSlot29;
    private static StrokeStyle2 cachedSlot4a;
    private static StrokeStyle2 cachedSlot11;
    private static StrokeStyle2 cachedSlot28;
    private static StrokeStyle2 cachedSlot0;
    private static StrokeStyle2 cachedSlot36;
    private static StrokeStyle2 cachedSlot39;
    private static StrokeStyle2 cachedSlot12;
    private static StrokeStyle2 cachedSlot2a;
    private static StrokeStyle2 cachedSlot12b;
    private static StrokeStyle2 cachedSlot15;
    private static StrokeStyle2 cachedSlot31;
    private static StrokeStyle2 cachedSlot27;
    private static StrokeStyle2 cachedSlot2b;
    private static StrokeStyle2 cachedSlot34;
    private static StrokeStyle2 cachedSlot32;
    private static StrokeStyle2 cachedSlot38;
    private static StrokeStyle2 cachedSlot4;
    private static StrokeStyle2 cachedSlotX;
    private static StrokeStyle2 cachedSlot3b;
    private static StrokeStyle2 cachedSlot37;
    private static StrokeStyle2 cachedSlot11b;
    private static StrokeStyle2 cachedSlot6b;
    private static StrokeStyle2 cachedSlot30;
    private static StrokeStyle2 cachedSlot3a;
    private static StrokeStyle2 cachedSlot5c;
    
    /**
     * Backed by cachedSlot35. The first call wraps getSlot12Value, and later calls return that
     * stored object.
     */
    public static StrokeStyle2 getSlot12() {
        StrokeStyle2 cached = SettingsCache.cachedSlot35;
        // The local copy only decides whether to build. The return statement rereads the field,
        // which has been set by then.
        if (cached == null) {
            SettingsCache.cachedSlot35 = new StrokeStyle2(ConstantTable2.getSlot12Value());
            // Set before returning, so even the first caller receives the instance with mutable
            // already false.
            SettingsCache.cachedSlot35.mutable = false;
        }
        return SettingsCache.cachedSlot35;
    }
    
    /**
     * Backed by cachedSlot5a, filled once from getSlot17Value; every later call returns the same
     * instance.
     */
    public static StrokeStyle2 getSlot17() {
        StrokeStyle2 cached = SettingsCache.cachedSlot5a;
        if (cached == null) {
            SettingsCache.cachedSlot5a = new StrokeStyle2(ConstantTable2.getSlot17Value());
            SettingsCache.cachedSlot5a.mutable = false;
        }
        return SettingsCache.cachedSlot5a;
    }
    
    /**
     * Uses cachedSlot13, not a field named after slot 4, and builds once from getSlot4Value.
     */
    public static StrokeStyle2 getSlot4() {
        StrokeStyle2 cached = SettingsCache.cachedSlot13;
        if (cached == null) {
            SettingsCache.cachedSlot13 = new StrokeStyle2(ConstantTable2.getSlot4Value());
            SettingsCache.cachedSlot13.mutable = false;
        }
        return SettingsCache.cachedSlot13;
    }
    
    /**
     * Caches in cachedSlot6a the StrokeStyle2 built from getSlot24Value on first use.
     */
    public static StrokeStyle2 getSlot24() {
        StrokeStyle2 cached = SettingsCache.cachedSlot6a;
        if (cached == null) {
            SettingsCache.cachedSlot6a = new StrokeStyle2(ConstantTable2.getSlot24Value());
            SettingsCache.cachedSlot6a.mutable = false;
        }
        return SettingsCache.cachedSlot6a;
    }
    
    /**
     * Follows the same lazy pattern; its instance lives in cachedSlot14 and wraps getSlot11Value.
     */
    public static StrokeStyle2 getSlot11() {
        StrokeStyle2 cached = SettingsCache.cachedSlot14;
        if (cached == null) {
            SettingsCache.cachedSlot14 = new StrokeStyle2(ConstantTable2.getSlot11Value());
            SettingsCache.cachedSlot14.mutable = false;
        }
        return SettingsCache.cachedSlot14;
    }
    
    /**
     * The first call stores an instance of getSlot28Value in cachedSlot33, and later calls skip
     * construction.
     */
    public static StrokeStyle2 getSlot28() {
        StrokeStyle2 cached = SettingsCache.cachedSlot33;
        if (cached == null) {
            SettingsCache.cachedSlot33 = new StrokeStyle2(ConstantTable2.getSlot28Value());
            SettingsCache.cachedSlot33.mutable = false;
        }
        return SettingsCache.cachedSlot33;
    }
    
    /**
     * Returns the single cachedSlot26 instance, created from getSlot8Value while that field is
     * still null.
     */
    public static StrokeStyle2 getSlot8() {
        StrokeStyle2 cached = SettingsCache.cachedSlot26;
        if (cached == null) {
            SettingsCache.cachedSlot26 = new StrokeStyle2(ConstantTable2.getSlot8Value());
            SettingsCache.cachedSlot26.mutable = false;
        }
        return SettingsCache.cachedSlot26;
    }
    
    /**
     * Held in cachedSlot29, built from getSlot37Value and marked not mutable before it is
     * returned.
     */
    public static StrokeStyle2 getSlot37() {
        StrokeStyle2 cached = SettingsCache.cachedSlot29;
        if (cached == null) {
            SettingsCache.cachedSlot29 = new StrokeStyle2(ConstantTable2.getSlot37Value());
            SettingsCache.cachedSlot29.mutable = false;
        }
        return SettingsCache.cachedSlot29;
    }
    
    /**
     * Stored in cachedSlot4a; every getSlot35 caller receives this same object.
     */
    public static StrokeStyle2 getSlot35() {
        StrokeStyle2 cached = SettingsCache.cachedSlot4a;
        if (cached == null) {
            SettingsCache.cachedSlot4a = new StrokeStyle2(ConstantTable2.getSlot35Value());
            SettingsCache.cachedSlot4a.mutable = false;
        }
        return SettingsCache.cachedSlot4a;
    }
    
    /**
     * Lives in cachedSlot5c, the last declared field, even though this getter sits mid-class;
     * wraps getSlot5Value.
     */
    public static StrokeStyle2 getSlot5() {
        StrokeStyle2 cached = SettingsCache.cachedSlot5c;
        if (cached == null) {
            SettingsCache.cachedSlot5c = new StrokeStyle2(ConstantTable2.getSlot5Value());
            SettingsCache.cachedSlot5c.mutable = false;
        }
        return SettingsCache.cachedSlot5c;
    }
    
    /**
     * Separate from getSlot4: reads getSlot4bValue and caches it in cachedSlot11.
     */
    public static StrokeStyle2 getSlot4b() {
        StrokeStyle2 cached = SettingsCache.cachedSlot11;
        if (cached == null) {
            SettingsCache.cachedSlot11 = new StrokeStyle2(ConstantTable2.getSlot4bValue());
            SettingsCache.cachedSlot11.mutable = false;
        }
        return SettingsCache.cachedSlot11;
    }
    
    /**
     * Caches the getSlot3Value wrapper in cachedSlot28, building it only while that field is null.
     */
    public static StrokeStyle2 getSlot3() {
        StrokeStyle2 cached = SettingsCache.cachedSlot28;
        if (cached == null) {
            SettingsCache.cachedSlot28 = new StrokeStyle2(ConstantTable2.getSlot3Value());
            SettingsCache.cachedSlot28.mutable = false;
        }
        return SettingsCache.cachedSlot28;
    }
    
    /**
     * Mind the pairing: getSlot5b fills cachedSlot0, while getSlot0 fills cachedSlot39.
     */
    public static StrokeStyle2 getSlot5b() {
        StrokeStyle2 cached = SettingsCache.cachedSlot0;
        if (cached == null) {
            SettingsCache.cachedSlot0 = new StrokeStyle2(ConstantTable2.getSlot5bValue());
            SettingsCache.cachedSlot0.mutable = false;
        }
        return SettingsCache.cachedSlot0;
    }
    
    /**
     * Backed by cachedSlot36, built lazily from getSlot38Value.
     */
    public static StrokeStyle2 getSlot38() {
        StrokeStyle2 cached = SettingsCache.cachedSlot36;
        if (cached == null) {
            SettingsCache.cachedSlot36 = new StrokeStyle2(ConstantTable2.getSlot38Value());
            SettingsCache.cachedSlot36.mutable = false;
        }
        return SettingsCache.cachedSlot36;
    }
    
    /**
     * Uses cachedSlot39 for the instance made from getSlot0Value.
     */
    public static StrokeStyle2 getSlot0() {
        StrokeStyle2 cached = SettingsCache.cachedSlot39;
        if (cached == null) {
            SettingsCache.cachedSlot39 = new StrokeStyle2(ConstantTable2.getSlot0Value());
            SettingsCache.cachedSlot39.mutable = false;
        }
        return SettingsCache.cachedSlot39;
    }
    
    /**
     * Uses cachedSlot12 for the getSlot39Value instance, while getSlot12 itself uses cachedSlot35.
     */
    public static StrokeStyle2 getSlot39() {
        StrokeStyle2 cached = SettingsCache.cachedSlot12;
        if (cached == null) {
            SettingsCache.cachedSlot12 = new StrokeStyle2(ConstantTable2.getSlot39Value());
            SettingsCache.cachedSlot12.mutable = false;
        }
        return SettingsCache.cachedSlot12;
    }
    
    /**
     * Backed by cachedSlot2a and built from getSlot36Value only when that field is null.
     */
    public static StrokeStyle2 getSlot36() {
        StrokeStyle2 cached = SettingsCache.cachedSlot2a;
        if (cached == null) {
            SettingsCache.cachedSlot2a = new StrokeStyle2(ConstantTable2.getSlot36Value());
            SettingsCache.cachedSlot2a.mutable = false;
        }
        return SettingsCache.cachedSlot2a;
    }
    
    /**
     * Caches in cachedSlot12b, separate from the cachedSlot14 used by getSlot11.
     */
    public static StrokeStyle2 getSlot11b() {
        StrokeStyle2 cached = SettingsCache.cachedSlot12b;
        if (cached == null) {
            SettingsCache.cachedSlot12b = new StrokeStyle2(ConstantTable2.getSlot11bValue());
            SettingsCache.cachedSlot12b.mutable = false;
        }
        return SettingsCache.cachedSlot12b;
    }
    
    /**
     * Private and empty, so the class is reached only through its static members.
     */
    private SettingsCache() {
    }
    
    /**
     * Returns the cachedSlot15 instance, made from getSlot34Value on the first call.
     */
    public static StrokeStyle2 getSlot34() {
        StrokeStyle2 cached = SettingsCache.cachedSlot15;
        if (cached == null) {
            SettingsCache.cachedSlot15 = new StrokeStyle2(ConstantTable2.getSlot34Value());
            SettingsCache.cachedSlot15.mutable = false;
        }
        return SettingsCache.cachedSlot15;
    }
    
    /**
     * Backed by cachedSlot31, filled from getSlot33Value.
     */
    public static StrokeStyle2 getSlot33() {
        StrokeStyle2 cached = SettingsCache.cachedSlot31;
        if (cached == null) {
            SettingsCache.cachedSlot31 = new StrokeStyle2(ConstantTable2.getSlot33Value());
            SettingsCache.cachedSlot31.mutable = false;
        }
        return SettingsCache.cachedSlot31;
    }
    
    /**
     * Backed by cachedSlot27, filled from getSlot14Value on first request.
     */
    public static StrokeStyle2 getSlot14() {
        StrokeStyle2 cached = SettingsCache.cachedSlot27;
        if (cached == null) {
            SettingsCache.cachedSlot27 = new StrokeStyle2(ConstantTable2.getSlot14Value());
            SettingsCache.cachedSlot27.mutable = false;
        }
        return SettingsCache.cachedSlot27;
    }
    
    /**
     * getSlot12b fills cachedSlot2b, while getSlot2b further down fills cachedSlot11b.
     */
    public static StrokeStyle2 getSlot12b() {
        StrokeStyle2 cached = SettingsCache.cachedSlot2b;
        if (cached == null) {
            SettingsCache.cachedSlot2b = new StrokeStyle2(ConstantTable2.getSlot12bValue());
            SettingsCache.cachedSlot2b.mutable = false;
        }
        return SettingsCache.cachedSlot2b;
    }
    
    /**
     * Stores the getSlot31Value instance in cachedSlot3a and returns it from then on.
     */
    public static StrokeStyle2 getSlot31() {
        StrokeStyle2 cached = SettingsCache.cachedSlot3a;
        if (cached == null) {
            SettingsCache.cachedSlot3a = new StrokeStyle2(ConstantTable2.getSlot31Value());
            SettingsCache.cachedSlot3a.mutable = false;
        }
        return SettingsCache.cachedSlot3a;
    }
    
    /**
     * Stores the getSlot2Value instance in cachedSlot3b.
     */
    public static StrokeStyle2 getSlot2() {
        StrokeStyle2 cached = SettingsCache.cachedSlot3b;
        if (cached == null) {
            SettingsCache.cachedSlot3b = new StrokeStyle2(ConstantTable2.getSlot2Value());
            SettingsCache.cachedSlot3b.mutable = false;
        }
        return SettingsCache.cachedSlot3b;
    }
    
    /**
     * Unlike the getters, this builds a new StrokeStyle2 with mutable set to false on every call
     * and caches nothing. It wraps value.Clone() only when value.isValid() returns true.
     */
    public static StrokeStyle2 copyIfValid(final StyleValue value) {
        if (value.isValid()) {
            final StrokeStyle2 pdfSettingsStringType = new StrokeStyle2(value.Clone());
            pdfSettingsStringType.mutable = false;
            return pdfSettingsStringType;
        }
        // An invalid value throws ArgumentException2 with a message formatted around
        // value.Clone(). A null value fails at the isValid call before reaching either path.
        throw new ArgumentException2(formatObjects.format(ResourceStrings.decode(""), value.Clone()));
    }
    
    /**
     * cachedSlot37 backs this getter, built from getSlot6Value.
     */
    public static StrokeStyle2 getSlot6() {
        StrokeStyle2 cached = SettingsCache.cachedSlot37;
        if (cached == null) {
            SettingsCache.cachedSlot37 = new StrokeStyle2(ConstantTable2.getSlot6Value());
            SettingsCache.cachedSlot37.mutable = false;
        }
        return SettingsCache.cachedSlot37;
    }
    
    /**
     * Caches in cachedSlot11b the instance for getSlot2bValue.
     */
    public static StrokeStyle2 getSlot2b() {
        StrokeStyle2 cached = SettingsCache.cachedSlot11b;
        if (cached == null) {
            SettingsCache.cachedSlot11b = new StrokeStyle2(ConstantTable2.getSlot2bValue());
            SettingsCache.cachedSlot11b.mutable = false;
        }
        return SettingsCache.cachedSlot11b;
    }
    
    /**
     * The only getter whose field name matches it: cachedSlot6b, built from getSlot6bValue.
     */
    public static StrokeStyle2 getSlot6b() {
        StrokeStyle2 cached = SettingsCache.cachedSlot6b;
        if (cached == null) {
            SettingsCache.cachedSlot6b = new StrokeStyle2(ConstantTable2.getSlot6bValue());
            SettingsCache.cachedSlot6b.mutable = false;
        }
        return SettingsCache.cachedSlot6b;
    }
    
    /**
     * Backed by cachedSlot34 and getSlot32Value.
     */
    public static StrokeStyle2 getSlot32() {
        StrokeStyle2 cached = SettingsCache.cachedSlot34;
        if (cached == null) {
            SettingsCache.cachedSlot34 = new StrokeStyle2(ConstantTable2.getSlot32Value());
            SettingsCache.cachedSlot34.mutable = false;
        }
        return SettingsCache.cachedSlot34;
    }
    
    /**
     * Backed by cachedSlot30 and getSlot6cValue; a third variant beside getSlot6 and getSlot6b.
     */
    public static StrokeStyle2 getSlot6c() {
        StrokeStyle2 cached = SettingsCache.cachedSlot30;
        if (cached == null) {
            SettingsCache.cachedSlot30 = new StrokeStyle2(ConstantTable2.getSlot6cValue());
            SettingsCache.cachedSlot30.mutable = false;
        }
        return SettingsCache.cachedSlot30;
    }
    
    /**
     * Backed by cachedSlot32 and getSlot4cValue.
     */
    public static StrokeStyle2 getSlot4c() {
        StrokeStyle2 cached = SettingsCache.cachedSlot32;
        if (cached == null) {
            SettingsCache.cachedSlot32 = new StrokeStyle2(ConstantTable2.getSlot4cValue());
            SettingsCache.cachedSlot32.mutable = false;
        }
        return SettingsCache.cachedSlot32;
    }
    
    /**
     * Backed by cachedSlot38 and getSlot15Value.
     */
    public static StrokeStyle2 getSlot15() {
        StrokeStyle2 cached = SettingsCache.cachedSlot38;
        if (cached == null) {
            SettingsCache.cachedSlot38 = new StrokeStyle2(ConstantTable2.getSlot15Value());
            SettingsCache.cachedSlot38.mutable = false;
        }
        return SettingsCache.cachedSlot38;
    }
    
    /**
     * Backed by cachedSlot4, with getSlot13Value supplying the wrapped value.
     */
    public static StrokeStyle2 getSlot13() {
        StrokeStyle2 cached = SettingsCache.cachedSlot4;
        if (cached == null) {
            SettingsCache.cachedSlot4 = new StrokeStyle2(ConstantTable2.getSlot13Value());
            SettingsCache.cachedSlot4.mutable = false;
        }
        return SettingsCache.cachedSlot4;
    }
    
    /**
     * Uses cachedSlotX for the instance built from getSlot8bValue.
     */
    public static StrokeStyle2 getSlot8b() {
        StrokeStyle2 cached = SettingsCache.cachedSlotX;
        if (cached == null) {
            SettingsCache.cachedSlotX = new StrokeStyle2(ConstantTable2.getSlot8bValue());
            SettingsCache.cachedSlotX.mutable = false;
        }
        return SettingsCache.cachedSlotX;
    }
}
