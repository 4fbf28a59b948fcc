/*
 * Supplies default pens, brushes, colors and color modifiers for chart items from the
 * StyleDefaults passed to setRoot. Items are chosen by index, and each lookup wraps cyclically
 * over its array. All of these methods share one lazily built RenderingContext with scale 1:1 over
 * a cached GraphicsStateHolder template. getDefaultPen and getDefaultBrush write a modifier, and
 * for brushes the bounds, into that context before rendering, so each call overwrites what the
 * previous call set. setRoot must come before any other call because every lookup dereferences the
 * root.
 */
package com.spire.pdf.packages;

public abstract class ChartElement implements ContentSupplier {
	private RenderingContext evaluator;
	private GraphicsStateHolder treeCache;
	private RenderContext2 owner;
	private BoundsCalculator lazyCache;
	private StyleDefaults root;

	/**
	 * Returns null when there are no line defaults. Otherwise it builds the default outline, sets
	 * the context modifier from getDefault(index) and lets the outline create the pen.
	 */
	public ObjectDrawContext getDefaultPen(int index) {
		if (getRoot().getLineDefaults() == null)
			return null;

		GradientBrush2 outline;
		if ((outline = buildOutline(index)) == null) {
			return null;
		}

		getContext().setModifier(getDefault(index));

		return outline.createPen(getContext());
	}

	/**
	 * Creates a sub-state only for those line, fill and effect defaults that exist, copying their
	 * level. The template is built once, when the context is first requested, so later root
	 * changes do not reach it.
	 */
	private GraphicsStateHolder buildTemplate() {
		GraphicsStateHolder result = new GraphicsStateHolder();

		if (getRoot().getLineDefaults() != null) {
			result.setBrush(new GraphicsStateStack());
			result.getBrush().setLevel(getRoot().getLineDefaults().getLevel());
		}

		if (getRoot().getFillDefaults() != null) {
			result.setTransform(new TransformHolder());
			result.getTransform().setLevel(getRoot().getFillDefaults().getLevel());
		}

		if (getRoot().getEffectDefaults() != null) {
			result.setFont(new FontSpec());
			result.getFont().setLevel(getRoot().getEffectDefaults().getLevel());
		}
		return result;
	}

	public StyleDefaults getRoot() {
		return this.root;
	}

	@Override
	public PdfElement2 getContent() {
		return null;
	}

	/**
	 * Fills only the fields the caller left unset: a null fill and a zero width. Any outline that
	 * is not a GradientBrush2 is left untouched.
	 */
	public void applyDefaults(BrushRenderer outline, int index) {
		if ((outline instanceof GradientBrush2)) {
			GradientBrush2 castedOutline = (GradientBrush2) outline;
			GradientBrush2 defaultOutline = buildOutline(index);

			if ((castedOutline.getFill() == null) && (defaultOutline != null)) {
				castedOutline.setFill(defaultOutline.getFill());
			}
			if ((defaultOutline != null) && (MathUtil3.isZero(castedOutline.getWidth())))
				castedOutline.setWidth(defaultOutline.getWidth());
		}
	}

	public ColorStyle selectColor(int index) {
		// Requires fill defaults with a non-empty index array. The index wraps over that array, so
		// with indexes of length 3, index 7 selects slot indexes[1].
		int wrapped = index % getRoot().getFillDefaults().getIndexes().length;
		int slotId = getRoot().getFillDefaults().getIndexes()[wrapped];

		return this.owner.getFactory().getNodeFactory().createItemList(slotId);
	}

