/*
 * Lazily builds shared StrokeStyle2 instances and hands them out, one per getter. Each wraps the
 * result of Clone() on one SettingsSource2 member and then has its mutable field set to false.
 * Every getter checks its own private static field for null. On the first call it builds and
 * stores the wrapper, and from then on it returns the stored reference, so those fields are the
 * only state here. The getters do not call each other. A throw from Clone() or the constructor
 * leaves the field null, so the next call retries. A separate static helper, decodeXor, XORs each
 * character of a string, working back from its end with two alternating keys.
 */
package com.spire.pdf.packages;

/**
 * Holder of lazily built, shared StrokeStyle2 values. Each getter wraps what one
 * SettingsSource member's Clone() returns, clears the scope's mutable flag and keeps the result in
 * its own static field, so later calls return that same instance.
 */
public final class SettingsCloneCache {

    /**
     * Private and empty so no instance is ever made. Every member is static and is reached through
     * the class name.
     */
    private SettingsCloneCache() {
    }

    /**
     * Null until setting22 fills it. Field numbers do not follow getter names, so find a field's
     * getter by reading the getter bodies.
     */
    private static StrokeStyle2 cache46;

    /**
     * Filled only by setting10, from secondarySource90.
     */
    private static StrokeStyle2 cache103;

    /**
     * Filled only by setting25, from tertiarySource161.
     */
    private static StrokeStyle2 cache51;

    /**
     * Filled only by setting74, from tertiarySource11.
     */
    private static StrokeStyle2 cache44;

    /**
     * Filled only by setting48, from tertiarySource204.
     */
    private static StrokeStyle2 cache75;

    /**
     * Filled only by setting36, from tertiarySource26.
     */
    private static StrokeStyle2 cache86;

    /**
     * Filled only by setting25b, from secondarySource21.
     */
    private static StrokeStyle2 cache108;

    /**
     * Filled only by setting51, from tertiarySource202.
     */
    private static StrokeStyle2 cache80;

    /**
     * Filled only by setting12c, from primarySource56.
     */
    private static StrokeStyle2 cache132;

    private static StrokeStyle2 cache89;

    /**
     * Filled only by setting15b, from tertiarySource13.
     */
    private static StrokeStyle2 cache141;

    private static StrokeStyle2 cache85;

    private static StrokeStyle2 cache56;

    private static StrokeStyle2 cache66;

    private static StrokeStyle2 cache79;

    private static StrokeStyle2 cache49;

    private static StrokeStyle2 cache138;

    /**
     * Filled only by setting157, from secondarySource36.
     */
    private static StrokeStyle2 cache10;

    private static StrokeStyle2 cache90;

    /**
     * Filled only by setting227, from tertiarySource48.
     */
    private static StrokeStyle2 cache17;

    private static StrokeStyle2 cache26;

    private static StrokeStyle2 cache118;

    private static StrokeStyle2 cache58;

    private static StrokeStyle2 cache97;

    private static StrokeStyle2 cache125;

    /**
     * Filled only by setting13b, from secondarySource.
     */
    private static StrokeStyle2 cache142;

    private static StrokeStyle2 cache137;

    private static StrokeStyle2 cache133;

    private static StrokeStyle2 cache121;

    private static StrokeStyle2 cache45;

    private static StrokeStyle2 cache16;

    private static StrokeStyle2 cache114;

    private static StrokeStyle2 cache11;

    private static StrokeStyle2 cache81;

    /**
     * Filled only by setting177, from quaternarySource5.
     */
    private static StrokeStyle2 cache2;

    private static StrokeStyle2 cache22;

    /**
     * Filled only by setting8b, the last getter in the class, from secondarySource35.
     */
    private static StrokeStyle2 cache143;

    private static StrokeStyle2 cache14;

    private static StrokeStyle2 cache64;

    private static StrokeStyle2 cache78;

    private static StrokeStyle2 cache129;

    private static StrokeStyle2 cache88;

    private static StrokeStyle2 cache72;

    /**
     * Filled only by setting8, from tertiarySource52.
     */
    private static StrokeStyle2 cache117;

    private static StrokeStyle2 cache40;

    private static StrokeStyle2 cache131;

    private static StrokeStyle2 cache23;

    private static StrokeStyle2 cache116;

    private static StrokeStyle2 cache59;

    /**
     * Filled only by setting19, from secondarySource4, even though the names differ.
     */
    private static StrokeStyle2 cache9;

    private static StrokeStyle2 cache139;

    private static StrokeStyle2 cache32;

    private static StrokeStyle2 cache13;

    private static StrokeStyle2 cache100;

    private static StrokeStyle2 cache67;

    /**
     * Filled only by setting39b, from tertiarySource72.
     */
    private static StrokeStyle2 cache126;

    private static StrokeStyle2 cache69;

    private static StrokeStyle2 cache93;

    private static StrokeStyle2 cache107;

    private static StrokeStyle2 cache74;

    private static StrokeStyle2 cache122;

    private static StrokeStyle2 cache95;

    private static StrokeStyle2 cache140;

    private static StrokeStyle2 cache83;

    private static StrokeStyle2 cache127;

    private static StrokeStyle2 cache65;

    private static StrokeStyle2 cache123;

    private static StrokeStyle2 cache29;

    private static StrokeStyle2 cache21;

    /**
     * Filled only by setting59, from quaternarySource301.
     */
    private static StrokeStyle2 cache6;

    private static StrokeStyle2 cache84;

    private static StrokeStyle2 cache115;

    private static StrokeStyle2 cache4;

    private static StrokeStyle2 cache77;

    private static StrokeStyle2 cache94;

    private static StrokeStyle2 cache18;

    private static StrokeStyle2 cache92;

    private static StrokeStyle2 cache70;

    /**
     * Filled only by setting188, from tertiarySource73.
     */
    private static StrokeStyle2 cache3;

    private static StrokeStyle2 cache41;

    private static StrokeStyle2 cache113;

    private static StrokeStyle2 cache106;

    private static StrokeStyle2 cache101;

    private static StrokeStyle2 cache30;

    /**
     * Filled only by setting80, from quaternarySource239.
     */
    private static StrokeStyle2 cache5;

    private static StrokeStyle2 cache35;

    private static StrokeStyle2 cache20;

    private static StrokeStyle2 cache33;

    private static StrokeStyle2 cache112;

    private static StrokeStyle2 cache82;

    private static StrokeStyle2 cache98;

    private static StrokeStyle2 cache25;

    private static StrokeStyle2 cache62;

    private static StrokeStyle2 cache43;

    private static StrokeStyle2 cache52;

    private static StrokeStyle2 cache104;

    private static StrokeStyle2 cache15;

    private static StrokeStyle2 cache96;

    private static StrokeStyle2 cache39;

    private static StrokeStyle2 cache61;

    private static StrokeStyle2 cache48;

    private static StrokeStyle2 cache71;

    /**
     * Filled only by setting223, the getter whose javadoc describes the shared pattern.
     */
    private static StrokeStyle2 cache1;

    private static StrokeStyle2 cache60;

    private static StrokeStyle2 cache27;

    private static StrokeStyle2 cache54;

    /**
     * Filled only by setting38b, from tertiarySource with no number.
     */
    private static StrokeStyle2 cache124;

