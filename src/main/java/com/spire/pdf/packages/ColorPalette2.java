/*
 * Builds and serves a fixed table of 175 color entries addressed by small integer index, plus a
 * switch that yields a name string for each index. When the class loads, the static initializer
 * fills slots 1–26 and 168–174 either from constant RGB values or from java.awt.SystemColor,
 * depending on UnitConverter.isHeadless(). It then lines up 141 named entries, built in a local
 * array, with slots 27 through 167. getColor reads a slot by index and synthesizes a placeholder
 * for indices outside 1..174, and findColor scans the table for the first visible entry whose code
 * matches. getColorName and getColorNameByIndex map an index to a name without reading the table,
 * and all shared state lives in the one public static array.
 */
package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.SystemColor;

/**
 * Every member is static, so the class is used only through its static methods and the shared
 * palette array.
 */
public final class ColorPalette2 {

    /**
     * The private constructor keeps the class from being instantiated; all access goes through the
     * static members.
     */
    private ColorPalette2() {
    }

    /**
     * Sized 175 so valid slots run from 0 to 174, and getColor treats only 1..174 as real entries.
     * Because this initializer comes before the static block in the source, the JVM runs it first,
     * so the array exists before the block fills it. Moving the block above this line would let
     * this initializer run afterwards and replace the filled array. The field is public and not
     * final, so any caller can reassign it or write into it, and getColors hands out this same
     * reference.
     */
    public static PaletteEntry[] palette = ArrayUtils3.newInstanceArray(PaletteEntry.class, 175);

