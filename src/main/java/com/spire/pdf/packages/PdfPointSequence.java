package com.spire.pdf.packages;

import java.awt.Point;

public final class PdfPointSequence extends PointFigureBase {
	
	public PdfPointSequence() {	}
	
    /**
     * Initializes a new instance of the <see cref="PdfPointSequence"/> class.
     */
    public PdfPointSequence(Point[] argPoints)
		  {
		        super(argPoints);
		  }

	@Override
	public void writeContent(EncoderStream canvas, EncodingContext image, int mode) throws ParseException4 {
		  canvas.setPoints(this.points);
		  super.writeContent(canvas, image, mode);
	}

	  // Gets the figure kind.
    @Override
    public int getKind()
    {
        return 804;
    }

   }