    private static StrokeStyle2 cache119;

    private static StrokeStyle2 cache24;

    /**
     * Filled only by setting2c, from tertiarySource156.
     */
    private static StrokeStyle2 cache136;

    private static StrokeStyle2 cache12;

    private static StrokeStyle2 cache63;

    private static StrokeStyle2 cache38;

    private static StrokeStyle2 cache47;

    private static StrokeStyle2 cache57;

    private static StrokeStyle2 cache36;

    /**
     * Filled only by setting108, from primarySource5.
     */
    private static StrokeStyle2 cache19;

    private static StrokeStyle2 cache31;

    private static StrokeStyle2 cache42;

    private static StrokeStyle2 cache91;

    private static StrokeStyle2 cache53;

    private static StrokeStyle2 cache128;

    private static StrokeStyle2 cache50;

    private static StrokeStyle2 cache28;

    private static StrokeStyle2 cache111;

    private static StrokeStyle2 cache135;

    private static StrokeStyle2 cache134;

    /**
     * Filled only by setting55, from tertiarySource38.
     */
    private static StrokeStyle2 cache7;

    private static StrokeStyle2 cache99;

    private static StrokeStyle2 cache34;

    private static StrokeStyle2 cache110;

    private static StrokeStyle2 cache130;

    /**
     * Filled only by setting50, from secondarySource14.
     */
    private static StrokeStyle2 cache68;

    private static StrokeStyle2 cache105;

    private static StrokeStyle2 cache55;

    private static StrokeStyle2 cache73;

    private static StrokeStyle2 cache109;

    private static StrokeStyle2 cache87;

    private static StrokeStyle2 cache120;

    private static StrokeStyle2 cache37;

    /**
     * Filled only by setting30, from tertiarySource29.
     */
    private static StrokeStyle2 cache76;

    /**
     * This getter sets the pattern every getter here repeats. The first call builds the scope and
     * later calls return the stored one, so all callers share a single StrokeStyle2 per
     * getter.
     */
    public static StrokeStyle2 setting223() {
        // The null test is the only guard. A non-null field means the wrapper was built and its
        // flag already set, so later calls skip the build.
        if (cache1 == null) {
            // Clone() on tertiarySource19 runs before the constructor. If either throws, cache1
            // stays null and the next call tries again.
            cache1 = new StrokeStyle2(SettingsSource2.tertiarySource19().Clone());
            {
                // This runs after the assignment, so the flag is set on the very object later
                // calls return. The braces form a plain block and do not change when this runs.
                cache1.mutable = false;
            }
        }
        // Every caller gets this same reference once it is built, so a change one caller makes to
        // it is seen by all the others.
        return cache1;
    }

    /**
     * The first call clones quaternarySource5 into cache2, and later calls return it directly.
     */
    public static StrokeStyle2 setting177() {
        if (cache2 == null) {
            cache2 = new StrokeStyle2(SettingsSource2.quaternarySource5().Clone());
            {
                cache2.mutable = false;
            }
        }
        return cache2;
    }

    /**
     * Builds cache3 from tertiarySource73 once. A throw on the build leaves it null, so the build
     * is retried.
     */
    public static StrokeStyle2 setting188() {
        if (cache3 == null) {
            cache3 = new StrokeStyle2(SettingsSource2.tertiarySource73().Clone());
            {
                cache3.mutable = false;
            }
        }
        return cache3;
    }

    /**
     * Wraps tertiarySource7's clone in cache4 and sets mutable to false before the first return.
     */
    public static StrokeStyle2 setting156() {
        if (cache4 == null) {
            cache4 = new StrokeStyle2(SettingsSource2.tertiarySource7().Clone());
            {
                cache4.mutable = false;
            }
        }
        return cache4;
    }

    /**
     * Caches quaternarySource239's wrapped clone in cache5. Nothing in this class resets it.
     */
    public static StrokeStyle2 setting80() {
        if (cache5 == null) {
            cache5 = new StrokeStyle2(SettingsSource2.quaternarySource239().Clone());
            {
                cache5.mutable = false;
            }
        }
        return cache5;
    }

    /**
     * The first call fills cache6 from quaternarySource301, and later calls skip Clone().
     */
    public static StrokeStyle2 setting59() {
        if (cache6 == null) {
            cache6 = new StrokeStyle2(SettingsSource2.quaternarySource301().Clone());
            {
                cache6.mutable = false;
            }
        }
        return cache6;
    }

    /**
     * Keeps tertiarySource38's wrapped clone in cache7 for all callers.
     */
    public static StrokeStyle2 setting55() {
        if (cache7 == null) {
            cache7 = new StrokeStyle2(SettingsSource2.tertiarySource38().Clone());
            {
                cache7.mutable = false;
            }
        }
        return cache7;
    }

    // Reverses the alternating XOR applied to obfuscated strings, walking from the last character.
    public static String decodeXor(String s) {
        // key1 is 5 shifted left 4, which is 80 (0x50). It is applied to the last character and
        // then to every second character before it.
        int key1 = 5 << 4;
        // Shift binds tighter than XOR in Java, so this is (4 << 3) ^ 4 = 32 ^ 4 = 36 (0x24), the
        // key for the characters between the key1 positions.
        int key2 = 4 << 3 ^ 4;
        // The output array has the input's length, so an empty string yields an empty result, and
        // a null argument throws NullPointerException here.
        char[] chars = new char[s.length()];
        // Indexing starts at the last character, so the key each index gets depends on the length.
        // For length 4, indices 3 and 1 take 80 and indices 2 and 0 take 36. For length 3, indices
        // 2 and 0 take 80 and index 1 takes 36.
        int i = s.length() - 1;
        // Each pass handles up to two characters. The post-decrement inside charAt moves i down by
        // one per character.
        while (i >= 0) {
            // Both keys are below 128, so the XOR changes only the low seven bits and the cast
            // back to char loses nothing. For example, 'A' (65) XOR 80 gives 17.
            chars[i] = (char) (s.charAt(i--) ^ key1);
            // For odd lengths, the key1 step consumes index 0 and leaves i at -1. Breaking here
            // stops the next read from calling charAt(-1), which would throw
            // StringIndexOutOfBoundsException.
            if (i < 0)
                break;
            // XOR is its own inverse and each index's key depends only on the length, so passing
            // the result through this method again gives back the input.
            chars[i] = (char) (s.charAt(i--) ^ key2);
        }
        // Every slot is written by now, because the loop covers each index from the end down to 0
        // exactly once.
        return new String(chars);
    }

    /**
     * The first call builds cache9 from secondarySource4, and later calls return it directly.
     */
    public static StrokeStyle2 setting19() {
        if (cache9 == null) {
            cache9 = new StrokeStyle2(SettingsSource2.secondarySource4().Clone());
            {
                cache9.mutable = false;
            }
        }
        return cache9;
    }

    /**
     * Caches secondarySource36's wrapped clone in cache10.
     */
    public static StrokeStyle2 setting157() {
        if (cache10 == null) {
            cache10 = new StrokeStyle2(SettingsSource2.secondarySource36().Clone());
            {
                cache10.mutable = false;
            }
        }
        return cache10;
    }