    /**
     * Maps a slot index to its name by a plain switch, without touching the palette array. For
     * example, 141 gives the literal "Red", while 0, any negative value and anything from 175
     * upward fall to the default branch and yield the local empty variable. Callers holding an int
     * should go through getColorNameByIndex, which narrows the value to short first.
     */
    public static String getColorName(short dc) {
        // Shared return value for the default branch and for the four cases that carry no decoder
        // call, so those paths all hand back the same string object.
        String empty = "";
        // Cases 1 to 174 correspond one to one with the slots the static initializer fills. Most
        // call one of the two decoders alternately, and the choice of decoder for an index is
        // fixed per case.
        switch (dc) {
            case 1:
                return StringDecoder.decodeString("");
            case 2:
                return AltTextDecoder.decode("");
            case 3:
                return StringDecoder.decodeString("");
            case 4:
                return AltTextDecoder.decode("");
            case 5:
                return StringDecoder.decodeString("");
            case 6:
                return AltTextDecoder.decode("");
            case 7:
                return StringDecoder.decodeString("");
            case 8:
                return AltTextDecoder.decode("");
            case 9:
                return StringDecoder.decodeString("");
            case 10:
                return AltTextDecoder.decode("");
            case 11:
                return StringDecoder.decodeString("");
            case 12:
                return AltTextDecoder.decode("");
            case 13:
                // Index 13 is one of the four cases (13, 19, 37, 79) that return the local empty
                // variable directly. In the static block the same four indices receive a literal
                // string rather than a decoder result when their entries are built.
                return empty;
            case 14:
                return StringDecoder.decodeString("");
            case 15:
                return AltTextDecoder.decode("");
            case 16:
                return StringDecoder.decodeString("");
            case 17:
                return AltTextDecoder.decode("");
            case 18:
                return StringDecoder.decodeString("");
            case 19:
                return empty;
            case 20:
                return AltTextDecoder.decode("");
            case 21:
                return StringDecoder.decodeString("");
            case 22:
                return AltTextDecoder.decode("");
            case 23:
                return StringDecoder.decodeString("");
            case 24:
                return AltTextDecoder.decode("");
            case 25:
                return StringDecoder.decodeString("");
            case 26:
                return AltTextDecoder.decode("");
            case 27:
                return StringDecoder.decodeString("");
            case 28:
                return AltTextDecoder.decode("");
            case 29:
                return StringDecoder.decodeString("");
            case 30:
                return AltTextDecoder.decode("");
            case 31:
                return StringDecoder.decodeString("");
            case 32:
                return AltTextDecoder.decode("");
            case 33:
                return StringDecoder.decodeString("");
            case 34:
                return AltTextDecoder.decode("");
            case 35:
                return StringDecoder.decodeString("");
            case 36:
                return AltTextDecoder.decode("");
            case 37:
                return empty;
            case 38:
                return StringDecoder.decodeString("");
            case 39:
                return AltTextDecoder.decode("");
            case 40:
                return StringDecoder.decodeString("");
            case 41:
                return AltTextDecoder.decode("");
            case 42:
                return StringDecoder.decodeString("");
            case 43:
                return AltTextDecoder.decode("");
            case 44:
                return StringDecoder.decodeString("");
            case 45:
                return AltTextDecoder.decode("");
            case 46:
                return StringDecoder.decodeString("");
            case 47:
                return AltTextDecoder.decode("");
            case 48:
                return StringDecoder.decodeString("");
            case 49:
                return AltTextDecoder.decode("");
            case 50:
                return StringDecoder.decodeString("");
            case 51:
                return AltTextDecoder.decode("");
            case 52:
                return StringDecoder.decodeString("");
            case 53:
                return AltTextDecoder.decode("");
            case 54:
                return StringDecoder.decodeString("");
            case 55:
                return AltTextDecoder.decode("");
            case 56:
                return StringDecoder.decodeString("");
            case 57:
                return AltTextDecoder.decode("");
            case 58:
                return StringDecoder.decodeString("");
            case 59:
                return AltTextDecoder.decode("");
            case 60:
                return StringDecoder.decodeString("");
            case 61:
                return AltTextDecoder.decode("");
            case 62:
                return StringDecoder.decodeString("");
            case 63:
                return AltTextDecoder.decode("");
            case 64:
                return StringDecoder.decodeString("");
            case 65:
                return AltTextDecoder.decode("");
            case 66:
                return StringDecoder.decodeString("");
            case 67:
                return AltTextDecoder.decode("");
            case 68:
                return StringDecoder.decodeString("");
            case 69:
                return AltTextDecoder.decode("");
            case 70:
                return StringDecoder.decodeString("");
            case 71:
                return AltTextDecoder.decode("");
            case 72:
                return StringDecoder.decodeString("");
            case 73:
                return AltTextDecoder.decode("");
            case 74:
                return StringDecoder.decodeString("");
            case 75:
                return AltTextDecoder.decode("");
            case 76:
                return StringDecoder.decodeString("");
            case 77:
                return AltTextDecoder.decode("");
            case 78:
                return StringDecoder.decodeString("");
            case 79:
                return empty;
            case 80:
                return AltTextDecoder.decode("");
            case 81:
                return StringDecoder.decodeString("");
            case 82:
                return AltTextDecoder.decode("");
            case 83:
                return StringDecoder.decodeString("");
            case 84:
                return AltTextDecoder.decode("");
            case 85:
                return StringDecoder.decodeString("");
            case 86:
                return AltTextDecoder.decode("");
            case 87:
                return StringDecoder.decodeString("");
            case 88:
                return AltTextDecoder.decode("");
            case 89:
                return StringDecoder.decodeString("");
            case 90:
                return AltTextDecoder.decode("");
            case 91:
                return StringDecoder.decodeString("");
            case 92:
                return AltTextDecoder.decode("");
            case 93:
                return StringDecoder.decodeString("");
            case 94:
                return AltTextDecoder.decode("");
            case 95:
                return StringDecoder.decodeString("");
            case 96:
                return AltTextDecoder.decode("");
            case 97:
                return StringDecoder.decodeString("");
            case 98:
                return AltTextDecoder.decode("");
            case 99:
                return StringDecoder.decodeString("");
            case 100:
                return AltTextDecoder.decode("");
            case 101:
                return StringDecoder.decodeString("");
            case 102:
                return AltTextDecoder.decode("");
            case 103:
                return StringDecoder.decodeString("");
            case 104:
                return AltTextDecoder.decode("");
            case 105:
                return StringDecoder.decodeString("");
            case 106:
                return AltTextDecoder.decode("");
            case 107:
                return StringDecoder.decodeString("");
            case 108:
                return AltTextDecoder.decode("");
            case 109:
                return StringDecoder.decodeString("");
            case 110:
                return AltTextDecoder.decode("");
            case 111:
                return StringDecoder.decodeString("");
            case 112:
                return AltTextDecoder.decode("");
            case 113:
                return StringDecoder.decodeString("");
            case 114:
                return AltTextDecoder.decode("");
            case 115:
                return StringDecoder.decodeString("");
            case 116:
                return AltTextDecoder.decode("");
            case 117:
                return StringDecoder.decodeString("");
            case 118:
                return AltTextDecoder.decode("");
            case 119:
                return StringDecoder.decodeString("");
            case 120:
                return AltTextDecoder.decode("");
            case 121:
                return StringDecoder.decodeString("");
            case 122:
                return AltTextDecoder.decode("");
            case 123:
                return StringDecoder.decodeString("");
            case 124:
                return AltTextDecoder.decode("");
            case 125:
                return StringDecoder.decodeString("");
            case 126:
                return AltTextDecoder.decode("");
            case 127:
                return StringDecoder.decodeString("");
            case 128:
                return AltTextDecoder.decode("");
            case 129:
                return StringDecoder.decodeString("");
            case 130:
                return AltTextDecoder.decode("");
            case 131:
                return StringDecoder.decodeString("");
            case 132:
                return AltTextDecoder.decode("");
            case 133:
                return StringDecoder.decodeString("");
            case 134:
                return AltTextDecoder.decode("");
            case 135:
                return StringDecoder.decodeString("");
            case 136:
                return AltTextDecoder.decode("");
            case 137:
                return StringDecoder.decodeString("");
            case 138:
                return AltTextDecoder.decode("");
            case 139:
                return StringDecoder.decodeString("");
            case 140:
                return AltTextDecoder.decode("");
            case 141:
                // Index 141 is the only case with a readable literal, and it matches the literal
                // name given to the named entry created with index 141 in the static block.
                return "Red";
            case 142:
                return StringDecoder.decodeString("");
            case 143:
                return AltTextDecoder.decode("");
            case 144:
                return StringDecoder.decodeString("");
            case 145:
                return AltTextDecoder.decode("");
            case 146:
                return StringDecoder.decodeString("");
            case 147:
                return AltTextDecoder.decode("");
            case 148:
                return StringDecoder.decodeString("");
            case 149:
                return AltTextDecoder.decode("");
            case 150:
                return StringDecoder.decodeString("");
            case 151:
                return AltTextDecoder.decode("");
            case 152:
                return StringDecoder.decodeString("");
            case 153:
                return AltTextDecoder.decode("");
            case 154:
                return StringDecoder.decodeString("");
            case 155:
                return AltTextDecoder.decode("");
            case 156:
                return StringDecoder.decodeString("");
            case 157:
                return AltTextDecoder.decode("");
            case 158:
                return StringDecoder.decodeString("");
            case 159:
                return AltTextDecoder.decode("");
            case 160:
                return StringDecoder.decodeString("");
            case 161:
                return AltTextDecoder.decode("");
            case 162:
                return StringDecoder.decodeString("");
            case 163:
                return AltTextDecoder.decode("");
            case 164:
                return StringDecoder.decodeString("");
            case 165:
                return AltTextDecoder.decode("");
            case 166:
                return StringDecoder.decodeString("");
            case 167:
                return AltTextDecoder.decode("");
            case 168:
                return StringDecoder.decodeString("");
            case 169:
                return AltTextDecoder.decode("");
            case 170:
                return StringDecoder.decodeString("");
            case 171:
                return AltTextDecoder.decode("");
            case 172:
                return StringDecoder.decodeString("");
            case 173:
                return AltTextDecoder.decode("");
            case 174:
                return StringDecoder.decodeString("");
            // Values outside 1..174 break out of the switch and reach the common return below
            // rather than failing.
            default:
                break;
        }
        // Reached only from the default branch, since every numbered case returns directly.
        return empty;
    }

