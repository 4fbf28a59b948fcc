/*
 * Turns elements read from a TokenReader3 into ChunkProcessor objects. readInto walks the children
 * of the current element and passes each one to readOperator, which stores the reader for the
 * helpers and dispatches on the element's position in KEYWORDS to one of eight private readers.
 * Each reader builds an object bound to getContext and copies recognised attributes into it by
 * their KEYWORDS positions. Several readers then call skip and let the resolver transform the
 * reader into a nested value. The resolver and handler are created from the context on first use
 * unless they were set beforehand.
 */
package com.spire.pdf.packages;

/**
 * Reads effect entries from a document reader, choosing what to build by keyword.
 */
public class PdfObjectParser extends ReaderContext implements ObjectReader2
{
    
    /**
     * Reads each child of a composite array; built lazily by getHandler unless setHandler supplied
     * one.
     */
    private ObjectHandler2 handler;
    
    /**
     * Transforms the reader, after skip, into the brush, elements, color or target unit of the
     * built object; built lazily by getResolver.
     */
    private ObjectResolver resolver;
    
    @Override
    public ChunkProcessor readOperator(TokenReader3 reader) {
		// Stored before dispatch because every helper reads through getReader, not through a
		// parameter.
		this.setReader(reader);
		switch (KEYWORDS.indexOf(reader.getLocalName()))
		{
			case 0:
				return this.readNameObject();
			case 1:
				return this.readCompositeArray();
			case 2:
				return this.readIndirectRef();
			case 3:
				return this.readArray();
			case 4:
				return this.readGraphicsState();
			case 5:
				return this.readContentStream();
			case 6:
				return this.readPageDictionary();
			case 7:
				return this.readRealNumber();
		}
		// Any other position calls finishReading and returns null, which readInto leaves out of
		// the sink.
		this.finishReading();
		return null;
	}
    
    /**
     * Keywords known to the parser; the switches below work on their indexes.
     */
    private static final StringIndex KEYWORDS = 
    		new StringIndex(Decoder_468.decode(""), 
    				Decoder_58.decode(""), Decoder_468.decode(""),
    				Decoder_58.decode(""), Decoder_468.decode(""),
    				Decoder_58.decode(""),
    				Decoder_468.decode(""),
    				Decoder_58.decode(""), Decoder_468.decode(""),
    				Decoder_58.decode(""), Decoder_468.decode(""),
    				Decoder_58.decode(""), Decoder_468.decode(""),
    				Decoder_58.decode(""), Decoder_468.decode(""),
    				Decoder_58.decode(""), "dir", Decoder_468.decode(""),
    				Decoder_58.decode(""), Decoder_468.decode(""),
    				Decoder_58.decode(""), Decoder_468.decode(""),
    				Decoder_58.decode(""), Decoder_468.decode(""),
    				Decoder_58.decode(""), Decoder_468.decode(""),
    				Decoder_58.decode(""), Decoder_468.decode(""),
    				Decoder_58.decode(""), Decoder_468.decode(""), "",
    				Decoder_58.decode(""), "", Decoder_468.decode(""), "",
    				Decoder_58.decode(""), Decoder_468.decode(""),
    				Decoder_58.decode(""), Decoder_468.decode(""),
    				Decoder_58.decode(""), Decoder_468.decode(""),
    				Decoder_58.decode(""), Decoder_468.decode(""),
    				Decoder_58.decode(""), Decoder_468.decode(""),
    				Decoder_58.decode(""), Decoder_468.decode(""),
    				Decoder_58.decode(""), Decoder_468.decode(""),
    				Decoder_58.decode(""), Decoder_468.decode(""),
    				Decoder_58.decode(""), Decoder_468.decode(""),
    				Decoder_58.decode(""), Decoder_468.decode(""),
    				Decoder_58.decode(""), Decoder_468.decode(""),
    				Decoder_58.decode(""), Decoder_468.decode(""),
    				Decoder_58.decode(""), Decoder_468.decode(""),
    				Decoder_58.decode(""), "");
    
    public PdfObjectParser(ResourceProvider3 serviceLocator)
    {
        super(serviceLocator);
    }
    
    private ImageFitter readNameObject() {
		ImageFitter fitter = new ImageFitter(
				this.getContext());
		fitter
				.setZoom(MathExtensions.toDouble((int) this.getReader().getAttributeDouble(Decoder_468.decode(""), 0.0)));
		fitter.setEnabled(this.getReader().getAttributeBoolean(
				Decoder_58.decode(""), true));
		return fitter;
	}
    
    /**
     * KEYWORDS positions fall into bands: 0 to 7 select a reader, 8 to 13 are composite-array
     * children, 14 to 28 are attributes, 29 to 37 feed keyToKind, 38 to 57 feed keyToCode and 58
     * to 62 feed this method. Here 58 to 62 map to 0 to 4, and every other position gives 3, so
     * position 61 and an unknown name give the same result.
     */
    private static int keyToIndex(String value)
    {
        switch (KEYWORDS.indexOf(value))
        {
            case 58:
                return 0;
            case 59:
                return 1;
            case 60:
                return 2;
            case 61:
                return 3;
            case 62:
                return 4;
            default:
          
            return 3;
        }
    }
    