    /**
     * Fills cache11 from secondarySource34 once and returns the same reference afterwards.
     */
    public static StrokeStyle2 setting276() {
        if (cache11 == null) {
            cache11 = new StrokeStyle2(SettingsSource2.secondarySource34().Clone());
            {
                cache11.mutable = false;
            }
        }
        return cache11;
    }

    /**
     * Wraps tertiarySource15's clone in cache12. A failed build leaves the field null for a retry.
     */
    public static StrokeStyle2 setting196() {
        if (cache12 == null) {
            cache12 = new StrokeStyle2(SettingsSource2.tertiarySource15().Clone());
            {
                cache12.mutable = false;
            }
        }
        return cache12;
    }

    /**
     * The first call stores tertiarySource70's wrapped clone in cache13.
     */
    public static StrokeStyle2 setting301() {
        if (cache13 == null) {
            cache13 = new StrokeStyle2(SettingsSource2.tertiarySource70().Clone());
            {
                cache13.mutable = false;
            }
        }
        return cache13;
    }

    /**
     * Builds cache14 from tertiarySource188 and sets mutable to false before handing it out.
     */
    public static StrokeStyle2 setting316() {
        if (cache14 == null) {
            cache14 = new StrokeStyle2(SettingsSource2.tertiarySource188().Clone());
            {
                cache14.mutable = false;
            }
        }
        return cache14;
    }

    /**
     * Keeps tertiarySource24's wrapped clone in cache15 for every caller.
     */
    public static StrokeStyle2 setting152() {
        if (cache15 == null) {
            cache15 = new StrokeStyle2(SettingsSource2.tertiarySource24().Clone());
            {
                cache15.mutable = false;
            }
        }
        return cache15;
    }

    /**
     * Fills cache16 from secondarySource16 on the first call only.
     */
    public static StrokeStyle2 setting54() {
        if (cache16 == null) {
            cache16 = new StrokeStyle2(SettingsSource2.secondarySource16().Clone());
            {
                cache16.mutable = false;
            }
        }
        return cache16;
    }

    /**
     * Caches tertiarySource48's wrapped clone in cache17. No other code here assigns it.
     */
    public static StrokeStyle2 setting227() {
        if (cache17 == null) {
            cache17 = new StrokeStyle2(SettingsSource2.tertiarySource48().Clone());
            {
                cache17.mutable = false;
            }
        }
        return cache17;
    }

    /**
     * The first call builds cache18 from secondarySource5, and later calls skip Clone().
     */
    public static StrokeStyle2 setting128() {
        if (cache18 == null) {
            cache18 = new StrokeStyle2(SettingsSource2.secondarySource5().Clone());
            {
                cache18.mutable = false;
            }
        }
        return cache18;
    }

    /**
     * Wraps primarySource5's clone in cache19 and returns that shared instance.
     */
    public static StrokeStyle2 setting108() {
        if (cache19 == null) {
            cache19 = new StrokeStyle2(SettingsSource2.primarySource5().Clone());
            {
                cache19.mutable = false;
            }
        }
        return cache19;
    }

    /**
     * Builds cache20 from tertiarySource170 once. A throw keeps it null.
     */
    public static StrokeStyle2 setting9() {
        if (cache20 == null) {
            cache20 = new StrokeStyle2(SettingsSource2.tertiarySource170().Clone());
            {
                cache20.mutable = false;
            }
        }
        return cache20;
    }

    /**
     * Stores primarySource2's wrapped clone in cache21 on first use.
     */
    public static StrokeStyle2 setting100() {
        if (cache21 == null) {
            cache21 = new StrokeStyle2(SettingsSource2.primarySource2().Clone());
            {
                cache21.mutable = false;
            }
        }
        return cache21;
    }

    /**
     * Fills cache22 from tertiarySource59 and sets mutable to false once.
     */
    public static StrokeStyle2 setting270() {
        if (cache22 == null) {
            cache22 = new StrokeStyle2(SettingsSource2.tertiarySource59().Clone());
            {
                cache22.mutable = false;
            }
        }
        return cache22;
    }

    /**
     * Caches tertiarySource46's wrapped clone in cache23.
     */
    public static StrokeStyle2 setting246() {
        if (cache23 == null) {
            cache23 = new StrokeStyle2(SettingsSource2.tertiarySource46().Clone());
            {
                cache23.mutable = false;
            }
        }
        return cache23;
    }

    /**
     * The first call builds cache24 from tertiarySource100. Later calls return it directly.
     */
    public static StrokeStyle2 setting216() {
        if (cache24 == null) {
            cache24 = new StrokeStyle2(SettingsSource2.tertiarySource100().Clone());
            {
                cache24.mutable = false;
            }
        }
        return cache24;
    }

    /**
     * Wraps quaternarySource229's clone in cache25 for all callers.
     */
    public static StrokeStyle2 setting122() {
        if (cache25 == null) {
            cache25 = new StrokeStyle2(SettingsSource2.quaternarySource229().Clone());
            {
                cache25.mutable = false;
            }
        }
        return cache25;
    }

    /**
     * Builds cache26 from tertiarySource4 once. A failed build is retried on the next call.
     */
    public static StrokeStyle2 setting79() {
        if (cache26 == null) {
            cache26 = new StrokeStyle2(SettingsSource2.tertiarySource4().Clone());
            {
                cache26.mutable = false;
            }
        }
        return cache26;
    }

    /**
     * Keeps secondarySource73's wrapped clone in cache27.
     */
    public static StrokeStyle2 setting161() {
        if (cache27 == null) {
            cache27 = new StrokeStyle2(SettingsSource2.secondarySource73().Clone());
            {
                cache27.mutable = false;
            }
        }
        return cache27;
    }

    /**
     * Fills cache28 from primarySource36 on the first call only.
     */
    public static StrokeStyle2 setting258() {
        if (cache28 == null) {
            cache28 = new StrokeStyle2(SettingsSource2.primarySource36().Clone());
            {
                cache28.mutable = false;
            }
        }
        return cache28;
    }

    /**
     * Caches tertiarySource23's wrapped clone in cache29.
     */
    public static StrokeStyle2 setting239() {
        if (cache29 == null) {
            cache29 = new StrokeStyle2(SettingsSource2.tertiarySource23().Clone());
            {
                cache29.mutable = false;
            }
        }
        return cache29;
    }

    /**
     * The first call stores tertiarySource9's wrapper in cache30, with mutable set to false.
     */
    public static StrokeStyle2 setting202() {
        if (cache30 == null) {
            cache30 = new StrokeStyle2(SettingsSource2.tertiarySource9().Clone());
            {
                cache30.mutable = false;
            }
        }
        return cache30;
    }

    /**
     * Builds cache31 from secondarySource28 and returns the same reference afterwards.
     */
    public static StrokeStyle2 setting204() {
        if (cache31 == null) {
            cache31 = new StrokeStyle2(SettingsSource2.secondarySource28().Clone());
            {
                cache31.mutable = false;
            }
        }
        return cache31;
    }

    /**
     * Wraps secondarySource25's clone in cache32 once.
     */
    public static StrokeStyle2 setting165() {
        if (cache32 == null) {
            cache32 = new StrokeStyle2(SettingsSource2.secondarySource25().Clone());
            {
                cache32.mutable = false;
            }
        }
        return cache32;
    }