    static {
        // System colors: fixed values when headless, otherwise taken from the desktop
        if (UnitConverter.isHeadless()) {
            // Each headless entry is built with a first argument of 255 and fixed RGB values, then
            // passed to CloneTo with the existing slot object as target. The other branch instead
            // stores a new reference in the slot, so code that kept a reference to a slot object
            // sees different behaviour between the two branches.
            PaletteEntry.create(255, 212, 208, 200, StringDecoder.decodeString(""), 1).CloneTo(palette[1]);
            PaletteEntry.create(255, 10, 36, 106, AltTextDecoder.decode(""), 2).CloneTo(palette[2]);
            PaletteEntry.create(255, 255, 255, 255, StringDecoder.decodeString(""), 3).CloneTo(palette[3]);
            PaletteEntry.create(255, 128, 128, 128, AltTextDecoder.decode(""), 4).CloneTo(palette[4]);
            PaletteEntry.create(255, 212, 208, 200, StringDecoder.decodeString(""), 5).CloneTo(palette[5]);
            PaletteEntry.create(255, 128, 128, 128, AltTextDecoder.decode(""), 6).CloneTo(palette[6]);
            PaletteEntry.create(255, 64, 64, 64, StringDecoder.decodeString(""), 7).CloneTo(palette[7]);
            PaletteEntry.create(255, 212, 208, 200, AltTextDecoder.decode(""), 8).CloneTo(palette[8]);
            PaletteEntry.create(255, 255, 255, 255, StringDecoder.decodeString(""), 9).CloneTo(palette[9]);
            PaletteEntry.create(255, 0, 0, 0, AltTextDecoder.decode(""), 10).CloneTo(palette[10]);
            PaletteEntry.create(255, 58, 110, 165, StringDecoder.decodeString(""), 11).CloneTo(palette[11]);
            PaletteEntry.create(255, 128, 128, 128, AltTextDecoder.decode(""), 12).CloneTo(palette[12]);
            // Slot 13 is given a literal name instead of a decoded one, mirroring case 13 in
            // getColorName. The same holds for slot 19 two lines below.
            PaletteEntry.create(255, 10, 36, 106, "", 13).CloneTo(palette[13]);
            PaletteEntry.create(255, 255, 255, 255, StringDecoder.decodeString(""), 14).CloneTo(palette[14]);
            PaletteEntry.create(255, 0, 0, 128, AltTextDecoder.decode(""), 15).CloneTo(palette[15]);
            PaletteEntry.create(255, 212, 208, 200, StringDecoder.decodeString(""), 16).CloneTo(palette[16]);
            PaletteEntry.create(255, 128, 128, 128, AltTextDecoder.decode(""), 17).CloneTo(palette[17]);
            PaletteEntry.create(255, 212, 208, 200, StringDecoder.decodeString(""), 18).CloneTo(palette[18]);
            PaletteEntry.create(255, 255, 255, 225, "", 19).CloneTo(palette[19]);
            PaletteEntry.create(255, 0, 0, 0, AltTextDecoder.decode(""), 20).CloneTo(palette[20]);
            PaletteEntry.create(255, 212, 208, 200, StringDecoder.decodeString(""), 21).CloneTo(palette[21]);
            PaletteEntry.create(255, 0, 0, 0, AltTextDecoder.decode(""), 22).CloneTo(palette[22]);
            PaletteEntry.create(255, 212, 208, 200, StringDecoder.decodeString(""), 23).CloneTo(palette[23]);
            PaletteEntry.create(255, 255, 255, 255, AltTextDecoder.decode(""), 24).CloneTo(palette[24]);
            PaletteEntry.create(255, 0, 0, 0, StringDecoder.decodeString(""), 25).CloneTo(palette[25]);
            PaletteEntry.create(255, 0, 0, 0, AltTextDecoder.decode(""), 26).CloneTo(palette[26]);
            // After slot 26 the headless table jumps to 168, because slots 27 to 167 are written
            // by the named-color array further down whatever the branch.
            PaletteEntry.create(255, 192, 192, 192, StringDecoder.decodeString(""), 168).CloneTo(palette[168]);
            PaletteEntry.create(255, 255, 255, 255, AltTextDecoder.decode(""), 169).CloneTo(palette[169]);
            PaletteEntry.create(255, 128, 128, 128, StringDecoder.decodeString(""), 170).CloneTo(palette[170]);
            PaletteEntry.create(255, 16, 132, 208, AltTextDecoder.decode(""), 171).CloneTo(palette[171]);
            PaletteEntry.create(255, 181, 181, 181, StringDecoder.decodeString(""), 172).CloneTo(palette[172]);
            PaletteEntry.create(255, 192, 192, 192, AltTextDecoder.decode(""), 173).CloneTo(palette[173]);
            PaletteEntry.create(255, 0, 0, 0, StringDecoder.decodeString(""), 174).CloneTo(palette[174]);
        } else {
            // Colors come from the live desktop through SystemColor, so the RGB values here vary
            // by platform and theme, unlike the constants in the headless branch. The first
            // argument is taken from getAlpha.
            palette[1] = fromSystemColor(SystemColor.activeCaptionBorder, AltTextDecoder.decode(""),
                    1);
            palette[2] = fromSystemColor(SystemColor.activeCaption, StringDecoder.decodeString(""),
                    2);
            palette[3] = fromSystemColor(SystemColor.activeCaptionText, AltTextDecoder.decode(""),
                    3);
            palette[4] = fromSystemColor(SystemColor.desktop, StringDecoder.decodeString(""),
                    4);
            palette[5] = fromSystemColor(SystemColor.control, AltTextDecoder.decode(""), 5);
            palette[6] = fromSystemColor(SystemColor.controlShadow, StringDecoder.decodeString(""),
                    6);
            palette[7] = fromSystemColor(SystemColor.controlDkShadow, AltTextDecoder.decode(""),
                    7);
            palette[8] = fromSystemColor(SystemColor.controlHighlight, StringDecoder.decodeString(""),
                    8);
            palette[9] = fromSystemColor(SystemColor.controlLtHighlight, AltTextDecoder.decode(""),
                    9);
            palette[10] = fromSystemColor(SystemColor.controlText, StringDecoder.decodeString(""),
                    10);
            // Slot 11 reads SystemColor.desktop, as slot 4 does, so the two always hold the same
            // color in this branch. In the headless branch they differ (128,128,128 against
            // 58,110,165).
            palette[11] = fromSystemColor(SystemColor.desktop, AltTextDecoder.decode(""), 11);
            palette[12] = fromSystemColor(SystemColor.textInactiveText, StringDecoder.decodeString(""),
                    12);
            // Slot 13 receives a literal name here too, keeping both branches consistent with case
            // 13 of getColorName.
            palette[13] = fromSystemColor(SystemColor.textHighlight, "", 13);
            palette[14] = fromSystemColor(SystemColor.textHighlightText, AltTextDecoder.decode(""),
                    14);
            palette[15] = fromSystemColor(SystemColor.textText, StringDecoder.decodeString(""),
                    15);
            palette[16] = fromSystemColor(SystemColor.inactiveCaptionBorder, AltTextDecoder.decode(""),
                    16);
            palette[17] = fromSystemColor(SystemColor.inactiveCaption, StringDecoder.decodeString(""),
                    17);
            palette[18] = fromSystemColor(SystemColor.inactiveCaptionText, AltTextDecoder.decode(""),
                    18);
            palette[19] = fromSystemColor(SystemColor.info, "", 19);
            palette[20] = fromSystemColor(SystemColor.infoText, StringDecoder.decodeString(""), 20);
            palette[21] = fromSystemColor(SystemColor.menu, AltTextDecoder.decode(""), 21);
            palette[22] = fromSystemColor(SystemColor.menuText, StringDecoder.decodeString(""), 22);
            palette[23] = fromSystemColor(SystemColor.scrollbar, AltTextDecoder.decode(""), 23);
            palette[24] = fromSystemColor(SystemColor.window, StringDecoder.decodeString(""), 24);
            palette[25] = fromSystemColor(SystemColor.windowBorder, AltTextDecoder.decode(""), 25);
            palette[26] = fromSystemColor(SystemColor.windowText, StringDecoder.decodeString(""), 26);
            // Slots 168 to 174 reuse SystemColor values already used for lower slots. For example,
            // 168 repeats control from slot 5, and 173 and 174 both repeat menu from slot 21.
            palette[168] = fromSystemColor(SystemColor.control, AltTextDecoder.decode(""), 168);
            palette[169] = fromSystemColor(SystemColor.controlHighlight, StringDecoder.decodeString(""),
                    169);
            palette[170] = fromSystemColor(SystemColor.controlShadow, AltTextDecoder.decode(""), 170);
            palette[171] = fromSystemColor(SystemColor.activeCaption, StringDecoder.decodeString(""),
                    171);
            palette[172] = fromSystemColor(SystemColor.inactiveCaption, AltTextDecoder.decode(""), 172);
            palette[173] = fromSystemColor(SystemColor.menu, StringDecoder.decodeString(""), 173);
            palette[174] = fromSystemColor(SystemColor.menu, AltTextDecoder.decode(""), 174);
        }
        // Named colors, copied into indices 27 to 167
        PaletteEntry dcs[] = {PaletteEntry.createEntry(0, 255, 255, 255, StringDecoder.decodeString(""), 27),
                PaletteEntry.createEntry(255, 240, 248, 255, AltTextDecoder.decode(""), 28), PaletteEntry.createEntry(255, 250, 235, 215, StringDecoder.decodeString(""), 29),
                PaletteEntry.createEntry(255, 0, 255, 255, AltTextDecoder.decode(""), 30), PaletteEntry.createEntry(255, 127, 255, 212, StringDecoder.decodeString(""), 31),
                PaletteEntry.createEntry(255, 240, 255, 255, AltTextDecoder.decode(""), 32), PaletteEntry.createEntry(255, 245, 245, 220, StringDecoder.decodeString(""), 33),
                PaletteEntry.createEntry(255, 255, 228, 196, AltTextDecoder.decode(""), 34), PaletteEntry.createEntry(255, 0, 0, 0, StringDecoder.decodeString(""), 35),
                PaletteEntry.createEntry(255, 255, 235, 205, AltTextDecoder.decode(""), 36), PaletteEntry.createEntry(255, 0, 0, 255, "", 37),
                PaletteEntry.createEntry(255, 138, 43, 226, StringDecoder.decodeString(""), 38), PaletteEntry.createEntry(255, 165, 42, 42, AltTextDecoder.decode(""), 39),
                PaletteEntry.createEntry(255, 222, 184, 135, StringDecoder.decodeString(""), 40), PaletteEntry.createEntry(255, 95, 158, 160, AltTextDecoder.decode(""), 41),
                PaletteEntry.createEntry(255, 127, 255, 0, StringDecoder.decodeString(""), 42), PaletteEntry.createEntry(255, 210, 105, 30, AltTextDecoder.decode(""), 43),
                PaletteEntry.createEntry(255, 255, 127, 80, StringDecoder.decodeString(""), 44), PaletteEntry.createEntry(255, 100, 149, 237, AltTextDecoder.decode(""), 45),
                PaletteEntry.createEntry(255, 255, 248, 220, StringDecoder.decodeString(""), 46), PaletteEntry.createEntry(255, 220, 20, 60, AltTextDecoder.decode(""), 47),
                PaletteEntry.createEntry(255, 0, 255, 255, StringDecoder.decodeString(""), 48), PaletteEntry.createEntry(255, 0, 0, 139, AltTextDecoder.decode(""), 49),
                PaletteEntry.createEntry(255, 0, 139, 139, StringDecoder.decodeString(""), 50), PaletteEntry.createEntry(255, 184, 134, 11, AltTextDecoder.decode(""), 51),
                PaletteEntry.createEntry(255, 169, 169, 169, StringDecoder.decodeString(""), 52), PaletteEntry.createEntry(255, 0, 100, 0, AltTextDecoder.decode(""), 53),
                PaletteEntry.createEntry(255, 189, 183, 107, StringDecoder.decodeString(""), 54), PaletteEntry.createEntry(255, 139, 0, 139, AltTextDecoder.decode(""), 55),
                PaletteEntry.createEntry(255, 85, 107, 47, StringDecoder.decodeString(""), 56), PaletteEntry.createEntry(255, 255, 140, 0, AltTextDecoder.decode(""), 57),
                PaletteEntry.createEntry(255, 153, 50, 204, StringDecoder.decodeString(""), 58), PaletteEntry.createEntry(255, 139, 0, 0, AltTextDecoder.decode(""), 59),
                PaletteEntry.createEntry(255, 233, 150, 122, StringDecoder.decodeString(""), 60), PaletteEntry.createEntry(255, 143, 188, 139, AltTextDecoder.decode(""), 61),
                PaletteEntry.createEntry(255, 72, 61, 139, StringDecoder.decodeString(""), 62), PaletteEntry.createEntry(255, 47, 79, 79, AltTextDecoder.decode(""), 63),
                PaletteEntry.createEntry(255, 0, 206, 209, StringDecoder.decodeString(""), 64), PaletteEntry.createEntry(255, 148, 0, 211, AltTextDecoder.decode(""), 65),
                PaletteEntry.createEntry(255, 255, 20, 147, StringDecoder.decodeString(""), 66), PaletteEntry.createEntry(255, 0, 191, 255, AltTextDecoder.decode(""), 67),
                PaletteEntry.createEntry(255, 105, 105, 105, StringDecoder.decodeString(""), 68), PaletteEntry.createEntry(255, 30, 144, 255, AltTextDecoder.decode(""), 69),
                PaletteEntry.createEntry(255, 178, 34, 34, StringDecoder.decodeString(""), 70), PaletteEntry.createEntry(255, 255, 250, 240, AltTextDecoder.decode(""), 71),
                PaletteEntry.createEntry(255, 34, 139, 34, StringDecoder.decodeString(""), 72), PaletteEntry.createEntry(255, 255, 0, 255, AltTextDecoder.decode(""), 73),
                PaletteEntry.createEntry(255, 220, 220, 220, StringDecoder.decodeString(""), 74), PaletteEntry.createEntry(255, 248, 248, 255, AltTextDecoder.decode(""), 75),
                PaletteEntry.createEntry(255, 255, 215, 0, StringDecoder.decodeString(""), 76), PaletteEntry.createEntry(255, 218, 165, 32, AltTextDecoder.decode(""), 77),
                PaletteEntry.createEntry(255, 128, 128, 128, StringDecoder.decodeString(""), 78), PaletteEntry.createEntry(255, 0, 128, 0, "", 79),
                PaletteEntry.createEntry(255, 173, 255, 47, AltTextDecoder.decode(""), 80), PaletteEntry.createEntry(255, 240, 255, 240, StringDecoder.decodeString(""), 81),
                PaletteEntry.createEntry(255, 255, 105, 180, AltTextDecoder.decode(""), 82), PaletteEntry.createEntry(255, 205, 92, 92, StringDecoder.decodeString(""), 83),
                PaletteEntry.createEntry(255, 75, 0, 130, AltTextDecoder.decode(""), 84), PaletteEntry.createEntry(255, 255, 255, 240, StringDecoder.decodeString(""), 85),
                PaletteEntry.createEntry(255, 240, 230, 140, AltTextDecoder.decode(""), 86), PaletteEntry.createEntry(255, 230, 230, 250, StringDecoder.decodeString(""), 87),
                PaletteEntry.createEntry(255, 255, 240, 245, AltTextDecoder.decode(""), 88), PaletteEntry.createEntry(255, 124, 252, 0, StringDecoder.decodeString(""), 89),
                PaletteEntry.createEntry(255, 255, 250, 205, AltTextDecoder.decode(""), 90), PaletteEntry.createEntry(255, 173, 216, 230, StringDecoder.decodeString(""), 91),
                PaletteEntry.createEntry(255, 240, 128, 128, AltTextDecoder.decode(""), 92), PaletteEntry.createEntry(255, 224, 255, 255, StringDecoder.decodeString(""), 93),
                PaletteEntry.createEntry(255, 250, 250, 210, AltTextDecoder.decode(""), 94), PaletteEntry.createEntry(255, 211, 211, 211, StringDecoder.decodeString(""), 95),
                PaletteEntry.createEntry(255, 144, 238, 144, AltTextDecoder.decode(""), 96), PaletteEntry.createEntry(255, 255, 182, 193, StringDecoder.decodeString(""), 97),
                PaletteEntry.createEntry(255, 255, 160, 122, AltTextDecoder.decode(""), 98), PaletteEntry.createEntry(255, 32, 178, 170, StringDecoder.decodeString(""), 99),
                PaletteEntry.createEntry(255, 135, 206, 250, AltTextDecoder.decode(""), 100), PaletteEntry.createEntry(255, 119, 136, 153, StringDecoder.decodeString(""), 101),
                PaletteEntry.createEntry(255, 176, 196, 222, AltTextDecoder.decode(""), 102), PaletteEntry.createEntry(255, 255, 255, 224, StringDecoder.decodeString(""), 103),
                PaletteEntry.createEntry(255, 0, 255, 0, AltTextDecoder.decode(""), 104), PaletteEntry.createEntry(255, 50, 205, 50, StringDecoder.decodeString(""), 105),
                PaletteEntry.createEntry(255, 250, 240, 230, AltTextDecoder.decode(""), 106), PaletteEntry.createEntry(255, 255, 0, 255, StringDecoder.decodeString(""), 107),
                PaletteEntry.createEntry(255, 128, 0, 0, AltTextDecoder.decode(""), 108), PaletteEntry.createEntry(255, 102, 205, 170, StringDecoder.decodeString(""), 109),
                PaletteEntry.createEntry(255, 0, 0, 205, AltTextDecoder.decode(""), 110), PaletteEntry.createEntry(255, 186, 85, 211, StringDecoder.decodeString(""), 111),
                PaletteEntry.createEntry(255, 147, 112, 219, AltTextDecoder.decode(""), 112), PaletteEntry.createEntry(255, 60, 179, 113, StringDecoder.decodeString(""), 113),
                PaletteEntry.createEntry(255, 123, 104, 238, AltTextDecoder.decode(""), 114), PaletteEntry.createEntry(255, 0, 250, 154, StringDecoder.decodeString(""), 115),
                PaletteEntry.createEntry(255, 72, 209, 204, AltTextDecoder.decode(""), 116), PaletteEntry.createEntry(255, 199, 21, 133, StringDecoder.decodeString(""), 117),
                PaletteEntry.createEntry(255, 25, 25, 112, AltTextDecoder.decode(""), 118), PaletteEntry.createEntry(255, 245, 255, 250, StringDecoder.decodeString(""), 119),
                PaletteEntry.createEntry(255, 255, 228, 225, AltTextDecoder.decode(""), 120), PaletteEntry.createEntry(255, 255, 228, 181, StringDecoder.decodeString(""), 121),
                PaletteEntry.createEntry(255, 255, 222, 173, AltTextDecoder.decode(""), 122), PaletteEntry.createEntry(255, 0, 0, 128, StringDecoder.decodeString(""), 123),
                PaletteEntry.createEntry(255, 253, 245, 230, AltTextDecoder.decode(""), 124), PaletteEntry.createEntry(255, 128, 128, 0, StringDecoder.decodeString(""), 125),
                PaletteEntry.createEntry(255, 107, 142, 35, AltTextDecoder.decode(""), 126), PaletteEntry.createEntry(255, 255, 165, 0, StringDecoder.decodeString(""), 127),
                PaletteEntry.createEntry(255, 255, 69, 0, AltTextDecoder.decode(""), 128), PaletteEntry.createEntry(255, 218, 112, 214, StringDecoder.decodeString(""), 129),
                PaletteEntry.createEntry(255, 238, 232, 170, AltTextDecoder.decode(""), 130), PaletteEntry.createEntry(255, 152, 251, 152, StringDecoder.decodeString(""), 131),
                PaletteEntry.createEntry(255, 175, 238, 238, AltTextDecoder.decode(""), 132), PaletteEntry.createEntry(255, 219, 112, 147, StringDecoder.decodeString(""), 133),
                PaletteEntry.createEntry(255, 255, 239, 213, AltTextDecoder.decode(""), 134), PaletteEntry.createEntry(255, 255, 218, 185, StringDecoder.decodeString(""), 135),
                PaletteEntry.createEntry(255, 205, 133, 63, AltTextDecoder.decode(""), 136), PaletteEntry.createEntry(255, 255, 192, 203, StringDecoder.decodeString(""), 137),
                PaletteEntry.createEntry(255, 221, 160, 221, AltTextDecoder.decode(""), 138), PaletteEntry.createEntry(255, 176, 224, 230, StringDecoder.decodeString(""), 139),
                PaletteEntry.createEntry(255, 128, 0, 128, AltTextDecoder.decode(""), 140), PaletteEntry.createEntry(255, 255, 0, 0, "Red", 141),
                PaletteEntry.createEntry(255, 188, 143, 143, StringDecoder.decodeString(""), 142), PaletteEntry.createEntry(255, 65, 105, 225, AltTextDecoder.decode(""), 143),
                PaletteEntry.createEntry(255, 139, 69, 19, StringDecoder.decodeString(""), 144), PaletteEntry.createEntry(255, 250, 128, 114, AltTextDecoder.decode(""), 145),
                PaletteEntry.createEntry(255, 244, 164, 96, StringDecoder.decodeString(""), 146), PaletteEntry.createEntry(255, 46, 139, 87, AltTextDecoder.decode(""), 147),
                PaletteEntry.createEntry(255, 255, 245, 238, StringDecoder.decodeString(""), 148), PaletteEntry.createEntry(255, 160, 82, 45, AltTextDecoder.decode(""), 149),
                PaletteEntry.createEntry(255, 192, 192, 192, StringDecoder.decodeString(""), 150), PaletteEntry.createEntry(255, 135, 206, 235, AltTextDecoder.decode(""), 151),
                PaletteEntry.createEntry(255, 106, 90, 205, StringDecoder.decodeString(""), 152), PaletteEntry.createEntry(255, 112, 128, 144, AltTextDecoder.decode(""), 153),
                PaletteEntry.createEntry(255, 255, 250, 250, StringDecoder.decodeString(""), 154), PaletteEntry.createEntry(255, 0, 255, 127, AltTextDecoder.decode(""), 155),
                PaletteEntry.createEntry(255, 70, 130, 180, StringDecoder.decodeString(""), 156), PaletteEntry.createEntry(255, 210, 180, 140, AltTextDecoder.decode(""), 157),
                PaletteEntry.createEntry(255, 0, 128, 128, StringDecoder.decodeString(""), 158), PaletteEntry.createEntry(255, 216, 191, 216, AltTextDecoder.decode(""), 159),
                PaletteEntry.createEntry(255, 255, 99, 71, StringDecoder.decodeString(""), 160), PaletteEntry.createEntry(255, 64, 224, 208, AltTextDecoder.decode(""), 161),
                PaletteEntry.createEntry(255, 238, 130, 238, StringDecoder.decodeString(""), 162), PaletteEntry.createEntry(255, 245, 222, 179, AltTextDecoder.decode(""), 163),
                PaletteEntry.createEntry(255, 255, 255, 255, StringDecoder.decodeString(""), 164), PaletteEntry.createEntry(255, 245, 245, 245, AltTextDecoder.decode(""), 165),
                PaletteEntry.createEntry(255, 255, 255, 0, StringDecoder.decodeString(""), 166), PaletteEntry.createEntry(255, 154, 205, 50, AltTextDecoder.decode(""), 167)};
        // The named table goes to the array copy with source offset 0, destination offset 27 and
        // length dcs.length (141), so dcs[k] lines up with slot 27 + k. For example, dcs[114],
        // created with index 141, aligns with slot 141, and the last element, index 167, aligns
        // with slot 167. Adding or removing an element of dcs would shift every later entry off
        // the slot matching its own index argument. In that array, the entry with index 27 is the
        // only one whose first argument is 0 rather than 255.
        ArrayUtil.copyArrayElements(ArrayUtil.copyOf(dcs), 0, ArrayUtil.copyOf(palette),
                27, dcs.length);
    }

