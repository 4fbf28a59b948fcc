/*
 * Hands out 141 named colours, each as a new ArgbColor, through parameterless static getters that
 * each pass one fixed known-colour code to a single private helper. The codes run from 27 up to
 * 167 and rise by exactly one from each getter to the next in source order, so a getter's place in
 * the file fixes its code. The helper, knownColor, asks Color3 for the colour of the code and
 * rebuilds it as an ArgbColor from the packed int that getRgb returns. The class holds no fields
 * and cannot be instantiated, so no call depends on an earlier one and the getters may be called
 * in any order.
 */
package com.spire.pdf.packages;

/**
 * The named colours behind SettingsCloneCache's shared strokes, one member per colour. Each member
 * gives a fresh ArgbColor of the colour with the given known-colour code (see
 * Color3.fromKnownColor: 27 is Transparent and 28 to 167 are the named web colours from AliceBlue
 * to YellowGreen).
 * <p>
 * The codes follow the order in which SettingsCloneCache's getters stand (their cache fields are
 * numbered 1 to 141 in that order): the first is Transparent and the others the web colours in
 * alphabetical order, the order of a pen table over the known colours.
 */
public final class SettingsSource2 {

    /**
     * Private and empty, so no instance can be made and every member is reached through the class
     * itself.
     */
    private SettingsSource2() {
    }

    /**
     * All 141 getters pass through this helper, so a change to the conversion here changes every
     * colour at once. The code is not range-checked here: a value outside the 27 to 167 used below
     * goes straight to Color3.fromKnownColor, and that call alone decides the outcome.
     */
    private static ArgbColor knownColor(int code) {
        // The colour crosses over only as the int from getRgb, so the ArgbColor carries exactly
        // what that int packs. A second call with the same code calls fromKnownColor and fromArgb
        // again rather than reading a stored result; any reuse of the colour belongs to the
        // callers.
        return ArgbColor.fromArgb(Color3.fromKnownColor(code).getRgb());
    }

    /**
     * First getter, lowest code. Counting getters from 1 in source order, the one at place n
     * passes 26 + n; here n = 1 gives 27.
     */
    public static ArgbColor tertiarySource19() {
        return knownColor(27);
    }

    /**
     * Place 2 gives 26 + 2 = 28, one above the first getter, as the rule of one step per getter
     * requires.
     */
    public static ArgbColor quaternarySource5() {
        return knownColor(28);
    }

    public static ArgbColor tertiarySource73() {
        return knownColor(29);
    }

    public static ArgbColor tertiarySource7() {
        return knownColor(30);
    }

    public static ArgbColor quaternarySource239() {
        return knownColor(31);
    }

    public static ArgbColor quaternarySource301() {
        return knownColor(32);
    }

    public static ArgbColor tertiarySource38() {
        return knownColor(33);
    }

    public static ArgbColor secondarySource4() {
        return knownColor(34);
    }

    public static ArgbColor secondarySource36() {
        return knownColor(35);
    }

    /**
     * Place 10 gives 26 + 10 = 36. The number in a getter's name does not follow its code
     * (secondarySource34 passes 36 and the next getter, tertiarySource15, passes 37), so read the
     * code from the body and never work it out from the name.
     */
    public static ArgbColor secondarySource34() {
        return knownColor(36);
    }

    public static ArgbColor tertiarySource15() {
        return knownColor(37);
    }

    public static ArgbColor tertiarySource70() {
        return knownColor(38);
    }

    public static ArgbColor tertiarySource188() {
        return knownColor(39);
    }

    public static ArgbColor tertiarySource24() {
        return knownColor(40);
    }

    public static ArgbColor secondarySource16() {
        return knownColor(41);
    }

    public static ArgbColor tertiarySource48() {
        return knownColor(42);
    }

    public static ArgbColor secondarySource5() {
        return knownColor(43);
    }

    public static ArgbColor primarySource5() {
        return knownColor(44);
    }

    public static ArgbColor tertiarySource170() {
        return knownColor(45);
    }

    public static ArgbColor primarySource2() {
        return knownColor(46);
    }

    public static ArgbColor tertiarySource59() {
        return knownColor(47);
    }

    public static ArgbColor tertiarySource46() {
        return knownColor(48);
    }

    public static ArgbColor tertiarySource100() {
        return knownColor(49);
    }

    public static ArgbColor quaternarySource229() {
        return knownColor(50);
    }

    public static ArgbColor tertiarySource4() {
        return knownColor(51);
    }

    public static ArgbColor secondarySource73() {
        return knownColor(52);
    }

    /**
     * Place 27 gives 26 + 27 = 53. A getter inserted here would break the rule unless every later
     * code moved up by one, and the class comment ties this order to the order of
     * SettingsCloneCache's getters.
     */
    public static ArgbColor primarySource36() {
        return knownColor(53);
    }

    public static ArgbColor tertiarySource23() {
        return knownColor(54);
    }

