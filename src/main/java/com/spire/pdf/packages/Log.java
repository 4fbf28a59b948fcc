/*
 * Gives static access to the logging and checking calls of Assert and keeps no state of its own;
 * the enabled flag, level, verbosity, indent and count are read and set through Assert. Most
 * methods pass their arguments straight through. The formatting helpers substitute arguments into
 * the caller's format, place that text into a decoded template, and send the result to
 * Assert.logRaw. failNotImplemented is the one member that calls nothing and just throws.
 */
package com.spire.pdf.packages;

public class Log
    {
    	/**
    	 * Private so that no instance can be made; every member is static.
    	 */
    	private Log()
    	{
    		
    	}
        /**
         * Reads the same flag that setEnabled sets, since both go to Assert, so any other Assert
         * caller sees the same value.
         */
        public static boolean isEnabled()
        {
			return Assert.isEnabled();
		}


		public static void setEnabled(boolean enabled) {
			Assert.setEnabled(enabled);
		}


		public static void setLevel(int level) {
			Assert.setLevel(level);
		}


		public static int getLevel() {
			return Assert.getLevel();
		}


		public static void setVerbose(boolean enabled) {
            Assert.setVerbose(enabled);
		}


		public static int getCount() {
			return Assert.getCount();
		}


		public static void resetLog() {
			Assert.resetLog();
		}


		public static void resetState() {
            Assert.resetState();
		}


		public static void setIndent(int indent) {
            Assert.setIndent(indent);
		}


		public static void logInfo(String file, String funcName) {
            Assert.logInfo(file, funcName);
		}


		public static void logError(String file, String funcName) {
			Assert.logError(file, funcName);
		}


		public static void logWarn(boolean enabled, String file, String funcName) {
			Assert.logWarn(enabled, file, funcName);
		}


		public static void assertCondition(boolean enabled, String funcName) {
            Assert.assertCondition(enabled, funcName);
		}


		/**
		 * Always throws NotSupportedException2 without logging, so a call marks a path that cannot
		 * finish.
		 */
		public static void failNotImplemented() {
			throw new NotSupportedException2();
		}


		public static void checkCondition(boolean enabled, Object desc, String comment) {
            Assert.checkCondition(enabled, desc, comment);
		}


		public static void logTagged(Object value, String comment) {
			Assert.logTagged(value, comment);
		}


		public static void logPair(String desc, String comment) {
			Assert.logPair(desc, comment);
		}


		public static void checkPair(boolean enabled, String desc, String comment) {
			Assert.checkPair(enabled, desc, comment);
		}


		/**
		 * Two passes: objects are substituted into strFormat, and the finished text becomes the
		 * only argument of a decoded template before it goes to logRaw.
		 */
		public static void logFormatted(String strFormat, Object... objects) {
			Assert.logRaw(StringHelper.formatObjects(PrintAttributePoller.xorDecode(""), StringHelper.formatObjects(strFormat, objects)));		
		}


		/**
		 * Like logFormatted, but strFormat goes into the template untouched, with no substitution
		 * of its own.
		 */
		public static void logFormattedDebug(String strFormat) {
			Assert.logRaw(StringHelper.formatObjects(PrintAttributePoller.xorDecode(""), strFormat));	
		}


		public static void logFormattedInfo(String strFormat,
				Object... objects) {
			// Same code as logFormatted, so both give the same output for the same input.
			Assert.logRaw(StringHelper.formatObjects(PrintAttributePoller.xorDecode(""), StringHelper.formatObjects(strFormat, objects)));		
		}


		/**
		 * The template comes from ArgumentMessages5 instead of PrintAttributePoller; comment is
		 * inserted without a formatting pass of its own.
		 */
		public static void logFormattedError(String comment) {
			Assert.logRaw(StringHelper.formatObjects(ArgumentMessages5.decodeText(""), comment));	
		}


		/**
		 * Formats like logFormatted, but with the ArgumentMessages5 template that
		 * logFormattedError uses.
		 */
		public static void warnFormatted(String strFormat, Object... objects) {
			Assert.logRaw(StringHelper.formatObjects(ArgumentMessages5.decodeText(""), StringHelper.formatObjects(strFormat, objects)));	
		}


		/**
		 * The one output helper that adds no template: comment is passed to Assert.logRaw as
		 * given.
		 */
		public static void logRaw(String comment) {
			Assert.logRaw(comment);		
		}


		/**
		 * Same code as logFormattedError, so the two produce identical text.
		 */
		public static void logDebug(String comment) {
			Assert.logRaw(StringHelper.formatObjects(ArgumentMessages5.decodeText(""), comment));	
		}

		public static void logIfNamed(boolean enabled, String desc) {
			Assert.logIfNamed(enabled, desc);
		}


		public static void logTrace(String comment) {
			Assert.logTrace(comment);
		}


		public static void logLine(String txt) {
			Assert.logLine(txt);
		}


		public static void logValue(boolean enabled, Object value) {
			Assert.logValue(enabled, value);
		}


		public static void checkObject(boolean enabled, Object desc,
				String comment) {
			Assert.checkObject(enabled, desc, comment);
		}


		/**
		 * Forwards to Assert.flushLog, a different call from the one that flush below makes.
		 */
		public static void flushLog() {
			Assert.flushLog();
		}


		public static void checkFormat(boolean enabled, String desc,
				String comment) {
			Assert.checkFormat(enabled, desc, comment);
		}


		public static void flush() {
			Assert.flush();
		}


		public static void logMessageIf(boolean enabled, String comment) {
			Assert.logMessageIf(enabled, comment);
		}


		public static void logObject(Object value, String comment) {
			Assert.logObject(value, comment);
		}


		public static void logObjectIf(boolean enabled, Object value) {
			Assert.logObjectIf(enabled, value);
		}


		public static void dumpObject(Object value) {
			Assert.dumpObject(value);
		}


		public static void dumpValue(Object value) {
			Assert.dumpValue(value);
		}
}