    /**
     * Caches secondarySource11's wrapped clone in cache33. Nothing here resets it.
     */
    public static StrokeStyle2 setting229() {
        if (cache33 == null) {
            cache33 = new StrokeStyle2(SettingsSource2.secondarySource11().Clone());
            {
                cache33.mutable = false;
            }
        }
        return cache33;
    }

    /**
     * Fills cache34 from tertiarySource49 on first use.
     */
    public static StrokeStyle2 setting14() {
        if (cache34 == null) {
            cache34 = new StrokeStyle2(SettingsSource2.tertiarySource49().Clone());
            {
                cache34.mutable = false;
            }
        }
        return cache34;
    }

    /**
     * The first call builds cache35 from tertiarySource157, and later calls skip Clone().
     */
    public static StrokeStyle2 setting170() {
        if (cache35 == null) {
            cache35 = new StrokeStyle2(SettingsSource2.tertiarySource157().Clone());
            {
                cache35.mutable = false;
            }
        }
        return cache35;
    }

    /**
     * Keeps primarySource11's wrapped clone in cache36 for every caller.
     */
    public static StrokeStyle2 setting5() {
        if (cache36 == null) {
            cache36 = new StrokeStyle2(SettingsSource2.primarySource11().Clone());
            {
                cache36.mutable = false;
            }
        }
        return cache36;
    }

    /**
     * Builds cache37 from tertiarySource75 once. A throw leaves it null for a retry.
     */
    public static StrokeStyle2 setting338() {
        if (cache37 == null) {
            cache37 = new StrokeStyle2(SettingsSource2.tertiarySource75().Clone());
            {
                cache37.mutable = false;
            }
        }
        return cache37;
    }

    /**
     * Caches secondarySource2's wrapped clone in cache38.
     */
    public static StrokeStyle2 setting210() {
        if (cache38 == null) {
            cache38 = new StrokeStyle2(SettingsSource2.secondarySource2().Clone());
            {
                cache38.mutable = false;
            }
        }
        return cache38;
    }

    /**
     * Wraps tertiarySource122's clone in cache39 and sets mutable to false.
     */
    public static StrokeStyle2 setting73() {
        if (cache39 == null) {
            cache39 = new StrokeStyle2(SettingsSource2.tertiarySource122().Clone());
            {
                cache39.mutable = false;
            }
        }
        return cache39;
    }

    /**
     * Fills cache40 from tertiarySource5 on the first call only.
     */
    public static StrokeStyle2 setting71() {
        if (cache40 == null) {
            cache40 = new StrokeStyle2(SettingsSource2.tertiarySource5().Clone());
            {
                cache40.mutable = false;
            }
        }
        return cache40;
    }

    /**
     * The first call stores tertiarySource196's wrapper in cache41.
     */
    public static StrokeStyle2 setting27() {
        if (cache41 == null) {
            cache41 = new StrokeStyle2(SettingsSource2.tertiarySource196().Clone());
            {
                cache41.mutable = false;
            }
        }
        return cache41;
    }

    /**
     * Builds cache42 from secondarySource27 and then returns that shared instance.
     */
    public static StrokeStyle2 setting13() {
        if (cache42 == null) {
            cache42 = new StrokeStyle2(SettingsSource2.secondarySource27().Clone());
            {
                cache42.mutable = false;
            }
        }
        return cache42;
    }

    /**
     * Caches quaternarySource316's wrapped clone in cache43.
     */
    public static StrokeStyle2 setting29() {
        if (cache43 == null) {
            cache43 = new StrokeStyle2(SettingsSource2.quaternarySource316().Clone());
            {
                cache43.mutable = false;
            }
        }
        return cache43;
    }

    /**
     * Wraps tertiarySource11's clone in cache44 once.
     */
    public static StrokeStyle2 setting74() {
        if (cache44 == null) {
            cache44 = new StrokeStyle2(SettingsSource2.tertiarySource11().Clone());
            {
                cache44.mutable = false;
            }
        }
        return cache44;
    }

    /**
     * Fills cache45 from quaternarySource14. A failed build keeps it null.
     */
    public static StrokeStyle2 setting23() {
        if (cache45 == null) {
            cache45 = new StrokeStyle2(SettingsSource2.quaternarySource14().Clone());
            {
                cache45.mutable = false;
            }
        }
        return cache45;
    }

    /**
     * The first call builds cache46 from tertiarySource22, and later calls return it directly.
     */
    public static StrokeStyle2 setting22() {
        if (cache46 == null) {
            cache46 = new StrokeStyle2(SettingsSource2.tertiarySource22().Clone());
            {
                cache46.mutable = false;
            }
        }
        return cache46;
    }

    /**
     * Keeps tertiarySource44's wrapped clone in cache47.
     */
    public static StrokeStyle2 setting28() {
        if (cache47 == null) {
            cache47 = new StrokeStyle2(SettingsSource2.tertiarySource44().Clone());
            {
                cache47.mutable = false;
            }
        }
        return cache47;
    }

    /**
     * Builds cache48 from secondarySource20 on first use.
     */
    public static StrokeStyle2 setting21() {
        if (cache48 == null) {
            cache48 = new StrokeStyle2(SettingsSource2.secondarySource20().Clone());
            {
                cache48.mutable = false;
            }
        }
        return cache48;
    }

    /**
     * Caches secondarySource24's wrapped clone in cache49 for all callers.
     */
    public static StrokeStyle2 setting16() {
        if (cache49 == null) {
            cache49 = new StrokeStyle2(SettingsSource2.secondarySource24().Clone());
            {
                cache49.mutable = false;
            }
        }
        return cache49;
    }

    /**
     * Wraps secondarySource31's clone in cache50 and sets mutable to false once.
     */
    public static StrokeStyle2 setting15() {
        if (cache50 == null) {
            cache50 = new StrokeStyle2(SettingsSource2.secondarySource31().Clone());
            {
                cache50.mutable = false;
            }
        }
        return cache50;
    }

    /**
     * Fills cache51 from tertiarySource161 on the first call only.
     */
    public static StrokeStyle2 setting25() {
        if (cache51 == null) {
            cache51 = new StrokeStyle2(SettingsSource2.tertiarySource161().Clone());
            {
                cache51.mutable = false;
            }
        }
        return cache51;
    }

    /**
     * The first call stores tertiarySource177's wrapper in cache52.
     */
    public static StrokeStyle2 setting17() {
        if (cache52 == null) {
            cache52 = new StrokeStyle2(SettingsSource2.tertiarySource177().Clone());
            {
                cache52.mutable = false;
            }
        }
        return cache52;
    }

    /**
     * Builds cache53 from tertiarySource152. Nothing in this class clears it.
     */
    public static StrokeStyle2 setting24() {
        if (cache53 == null) {
            cache53 = new StrokeStyle2(SettingsSource2.tertiarySource152().Clone());
            {
                cache53.mutable = false;
            }
        }
        return cache53;
    }

    /**
     * Caches tertiarySource36's wrapped clone in cache54.
     */
    public static StrokeStyle2 setting72() {
        if (cache54 == null) {
            cache54 = new StrokeStyle2(SettingsSource2.tertiarySource36().Clone());
            {
                cache54.mutable = false;
            }
        }
        return cache54;
    }