    /**
     * Finds the first palette entry, scanning from slot 0 upward, whose code equals the given
     * entry's code and that is not hidden. If none qualifies, it returns a clone of
     * PaletteEntry.DEFAULT_ENTRY. When several slots report the same code, the lowest non-hidden
     * one wins, and a hidden match does not stop the scan. The argument must be non-null, since
     * getCode is called on it without a check.
     */
    public static PaletteEntry findColor(PaletteEntry dc) {
        // Read as a long so that only its low 32 bits can be compared below.
        long code = dc.getCode();
        int i = 0;
        // The bound is re-read from getColors on every pass, so the scan always covers the whole
        // current array, all 175 slots unless palette has been reassigned.
        while (i < (getColors()).length) {
            // Masking with 0xFFFFFFFFL and casting to int keeps only the low 32 bits of the code.
            // For example, a code of 0x100000005L compares as 5.
            if ((int) (code & 0xFFFFFFFFL) == (getColors()[i]).getCode()) {
                // The match is fetched through getColor rather than read from the array directly.
                // For i equal to 0 that returns a freshly synthesized placeholder instead of the
                // array element, and its hidden test applies to that placeholder.
                PaletteEntry dc2 = getColor(i);
                if (!dc2.isHidden()) {
                    return dc2;
                }
            }
            i++;
        }
        // A clone is returned, so callers may modify the fallback without altering the shared
        // DEFAULT_ENTRY.
        return PaletteEntry.DEFAULT_ENTRY.Clone();
    }

