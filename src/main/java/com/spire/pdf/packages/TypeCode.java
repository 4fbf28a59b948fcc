package com.spire.pdf.packages;

public final class TypeCode {

	private Guid value;
	private String text;
	private static final String typeText = "";
	private static final String labelText = "";
	private static final String codeText = "";
	private static final String keyText = "";
	private static final String tagText = "";
	private static final String valueText = "";
	private static final String prefixText = "";
	private static final String suffixText = "";
	private static final String nameText = "";
	private static final String separatorText = "";
	
	private static Object lock = new Object();
	private static TypeCode secondaryKind;
	private static TypeCode tertiaryKind;
	private static TypeCode kindTwo;
	private static TypeCode defaultKind;
	private static TypeCode kindSecond;
	private static TypeCode kindFour;
	private static TypeCode quaternaryKind;
	private static TypeCode kindEleven;
	private static TypeCode kindTwelve;
	private static TypeCode kindFifteen;
	
	public TypeCode(Guid value) {
		this.value = new Guid();
		value.CloneTo(this.value);
	}
	
	private TypeCode(String text, String value) {
		this.value = new Guid();
		this.text = text;
		// a kind whose identifier is hidden as the empty string gets one of its own, so that
		// the kinds still tell each other apart
		this.value = value.isEmpty() ? Guid.fromUuid(java.util.UUID.randomUUID()) : new Guid(value);		
	}
	
	public Guid getValue() {
		return value;
	}
	
	public String getText() {
		return text;
	}

	public static TypeCode getTertiaryKind() {
		synchronized (lock) {
			if (tertiaryKind == null) {
				tertiaryKind = new TypeCode(NamedValue4.xorString(""),
						"");
			}
			return tertiaryKind;
		}		
	}

	public static TypeCode getQuaternaryKind() {
		synchronized (lock) {
			if (quaternaryKind == null) {
				quaternaryKind = new TypeCode(ErrorMessages23.getMessage(""),
						"");
			}
			return quaternaryKind;
		}		
	}

	public static TypeCode getKindTwo() {
		synchronized (lock) {
			if (kindTwo == null) {
				kindTwo = new TypeCode(NamedValue4.xorString(""),
						"");
			}
			return kindTwo;
		}		
	}

	public static TypeCode getDefaultKind() {
		synchronized (lock) {
			if (defaultKind == null) {
				defaultKind = new TypeCode(NamedValue4.xorString(""),
						"");
			}
			return defaultKind;
		}		
	}

	public static TypeCode getKindSecond() {
		synchronized (lock) {
			if (kindSecond == null) {
				kindSecond = new TypeCode(NamedValue4.xorString(""),
						"");
			}
			return kindSecond;
		}		
	}

	public static TypeCode getKindFour() {
		synchronized (lock) {
			if (kindFour == null) {
				kindFour = new TypeCode(ErrorMessages23.getMessage(""),
						"");
			}
			return kindFour;
		}		
	}

	public static TypeCode getSecondaryKind() {
		synchronized (lock) {
			if (secondaryKind == null) {
				secondaryKind = new TypeCode(ErrorMessages23.getMessage(""),
						"");
			}
			return secondaryKind;
		}		
	}

	public static TypeCode getKindEleven() {
		synchronized (lock) {
			if (kindEleven == null) {
				kindEleven = new TypeCode(NamedValue4.xorString(""),
						"");
			}
			return kindEleven;
		}		
	}
	
	public static TypeCode getKindTwelve() {
		synchronized (lock) {
			if (kindTwelve == null) {
				kindTwelve = new TypeCode(ErrorMessages23.getMessage(""),
						"");
			}
			return kindTwelve;
		}		
	}

	public static TypeCode getKindFifteen() {
		synchronized (lock) {
			if (kindFifteen == null) {
				kindFifteen = new TypeCode(ErrorMessages23.getMessage(""),
						"");
			}
			return kindFifteen;
		}		
	}

	public String toString() {
		if (text != null) {
			return text;
		}
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(NamedValue4.xorString(""));		
		stringBuilder.append(value.toString());
		stringBuilder.append("");
		return stringBuilder.toString();
	}
	
	public int hashCode() {
		return value.hashCode();
	}
	
