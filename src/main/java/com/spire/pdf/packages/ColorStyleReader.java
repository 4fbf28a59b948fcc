/*
 * Derives a fill colour, a paint token and a fill style, with mode choosing which of four property
 * families each getter consults. getColor turns the chosen property's value into a PDF object and
 * resolves it through FormatPattern with the settings given to the constructor. When that property
 * is missing, it falls back to the settings' background colour. getPaint relies on getFillStyle to
 * pick its default token, so both follow the same mode.
 */
package com.spire.pdf.packages;

import java.awt.Color;

public  class ColorStyleReader extends ValueHolder3
{
	private ColorMode2 mode;

	public ColorStyleReader(ComputedStyle settings, ColorMode2 mode)
	{
		super(settings);
		this.mode = mode;
	}
	
	public Color getColor(){
		switch(mode){
		case MOVE:
			MoveRule fRule = (MoveRule) new ValueHolder3().getValue(TokenType2.MOVE);
			if(fRule != null)
			{
				return new FormatPattern(fRule.getValue().toPdfObject(),getSettings()).getColor();
			}
			
			break;
		case STORE:
			ColorOperand fColor = (ColorOperand) new ValueHolder3().getValue(TokenType2.STORE);
			if(fColor != null){
				return new FormatPattern(fColor.getValue().toPdfObject(),getSettings()).getColor();
			}
			break;
		case COPY:
			CopyRule cRule = (CopyRule) new ValueHolder3().getValue(TokenType2.COPY);
			if(cRule != null){
				return new FormatPattern(cRule.getValue().toPdfObject(),getSettings()).getColor();
			}
			break;
		case SWAP:
			ColorOperator2 aColor = (ColorOperator2) new ValueHolder3().getValue(TokenType2.SWAP);
			if(aColor != null){
				return new FormatPattern(aColor.getValue().toPdfObject(), getSettings()).getColor();
			}
			break;
		}
		
		// Reached when the mode's property is missing, since each case returns only when its
		// property is non-null.
		return getSettings().getBackgroundColor();
    }
	
	public TypedToken getPaint()
	{
		TypedToken fPaint;
		// SOLID and PATTERN select a float default and every other style the plain default;
		// getFillStyle may be evaluated twice here.
		if(FillStyle.SOLID == getFillStyle() || FillStyle.PATTERN == getFillStyle())
		{
			fPaint = TypedToken.createFloatValue();
		}else
		{
			fPaint = TypedToken.createDefault();
		}
		
		switch(mode){
		case MOVE:
			 // The mode's stored paint is returned when present, otherwise the default chosen
			 // above.
			 return new ValueHolder3().getOrDefault(TokenType2.PAINT,new TokenHolder(fPaint)).getValue();
		 case STORE:
			 return new ValueHolder3().getOrDefault(TokenType2.SEQUENCE,new TokenSequence6(fPaint)).getValue();
		 case COPY:
			 return new ValueHolder3().getOrDefault(TokenType2.VALUE_LIST, new TokenValueList3(fPaint)).getValue();
		 case SWAP:
			 return new ValueHolder3().getOrDefault(TokenType2.SEQUENCE_PARSER,new TokenSequenceParser2(fPaint)).getValue();
		}
		return fPaint;
	}
	
	public FillStyle getFillStyle()
	{
		switch(mode){
		case MOVE:
			// Each branch reads a fill code from the mode's property, or from its created default
			// when the property is absent, and maps it with FillStyle.of.
			StyleOperator operator = new ValueHolder3().getOrDefault(TokenType2.STYLE_OPERATOR,StyleOperator.createEmpty());
			return FillStyle.of(operator.getValue().getValue().getFillCode());
		 case STORE:
			 SecondSideProperty op = new ValueHolder3().getOrDefault(TokenType2.RECORD,SecondSideProperty.createDefault());
			 return FillStyle.of(op.getValue().getValue().getFillCode());
		 case COPY:
			 FirstSideProperty paintType = new ValueHolder3().getOrDefault(TokenType2.MARKER, FirstSideProperty.createDefault());
			 return FillStyle.of(paintType.getValue().getValue().getFillCode());
		 case SWAP:
			 OtherProperty clipStyle = new ValueHolder3().getOrDefault(TokenType2.PROPERTY, OtherProperty.createDefault());
			 return FillStyle.of(clipStyle.getValue().getValue().getFillCode());
		}
		
		return FillStyle.SOLID;
	}
}
