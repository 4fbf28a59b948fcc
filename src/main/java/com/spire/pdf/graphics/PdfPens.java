/*
 * Supplies ready-made PdfPen objects for named colors, building each one on its first request and
 * keeping it in one shared static dictionary. Every public getter follows the same steps while
 * holding the dictionary's monitor: look up its fixed integer key, cast any stored value to
 * PdfPen, and, if that yields nothing, call createPen with the same key. createPen turns the key
 * into a Color3 through Color3.fromKnownColor, wraps that color in a new PdfPen, stores the pen
 * under the key and returns it. Later calls for that key therefore hand back the very same pen
 * object. The class is never instantiated and is used only through its static getters.
 */
package com.spire.pdf.graphics;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.pdf.packages.Color3;
import com.spire.pdf.packages.VariantConverter;

/**
 * Predefined Pens
 */
public final class PdfPens {

    /**
     * Shared by every getter, this map goes from a boxed int key to the PdfPen built for it, and
     * it also serves as the lock object all getters synchronize on. Entries are only ever added or
     * replaced, by createPen; no shown code removes them, so the map grows by at most one entry
     * per distinct key requested.
     */
    private static Dictionary<Object, Object> penCache
            = new Dictionary<Object, Object>();

    /**
     * 柠檬浅绿色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getLimeGreen() {
        // Starting from null matters: if key 105 is absent, the lookup below leaves result
        // untouched and the null test sends control to createPen.
        PdfPen result = null;
        // The lookup and the possible creation must sit under one lock; otherwise two threads
        // could both miss key 105 and each build and store a different pen.
        synchronized (penCache) {
            if (penCache.containsKey(105)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(105), PdfPen.class);
            }

            if (result == null) {
                result = createPen(105);
            }
        }
        // On the first call containsKey(105) is false, so createPen(105) builds and stores the
        // pen; on a second call the same object comes back from the map.
        return result;
    }

    /**
     * 皇家蓝PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getRoyalBlue() {
        PdfPen result = null;
        synchronized (penCache) {
            // The literal 143 appears three times in this getter, in containsKey, get_Item and
            // createPen, and all three must stay equal or every call would miss and rebuild.
            if (penCache.containsKey(143)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(143), PdfPen.class);
            }

            // A null here covers two cases: key 143 was never stored, or the cast gave no PdfPen;
            // in both cases a fresh pen replaces the entry.
            if (result == null) {
                result = createPen(143);
            }
        }
        return result;
    }

    /**
     * BurlyWood PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getBurlyWood() {
        PdfPen result = null;
        synchronized (penCache) {
            // The int 40 is boxed to Integer here, and createPen boxes its colorName the same way,
            // so the key being checked and the key that was stored are equal Integer values.
            if (penCache.containsKey(40)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(40), PdfPen.class);
            }

            if (result == null) {
                result = createPen(40);
            }
        }
        // The return happens after the lock is released, but result was already captured inside
        // it, so this reads only a local variable.
        return result;
    }

    /**
     * 深深粉红PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getDeepPink() {
        PdfPen result = null;
        synchronized (penCache) {
            // get_Item is reached only after containsKey(66) has confirmed the entry exists, so
            // the map is never asked for a missing key.
            if (penCache.containsKey(66)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(66), PdfPen.class);
            }

            if (result == null) {
                // Passing 66 into createPen stores the new pen under 66, which is the same key
                // this getter checks, so the next call takes the cached branch.
                result = createPen(66);
            }
        }
        return result;
    }

    /**
     * MediumSeaGreen PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getMediumSeaGreen() {
        PdfPen result = null;
        synchronized (penCache) {
            if (penCache.containsKey(113)) {
                // The dictionary holds Object values, so the stored entry for 113 must be
                // converted back to PdfPen; only createPen writes entries, and it writes PdfPen
                // instances.
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(113), PdfPen.class);
            }

            // Reached when key 113 is missing or the cast yields null; createPen then builds the
            // pen and overwrites any existing entry for 113.
            if (result == null) {
                result = createPen(113);
            }
        }
        return result;
    }

    /**
     * 浅绿松石PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getPaleTurquoise() {
        PdfPen result = null;
        // Holding the monitor for the whole check-then-create step means that, among these
        // getters, key 132 is built by one thread while any others wait and then find it cached.
        synchronized (penCache) {
            if (penCache.containsKey(132)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(132), PdfPen.class);
            }

            if (result == null) {
                result = createPen(132);
            }
        }
        // Every caller after the first receives the same PdfPen instance for key 132, not a copy.
        return result;
    }

    /**
     * 深海绿PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getSeaGreen() {
        PdfPen result = null;
        synchronized (penCache) {
            // The key 147 is both the cache key and the argument handed to Color3.fromKnownColor,
            // so the stored pen and the color it is built from are tied to this one number.
            if (penCache.containsKey(147)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(147), PdfPen.class);
            }

            if (result == null) {
                // First request: miss on 147, createPen(147) stores the pen; any later request
                // returns that stored pen without calling createPen again.
                result = createPen(147);
            }
        }
        return result;
    }

    /**
     * 绿黄色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getGreenYellow() {
        PdfPen result = null;
        synchronized (penCache) {
            // Two getters that used the same key would share one pen, because the map keeps a
            // single entry per key; this getter relies on 80.
            if (penCache.containsKey(80)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(80), PdfPen.class);
            }

            if (result == null) {
                // When nothing usable is cached for 80, creation runs here while the lock is still
                // held, so no other getter can insert or replace entries in the meantime.
                result = createPen(80);
            }
        }
        return result;
    }

    /**
     * 蔚蓝色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getAzure() {
        PdfPen result = null;
        // All getters lock the same static map, so a call here for key 32 waits while any other
        // getter is looking up or creating its own pen.
        synchronized (penCache) {
            if (penCache.containsKey(32)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(32), PdfPen.class);
            }

            if (result == null) {
                // After createPen(32) returns, the map already holds the pen, so the result and
                // the cache agree.
                result = createPen(32);
            }
        }
        return result;
    }

    /**
     * 番茄红PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getTomato() {
        PdfPen result = null;
        synchronized (penCache) {
            // Checking containsKey first keeps the cast away from absent keys; for an absent 160
            // the result stays null.
            if (penCache.containsKey(160)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(160), PdfPen.class);
            }

            if (result == null) {
                result = createPen(160);
            }
        }
        // The value returned is whatever was read from or just written into the map under key 160,
        // so repeated calls are identical.
        return result;
    }

    /**
     * 白色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getWhite() {
        PdfPen result = null;
        synchronized (penCache) {
            // A cache hit for 164 skips createPen altogether, so no new Color3 or PdfPen is built
            // on repeat calls.
            if (penCache.containsKey(164)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(164), PdfPen.class);
            }

            if (result == null) {
                // The returned pen is exactly the object createPen stored under 164.
                result = createPen(164);
            }
        }
        return result;
    }

    /**
     * PaleGoldenrod PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getPaleGoldenrod() {
        PdfPen result = null;
        synchronized (penCache) {
            // Key 130 is checked under the lock so that the test and any creation that follows
            // cannot interleave with another getter's writes.
            if (penCache.containsKey(130)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(130), PdfPen.class);
            }

            if (result == null) {
                // Trace for 130: empty map, containsKey false, result null, createPen(130) runs;
                // the map then holds one entry keyed 130.
                result = createPen(130);
            }
        }
        return result;
    }

    /**
     * 深兰花PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getDarkOrchid() {
        PdfPen result = null;
        synchronized (penCache) {
            // If this key were changed in one place only, for example the check to 59 while
            // creation stays 58, every call would miss and build a new pen.
            if (penCache.containsKey(58)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(58), PdfPen.class);
            }

            if (result == null) {
                result = createPen(58);
            }
        }
        // Returned outside the synchronized block, so the lock is not held while the caller uses
        // the pen.
        return result;
    }

    /**
     * 浅灯黄PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getLightGoldenrodYellow() {
        PdfPen result = null;
        synchronized (penCache) {
            // get_Item(94) is only evaluated when containsKey(94) is true, which keeps the two
            // calls consistent under the lock.
            if (penCache.containsKey(94)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(94), PdfPen.class);
            }

            if (result == null) {
                // createPen(94) both returns the pen and records it, so nothing else is needed
                // here to make the next lookup hit.
                result = createPen(94);
            }
        }
        return result;
    }

    /**
     * INDIGO PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getIndigo() {
        PdfPen result = null;
        synchronized (penCache) {
            if (penCache.containsKey(84)) {
                // The cast turns the stored Object back into PdfPen; the entry for 84 was put
                // there by createPen, so a PdfPen is what it holds.
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(84), PdfPen.class);
            }

            // A null result after the lookup sends control to creation; this is the only path by
            // which a pen for 84 comes into existence.
            if (result == null) {
                result = createPen(84);
            }
        }
        return result;
    }

    /**
     * 艾利丝蓝色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getAliceBlue() {
        PdfPen result = null;
        // Locking penCache rather than the class lets every getter share one monitor with the map
        // they read and write.
        synchronized (penCache) {
            if (penCache.containsKey(28)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(28), PdfPen.class);
            }

            if (result == null) {
                // Creation for 28 happens at most once per missing entry: after it,
                // containsKey(28) is true for all later callers.
                result = createPen(28);
            }
        }
        return result;
    }

    /**
     * 深鲑鱼色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getDarkSalmon() {
        // Initialised to null so that a missing key 60 falls straight through to the creation
        // branch.
        PdfPen result = null;
        synchronized (penCache) {
            if (penCache.containsKey(60)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(60), PdfPen.class);
            }

            if (result == null) {
                result = createPen(60);
            }
        }
        // The caller gets the shared cached pen for 60, the same object every other caller of this
        // getter gets.
        return result;
    }

    /**
     * 浅绿色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getLightGreen() {
        PdfPen result = null;
        synchronized (penCache) {
            // Boxed Integer 96 is the lookup key; set_Item in createPen stores under the boxed 96,
            // so the two match.
            if (penCache.containsKey(96)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(96), PdfPen.class);
            }

            if (result == null) {
                // Runs on the first call, or whenever the lookup gave null, and replaces the entry
                // for 96 with a freshly built pen.
                result = createPen(96);
            }
        }
        return result;
    }

    /**
     * 灰色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getGray() {
        PdfPen result = null;
        synchronized (penCache) {
            // containsKey must come before get_Item; reversing them would ask for 78 before
            // knowing it is there.
            if (penCache.containsKey(78)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(78), PdfPen.class);
            }

            if (result == null) {
                // createPen(78) stores under 78, and this getter looks up 78, which keeps the
                // cache consistent for this getter.
                result = createPen(78);
            }
        }
        return result;
    }

    /**
     * 黄绿色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getYellowGreen() {
        PdfPen result = null;
        synchronized (penCache) {
            // Key 167 is looked up while holding the shared monitor, so no other getter can write
            // to the map during this check.
            if (penCache.containsKey(167)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(167), PdfPen.class);
            }

            if (result == null) {
                result = createPen(167);
            }
        }
        // Later calls return the identical instance that was cached under 167 on the first call.
        return result;
    }

    /**
     * 橙色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getOrange() {
        PdfPen result = null;
        synchronized (penCache) {
            // A present entry for 127 is cast back to PdfPen; if that gives a pen, creation below
            // is skipped.
            if (penCache.containsKey(127)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(127), PdfPen.class);
            }

            if (result == null) {
                // Worked example: first call for 127 misses and creates; a second call finds
                // containsKey(127) true and returns the stored pen unchanged.
                result = createPen(127);
            }
        }
        return result;
    }

    /**
     * 酸橙色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getLime() {
        // Null start value: lets the single null test below handle both a missing key 104 and a
        // failed cast.
        PdfPen result = null;
        synchronized (penCache) {
            if (penCache.containsKey(104)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(104), PdfPen.class);
            }

            if (result == null) {
                // The new pen for 104 is stored by createPen before it returns, so no separate put
                // is needed here.
                result = createPen(104);
            }
        }
        return result;
    }

    /**
     * 深洋红PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getDarkMagenta() {
        PdfPen result = null;
        synchronized (penCache) {
            // Same lock as every other getter; a thread asking for 55 waits if another is creating
            // a different pen.
            if (penCache.containsKey(55)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(55), PdfPen.class);
            }

            if (result == null) {
                result = createPen(55);
            }
        }
        // Returns the pen for key 55, either freshly built in this call or cached by an earlier
        // one.
        return result;
    }

    /**
     * 浅天蓝色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getLightSkyBlue() {
        PdfPen result = null;
        synchronized (penCache) {
            // The containsKey test keeps get_Item(100) from running on an empty or missing entry.
            if (penCache.containsKey(100)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(100), PdfPen.class);
            }

            if (result == null) {
                // Only reached when no usable pen for 100 was found; createPen then becomes the
                // sole writer of that entry.
                result = createPen(100);
            }
        }
        return result;
    }

    /**
     * 中绿松石色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getMediumTurquoise() {
        PdfPen result = null;
        synchronized (penCache) {
            // Key 116 feeds both the map lookup here and Color3.fromKnownColor inside createPen.
            if (penCache.containsKey(116)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(116), PdfPen.class);
            }

            if (result == null) {
                result = createPen(116);
            }
        }
        // Callers share this one instance for 116; the map keeps it for as long as the class is
        // loaded.
        return result;
    }

    /**
     * 淡青色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getLightCyan() {
        PdfPen result = null;
        synchronized (penCache) {
            // Under the lock, the presence test and the read for 93 happen together, so the entry
            // cannot change in between.
            if (penCache.containsKey(93)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(93), PdfPen.class);
            }

            if (result == null) {
                // Creation for 93 happens inside the lock, which keeps two threads from storing
                // different pens under the same key.
                result = createPen(93);
            }
        }
        return result;
    }

    /**
     * 浅钢蓝色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getLightSteelBlue() {
        PdfPen result = null;
        synchronized (penCache) {
            // The int 102 is boxed to Integer for the lookup, matching how createPen stores its
            // key.
            if (penCache.containsKey(102)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(102), PdfPen.class);
            }

            if (result == null) {
                result = createPen(102);
            }
        }
        // The reference leaves the synchronized block only after the map holds the pen for 102.
        return result;
    }

    /**
     * 紫罗兰PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getViolet() {
        PdfPen result = null;
        synchronized (penCache) {
            // A cache hit for 162 avoids any Color3 or PdfPen construction.
            if (penCache.containsKey(162)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(162), PdfPen.class);
            }

            if (result == null) {
                // Sends 162 to createPen, which stores the pen under that same number.
                result = createPen(162);
            }
        }
        return result;
    }

    /**
     * 梅色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getPlum() {
        PdfPen result = null;
        synchronized (penCache) {
            // Lookup for 138 and any creation that follows both happen while holding penCache, so
            // they act as one step.
            if (penCache.containsKey(138)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(138), PdfPen.class);
            }

            if (result == null) {
                result = createPen(138);
            }
        }
        // Returns the pen cached under 138; every caller after the first sees the same object.
        return result;
    }

    /**
     * 青色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getCyan() {
        PdfPen result = null;
        synchronized (penCache) {
            // The three occurrences of 48 in this getter must stay equal for caching to work.
            if (penCache.containsKey(48)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(48), PdfPen.class);
            }

            if (result == null) {
                // First call: miss on 48, create and store; later calls do not reach this line.
                result = createPen(48);
            }
        }
        return result;
    }

    /**
     * DarkOrange PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getDarkOrange() {
        PdfPen result = null;
        synchronized (penCache) {
            // get_Item(57) is guarded by containsKey(57), so only present entries are read.
            if (penCache.containsKey(57)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(57), PdfPen.class);
            }

            if (result == null) {
                // Reached with result null; createPen(57) returns the pen it just placed in the
                // map.
                result = createPen(57);
            }
        }
        return result;
    }

    /**
     * IndianRed PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getIndianRed() {
        PdfPen result = null;
        synchronized (penCache) {
            // Key 83 is fixed here; a getter that shared it would get this same pen.
            if (penCache.containsKey(83)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(83), PdfPen.class);
            }

            if (result == null) {
                result = createPen(83);
            }
        }
        // Whatever pen is now mapped to 83 is handed back.
        return result;
    }

    /**
     * 旧蕾丝色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getOldLace() {
        PdfPen result = null;
        synchronized (penCache) {
            // The conversion from the map's Object value to PdfPen happens only when key 124
            // exists.
            if (penCache.containsKey(124)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(124), PdfPen.class);
            }

            if (result == null) {
                // If nothing usable was found for 124, a pen is built and cached here, still under
                // the lock.
                result = createPen(124);
            }
        }
        return result;
    }

    /**
     * 道奇Blue PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getDodgerBlue() {
        PdfPen result = null;
        synchronized (penCache) {
            // The shared monitor makes this check for 69 wait while any other getter holds the
            // lock.
            if (penCache.containsKey(69)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(69), PdfPen.class);
            }

            if (result == null) {
                // createPen(69) adds or replaces the entry for 69, so the next lookup succeeds.
                result = createPen(69);
            }
        }
        return result;
    }

    /**
     * 春天绿PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getSpringGreen() {
        PdfPen result = null;
        synchronized (penCache) {
            // Null by default so that an absent key 155 leads straight to creation.
            if (penCache.containsKey(155)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(155), PdfPen.class);
            }

            if (result == null) {
                result = createPen(155);
            }
        }
        // Every caller receives the same pen cached under 155.
        return result;
    }

    /**
     * 天蓝色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getSkyBlue() {
        PdfPen result = null;
        synchronized (penCache) {
            // Lookup for 151 uses a boxed Integer, equal to the key createPen stored.
            if (penCache.containsKey(151)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(151), PdfPen.class);
            }

            if (result == null) {
                // Trace: map lacks 151, result stays null, createPen(151) stores and returns the
                // new pen.
                result = createPen(151);
            }
        }
        return result;
    }

    /**
     * 钢蓝色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getSteelBlue() {
        PdfPen result = null;
        synchronized (penCache) {
            // containsKey(156) must be true before the entry is read and cast.
            if (penCache.containsKey(156)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(156), PdfPen.class);
            }

            if (result == null) {
                // Creation for 156 runs inside the synchronized block, so no second pen can be
                // stored for it concurrently by these getters.
                result = createPen(156);
            }
        }
        return result;
    }

    /**
     * 浅海绿PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getLightSeaGreen() {
        PdfPen result = null;
        synchronized (penCache) {
            // Key 99 is both the map key and the argument to Color3.fromKnownColor inside
            // createPen.
            if (penCache.containsKey(99)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(99), PdfPen.class);
            }

            if (result == null) {
                result = createPen(99);
            }
        }
        // Returns the one shared pen for 99.
        return result;
    }

    /**
     * 石板蓝PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getSlateBlue() {
        PdfPen result = null;
        synchronized (penCache) {
            // The lookup for 152 and any creation form one locked step.
            if (penCache.containsKey(152)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(152), PdfPen.class);
            }

            if (result == null) {
                // After this call the map holds exactly one entry for 152.
                result = createPen(152);
            }
        }
        return result;
    }

    /**
     * 红色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getRed() {
        PdfPen result = null;
        synchronized (penCache) {
            // The int 141 is boxed for lookup; set_Item in createPen boxes it the same way, so the
            // keys match.
            if (penCache.containsKey(141)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(141), PdfPen.class);
            }

            if (result == null) {
                result = createPen(141);
            }
        }
        // The lock is released before returning; result already holds the pen for 141.
        return result;
    }

    /**
     * 火砖PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getFirebrick() {
        PdfPen result = null;
        synchronized (penCache) {
            // A present entry for 70 is converted back from Object to PdfPen.
            if (penCache.containsKey(70)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(70), PdfPen.class);
            }

            if (result == null) {
                // Runs when key 70 is missing or the cast gave null, and stores a fresh pen under
                // 70.
                result = createPen(70);
            }
        }
        return result;
    }

    /**
     * 米白色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getAntiqueWhite() {
        PdfPen result = null;
        synchronized (penCache) {
            // containsKey guards get_Item so the map is only read for key 29 when it is present.
            if (penCache.containsKey(29)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(29), PdfPen.class);
            }

            if (result == null) {
                // First request for 29 builds the pen; later requests skip this line.
                result = createPen(29);
            }
        }
        return result;
    }

    /**
     * 浅鲑鱼色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getLightSalmon() {
        PdfPen result = null;
        synchronized (penCache) {
            // All getters lock this same map, so this lookup for 98 is serialized with theirs.
            if (penCache.containsKey(98)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(98), PdfPen.class);
            }

            if (result == null) {
                result = createPen(98);
            }
        }
        // The same pen object for 98 is returned on every call after the first.
        return result;
    }

    /**
     * 中碧绿色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getMediumAquamarine() {
        PdfPen result = null;
        synchronized (penCache) {
            // The key 109 must match the one passed to createPen below, or caching breaks.
            if (penCache.containsKey(109)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(109), PdfPen.class);
            }

            if (result == null) {
                // createPen(109) stores the pen before returning it, so this single call both
                // fills the cache and supplies the result.
                result = createPen(109);
            }
        }
        return result;
    }

    /**
     * 秘鲁PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getPeru() {
        PdfPen result = null;
        synchronized (penCache) {
            // Reads the stored pen for 136 only after confirming the key exists.
            if (penCache.containsKey(136)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(136), PdfPen.class);
            }

            if (result == null) {
                result = createPen(136);
            }
        }
        // Returns the pen for 136 outside the lock.
        return result;
    }

    /**
     * 紫红色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getFuchsia() {
        PdfPen result = null;
        synchronized (penCache) {
            // Null start: a miss on 73 leaves result null and sends control to creation.
            if (penCache.containsKey(73)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(73), PdfPen.class);
            }

            if (result == null) {
                // Builds the pen for 73 under the lock and caches it.
                result = createPen(73);
            }
        }
        return result;
    }

    /**
     * 米色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getBeige() {
        PdfPen result = null;
        synchronized (penCache) {
            // Key 33 is boxed to Integer, as createPen does when storing.
            if (penCache.containsKey(33)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(33), PdfPen.class);
            }

            if (result == null) {
                result = createPen(33);
            }
        }
        // Subsequent calls return the same pen cached under 33.
        return result;
    }

    /**
     * 洋红色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getMagenta() {
        PdfPen result = null;
        synchronized (penCache) {
            // The check for 107 and the creation below cannot interleave with another getter's
            // writes, since all of them lock penCache.
            if (penCache.containsKey(107)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(107), PdfPen.class);
            }

            if (result == null) {
                // Trace: miss on 107, createPen(107) runs, map now has 107 mapped to the new pen.
                result = createPen(107);
            }
        }
        return result;
    }

    /**
     * 银色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getSilver() {
        PdfPen result = null;
        synchronized (penCache) {
            // Cast back to PdfPen; createPen is the only writer, and it writes PdfPen objects.
            if (penCache.containsKey(150)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(150), PdfPen.class);
            }

            if (result == null) {
                // Reached only when no pen for 150 was found.
                result = createPen(150);
            }
        }
        return result;
    }

    /**
     * 庚斯博罗灰PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getGainsboro() {
        PdfPen result = null;
        synchronized (penCache) {
            // containsKey(74) guards the read, so get_Item never sees a missing key.
            if (penCache.containsKey(74)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(74), PdfPen.class);
            }

            if (result == null) {
                result = createPen(74);
            }
        }
        // Gives back the shared pen for 74.
        return result;
    }

    /**
     * The private constructor keeps the class from being instantiated; it holds only static state
     * and static getters.
     */
    private PdfPens() {
    }