    /**
     * Wraps quaternarySource276's clone in cache55 once.
     */
    public static StrokeStyle2 setting78() {
        if (cache55 == null) {
            cache55 = new StrokeStyle2(SettingsSource2.quaternarySource276().Clone());
            {
                cache55.mutable = false;
            }
        }
        return cache55;
    }

    /**
     * Fills cache56 from tertiarySource16, which is separate from the cache9 that setting19 uses.
     */
    public static StrokeStyle2 setting19c() {
        if (cache56 == null) {
            cache56 = new StrokeStyle2(SettingsSource2.tertiarySource16().Clone());
            {
                cache56.mutable = false;
            }
        }
        return cache56;
    }

    /**
     * The first call builds cache57 from secondarySource23.
     */
    public static StrokeStyle2 setting77() {
        if (cache57 == null) {
            cache57 = new StrokeStyle2(SettingsSource2.secondarySource23().Clone());
            {
                cache57.mutable = false;
            }
        }
        return cache57;
    }

    /**
     * Keeps tertiarySource33's wrapped clone in cache58.
     */
    public static StrokeStyle2 setting75() {
        if (cache58 == null) {
            cache58 = new StrokeStyle2(SettingsSource2.tertiarySource33().Clone());
            {
                cache58.mutable = false;
            }
        }
        return cache58;
    }

    /**
     * Builds cache59 from secondarySource6 once. A throw leaves it null.
     */
    public static StrokeStyle2 setting20() {
        if (cache59 == null) {
            cache59 = new StrokeStyle2(SettingsSource2.secondarySource6().Clone());
            {
                cache59.mutable = false;
            }
        }
        return cache59;
    }

    /**
     * Caches tertiarySource18's wrapped clone in cache60.
     */
    public static StrokeStyle2 setting18() {
        if (cache60 == null) {
            cache60 = new StrokeStyle2(SettingsSource2.tertiarySource18().Clone());
            {
                cache60.mutable = false;
            }
        }
        return cache60;
    }

    /**
     * Wraps tertiarySource165's clone in cache61 and returns the shared instance.
     */
    public static StrokeStyle2 setting76() {
        if (cache61 == null) {
            cache61 = new StrokeStyle2(SettingsSource2.tertiarySource165().Clone());
            {
                cache61.mutable = false;
            }
        }
        return cache61;
    }

    /**
     * Fills cache62 from tertiarySource79 on the first call only.
     */
    public static StrokeStyle2 setting26() {
        if (cache62 == null) {
            cache62 = new StrokeStyle2(SettingsSource2.tertiarySource79().Clone());
            {
                cache62.mutable = false;
            }
        }
        return cache62;
    }

    /**
     * The first call stores tertiarySource8's wrapper in cache63. Its field is separate from
     * setting14's.
     */
    public static StrokeStyle2 setting14c() {
        if (cache63 == null) {
            cache63 = new StrokeStyle2(SettingsSource2.tertiarySource8().Clone());
            {
                cache63.mutable = false;
            }
        }
        return cache63;
    }

    /**
     * Builds cache64 from tertiarySource71 and sets mutable to false once.
     */
    public static StrokeStyle2 setting70() {
        if (cache64 == null) {
            cache64 = new StrokeStyle2(SettingsSource2.tertiarySource71().Clone());
            {
                cache64.mutable = false;
            }
        }
        return cache64;
    }

    /**
     * Caches tertiarySource210's wrapped clone in cache65.
     */
    public static StrokeStyle2 setting38() {
        if (cache65 == null) {
            cache65 = new StrokeStyle2(SettingsSource2.tertiarySource210().Clone());
            {
                cache65.mutable = false;
            }
        }
        return cache65;
    }

    /**
     * Wraps secondarySource33's clone in cache66 once.
     */
    public static StrokeStyle2 setting44() {
        if (cache66 == null) {
            cache66 = new StrokeStyle2(SettingsSource2.secondarySource33().Clone());
            {
                cache66.mutable = false;
            }
        }
        return cache66;
    }

    /**
     * Fills cache67 from secondarySource3 on first use.
     */
    public static StrokeStyle2 setting42() {
        if (cache67 == null) {
            cache67 = new StrokeStyle2(SettingsSource2.secondarySource3().Clone());
            {
                cache67.mutable = false;
            }
        }
        return cache67;
    }

    /**
     * The first call builds cache68 from secondarySource14, and later calls skip Clone().
     */
    public static StrokeStyle2 setting50() {
        if (cache68 == null) {
            cache68 = new StrokeStyle2(SettingsSource2.secondarySource14().Clone());
            {
                cache68.mutable = false;
            }
        }
        return cache68;
    }

    /**
     * Keeps quaternarySource270's wrapped clone in cache69.
     */
    public static StrokeStyle2 setting41() {
        if (cache69 == null) {
            cache69 = new StrokeStyle2(SettingsSource2.quaternarySource270().Clone());
            {
                cache69.mutable = false;
            }
        }
        return cache69;
    }

    /**
     * Builds cache70 from tertiarySource47. A failed build is retried.
     */
    public static StrokeStyle2 setting32() {
        if (cache70 == null) {
            cache70 = new StrokeStyle2(SettingsSource2.tertiarySource47().Clone());
            {
                cache70.mutable = false;
            }
        }
        return cache70;
    }

    /**
     * Caches tertiarySource78's wrapped clone in cache71.
     */
    public static StrokeStyle2 setting33() {
        if (cache71 == null) {
            cache71 = new StrokeStyle2(SettingsSource2.tertiarySource78().Clone());
            {
                cache71.mutable = false;
            }
        }
        return cache71;
    }

    /**
     * Wraps tertiarySource51's clone in cache72 for all callers.
     */
    public static StrokeStyle2 setting43() {
        if (cache72 == null) {
            cache72 = new StrokeStyle2(SettingsSource2.tertiarySource51().Clone());
            {
                cache72.mutable = false;
            }
        }
        return cache72;
    }

    /**
     * Fills cache73 from secondarySource29 on the first call only.
     */
    public static StrokeStyle2 setting46() {
        if (cache73 == null) {
            cache73 = new StrokeStyle2(SettingsSource2.secondarySource29().Clone());
            {
                cache73.mutable = false;
            }
        }
        return cache73;
    }

    /**
     * The first call stores tertiarySource3's wrapper in cache74.
     */
    public static StrokeStyle2 setting125() {
        if (cache74 == null) {
            cache74 = new StrokeStyle2(SettingsSource2.tertiarySource3().Clone());
            {
                cache74.mutable = false;
            }
        }
        return cache74;
    }

    /**
     * Builds cache75 from tertiarySource204 and returns that same reference afterwards.
     */
    public static StrokeStyle2 setting48() {
        if (cache75 == null) {
            cache75 = new StrokeStyle2(SettingsSource2.tertiarySource204().Clone());
            {
                cache75.mutable = false;
            }
        }
        return cache75;
    }

    /**
     * Caches tertiarySource29's wrapped clone in cache76.
     */
    public static StrokeStyle2 setting30() {
        if (cache76 == null) {
            cache76 = new StrokeStyle2(SettingsSource2.tertiarySource29().Clone());
            {
                cache76.mutable = false;
            }
        }
        return cache76;
    }

