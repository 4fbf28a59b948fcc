package com.spire.pdf.packages;

/*
  A basic logger that wraps and logs to arbitrary
  streams. The actual lines to be logged are the indented
  lines that are supplied to the logger and prefixed with
  a label chosen by the severity.
 */
public class StreamLogger implements LogSink
{
    private BufferedTextWriter outWriter;
    private BufferedTextWriter errWriter;
    private LineWrapper lineWrapper;

    public StreamLogger(StreamBase outstr,StreamBase errstr, int width)
    {
        BufferedTextWriter tw = new BufferedTextWriter(outstr,CodePage2.getDefaultEncoding());
        tw.setAutoFlush(true);
        this.outWriter = tw;
        tw = new BufferedTextWriter(errstr,CodePage2.getDefaultEncoding());
        tw.setAutoFlush(true);
        this.errWriter = tw;
        this.lineWrapper = new LineWrapper(width);
    }

    @Override
    public void log(int category,String line)
    {
        String pref = null;
        BufferedTextWriter w = (category==0 || category==1) ? outWriter:errWriter;
		switch (category)
		{
			case 0:
                pref = ColorPixels.decodeString("");
                break;
			case 1:
                pref = MessageStrings.decodeString("");
				break;
			case 2:
                pref = ColorPixels.decodeString("");
				break;
			case 3:
                pref = MessageStrings.decodeString("");
				break;
			default:
                throw new RuntimeException(ColorPixels.decodeString("")+category+MessageStrings.decodeString(""));
		}
        int plen = pref.length();

        if (SharedFlag.getInstance().set)
            lineWrapper.write(w, 0, plen, pref + line);

        w.flush();
    }

    @Override
    public void writeIndented(String value, int first, int indent)
    {
        lineWrapper.write(outWriter,first,indent,value);
    }

    @Override
    public void flush()
    {
        outWriter.flush();
    }
}
