/*
 * Handles one entry tag on top of TiffTagBase, storing its value in the TiffTagState held by the
 * context and handing every other tag to the base class. Reading sets the state value and, when
 * the state's flags include the value 2, passes it to the state's decoder; writing produces a
 * one-element value array from the stored value.
 */
package com.spire.pdf.packages;

public class TiffTagHandler extends TiffTagBase {

	@Override
	public boolean processTag(TiffContext context, TiffTag tag, TiffValue[] data) {
		TiffTagState state = VariantConverter.castTo(context.contextState, TiffTagState.class);
		Assert.assertTrue(state != null);
		String module = EncodedStrings29.decode("");
		switch (tag) {
		case ENTRY_TAG:
			state.value = data[0].getValue();
			// A nonzero decoder result reports an error with the tag offset, tag count and decoder
			// error code and fails processing; the value stays stored either way.
			if ((state.flags & 2) != 0) {
				if (state.decoder.decode(state.value, 0) != 0) {
					TiffContext.reportError(context, context.tagOffset, module,
							SegmentSplitter.xorDecode(""),
							context.tagCount, state.decoder.errorCode);
					return false;
				}
			}
			return true;
		default:
			return super.processTag(context, tag, data);
		}
	}

	@Override
	public TiffValue[] createValues(TiffContext context, TiffTag tag) {
		TiffTagState state = VariantConverter.castTo(context.contextState, TiffTagState.class);
		Assert.assertTrue(state != null);

		switch (tag) {
		case ENTRY_TAG:
			TiffValue[] arrayOfVals = new TiffValue[1];
			arrayOfVals[0].setValue(state.value);
			return arrayOfVals;
		default:
			return super.createValues(context, tag);
		}
	}
}
