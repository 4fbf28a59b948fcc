package com.spire.pdf.packages;

import java.awt.Color;

public final class RecordSetWindowOrg extends ColorEntry{

	/**
	 Gets the operator code (0x0209).
	 */
	@Override
	public int getLength(){
		return 521;
	}

	/**
	 Initializes a new instance of the RecordSetWindowOrg class.
	 */
	public RecordSetWindowOrg(){
		super();
	}

	/**
	 Initializes a new instance of the RecordSetWindowOrg class.
	 @param color the color of the record.
	 */
	public RecordSetWindowOrg(Color color){
		super(color);
	}

    @Override
    public void transferTo(EncoderStream stream, EncodingContext contex, int index) throws ParseException4 {

        stream.setStrokeColor(color);

        super.transferTo(stream, contex, index);
    }
}