    /**
     * Wraps secondarySource38's clone in cache77 once.
     */
    public static StrokeStyle2 setting47() {
        if (cache77 == null) {
            cache77 = new StrokeStyle2(SettingsSource2.secondarySource38().Clone());
            {
                cache77.mutable = false;
            }
        }
        return cache77;
    }

    /**
     * Fills cache78 from tertiarySource40 and sets mutable to false.
     */
    public static StrokeStyle2 setting45() {
        if (cache78 == null) {
            cache78 = new StrokeStyle2(SettingsSource2.tertiarySource40().Clone());
            {
                cache78.mutable = false;
            }
        }
        return cache78;
    }

    /**
     * The first call builds cache79 from secondarySource18.
     */
    public static StrokeStyle2 setting53() {
        if (cache79 == null) {
            cache79 = new StrokeStyle2(SettingsSource2.secondarySource18().Clone());
            {
                cache79.mutable = false;
            }
        }
        return cache79;
    }

    /**
     * Keeps tertiarySource202's wrapped clone in cache80.
     */
    public static StrokeStyle2 setting51() {
        if (cache80 == null) {
            cache80 = new StrokeStyle2(SettingsSource2.tertiarySource202().Clone());
            {
                cache80.mutable = false;
            }
        }
        return cache80;
    }

    /**
     * Builds cache81 from quaternarySource19 once. A throw keeps it null.
     */
    public static StrokeStyle2 setting2() {
        if (cache81 == null) {
            cache81 = new StrokeStyle2(SettingsSource2.quaternarySource19().Clone());
            {
                cache81.mutable = false;
            }
        }
        return cache81;
    }

    /**
     * Caches secondarySource22's wrapped clone in cache82.
     */
    public static StrokeStyle2 setting34() {
        if (cache82 == null) {
            cache82 = new StrokeStyle2(SettingsSource2.secondarySource22().Clone());
            {
                cache82.mutable = false;
            }
        }
        return cache82;
    }

    /**
     * Wraps tertiarySource12's clone in cache83 on first use.
     */
    public static StrokeStyle2 setting49() {
        if (cache83 == null) {
            cache83 = new StrokeStyle2(SettingsSource2.tertiarySource12().Clone());
            {
                cache83.mutable = false;
            }
        }
        return cache83;
    }

    /**
     * Fills cache84 from quaternarySource227 on the first call only.
     */
    public static StrokeStyle2 setting52() {
        if (cache84 == null) {
            cache84 = new StrokeStyle2(SettingsSource2.quaternarySource227().Clone());
            {
                cache84.mutable = false;
            }
        }
        return cache84;
    }

    /**
     * The first call stores tertiarySource34's wrapper in cache85.
     */
    public static StrokeStyle2 setting37() {
        if (cache85 == null) {
            cache85 = new StrokeStyle2(SettingsSource2.tertiarySource34().Clone());
            {
                cache85.mutable = false;
            }
        }
        return cache85;
    }

    /**
     * Builds cache86 from tertiarySource26, and later calls return it directly.
     */
    public static StrokeStyle2 setting36() {
        if (cache86 == null) {
            cache86 = new StrokeStyle2(SettingsSource2.tertiarySource26().Clone());
            {
                cache86.mutable = false;
            }
        }
        return cache86;
    }

    /**
     * Caches secondarySource26's wrapped clone in cache87.
     */
    public static StrokeStyle2 setting40() {
        if (cache87 == null) {
            cache87 = new StrokeStyle2(SettingsSource2.secondarySource26().Clone());
            {
                cache87.mutable = false;
            }
        }
        return cache87;
    }

    /**
     * Wraps quaternarySource258's clone in cache88 once.
     */
    public static StrokeStyle2 setting35() {
        if (cache88 == null) {
            cache88 = new StrokeStyle2(SettingsSource2.quaternarySource258().Clone());
            {
                cache88.mutable = false;
            }
        }
        return cache88;
    }

    /**
     * Fills cache89 from secondarySource82 for all callers.
     */
    public static StrokeStyle2 setting31() {
        if (cache89 == null) {
            cache89 = new StrokeStyle2(SettingsSource2.secondarySource82().Clone());
            {
                cache89.mutable = false;
            }
        }
        return cache89;
    }

    /**
     * The first call builds cache90 from secondarySource19.
     */
    public static StrokeStyle2 setting39() {
        if (cache90 == null) {
            cache90 = new StrokeStyle2(SettingsSource2.secondarySource19().Clone());
            {
                cache90.mutable = false;
            }
        }
        return cache90;
    }

    /**
     * Keeps tertiarySource108's wrapped clone in cache91.
     */
    public static StrokeStyle2 setting20b() {
        if (cache91 == null) {
            cache91 = new StrokeStyle2(SettingsSource2.tertiarySource108().Clone());
            {
                cache91.mutable = false;
            }
        }
        return cache91;
    }

    /**
     * Builds cache92 from tertiarySource41 once. A failed build is retried.
     */
    public static StrokeStyle2 setting26b() {
        if (cache92 == null) {
            cache92 = new StrokeStyle2(SettingsSource2.tertiarySource41().Clone());
            {
                cache92.mutable = false;
            }
        }
        return cache92;
    }

    /**
     * Caches the wrapped clone of primarySource, the unnumbered member, in cache93.
     */
    public static StrokeStyle2 setting9b() {
        if (cache93 == null) {
            cache93 = new StrokeStyle2(SettingsSource2.primarySource().Clone());
            {
                cache93.mutable = false;
            }
        }
        return cache93;
    }

    /**
     * Wraps tertiarySource43's clone in cache94 and sets mutable to false.
     */
    public static StrokeStyle2 setting22b() {
        if (cache94 == null) {
            cache94 = new StrokeStyle2(SettingsSource2.tertiarySource43().Clone());
            {
                cache94.mutable = false;
            }
        }
        return cache94;
    }

    /**
     * Fills cache95 from tertiarySource30 on first use.
     */
    public static StrokeStyle2 setting21b() {
        if (cache95 == null) {
            cache95 = new StrokeStyle2(SettingsSource2.tertiarySource30().Clone());
            {
                cache95.mutable = false;
            }
        }
        return cache95;
    }

    /**
     * The first call stores quaternarySource223's wrapper in cache96.
     */
    public static StrokeStyle2 setting30b() {
        if (cache96 == null) {
            cache96 = new StrokeStyle2(SettingsSource2.quaternarySource223().Clone());
            {
                cache96.mutable = false;
            }
        }
        return cache96;
    }

    /**
     * Builds cache97 from tertiarySource128. Its field is separate from setting19's and
     * setting19c's.
     */
    public static StrokeStyle2 setting19b() {
        if (cache97 == null) {
            cache97 = new StrokeStyle2(SettingsSource2.tertiarySource128().Clone());
            {
                cache97.mutable = false;
            }
        }
        return cache97;
    }

    /**
     * Caches secondarySource57's wrapped clone in cache98.
     */
    public static StrokeStyle2 setting18b() {
        if (cache98 == null) {
            cache98 = new StrokeStyle2(SettingsSource2.secondarySource57().Clone());
            {
                cache98.mutable = false;
            }
        }
        return cache98;
    }