    /**
     * Returns the shared array element itself for indices 1 to 174, so changes a caller makes to
     * it are visible to every later lookup. Index 0 and any index outside the array produce a new
     * placeholder entry instead of throwing.
     */
    public static PaletteEntry getColor(int index) {
        // Index 0 is deliberately excluded, even though the array has a slot there, so slot 0 is
        // never handed out by this method.
        if (index <= 0 || index >= (getColors()).length) {
            // The placeholder starts from four zero arguments and is cloned, so each call returns
            // a separate object that the caller may change.
            PaletteEntry dc = PaletteEntry.create(0, 0, 0, 0).Clone();
            // The name is looked up from SymbolIdTable by the raw int index, so it reflects the
            // index the caller asked for, for example 175 or -1.
            dc.name = EnumBase.getName(SymbolIdTable.class, index);
            // Bit 0x4 is OR-ed onto whatever flags the fresh entry already has, leaving its other
            // bits untouched.
            dc.flags |= 0x4;
            // The index is narrowed to short, so values beyond the short range wrap. For example,
            // 70000 is stored as 4464 (70000 − 65536), while the name on the line above was looked
            // up with 70000.
            dc.index = (short) index;
            return dc;
        }
        // Reached only for 1 to 174 with the default array; this returns the stored reference, not
        // a copy.
        return getColors()[index];
    }

    /**
     * Turns a java.awt.Color, here a SystemColor, into a palette entry by passing its alpha, red,
     * green and blue components in that order along with the given name and slot index.
     */
    private static PaletteEntry fromSystemColor(Color color, String name, int index) {
        return PaletteEntry.create(color.getAlpha(), color.getRed(), color.getGreen(), color.getBlue(),
                name, index);
    }

    /**
     * Narrows the int to short before the switch, so values wrap modulo 65536. For example, 65537
     * becomes 1 and returns the case-1 name, and 65677 becomes 141 and returns "Red".
     */
    public static String getColorNameByIndex(int value) {
        return getColorName((short) value);
    }

    /**
     * Returns the live array, not a copy, so writes through the result change the palette seen by
     * getColor and findColor.
     */
    public static PaletteEntry[] getColors() {
        return palette;
    }
}
