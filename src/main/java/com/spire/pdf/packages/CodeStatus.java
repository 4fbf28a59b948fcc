package com.spire.pdf.packages;

public class CodeStatus {
	private byte code;
	private byte status;

	// Codes 0, 90 and 100 give status 1, all other codes status 2.
	private void computeStatus() {
		switch (code) {
		case 0:
		case 100:
		case 90: {
			status = 1;
			return;
		}
		default:
			status = 2;
			return;
		}
	}

	public CodeStatus(byte code) {
		this.code = code;
		computeStatus();
	}

	public CodeStatus(byte status, byte code) {
		this.status = status;
		this.code = code;
	}

	public byte getStatus() {
		return status;
	}

	public String describeCode() {
		return codeName(code);
	}

	/**
	 * true when the status is 1.
	 *     */
	public boolean isValid() {
		if (status == 1) {
			return true;
		}
		return false;
	}

	/**
	 * true when the status is valid and the code is 0.
	 *     */
	public boolean isSuccess() {
		if (isValid() && code == 0) {
			return true;
		}
		return false;
	}

	public static String codeName(byte code) {
		return CodeMessages.getMessage("");
	}

	public byte getCode() {
		return code;
	}
}
