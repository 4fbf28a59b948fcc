/*
 * Holds a set of formatting settings: strings, bounded ints and digit-group arrays. A constructor
 * fills them from built-in defaults when the type code is 127, and otherwise from a record looked
 * up by type code. Most setters reject null or out-of-range input and refuse changes once readOnly
 * is set, so one instance can be frozen. asReadOnly and deepClone make frozen or writable copies
 * through copy(), which rebuilds an object with the same type code and then overwrites its fields.
 * Static helpers resolve an instance from a FormatProvider or from the thread's ContextHolder, and
 * readOnlyDefault freezes that shared instance in place.
 */
package com.spire.pdf.packages;

import java.util.Arrays;

@ModeSet
public final class PdfSettings implements DeepCloneable, FormatProvider, Cloneable {
	private int mode;
	private String prefix;
	private String suffix;
	private int margin;
	private String description;
	private String label;
	private String caption;
	private String footer;
	private int quality;
	private String header;
	private int maxLength;
	private int spacing;
	private String format;
	/**
	 * steps, sizes and layoutSizes follow one rule, enforced by their setters: every entry but the
	 * last lies in 1..9, and the last lies in 0..9.
	 */
	private int[] steps;
	private int fit;
	private String tooltip;
	private int[] sizes;
	private int type;
	private String placeholder;
	private int align;
	private String alias;
	/**
	 * Set by the constructor, asReadOnly and readOnlyDefault; copy() and deepClone always yield a
	 * writable instance.
	 */
	private boolean readOnly;
	private int direction;
	private String hint;
	private String summary;
	private String note;
	private int revision = 1;
	private int[] layoutSizes;

	/**
	 * Returns spacing, the value setSpacing writes. The direction field is read by
	 * getDirectionValue and written by setDirection, and equals compares both.
	 */
	public int getDirection() {
		return spacing;
	}

	public String getTooltip() {
		return tooltip;
	}

	/**
	 * Builds the result through copy(), which constructs with the same type code, so it throws
	 * whenever that code's record is locked. The result is writable whatever this instance's flag
	 * is.
	 */
	@Override
	public Object deepClone() {
		PdfSettings cc = (PdfSettings) copy();
		cc.readOnly = false;
		return cc;
	}

	/**
	 * Returns a fresh array so callers can't change the stored one; equals compares these copies.
	 */
	public int[] getSizesCopy() {
		return getSizes().clone();
	}

	/**
	 * Null is rejected before the read-only check, and the read-only check runs before the range
	 * checks, so a frozen instance reports ReadOnlyException even for bad values. Example: {3,3,0}
	 * is stored as a copy; {3,0,2} throws because 0 sits before the last slot; {} stores a new
	 * empty array.
	 */
	public void setStepsCore(int[] value) {
		if (value == null) {
			throw new NullArgumentException(MessageLookup.getMessage(""));
		}
		if (readOnly) {
			throw new ReadOnlyException(StringFormatter.format(""));
		}
		if (value.length == 0) {
			steps = new int[0];
			return;
		}
		// every entry but the last must lie in 1..9; the last one may also be 0
		for (int i = 0, last = value.length - 1; i < last; i++) {
			if (value[i] < 1 || value[i] > 9) {
				throw new ArgumentOutOfRangeException2(MessageLookup.getMessage(""));
			}
		}
		if (value[value.length - 1] < 0 || value[value.length - 1] > 9) {
			throw new ArgumentOutOfRangeException2(StringFormatter.format(""));
		}
		steps = value.clone();
	}

	public int getFit() {
		return fit;
	}