    public static ArgbColor tertiarySource9() {
        return knownColor(55);
    }

    public static ArgbColor secondarySource28() {
        return knownColor(56);
    }

    public static ArgbColor secondarySource25() {
        return knownColor(57);
    }

    public static ArgbColor secondarySource11() {
        return knownColor(58);
    }

    public static ArgbColor tertiarySource49() {
        return knownColor(59);
    }

    public static ArgbColor tertiarySource157() {
        return knownColor(60);
    }

    public static ArgbColor primarySource11() {
        return knownColor(61);
    }

    public static ArgbColor tertiarySource75() {
        return knownColor(62);
    }

    public static ArgbColor secondarySource2() {
        return knownColor(63);
    }

    public static ArgbColor tertiarySource122() {
        return knownColor(64);
    }

    public static ArgbColor tertiarySource5() {
        return knownColor(65);
    }

    public static ArgbColor tertiarySource196() {
        return knownColor(66);
    }

    public static ArgbColor secondarySource27() {
        return knownColor(67);
    }

    public static ArgbColor quaternarySource316() {
        return knownColor(68);
    }

    public static ArgbColor tertiarySource11() {
        return knownColor(69);
    }

    public static ArgbColor quaternarySource14() {
        return knownColor(70);
    }

    public static ArgbColor tertiarySource22() {
        return knownColor(71);
    }

    public static ArgbColor tertiarySource44() {
        return knownColor(72);
    }

    public static ArgbColor secondarySource20() {
        return knownColor(73);
    }

    public static ArgbColor secondarySource24() {
        return knownColor(74);
    }

    public static ArgbColor secondarySource31() {
        return knownColor(75);
    }

    public static ArgbColor tertiarySource161() {
        return knownColor(76);
    }

    public static ArgbColor tertiarySource177() {
        return knownColor(77);
    }

    public static ArgbColor tertiarySource152() {
        return knownColor(78);
    }

    public static ArgbColor tertiarySource36() {
        return knownColor(79);
    }

    public static ArgbColor quaternarySource276() {
        return knownColor(80);
    }

    public static ArgbColor tertiarySource16() {
        return knownColor(81);
    }

    public static ArgbColor secondarySource23() {
        return knownColor(82);
    }

    public static ArgbColor tertiarySource33() {
        return knownColor(83);
    }

    public static ArgbColor secondarySource6() {
        return knownColor(84);
    }

    public static ArgbColor tertiarySource18() {
        return knownColor(85);
    }

    public static ArgbColor tertiarySource165() {
        return knownColor(86);
    }

    public static ArgbColor tertiarySource79() {
        return knownColor(87);
    }

    public static ArgbColor tertiarySource8() {
        return knownColor(88);
    }

    public static ArgbColor tertiarySource71() {
        return knownColor(89);
    }

    public static ArgbColor tertiarySource210() {
        return knownColor(90);
    }

    public static ArgbColor secondarySource33() {
        return knownColor(91);
    }

    public static ArgbColor secondarySource3() {
        return knownColor(92);
    }

    public static ArgbColor secondarySource14() {
        return knownColor(93);
    }

    /**
     * Place 68 gives 94. Because every step is exactly one, no code between 27 and 167 is skipped
     * and none is used twice, so each of the 141 colours is reached by exactly one getter.
     */
    public static ArgbColor quaternarySource270() {
        return knownColor(94);
    }

    public static ArgbColor tertiarySource47() {
        return knownColor(95);
    }

    public static ArgbColor tertiarySource78() {
        return knownColor(96);
    }

    public static ArgbColor tertiarySource51() {
        return knownColor(97);
    }

    public static ArgbColor secondarySource29() {
        return knownColor(98);
    }

    public static ArgbColor tertiarySource3() {
        return knownColor(99);
    }

    public static ArgbColor tertiarySource204() {
        return knownColor(100);
    }

    public static ArgbColor tertiarySource29() {
        return knownColor(101);
    }

    public static ArgbColor secondarySource38() {
        return knownColor(102);
    }

    public static ArgbColor tertiarySource40() {
        return knownColor(103);
    }

    public static ArgbColor secondarySource18() {
        return knownColor(104);
    }

    public static ArgbColor tertiarySource202() {
        return knownColor(105);
    }

    public static ArgbColor quaternarySource19() {
        return knownColor(106);
    }

    public static ArgbColor secondarySource22() {
        return knownColor(107);
    }

    public static ArgbColor tertiarySource12() {
        return knownColor(108);
    }

    public static ArgbColor quaternarySource227() {
        return knownColor(109);
    }

    public static ArgbColor tertiarySource34() {
        return knownColor(110);
    }

    public static ArgbColor tertiarySource26() {
        return knownColor(111);
    }

    public static ArgbColor secondarySource26() {
        return knownColor(112);
    }

    public static ArgbColor quaternarySource258() {
        return knownColor(113);
    }

    public static ArgbColor secondarySource82() {
        return knownColor(114);
    }