	public ColorModifier blendColor(int index, ColorModifier[] modifiers) {
		// When the modifiers cover the owner's count, one modifier is picked cyclically. Otherwise
		// a brightness shift from -70 to +70 is spread across the items. With null modifiers and a
		// count of 3, index 0 gives -70 + 140*1/5 = -42, so negativePreset(58); index 2 gives +14,
		// so positivePreset(86).
		boolean modified = (modifiers == null) || (modifiers.length < this.owner.getCount());

		if (!modified)
			return modifiers[(index % modifiers.length)];
		ColorModifier nameWrapper = null;
		if (modifiers != null) {
			nameWrapper = modifiers[(index % modifiers.length)];
		}

		int maxVal = this.owner.getCount();
		// With fewer modifiers than items, items are grouped by modifier. For 2 modifiers and a
		// count of 5, index 3 becomes 1 with maxVal 3, giving -14.
		if ((modifiers != null) && (modifiers.length < maxVal)) {
			maxVal = (maxVal + 1) / modifiers.length;
			index /= modifiers.length;
		}
		double brightnessIndex = -70.0D + 140.0D * ((double) (index + 1) / (maxVal + 2));

		ColorModifier brightnessWrapper = null;
		if (brightnessIndex > 0.0D) {
			brightnessWrapper = PercentPresets.positivePreset(Math.abs(100.0D - brightnessIndex));
		}
		if (brightnessIndex < 0.0D) {
			brightnessWrapper = PercentPresets.negativePreset(Math.abs(100.0D + brightnessIndex));
		}

		// The two are combined only when both exist. A shift of exactly 0, for example maxVal 2 at
		// index 1, leaves no brightness wrapper, so the result is null even when a name modifier
		// was picked.
		if ((nameWrapper == null) || (brightnessWrapper == null)) {
			return brightnessWrapper;
		}
		CompositeColorModifier cpm = new CompositeColorModifier();
		cpm.add(nameWrapper);
		cpm.add(brightnessWrapper);
		return cpm;
	}

	public ColorModifier pickValue(int index) {
		// Cyclic pick over the fill defaults' modifiers; these must exist and be non-empty.
		int offset = index % getRoot().getFillDefaults().getModifiers().length;

		return getRoot().getFillDefaults().getModifiers()[offset];
	}

	private BoundsCalculator getCache() {
		if (this.lazyCache == null) {
			this.lazyCache = new BoundsCalculator();
		}
		return this.lazyCache;
	}

	public ChartElement(RenderContext2 parent) {
		this.owner = parent;
	}

	/**
	 * Returns null without fill defaults. Otherwise it creates a brush element at the fill level
	 * and colors it through selectColor. It then sets the shared context's bounds from the clip
	 * and its modifier from pickValue before rendering.
	 */
	public BrushSource getDefaultBrush(int index, ContentNode clip) {
		if (getRoot().getFillDefaults() == null)
			return null;
		PdfElement2 element;
		(element = this.owner.getFactory().getNodeFactory()
				.createBrushElement(getRoot().getFillDefaults().getLevel()))
						.setStyleColor(selectColor(index));

		getContext().setBounds(getCache().computeBounds(clip));
		getContext().setModifier(pickValue(index));

		return element.render(getContext());
	}

	public ColorStyle selectFill(int index) {
		// Picks a color slot cyclically from the line defaults' indexes, and returns null when
		// there are none.
		if (getRoot().getLineDefaults().getIndexes() == null)
			return null;
		int wrapped = index % getRoot().getLineDefaults().getIndexes().length;
		int slotId = getRoot().getLineDefaults().getIndexes()[wrapped];

		return this.owner.getFactory().getNodeFactory().createItemList(slotId);
	}

	/**
	 * The width is copied only when it is positive, so a zero or negative default keeps the
	 * brush's own width. The color comes from selectFill and may be null.
	 */
	private GradientBrush2 buildOutline(int index) {
		if (getRoot().getLineDefaults() == null)
			return null;
		GradientBrush2 outline = this.owner.getFactory().getNodeFactory()
				.createGradientBrush(getRoot().getLineDefaults().getLevel());

		if (getRoot().getLineDefaults().getWidth() > 0.0D) {
			outline.setWidth(getRoot().getLineDefaults().getWidth());
		}
		outline.applyColor(selectFill(index));

		return outline;
	}

	private GraphicsStateHolder getOrCreateTree() {
		if (this.treeCache == null) {
			this.treeCache = buildTemplate();
		}
		return this.treeCache;
	}

	public RenderingContext getContext() {
		// Created on first use with this element as the content supplier and the cached template
		// tree.
		if (this.evaluator == null) {
			this.evaluator = new RenderingContext(this, this.owner.getFactory(), getOrCreateTree());

			this.evaluator.setScaleX(1.0D);
			this.evaluator.setScaleY(1.0D);
		}
		return this.evaluator;
	}

	public void setRoot(StyleDefaults root) {
		this.root = root;
	}

	public ColorModifier getDefault(int index) {
		// Cyclic pick over the line defaults' colors. It returns null when that array is null.
		if (getRoot().getLineDefaults().getColors() == null)
			return null;

		int offset = index % getRoot().getLineDefaults().getColors().length;

		return getRoot().getLineDefaults().getColors()[offset];
	}
}