    /**
     * 蓟色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getThistle() {
        PdfPen result = null;
        // Locked on the shared map so the check and creation for 159 act as one step.
        synchronized (penCache) {
            if (penCache.containsKey(159)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(159), PdfPen.class);
            }

            if (result == null) {
                result = createPen(159);
            }
        }
        // Returns the pen cached under 159; later callers get this same object.
        return result;
    }

    /**
     * 卡其色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getKhaki() {
        PdfPen result = null;
        synchronized (penCache) {
            // The literal 86 is used for the check, the read and the creation, and all three must
            // agree.
            if (penCache.containsKey(86)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(86), PdfPen.class);
            }

            if (result == null) {
                // createPen(86) both builds and caches the pen.
                result = createPen(86);
            }
        }
        return result;
    }

    /**
     * 鹿皮鞋PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getMoccasin() {
        PdfPen result = null;
        synchronized (penCache) {
            // A hit for 121 skips creation entirely.
            if (penCache.containsKey(121)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(121), PdfPen.class);
            }

            if (result == null) {
                // Creates the pen for 121 when nothing usable was cached.
                result = createPen(121);
            }
        }
        return result;
    }

    /**
     * 淡蓝色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getLightBlue() {
        PdfPen result = null;
        synchronized (penCache) {
            // The boxed Integer 91 here equals the key createPen stored.
            if (penCache.containsKey(91)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(91), PdfPen.class);
            }

            if (result == null) {
                result = createPen(91);
            }
        }
        // The same instance is returned for every call after the first.
        return result;
    }

    /**
     * 蓝紫罗兰PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getBlueViolet() {
        PdfPen result = null;
        synchronized (penCache) {
            // Key 38 goes to the map here and to Color3.fromKnownColor inside createPen.
            if (penCache.containsKey(38)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(38), PdfPen.class);
            }

            if (result == null) {
                // First request for 38: build and store; later requests find it cached.
                result = createPen(38);
            }
        }
        return result;
    }

    /**
     * 花的白色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getFloralWhite() {
        PdfPen result = null;
        synchronized (penCache) {
            // The entry for 71 is read only after containsKey confirms it.
            if (penCache.containsKey(71)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(71), PdfPen.class);
            }

            if (result == null) {
                // Reached if the lookup for 71 yielded null; creates and caches a pen.
                result = createPen(71);
            }
        }
        return result;
    }

    /**
     * TEAL PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getTeal() {
        PdfPen result = null;
        synchronized (penCache) {
            // The check for 158 waits on the same monitor as every other getter.
            if (penCache.containsKey(158)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(158), PdfPen.class);
            }

            if (result == null) {
                result = createPen(158);
            }
        }
        // Returns the pen cached for 158.
        return result;
    }

    /**
     * 象牙色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getIvory() {
        PdfPen result = null;
        synchronized (penCache) {
            // The value stored under 85 is cast back to PdfPen from Object.
            if (penCache.containsKey(85)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(85), PdfPen.class);
            }

            if (result == null) {
                // createPen(85) replaces any entry for 85 with the new pen.
                result = createPen(85);
            }
        }
        return result;
    }

    /**
     * 紫色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getPurple() {
        PdfPen result = null;
        synchronized (penCache) {
            // Key 140 is looked up under the shared lock.
            if (penCache.containsKey(140)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(140), PdfPen.class);
            }

            if (result == null) {
                result = createPen(140);
            }
        }
        // Every later caller receives the same pen object for 140.
        return result;
    }

    /**
     * Crimson pen
     *
     * @return PdfPen对象
     */
    public static PdfPen getCrimson() {
        PdfPen result = null;
        synchronized (penCache) {
            // Null by default so that a miss on 47 reaches creation.
            if (penCache.containsKey(47)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(47), PdfPen.class);
            }

            if (result == null) {
                // Trace: key 47 absent, createPen(47) stores the pen, and it is returned here.
                result = createPen(47);
            }
        }
        return result;
    }

    /**
     * 暗灰色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getDimGray() {
        PdfPen result = null;
        synchronized (penCache) {
            // containsKey(68) ensures get_Item reads only an existing entry.
            if (penCache.containsKey(68)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(68), PdfPen.class);
            }

            if (result == null) {
                result = createPen(68);
            }
        }
        // Returns the pen for 68, built now or cached earlier.
        return result;
    }

    /**
     * 玉米花蓝色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getCornflowerBlue() {
        PdfPen result = null;
        synchronized (penCache) {
            // The three uses of 45 in this getter must stay identical.
            if (penCache.containsKey(45)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(45), PdfPen.class);
            }

            if (result == null) {
                // Creation for 45 runs inside the lock, so two threads cannot both store a pen for
                // it.
                result = createPen(45);
            }
        }
        return result;
    }

    /**
     * 军校蓝PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getCadetBlue() {
        PdfPen result = null;
        synchronized (penCache) {
            // Key 41 is boxed the same way as in createPen, so they match.
            if (penCache.containsKey(41)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(41), PdfPen.class);
            }

            if (result == null) {
                result = createPen(41);
            }
        }
        // The shared pen for 41 is returned after the lock is released.
        return result;
    }

    /**
     * 深绿松石色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getDarkTurquoise() {
        PdfPen result = null;
        synchronized (penCache) {
            // A cache hit for 64 avoids building any new objects.
            if (penCache.containsKey(64)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(64), PdfPen.class);
            }

            if (result == null) {
                // createPen(64) stores the new pen under 64 before returning it.
                result = createPen(64);
            }
        }
        return result;
    }

    /**
     * 棕色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getBrown() {
        PdfPen result = null;
        synchronized (penCache) {
            // Lookup for 39 is part of one locked check-then-create step.
            if (penCache.containsKey(39)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(39), PdfPen.class);
            }

            if (result == null) {
                result = createPen(39);
            }
        }
        // Callers after the first get the identical pen for 39.
        return result;
    }

    /**
     * 中春绿色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getMediumSpringGreen() {
        PdfPen result = null;
        synchronized (penCache) {
            // The entry for 115, if present, is cast back to PdfPen.
            if (penCache.containsKey(115)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(115), PdfPen.class);
            }

            if (result == null) {
                // Runs only when no usable pen for 115 was found.
                result = createPen(115);
            }
        }
        return result;
    }

    /**
     * 巧克力PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getChocolate() {
        PdfPen result = null;
        synchronized (penCache) {
            // Key 43 drives both the lookup and, in createPen, the color chosen through
            // Color3.fromKnownColor.
            if (penCache.containsKey(43)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(43), PdfPen.class);
            }

            if (result == null) {
                result = createPen(43);
            }
        }
        // Returns the pen cached under 43.
        return result;
    }

    /**
     * 珊瑚PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getCoral() {
        PdfPen result = null;
        synchronized (penCache) {
            // get_Item(44) is guarded by containsKey(44).
            if (penCache.containsKey(44)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(44), PdfPen.class);
            }

            if (result == null) {
                // First call for 44 creates and caches; later calls skip this.
                result = createPen(44);
            }
        }
        return result;
    }

    /**
     * 黑色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getBlack() {
        PdfPen result = null;
        synchronized (penCache) {
            // All getters lock the same map, so this check for 35 is serialized with theirs.
            if (penCache.containsKey(35)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(35), PdfPen.class);
            }

            if (result == null) {
                result = createPen(35);
            }
        }
        // The pen for 35 is returned as one shared instance.
        return result;
    }

    /**
     * 比斯克PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getBisque() {
        PdfPen result = null;
        synchronized (penCache) {
            // Null start lets a miss on 34 fall through to creation.
            if (penCache.containsKey(34)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(34), PdfPen.class);
            }

            if (result == null) {
                // createPen(34) both returns the pen and records it under 34.
                result = createPen(34);
            }
        }
        return result;
    }

    /**
     * 茶色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getTan() {
        PdfPen result = null;
        synchronized (penCache) {
            // The int 157 is boxed to Integer for the lookup, matching the stored key.
            if (penCache.containsKey(157)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(157), PdfPen.class);
            }

            if (result == null) {
                result = createPen(157);
            }
        }
        // Same object every time after the first call for 157.
        return result;
    }

    /**
     * 深金色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getDarkGoldenrod() {
        PdfPen result = null;
        synchronized (penCache) {
            // The entry for 51 is read only when present.
            if (penCache.containsKey(51)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(51), PdfPen.class);
            }

            if (result == null) {
                // Reached if nothing usable is cached for 51; builds and stores the pen.
                result = createPen(51);
            }
        }
        return result;
    }

    /**
     * 蓝色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getBlue() {
        PdfPen result = null;
        synchronized (penCache) {
            // Check for 37 under the shared monitor, so no other getter can write meanwhile.
            if (penCache.containsKey(37)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(37), PdfPen.class);
            }

            if (result == null) {
                result = createPen(37);
            }
        }
        // Returns the cached pen for 37.
        return result;
    }

    /**
     * 深青色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getDarkCyan() {
        PdfPen result = null;
        synchronized (penCache) {
            // Key 50 must match the value passed to createPen for caching to work.
            if (penCache.containsKey(50)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(50), PdfPen.class);
            }

            if (result == null) {
                // Trace: miss on 50, createPen(50) stores the pen, which is then returned.
                result = createPen(50);
            }
        }
        return result;
    }

    /**
     * 淡粉红色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getLightPink() {
        PdfPen result = null;
        synchronized (penCache) {
            // The entry for 97 is cast back to PdfPen when it exists.
            if (penCache.containsKey(97)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(97), PdfPen.class);
            }

            if (result == null) {
                result = createPen(97);
            }
        }
        // Returns the shared pen for 97.
        return result;
    }

    /**
     * 麦色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getWheat() {
        PdfPen result = null;
        synchronized (penCache) {
            // containsKey(163) guards the read.
            if (penCache.containsKey(163)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(163), PdfPen.class);
            }

            if (result == null) {
                // Creates and caches the pen for 163 when the lookup fails.
                result = createPen(163);
            }
        }
        return result;
    }

    /**
     * 沙褐色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getSandyBrown() {
        PdfPen result = null;
        synchronized (penCache) {
            // Key 146 is looked up under the same lock used by all getters.
            if (penCache.containsKey(146)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(146), PdfPen.class);
            }

            if (result == null) {
                result = createPen(146);
            }
        }
        // The same pen for 146 is handed to every caller after the first.
        return result;
    }

    /**
     * 根据颜色名创建PDF笔，并将其添加到字典中
     *
     * @param colorName 颜色名
     * @return PdfPen对象
     */
    private static PdfPen createPen(int colorName) {
        // The caller must hold the penCache monitor, since this method writes the dictionary
        // without locking; every getter calls it only inside its synchronized block. colorName
        // goes straight to Color3.fromKnownColor and is also the cache key, so one number maps to
        // one color and one entry.
        Color3 color = Color3.fromKnownColor(colorName);
        new PdfRGBColor(Color3.toArgb(color));
        // The pen takes its color from the same Color3 through PdfRGBColor.fromColor, so the pen
        // matches the key's known color; every cached pen is built with true as the second
        // argument.
        PdfPen pen = new PdfPen(PdfRGBColor.fromColor(color), true);
        // Storing under colorName is what makes the caller's next containsKey with the same key
        // succeed; set_Item replaces any existing entry for that key, which is how a null read is
        // repaired.
        penCache.set_Item(colorName, pen);
        // Returns the very object just stored, so the first caller and every later caller for this
        // key hold the same pen.
        return pen;
    }

    /**
     * 中蓝色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getMediumBlue() {
        PdfPen result = null;
        // Key 110 is checked while holding penCache.
        synchronized (penCache) {
            if (penCache.containsKey(110)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(110), PdfPen.class);
            }

            if (result == null) {
                result = createPen(110);
            }
        }
        // Returns the pen cached under 110.
        return result;
    }

    /**
     * 木瓜鞭PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getPapayaWhip() {
        PdfPen result = null;
        synchronized (penCache) {
            // A hit for 134 skips creation.
            if (penCache.containsKey(134)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(134), PdfPen.class);
            }

            if (result == null) {
                // createPen(134) stores the new pen under 134.
                result = createPen(134);
            }
        }
        return result;
    }

    /**
     * Chartreuse PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getChartreuse() {
        PdfPen result = null;
        synchronized (penCache) {
            // Key 42 is boxed for lookup, equal to the boxed key createPen stored.
            if (penCache.containsKey(42)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(42), PdfPen.class);
            }

            if (result == null) {
                result = createPen(42);
            }
        }
        // Callers after the first share this pen for 42.
        return result;
    }

    /**
     * 黄色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getYellow() {
        PdfPen result = null;
        synchronized (penCache) {
            // The three uses of 166 must stay the same number.
            if (penCache.containsKey(166)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(166), PdfPen.class);
            }

            if (result == null) {
                // First call for 166 creates the pen; later calls find it cached.
                result = createPen(166);
            }
        }
        return result;
    }

    /**
     * 草坪绿色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getLawnGreen() {
        PdfPen result = null;
        synchronized (penCache) {
            // get_Item(89) is reached only after containsKey(89) returns true.
            if (penCache.containsKey(89)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(89), PdfPen.class);
            }

            if (result == null) {
                result = createPen(89);
            }
        }
        // Returns the pen for 89 outside the lock.
        return result;
    }

    /**
     * 岩蔷薇PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getMistyRose() {
        PdfPen result = null;
        synchronized (penCache) {
            // The entry for 120 is converted back from Object to PdfPen.
            if (penCache.containsKey(120)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(120), PdfPen.class);
            }

            if (result == null) {
                // Runs if nothing usable was found for 120, and caches the new pen.
                result = createPen(120);
            }
        }
        return result;
    }

    /**
     * 雪笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getSnow() {
        PdfPen result = null;
        synchronized (penCache) {
            // Null start value sends a miss on 154 to creation.
            if (penCache.containsKey(154)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(154), PdfPen.class);
            }

            if (result == null) {
                result = createPen(154);
            }
        }
        // The shared pen for 154 is returned.
        return result;
    }

    /**
     * 金PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getGold() {
        PdfPen result = null;
        synchronized (penCache) {
            // Check for 76 happens under the common monitor.
            if (penCache.containsKey(76)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(76), PdfPen.class);
            }

            if (result == null) {
                // Trace: key 76 absent, createPen(76) builds and stores, and the pen is returned.
                result = createPen(76);
            }
        }
        return result;
    }

    /**
     * Navajo白色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getNavajoWhite() {
        PdfPen result = null;
        synchronized (penCache) {
            // Key 122 drives both this lookup and the color choice in createPen.
            if (penCache.containsKey(122)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(122), PdfPen.class);
            }

            if (result == null) {
                result = createPen(122);
            }
        }
        // Later callers get the same pen for 122.
        return result;
    }

    /**
     * 深橄榄绿PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getDarkOliveGreen() {
        PdfPen result = null;
        synchronized (penCache) {
            // containsKey(56) guards the read from the map.
            if (penCache.containsKey(56)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(56), PdfPen.class);
            }

            if (result == null) {
                // Creates the pen for 56 inside the lock.
                result = createPen(56);
            }
        }
        return result;
    }

    /**
     * 淡绿色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getPaleGreen() {
        PdfPen result = null;
        synchronized (penCache) {
            // The entry for 131, if present, is cast back to PdfPen.
            if (penCache.containsKey(131)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(131), PdfPen.class);
            }

            if (result == null) {
                result = createPen(131);
            }
        }
        // Returns the pen cached under 131.
        return result;
    }

    /**
     * Aqua笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getAqua() {
        PdfPen result = null;
        synchronized (penCache) {
            // Key 30 is boxed to Integer, matching the key createPen stored.
            if (penCache.containsKey(30)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(30), PdfPen.class);
            }

            if (result == null) {
                // createPen(30) both builds and records the pen.
                result = createPen(30);
            }
        }
        return result;
    }

    /**
     * 杏仁白PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getBlanchedAlmond() {
        PdfPen result = null;
        synchronized (penCache) {
            // Lookup for 36 is part of one locked step.
            if (penCache.containsKey(36)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(36), PdfPen.class);
            }

            if (result == null) {
                result = createPen(36);
            }
        }
        // The same instance for 36 is returned on repeat calls.
        return result;
    }

    /**
     * Aquamarine PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getAquamarine() {
        PdfPen result = null;
        synchronized (penCache) {
            // A hit for 31 avoids building a new pen.
            if (penCache.containsKey(31)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(31), PdfPen.class);
            }

            if (result == null) {
                // First call for 31 creates and caches the pen.
                result = createPen(31);
            }
        }
        return result;
    }

    /**
     * 中紫PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getMediumPurple() {
        PdfPen result = null;
        synchronized (penCache) {
            // Key 112 must match in the check, the read and the creation.
            if (penCache.containsKey(112)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(112), PdfPen.class);
            }

            if (result == null) {
                result = createPen(112);
            }
        }
        // Returns the shared pen for 112.
        return result;
    }

    /**
     * 绿色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getGreen() {
        PdfPen result = null;
        synchronized (penCache) {
            // get_Item(79) runs only when the key is known to exist.
            if (penCache.containsKey(79)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(79), PdfPen.class);
            }

            if (result == null) {
                // Builds and stores the pen for 79 when nothing usable is cached.
                result = createPen(79);
            }
        }
        return result;
    }

    /**
     * 海深绿PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getDarkSeaGreen() {
        PdfPen result = null;
        synchronized (penCache) {
            // Checked under the same monitor as every other getter.
            if (penCache.containsKey(61)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(61), PdfPen.class);
            }

            if (result == null) {
                result = createPen(61);
            }
        }
        // Returns the pen cached under 61.
        return result;
    }

    /**
     * 深灰色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getDarkGray() {
        PdfPen result = null;
        synchronized (penCache) {
            // The entry for 52 is cast back to PdfPen.
            if (penCache.containsKey(52)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(52), PdfPen.class);
            }

            if (result == null) {
                // Trace: miss on 52, createPen(52) stores the pen, which is returned here.
                result = createPen(52);
            }
        }
        return result;
    }

    /**
     * 橙色红色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getOrangeRed() {
        PdfPen result = null;
        synchronized (penCache) {
            // Null start so that a miss on 128 reaches creation.
            if (penCache.containsKey(128)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(128), PdfPen.class);
            }

            if (result == null) {
                result = createPen(128);
            }
        }
        // Callers after the first get this same pen for 128.
        return result;
    }

    /**
     * Cornsilk pen
     *
     * @return PdfPen对象
     */
    public static PdfPen getCornsilk() {
        PdfPen result = null;
        synchronized (penCache) {
            // Key 46 is boxed the same way createPen boxes it.
            if (penCache.containsKey(46)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(46), PdfPen.class);
            }

            if (result == null) {
                // createPen(46) replaces any entry for 46 with the new pen.
                result = createPen(46);
            }
        }
        return result;
    }

    /**
     * 粉红色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getPink() {
        PdfPen result = null;
        synchronized (penCache) {
            // containsKey(137) guards get_Item.
            if (penCache.containsKey(137)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(137), PdfPen.class);
            }

            if (result == null) {
                result = createPen(137);
            }
        }
        // Returns the cached pen for 137.
        return result;
    }

    /**
     * 森林绿PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getForestGreen() {
        PdfPen result = null;
        synchronized (penCache) {
            // Key 72 feeds both the map and Color3.fromKnownColor in createPen.
            if (penCache.containsKey(72)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(72), PdfPen.class);
            }

            if (result == null) {
                // Runs once per missing entry for 72.
                result = createPen(72);
            }
        }
        return result;
    }

    /**
     * 深蓝色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getDarkBlue() {
        PdfPen result = null;
        synchronized (penCache) {
            // Lookup for 49 under the shared lock.
            if (penCache.containsKey(49)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(49), PdfPen.class);
            }

            if (result == null) {
                result = createPen(49);
            }
        }
        // The shared pen for 49 is returned.
        return result;
    }

    /**
     * 浅灰色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getLightGray() {
        PdfPen result = null;
        synchronized (penCache) {
            // A hit for 95 skips creation.
            if (penCache.containsKey(95)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(95), PdfPen.class);
            }

            if (result == null) {
                // First call for 95 builds and caches the pen.
                result = createPen(95);
            }
        }
        return result;
    }

    /**
     * 金丝菊PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getGoldenrod() {
        PdfPen result = null;
        synchronized (penCache) {
            // The entry for 77 is cast back to PdfPen when present.
            if (penCache.containsKey(77)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(77), PdfPen.class);
            }

            if (result == null) {
                result = createPen(77);
            }
        }
        // Returns the pen for 77 after releasing the lock.
        return result;
    }

    /**
     * 深绿色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getDarkGreen() {
        PdfPen result = null;
        synchronized (penCache) {
            // The three uses of 53 must stay equal.
            if (penCache.containsKey(53)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(53), PdfPen.class);
            }

            if (result == null) {
                // createPen(53) stores the pen under 53.
                result = createPen(53);
            }
        }
        return result;
    }

    /**
     * 兰花PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getOrchid() {
        PdfPen result = null;
        synchronized (penCache) {
            // get_Item(129) is guarded by containsKey(129).
            if (penCache.containsKey(129)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(129), PdfPen.class);
            }

            if (result == null) {
                result = createPen(129);
            }
        }
        // The same pen for 129 is returned on every later call.
        return result;
    }

    /**
     * 海军PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getNavy() {
        PdfPen result = null;
        synchronized (penCache) {
            // Checked under the common monitor, so this cannot interleave with another getter's
            // creation.
            if (penCache.containsKey(123)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(123), PdfPen.class);
            }

            if (result == null) {
                // Trace: key 123 absent, create and store, then return.
                result = createPen(123);
            }
        }
        return result;
    }

    /**
     * 塞恩娜PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getSienna() {
        PdfPen result = null;
        synchronized (penCache) {
            // Key 149 is boxed to Integer to match the stored key.
            if (penCache.containsKey(149)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(149), PdfPen.class);
            }

            if (result == null) {
                result = createPen(149);
            }
        }
        // Returns the cached pen for 149.
        return result;
    }

    /**
     * 三文鱼PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getSalmon() {
        PdfPen result = null;
        synchronized (penCache) {
            // The entry for 145 is cast back from Object.
            if (penCache.containsKey(145)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(145), PdfPen.class);
            }

            if (result == null) {
                // Builds the pen for 145 when nothing usable was cached.
                result = createPen(145);
            }
        }
        return result;
    }

    /**
     * 苍白VioletRed PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getPaleVioletRed() {
        PdfPen result = null;
        synchronized (penCache) {
            // Null start lets a miss on 133 fall through to creation.
            if (penCache.containsKey(133)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(133), PdfPen.class);
            }

            if (result == null) {
                result = createPen(133);
            }
        }
        // Callers share this one pen for 133.
        return result;
    }

    /**
     * 薰衣草PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getLavender() {
        PdfPen result = null;
        synchronized (penCache) {
            // containsKey(87) guards the read.
            if (penCache.containsKey(87)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(87), PdfPen.class);
            }

            if (result == null) {
                // createPen(87) records the pen before returning it.
                result = createPen(87);
            }
        }
        return result;
    }

    /**
     * 淡黄色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getLightYellow() {
        PdfPen result = null;
        synchronized (penCache) {
            // Lookup for 103 is part of one locked step.
            if (penCache.containsKey(103)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(103), PdfPen.class);
            }

            if (result == null) {
                result = createPen(103);
            }
        }
        // Returns the pen cached under 103.
        return result;
    }

    /**
     * 特浅的黄色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getLemonChiffon() {
        PdfPen result = null;
        synchronized (penCache) {
            // Key 90 is used for both the lookup and the color choice.
            if (penCache.containsKey(90)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(90), PdfPen.class);
            }

            if (result == null) {
                // First call for 90 creates; later calls skip this line.
                result = createPen(90);
            }
        }
        return result;
    }

    /**
     * 透明PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getTransparent() {
        PdfPen result = null;
        synchronized (penCache) {
            // Key 27 follows the same lookup as every other getter; its pen is built by the same
            // createPen path.
            if (penCache.containsKey(27)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(27), PdfPen.class);
            }

            if (result == null) {
                result = createPen(27);
            }
        }
        // Returns the shared pen for 27.
        return result;
    }

    /**
     * 石板灰PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getSlateGray() {
        PdfPen result = null;
        synchronized (penCache) {
            // A hit for 153 avoids any construction.
            if (penCache.containsKey(153)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(153), PdfPen.class);
            }

            if (result == null) {
                // createPen(153) stores and returns the new pen.
                result = createPen(153);
            }
        }
        return result;
    }

    /**
     * 深紫PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getDarkViolet() {
        PdfPen result = null;
        synchronized (penCache) {
            // The entry for 65 is cast back to PdfPen when present.
            if (penCache.containsKey(65)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(65), PdfPen.class);
            }

            if (result == null) {
                result = createPen(65);
            }
        }
        // The same instance for 65 is returned on repeat calls.
        return result;
    }

    /**
     * 中兰花紫PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getMediumOrchid() {
        PdfPen result = null;
        synchronized (penCache) {
            // Key 111 must match in all three places.
            if (penCache.containsKey(111)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(111), PdfPen.class);
            }

            if (result == null) {
                // Trace: miss on 111, createPen(111) caches the pen, which is returned.
                result = createPen(111);
            }
        }
        return result;
    }

    /**
     * 蜜露PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getHoneydew() {
        PdfPen result = null;
        synchronized (penCache) {
            // Checked under the shared monitor.
            if (penCache.containsKey(81)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(81), PdfPen.class);
            }

            if (result == null) {
                result = createPen(81);
            }
        }
        // Returns the pen cached under 81.
        return result;
    }

    /**
     * 海贝PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getSeaShell() {
        PdfPen result = null;
        synchronized (penCache) {
            // get_Item(148) runs only after containsKey(148).
            if (penCache.containsKey(148)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(148), PdfPen.class);
            }

            if (result == null) {
                // Builds and stores the pen for 148.
                result = createPen(148);
            }
        }
        return result;
    }

    /**
     * 栗色钢笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getMaroon() {
        PdfPen result = null;
        synchronized (penCache) {
            // Key 108 is boxed for lookup, matching the stored key.
            if (penCache.containsKey(108)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(108), PdfPen.class);
            }

            if (result == null) {
                result = createPen(108);
            }
        }
        // Callers after the first share this pen for 108.
        return result;
    }

    /**
     * 白色烟雾PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getWhiteSmoke() {
        PdfPen result = null;
        synchronized (penCache) {
            // Null start so a miss on 165 leads to creation.
            if (penCache.containsKey(165)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(165), PdfPen.class);
            }

            if (result == null) {
                // createPen(165) records the pen under 165.
                result = createPen(165);
            }
        }
        return result;
    }

    /**
     * 薄荷奶油PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getMintCream() {
        PdfPen result = null;
        synchronized (penCache) {
            // The entry for 119 is cast back to PdfPen.
            if (penCache.containsKey(119)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(119), PdfPen.class);
            }

            if (result == null) {
                result = createPen(119);
            }
        }
        // Returns the shared pen for 119.
        return result;
    }

    /**
     * 粉蓝PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getPowderBlue() {
        PdfPen result = null;
        synchronized (penCache) {
            // Key 139 drives both the lookup and createPen's color choice.
            if (penCache.containsKey(139)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(139), PdfPen.class);
            }

            if (result == null) {
                // First call for 139 builds and caches the pen.
                result = createPen(139);
            }
        }
        return result;
    }

    /**
     * 深板岩灰色笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getDarkSlateGray() {
        PdfPen result = null;
        synchronized (penCache) {
            // containsKey(63) guards the read.
            if (penCache.containsKey(63)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(63), PdfPen.class);
            }

            if (result == null) {
                result = createPen(63);
            }
        }
        // Returns the pen cached under 63.
        return result;
    }

    /**
     * 橄榄褐色PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getOliveDrab() {
        PdfPen result = null;
        synchronized (penCache) {
            // Lookup for 126 under the common lock.
            if (penCache.containsKey(126)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(126), PdfPen.class);
            }

            if (result == null) {
                // Creates the pen for 126 when nothing usable was cached.
                result = createPen(126);
            }
        }
        return result;
    }

    /**
     * 淡紫红PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getLavenderBlush() {
        PdfPen result = null;
        synchronized (penCache) {
            // A hit for 88 skips creation.
            if (penCache.containsKey(88)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(88), PdfPen.class);
            }

            if (result == null) {
                result = createPen(88);
            }
        }
        // The same pen for 88 is returned on every later call.
        return result;
    }

    /**
     * 幽灵白PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getGhostWhite() {
        PdfPen result = null;
        synchronized (penCache) {
            // The three uses of 75 must agree.
            if (penCache.containsKey(75)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(75), PdfPen.class);
            }

            if (result == null) {
                // Trace: key 75 absent, createPen(75) stores the pen, which is returned.
                result = createPen(75);
            }
        }
        return result;
    }

    /**
     * 深天蓝色笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getDeepSkyBlue() {
        PdfPen result = null;
        synchronized (penCache) {
            // The entry for 67 is cast back from Object.
            if (penCache.containsKey(67)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(67), PdfPen.class);
            }

            if (result == null) {
                result = createPen(67);
            }
        }
        // Returns the shared pen for 67.
        return result;
    }

    /**
     * 玫瑰棕色笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getRosyBrown() {
        PdfPen result = null;
        synchronized (penCache) {
            // Key 142 is boxed the same way createPen boxes it.
            if (penCache.containsKey(142)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(142), PdfPen.class);
            }

            if (result == null) {
                // createPen(142) replaces any entry for 142.
                result = createPen(142);
            }
        }
        return result;
    }

    /**
     * 马鞍棕PDF笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getSaddleBrown() {
        PdfPen result = null;
        synchronized (penCache) {
            // get_Item(144) is guarded by containsKey(144).
            if (penCache.containsKey(144)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(144), PdfPen.class);
            }

            if (result == null) {
                result = createPen(144);
            }
        }
        // Returns the cached pen for 144.
        return result;
    }

    /**
     * MidnightBlue笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getMidnightBlue() {
        PdfPen result = null;
        synchronized (penCache) {
            // Checked under the shared monitor, as all getters are.
            if (penCache.containsKey(118)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(118), PdfPen.class);
            }

            if (result == null) {
                // Builds and stores the pen for 118.
                result = createPen(118);
            }
        }
        return result;
    }

    /**
     * 橄榄色笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getOlive() {
        PdfPen result = null;
        synchronized (penCache) {
            // Null start value: a miss on 125 leads to creation.
            if (penCache.containsKey(125)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(125), PdfPen.class);
            }

            if (result == null) {
                result = createPen(125);
            }
        }
        // Callers after the first get this same pen for 125.
        return result;
    }

    /**
     * 亮粉红笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getHotPink() {
        PdfPen result = null;
        synchronized (penCache) {
            // Key 82 goes to both the lookup and createPen.
            if (penCache.containsKey(82)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(82), PdfPen.class);
            }

            if (result == null) {
                // First request for 82 creates and caches the pen.
                result = createPen(82);
            }
        }
        return result;
    }

    /**
     * 淡珊瑚笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getLightCoral() {
        PdfPen result = null;
        synchronized (penCache) {
            // The entry for 92 is cast back to PdfPen.
            if (penCache.containsKey(92)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(92), PdfPen.class);
            }

            if (result == null) {
                result = createPen(92);
            }
        }
        // Returns the pen for 92 outside the lock.
        return result;
    }

    /**
     * 浅石板灰笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getLightSlateGray() {
        PdfPen result = null;
        synchronized (penCache) {
            // containsKey(101) guards the read.
            if (penCache.containsKey(101)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(101), PdfPen.class);
            }

            if (result == null) {
                // createPen(101) stores the new pen under 101.
                result = createPen(101);
            }
        }
        return result;
    }

    /**
     * 中紫红笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getMediumVioletRed() {
        PdfPen result = null;
        synchronized (penCache) {
            // Lookup for 117 is one locked step with any creation.
            if (penCache.containsKey(117)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(117), PdfPen.class);
            }

            if (result == null) {
                result = createPen(117);
            }
        }
        // Returns the shared pen for 117.
        return result;
    }

    /**
     * 中石板蓝笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getMediumSlateBlue() {
        PdfPen result = null;
        synchronized (penCache) {
            // Key 114 must match the value passed to createPen.
            if (penCache.containsKey(114)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(114), PdfPen.class);
            }

            if (result == null) {
                // Trace: miss on 114, create and store, then return.
                result = createPen(114);
            }
        }
        return result;
    }

    /**
     * 深红钢笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getDarkRed() {
        PdfPen result = null;
        synchronized (penCache) {
            // A hit for 59 avoids building a new pen.
            if (penCache.containsKey(59)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(59), PdfPen.class);
            }

            if (result == null) {
                result = createPen(59);
            }
        }
        // Returns the cached pen for 59.
        return result;
    }

    /**
     * 深板岩蓝笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getDarkSlateBlue() {
        PdfPen result = null;
        synchronized (penCache) {
            // The entry for 62 is read only when present.
            if (penCache.containsKey(62)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(62), PdfPen.class);
            }

            if (result == null) {
                // Creates the pen for 62 under the lock.
                result = createPen(62);
            }
        }
        return result;
    }

    /**
     * 绿松石笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getTurquoise() {
        PdfPen result = null;
        synchronized (penCache) {
            // Key 161 is boxed to Integer, equal to the stored key.
            if (penCache.containsKey(161)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(161), PdfPen.class);
            }

            if (result == null) {
                result = createPen(161);
            }
        }
        // The same pen for 161 is returned on repeat calls.
        return result;
    }

    /**
     * 深卡其笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getDarkKhaki() {
        PdfPen result = null;
        synchronized (penCache) {
            // Checked under the common monitor.
            if (penCache.containsKey(54)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(54), PdfPen.class);
            }

            if (result == null) {
                // createPen(54) both builds and caches the pen.
                result = createPen(54);
            }
        }
        return result;
    }

    /**
     * 桃色笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getPeachPuff() {
        PdfPen result = null;
        synchronized (penCache) {
            // The entry for 135 is cast back from Object to PdfPen.
            if (penCache.containsKey(135)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(135), PdfPen.class);
            }

            if (result == null) {
                result = createPen(135);
            }
        }
        // Returns the shared pen for 135.
        return result;
    }

    /**
     * 亚麻布笔
     *
     * @return PdfPen对象
     */
    public static PdfPen getLinen() {
        PdfPen result = null;
        synchronized (penCache) {
            // containsKey(106) guards get_Item, as in every getter.
            if (penCache.containsKey(106)) {
                result = VariantConverter.<PdfPen>castTo(
                        penCache.get_Item(106), PdfPen.class);
            }

            if (result == null) {
                // Last getter, same steps: a miss on 106 builds the pen, stores it under 106 and
                // returns it, and later calls return that same object.
                result = createPen(106);
            }
        }
        return result;
    }
}