    public static ArgbColor secondarySource19() {
        return knownColor(115);
    }

    public static ArgbColor tertiarySource108() {
        return knownColor(116);
    }

    public static ArgbColor tertiarySource41() {
        return knownColor(117);
    }

    /**
     * This name carries no number, like tertiarySource and secondarySource further down; its code
     * 118 still puts it at place 118 - 26 = 92.
     */
    public static ArgbColor primarySource() {
        return knownColor(118);
    }

    public static ArgbColor tertiarySource43() {
        return knownColor(119);
    }

    public static ArgbColor tertiarySource30() {
        return knownColor(120);
    }

    public static ArgbColor quaternarySource223() {
        return knownColor(121);
    }

    public static ArgbColor tertiarySource128() {
        return knownColor(122);
    }

    public static ArgbColor secondarySource57() {
        return knownColor(123);
    }

    public static ArgbColor tertiarySource6() {
        return knownColor(124);
    }

    public static ArgbColor tertiarySource35() {
        return knownColor(125);
    }

    public static ArgbColor secondarySource17() {
        return knownColor(126);
    }

    public static ArgbColor secondarySource90() {
        return knownColor(127);
    }

    public static ArgbColor tertiarySource80() {
        return knownColor(128);
    }

    public static ArgbColor secondarySource30() {
        return knownColor(129);
    }

    public static ArgbColor tertiarySource74() {
        return knownColor(130);
    }

    public static ArgbColor quaternarySource246() {
        return knownColor(131);
    }

    public static ArgbColor secondarySource21() {
        return knownColor(132);
    }

    public static ArgbColor quaternarySource288() {
        return knownColor(133);
    }

    public static ArgbColor tertiarySource76() {
        return knownColor(134);
    }

    public static ArgbColor tertiarySource28() {
        return knownColor(135);
    }

    public static ArgbColor tertiarySource42() {
        return knownColor(136);
    }

    public static ArgbColor tertiarySource21() {
        return knownColor(137);
    }

    public static ArgbColor secondarySource37() {
        return knownColor(138);
    }

    public static ArgbColor quaternarySource338() {
        return knownColor(139);
    }

    /**
     * Place 114 gives 140. Subtracting 26 from any code gives the getter's place, which is the
     * quickest check after an edit.
     */
    public static ArgbColor quaternarySource9() {
        return knownColor(140);
    }

    public static ArgbColor tertiarySource52() {
        return knownColor(141);
    }

    public static ArgbColor quaternarySource216() {
        return knownColor(142);
    }

    public static ArgbColor tertiarySource31() {
        return knownColor(143);
    }

    public static ArgbColor tertiarySource55() {
        return knownColor(144);
    }

    public static ArgbColor tertiarySource27() {
        return knownColor(145);
    }

    public static ArgbColor tertiarySource25() {
        return knownColor(146);
    }

    public static ArgbColor tertiarySource32() {
        return knownColor(147);
    }

    /**
     * Place 122 gives 148; like primarySource, the name has no number, and only the code tells it
     * apart from tertiarySource2 and the other tertiary getters.
     */
    public static ArgbColor tertiarySource() {
        return knownColor(148);
    }

    public static ArgbColor secondarySource12() {
        return knownColor(149);
    }

    public static ArgbColor tertiarySource72() {
        return knownColor(150);
    }

    public static ArgbColor tertiarySource37() {
        return knownColor(151);
    }

    public static ArgbColor tertiarySource54() {
        return knownColor(152);
    }

    public static ArgbColor tertiarySource20() {
        return knownColor(153);
    }

    public static ArgbColor tertiarySource39() {
        return knownColor(154);
    }

    public static ArgbColor tertiarySource14() {
        return knownColor(155);
    }

    public static ArgbColor primarySource56() {
        return knownColor(156);
    }

    public static ArgbColor tertiarySource45() {
        return knownColor(157);
    }

    public static ArgbColor tertiarySource77() {
        return knownColor(158);
    }

    public static ArgbColor tertiarySource10() {
        return knownColor(159);
    }

    public static ArgbColor tertiarySource156() {
        return knownColor(160);
    }

    public static ArgbColor tertiarySource53() {
        return knownColor(161);
    }

    public static ArgbColor secondarySource39() {
        return knownColor(162);
    }

    public static ArgbColor tertiarySource17() {
        return knownColor(163);
    }

    public static ArgbColor tertiarySource2() {
        return knownColor(164);
    }

    public static ArgbColor tertiarySource13() {
        return knownColor(165);
    }

    /**
     * Place 140 gives 166, the next-to-last code.
     */
    public static ArgbColor secondarySource() {
        return knownColor(166);
    }

    /**
     * Last getter: place 141 gives 167, the highest code, and 141 matches the count of cache
     * fields that the class comment gives. A getter added after this one would pass 168 to keep
     * the rule.
     */
    public static ArgbColor secondarySource35() {
        return knownColor(167);
    }
}