    /**
     * Wraps tertiarySource6's clone in cache99 once.
     */
    public static StrokeStyle2 setting5b() {
        if (cache99 == null) {
            cache99 = new StrokeStyle2(SettingsSource2.tertiarySource6().Clone());
            {
                cache99.mutable = false;
            }
        }
        return cache99;
    }

    /**
     * Fills cache100 from tertiarySource35 on the first call only.
     */
    public static StrokeStyle2 setting29b() {
        if (cache100 == null) {
            cache100 = new StrokeStyle2(SettingsSource2.tertiarySource35().Clone());
            {
                cache100.mutable = false;
            }
        }
        return cache100;
    }

    /**
     * The first call builds cache101 from secondarySource17.
     */
    public static StrokeStyle2 setting7() {
        if (cache101 == null) {
            cache101 = new StrokeStyle2(SettingsSource2.secondarySource17().Clone());
            {
                cache101.mutable = false;
            }
        }
        return cache101;
    }

    /**
     * Keeps secondarySource90's wrapped clone in cache103.
     */
    public static StrokeStyle2 setting10() {
        if (cache103 == null) {
            cache103 = new StrokeStyle2(SettingsSource2.secondarySource90().Clone());
            {
                cache103.mutable = false;
            }
        }
        return cache103;
    }

    /**
     * Builds cache104 from tertiarySource80 and returns the shared instance.
     */
    public static StrokeStyle2 setting27b() {
        if (cache104 == null) {
            cache104 = new StrokeStyle2(SettingsSource2.tertiarySource80().Clone());
            {
                cache104.mutable = false;
            }
        }
        return cache104;
    }

    /**
     * Caches secondarySource30's wrapped clone in cache105.
     */
    public static StrokeStyle2 setting3() {
        if (cache105 == null) {
            cache105 = new StrokeStyle2(SettingsSource2.secondarySource30().Clone());
            {
                cache105.mutable = false;
            }
        }
        return cache105;
    }

    /**
     * Wraps tertiarySource74's clone in cache106 once.
     */
    public static StrokeStyle2 setting6() {
        if (cache106 == null) {
            cache106 = new StrokeStyle2(SettingsSource2.tertiarySource74().Clone());
            {
                cache106.mutable = false;
            }
        }
        return cache106;
    }

    /**
     * Fills cache107 from quaternarySource246. A throw leaves it null.
     */
    public static StrokeStyle2 setting57() {
        if (cache107 == null) {
            cache107 = new StrokeStyle2(SettingsSource2.quaternarySource246().Clone());
            {
                cache107.mutable = false;
            }
        }
        return cache107;
    }

    /**
     * The first call stores secondarySource21's wrapper in cache108.
     */
    public static StrokeStyle2 setting25b() {
        if (cache108 == null) {
            cache108 = new StrokeStyle2(SettingsSource2.secondarySource21().Clone());
            {
                cache108.mutable = false;
            }
        }
        return cache108;
    }

    /**
     * Builds cache109 from quaternarySource288 on first use.
     */
    public static StrokeStyle2 setting23b() {
        if (cache109 == null) {
            cache109 = new StrokeStyle2(SettingsSource2.quaternarySource288().Clone());
            {
                cache109.mutable = false;
            }
        }
        return cache109;
    }

    /**
     * Caches tertiarySource76's wrapped clone in cache110.
     */
    public static StrokeStyle2 setting16b() {
        if (cache110 == null) {
            cache110 = new StrokeStyle2(SettingsSource2.tertiarySource76().Clone());
            {
                cache110.mutable = false;
            }
        }
        return cache110;
    }

    /**
     * Wraps tertiarySource28's clone in cache111 and sets mutable to false once.
     */
    public static StrokeStyle2 setting12() {
        if (cache111 == null) {
            cache111 = new StrokeStyle2(SettingsSource2.tertiarySource28().Clone());
            {
                cache111.mutable = false;
            }
        }
        return cache111;
    }

    /**
     * Fills cache112 from tertiarySource42 on the first call only.
     */
    public static StrokeStyle2 setting17b() {
        if (cache112 == null) {
            cache112 = new StrokeStyle2(SettingsSource2.tertiarySource42().Clone());
            {
                cache112.mutable = false;
            }
        }
        return cache112;
    }

    /**
     * The first call builds cache113 from tertiarySource21.
     */
    public static StrokeStyle2 setting4() {
        if (cache113 == null) {
            cache113 = new StrokeStyle2(SettingsSource2.tertiarySource21().Clone());
            {
                cache113.mutable = false;
            }
        }
        return cache113;
    }

    /**
     * Keeps secondarySource37's wrapped clone in cache114.
     */
    public static StrokeStyle2 setting24b() {
        if (cache114 == null) {
            cache114 = new StrokeStyle2(SettingsSource2.secondarySource37().Clone());
            {
                cache114.mutable = false;
            }
        }
        return cache114;
    }

    /**
     * Builds cache115 from quaternarySource338 once.
     */
    public static StrokeStyle2 setting11() {
        if (cache115 == null) {
            cache115 = new StrokeStyle2(SettingsSource2.quaternarySource338().Clone());
            {
                cache115.mutable = false;
            }
        }
        return cache115;
    }

    /**
     * Caches quaternarySource9's wrapped clone in cache116.
     */
    public static StrokeStyle2 setting28b() {
        if (cache116 == null) {
            cache116 = new StrokeStyle2(SettingsSource2.quaternarySource9().Clone());
            {
                cache116.mutable = false;
            }
        }
        return cache116;
    }

    /**
     * Wraps tertiarySource52's clone in cache117 for all callers.
     */
    public static StrokeStyle2 setting8() {
        if (cache117 == null) {
            cache117 = new StrokeStyle2(SettingsSource2.tertiarySource52().Clone());
            {
                cache117.mutable = false;
            }
        }
        return cache117;
    }

    /**
     * Fills cache118 from quaternarySource216 on first use.
     */
    public static StrokeStyle2 setting37b() {
        if (cache118 == null) {
            cache118 = new StrokeStyle2(SettingsSource2.quaternarySource216().Clone());
            {
                cache118.mutable = false;
            }
        }
        return cache118;
    }

    /**
     * The first call stores tertiarySource31's wrapper in cache119.
     */
    public static StrokeStyle2 setting35b() {
        if (cache119 == null) {
            cache119 = new StrokeStyle2(SettingsSource2.tertiarySource31().Clone());
            {
                cache119.mutable = false;
            }
        }
        return cache119;
    }

    /**
     * Builds cache120 from tertiarySource55. A failed build is retried.
     */
    public static StrokeStyle2 setting5c() {
        if (cache120 == null) {
            cache120 = new StrokeStyle2(SettingsSource2.tertiarySource55().Clone());
            {
                cache120.mutable = false;
            }
        }
        return cache120;
    }

    /**
     * Caches tertiarySource27's wrapped clone in cache121.
     */
    public static StrokeStyle2 setting4b() {
        if (cache121 == null) {
            cache121 = new StrokeStyle2(SettingsSource2.tertiarySource27().Clone());
            {
                cache121.mutable = false;
            }
        }
        return cache121;
    }