    /**
     * Maps positions 29 to 37 onto 0 to 8; any other position gives 0, the same as position 29.
     */
    private static int keyToKind(String value) {
		switch (KEYWORDS.indexOf(value))
		{
			case 29:
				return 0;
			case 30:
				return 1;
			case 31:
				return 2;
			case 32:
				return 3;
			case 33:
				return 4;
			case 34:
				return 5;
			case 35:
				return 6;
			case 36:
				return 7;
			case 37:
				return 8;
		}
		return 0;
	}
    
    /**
     * Attributes 14, 15 and 16 set the width, scale and offset, the last wrapped in Angle; any
     * other attribute goes to ensureContextPresent. skip is called only once all attributes are
     * read, and the resolver's result becomes the brush.
     */
    private ChunkProcessor readArray() {

		PathStroker stroker = new PathStroker(this
				.getContext());

		while (this.getReader().moveToNextAttribute()) {
			switch (KEYWORDS.indexOf(this.getReader().getLocalName())) {
			case 14:
				stroker.setStrokeWidth(this.getReader().getValueAsDouble());
				break;
			case 15:
				stroker.setScale(this.getReader().getValueAsDouble());
				break;
			case 16:
				stroker.setOffset(new Angle(this.getReader()
						.getValueAsDouble()));
				break;
			default:
				this.ensureContextPresent();
			}
		}
		this.getReader().skip();
		stroker.setBrush(this.getResolver().transform(this.getReader()));
		return stroker;
	}
    
    /**
     * Uses attribute positions 14 to 22. Positions 17 and 18 are wrapped in ScaledFraction and 16,
     * 19 and 20 in Angle, while 21 goes through keyToKind, so an unlisted value sets level 0.
     */
    private TextLayoutElement readGraphicsState() {
		TextLayoutElement element = new TextLayoutElement(
				this.getContext());
		while (this.getReader().moveToNextAttribute()) {
			switch (KEYWORDS.indexOf(this.getReader().getLocalName())) {
			case 14:
				element.setSpacing(this.getReader().getValueAsDouble());
				break;
			case 15:
				element.setScale(this.getReader().getValueAsDouble());
				break;
			case 16:
				element.setOffsetAngle(new Angle(this.getReader()
						.getValueAsDouble()));
				break;
			case 17:
				element
						.setMaxScaleX(new ScaledFraction(this.getReader()
								.getValueAsDouble()));
				break;
			case 18:
				element
						.setMaxScaleY(new ScaledFraction(this.getReader()
								.getValueAsDouble()));
				break;
			case 19:
				element.setRotation(new Angle(this.getReader()
						.getValueAsDouble()));
				break;
			case 20:
				element.setBaseAngle(new Angle(this.getReader()
						.getValueAsDouble()));
				break;
			case 21:
				element.setLevel(keyToKind(this.getReader().getValue()));
				break;
			case 22:
				element.setEnabled(this.getReader().getValueAsBoolean());
				break;
			default:
				this.ensureContextPresent();
			}
		}
		this.getReader().skip();
		element.setElements(this.getResolver().transform(this.getReader()));
		return element;
	}
    
    /**
     * Maps positions 38 to 57 onto 0 to 19 by subtracting 38, so 45 gives 7; any other position
     * gives 0, the same as 38.
     */
    private static int keyToCode(String value)
    {
        switch (KEYWORDS.indexOf(value))
        {
            case 38:
                return 0;
            case 39:
                return 1;
            case 40:
                return 2;
            case 41:
                return 3;
            case 42:
                return 4;
            case 43:
                return 5;
            case 44:
                return 6;
            case 45:
                return 7;
            case 46:
                return 8;
            case 47:
                return 9;
            case 48:
                return 10;
            case 49:
                return 11;
            case 50:
                return 12;
            case 51:
                return 13;
            case 52:
                return 14;
            case 53:
                return 15;
            case 54:
                return 16;
            case 55:
                return 17;
            case 56:
                return 18;
            case 57:
                return 19;
            default:
          
            return 0;
        }
    }
    
    /**
     * Created on the first call; after setResolver(null), the next call builds a new
     * DefaultResolver.
     */
    public ObjectResolver getResolver()
    {
        if (resolver == null){
			resolver = new DefaultResolver(this.getContext());
		}
        return resolver;
    }
    
    public ObjectHandler2 getHandler() {
		if (this.handler == null){
			handler = new OperatorTableImpl(this.getContext());
		}
		return this.handler;
	}
    
    /**
     * Reads one attribute and, unlike most readers, neither calls skip nor uses the resolver.
     */
    private ImageMaskFilter readRealNumber() {
		ImageMaskFilter filter = new ImageMaskFilter(this
				.getContext());
		filter.setScaleFactor(this.getReader().getAttributeDouble(Decoder_58.decode(""), 0.0));
		return filter;
	}
    
