/*
 * Hands out solid PdfBrush objects for fixed integer color codes through one static getter per
 * code, all sharing a single dictionary and its lock. Each getter holds the brushCache lock while
 * it asks the dictionary whether its code is present, casts any stored value to PdfBrush, and
 * calls createBrush when it still has no brush. createBrush turns the code into a Color3, converts
 * that into a PdfRGBColor, wraps it in a solid brush and records it in brushCache. createBrush
 * does no locking of its own, so it relies on being called from inside a getter's synchronized
 * block.
 */
package com.spire.pdf.graphics;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.pdf.packages.Color3;
import com.spire.pdf.packages.VariantConverter;

/**
 * Declared final with a private constructor and only static members, so callers never make an
 * instance and reach brushes only through the static getters.
 */
public final class PdfBrushes {
    /**
     * Shared by all getters and used as their lock. createBrush stores entries under the
     * Color3 built from the code, while lookups pass the int code itself, so any change to
     * either key type has to be made on both sides.
     */
    private static Dictionary<Object, Object> brushCache = new Dictionary();

    /**
     * For code 70 the int is autoboxed to an Integer before containsKey and get_Item see it. When
     * no entry is reported, createBrush(70) builds a new brush, stores it and returns it.
     */
    public static PdfBrush getFirebrick() {
        // brush starts as null, so a missing entry and an entry whose cast leaves it null both
        // fall through to the creation step below.
        PdfBrush brush = null;
        // Locking brushCache makes the check, the read and createBrush's set_Item one unit. Two
        // threads calling this getter therefore cannot both see no entry and then interleave their
        // writes to the dictionary.
        synchronized (brushCache) {
            // containsKey is tested first, so get_Item is only called for a key the dictionary
            // reports as present.
            if ((brushCache.containsKey(70))) {
                // castTo narrows the stored Object to PdfBrush, because the dictionary is typed
                // Object to Object.
                brush = VariantConverter.castTo(brushCache.get_Item(70), PdfBrush.class);
            }
            // This is a separate test rather than an else, so a brush is also created when an
            // entry exists but the read leaves brush null.
            if (brush == null) {
                // This call runs while the lock is still held, which createBrush depends on
                // because it has no synchronization of its own.
                brush = createBrush(70);
            }
        }
        // brush is a local variable, so returning it after the lock is released reads no shared
        // state.
        return brush;
    }