    /**
     * Wraps tertiarySource25's clone in cache122 once.
     */
    public static StrokeStyle2 setting3b() {
        if (cache122 == null) {
            cache122 = new StrokeStyle2(SettingsSource2.tertiarySource25().Clone());
            {
                cache122.mutable = false;
            }
        }
        return cache122;
    }

    /**
     * Fills cache123 from tertiarySource32 on the first call only.
     */
    public static StrokeStyle2 setting5d() {
        if (cache123 == null) {
            cache123 = new StrokeStyle2(SettingsSource2.tertiarySource32().Clone());
            {
                cache123.mutable = false;
            }
        }
        return cache123;
    }

    /**
     * The first call builds cache124 from tertiarySource, the unnumbered member.
     */
    public static StrokeStyle2 setting38b() {
        if (cache124 == null) {
            cache124 = new StrokeStyle2(SettingsSource2.tertiarySource().Clone());
            {
                cache124.mutable = false;
            }
        }
        return cache124;
    }

    /**
     * Keeps secondarySource12's wrapped clone in cache125.
     */
    public static StrokeStyle2 setting12b() {
        if (cache125 == null) {
            cache125 = new StrokeStyle2(SettingsSource2.secondarySource12().Clone());
            {
                cache125.mutable = false;
            }
        }
        return cache125;
    }

    /**
     * Builds cache126 from tertiarySource72 and returns that same reference afterwards.
     */
    public static StrokeStyle2 setting39b() {
        if (cache126 == null) {
            cache126 = new StrokeStyle2(SettingsSource2.tertiarySource72().Clone());
            {
                cache126.mutable = false;
            }
        }
        return cache126;
    }

    /**
     * Caches tertiarySource37's wrapped clone in cache127.
     */
    public static StrokeStyle2 setting36b() {
        if (cache127 == null) {
            cache127 = new StrokeStyle2(SettingsSource2.tertiarySource37().Clone());
            {
                cache127.mutable = false;
            }
        }
        return cache127;
    }

    /**
     * Wraps tertiarySource54's clone in cache128 and sets mutable to false.
     */
    public static StrokeStyle2 setting11b() {
        if (cache128 == null) {
            cache128 = new StrokeStyle2(SettingsSource2.tertiarySource54().Clone());
            {
                cache128.mutable = false;
            }
        }
        return cache128;
    }

    /**
     * Fills cache129 from tertiarySource20 on first use.
     */
    public static StrokeStyle2 setting34b() {
        if (cache129 == null) {
            cache129 = new StrokeStyle2(SettingsSource2.tertiarySource20().Clone());
            {
                cache129.mutable = false;
            }
        }
        return cache129;
    }

    /**
     * The first call stores tertiarySource39's wrapper in cache130.
     */
    public static StrokeStyle2 setting33b() {
        if (cache130 == null) {
            cache130 = new StrokeStyle2(SettingsSource2.tertiarySource39().Clone());
            {
                cache130.mutable = false;
            }
        }
        return cache130;
    }

    /**
     * Builds cache131 from tertiarySource14 once. A throw keeps it null.
     */
    public static StrokeStyle2 setting14b() {
        if (cache131 == null) {
            cache131 = new StrokeStyle2(SettingsSource2.tertiarySource14().Clone());
            {
                cache131.mutable = false;
            }
        }
        return cache131;
    }

    /**
     * Caches primarySource56's wrapped clone in cache132.
     */
    public static StrokeStyle2 setting12c() {
        if (cache132 == null) {
            cache132 = new StrokeStyle2(SettingsSource2.primarySource56().Clone());
            {
                cache132.mutable = false;
            }
        }
        return cache132;
    }

    /**
     * Wraps tertiarySource45's clone in cache133 once.
     */
    public static StrokeStyle2 setting31b() {
        if (cache133 == null) {
            cache133 = new StrokeStyle2(SettingsSource2.tertiarySource45().Clone());
            {
                cache133.mutable = false;
            }
        }
        return cache133;
    }

    /**
     * Fills cache134 from tertiarySource77 on the first call only.
     */
    public static StrokeStyle2 setting2b() {
        if (cache134 == null) {
            cache134 = new StrokeStyle2(SettingsSource2.tertiarySource77().Clone());
            {
                cache134.mutable = false;
            }
        }
        return cache134;
    }

    /**
     * The first call builds cache135 from tertiarySource10.
     */
    public static StrokeStyle2 setting6b() {
        if (cache135 == null) {
            cache135 = new StrokeStyle2(SettingsSource2.tertiarySource10().Clone());
            {
                cache135.mutable = false;
            }
        }
        return cache135;
    }

    /**
     * Keeps tertiarySource156's wrapped clone in cache136.
     */
    public static StrokeStyle2 setting2c() {
        if (cache136 == null) {
            cache136 = new StrokeStyle2(SettingsSource2.tertiarySource156().Clone());
            {
                cache136.mutable = false;
            }
        }
        return cache136;
    }

    /**
     * Builds cache137 from tertiarySource53 and returns the shared instance.
     */
    public static StrokeStyle2 setting32b() {
        if (cache137 == null) {
            cache137 = new StrokeStyle2(SettingsSource2.tertiarySource53().Clone());
            {
                cache137.mutable = false;
            }
        }
        return cache137;
    }

    /**
     * Caches secondarySource39's wrapped clone in cache138, which is separate from setting32b's
     * cache137.
     */
    public static StrokeStyle2 setting32c() {
        if (cache138 == null) {
            cache138 = new StrokeStyle2(SettingsSource2.secondarySource39().Clone());
            {
                cache138.mutable = false;
            }
        }
        return cache138;
    }

    /**
     * Wraps tertiarySource17's clone in cache139 once.
     */
    public static StrokeStyle2 setting6c() {
        if (cache139 == null) {
            cache139 = new StrokeStyle2(SettingsSource2.tertiarySource17().Clone());
            {
                cache139.mutable = false;
            }
        }
        return cache139;
    }

    /**
     * Fills cache140 from tertiarySource2 on first use.
     */
    public static StrokeStyle2 setting4c() {
        if (cache140 == null) {
            cache140 = new StrokeStyle2(SettingsSource2.tertiarySource2().Clone());
            {
                cache140.mutable = false;
            }
        }
        return cache140;
    }

    /**
     * The first call stores tertiarySource13's wrapper in cache141.
     */
    public static StrokeStyle2 setting15b() {
        if (cache141 == null) {
            cache141 = new StrokeStyle2(SettingsSource2.tertiarySource13().Clone());
            {
                cache141.mutable = false;
            }
        }
        return cache141;
    }

    /**
     * Builds cache142 from secondarySource, the unnumbered member, once.
     */
    public static StrokeStyle2 setting13b() {
        if (cache142 == null) {
            cache142 = new StrokeStyle2(SettingsSource2.secondarySource().Clone());
            {
                cache142.mutable = false;
            }
        }
        return cache142;
    }

    /**
     * Caches secondarySource35's wrapped clone in cache143. Like every field here, it is never
     * reset to null.
     */
    public static StrokeStyle2 setting8b() {
        if (cache143 == null) {
            cache143 = new StrokeStyle2(SettingsSource2.secondarySource35().Clone());
            {
                cache143.mutable = false;
            }
        }
        return cache143;
    }

}
