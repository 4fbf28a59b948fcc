/*
 * Holds the names and patterns a culture uses to format dates and times: day, month and era name
 * arrays, AM/PM designators, separators, date, time and year patterns, and a calendar that is
 * resolved lazily. New instances share static default arrays, and setters replace them. Array
 * setters check lengths: 7 for dayNames, weekdayNames and hourNames, and 13 for the month and era
 * arrays. A frozen flag, set by sealedCopy, makes many setters throw FrozenException. copy
 * rebuilds an unfrozen instance through the setters, deepClone adds the calendar, and from or
 * getFormat hand out an instance through a FormatProvider.
 */
package com.spire.pdf.packages;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Implementing FormatProvider lets an instance answer type queries with itself through getFormat;
 * DeepCloneable is served by deepClone.
 */
@AnnotationMarker
public final class CalendarSymbols
  implements DeepCloneable, FormatProvider, Cloneable
{
  private String eraMarker;
  private String suffixPattern;
  /**
   * Set only by sealedCopy and cleared by deepClone; many setters, and the validators behind the
   * array setters, throw FormatProvider-independent FrozenException when it is true.
   */
  private boolean frozen;
  private String decimalSeparator;
  private String[] quarterNames;
  private String pmDesignator;
  private String separator;
  private String[] dayNames;
  private String weekdayPattern;
  private int styleFlag;
  private String localeTag;
  private static String emptyText;
  private String[] yearNames;
  private String shortDatePattern;
  private String[] tailNames;
  private static final String nullText = "";
  public static String[] defaultMonthNames;
  private String amDesignator;
  private String[] weekdayNames;
  private String timePrefix;
  private String timeZoneId;
  /**
   * May be null; copy duplicates the map but the String[] values inside are shared between the two
   * instances.
   */
  public HashMap<Character, String[]> localizedStrings;
  private String longDatePattern;
  private String timeSeparator;
  private boolean dirty;
  private static String[] monthNamesFallback;
  private String[] shortEraNames;
  private String timePattern;
  private String[] eraNames;
  private String[] monthNamesNarrow;
  /**
   * Kept within 0..6 by setMaxIndex; the constructor starts it at 0.
   */
  private int maxIndex;
  private String yearPattern;
  /**
   * Null until getCalendar resolves it from firstDayOfWeek; once cached it is not re-resolved when
   * firstDayOfWeek later changes.
   */
  private CalendarBase calendar;
  private boolean lenient;
  private String displayPattern;
  private String prefix;
  private int rawOffset;
  private String[] ampmNames;
  private String[] monthNamesLong;
  private String[] hourNames;
  private String[] weekdays;
  private String[] monthNamesShort;
  private boolean initialized;
  private String[] eraSymbols;
  private String[] extraNames;
  public String[] suffixes;
  private static String[] defaultWeekdayNames;
  /**
   * Built once by getDefaultInstance and returned on every later call.
   */
  private static CalendarSymbols defaultInstance;
  private String[] dayPeriodNames;
  private static String[] defaultFormats;
  private static String[] defaultAmPm;
  private static char[] digitChars;
  
  /**
   * Array fields receive the static default arrays by reference, so all new instances share them
   * until a setter assigns a different array; calendar stays null so getCalendar can resolve it
   * lazily.
   */
  public CalendarSymbols(boolean isFrozen)
  {
    this.calendar = null;
    
    this.frozen = isFrozen;
    this.decimalSeparator = "";
    this.suffixPattern = "";
    this.longDatePattern = "";
    this.eraMarker = "";
    this.amDesignator = "";
    this.pmDesignator = "";
    this.timePattern = "";
    this.prefix = "";
    this.shortDatePattern = "";
    this.timePrefix = "";
    this.yearPattern = "";
    this.timeSeparator = "";
    this.separator = "";
    this.timeZoneId = "";
    this.maxIndex = 0;
    // The default lengths match the validators: seven-element arrays go to dayNames, weekdayNames
    // and hourNames, and thirteen-element arrays go to monthNames, monthNamesLong, longEras and
    // monthNamesShort.
    this.dayNames = defaultFormats;
    this.weekdayNames = defaultAmPm;
    this.monthNames = monthNamesFallback;
    this.monthNamesLong = defaultWeekdayNames;
    this.longEras = monthNamesFallback;
    this.monthNamesShort = defaultWeekdayNames;
    this.hourNames = defaultMonthNames;
  }
  
  public CalendarSymbols()
  {
    this(false);
  }
  
  public void setMonthNamesLong(String[] value)
  {
    setMonthNamesLongValidated(value);
  }
  
  public void setMonthNamesLongValidated(String[] value)
  {
    // Validation runs before the assignment, so a rejected array leaves the previous value
    // untouched.
    validateMonthNames(value);
    this.monthNamesLong = copyArray(value);
  }
  
  /**
   * A null provider, or one that returns null for this type, falls back to the thread culture's
   * instance through createDefault.
   */
  public static CalendarSymbols from(FormatProvider formatProvider)
  {
    if (formatProvider != null)
    {
      Object adapted = formatProvider.getFormat(VariantConverter.describeType(CalendarSymbols.class));
      if (adapted != null) {
        // This cast assumes that a provider answering this type query returns a CalendarSymbols;
        // any other object would fail with ClassCastException.
        return (CalendarSymbols)adapted;
      }
    }
    return createDefault();
  }
  
  public static CalendarSymbols createDefault()
  {
    return ContextHolder.getThreadCulture().getDateTimeInfo();
  }
  
  @Override
  public Object getFormat(RuntimeType2 type)
  {
    // Only this class's own type is served by this provider.
    if (!type.equals(VariantConverter.describeType(CalendarSymbols.class))) {
      return null;
    }
    return this;
  }
  
  public int getFirstDayOfWeek()
  {
    return this.firstDayOfWeek;
  }
  
  /**
   * Delegates to setDayNames, so the frozen, null, length-7 and null-element checks all apply.
   */
  public void assignDayNames(String[] value)
  {
    setDayNames(value);
  }
  
  public void assignMonthNames(String[] value)
  {
    setMonthNames(value);
  }
  
  /**
   * Produces an unfrozen instance carrying the same values, built through the public setters so
   * that each array goes through its validator again; the calendar is not carried over here and
   * deepClone adds it.
   */
  public Object copy()
  {
    // The target is unfrozen, so none of the setters below throw FrozenException, whatever the
    // state of this instance.
    CalendarSymbols formatInfo = new CalendarSymbols(false);
    
    formatInfo.setStyle(getStyle());
    formatInfo.setMaxIndex(getMaxIndex());
    // Guarded because setWeekdays would turn a null into a one-element array; skipping it leaves
    // the copy's field null, as in the source.
    if (this.weekdays != null) {
      formatInfo.setWeekdays(this.weekdays);
    }
    if (this.extraNames != null) {
      formatInfo.setExtraNames(this.extraNames);
    }
    formatInfo.assignDayNames(getDayNamesCopy());
    formatInfo.setLongEras(getLongEras());
    formatInfo.assignMonthNames(getMonthNamesCopy());
    
    formatInfo.assignWeekdayNames(getWeekdayNamesCopy());
    formatInfo.setMonthNamesShort(getMonthNamesShort());
    // getWeekdaysCopy returns a copy of monthNamesLong, so this carries the long month array
    // across.
    formatInfo.setMonthNamesLong(getWeekdaysCopy());
    // getHourNames already returns a copy, and setHourNames stores the array it is given, so the
    // two instances do not share it.
    formatInfo.setHourNames(getHourNames());
    
    formatInfo.setDecimalSeparator(getDecimalSeparator());
    formatInfo.setSuffixPattern(getSuffixPattern());
    formatInfo.setLongDatePattern(getLongDatePattern());
    formatInfo.setEraMarker(getEraMarker());
    formatInfo.setYearPattern(getYearPattern());
    formatInfo.setPmDesignator(getPmDesignator());
    formatInfo.setPrefix(getPrefix());
    formatInfo.setAmDesignator(getAmDesignator());
    formatInfo.setTimePattern(getTimePattern());
    formatInfo.setTimeSeparator(getTimeSeparator());
    formatInfo.setTimeZoneId(getTimeZoneId());
    formatInfo.setSeparator(getSeparator());
    formatInfo.setShortDatePattern(getShortDatePattern());
    formatInfo.setTimePrefix(getTimePrefix());
    
    formatInfo.setSuffixes(getSuffixes());
    if (this.localizedStrings != null) {
      // The HashMap copy constructor duplicates only the map; the String[] values stay shared.
      formatInfo.setLocalizedStrings(new HashMap<>(this.localizedStrings));
    }
    // Set last; because calendar stays null in the copy, getCalendar on the copy resolves from
    // this value.
    formatInfo.setFirstDayOfWeek(getFirstDayOfWeek());
    
    return formatInfo;
  }
  
  public static CalendarSymbols getDefaultInstance()
  {
    if (defaultInstance == null)
    {
      // sealedCopy freezes the instance, and initDefaults assigns fields directly rather than
      // through setters, so the frozen flag does not block it.
      defaultInstance = sealedCopy(new CalendarSymbols());
      defaultInstance.initDefaults();
    }
    return defaultInstance;
  }
  
  private void initDefaults()
  {
    // Each of these fields gets a fresh array; no checks run because no setter is used.
    this.eraNames = new String[] { "" };
    this.eraSymbols = new String[] { "" };
    this.shortEraNames = new String[] { StringFactory.of("") };
    this.quarterNames = new String[] { "", EncodedStrings.get(""), StringFactory.of(""), EncodedStrings.get("") };
    this.dayPeriodNames = new String[] { "" };
    this.ampmNames = new String[] { StringFactory.of("") };
  }
  
  /**
   * Searches weekdays first, then extraNames, comparing with compareFlags(..., 1L) == 0. It
   * returns the calendar's era value at the matching position. For example, with weekdays
   * {"X","Y"} and a match on "Y", counter is 1 and getEras()[1] is returned. No match gives -1,
   * and a null name throws. Both arrays must be non-null, and the era array must be at least as
   * long as any array whose entry matches.
   */
  public int findIndex(String name)
  {
    if (name == null) {
      throw new NullArgumentException();
    }
    for (int counter = 0; counter != this.weekdays.length; counter++) {
      if (ContextHolder.getCachedInvariant().getNumberFormat().compareFlags(name, this.weekdays[counter], 1L) == 0) {
        return getCalendar().getEras()[counter];
      }
    }
    for (int counter = 0; counter != this.extraNames.length; counter++) {
      if (ContextHolder.getCachedInvariant().getNumberFormat().compareFlags(name, this.extraNames[counter], 1L) == 0) {
        return getCalendar().getEras()[counter];
      }
    }
    return -1;
  }
  
  public CalendarBase getCalendar()
  {
    // Resolved on first use from firstDayOfWeek and cached in the field for later calls.
    if (this.calendar == null) {
      this.calendar = EncodingTables2.getFormat(this.firstDayOfWeek);
    }
    return this.calendar;
  }
  
  public boolean isFrozen()
  {
    return this.frozen;
  }
  
  @Override
  public Object deepClone()
  {
    // copy gives an unfrozen instance, so setCalendar does not throw; getCalendar may resolve and
    // cache the source's calendar as a side effect.
    CalendarSymbols formatInfo = (CalendarSymbols)copy();
    formatInfo.setCalendar(getCalendar());
    // Keeps the clone editable even though the source may be frozen.
    formatInfo.frozen = false;
    return formatInfo;
  }
  
  public void setLocalizedStrings(HashMap<Character, String[]> value)
  {
    this.localizedStrings = value;
  }
  
  public String getWeekdayName(int index)
  {
    // Zero-based: 0 returns the first element and 6 the seventh; 7 or -1 throws
    // ArgumentOutOfRangeException2.
    if ((index >= 0) && (index <= 6)) {
      return this.weekdayNames[index];
    }
    throw new ArgumentOutOfRangeException2();
  }
  
  public void setMonthNames(String[] value)
  {
    // Requires a 13-element array with no null entries and stores a copy, so later edits by the
    // caller are not seen.
    validateMonthNames(value);
    this.monthNames = copyArray(value);
  }
  
  public String[] getDayNames()
  {
    return this.dayNames;
  }
  
  public static CalendarSymbols sealedCopy(CalendarSymbols bc)
  {
    // The calendar is set inside deepClone while the clone is still unfrozen; freezing has to come
    // afterwards because setCalendar throws on a frozen instance.
    CalendarSymbols formatInfo = (CalendarSymbols)bc.deepClone();
    formatInfo.frozen = true;
    return formatInfo;
  }
  
  /**
   * Returns the monthNamesLong array itself, so a caller's edits change this instance;
   * getWeekdaysCopy wraps it in copyArray.
   */
  public String[] getMonthNamesLongCopy()
  {
    return this.monthNamesLong;
  }
  
  public String getYearPattern()
  {
    return this.yearPattern;
  }
  
  public String[] getWeekdayNamesCopy()
  {
    return copyArray(getWeekdayNames());
  }
  
  /**
   * Checks run in a fixed order: frozen state, then null, then exactly seven elements, then no
   * null element. An instance that is both frozen and given bad input therefore reports
   * FrozenException.
   */
  private void validateWeekdays(String[] value)
  {
    if (isFrozen()) {
      throw new FrozenException(emptyText);
    }
    if (value == null) {
      throw new NullArgumentException();
    }
    if (value.length != 7) {
      throw new ArgumentException2(EncodedStrings.get(""));
    }
    // Finds the first null element; its position goes into the exception message, e.g. a null at
    // element 3 reports index 3.
    int index = ArrayUtils3.indexOf(value, null, 0, value.length);
    if (index >= 0) {
      throw new NullArgumentException(StringHelper.formatObjects(StringFactory.of(""), new Object[] { Integer.valueOf(index) }));
    }
  }
  
  public void setHourNames(String[] value)
  {
    // Unlike setDayNames and setWeekdayNames, this keeps the caller's array rather than a copy.
    validateWeekdays(value);
    this.hourNames = value;
  }
  
  public void assignWeekdayNames(String[] value)
  {
    setWeekdayNames(value);
  }
  
  @Override
  public boolean equals(Object value)
  {
    // Compares firstDayOfWeek, style and maxIndex, then the arrays by content through
    // Arrays.equals, then the string fields through StringHelper.sameOrEqual. The frozen flag and
    // the calendar are not compared, so a sealed copy equals its source when the values match.
    if ((value != null) && (value instanceof CalendarSymbols))
    {
      CalendarSymbols bc = (CalendarSymbols)value;
      return getFirstDayOfWeek() == bc.getFirstDayOfWeek() && getStyle() == bc.getStyle() && getMaxIndex() == bc.getMaxIndex() && Arrays.equals(this.weekdays, bc.weekdays) && 
        Arrays.equals(this.extraNames, bc.extraNames) && Arrays.equals(getDayNamesCopy(), bc.getDayNamesCopy()) && 
        Arrays.equals(getLongEras(), bc.getLongEras()) && Arrays.equals(getMonthNamesCopy(), bc.getMonthNamesCopy()) && 
        Arrays.equals(getWeekdayNamesCopy(), bc.getWeekdayNamesCopy()) && Arrays.equals(getMonthNamesShort(), bc.getMonthNamesShort()) && 
        Arrays.equals(getWeekdaysCopy(), bc.getWeekdaysCopy()) && Arrays.equals(getHourNames(), bc.getHourNames()) && 
        StringHelper.sameOrEqual(getDecimalSeparator(), bc.getDecimalSeparator()) && StringHelper.sameOrEqual(getSuffixPattern(), bc.getSuffixPattern()) && 
        StringHelper.sameOrEqual(getLongDatePattern(), bc.getLongDatePattern()) && StringHelper.sameOrEqual(getEraMarker(), bc.getEraMarker()) && 
        StringHelper.sameOrEqual(getYearPattern(), bc.getYearPattern()) && StringHelper.sameOrEqual(getPmDesignator(), bc.getPmDesignator()) && 
        StringHelper.sameOrEqual(getPrefix(), bc.getPrefix()) && StringHelper.sameOrEqual(getAmDesignator(), bc.getAmDesignator()) && 
        StringHelper.sameOrEqual(getTimePattern(), bc.getTimePattern()) && StringHelper.sameOrEqual(getTimeSeparator(), bc.getTimeSeparator()) && 
        StringHelper.sameOrEqual(getTimeZoneId(), bc.getTimeZoneId()) && StringHelper.sameOrEqual(getSeparator(), bc.getSeparator()) && 
        StringHelper.sameOrEqual(getShortDatePattern(), bc.getShortDatePattern()) && StringHelper.sameOrEqual(getTimePrefix(), bc.getTimePrefix()) && 
        
        Arrays.equals(getSuffixes(), bc.getSuffixes());
    }
    return false;
  }
  
  public String[] getLocalized(char key)
  {
    // The char is boxed to Character for the HashMap lookup; a key that is absent yields null.
    return this.localizedStrings.get(key);
  }
  
  public void setStyle(int value)
  {
    if (isFrozen()) {
      throw new FrozenException(emptyText);
    }
    this.styleFlag = value;
  }
  
  public void setMaxIndex(int value)
  {
    if (isFrozen()) {
      throw new FrozenException(emptyText);
    }
    // Accepts 0..6 inclusive, e.g. 6 is stored while 7 or -1 throws; the frozen check comes first.
    if ((value >= 0) && (value <= 6)) {
      this.maxIndex = value;
      return;
    }
    throw new ArgumentOutOfRangeException2();
  }
  
  public void setWeekdays(String[] value)
  {
    // Null or empty input is replaced by a one-element array, so after this call the field is
    // never null or empty.
    if ((value != null) && (value.length > 0)) {
      this.weekdays = copyArray(value);
    } else {
      this.weekdays = new String[] { StringFactory.of("") };
    }
  }
  
  public String[] getMonthNamesShort()
  {
    // Returns a copy, so callers cannot change the stored array through it.
    return copyArray(this.monthNamesShort);
  }
  
  /**
   * Shallow copy helper used by the getters and setters: null stays null and non-empty arrays get
   * a new array with the same String references.
   */
  private String[] copyArray(String[] value)
  {
    if (value == null) {
      return null;
    }
    int count = value.length;
    if (count == 0) {
      // An empty array holds nothing that could be changed, so it is returned as is.
      return value;
    }
    String[] copy = new String[count];
    System.arraycopy(value, 0, copy, 0, count);
    return copy;
  }
  
  public void setFirstDayOfWeek(int value)
  {
    // The cached calendar is not cleared, so getCalendar keeps returning a calendar resolved from
    // the earlier value.
    this.firstDayOfWeek = value;
  }
  
  public void setSuffixes(String[] value)
  {
    // Stores the caller's array; getSuffixes hands out copies.
    this.suffixes = value;
  }
  
  public int getStyle()
  {
    return this.styleFlag;
  }
  
  public void setMonthNamesShort(String[] value)
  {
    validateMonthNames(value);
    // Runs the 13-element validation but keeps the caller's array; getMonthNamesShort copies it on
    // read.
    this.monthNamesShort = value;
  }
  
  public void setWeekdayNames(String[] value)
  {
    validateWeekdays(value);
    this.weekdayNames = copyArray(value);
  }
  
  public void setSuffixPattern(String value)
  {
    // The pattern and designator setters share this order: the frozen check, then a null check,
    // then the assignment.
    if (isFrozen()) {
      throw new FrozenException(emptyText);
    }
    if (value == null) {
      throw new NullArgumentException();
    }
    this.suffixPattern = value;
  }
  
  public void setSeparator(String value)
  {
    // No frozen or null check is made here, so null can be stored.
    this.separator = value;
  }
  
  public void setTimeZoneId(String value)
  {
    this.timeZoneId = value;
  }
  
  public void setAmDesignator(String value)
  {
    if (isFrozen()) {
      throw new FrozenException(emptyText);
    }
    if (value == null) {
      throw new NullArgumentException();
    }
    this.amDesignator = value;
  }
  
  public void setPmDesignator(String value)
  {
    if (isFrozen()) {
      throw new FrozenException(emptyText);
    }
    if (value == null) {
      throw new NullArgumentException();
    }
    this.pmDesignator = value;
  }
  
  public void setTimePattern(String value)
  {
    if (isFrozen()) {
      throw new FrozenException(emptyText);
    }
    if (value == null) {
      throw new NullArgumentException();
    }
    this.timePattern = value;
  }
  
  public void setLongEras(String[] value)
  {
    // Same 13-element rule as the month arrays; the array is stored without copying, and
    // getLongEras copies on read.
    validateMonthNames(value);
    this.longEras = value;
  }
  
  public void setTimePrefix(String value)
  {
    if (isFrozen()) {
      throw new FrozenException(emptyText);
    }
    if (value == null) {
      throw new NullArgumentException();
    }
    this.timePrefix = value;
  }
  
  public String getTimePrefix()
  {
    return this.timePrefix;
  }
  
  public String getShortDatePattern()
  {
    return this.shortDatePattern;
  }
  
  public String[] getMonthNames()
  {
    return this.monthNames;
  }
  
  public String getHourName(int day)
  {
    // Zero-based index 0..6 into the seven-element hourNames.
    if ((day >= 0) && (day <= 6)) {
      return this.hourNames[day];
    }
    throw new ArgumentOutOfRangeException2();
  }
  
  /**
   * Maps a calendar era value to its position in the calendar's era array and returns extraNames
   * at that position. For example, with eras {4, 3} and index 3, position 1 is found and
   * extraNames[1] is returned. A value that is not in the array throws with the value in the
   * message.
   */
  public String getExtraName(int index)
  {
    int[] values = getCalendar().getEras();
    boolean found = false;
    int position = 0;
    for (int counter = 0; counter != values.length; counter++) {
      if (index == values[counter])
      {
        found = true;
        position = counter;
        break;
      }
    }
    if (!found) {
      throw new ArgumentOutOfRangeException2(EncodedStrings.get(""), Integer.toString(index));
    }
    return this.extraNames[position];
  }
  
  public String getDecimalSeparator()
  {
    return this.decimalSeparator;
  }
  
  public void setDecimalSeparator(String value)
  {
    if (isFrozen()) {
      throw new FrozenException(emptyText);
    }
    if (value == null) {
      throw new NullArgumentException();
    }
    this.decimalSeparator = value;
  }
  
  public String getBlank()
  {
    return "";
  }
  
  public String getSuffixPattern()
  {
    return this.suffixPattern;
  }
  
  public int getMaxIndex()
  {
    return this.maxIndex;
  }
  
  public void setDayNames(String[] value)
  {
    validateWeekdays(value);
    this.dayNames = copyArray(value);
  }
  
  public String getLongDatePattern()
  {
    return this.longDatePattern;
  }
  
  public String getSeparator()
  {
    return this.separator;
  }
  
  /**
   * Same era lookup as getExtraName, but it reads weekdays; that array must be at least as long as
   * the era array for every found position.
   */
  public String getWeekdayAt(int index)
  {
    int[] values = getCalendar().getEras();
    boolean found = false;
    int position = 0;
    for (int counter = 0; counter != values.length; counter++) {
      if (index == values[counter])
      {
        found = true;
        position = counter;
        break;
      }
    }
    if (!found) {
      throw new ArgumentOutOfRangeException2(EncodedStrings.get(""), Integer.toString(index));
    }
    return this.weekdays[position];
  }
  
  public void setCalendar(CalendarBase calendar)
  {
    // Rejected when frozen or null, so deepClone must call this before sealedCopy freezes the
    // clone.
    if (isFrozen()) {
      throw new FrozenException(emptyText);
    }
    if (calendar == null) {
      throw new NullArgumentException();
    }
    this.calendar = calendar;
  }
  
  public String[] getSuffixes()
  {
    // Returns a copy when the field is set and null otherwise.
    return this.suffixes != null ? copyArray(this.suffixes) : null;
  }
  
  /**
   * Pairs every element of strs1 with every element of strs2, joined by a space, with strs1 as the
   * outer order. For example, {"a","b"} and {"1","2"} give {"a 1","a 2","b 1","b 2"}. Either array
   * being null gives null, and an empty input gives an empty result.
   */
  public static String[] crossJoin(String[] strs1, String[] strs2)
  {
    if ((strs1 == null) || (strs2 == null)) {
      return null;
    }
    // The result length is the product of the two lengths, and num3 fills it slot by slot.
    String[] returnArray = new String[strs1.length * strs2.length];
    int num3 = 0;
    for (String str1 : strs1) {
      for (String str2 : strs2)
      {
        returnArray[(num3++)] = StringHelper.concatAll(new String[] { str1, " ", str2 });
      }
    }
    return returnArray;
  }
  
  public void setShortDatePattern(String value)
  {
    if (isFrozen()) {
      throw new FrozenException(emptyText);
    }
    if (value == null) {
      throw new NullArgumentException();
    }
    this.shortDatePattern = value;
  }
  
  public String[] getHourNames()
  {
    return copyArray(this.hourNames);
  }
  
  public String getEraMarker()
  {
    return this.eraMarker;
  }
  
  public void setLongDatePattern(String value)
  {
    if (isFrozen()) {
      throw new FrozenException(emptyText);
    }
    if (value == null) {
      throw new NullArgumentException();
    }
    this.longDatePattern = value;
  }
  
  public String[] getWeekdaysCopy()
  {
    // Copies monthNamesLong through getMonthNamesLongCopy, which returns the field itself.
    return copyArray(getMonthNamesLongCopy());
  }
  
  public void setEraMarker(String value)
  {
    if (isFrozen()) {
      throw new FrozenException(emptyText);
    }
    if (value == null) {
      throw new NullArgumentException();
    }
    this.eraMarker = value;
  }
  
  public String getMonthNameAt(int index)
  {
    // One-based: 1 maps to element 0 and 13 to element 12, which matches the 13-element arrays
    // that validateMonthNames enforces.
    if ((index >= 1) && (index <= 13)) {
      return this.monthNames[(index - 1)];
    }
    throw new ArgumentOutOfRangeException2();
  }
  
  public String getMonthName(int index)
  {
    // Same one-based 1..13 mapping as getMonthNameAt, but it reads monthNamesLong.
    if ((index >= 1) && (index <= 13)) {
      return this.monthNamesLong[(index - 1)];
    }
    throw new ArgumentOutOfRangeException2();
  }
  
  public void setYearPattern(String value)
  {
    if (isFrozen()) {
      throw new FrozenException(emptyText);
    }
    if (value == null) {
      throw new NullArgumentException();
    }
    this.yearPattern = value;
  }
  
  public String getDayName(int day)
  {
    // Zero-based index 0..6 into dayNames.
    if ((day >= 0) && (day <= 6)) {
      return this.dayNames[day];
    }
    throw new ArgumentOutOfRangeException2();
  }
  
  public String getPmDesignator()
  {
    return this.pmDesignator;
  }
  
  /**
   * Same order of checks as validateWeekdays (frozen, null, length, null element), but it requires
   * exactly 13 elements; used by every month and era array setter.
   */
  private void validateMonthNames(String[] value)
  {
    if (isFrozen()) {
      throw new FrozenException(emptyText);
    }
    if (value == null) {
      throw new NullArgumentException();
    }
    if (value.length != 13) {
      throw new ArgumentException2(StringFactory.of(""));
    }
    int index = ArrayUtils3.indexOf(value, null, 0, value.length);
    if (index >= 0) {
      throw new NullArgumentException(StringHelper.formatObjects(EncodedStrings.get(""), new Object[] { Integer.valueOf(index) }));
    }
  }
  
  public void setExtraNames(String[] value)
  {
    // Null or empty input becomes a one-element array, as in setWeekdays.
    if ((value != null) && (value.length > 0)) {
      this.extraNames = copyArray(value);
    } else {
      this.extraNames = new String[] { StringFactory.of("") };
    }
  }
  
  public void setPrefix(String value)
  {
    if (isFrozen()) {
      throw new FrozenException(emptyText);
    }
    if (value == null) {
      throw new NullArgumentException();
    }
    this.prefix = value;
  }
  
  public String getAmDesignator()
  {
    return this.amDesignator;
  }
  
  public String[] getDayNamesCopy()
  {
    return copyArray(getDayNames());
  }
  
  public String[] getWeekdayNames()
  {
    return this.weekdayNames;
  }
  
  public String[] getLongEras()
  {
    return copyArray(this.longEras);
  }
  
  public String getTimePattern()
  {
    return this.timePattern;
  }
  
  public String getPrefix()
  {
    return this.prefix;
  }
  
  @Override
  public int hashCode()
  {
    int result = this.frozen ? 1 : 0;
    result = 31 * result + (this.decimalSeparator != null ? this.decimalSeparator.hashCode() : 0);
    result = 31 * result + (this.suffixPattern != null ? this.suffixPattern.hashCode() : 0);
    result = 31 * result + (this.longDatePattern != null ? this.longDatePattern.hashCode() : 0);
    result = 31 * result + (this.eraMarker != null ? this.eraMarker.hashCode() : 0);
    result = 31 * result + (this.amDesignator != null ? this.amDesignator.hashCode() : 0);
    result = 31 * result + (this.pmDesignator != null ? this.pmDesignator.hashCode() : 0);
    result = 31 * result + (this.timePattern != null ? this.timePattern.hashCode() : 0);
    result = 31 * result + (this.prefix != null ? this.prefix.hashCode() : 0);
    result = 31 * result + (this.shortDatePattern != null ? this.shortDatePattern.hashCode() : 0);
    result = 31 * result + (this.timePrefix != null ? this.timePrefix.hashCode() : 0);
    result = 31 * result + (this.yearPattern != null ? this.yearPattern.hashCode() : 0);
    result = 31 * result + (this.timeSeparator != null ? this.timeSeparator.hashCode() : 0);
    result = 31 * result + (this.separator != null ? this.separator.hashCode() : 0);
    result = 31 * result + (this.timeZoneId != null ? this.timeZoneId.hashCode() : 0);
    result = 31 * result + this.maxIndex;
    result = 31 * result + (this.calendar != null ? this.calendar.hashCode() : 0);
    result = 31 * result + this.styleFlag;
    result = 31 * result + (this.dayNames != null ? Arrays.hashCode(this.dayNames) : 0);
    result = 31 * result + (this.weekdayNames != null ? Arrays.hashCode(this.weekdayNames) : 0);
    result = 31 * result + (this.monthNamesLong != null ? Arrays.hashCode(this.monthNamesLong) : 0);
    result = 31 * result + (this.monthNames != null ? Arrays.hashCode(this.monthNames) : 0);
    result = 31 * result + (this.eraNames != null ? Arrays.hashCode(this.eraNames) : 0);
    result = 31 * result + (this.eraSymbols != null ? Arrays.hashCode(this.eraSymbols) : 0);
    result = 31 * result + (this.quarterNames != null ? Arrays.hashCode(this.quarterNames) : 0);
    result = 31 * result + (this.shortEraNames != null ? Arrays.hashCode(this.shortEraNames) : 0);
    result = 31 * result + (this.dayPeriodNames != null ? Arrays.hashCode(this.dayPeriodNames) : 0);
    result = 31 * result + (this.ampmNames != null ? Arrays.hashCode(this.ampmNames) : 0);
    result = 31 * result + (this.hourNames != null ? Arrays.hashCode(this.hourNames) : 0);
    result = 31 * result + this.rawOffset;
    result = 31 * result + (this.dirty ? 1 : 0);
    result = 31 * result + (this.lenient ? 1 : 0);
    result = 31 * result + this.firstDayOfWeek;
    result = 31 * result + (this.initialized ? 1 : 0);
    result = 31 * result + (this.weekdayPattern != null ? this.weekdayPattern.hashCode() : 0);
    result = 31 * result + (this.localeTag != null ? this.localeTag.hashCode() : 0);
    result = 31 * result + (this.weekdays != null ? Arrays.hashCode(this.weekdays) : 0);
    result = 31 * result + (this.extraNames != null ? Arrays.hashCode(this.extraNames) : 0);
    result = 31 * result + (this.tailNames != null ? Arrays.hashCode(this.tailNames) : 0);
    result = 31 * result + (this.shortWeekdayNames != null ? Arrays.hashCode(this.shortWeekdayNames) : 0);
    result = 31 * result + (this.monthValues != null ? Arrays.hashCode(this.monthValues) : 0);
    result = 31 * result + (this.monthNamesNarrow != null ? Arrays.hashCode(this.monthNamesNarrow) : 0);
    result = 31 * result + (this.monthNamesShort != null ? Arrays.hashCode(this.monthNamesShort) : 0);
    result = 31 * result + (this.longEras != null ? Arrays.hashCode(this.longEras) : 0);
    result = 31 * result + (this.yearNames != null ? Arrays.hashCode(this.yearNames) : 0);
    result = 31 * result + (this.displayPattern != null ? this.displayPattern.hashCode() : 0);
    result = 31 * result + (this.suffixes != null ? Arrays.hashCode(this.suffixes) : 0);
    // The map's hash covers its keys and the contents of the String[] values only through each
    // array's own identity hash.
    return 31 * result + (this.localizedStrings != null ? this.localizedStrings.hashCode() : 0);
  }
  
  public void setTimeSeparator(String value)
  {
    this.timeSeparator = value;
  }
  
  public String getTimeZoneId()
  {
    return this.timeZoneId;
  }
  
  public String getTimeSeparator()
  {
    return this.timeSeparator;
  }
  
  public String[] getMonthNamesCopy()
  {
    return copyArray(getMonthNames());
  }
  
  public String getEmptyText()
  {
    return "";
  }
  
  /**
   * Instance fields declared down here are still in place before the constructor body runs; the
   * constructor fills monthNames and longEras from the thirteen-element fallback.
   */
  private String[] monthNames;
  private String[] longEras;
  private String[] shortWeekdayNames;
  private int[] monthValues;
  /**
   * Starts at 0 and is the key getCalendar passes to EncodingTables2.getFormat.
   */
  private int firstDayOfWeek;
  
  /**
   * Runs once at class load, before any constructor, so the default arrays the constructor assigns
   * already exist.
   */
  static
  {
    
    emptyText = "";
    
    // Seven entries, assigned to dayNames by the constructor.
    defaultFormats = new String[] { EncodedStrings.get(""), StringFactory.of(""), EncodedStrings.get(""), 
      StringFactory.of(""), EncodedStrings.get(""), StringFactory.of(""), EncodedStrings.get("") };
    

    // Seven entries, assigned to weekdayNames by the constructor.
    defaultAmPm = new String[] { StringFactory.of(""), EncodedStrings.get(""), 

      StringFactory.of(""), EncodedStrings.get(""), 
      StringFactory.of(""), EncodedStrings.get(""), StringFactory.of("") };
    

    // Thirteen entries, shared by monthNames and longEras in every new instance.
    monthNamesFallback = new String[] { EncodedStrings.get(""), StringFactory.of(""), 

      EncodedStrings.get(""), StringFactory.of(""), EncodedStrings.get(""), 
      StringFactory.of(""), EncodedStrings.get(""), StringFactory.of(""), EncodedStrings.get(""), 
      StringFactory.of(""), EncodedStrings.get(""), StringFactory.of(""), "" };
    

    // Thirteen entries, shared by monthNamesLong and monthNamesShort in every new instance.
    defaultWeekdayNames = new String[] { EncodedStrings.get(""), StringFactory.of(""), 

      EncodedStrings.get(""), StringFactory.of(""), EncodedStrings.get(""), 
      StringFactory.of(""), EncodedStrings.get(""), StringFactory.of(""), EncodedStrings.get(""), 
      StringFactory.of(""), EncodedStrings.get(""), StringFactory.of(""), "" };
    

    // Seven entries; public, and assigned to hourNames by the constructor.
    defaultMonthNames = new String[] { EncodedStrings.get(""), StringFactory.of(""), 

      EncodedStrings.get(""), StringFactory.of(""), EncodedStrings.get(""), 
      StringFactory.of(""), EncodedStrings.get("") };
    


    // Starts as an empty array.
    digitChars = new char[0];
  }
  
}
