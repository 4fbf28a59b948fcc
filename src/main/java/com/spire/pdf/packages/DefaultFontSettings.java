/*
 * Builds one fixed set of font metrics on top of FontSettings. The constructor assigns four scalar
 * values to inherited fields, then fills the inherited fontMap with GlyphInfo2 entries, one
 * addItem call per entry. Each entry pairs a key string with a GlyphInfo2 that holds a string, a
 * float and a second string. Those strings are either literals or the results of
 * RecordHeader2.transformString and StringDecoderB.decode, which are evaluated while the
 * constructor runs. The numbers come only from literals here and not from arguments or files, so
 * they are the same for every instance.
 */
package com.spire.pdf.packages;

/**
 * Declares no fields or methods of its own. All of its state lives in the fields inherited from
 * FontSettings, and the constructor is the only code here that writes them.
 */
public class DefaultFontSettings extends FontSettings {
  /**
   * Takes no arguments, so the only way to change these defaults is to edit the literals below.
   * The FontSettings constructor runs before this body and must leave fontMap non-null, because
   * the first addItem call dereferences it and would throw a NullPointerException otherwise.
   */
  public DefaultFontSettings() {
    // The F suffix makes these float literals. If the fields are float, dropping the suffix turns
    // each value into a double, and the assignment stops compiling because Java does not narrow
    // double to float implicitly.
    this.ascent = 1139.0F;
    this.descent = 2048.0F;
    this.charSpacing = 1638.0F;
    // Leading is the only negative number set anywhere in this constructor. Every other scalar and
    // every GlyphInfo2 number below is zero or positive, so a search for a negative metric in
    // these defaults finds only this one.
    this.leading = -410.0F;
    // The first key is a one-character string holding a space. GlyphInfo2 repeats it as its first
    // string, with 569 as its number and a literal third string, so no helper runs for this entry.
    this.fontMap.addItem(" ", new GlyphInfo2(" ", 569.0F,
          ""));
    this.fontMap.addItem("", new GlyphInfo2("", 569.0F, ""));
    // From here on, keys and GlyphInfo2 strings begin to come from helper calls. Whenever a key is
    // computed, the first GlyphInfo2 string comes from the other helper, so each computed pair
    // mixes RecordHeader2.transformString with StringDecoderB.decode.
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 569.0F, ""));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 569.0F, ""));
    // When the third string is also computed, it uses the same helper as the key. This entry keys
    // with transformString, decodes its first string and transforms its third, and every fully
    // computed entry further down follows the same crossing pattern.
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 569.0F, RecordHeader2
          .transformString("")));
    // Java evaluates the key argument first, then the GlyphInfo2 arguments from left to right.
    // Here decode runs, then transformString, then decode again. If any of them throws, the
    // constructor stops before this entry is added, and the caller never receives the object.
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 727.0F,
          StringDecoderB.decode("")));
    // Entries whose number is 0.0F are inserted just like the others. The table therefore still
    // gets a key for them, and any code that treats zero specially has to test the stored number,
    // not the presence of the key.
    this.fontMap.addItem("", new GlyphInfo2("", 0.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 0.0F, StringDecoderB.decode("")));
    // 1821 is one of the larger numbers in the table. Only 1933, 2048 and 2079 exceed it, and 1821
    // itself appears once more near the end.
    this.fontMap.addItem("", new GlyphInfo2("", 1821.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 1366.0F, StringDecoderB.decode("")));
    // 391 is the smallest nonzero number in the whole table and appears only in this entry. The
    // next smallest value is 455.
    this.fontMap.addItem("", new GlyphInfo2("", 391.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 682.0F, StringDecoderB.decode("")));
    // Two adjacent entries here share 682, one of the most repeated numbers. Each GlyphInfo2
    // receives its own literal, so changing the value in one entry leaves every other 682
    // untouched.
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 682.0F, RecordHeader2
          .transformString("")));
    // 797 appears only in this entry, while the 1196 that follows recurs several times further
    // down. Each occurrence is an independent literal.
    this.fontMap.addItem("", new GlyphInfo2("", 797.0F, StringDecoderB.decode("")));
    this.fontMap.addItem("", new GlyphInfo2("", 1196.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem("", new GlyphInfo2("", 569.0F, StringDecoderB.decode("")));
    this.fontMap.addItem("", new GlyphInfo2("", 682.0F, RecordHeader2
          .transformString("")));
    // 569 occurs more often than any other nonzero number in the table. It shows up in clusters
    // like this one and in several runs of four near the end.
    this.fontMap.addItem("", new GlyphInfo2("", 569.0F,
          StringDecoderB.decode("")));
    this.fontMap.addItem("", new GlyphInfo2("", 569.0F, RecordHeader2
          .transformString("")));
    // Ten consecutive entries, starting here, all carry 0.0F, and only their strings differ. The
    // run ends just before the next 569 entry.
    this.fontMap.addItem("", new GlyphInfo2("", 0.0F, StringDecoderB.decode("")));
    this.fontMap.addItem("", new GlyphInfo2("", 0.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem("", new GlyphInfo2("", 0.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 0.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem("", new GlyphInfo2("", 0.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 0.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 0.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 0.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 0.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 0.0F, RecordHeader2
          .transformString("")));
    // Nonzero numbers resume with three 569 entries, followed by three 1196 entries separated from
    // the next group by one zero.
    this.fontMap.addItem("", new GlyphInfo2("", 569.0F, StringDecoderB.decode("")));
    this.fontMap.addItem("", new GlyphInfo2("", 569.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 569.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 1196.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem("", new GlyphInfo2("", 1196.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 1196.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem("", new GlyphInfo2("", 0.0F, StringDecoderB.decode("")));
    // 2079 is the largest number anywhere in the table. It is larger even than the 2048 assigned
    // to descent, so a maximum taken over these entries alone yields 2079.
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 2079.0F, RecordHeader2
          .transformString("")));
    // This block of literal-key entries stays mostly between 1251 and 1933. Only one 569, one 1024
    // and one zero break the range before computed keys take over again.
    this.fontMap.addItem("", new GlyphInfo2("", 1366.0F, StringDecoderB.decode("")));
    this.fontMap.addItem("", new GlyphInfo2("", 1366.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem("", new GlyphInfo2("", 1479.0F, StringDecoderB.decode("")));
    this.fontMap.addItem("", new GlyphInfo2("", 1479.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem("", new GlyphInfo2("", 1366.0F, StringDecoderB.decode("")));
    this.fontMap.addItem("", new GlyphInfo2("", 1251.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem("", new GlyphInfo2("", 1593.0F, StringDecoderB.decode("")));
    this.fontMap.addItem("", new GlyphInfo2("", 1479.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem("", new GlyphInfo2("", 569.0F, StringDecoderB.decode("")));
    this.fontMap.addItem("", new GlyphInfo2("", 1024.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem("", new GlyphInfo2("", 1366.0F, StringDecoderB.decode("")));
    this.fontMap.addItem("", new GlyphInfo2("", 0.0F, RecordHeader2
          .transformString("")));
    // 1706 appears here and once more in the mixed group further down. It differs by 2 from the
    // 1708 run that comes later, so these are distinct values and not one repeated value.
    this.fontMap.addItem("", new GlyphInfo2("", 1706.0F, StringDecoderB.decode("")));
    this.fontMap.addItem("", new GlyphInfo2("", 1479.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem("", new GlyphInfo2("", 1593.0F, StringDecoderB.decode("")));
    this.fontMap.addItem("", new GlyphInfo2("", 1366.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem("", new GlyphInfo2("", 1593.0F, StringDecoderB.decode("")));
    this.fontMap.addItem("", new GlyphInfo2("", 1479.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem("", new GlyphInfo2("", 1366.0F, StringDecoderB.decode("")));
    this.fontMap.addItem("", new GlyphInfo2("", 1251.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem("", new GlyphInfo2("", 1479.0F, StringDecoderB.decode("")));
    this.fontMap.addItem("", new GlyphInfo2("", 1366.0F, RecordHeader2
          .transformString("")));
    // 1933 appears here and once more near the end of the table. Both are separate literals, and
    // no other entry carries this value.
    this.fontMap.addItem("", new GlyphInfo2("", 1933.0F, StringDecoderB.decode("")));
    this.fontMap.addItem("", new GlyphInfo2("", 1366.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 1366.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 1251.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem("", new GlyphInfo2("", 569.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 569.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem("", new GlyphInfo2("", 569.0F, StringDecoderB.decode("")));
    // 961 occurs only in this entry. It sits between two runs of 569 and zero values.
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 961.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 0.0F, StringDecoderB.decode("")));
    this.fontMap.addItem("", new GlyphInfo2("", 682.0F, RecordHeader2
          .transformString("")));
    // This stretch mixes zeros with 1024, 569, 455, 1706 and 682. These calls fit on one line
    // each, but they build the same key-plus-GlyphInfo2 shape as the wrapped calls above.
    this.fontMap.addItem("", new GlyphInfo2("", 0.0F,     StringDecoderB.decode("")));
    this.fontMap.addItem("", new GlyphInfo2("", 0.0F,     RecordHeader2.transformString("")));
    this.fontMap.addItem("", new GlyphInfo2("", 1024.0F, StringDecoderB.decode("")));
    this.fontMap.addItem("", new GlyphInfo2("", 0.0F,     RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 0.0F, StringDecoderB.decode("")));
    this.fontMap.addItem("", new GlyphInfo2("", 569.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem("", new GlyphInfo2("", 0.0F,     StringDecoderB.decode("")));
    this.fontMap.addItem("", new GlyphInfo2("", 0.0F,     RecordHeader2.transformString("")));
    // 455 is the second smallest nonzero number. It appears three times in this group and again in
    // a run of three near the end.
    this.fontMap.addItem("", new GlyphInfo2("", 455.0F,   StringDecoderB.decode("")));
    this.fontMap.addItem("", new GlyphInfo2("", 455.0F,   RecordHeader2.transformString("")));
    this.fontMap.addItem("", new GlyphInfo2("", 1024.0F, StringDecoderB.decode("")));
    this.fontMap.addItem("", new GlyphInfo2("", 455.0F,   RecordHeader2.transformString("")));
    this.fontMap.addItem("", new GlyphInfo2("", 1706.0F, StringDecoderB.decode("")));
    this.fontMap.addItem("", new GlyphInfo2("", 0.0F,     RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 0.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 0.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem("", new GlyphInfo2("", 0.0F,     StringDecoderB.decode("")));
    this.fontMap.addItem("", new GlyphInfo2("", 682.0F,   RecordHeader2.transformString("")));
    this.fontMap.addItem("", new GlyphInfo2("", 1024.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 569.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 0.0F, StringDecoderB.decode("")));
    // Of the five entries starting here, four carry 1024 and one carries 1479. 1024 is also the
    // value used most in the stretch that closes the table.
    this.fontMap.addItem("", new GlyphInfo2("", 1024.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem("", new GlyphInfo2("", 1479.0F, StringDecoderB.decode("")));
    this.fontMap.addItem("", new GlyphInfo2("", 1024.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem("", new GlyphInfo2("", 1024.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 1024.0F, RecordHeader2.transformString("")));
    // 684, 532 and 684 alternate here. 684 is close to the common 682 but is a separate value, and
    // 532 appears once more a few entries later.
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 684.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 532.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 684.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 1196.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 682.0F, StringDecoderB.decode("")));
    // Four zero entries in a row, keyed alternately by transformString and decode, in line with
    // the crossing pattern above.
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 0.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 0.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 0.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 0.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 532.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 0.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 682.0F, RecordHeader2.transformString("")));
    // 1509 appears here and again four entries later. The 758 between them appears nowhere else.
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 1509.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 758.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 0.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 1196.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 682.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 1509.0F, RecordHeader2.transformString("")));
    // 1131 and 819 each occur only once in the table. 1124 occurs here and once more, in the group
    // just before the 1251 entry near the end.
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 1131.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 819.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 1124.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 682.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 682.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 682.0F, RecordHeader2.transformString("")));
    // 1180 and 1100 appear only in these two entries. They are followed by three 682 entries.
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 1180.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 1100.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 682.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 682.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 682.0F, StringDecoderB.decode("")));
    // 748 occurs only here. It is followed by one zero and then by a run of three 1708 entries.
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 748.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 0.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 1708.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 1708.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 1708.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 1251.0F, StringDecoderB.decode("")));
    // Six consecutive 1366 entries start here. After them come one 2048, one 1479 and four more
    // 1366 entries.
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 1366.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 1366.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 1366.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 1366.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 1366.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 1366.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 2048.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 1479.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 1366.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 1366.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 1366.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 1366.0F, StringDecoderB.decode("")));
    // Four consecutive 569 entries, then two 1479 entries and a run of five 1593 entries.
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 569.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 569.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 569.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 569.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 1479.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 1479.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 1593.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 1593.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 1593.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 1593.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 1593.0F, RecordHeader2.transformString("")));
    // A single 1196 interrupts the 1593 values. One more 1593, four 1479, two 1366 and one 1251
    // then close this group.
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 1196.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 1593.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 1479.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 1479.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 1479.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 1479.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 1366.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 1366.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 1251.0F, StringDecoderB.decode("")));
    // Six zero entries, then one 1821 and one 1024, then four more zeros. The zeros still follow
    // the alternating helper pattern for keys and strings.
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 0.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 0.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 0.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 0.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 0.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 0.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""),
        new GlyphInfo2(StringDecoderB.decode(""), 1821.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""), new GlyphInfo2(
          RecordHeader2.transformString(""), 1024.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 0.0F,
          RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 0.0F,     StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 0.0F,  RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 0.0F, StringDecoderB.decode("")));
    // Four 569 entries are followed by seven consecutive zero entries.
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 569.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 569.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 569.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 569.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 0.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 0.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 0.0F,
          RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 0.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 0.0F,
          RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 0.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 0.0F,
          RecordHeader2.transformString("")));
    // 1124 and 1251 come next, then four more zero entries.
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 1124.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 1251.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 0.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 0.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),
        new GlyphInfo2(RecordHeader2.transformString(""), 0.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 0.0F, RecordHeader2
          .transformString("")));
    // 1024 and zero alternate twice here, and then a single 569 follows.
    this.fontMap.addItem(StringDecoderB.decode(""), new GlyphInfo2(
          RecordHeader2.transformString(""), 1024.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 0.0F,
          RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""), new GlyphInfo2(
          RecordHeader2.transformString(""), 1024.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 569.0F, RecordHeader2
          .transformString("")));
    // 2048 appears here and three more times before the table ends. Between them are one 1933, one
    // 1366 and runs of three 682 entries.
    this.fontMap.addItem(StringDecoderB.decode(""), new GlyphInfo2(
          RecordHeader2.transformString(""), 2048.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 1933.0F, RecordHeader2
          .transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""), new GlyphInfo2(
          RecordHeader2.transformString(""), 1366.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 682.0F,  RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""),    new GlyphInfo2(
          RecordHeader2.transformString(""), 682.0F,  StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 682.0F,   RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""), new GlyphInfo2(
          RecordHeader2.transformString(""), 0.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 2048.0F,   RecordHeader2.transformString("")));
    // Three consecutive 455 entries, then three consecutive 682 entries.
    this.fontMap.addItem(StringDecoderB.decode(""), new GlyphInfo2(
          RecordHeader2.transformString(""), 455.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 455.0F,   RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""), new GlyphInfo2(
          RecordHeader2.transformString(""), 455.0F,  StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 682.0F,   RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""), new GlyphInfo2(
          RecordHeader2.transformString(""), 682.0F,  StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 682.0F,   RecordHeader2.transformString("")));
    // 717 occurs only in this entry.
    this.fontMap.addItem(StringDecoderB.decode(""), new GlyphInfo2(
          RecordHeader2.transformString(""), 717.0F,  StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 2048.0F,   RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""), new GlyphInfo2(
          RecordHeader2.transformString(""), 682.0F,  StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 682.0F,   RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""), new GlyphInfo2(
          RecordHeader2.transformString(""), 0.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 2048.0F,   RecordHeader2.transformString("")));
    // 1060 occurs only here. The table ends with two 1024 entries and two 1593 entries, and the
    // constructor returns as soon as the last addItem call completes, with no further work after
    // filling the map.
    this.fontMap.addItem(StringDecoderB.decode(""), new GlyphInfo2(
          RecordHeader2.transformString(""), 1060.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 1024.0F,   RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""), new GlyphInfo2(
          RecordHeader2.transformString(""), 1024.0F, StringDecoderB.decode("")));
    this.fontMap.addItem(RecordHeader2.transformString(""), new GlyphInfo2(
          StringDecoderB.decode(""), 1593.0F, RecordHeader2.transformString("")));
    this.fontMap.addItem(StringDecoderB.decode(""), new GlyphInfo2(
          RecordHeader2.transformString(""), 1593.0F, StringDecoderB.decode("")));
  }
}
