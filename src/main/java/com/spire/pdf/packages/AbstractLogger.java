/*
 * Funnels every log call through one shared LogEntry: each log method writes a numeric code and an
 * argument array into it, then asks it to log at a given level, log at level -1, or flush. A
 * LogMode field records whether the logger is active. attachListener sets it from the subclass's
 * isEnabled, and resetMode puts it back to DEFAULT. Static helpers build grids of CoefficientBlock
 * or zero-filled Byte values, optionally wrapped in a GridBuffer whose factory rebuilds them, and
 * format a dotted version string.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.StoryFragmentReference;

public abstract class AbstractLogger  {

    /**
     * Has no initializer, so it stays null until attachListener or resetMode runs.
     */
    public LogMode logMode;  

    public Padding formatter;

    /**
     * Null is rejected here, but the public field can still be assigned directly without this
     * check.
     */
    public void setFormatter(Padding value) {
        if (value == null)
            throw new NullPointerException("value");
        formatter = value;
    }

    public void resetMode() {
        logMode = LogMode.DEFAULT;

    }

    public LogEntry logEntry;
	/**
	 * Both constructors route through this setter, so a newly built logger never starts with a
	 * null entry.
	 */
	public void setLogEntry(LogEntry value) {
        if (value == null)
            throw new NullPointerException("value");
        logEntry = value;
    }
	public LogEntry getLogEntry() {
		return logEntry;
	}

	public abstract boolean isEnabled(); 
    
	public void attachListener() {
        // When enabled, a logger that tryCast also yields as a CodecState has its listener cleared
        // to null; other loggers only change mode.
        if (isEnabled()) { 
            logMode = LogMode.ENABLED;
            CodecState reader = (CodecState) VariantConverter.tryCast(this, CodecState.class);
            if (reader != null) {
                reader.setListener(null);
            }
        } else {
            logMode = LogMode.DISABLED;
        }
    }

	public AbstractLogger() {
        this(new LogEntry());
    }

    public AbstractLogger(LogEntry logEntry) {
        setLogEntry(logEntry);
    } 
    
    public void logCode(int lvl, Constants code) {
        logWithArgs(lvl, code.getValue());
    }

    public static String emptyString() {
    	return StoryFragmentReference.xorDecode("");
    }
    public void logCodeAt(Constants code) {
        logWithArgsAtDefault(code.getValue());
    }

    public void logCodeOnly(Constants code) {
        logAndFlush(code.getValue());
    }

    /**
     * All three log methods overwrite the same entry's code and args before triggering it, so each
     * call replaces what the previous one left; with no extra arguments, args becomes an empty
     * array.
     */
    public void logWithArgsAtDefault(int code, Object... args) {
    	logEntry.code = code;
    	logEntry.args = args;
    	logEntry.log(-1);
    }

    public void logWithArgs(int lvl, int code, Object... args) {
    	logEntry.code = code;
    	logEntry.args = args;
    	logEntry.log(lvl); 
    }
 
    public void logAndFlush(int code, Object... args) {
    	logEntry.code = code;
    	logEntry.args = args;
    	logEntry.flush();
    }
 
    public static GridBuffer<CoefficientBlock> createBlockGridSource(int blocksPerRow, int numberOfRows) {
    	GridFactory<CoefficientBlock> sourceFn = new GridFactory<CoefficientBlock>() {
            @Override
            public CoefficientBlock[][] createGrid(int x, int y) {
                return AbstractLogger.createBlockGrid(x, y);
            }
        };
        return new GridBuffer<CoefficientBlock>(blocksPerRow, numberOfRows, sourceFn);
    }

    public static CoefficientBlock[][] createBlockGrid(int x, int y) {
        return createBlockArray(x, y);
    }

    /**
     * The outer index is the row: (3, 2) yields two rows of three, and each slot holds a separate
     * new CoefficientBlock.
     */
    private static CoefficientBlock[][] createBlockArray(int blocksPerRow, int numberOfRows) {
    	CoefficientBlock[][] arr = new CoefficientBlock[numberOfRows][];
        for (int i = 0; i < numberOfRows; i++) {
        	CoefficientBlock[] row = new CoefficientBlock[blocksPerRow];

            for (int j = 0; j < blocksPerRow; j++)
                row[j] = new CoefficientBlock();

            arr[i] = row;
        }
        return arr;
    }

    public static GridBuffer<Byte> createByteGridSource(int samplesPerRow, int numberOfRows) {
        GridFactory<Byte> sourceFn = new GridFactory<Byte>() {
            @Override
            public Byte[][] createGrid(int x, int y) {
                return createByteGrid(x, y);
            }
        };
        return new GridBuffer<Byte>(samplesPerRow, numberOfRows, sourceFn);
    }

    /**
     * Every slot is filled with a boxed zero, so no element is null: (4, 2) gives two rows of four
     * zeros.
     */
    public static Byte[][] createByteGrid(int samplesPerRow, int numberOfRows) {
    	Byte[][] arr = new Byte[numberOfRows][];
    	
        for (int i = 0;i < numberOfRows;i++) {
        	Byte[] row = new Byte[samplesPerRow];

            for (int j = 0; j < row.length; j++)
                row[j] = 0;

            arr[i] = row;
        }
        return arr;
    }
    
    // Builds a dotted four-part version string from the file version info.
    public static String getSystemVersion() {

 		// Version numbers come from the file at the current ResourceLocator's location and are
 		// joined in major, minor, build, revision order.
 		ResourceLocator comAsm = ResourceLocator.getCurrent();
 		FileVersionInfo fileVersionInfo = new FileVersionInfo(comAsm.getLocation());
 		PdfVersion2 fileVersion = fileVersionInfo.getFileVersion();

        String version = fileVersion.getMajor() + "." + fileVersion.getMinor();
        version = StringHelper.concatStrings(version, "." + fileVersion.getBuild());
        version = StringHelper.concatStrings(version, "." + fileVersion.getRevision());

        return version;
    }

	public Padding getFormatter() {
		return formatter;
	}
    
}
