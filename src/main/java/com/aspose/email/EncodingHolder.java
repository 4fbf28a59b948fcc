/*
 * Abstract get and set pair for an EncodingProvider that subclasses hold.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;

abstract class EncodingHolder {
	abstract EncodingProvider getEncoding();

	abstract void setEncoding(EncodingProvider value);

}