    /**
     * The kind comes from keyToIndex, so an unlisted attribute value yields 3. Every child at
     * positions 8 to 13 is read by the handler and added; any other child calls finishReading, and
     * the loop goes on to the next child.
     */
    private LextTextLayout readCompositeArray() {
		LextTextLayout layout = new LextTextLayout(
				this.getContext());
		layout.setKind(keyToIndex(this.getReader().getAttribute(
				Decoder_58.decode(""), "")));
		while (this.getReader().readToNextChild(Decoder_468.decode(""))) {
			switch (KEYWORDS.indexOf(this.getReader().getLocalName())) {
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
				layout.add(this.getHandler().read(this.getReader()));
				break;
			default:
				this.finishReading();
			}
		}
		return layout;
	}
    
    /**
     * Accepts attribute positions 14 to 22 and 24 to 28; position 23, which readContentStream
     * handles, falls to ensureContextPresent here. No nested value is resolved after skip.
     */
    private ChunkProcessor readPageDictionary() {
		TransitionRenderer transition = new TransitionRenderer(
				this.getContext());
		while (this.getReader().moveToNextAttribute()) {
			switch (KEYWORDS.indexOf(this.getReader().getLocalName())) {
			case 14:
				transition.setDuration(this.getReader().getValueAsDouble());
				break;
			case 15:
				transition.setScaleFactor(this.getReader().getValueAsDouble());
				break;
			case 16:
				transition.setFadeCurve(new Angle(this.getReader()
						.getValueAsDouble()));
				break;
			case 17:
				transition.setClipMaxX(new ScaledFraction(this.getReader()
						.getValueAsDouble()));
				break;
			case 18:
				transition.setClipMaxY(new ScaledFraction(this.getReader()
						.getValueAsDouble()));
				break;
			case 19:
				transition.setInputCurve(new Angle(this.getReader()
						.getValueAsDouble()));
				break;
			case 20:
				transition.setOutputCurve(new Angle(this.getReader().getValueAsDouble()));
				break;
			case 21:
				transition.setMode(keyToKind(this.getReader().getValue()));
				break;
			case 22:
				transition.setEnabled(this.getReader().getValueAsBoolean());
				break;
			case 24:
				transition.setOffsetX(new ScaledFraction(this.getReader().getValueAsDouble()));
				break;
			case 25:
				transition.setFadeStart(new ScaledFraction(this.getReader().getValueAsDouble()));
				break;
			case 26:
				transition.setOffsetY(new ScaledFraction(this.getReader().getValueAsDouble()));
				break;
			case 27:
				transition.setClipMinY(new ScaledFraction(this.getReader().getValueAsDouble()));
				break;
			case 28:
				transition.setClipCurve(new Angle(this.getReader().getValueAsDouble()));
				break;
			default:
				this.ensureContextPresent();
			}
		}
		this.getReader().skip();
		return transition;
	}
    
    /**
     * Only positions 15, 16 and 23 are applied, so 14, which the other attribute readers accept,
     * goes to ensureContextPresent; 23 goes through keyToCode.
     */
    private ShapeOutlineBuilder readContentStream() {
		ShapeOutlineBuilder builder = new ShapeOutlineBuilder(this
				.getContext());
		while (this.getReader().moveToNextAttribute()) {
			switch (KEYWORDS.indexOf(this.getReader().getLocalName())) {
			case 15:
				builder.setLength(this.getReader().getValueAsDouble());
				break;
			case 16:
				builder.setDirection(new Angle(this.getReader()
						.getValueAsDouble()));
				break;
			case 23:
				builder.setKind(keyToCode(this.getReader().getValue()));
				break;
			default:
				this.ensureContextPresent();
			}
		}
		this.getReader().skip();
		builder.setColor(this.getResolver().transform(this.getReader()));
		return builder;
	}
    
    /**
     * The scale is read from the element's attribute before skip; the resolver then supplies the
     * target unit.
     */
    private UnitConverter2 readIndirectRef() {
		UnitConverter2 converter = new UnitConverter2(this
				.getContext());
		converter.setScale(this.getReader().getAttributeDouble(Decoder_468.decode(""), 0.0));
		this.getReader().skip();
		converter.setTargetUnit(this.getResolver().transform(this.getReader()));
		return converter;
	}

	public void setResolver(ObjectResolver value) {
		this.resolver = value;
	}
	public void setHandler(ObjectHandler2 value) {
		this.handler = value;
	}
	/**
	 * Reads entries until the enclosing keyword ends and adds each one built to the sink.
	 */
	@Override
	public void readInto(OperatorSink effects, TokenReader3 reader) {
		// Captured once because the reader's local name changes to each child's name as the loop
		// advances.
		String keyword = reader.getLocalName();
		while (reader.readToNextChild(keyword)) {
			ChunkProcessor op;
			if ((op = this.readOperator(reader)) != null)
				effects.add(op);
		}
	}
}