	public String getSummary() {
		return summary;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Returns this only when the requested type descriptor equals the one for PdfSettings,
	 * otherwise null.
	 */
	@Override
	public Object getFormat(RuntimeType2 type) {
		if (type.equals(VariantConverter.describeType(PdfSettings.class))) {
			return this;
		}
		return null;
	}

	public int getDirectionValue() {
		return direction;
	}

	public void setSizeList(int[] value) {
		setSizes(value);
	}

	public void setDescription(String value) {
		if (value == null) {
			throw new NullArgumentException(MessageLookup.getMessage(""));
		}
		if (readOnly) {
			throw new ReadOnlyException(StringFormatter.format(""));
		}
		description = value;
	}

	/**
	 * The 0..99 range is checked before the read-only flag, so 100 fails with
	 * ArgumentOutOfRangeException2 even on a frozen instance.
	 */
	public void setSpacing(int value) {
		if (value < 0 || value > 99) {
			throw new ArgumentOutOfRangeException2(MessageLookup.getMessage(""));
		}
		if (readOnly) {
			throw new ReadOnlyException(StringFormatter.format(""));
		}
		spacing = value;
	}

	/**
	 * Passes type code 127, the built-in defaults path.
	 */
	public PdfSettings(boolean readOnly) {
		this(127, readOnly);
	}

	public int getQuality() {
		return quality;
	}

	public String getFormat() {
		return format;
	}

	/**
	 * Compares type, spacing (via getDirection), direction (via getDirectionValue), each string
	 * with StringHelper.sameOrEqual, the three int arrays and the label array by content, and
	 * revision; readOnly is not compared. The copy getters run on both sides, so every array must
	 * be non-null.
	 */
	@Override
	public boolean equals(Object arg0) {
		PdfSettings cc;
		if (arg0 == null || !(arg0 instanceof PdfSettings)) {
			return false;
		}
		if ((cc = (PdfSettings) arg0).getType() == getType() && cc
				.getDirection() == getDirection()
				&& StringHelper.sameOrEqual(cc.getHeader(), getHeader())
				&& StringHelper.sameOrEqual(cc.getFormat(), getFormat())
				&& Arrays.equals(cc.getStepsCopy(),
						getStepsCopy())
				&& cc.getMaxLength() == getMaxLength() && cc
						.getFit() == getFit()
				&& StringHelper.sameOrEqual(cc.getSuffix(),
						getSuffix())
				&& StringHelper.sameOrEqual(cc.getAlias(),
						getAlias()) && StringHelper.sameOrEqual(cc
								.getPlaceholder(), getPlaceholder())
				&& StringHelper.sameOrEqual(cc.getHint(),
						getHint()) && cc
								.getQuality() == getQuality() && StringHelper
												.sameOrEqual(cc.getPrefix(), getPrefix())
				&& StringHelper.sameOrEqual(cc.getTooltip(),
						getTooltip())
				&& Arrays.equals(cc.getSizesCopy(),
						getSizesCopy())
				&& cc.getMode() == getMode() && cc
						.getMargin() == getMargin()
				&& StringHelper.sameOrEqual(cc.getSummary(),
						getSummary())
				&& StringHelper.sameOrEqual(cc.getDescription(),
						getDescription())
				&& Arrays.equals(cc.getLayoutSizesCopy(),
						getLayoutSizesCopy())
				&& cc.getAlign() == getAlign() && cc
						.getDirectionValue() == getDirectionValue()
				&& StringHelper.sameOrEqual(cc.getFooter(), getFooter())
				&& StringHelper.sameOrEqual(cc.getCaption(),
						getCaption()) && StringHelper.sameOrEqual(cc
								.getLabel(), getLabel())
				&& StringHelper.sameOrEqual(cc.getNote(), getNote())
				&& Arrays.deepEquals(cc.getLabelsCopy(), getLabelsCopy()) && cc
						.getRevision() == getRevision()) {
			return true;
		}
		return false;
	}

	public void setCaption(String value) {
		if (value == null) {
			throw new NullArgumentException(MessageLookup.getMessage(""));
		}
		if (readOnly) {
			throw new ReadOnlyException(StringFormatter.format(""));
		}
		caption = value;
	}

	/**
	 * Same rule as setStepsCore: for example {9} and {0} pass, {10} fails, and {0,5} fails because
	 * 0 is not last.
	 */
	public void setSizes(int[] value) {
		if (value == null) {
			throw new NullArgumentException(MessageLookup.getMessage(""));
		}
		if (readOnly) {
			throw new ReadOnlyException(StringFormatter.format(""));
		}
		if (value.length == 0) {
			sizes = new int[0];
			return;
		}
		// every entry but the last must lie in 1..9; the last one may also be 0
		for (int i = 0, last = value.length - 1; i < last; i++) {
			if (value[i] < 1 || value[i] > 9) {
				throw new ArgumentOutOfRangeException2(MessageLookup.getMessage(""));
			}
		}
		if (value[value.length - 1] < 0 || value[value.length - 1] > 9) {
			throw new ArgumentOutOfRangeException2(StringFormatter.format(""));
		}
		sizes = value.clone();
	}

	/**
	 * The argument is not changed: the frozen result is a deep clone with its own arrays, so later
	 * changes to value don't reach it.
	 */
	public static PdfSettings asReadOnly(PdfSettings value) {
		PdfSettings cc;
		(cc = (PdfSettings) value.deepClone()).readOnly = true;
		return cc;
	}

	/**
	 * Writable instance carrying the code-127 defaults.
	 */
	public static PdfSettings newDefault() {
		return new PdfSettings(false);
	}

	public int getType() {
		return type;
	}

	public int getMode() {
		return mode;
	}

	public void setLayoutSizesList(int[] value) {
		setLayoutSizes(value);
	}

	public int getMaxLength() {
		return maxLength;
	}

	public int[] getLayoutSizes() {
		return layoutSizes;
	}

	/**
	 * Accepts 0..2 and writes direction, which getDirectionValue returns.
	 */
	public void setDirection(int value) {
		int checkedValue;
		if ((checkedValue = value) < 0 || checkedValue > 2) {
			throw new ArgumentOutOfRangeException2(MessageLookup.getMessage(""));
		}
		if (readOnly) {
			throw new ReadOnlyException(StringFormatter.format(""));
		}
		direction = value;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Three outcomes: code 127 fills built-in defaults; a found, unlocked record supplies every
	 * field; a locked record throws ReadOnlyException built with record.detail. With no record
	 * found, fields keep Java defaults (null strings and arrays, 0 ints), apart from type,
	 * readOnly and revision.
	 */
	public PdfSettings(int type, boolean readOnly) {
		this.type = type;
		this.readOnly = readOnly;
		// 127 selects the built-in defaults instead of a looked-up record
		if (type == 127) {
			spacing = 2;
			header = "";
			format = "";
			// Each default digit array is the single group {3}, which meets the setter rule since
			// its last entry lies in 0..9.
			steps = new int[] { 3 };
			maxLength = 0;
			fit = 0;
			suffix = "";
			alias = "";
			placeholder = "";
			hint = "";
			quality = 2;
			prefix = "";
			tooltip = "";
			sizes = new int[] { 3 };
			mode = 1;
			margin = 2;
			summary = "";
			description = "";
			layoutSizes = new int[] { 3 };
			align = 0;
			direction = 0;
			footer = "";
			caption = "";
			label = "";
			note = "";
			// Ten entries, the count setLabels demands.
			this.labels = new String[] { "", "", "", MessageLookup.getMessage(""), "",
					StringFormatter.format(""),
					MessageLookup.getMessage(""),
					StringFormatter.format(""),
					MessageLookup.getMessage(""),
					StringFormatter.format("") };
		} else {
			SettingsRecord record;
			if ((record = EncodingTables2
					.findRecord(type)) != null) {
				if (!record.locked) {
					// Each field takes a record field of a different name (spacing from direction,
					// header from alias, and so on), so the assignments, not the names, define the
					// mapping.
					spacing = record.settings.direction;
					header = record.settings.alias;
					format = record.settings.margin;
					// The arrays are assigned by reference, so steps, sizes, layoutSizes and
					// labels share storage with the record until a setter or copy() replaces them.
					steps = record.settings.steps;
					maxLength = record.settings.caption;
					fit = record.settings.note;
					suffix = record.settings.sizes;
					alias = record.settings.tooltip;
					placeholder = record.settings.maxLength;
					hint = record.settings.readOnly;
					quality = record.settings.hint;
					prefix = record.settings.quality;
					tooltip = record.settings.header;
					sizes = record.settings.fit;
					mode = record.settings.suffix;
					margin = record.settings.placeholder;
					summary = record.settings.align;
					description = record.settings.format;
					layoutSizes = record.settings.labels;
					align = record.settings.type;
					direction = record.settings.spacing;
					footer = record.settings.revision;
					caption = record.settings.footer;
					label = record.settings.prefix;
					note = record.settings.summary;
					this.labels = record.settings.description;
				} else {
					throw new ReadOnlyException(StringHelper.formatObjects(
							MessageLookup.getMessage(""), record.detail));
				}
			}
		}
	}

	/**
	 * Writes align, read by getAlign, within 0..2.
	 */
	public void setFormatAlign(int value) {
		if (value < 0 || value > 2) {
			throw new ArgumentOutOfRangeException2(StringFormatter.format(""));
		}
		if (readOnly) {
			throw new ReadOnlyException(MessageLookup.getMessage(""));
		}
		align = value;
	}

	public String getCaption() {
		return caption;
	}

	public String getSuffix() {
		return suffix;
	}

	public int[] getSizes() {
		return sizes;
	}

	public void setPlaceholder(String value) {
		if (value == null) {
			throw new NullArgumentException(StringFormatter.format(""));
		}
		if (readOnly) {
			throw new ReadOnlyException(MessageLookup.getMessage(""));
		}
		placeholder = value;
	}

	public int[] getLayoutSizesCopy() {
		return getLayoutSizes().clone();
	}

	public void setLabel(String value) {
		if (value == null) {
			throw new NullArgumentException(StringFormatter.format(""));
		}
		if (readOnly) {
			throw new ReadOnlyException(MessageLookup.getMessage(""));
		}
		label = value;
	}

	public void setQuality(int value) {
		if (value < 0 || value > 99) {
			throw new ArgumentOutOfRangeException2(StringFormatter.format(""));
		}
		if (readOnly) {
			throw new ReadOnlyException(MessageLookup.getMessage(""));
		}
		quality = value;
	}

	/**
	 * Requires exactly ten entries, none null or empty per StringHelper.isEmptyOrNull, and stores
	 * a copy. There is no read-only check here, so it also changes a frozen instance.
	 */
	public void setLabels(String[] value) {
		String[] items;
		int count;
		int i;
		String item;
		if (value == null) {
			throw new NullArgumentException("");
		}
		if (value.length != 10) {
			throw new ArgumentException2(StringFormatter.format(""));
		}
		for (count = (items = value).length, i = 0; i < count; i++) {
			if (StringHelper.isEmptyOrNull(item = items[i])) {
				throw new ArgumentException2(MessageLookup.getMessage(""));
			}
		}
		this.labels = value.clone();
	}

	public PdfSettings() {
		this(false);
	}

	public String getHeader() {
		return header;
	}

	public void setPrefix(String value) {
		if (value == null) {
			throw new NullArgumentException(StringFormatter.format(""));
		}
		if (readOnly) {
			throw new ReadOnlyException(MessageLookup.getMessage(""));
		}
		prefix = value;
	}

	public int getMargin() {
		return margin;
	}

	/**
	 * Uses the culture's LCID as the type code, so construction goes through the record lookup
	 * unless that id is 127.
	 */
	public PdfSettings(ContextHolder culture) {
		this(culture.getLcid(), false);
	}

	public String getPrefix() {
		return prefix;
	}

	/**
	 * Both separator getters read prefix, so they return the same value.
	 */
	public String getNumberDecimalSeparator() {
		return prefix;
	}

	public String getDecimalSeparator() {
		return prefix;
	}

	/**
	 * Reads tooltip.
	 */
	public String getNumberGroupSeparator() {
		return tooltip;
	}

	/**
	 * Not a snapshot: returns the thread culture's own instance, frozen in place.
	 */
	public static PdfSettings getCurrent() {
		return readOnlyDefault();
	}

	/**
	 * Reads hint.
	 */
	public String getLeadingSign() {
		return hint;
	}

	/**
	 * Reads label.
	 */
	public String getInfinity() {
		return label;
	}

	public void setMargin(int value) {
		if (value < 0 || value > 99) {
			throw new ArgumentOutOfRangeException2(StringFormatter.format(""));
		}
		if (readOnly) {
			throw new ReadOnlyException(MessageLookup.getMessage(""));
		}
		margin = value;
	}

	/**
	 * Accepts 0..15, a narrower range than the 0..99 of setSpacing, setQuality and setMargin.
	 */
	public void setMaxLength(int value) {
		if (value < 0 || value > 15) {
			throw new ArgumentOutOfRangeException2(StringFormatter.format(""));
		}
		if (readOnly) {
			throw new ReadOnlyException(MessageLookup.getMessage(""));
		}
		maxLength = value;
	}

	/**
	 * Folds readOnly first, then the fields in the order listed, then revision and type, each step
	 * multiplying by 31. Example: a read-only instance with spacing 2 starts at 31*1+2 = 33, and
	 * the next step is 31*33 plus the header hash. Arrays hash by content, null fields count as 0,
	 * and overflow wraps.
	 */
	@Override
	public int hashCode() {
		return 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (
				31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (
				31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (
				31 * (readOnly ? 1 : 0) + spacing)
				+ (header != null ? header.hashCode() : 0))
				+ (format != null ? format.hashCode() : 0))
				+ (steps != null ? Arrays.hashCode(steps) : 0))
				+ maxLength)
				+ fit)
				+ (suffix != null ? suffix.hashCode() : 0))
				+ (alias != null ? alias.hashCode() : 0))
				+ (placeholder != null ? placeholder.hashCode() : 0))
				+ (hint != null ? hint.hashCode() : 0))
				+ quality)
				+ (prefix != null ? prefix.hashCode() : 0))
				+ (tooltip != null ? tooltip.hashCode() : 0))
				+ (sizes != null ? Arrays.hashCode(sizes) : 0))
				+ mode)
				+ margin)
				+ (summary != null ? summary.hashCode() : 0))
				+ (description != null ? description.hashCode() : 0))
				+ (layoutSizes != null ? Arrays.hashCode(layoutSizes) : 0))
				+ align)
				+ direction)
				+ (footer != null ? footer.hashCode() : 0))
				+ (caption != null ? caption.hashCode() : 0))
				+ (label != null ? label.hashCode() : 0))
				+ (note != null ? note.hashCode() : 0))
				+ (labels != null ? Arrays.hashCode(labels) : 0))
				+ revision)
				+ type;
	}

	/**
	 * Unlike the other int setters, takes any value and ignores readOnly.
	 */
	public void setRevision(int value) {
		revision = value;
	}

	/**
	 * Accepts 0..3.
	 */
	public void setFit(int value) {
		if (value < 0 || value > 3) {
			throw new ArgumentOutOfRangeException2(StringFormatter.format(""));
		}
		if (readOnly) {
			throw new ReadOnlyException(MessageLookup.getMessage(""));
		}
		fit = value;
	}

	public void setStepsList(int[] value) {
		setStepsCore(value);
	}

	public void setFormat(String value) {
		if (value == null) {
			throw new NullArgumentException(StringFormatter.format(""));
		}
		if (readOnly) {
			throw new ReadOnlyException(MessageLookup.getMessage(""));
		}
		format = value;
	}

	/**
	 * Null is rejected first, then a frozen instance. After that, the thread culture's own
	 * instance is refused even when writable, before the digit-group range rule runs.
	 */
	public void setLayoutSizes(int[] value) {
		if (value == null) {
			throw new NullArgumentException(StringFormatter.format(""));
		}
		if (readOnly) {
			throw new ReadOnlyException(MessageLookup.getMessage(""));
		}
		if (this == ContextHolder.getThreadCulture().getCompareInfo()) {
			throw new RuntimeException(StringFormatter.format(""));
		}
		if (value.length == 0) {
			layoutSizes = new int[0];
			return;
		}
		// every entry but the last must lie in 1..9; the last one may also be 0
		for (int i = 0, last = value.length - 1; i < last; i++) {
			if (value[i] < 1 || value[i] > 9) {
				throw new ArgumentOutOfRangeException2(MessageLookup.getMessage(""));
			}
		}
		if (value[value.length - 1] < 0 || value[value.length - 1] > 9) {
			throw new ArgumentOutOfRangeException2(StringFormatter.format(""));
		}
		layoutSizes = value.clone();
	}

	public void setTooltip(String value) {
		if (value == null) {
			throw new NullArgumentException(MessageLookup.getMessage(""));
		}
		if (readOnly) {
			throw new ReadOnlyException(StringFormatter.format(""));
		}
		tooltip = value;
	}

	public void setSuffix(String value) {
		if (value == null) {
			throw new NullArgumentException(MessageLookup.getMessage(""));
		}
		if (readOnly) {
			throw new ReadOnlyException(StringFormatter.format(""));
		}
		suffix = value;
	}

	public int getAlign() {
		return align;
	}

	/**
	 * null, or a provider of any other type, falls back to readOnlyDefault. A ContextHolder yields
	 * its getCompareInfo() result as-is, and a PdfSettings is returned itself; neither is frozen
	 * or copied.
	 */
	public static PdfSettings from(FormatProvider value) {
		if (value != null) {
			if (value instanceof ContextHolder) {
				return ((ContextHolder) value).getCompareInfo();
			}
			if (value instanceof PdfSettings) {
				return (PdfSettings) value;
			}
		}
		return readOnlyDefault();
	}

	public void setFooter(String value) {
		if (value == null) {
			throw new NullArgumentException(MessageLookup.getMessage(""));
		}
		if (readOnly) {
			throw new ReadOnlyException(StringFormatter.format(""));
		}
		footer = value;
	}

	/**
	 * Sets readOnly on the shared instance itself rather than on a copy, so every holder of that
	 * instance gets ReadOnlyException from guarded setters from then on.
	 */
	public static PdfSettings readOnlyDefault() {
		PdfSettings cc;
		(cc = ContextHolder.getThreadCulture().getCompareInfo()).readOnly = true;
		return cc;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public String getAlias() {
		return alias;
	}

	/**
	 * Accepts 0..4.
	 */
	public void setMode(int value) {
		if (value < 0 || value > 4) {
			throw new ArgumentOutOfRangeException2(MessageLookup.getMessage(""));
		}
		if (readOnly) {
			throw new ReadOnlyException(StringFormatter.format(""));
		}
		mode = value;
	}

	public void setSummary(String value) {
		if (value == null) {
			throw new NullArgumentException(MessageLookup.getMessage(""));
		}
		if (readOnly) {
			throw new ReadOnlyException(StringFormatter.format(""));
		}
		summary = value;
	}

	public int[] getSteps() {
		return steps;
	}

	public void setNote(String value) {
		if (value == null) {
			throw new NullArgumentException(MessageLookup.getMessage(""));
		}
		if (readOnly) {
			throw new ReadOnlyException(StringFormatter.format(""));
		}
		note = value;
	}

	public void setHeader(String value) {
		if (value == null) {
			throw new NullArgumentException(MessageLookup.getMessage(""));
		}
		if (readOnly) {
			throw new ReadOnlyException(StringFormatter.format(""));
		}
		header = value;
	}

	public void setAlias(String value) {
		if (value == null) {
			throw new NullArgumentException(MessageLookup.getMessage(""));
		}
		if (readOnly) {
			throw new ReadOnlyException(StringFormatter.format(""));
		}
		alias = value;
	}

	/**
	 * Copies the array so callers can't replace entries in the stored one.
	 */
	public String[] getLabelsCopy() {
		return (String[]) this.labels.clone();
	}

	/**
	 * Written only by the constructor and setLabels; the code-127 path gives ten entries.
	 */
	private String[] labels = null;

	public String getNote() {
		return note;
	}


	public String getPlaceholder() {
		return placeholder;
	}

	public String getHint() {
		return hint;
	}

	/**
	 * Starts from new PdfSettings(getType(), false), so the record lookup runs again, then
	 * overwrites every field except readOnly, type and revision. The three int arrays and labels
	 * are cloned, so all four must be non-null; strings are shared.
	 */
	public Object copy() {
		PdfSettings cc;
		(cc = new PdfSettings(getType(), false)).spacing = spacing;
		cc.header = header;
		cc.format = format;
		cc.steps = steps.clone();
		cc.maxLength = maxLength;
		cc.fit = fit;
		cc.suffix = suffix;
		cc.alias = alias;
		cc.placeholder = placeholder;
		cc.hint = hint;
		cc.quality = quality;
		cc.prefix = prefix;
		cc.tooltip = tooltip;
		cc.sizes = sizes.clone();
		cc.mode = mode;
		cc.margin = margin;
		cc.summary = summary;
		cc.description = description;
		cc.layoutSizes = layoutSizes.clone();
		cc.align = align;
		cc.direction = direction;
		cc.footer = footer;
		cc.caption = caption;
		cc.label = label;
		cc.note = note;
		cc.labels = labels.clone();
		return cc;
	}

	/**
	 * Returns a fresh array; equals compares these copies.
	 */
	public int[] getStepsCopy() {
		return getSteps().clone();
	}

	public String getFooter() {
		return footer;
	}

	public void setHint(String value) {
		if (value == null) {
			throw new NullArgumentException(MessageLookup.getMessage(""));
		}
		if (readOnly) {
			throw new ReadOnlyException(StringFormatter.format(""));
		}
		hint = value;
	}

	public int getRevision() {
		return revision;
	}
}
