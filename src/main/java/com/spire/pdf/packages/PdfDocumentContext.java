/*
 * Declares key names and setters for configuration defaults: string values, thread-local objects
 * and parameters registered per AlgorithmId.
 */
package com.spire.pdf.packages;

public interface PdfDocumentContext {

	public static final String DH_DEFAULT_PARAMS = "DhDefaultParams";
	public static final String EC_IMPLICITLY_CA = "ecImplicitlyCa";
	public static final String THREAD_LOCAL_EC_IMPLICITLY_CA = "threadLocalEcImplicitlyCa";
	public static final String THREAD_LOCAL_DH_DEFAULT_PARAMS = "threadLocalDhDefaultParams";

	/**
	 * key is expected to be one of the constants above.
	 */
	void setDefault(String key, String value);

	boolean isDefaultSet(String key, String value);

	void setThreadLocalValue(String flag, Object obj);

	void setDefaultParameter(AlgorithmId digest, KeyHandler parameterValue);

}