	public boolean equals(Object object) {
		TypeCode test = object instanceof TypeCode ? 
						(TypeCode) object 
						: null;
		return test == null ? false : test.getValue().equals(value);
	}
	
	// Compares against the cached instances only; kinds not yet created never match.
	public boolean isBasic() {
		return equals(kindEleven) || equals(defaultKind);
	}
	
	public boolean isExtended() {
		return (!isBasic() && 
				(equals(kindSecond) 
						|| equals(kindFour)
						|| equals(kindFifteen)
						|| equals(kindTwo)
						|| equals(kindTwelve)
						|| equals(tertiaryKind)
						|| equals(secondaryKind)
						|| equals(quaternaryKind)));	
	}

	public boolean isPlain() {
		return (!isExtended() && !isBasic());	
	}


	// The image formats the image writer tells apart, by the identifiers GDI+ gives them.
	private static TypeCode memoryBmpKind;
	private static TypeCode bmpKind;
	private static TypeCode emfKind;
	private static TypeCode wmfKind;
	private static TypeCode jpegKind;
	private static TypeCode pngKind;
	private static TypeCode gifKind;
	private static TypeCode tiffKind;
	private static TypeCode iconKind;

	private static final String FORMAT_ID_SUFFIX = "-0728-11d3-9d7b-0000f81ef32e";

	/** An image in memory (MemoryBmp): it has no resolution of its own. */
	public static TypeCode getNoDpiKind() {
		synchronized (lock) {
			if (memoryBmpKind == null) {
				memoryBmpKind = new TypeCode("MemoryBMP", "b96b3caa" + FORMAT_ID_SUFFIX);
			}
			return memoryBmpKind;
		}
	}

	/** BMP, the device-independent bitmap file. */
	public static TypeCode getBmpKind() {
		synchronized (lock) {
			if (bmpKind == null) {
				bmpKind = new TypeCode("Bmp", "b96b3cab" + FORMAT_ID_SUFFIX);
			}
			return bmpKind;
		}
	}

	/** EMF, the enhanced metafile. */
	public static TypeCode getEmfKind() {
		synchronized (lock) {
			if (emfKind == null) {
				emfKind = new TypeCode("Emf", "b96b3cac" + FORMAT_ID_SUFFIX);
			}
			return emfKind;
		}
	}

	/** WMF, the Windows metafile. */
	public static TypeCode getWmfKind() {
		synchronized (lock) {
			if (wmfKind == null) {
				wmfKind = new TypeCode("Wmf", "b96b3cad" + FORMAT_ID_SUFFIX);
			}
			return wmfKind;
		}
	}

	/** JPEG, whose colours are stored as YCbCr. */
	public static TypeCode getYCbCrKind() {
		synchronized (lock) {
			if (jpegKind == null) {
				jpegKind = new TypeCode("Jpeg", "b96b3cae" + FORMAT_ID_SUFFIX);
			}
			return jpegKind;
		}
	}

	/** PNG, written where a format has no encoder of its own. */
	public static TypeCode getFallbackKind() {
		synchronized (lock) {
			if (pngKind == null) {
				pngKind = new TypeCode("Png", "b96b3caf" + FORMAT_ID_SUFFIX);
			}
			return pngKind;
		}
	}

	/** GIF, which may hold an animation. */
	public static TypeCode getAnimatedKind() {
		synchronized (lock) {
			if (gifKind == null) {
				gifKind = new TypeCode("Gif", "b96b3cb0" + FORMAT_ID_SUFFIX);
			}
			return gifKind;
		}
	}

	/** TIFF, which may hold several pages. */
	public static TypeCode getMultiPageKind() {
		synchronized (lock) {
			if (tiffKind == null) {
				tiffKind = new TypeCode("Tiff", "b96b3cb1" + FORMAT_ID_SUFFIX);
			}
			return tiffKind;
		}
	}

	/** Icon, which may hold the image at several resolutions. */
	public static TypeCode getMultiResolutionKind() {
		synchronized (lock) {
			if (iconKind == null) {
				iconKind = new TypeCode("Icon", "b96b3cb5" + FORMAT_ID_SUFFIX);
			}
			return iconKind;
		}
	}
}