    /**
     * Runs the same locked lookup with code 63. A call that finds no entry for 63 ends with
     * createBrush(63) adding an entry keyed by the Color3 made from 63.
     */
    public static PdfBrush getDarkSlateGray() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(63))) {
                brush = VariantConverter.castTo(brushCache.get_Item(63), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(63);
            }
        }
        return brush;
    }

    /**
     * Code 31: when containsKey(31) is false, brush is still null at the second test, so
     * createBrush(31) supplies the result.
     */
    public static PdfBrush getAquamarine() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(31))) {
                brush = VariantConverter.castTo(brushCache.get_Item(31), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(31);
            }
        }
        return brush;
    }

    /**
     * Uses code 87 for the lookup, the read and the creation. Changing one of the three without
     * the others would make this getter look up a different code from the one it builds.
     */
    public static PdfBrush getLavender() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(87))) {
                brush = VariantConverter.castTo(brushCache.get_Item(87), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(87);
            }
        }
        return brush;
    }

    /**
     * Never returns null on its own path. Either the cached read for 141 yields a brush, or
     * createBrush(141) assigns a newly constructed one.
     */
    public static PdfBrush getRed() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(141))) {
                brush = VariantConverter.castTo(brushCache.get_Item(141), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(141);
            }
        }
        return brush;
    }

    /**
     * Holds the shared brushCache lock throughout, so while it checks code 164 it also blocks
     * every other getter in this class, not only other callers of this one.
     */
    public static PdfBrush getWhite() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(164))) {
                brush = VariantConverter.castTo(brushCache.get_Item(164), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(164);
            }
        }
        return brush;
    }

    /**
     * Traced for 139: containsKey(139) is false, so brush stays null, createBrush(139) converts
     * 139 to Color3 and then to PdfRGBColor, and the new PdfSolidBrush is returned.
     */
    public static PdfBrush getPowderBlue() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(139))) {
                brush = VariantConverter.castTo(brushCache.get_Item(139), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(139);
            }
        }
        return brush;
    }

    /**
     * Returns the brush for code 159 by the same lookup-then-create steps; the method name carries
     * no more meaning than that number in this code.
     */
    public static PdfBrush getBrush159() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(159))) {
                brush = VariantConverter.castTo(brushCache.get_Item(159), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(159);
            }
        }
        return brush;
    }

    /**
     * Code 45 appears in containsKey, get_Item and createBrush; all three must stay equal for the
     * getter to look up what it builds.
     */
    public static PdfBrush getCornflowerBlue() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(45))) {
                brush = VariantConverter.castTo(brushCache.get_Item(45), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(45);
            }
        }
        return brush;
    }

    /**
     * If Color3.fromKnownColor or the brush constructor throws for 146, the exception leaves the
     * synchronized block, which releases the lock as it exits.
     */
    public static PdfBrush getSandyBrown() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(146))) {
                brush = VariantConverter.castTo(brushCache.get_Item(146), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(146);
            }
        }
        return brush;
    }

    /**
     * For 116 the found path does a single get_Item and a cast and never touches createBrush; only
     * the not-found or null path constructs objects.
     */
    public static PdfBrush getMediumTurquoise() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(116))) {
                brush = VariantConverter.castTo(brushCache.get_Item(116), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(116);
            }
        }
        return brush;
    }

    /**
     * Code 79 goes through the same two-step test. A reported entry is read and cast, and the null
     * check then decides whether createBrush(79) runs.
     */
    public static PdfBrush getGreen() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(79))) {
                brush = VariantConverter.castTo(brushCache.get_Item(79), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(79);
            }
        }
        return brush;
    }

    /**
     * Works like the other getters with code 132. The value returned is whatever createBrush
     * produced or whatever the cast yielded, never a copy made here.
     */
    public static PdfBrush getPaleTurquoise() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(132))) {
                brush = VariantConverter.castTo(brushCache.get_Item(132), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(132);
            }
        }
        return brush;
    }

    // Builds a solid brush for the given color and stores it in the cache.
    private static PdfBrush createBrush(int colorName) {
        // Declared without an initial value; it is assigned once from solidBrush and is then both
        // stored and returned.
        PdfBrush brush;
        // The int code is turned into a Color3. That Color3, not the int, becomes the
        // dictionary key below.
        Color3 key = Color3.fromKnownColor(colorName);
        // The same Color3 feeds the RGB conversion and the cache key, so the stored key and the
        // brush colour always come from one object.
        PdfRGBColor rgbColor = PdfRGBColor.fromColor(key);
        // Every brush made here is built from the converted PdfRGBColor with the second
        // constructor argument fixed to true.
        PdfSolidBrush solidBrush = new PdfSolidBrush(rgbColor, true);
        brush = solidBrush;
        // Writes into the shared dictionary without taking a lock; every caller in this class
        // holds the brushCache monitor when it gets here.
        brushCache.set_Item(key, brush);
        // Returns the very instance just stored, so the caller and the cache hold the same object.
        return brush;
    }

    /**
     * Code 112: the lock is taken before containsKey(112), and the brush, whether found or
     * created, leaves the method only after the lock is released.
     */
    public static PdfBrush getMediumPurple() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(112))) {
                brush = VariantConverter.castTo(brushCache.get_Item(112), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(112);
            }
        }
        return brush;
    }

    /**
     * Looks up 126 and, if that leaves brush null, hands 126 to createBrush. That call derives the
     * cache key from the code rather than reusing 126 as the key.
     */
    public static PdfBrush getOliveDrab() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(126))) {
                brush = VariantConverter.castTo(brushCache.get_Item(126), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(126);
            }
        }
        return brush;
    }

    /**
     * Follows the shared pattern with 111. The result is non-null because createBrush always
     * returns a newly constructed PdfSolidBrush.
     */
    public static PdfBrush getMediumOrchid() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(111))) {
                brush = VariantConverter.castTo(brushCache.get_Item(111), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(111);
            }
        }
        return brush;
    }

    /**
     * Code 140: the found branch relies on castTo to give a PdfBrush; a null result from it is
     * treated exactly like a missing entry.
     */
    public static PdfBrush getPurple() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(140))) {
                brush = VariantConverter.castTo(brushCache.get_Item(140), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(140);
            }
        }
        return brush;
    }

    /**
     * Uses 28. Two threads asking for this brush at once run one after the other inside the lock,
     * so their set_Item calls never overlap.
     */
    public static PdfBrush getAliceBlue() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(28))) {
                brush = VariantConverter.castTo(brushCache.get_Item(28), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(28);
            }
        }
        return brush;
    }

    /**
     * Traced for 65: no entry is reported, so createBrush(65) makes Color3, then PdfRGBColor, then
     * PdfSolidBrush, stores it under the Color3 and returns it.
     */
    public static PdfBrush getDarkViolet() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(65))) {
                brush = VariantConverter.castTo(brushCache.get_Item(65), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(65);
            }
        }
        return brush;
    }

    /**
     * Code 145 passes through autoboxing at containsKey and get_Item, but is passed as a plain int
     * to createBrush.
     */
    public static PdfBrush getSalmon() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(145))) {
                brush = VariantConverter.castTo(brushCache.get_Item(145), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(145);
            }
        }
        return brush;
    }

    /**
     * Same steps for 113. Any change to how this getter tests the cache has to keep the test and
     * the creation inside the synchronized block.
     */
    public static PdfBrush getMediumSeaGreen() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(113))) {
                brush = VariantConverter.castTo(brushCache.get_Item(113), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(113);
            }
        }
        return brush;
    }

    /**
     * Code 76: the lookup and the creation share one monitor with every sibling getter, so a slow
     * createBrush elsewhere delays this call.
     */
    public static PdfBrush getGold() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(76))) {
                brush = VariantConverter.castTo(brushCache.get_Item(76), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(76);
            }
        }
        return brush;
    }

    /**
     * For 73 the method has exactly two outcomes: the cast value from get_Item(73), or the brush
     * createBrush(73) just stored.
     */
    public static PdfBrush getFuchsia() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(73))) {
                brush = VariantConverter.castTo(brushCache.get_Item(73), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(73);
            }
        }
        return brush;
    }

    /**
     * Reads with 67 and creates with 67. Because createBrush keys its entry by Color3, the stored
     * entry's key is an object built from 67, not the Integer 67.
     */
    public static PdfBrush getDeepSkyBlue() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(67))) {
                brush = VariantConverter.castTo(brushCache.get_Item(67), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(67);
            }
        }
        return brush;
    }

    /**
     * Code 90 follows the same order: containsKey, then get_Item, then the null test, then
     * createBrush if needed.
     */
    public static PdfBrush getLemonChiffon() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(90))) {
                brush = VariantConverter.castTo(brushCache.get_Item(90), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(90);
            }
        }
        return brush;
    }

    /**
     * Returns the brush for 109. Removing the null test would return null whenever the dictionary
     * reported no entry for 109.
     */
    public static PdfBrush getMediumAquamarine() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(109))) {
                brush = VariantConverter.castTo(brushCache.get_Item(109), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(109);
            }
        }
        return brush;
    }

    /**
     * Uses 89. The getter has no branch of its own that returns early; both paths end at the
     * single return after the lock.
     */
    public static PdfBrush getLawnGreen() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(89))) {
                brush = VariantConverter.castTo(brushCache.get_Item(89), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(89);
            }
        }
        return brush;
    }

    /**
     * Code 85: creation happens at most once per call, and only after the lookup has left brush
     * null.
     */
    public static PdfBrush getIvory() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(85))) {
                brush = VariantConverter.castTo(brushCache.get_Item(85), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(85);
            }
        }
        return brush;
    }

    /**
     * For 162 the lock covers the cast as well, so the value read from the dictionary cannot
     * change between containsKey and get_Item.
     */
    public static PdfBrush getViolet() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(162))) {
                brush = VariantConverter.castTo(brushCache.get_Item(162), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(162);
            }
        }
        return brush;
    }

    /**
     * Traced for 107: a reported entry is cast to PdfBrush; if that yields a brush, the null test
     * is false and createBrush(107) is skipped.
     */
    public static PdfBrush getMagenta() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(107))) {
                brush = VariantConverter.castTo(brushCache.get_Item(107), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(107);
            }
        }
        return brush;
    }

    /**
     * Same pattern with code 102. It shares brushCache with every other getter, so entries made
     * here sit beside those made by the others.
     */
    public static PdfBrush getLightSteelBlue() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(102))) {
                brush = VariantConverter.castTo(brushCache.get_Item(102), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(102);
            }
        }
        return brush;
    }

    /**
     * Code 46 is the only value that distinguishes this getter from its siblings; the rest of the
     * body is identical.
     */
    public static PdfBrush getCornsilk() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(46))) {
                brush = VariantConverter.castTo(brushCache.get_Item(46), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(46);
            }
        }
        return brush;
    }

    /**
     * Looks up 61 under the lock and falls back to createBrush(61). The fallback result is both
     * cached and returned.
     */
    public static PdfBrush getDarkSeaGreen() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(61))) {
                brush = VariantConverter.castTo(brushCache.get_Item(61), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(61);
            }
        }
        return brush;
    }

    /**
     * Code 43: if createBrush fails, nothing is returned and the partial work before set_Item
     * leaves the dictionary unchanged.
     */
    public static PdfBrush getChocolate() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(43))) {
                brush = VariantConverter.castTo(brushCache.get_Item(43), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(43);
            }
        }
        return brush;
    }

    /**
     * Returns the brush for 161, built when needed from Color3.fromKnownColor(161) through
     * PdfRGBColor into a PdfSolidBrush.
     */
    public static PdfBrush getTurquoise() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(161))) {
                brush = VariantConverter.castTo(brushCache.get_Item(161), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(161);
            }
        }
        return brush;
    }

    /**
     * Uses 48 for the lookup. containsKey guards get_Item, so get_Item is not reached for a code
     * the dictionary reports absent.
     */
    public static PdfBrush getCyan() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(48))) {
                brush = VariantConverter.castTo(brushCache.get_Item(48), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(48);
            }
        }
        return brush;
    }

    /**
     * Code 119 follows the shared lock-check-create order, which is required because createBrush
     * itself writes without synchronization.
     */
    public static PdfBrush getMintCream() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(119))) {
                brush = VariantConverter.castTo(brushCache.get_Item(119), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(119);
            }
        }
        return brush;
    }

    /**
     * For 137 the caller always receives a PdfBrush; the concrete object created here is a
     * PdfSolidBrush.
     */
    public static PdfBrush getPink() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(137))) {
                brush = VariantConverter.castTo(brushCache.get_Item(137), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(137);
            }
        }
        return brush;
    }

    /**
     * Code 32: both branches run inside one synchronized block, and the local brush carries the
     * result out.
     */
    public static PdfBrush getAzure() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(32))) {
                brush = VariantConverter.castTo(brushCache.get_Item(32), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(32);
            }
        }
        return brush;
    }

    /**
     * Same steps with 101. The int literal is boxed afresh at each dictionary call, so equality,
     * not identity, decides whether an entry matches.
     */
    public static PdfBrush getLightSlateGray() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(101))) {
                brush = VariantConverter.castTo(brushCache.get_Item(101), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(101);
            }
        }
        return brush;
    }

    /**
     * Traced for 135: containsKey(135) reports nothing, then createBrush(135) stores a brush under
     * the Color3 from 135, and that brush is returned.
     */
    public static PdfBrush getPeachPuff() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(135))) {
                brush = VariantConverter.castTo(brushCache.get_Item(135), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(135);
            }
        }
        return brush;
    }

    /**
     * Code 47 is used for every step. The creation call is the only place in this getter that
     * mutates the shared dictionary.
     */
    public static PdfBrush getCrimson() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(47))) {
                brush = VariantConverter.castTo(brushCache.get_Item(47), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(47);
            }
        }
        return brush;
    }

    /**
     * Looks up 138 and casts to PdfBrush. A non-null cast result skips creation, so no new Color3
     * or PdfRGBColor is made on that path.
     */
    public static PdfBrush getPlum() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(138))) {
                brush = VariantConverter.castTo(brushCache.get_Item(138), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(138);
            }
        }
        return brush;
    }

    /**
     * For 122, holding the lock while creating means a second caller waits and then runs its own
     * lookup after the first caller's set_Item.
     */
    public static PdfBrush getNavajoWhite() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(122))) {
                brush = VariantConverter.castTo(brushCache.get_Item(122), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(122);
            }
        }
        return brush;
    }

    /**
     * Code 71 follows the same two tests. Returning from inside the synchronized block is avoided;
     * the return comes after it.
     */
    public static PdfBrush getFloralWhite() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(71))) {
                brush = VariantConverter.castTo(brushCache.get_Item(71), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(71);
            }
        }
        return brush;
    }

    /**
     * Same pattern for 86. This brush comes from the same createBrush as every other getter, so
     * all brushes here are solid brushes.
     */
    public static PdfBrush getKhaki() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(86))) {
                brush = VariantConverter.castTo(brushCache.get_Item(86), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(86);
            }
        }
        return brush;
    }

    /**
     * Code 149: any cached value must be castable to PdfBrush, because the cast is applied to
     * whatever get_Item returns.
     */
    public static PdfBrush getSienna() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(149))) {
                brush = VariantConverter.castTo(brushCache.get_Item(149), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(149);
            }
        }
        return brush;
    }

    /**
     * Uses 84. Exceptions from castTo or createBrush for 84 propagate to the caller, and the
     * monitor is released on the way out.
     */
    public static PdfBrush getIndigo() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(84))) {
                brush = VariantConverter.castTo(brushCache.get_Item(84), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(84);
            }
        }
        return brush;
    }

    /**
     * For 77 the three uses of the literal must agree; changing only the createBrush argument
     * would cache a brush for a different code.
     */
    public static PdfBrush getGoldenrod() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(77))) {
                brush = VariantConverter.castTo(brushCache.get_Item(77), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(77);
            }
        }
        return brush;
    }

    /**
     * Code 37: a caller that finds no entry does the full conversion chain before returning, while
     * any later result rests on the same locked lookup.
     */
    public static PdfBrush getBlue() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(37))) {
                brush = VariantConverter.castTo(brushCache.get_Item(37), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(37);
            }
        }
        return brush;
    }

    /**
     * Same locked lookup for 53. The result is the cast value if non-null, otherwise the brush
     * just stored by createBrush(53).
     */
    public static PdfBrush getDarkGreen() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(53))) {
                brush = VariantConverter.castTo(brushCache.get_Item(53), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(53);
            }
        }
        return brush;
    }

    /**
     * Code 167 uses the same shared lock and dictionary; no separate state exists for any single
     * colour code.
     */
    public static PdfBrush getYellowGreen() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(167))) {
                brush = VariantConverter.castTo(brushCache.get_Item(167), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(167);
            }
        }
        return brush;
    }

    /**
     * Traced for 56: the entry is reported missing, brush is null, and createBrush(56) converts 56
     * into a Color3 that becomes the new key.
     */
    public static PdfBrush getDarkOliveGreen() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(56))) {
                brush = VariantConverter.castTo(brushCache.get_Item(56), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(56);
            }
        }
        return brush;
    }

    /**
     * Code 33 follows the usual order. The lock object is the dictionary itself, so any outside
     * code locking brushCache would coordinate with these getters.
     */
    public static PdfBrush getBeige() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(33))) {
                brush = VariantConverter.castTo(brushCache.get_Item(33), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(33);
            }
        }
        return brush;
    }

    /**
     * Returns the brush for 97. The flow does not depend on the value of 97 except through
     * Color3.fromKnownColor.
     */
    public static PdfBrush getLightPink() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(97))) {
                brush = VariantConverter.castTo(brushCache.get_Item(97), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(97);
            }
        }
        return brush;
    }

    /**
     * Code 150: both the read and the possible write happen while holding the monitor, keeping
     * this getter consistent with every sibling that writes.
     */
    public static PdfBrush getSilver() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(150))) {
                brush = VariantConverter.castTo(brushCache.get_Item(150), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(150);
            }
        }
        return brush;
    }

    /**
     * Uses 62. If the dictionary holds an entry but castTo gives null, createBrush(62) still runs
     * and replaces the result for this call.
     */
    public static PdfBrush getDarkSlateBlue() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(62))) {
                brush = VariantConverter.castTo(brushCache.get_Item(62), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(62);
            }
        }
        return brush;
    }

    /**
     * For 117 the second test runs whether or not the first found an entry, so it is the single
     * gate for creation.
     */
    public static PdfBrush getMediumVioletRed() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(117))) {
                brush = VariantConverter.castTo(brushCache.get_Item(117), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(117);
            }
        }
        return brush;
    }

    /**
     * Code 38 passes through the shared pattern. The returned brush is not wrapped or copied; it
     * is the object held in brush.
     */
    public static PdfBrush getBlueViolet() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(38))) {
                brush = VariantConverter.castTo(brushCache.get_Item(38), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(38);
            }
        }
        return brush;
    }

    /**
     * Same steps with 144. Creating a brush here requires no arguments from the caller; the code
     * alone determines the colour.
     */
    public static PdfBrush getSaddleBrown() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(144))) {
                brush = VariantConverter.castTo(brushCache.get_Item(144), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(144);
            }
        }
        return brush;
    }

    /**
     * Code 59: the getter reads and writes brushCache only inside its synchronized block, matching
     * every other method that touches it.
     */
    public static PdfBrush getDarkRed() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(59))) {
                brush = VariantConverter.castTo(brushCache.get_Item(59), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(59);
            }
        }
        return brush;
    }

    /**
     * Traced for 114: no reported entry, so brush stays null, createBrush(114) runs, set_Item
     * records the brush, and it is returned.
     */
    public static PdfBrush getMediumSlateBlue() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(114))) {
                brush = VariantConverter.castTo(brushCache.get_Item(114), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(114);
            }
        }
        return brush;
    }

    /**
     * Uses code 30 throughout. Its body is the same as every sibling's; only the number differs.
     */
    public static PdfBrush getAqua() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(30))) {
                brush = VariantConverter.castTo(brushCache.get_Item(30), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(30);
            }
        }
        return brush;
    }

    /**
     * For 60 the creation path costs one Color3, one PdfRGBColor and one PdfSolidBrush, all made
     * under the lock.
     */
    public static PdfBrush getDarkSalmon() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(60))) {
                brush = VariantConverter.castTo(brushCache.get_Item(60), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(60);
            }
        }
        return brush;
    }

    /**
     * Code 78 follows the shared logic. A null result from castTo never reaches the caller,
     * because createBrush then supplies the brush.
     */
    public static PdfBrush getGray() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(78))) {
                brush = VariantConverter.castTo(brushCache.get_Item(78), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(78);
            }
        }
        return brush;
    }

    /**
     * Same pattern with 41. Any change to the lookup key type here has to match the key type that
     * createBrush stores.
     */
    public static PdfBrush getCadetBlue() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(41))) {
                brush = VariantConverter.castTo(brushCache.get_Item(41), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(41);
            }
        }
        return brush;
    }

    /**
     * Code 36: the lock is held from containsKey to the end of createBrush, so the cache entry and
     * the returned brush are produced together.
     */
    public static PdfBrush getBlanchedAlmond() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(36))) {
                brush = VariantConverter.castTo(brushCache.get_Item(36), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(36);
            }
        }
        return brush;
    }

    /**
     * Uses 124. A caller that gets here while another thread holds brushCache waits at the
     * synchronized statement before any lookup.
     */
    public static PdfBrush getOldLace() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(124))) {
                brush = VariantConverter.castTo(brushCache.get_Item(124), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(124);
            }
        }
        return brush;
    }

    /**
     * Returns the brush for code 27 through the same conversion; whatever
     * Color3.fromKnownColor(27) yields decides the colour that is stored.
     */
    public static PdfBrush getTransparent() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(27))) {
                brush = VariantConverter.castTo(brushCache.get_Item(27), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(27);
            }
        }
        return brush;
    }

    /**
     * Code 123 follows the lookup-then-create order; the local brush is the only thing carried
     * past the lock.
     */
    public static PdfBrush getNavy() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(123))) {
                brush = VariantConverter.castTo(brushCache.get_Item(123), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(123);
            }
        }
        return brush;
    }

    /**
     * For 154 the found branch is a pure read, while the creation branch performs the method's
     * only write.
     */
    public static PdfBrush getSnow() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(154))) {
                brush = VariantConverter.castTo(brushCache.get_Item(154), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(154);
            }
        }
        return brush;
    }

    /**
     * Same steps with 151. Because every getter shares one lock, the order of brush creation
     * across threads is serialized.
     */
    public static PdfBrush getSkyBlue() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(151))) {
                brush = VariantConverter.castTo(brushCache.get_Item(151), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(151);
            }
        }
        return brush;
    }

    /**
     * Code 143: the null test after the lookup is what guarantees a non-null return whatever the
     * dictionary held.
     */
    public static PdfBrush getRoyalBlue() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(143))) {
                brush = VariantConverter.castTo(brushCache.get_Item(143), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(143);
            }
        }
        return brush;
    }

    /**
     * Traced for 81: containsKey(81) is false, so createBrush(81) builds the brush and stores it
     * under Color3.fromKnownColor(81), and the brush is returned.
     */
    public static PdfBrush getHoneydew() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(81))) {
                brush = VariantConverter.castTo(brushCache.get_Item(81), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(81);
            }
        }
        return brush;
    }

    /**
     * Uses 160 at every step. The int is boxed for dictionary calls but stays primitive in the
     * createBrush call.
     */
    public static PdfBrush getTomato() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(160))) {
                brush = VariantConverter.castTo(brushCache.get_Item(160), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(160);
            }
        }
        return brush;
    }

    /**
     * Code 156 shares the pattern. createBrush runs only while this getter's lock is held, never
     * from outside a getter.
     */
    public static PdfBrush getSteelBlue() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(156))) {
                brush = VariantConverter.castTo(brushCache.get_Item(156), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(156);
            }
        }
        return brush;
    }

    /**
     * For 44 any exception during creation leaves brush unreturned and releases the monitor for
     * the next waiting caller.
     */
    public static PdfBrush getCoral() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(44))) {
                brush = VariantConverter.castTo(brushCache.get_Item(44), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(44);
            }
        }
        return brush;
    }

    /**
     * Same steps for 129. The cast result, if non-null, is returned as is, without checking it
     * against code 129.
     */
    public static PdfBrush getOrchid() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(129))) {
                brush = VariantConverter.castTo(brushCache.get_Item(129), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(129);
            }
        }
        return brush;
    }

    /**
     * Code 51: the result comes from either the found path or the created path, each decided
     * inside the locked region.
     */
    public static PdfBrush getDarkGoldenrod() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(51))) {
                brush = VariantConverter.castTo(brushCache.get_Item(51), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(51);
            }
        }
        return brush;
    }

    /**
     * Uses 54. The second if runs after the first regardless of its outcome, making the null test
     * the final decision.
     */
    public static PdfBrush getDarkKhaki() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(54))) {
                brush = VariantConverter.castTo(brushCache.get_Item(54), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(54);
            }
        }
        return brush;
    }

    /**
     * Code 99 follows the shared order. createBrush derives its cache key from 99 through Color3
     * rather than storing 99 directly.
     */
    public static PdfBrush getLightSeaGreen() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(99))) {
                brush = VariantConverter.castTo(brushCache.get_Item(99), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(99);
            }
        }
        return brush;
    }

    /**
     * For 95 the getter constructs nothing on the found path and three objects on the created
     * path.
     */
    public static PdfBrush getLightGray() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(95))) {
                brush = VariantConverter.castTo(brushCache.get_Item(95), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(95);
            }
        }
        return brush;
    }

    /**
     * Traced for 104: brush starts null, nothing is reported, createBrush(104) supplies the brush
     * and stores it, and the brush is returned after the lock.
     */
    public static PdfBrush getLime() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(104))) {
                brush = VariantConverter.castTo(brushCache.get_Item(104), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(104);
            }
        }
        return brush;
    }

    /**
     * Code 131 runs the same locked sequence. The literal has to match in all three places for the
     * getter to stay coherent.
     */
    public static PdfBrush getPaleGreen() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(131))) {
                brush = VariantConverter.castTo(brushCache.get_Item(131), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(131);
            }
        }
        return brush;
    }

    /**
     * Same pattern with 64. Callers of different getters contend for one monitor even though their
     * codes differ.
     */
    public static PdfBrush getDarkTurquoise() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(64))) {
                brush = VariantConverter.castTo(brushCache.get_Item(64), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(64);
            }
        }
        return brush;
    }

    /**
     * Code 118: returns whatever PdfBrush the cache path or createBrush yields, and never null
     * from this code.
     */
    public static PdfBrush getMidnightBlue() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(118))) {
                brush = VariantConverter.castTo(brushCache.get_Item(118), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(118);
            }
        }
        return brush;
    }

    /**
     * Uses 147. The dictionary call sites box 147 to an Integer, which is the key type this getter
     * queries with.
     */
    public static PdfBrush getSeaGreen() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(147))) {
                brush = VariantConverter.castTo(brushCache.get_Item(147), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(147);
            }
        }
        return brush;
    }

    /**
     * For 106 the creation path writes through set_Item while the getter still holds the lock.
     */
    public static PdfBrush getLinen() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(106))) {
                brush = VariantConverter.castTo(brushCache.get_Item(106), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(106);
            }
        }
        return brush;
    }

    /**
     * Code 152 follows the lookup, cast, null test and create order shared by all getters here.
     */
    public static PdfBrush getSlateBlue() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(152))) {
                brush = VariantConverter.castTo(brushCache.get_Item(152), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(152);
            }
        }
        return brush;
    }

    /**
     * Same steps with 130. An entry that is present and castable skips the conversion to Color3
     * and PdfRGBColor.
     */
    public static PdfBrush getPaleGoldenrod() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(130))) {
                brush = VariantConverter.castTo(brushCache.get_Item(130), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(130);
            }
        }
        return brush;
    }

    /**
     * Code 103: the lock keeps the containsKey result valid for the get_Item that immediately
     * follows it.
     */
    public static PdfBrush getLightYellow() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(103))) {
                brush = VariantConverter.castTo(brushCache.get_Item(103), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(103);
            }
        }
        return brush;
    }

    /**
     * Traced for 88: no reported entry, so createBrush(88) creates the brush, set_Item records it
     * under the Color3 key, and the brush is returned.
     */
    public static PdfBrush getLavenderBlush() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(88))) {
                brush = VariantConverter.castTo(brushCache.get_Item(88), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(88);
            }
        }
        return brush;
    }

    /**
     * Uses 68 for every step; the shared dictionary and lock are the only state it touches.
     */
    public static PdfBrush getDimGray() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(68))) {
                brush = VariantConverter.castTo(brushCache.get_Item(68), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(68);
            }
        }
        return brush;
    }

    /**
     * For 69 the null test guarantees that the caller gets either the cast value or the brush just
     * built.
     */
    public static PdfBrush getDodgerBlue() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(69))) {
                brush = VariantConverter.castTo(brushCache.get_Item(69), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(69);
            }
        }
        return brush;
    }

    /**
     * Code 121 shares the body of its siblings. Any change made to one getter's logic has to be
     * repeated in each of them.
     */
    public static PdfBrush getMoccasin() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(121))) {
                brush = VariantConverter.castTo(brushCache.get_Item(121), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(121);
            }
        }
        return brush;
    }

    /**
     * Same pattern for 50. If creation throws, nothing is returned and set_Item is not reached.
     */
    public static PdfBrush getDarkCyan() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(50))) {
                brush = VariantConverter.castTo(brushCache.get_Item(50), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(50);
            }
        }
        return brush;
    }

    /**
     * Code 125: under the lock the getter reads first and writes only when brush is still null
     * afterward.
     */
    public static PdfBrush getOlive() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(125))) {
                brush = VariantConverter.castTo(brushCache.get_Item(125), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(125);
            }
        }
        return brush;
    }

    /**
     * Uses 82. Only createBrush decides the stored key, which is an object built from 82 rather
     * than the number itself.
     */
    public static PdfBrush getHotPink() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(82))) {
                brush = VariantConverter.castTo(brushCache.get_Item(82), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(82);
            }
        }
        return brush;
    }

    /**
     * For 74 the returned object is the one also held in brushCache after createBrush, or the one
     * read from it.
     */
    public static PdfBrush getGainsboro() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(74))) {
                brush = VariantConverter.castTo(brushCache.get_Item(74), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(74);
            }
        }
        return brush;
    }

    /**
     * Traced for 108: containsKey(108) gives false, so brush stays null, and createBrush(108)
     * builds the Color3, RGB colour and solid brush that is returned.
     */
    public static PdfBrush getMaroon() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(108))) {
                brush = VariantConverter.castTo(brushCache.get_Item(108), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(108);
            }
        }
        return brush;
    }

    /**
     * Code 153 follows the standard sequence, including creation inside the synchronized block.
     */
    public static PdfBrush getSlateGray() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(153))) {
                brush = VariantConverter.castTo(brushCache.get_Item(153), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(153);
            }
        }
        return brush;
    }

    /**
     * Same steps with 158. No argument validation happens here; the code is a fixed literal.
     */
    public static PdfBrush getTeal() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(158))) {
                brush = VariantConverter.castTo(brushCache.get_Item(158), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(158);
            }
        }
        return brush;
    }

    /**
     * Code 91: concurrent callers run the lookup and creation one at a time because of the shared
     * monitor.
     */
    public static PdfBrush getLightBlue() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(91))) {
                brush = VariantConverter.castTo(brushCache.get_Item(91), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(91);
            }
        }
        return brush;
    }

    /**
     * Uses 136. A non-null cast result ends the work; otherwise createBrush(136) supplies the
     * brush.
     */
    public static PdfBrush getPeru() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(136))) {
                brush = VariantConverter.castTo(brushCache.get_Item(136), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(136);
            }
        }
        return brush;
    }

    /**
     * For 52 both dictionary reads use the boxed Integer 52 while holding the lock.
     */
    public static PdfBrush getDarkGray() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(52))) {
                brush = VariantConverter.castTo(brushCache.get_Item(52), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(52);
            }
        }
        return brush;
    }

    /**
     * Code 133 shares the pattern. The result is never null, because createBrush always returns a
     * newly made brush.
     */
    public static PdfBrush getPaleVioletRed() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(133))) {
                brush = VariantConverter.castTo(brushCache.get_Item(133), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(133);
            }
        }
        return brush;
    }

    /**
     * Same steps for 58. The cache entry is written only on the path where brush remained null.
     */
    public static PdfBrush getDarkOrchid() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(58))) {
                brush = VariantConverter.castTo(brushCache.get_Item(58), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(58);
            }
        }
        return brush;
    }

    /**
     * Traced for 29: no reported entry, so createBrush(29) converts 29 into a Color3 and then a
     * PdfRGBColor, and the new PdfSolidBrush is stored and returned.
     */
    public static PdfBrush getAntiqueWhite() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(29))) {
                brush = VariantConverter.castTo(brushCache.get_Item(29), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(29);
            }
        }
        return brush;
    }

    /**
     * Code 57 follows the common order; its return comes after the synchronized block ends.
     */
    public static PdfBrush getDarkOrange() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(57))) {
                brush = VariantConverter.castTo(brushCache.get_Item(57), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(57);
            }
        }
        return brush;
    }

    /**
     * Private and empty, so no instance of PdfBrushes can be made; everything goes through the
     * static getters and the static cache.
     */
    private PdfBrushes() {
    }

    /**
     * Uses 165. Like every other getter it touches brushCache only while holding brushCache's own
     * monitor.
     */
    public static PdfBrush getWhiteSmoke() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(165))) {
                brush = VariantConverter.castTo(brushCache.get_Item(165), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(165);
            }
        }
        return brush;
    }

    /**
     * For 148 the lookup path and the creation path end at the same local, which is returned once.
     */
    public static PdfBrush getSeaShell() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(148))) {
                brush = VariantConverter.castTo(brushCache.get_Item(148), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(148);
            }
        }
        return brush;
    }

    /**
     * Code 40 runs the shared lock-check-create steps; the brush type it builds is PdfSolidBrush.
     */
    public static PdfBrush getBurlyWood() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(40))) {
                brush = VariantConverter.castTo(brushCache.get_Item(40), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(40);
            }
        }
        return brush;
    }

    /**
     * Same pattern with 120. The cast is applied only after containsKey reports an entry for 120.
     */
    public static PdfBrush getMistyRose() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(120))) {
                brush = VariantConverter.castTo(brushCache.get_Item(120), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(120);
            }
        }
        return brush;
    }

    /**
     * Code 35: a null from the read and a missing entry are handled the same way, by calling
     * createBrush(35).
     */
    public static PdfBrush getBlack() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(35))) {
                brush = VariantConverter.castTo(brushCache.get_Item(35), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(35);
            }
        }
        return brush;
    }

    /**
     * Traced for 39: containsKey(39) is false, createBrush(39) builds and stores the brush under
     * the Color3 from 39, and that brush is returned.
     */
    public static PdfBrush getBrown() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(39))) {
                brush = VariantConverter.castTo(brushCache.get_Item(39), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(39);
            }
        }
        return brush;
    }

    /**
     * Uses 72 for the lookup and for creation. The lock spans both, so the write happens before
     * any other getter proceeds.
     */
    public static PdfBrush getForestGreen() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(72))) {
                brush = VariantConverter.castTo(brushCache.get_Item(72), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(72);
            }
        }
        return brush;
    }

    /**
     * For 75 the method adds no state of its own; it only reads and writes the shared dictionary.
     */
    public static PdfBrush getGhostWhite() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(75))) {
                brush = VariantConverter.castTo(brushCache.get_Item(75), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(75);
            }
        }
        return brush;
    }

    /**
     * Code 42 follows the standard sequence; exceptions escape to the caller with the lock
     * released.
     */
    public static PdfBrush getChartreuse() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(42))) {
                brush = VariantConverter.castTo(brushCache.get_Item(42), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(42);
            }
        }
        return brush;
    }

    /**
     * Same steps with 128. The getter returns as soon as the lock is released, carrying the local
     * result.
     */
    public static PdfBrush getOrangeRed() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(128))) {
                brush = VariantConverter.castTo(brushCache.get_Item(128), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(128);
            }
        }
        return brush;
    }

    /**
     * Code 142: if the cached read gives a PdfBrush, the Color3 conversion for 142 is skipped
     * entirely.
     */
    public static PdfBrush getRosyBrown() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(142))) {
                brush = VariantConverter.castTo(brushCache.get_Item(142), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(142);
            }
        }
        return brush;
    }

    /**
     * Uses 49. createBrush(49) is the only call here that adds to brushCache.
     */
    public static PdfBrush getDarkBlue() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(49))) {
                brush = VariantConverter.castTo(brushCache.get_Item(49), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(49);
            }
        }
        return brush;
    }

    /**
     * Traced for 155: nothing is reported, brush stays null, and createBrush(155) supplies, stores
     * and returns the brush.
     */
    public static PdfBrush getSpringGreen() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(155))) {
                brush = VariantConverter.castTo(brushCache.get_Item(155), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(155);
            }
        }
        return brush;
    }

    /**
     * Code 98 shares the body of its siblings, including the separate null test that gates
     * creation.
     */
    public static PdfBrush getLightSalmon() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(98))) {
                brush = VariantConverter.castTo(brushCache.get_Item(98), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(98);
            }
        }
        return brush;
    }

    /**
     * For 110 the whole decision runs under one lock, so no other getter observes a half-finished
     * creation.
     */
    public static PdfBrush getMediumBlue() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(110))) {
                brush = VariantConverter.castTo(brushCache.get_Item(110), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(110);
            }
        }
        return brush;
    }

    /**
     * Same pattern with 94. The value returned is a PdfBrush reference, either cast from the
     * dictionary or newly made.
     */
    public static PdfBrush getLightGoldenrodYellow() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(94))) {
                brush = VariantConverter.castTo(brushCache.get_Item(94), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(94);
            }
        }
        return brush;
    }

    /**
     * Code 157: the literal appears in containsKey, get_Item and createBrush, and they must stay
     * equal.
     */
    public static PdfBrush getTan() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(157))) {
                brush = VariantConverter.castTo(brushCache.get_Item(157), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(157);
            }
        }
        return brush;
    }

    /**
     * Uses 166 throughout. Creation converts the code through Color3 and PdfRGBColor before
     * wrapping it in a solid brush.
     */
    public static PdfBrush getYellow() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(166))) {
                brush = VariantConverter.castTo(brushCache.get_Item(166), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(166);
            }
        }
        return brush;
    }

    /**
     * For 80 the method's result never depends on earlier callers except through what brushCache
     * reports.
     */
    public static PdfBrush getGreenYellow() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(80))) {
                brush = VariantConverter.castTo(brushCache.get_Item(80), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(80);
            }
        }
        return brush;
    }

    /**
     * Traced for 96: containsKey(96) is false, createBrush(96) builds the brush and set_Item
     * records it, and the brush is returned.
     */
    public static PdfBrush getLightGreen() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(96))) {
                brush = VariantConverter.castTo(brushCache.get_Item(96), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(96);
            }
        }
        return brush;
    }

    /**
     * Code 163 follows the shared steps; the lock is released before the return statement runs.
     */
    public static PdfBrush getWheat() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(163))) {
                brush = VariantConverter.castTo(brushCache.get_Item(163), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(163);
            }
        }
        return brush;
    }

    /**
     * Same steps with 100. The second test sends any still-null result to createBrush.
     */
    public static PdfBrush getLightSkyBlue() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(100))) {
                brush = VariantConverter.castTo(brushCache.get_Item(100), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(100);
            }
        }
        return brush;
    }

    /**
     * Code 93: the found path performs only reads, while the created path performs the single
     * write.
     */
    public static PdfBrush getLightCyan() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(93))) {
                brush = VariantConverter.castTo(brushCache.get_Item(93), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(93);
            }
        }
        return brush;
    }

    /**
     * Uses 134 in all three places. The brush produced is a PdfSolidBrush built with the
     * constructor flag set to true.
     */
    public static PdfBrush getPapayaWhip() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(134))) {
                brush = VariantConverter.castTo(brushCache.get_Item(134), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(134);
            }
        }
        return brush;
    }

    /**
     * For 105 the check and the creation are serialized with every other getter through the shared
     * monitor.
     */
    public static PdfBrush getLimeGreen() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(105))) {
                brush = VariantConverter.castTo(brushCache.get_Item(105), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(105);
            }
        }
        return brush;
    }

    /**
     * Code 115 follows the standard order and never returns null from its own logic.
     */
    public static PdfBrush getMediumSpringGreen() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(115))) {
                brush = VariantConverter.castTo(brushCache.get_Item(115), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(115);
            }
        }
        return brush;
    }

    /**
     * Traced for 83: no reported entry, so createBrush(83) builds a Color3, a PdfRGBColor and a
     * PdfSolidBrush, stores the brush and returns it.
     */
    public static PdfBrush getIndianRed() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(83))) {
                brush = VariantConverter.castTo(brushCache.get_Item(83), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(83);
            }
        }
        return brush;
    }

    /**
     * Same pattern with 92. castTo is applied only when containsKey has reported an entry for 92.
     */
    public static PdfBrush getLightCoral() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(92))) {
                brush = VariantConverter.castTo(brushCache.get_Item(92), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(92);
            }
        }
        return brush;
    }

    /**
     * Code 127: the local brush ends up holding either the cast value or the created brush, and
     * that is what is returned.
     */
    public static PdfBrush getOrange() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(127))) {
                brush = VariantConverter.castTo(brushCache.get_Item(127), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(127);
            }
        }
        return brush;
    }

    /**
     * Uses 55. Creation writes through set_Item under the lock held since the synchronized
     * statement.
     */
    public static PdfBrush getDarkMagenta() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(55))) {
                brush = VariantConverter.castTo(brushCache.get_Item(55), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(55);
            }
        }
        return brush;
    }

    /**
     * For 66 the same locked sequence runs; a failure in creation propagates and the monitor is
     * released.
     */
    public static PdfBrush getDeepPink() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(66))) {
                brush = VariantConverter.castTo(brushCache.get_Item(66), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(66);
            }
        }
        return brush;
    }

    /**
     * Code 34 ends the set of getters and uses the identical steps: lock, containsKey(34),
     * get_Item and cast, null test, then createBrush(34).
     */
    public static PdfBrush getBisque() {
        PdfBrush brush = null;
        synchronized (brushCache) {
            if ((brushCache.containsKey(34))) {
                brush = VariantConverter.castTo(brushCache.get_Item(34), PdfBrush.class);
            }
            if (brush == null) {
                brush = createBrush(34);
            }
        }
        return brush;
    }
}
