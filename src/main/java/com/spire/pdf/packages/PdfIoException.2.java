package com.spire.pdf.packages;

import java.io.IOException;

public class PdfIoException extends IOException {
	private final Throwable cause;

	@Override
	public Throwable getCause() {
		return cause;
	}

	private static final long serialVersionUID = 1L;

	public PdfIoException(String message, Throwable cause) {
		super(message);

		this.cause = cause;
	}
}
