package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.StoryFragmentReference;

@AnnotationMarker
public final class ContentKind extends EnumBase {
	public static final int NONE = 0;

	public static final int INLINE = 1;

	public static final int SECOND = 2;

	static {
		EnumBase.register(new EnumRegistration(
				ContentKind.class, Integer.class) {
			{
				addMember(TextDecoder.decode(""), 0L);
				addMember(StoryFragmentReference.xorDecode(""), 1L);
				addMember(TextDecoder.decode(""), 2L);
			}
		});
	}

	private ContentKind() {
	}
}
