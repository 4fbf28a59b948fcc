/*
 * Builds two static lookup tables of paper sizes from the javax.print MediaSize registry when the
 * class is first initialized, then only answers reads from them. For each of 34 standard media
 * names, the static block fetches the library's MediaSize, converts its width and height to whole
 * hundredths of an inch, and stores a PaperSizeEntry under that MediaSizeName. It also stores the
 * raw MediaSize under a string key produced by a decoding call. The maps are private, and the two
 * static getters only read them, so their contents are fixed once the static block has run.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;

/**
 * Holds only static state and static methods, so callers use the class directly; an instance would
 * carry no data of its own.
 */
public class PaperSizes
{
    /**
     * Maps each library media name to the entry built for it. The 34 keys put here are distinct
     * constants, so every put adds a new mapping and none is overwritten.
     */
    private static Map<MediaSizeName, PaperSizeEntry> sizesByName;
    /**
     * Maps string keys to the library's MediaSize objects. A put whose key equals an earlier one
     * replaces the earlier value, so how many mappings this holds depends on how many distinct
     * strings the naming calls return.
     */
    private static Map<String, MediaSize> sizesByKey;

    /**
     * Runs once, during class initialization. The JVM's class-initialization rules make the filled
     * maps visible to any thread that later calls the getters. If any step throws, initialization
     * fails with ExceptionInInitializerError and the class stays unusable. getMediaSizeForName
     * returns null for a name with no registered size, and the getX call would then throw. Every
     * block below repeats four steps in order: look up, convert, put the entry, put the raw size.
     */
    static 
    {
        sizesByName = new HashMap<MediaSizeName, PaperSizeEntry>();
        sizesByKey = new HashMap<String, MediaSize>();

        // Shared by every block and reassigned in each one before its sizesByKey.put, so each raw
        // size goes in under its own block's string.
        String paperName;

        // The lookup has to come first because both conversion lines dereference the result.
        MediaSize mediaSizeA2 = MediaSize.getMediaSizeForName(MediaSizeName.ISO_A2);
        // Refers to the same object as the lookup result, not a copy; this is the object stored in
        // sizesByKey and later returned by getMediaSize.
        MediaSize sizeA2 = mediaSizeA2;
        // getX(25400) gives the width in units of 25400 micrometres, that is, inches. Multiplying
        // by 100 and casting to int truncates toward zero, giving whole hundredths of an inch. A2
        // is 420 mm wide: 420 / 25.4 = 16.535 inches, so 1653.535, stored as 1653.
        int widthA2 = (int)(mediaSizeA2.getX(25400) * 100);
        // The height goes through the same conversion: A2 is 594 mm, 594 / 25.4 = 23.386 inches,
        // so 2338.58 truncates to 2338.
        int heightA2 = (int)(mediaSizeA2.getY(25400) * 100);
        // This one string serves both as the entry's name and as the sizesByKey key, so for A2 the
        // two tables use the same name.
        paperName =StringDecoder.xorString("");
        // The integer (66 here) and the boolean are passed through unchanged. They differ from
        // block to block and are not derived from the MediaSize.
        sizesByName.put(MediaSizeName.ISO_A2,
            new PaperSizeEntry(paperName,
                               widthA2,
                               heightA2,
                               66,
                               false));
        sizesByKey.put(paperName,
                       sizeA2);

        MediaSize mediaSizeA3 = MediaSize.getMediaSizeForName(MediaSizeName.ISO_A3);
        MediaSize sizeA3 = mediaSizeA3;
        int widthA3 = (int)(mediaSizeA3.getX(25400) * 100);
        int heightA3 = (int)(mediaSizeA3.getY(25400) * 100);
        // A3 reuses paperName for both tables, as A2 did. If this string equals a key already put,
        // the sizesByKey put below replaces the A2 mapping.
        paperName = "";
        sizesByName.put(MediaSizeName.ISO_A3,
            new PaperSizeEntry(paperName,
                               widthA3,
                               heightA3,
                               8,
                               false));
        sizesByKey.put(paperName,
                       sizeA3);

        MediaSize mediaSizeA4 = MediaSize.getMediaSizeForName(MediaSizeName.ISO_A4);
        MediaSize sizeA4 = mediaSizeA4;
        // A4 is 210 by 297 mm. 210 / 25.4 = 8.2677 inches, times 100 is 826.77, truncated to 826;
        // the height gives 297 / 25.4 = 11.6929, so 1169. Truncation can lose up to one hundredth
        // of an inch per side.
        int widthA4 = (int)(mediaSizeA4.getX(25400) * 100);
        int heightA4 = (int)(mediaSizeA4.getY(25400) * 100);
        paperName = "";
        // Of the 34 entries, only this one passes true as the last constructor argument; every
        // other block passes false.
        sizesByName.put(MediaSizeName.ISO_A4,
            new PaperSizeEntry(paperName,
                               widthA4, 
                               heightA4,
                               9,
                               true));
        sizesByKey.put(paperName,
                       sizeA4);

        MediaSize mediaSizeA5 = MediaSize.getMediaSizeForName(MediaSizeName.ISO_A5);
        MediaSize sizeA5 = mediaSizeA5;
        int widthA5 = (int)(mediaSizeA5.getX(25400) * 100);
        int heightA5 = (int)(mediaSizeA5.getY(25400) * 100);
        // A5 still shares one name between the two tables; the next block is the first to split
        // them.
        paperName = "";
        sizesByName.put(MediaSizeName.ISO_A5,
            new PaperSizeEntry(paperName,
                               widthA5,
                               heightA5,
                               11,
                               false));
        sizesByKey.put(paperName,
                       sizeA5);

        MediaSize mediaSizeA6 = MediaSize.getMediaSizeForName(MediaSizeName.ISO_A6);
        MediaSize sizeA6 = mediaSizeA6;
        int widthA6 = (int)(mediaSizeA6.getX(25400) * 100);
        int heightA6 = (int)(mediaSizeA6.getY(25400) * 100);
        // Here the sizesByKey key comes from ArgumentErrorMessages.decode, while the entry's own
        // name comes from a separate StringDecoder.xorString call inside the constructor. The two
        // names are computed independently rather than shared through paperName, as they are in
        // the A2 to A5, B4 and B5 blocks.
        paperName =ArgumentErrorMessages.decode("");
        sizesByName.put(MediaSizeName.ISO_A6,
            new PaperSizeEntry(StringDecoder.xorString(""),
                               widthA6,
                               heightA6,
                               70,
                               false));
        // Stores the raw size under the decoded key held in paperName, not under the string passed
        // to the entry.
        sizesByKey.put(paperName,
                       sizeA6);

        MediaSize mediaSizeB4 = MediaSize.getMediaSizeForName(MediaSizeName.ISO_B4);
        MediaSize sizeB4 = mediaSizeB4;
        int widthB4 = (int)(mediaSizeB4.getX(25400) * 100);
        int heightB4 = (int)(mediaSizeB4.getY(25400) * 100);
        // B4 and B5 go back to one string for both tables, like the A2 to A5 blocks.
        paperName = "";
        sizesByName.put(MediaSizeName.ISO_B4,
            new PaperSizeEntry(paperName,
                               widthB4,
                               heightB4,
                               12,
                               false));
        sizesByKey.put(paperName,
                       sizeB4);

        MediaSize mediaSizeB5 = MediaSize.getMediaSizeForName(MediaSizeName.ISO_B5);
        MediaSize sizeB5 = mediaSizeB5;
        int widthB5 = (int)(mediaSizeB5.getX(25400) * 100);
        int heightB5 = (int)(mediaSizeB5.getY(25400) * 100);
        paperName =  "";
        sizesByName.put(MediaSizeName.ISO_B5,
            new PaperSizeEntry(paperName,
                               widthB5,
                               heightB5,
                               13,
                               false));
        sizesByKey.put(paperName,
                       sizeB5);

        MediaSize mediaSizeB6 = MediaSize.getMediaSizeForName(MediaSizeName.ISO_B6);
        MediaSize sizeB6 = mediaSizeB6;
        int widthB6 = (int)(mediaSizeB6.getX(25400) * 100);
        int heightB6 = (int)(mediaSizeB6.getY(25400) * 100);
        // From B6 through Tabloid, every block splits the names the way the A6 block does: the
        // decoded string keys sizesByKey and a separate xorString call names the entry.
        paperName =ArgumentErrorMessages.decode("");
        sizesByName.put(MediaSizeName.ISO_B6,
            new PaperSizeEntry(StringDecoder.xorString(""),
                               widthB6,
                               heightB6,
                               35,
                               false));
        sizesByKey.put(paperName,
                       sizeB6);

        // The four ISO C sizes follow in ascending number. Their integers (29, 30, 28, 31) do not
        // rise in step with the number, so no ordering can be inferred from these values.
        MediaSize mediaSizeC3 = MediaSize.getMediaSizeForName(MediaSizeName.ISO_C3);
        MediaSize sizeC3 = mediaSizeC3;
        int widthC3 = (int)(mediaSizeC3.getX(25400) * 100);
        int heightC3 = (int)(mediaSizeC3.getY(25400) * 100);
        paperName =ArgumentErrorMessages.decode("");
        sizesByName.put(MediaSizeName.ISO_C3,
            new PaperSizeEntry(StringDecoder.xorString(""),
                               widthC3,
                               heightC3,
                               29,
                               false));
        sizesByKey.put(paperName,
                       sizeC3);

        MediaSize mediaSizeC4 = MediaSize.getMediaSizeForName(MediaSizeName.ISO_C4);
        MediaSize sizeC4 = mediaSizeC4;
        int widthC4 = (int)(mediaSizeC4.getX(25400) * 100);
        int heightC4 = (int)(mediaSizeC4.getY(25400) * 100);
        paperName =ArgumentErrorMessages.decode("");
        sizesByName.put(MediaSizeName.ISO_C4,
            new PaperSizeEntry(StringDecoder.xorString(""),
                               widthC4,
                               heightC4,
                               30,
                               false));
        sizesByKey.put(paperName,
                       sizeC4);

        MediaSize mediaSizeC5 = MediaSize.getMediaSizeForName(MediaSizeName.ISO_C5);
        MediaSize sizeC5 = mediaSizeC5;
        int widthC5 = (int)(mediaSizeC5.getX(25400) * 100);
        int heightC5 = (int)(mediaSizeC5.getY(25400) * 100);
        paperName =ArgumentErrorMessages.decode("");
        sizesByName.put(MediaSizeName.ISO_C5,
            new PaperSizeEntry(StringDecoder.xorString(""),
                               widthC5,
                               heightC5,
                               28,
                               false));
        sizesByKey.put(paperName,
                       sizeC5);

        MediaSize mediaSizeC6 = MediaSize.getMediaSizeForName(MediaSizeName.ISO_C6);
        MediaSize sizeC6 = mediaSizeC6;
        int widthC6 = (int)(mediaSizeC6.getX(25400) * 100);
        int heightC6 = (int)(mediaSizeC6.getY(25400) * 100);
        paperName =ArgumentErrorMessages.decode("");
        sizesByName.put(MediaSizeName.ISO_C6,
            new PaperSizeEntry(StringDecoder.xorString(""),
                               widthC6,
                               heightC6,
                               31,
                               false));
        sizesByKey.put(paperName,
                       sizeC6);

        // MediaSizeName.C, D and E are library constants distinct from the ISO_C series above, so
        // each gets its own mapping in sizesByName.
        MediaSize mediaSizeC = MediaSize.getMediaSizeForName(MediaSizeName.C);
        MediaSize sizeC = mediaSizeC;
        int widthC = (int)(mediaSizeC.getX(25400) * 100);
        int heightC = (int)(mediaSizeC.getY(25400) * 100);
        paperName =ArgumentErrorMessages.decode("");
        sizesByName.put(MediaSizeName.C,
            new PaperSizeEntry(StringDecoder.xorString(""),
                               widthC,
                               heightC,
                               24,
                               false));
        sizesByKey.put(paperName,
                       sizeC);

        MediaSize mediaSizeD = MediaSize.getMediaSizeForName(MediaSizeName.D);
        MediaSize sizeD = mediaSizeD;
        int widthD = (int)(mediaSizeD.getX(25400) * 100);
        int heightD = (int)(mediaSizeD.getY(25400) * 100);
        paperName =ArgumentErrorMessages.decode("");
        sizesByName.put(MediaSizeName.D,
            new PaperSizeEntry(StringDecoder.xorString(""),
                               widthD,
                               heightD,
                               25,
                               false));
        sizesByKey.put(paperName,
                       sizeD);

        MediaSize mediaSizeE = MediaSize.getMediaSizeForName(MediaSizeName.E);
        MediaSize sizeE = mediaSizeE;
        int widthE = (int)(mediaSizeE.getX(25400) * 100);
        int heightE = (int)(mediaSizeE.getY(25400) * 100);
        paperName =ArgumentErrorMessages.decode("");
        sizesByName.put(MediaSizeName.E,
            new PaperSizeEntry(StringDecoder.xorString(""),
                               widthE,
                               heightE,
                               26,
                               false));
        sizesByKey.put(paperName,
                       sizeE);

        // The remaining blocks keep the same pattern; only the media name constant, the integer
        // and the naming strings change between them.
        MediaSize mediaSizeExecutive = MediaSize.getMediaSizeForName(MediaSizeName.EXECUTIVE);
        MediaSize sizeExecutive = mediaSizeExecutive;
        int widthExecutive = (int)(mediaSizeExecutive.getX(25400) * 100);
        int heightExecutive = (int)(mediaSizeExecutive.getY(25400) * 100);
        paperName =ArgumentErrorMessages.decode("");
        sizesByName.put(MediaSizeName.EXECUTIVE,
            new PaperSizeEntry(StringDecoder.xorString(""),
                               widthExecutive,
                               heightExecutive,
                               7,
                               false));
        sizesByKey.put(paperName,
                       sizeExecutive);

        MediaSize mediaSizeFolio = MediaSize.getMediaSizeForName(MediaSizeName.FOLIO);
        MediaSize sizeFolio = mediaSizeFolio;
        int widthFolio = (int)(mediaSizeFolio.getX(25400) * 100);
        int heightFolio = (int)(mediaSizeFolio.getY(25400) * 100);
        paperName =ArgumentErrorMessages.decode("");
        sizesByName.put(MediaSizeName.FOLIO,
            new PaperSizeEntry(StringDecoder.xorString(""),
                               widthFolio,
                               heightFolio,
                               14,
                               false));
        sizesByKey.put(paperName,
                       sizeFolio);

        // The envelope and postcard sizes are converted the same way as the sheet sizes; no
        // orientation swap is applied, so width and height are whatever the library reports for X
        // and Y.
        MediaSize mediaSizeItalyEnvelope = MediaSize.getMediaSizeForName(MediaSizeName.ITALY_ENVELOPE);
        MediaSize sizeItalyEnvelope = mediaSizeItalyEnvelope;
        int widthItalyEnvelope = (int)(mediaSizeItalyEnvelope.getX(25400) * 100);
        int heightItalyEnvelope = (int)(mediaSizeItalyEnvelope.getY(25400) * 100);
        paperName =ArgumentErrorMessages.decode("");
        sizesByName.put(MediaSizeName.ITALY_ENVELOPE,
            new PaperSizeEntry(StringDecoder.xorString(""),
                               widthItalyEnvelope,
                               heightItalyEnvelope,
                               36,
                               false));
        sizesByKey.put(paperName,
                       sizeItalyEnvelope);

        MediaSize mediaSizeJapanesePostcard = MediaSize.getMediaSizeForName(MediaSizeName.JAPANESE_POSTCARD);
        MediaSize sizeJapanesePostcard = mediaSizeJapanesePostcard;
        int widthJapanesePostcard = (int)(mediaSizeJapanesePostcard.getX(25400) * 100);
        int heightJapanesePostcard = (int)(mediaSizeJapanesePostcard.getY(25400) * 100);
        paperName =ArgumentErrorMessages.decode("");
        sizesByName.put(MediaSizeName.JAPANESE_POSTCARD,
            new PaperSizeEntry(StringDecoder.xorString(""),
                               widthJapanesePostcard,
                               heightJapanesePostcard,
                               43,
                               false));
        sizesByKey.put(paperName,
                       sizeJapanesePostcard);

        MediaSize mediaSizeJapaneseDoublePostcard = MediaSize.getMediaSizeForName(MediaSizeName.JAPANESE_DOUBLE_POSTCARD);
        MediaSize sizeJapaneseDoublePostcard = mediaSizeJapaneseDoublePostcard;
        int widthJapaneseDoublePostcard = (int)(mediaSizeJapaneseDoublePostcard.getX(25400) * 100);
        int heightJapaneseDoublePostcard = (int)(mediaSizeJapaneseDoublePostcard.getY(25400) * 100);
        paperName =ArgumentErrorMessages.decode("");
        sizesByName.put(MediaSizeName.JAPANESE_DOUBLE_POSTCARD,
            new PaperSizeEntry(StringDecoder.xorString(""),
                               widthJapaneseDoublePostcard,
                               heightJapaneseDoublePostcard,
                               69,
                               false));
        sizesByKey.put(paperName,
                       sizeJapaneseDoublePostcard);

        // Ledger's integer is 4 and Tabloid's, in the last block, is 3. The entries are told apart
        // by their MediaSizeName key in sizesByName, whatever sizes the library reports for them.
        MediaSize mediaSizeLedger = MediaSize.getMediaSizeForName(MediaSizeName.LEDGER);
        MediaSize sizeLedger = mediaSizeLedger;
        int widthLedger = (int)(mediaSizeLedger.getX(25400) * 100);
        int heightLedger = (int)(mediaSizeLedger.getY(25400) * 100);
        paperName =ArgumentErrorMessages.decode("");
        sizesByName.put(MediaSizeName.LEDGER,
            new PaperSizeEntry(StringDecoder.xorString(""),
                               widthLedger,
                               heightLedger,
                               4,
                               false));
        sizesByKey.put(paperName,
                       sizeLedger);

        MediaSize mediaSizeNaLegal = MediaSize.getMediaSizeForName(MediaSizeName.NA_LEGAL);
        MediaSize sizeNaLegal = mediaSizeNaLegal;
        int widthNaLegal = (int)(mediaSizeNaLegal.getX(25400) * 100);
        int heightNaLegal = (int)(mediaSizeNaLegal.getY(25400) * 100);
        paperName =ArgumentErrorMessages.decode("");
        sizesByName.put(MediaSizeName.NA_LEGAL,
            new PaperSizeEntry(StringDecoder.xorString(""),
                               widthNaLegal,
                               heightNaLegal,
                               5,
                               false));
        sizesByKey.put(paperName,
                       sizeNaLegal);

        MediaSize mediaSizeNaLetter = MediaSize.getMediaSizeForName(MediaSizeName.NA_LETTER);
        MediaSize sizeNaLetter = mediaSizeNaLetter;
        // Letter is 8.5 by 11 inches, so the conversions give exactly 850 and 1100, with nothing
        // lost to truncation.
        int widthNaLetter = (int)(mediaSizeNaLetter.getX(25400) * 100);
        int heightNaLetter = (int)(mediaSizeNaLetter.getY(25400) * 100);
        paperName =ArgumentErrorMessages.decode("");
        sizesByName.put(MediaSizeName.NA_LETTER,
            new PaperSizeEntry(StringDecoder.xorString(""),
                widthNaLetter,
                heightNaLetter,
                1,
                false));
        sizesByKey.put(paperName,
                sizeNaLetter);

        MediaSize mediaSizeMonarchEnvelope = MediaSize.getMediaSizeForName(MediaSizeName.MONARCH_ENVELOPE);
        MediaSize sizeMonarchEnvelope = mediaSizeMonarchEnvelope;
        int widthMonarchEnvelope = (int)(mediaSizeMonarchEnvelope.getX(25400) * 100);
        int heightMonarchEnvelope = (int)(mediaSizeMonarchEnvelope.getY(25400) * 100);
        paperName =ArgumentErrorMessages.decode("");
        sizesByName.put(MediaSizeName.MONARCH_ENVELOPE,
            new PaperSizeEntry(StringDecoder.xorString(""),
                               widthMonarchEnvelope,
                               heightMonarchEnvelope,
                               37,
                               false));
        sizesByKey.put(paperName,
                       sizeMonarchEnvelope);

        // The numbered North American envelopes follow: #10, #11, #12, #14 and then #9, with
        // integers 20, 21, 22, 23 and 19.
        MediaSize mediaSizeNaNumber10Envelope = MediaSize.getMediaSizeForName(MediaSizeName.NA_NUMBER_10_ENVELOPE);
        MediaSize sizeNaNumber10Envelope = mediaSizeNaNumber10Envelope;
        int widthNaNumber10Envelope = (int)(mediaSizeNaNumber10Envelope.getX(25400) * 100);
        int heightNaNumber10Envelope = (int)(mediaSizeNaNumber10Envelope.getY(25400) * 100);
        paperName =ArgumentErrorMessages.decode("");
        sizesByName.put(MediaSizeName.NA_NUMBER_10_ENVELOPE,
            new PaperSizeEntry(StringDecoder.xorString(""),
                               widthNaNumber10Envelope,
                               heightNaNumber10Envelope,
                               20,
                               false));
        sizesByKey.put(paperName,
                       sizeNaNumber10Envelope);

        MediaSize mediaSizeNaNumber11Envelope = MediaSize.getMediaSizeForName(MediaSizeName.NA_NUMBER_11_ENVELOPE);
        MediaSize sizeNaNumber11Envelope = mediaSizeNaNumber11Envelope;
        int widthNaNumber11Envelope = (int)(mediaSizeNaNumber11Envelope.getX(25400) * 100);
        int heightNaNumber11Envelope = (int)(mediaSizeNaNumber11Envelope.getY(25400) * 100);
        paperName =ArgumentErrorMessages.decode("");
        sizesByName.put(MediaSizeName.NA_NUMBER_11_ENVELOPE,
            new PaperSizeEntry(StringDecoder.xorString(""),
                               widthNaNumber11Envelope,
                               heightNaNumber11Envelope,
                               21,
                               false));
        sizesByKey.put(paperName,
                       sizeNaNumber11Envelope);

        MediaSize mediaSizeNaNumber12Envelope = MediaSize.getMediaSizeForName(MediaSizeName.NA_NUMBER_12_ENVELOPE);
        MediaSize sizeNaNumber12Envelope = mediaSizeNaNumber12Envelope;
        int widthNaNumber12Envelope = (int)(mediaSizeNaNumber12Envelope.getX(25400) * 100);
        int heightNaNumber12Envelope = (int)(mediaSizeNaNumber12Envelope.getY(25400) * 100);
        paperName =ArgumentErrorMessages.decode("");
        sizesByName.put(MediaSizeName.NA_NUMBER_12_ENVELOPE,
            new PaperSizeEntry(StringDecoder.xorString(""),
                               widthNaNumber12Envelope,
                               heightNaNumber12Envelope,
                               22,
                               false));
        sizesByKey.put(paperName,
                       sizeNaNumber12Envelope);

        MediaSize mediaSizeNaNumber14Envelope = MediaSize.getMediaSizeForName(MediaSizeName.NA_NUMBER_14_ENVELOPE);
        MediaSize sizeNaNumber14Envelope = mediaSizeNaNumber14Envelope;
        int widthNaNumber14Envelope = (int)(mediaSizeNaNumber14Envelope.getX(25400) * 100);
        int heightNaNumber14Envelope = (int)(mediaSizeNaNumber14Envelope.getY(25400) * 100);
        paperName =ArgumentErrorMessages.decode("");
        sizesByName.put(MediaSizeName.NA_NUMBER_14_ENVELOPE,
            new PaperSizeEntry(StringDecoder.xorString(""),
                               widthNaNumber14Envelope,
                               heightNaNumber14Envelope,
                               23,
                               false));
        sizesByKey.put(paperName,
                       sizeNaNumber14Envelope);

        MediaSize mediaSizeNaNumber9Envelope = MediaSize.getMediaSizeForName(MediaSizeName.NA_NUMBER_9_ENVELOPE);
        MediaSize sizeNaNumber9Envelope = mediaSizeNaNumber9Envelope;
        int widthNaNumber9Envelope = (int)(mediaSizeNaNumber9Envelope.getX(25400) * 100);
        int heightNaNumber9Envelope = (int)(mediaSizeNaNumber9Envelope.getY(25400) * 100);
        paperName =ArgumentErrorMessages.decode("");
        sizesByName.put(MediaSizeName.NA_NUMBER_9_ENVELOPE,
            new PaperSizeEntry(StringDecoder.xorString(""),
                               widthNaNumber9Envelope,
                               heightNaNumber9Envelope,
                               19,
                               false));
        sizesByKey.put(paperName,
                       sizeNaNumber9Envelope);

        MediaSize mediaSizePersonalEnvelope = MediaSize.getMediaSizeForName(MediaSizeName.PERSONAL_ENVELOPE);
        MediaSize sizePersonalEnvelope = mediaSizePersonalEnvelope;
        int widthPersonalEnvelope = (int)(mediaSizePersonalEnvelope.getX(25400) * 100);
        int heightPersonalEnvelope = (int)(mediaSizePersonalEnvelope.getY(25400) * 100);
        paperName =ArgumentErrorMessages.decode("");
        sizesByName.put(MediaSizeName.PERSONAL_ENVELOPE,
            new PaperSizeEntry(StringDecoder.xorString(""),
                               widthPersonalEnvelope,
                               heightPersonalEnvelope,
                               38,
                               false));
        sizesByKey.put(paperName,
                       sizePersonalEnvelope);

        // Quarto's integer is 15, just after Folio's 14 earlier in the block.
        MediaSize mediaSizeQuarto = MediaSize.getMediaSizeForName(MediaSizeName.QUARTO);
        MediaSize sizeQuarto = mediaSizeQuarto;
        int widthQuarto = (int)(mediaSizeQuarto.getX(25400) * 100);
        int heightQuarto = (int)(mediaSizeQuarto.getY(25400) * 100);
        paperName =ArgumentErrorMessages.decode("");
        sizesByName.put(MediaSizeName.QUARTO,
            new PaperSizeEntry(StringDecoder.xorString(""),
                               widthQuarto,
                               heightQuarto,
                               15,
                               false));
        sizesByKey.put(paperName,
                       sizeQuarto);

        MediaSize mediaSizeNa10x14Envelope = MediaSize.getMediaSizeForName(MediaSizeName.NA_10X14_ENVELOPE);
        MediaSize sizeNa10x14Envelope = mediaSizeNa10x14Envelope;
        int widthNa10x14Envelope = (int)(mediaSizeNa10x14Envelope.getX(25400) * 100);
        int heightNa10x14Envelope = (int)(mediaSizeNa10x14Envelope.getY(25400) * 100);
        paperName =ArgumentErrorMessages.decode("");
        sizesByName.put(MediaSizeName.NA_10X14_ENVELOPE,
            new PaperSizeEntry(StringDecoder.xorString(""),
                               widthNa10x14Envelope,
                               heightNa10x14Envelope,
                               16,
                               false));
        sizesByKey.put(paperName,
                       sizeNa10x14Envelope);

        MediaSize mediaSizeNa9x11Envelope = MediaSize.getMediaSizeForName(MediaSizeName.NA_9X11_ENVELOPE);
        MediaSize sizeNa9x11Envelope = mediaSizeNa9x11Envelope;
        int widthNa9x11Envelope = (int)(mediaSizeNa9x11Envelope.getX(25400) * 100);
        int heightNa9x11Envelope = (int)(mediaSizeNa9x11Envelope.getY(25400) * 100);
        paperName =ArgumentErrorMessages.decode("");
        sizesByName.put(MediaSizeName.NA_9X11_ENVELOPE,
            new PaperSizeEntry(StringDecoder.xorString(""),
                               widthNa9x11Envelope,
                               heightNa9x11Envelope,
                               44,
                               false));
        sizesByKey.put(paperName,
                       sizeNa9x11Envelope);

        // Last block; once its two puts finish, the static block ends and both maps hold their
        // final contents.
        MediaSize mediaSizeTabloid = MediaSize.getMediaSizeForName(MediaSizeName.TABLOID);
        MediaSize sizeTabloid = mediaSizeTabloid;
        int widthTabloid = (int)(mediaSizeTabloid.getX(25400) * 100);
        int heightTabloid = (int)(mediaSizeTabloid.getY(25400) * 100);
        paperName =ArgumentErrorMessages.decode("");
        sizesByName.put(MediaSizeName.TABLOID,
            new PaperSizeEntry(StringDecoder.xorString(""),
                               widthTabloid,
                               heightTabloid,
                               3,
                               false));
        sizesByKey.put(paperName,
                       sizeTabloid);
    }

    /**
     * Returns the MediaSize stored under key, or null if no put used that key. HashMap.get matches
     * by equals, with no trimming or case folding, so the key must match the stored string
     * exactly. The result is the library object itself, so callers share it rather than getting a
     * copy.
     */
    public static MediaSize getMediaSize(String key)
    {
        // A key put by more than one block returns only the size from the last of those puts.
        return sizesByKey.get(key);
    }

    /**
     * Returns the entry built for psn in the static block, or null for any MediaSizeName not among
     * the 34 listed, such as ISO_A0. The same entry object is returned on every call.
     */
    public static PaperSizeEntry getPaperSizeEntry(
        MediaSizeName psn)
    {
        // Looks up by the MediaSizeName constant, so the entry's name string plays no part in
        // finding it.
        return sizesByName.get(psn);
    }
}
