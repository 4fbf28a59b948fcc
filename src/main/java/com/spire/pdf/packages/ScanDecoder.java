/*
 * Steps a JPEG scan decoder through its phases over the shared JpegImageState. decodeNext acts on
 * the current phase, then sets complete and publishes position and limit to any progress listener.
 * advance moves the phase and counters between calls. Each setup path first copies per-scan
 * parameters with loadTables, then derives the MCU layout with buildTables. tableIndex picks the
 * scan table, and position counts steps toward limit.
 */
package com.spire.pdf.packages;

public class ScanDecoder {
	/**
	 * True once position reaches limit - 1 after a decodeNext call.
	 */
	private boolean complete;
	private int position;
	/**
	 * Index into context.tables of the scan whose parameters loadTables copies; it must stay below
	 * that array's length.
	 */
	private int tableIndex;
	private JpegImageState context;
	private DecodePhase phase;
	/**
	 * Set in the constructor to bitOffset, or twice bitOffset when the state is at its end.
	 */
	private int limit;
	/**
	 * Cleared by the block and begin paths; finishStream sets it to the opposite of atEnd.
	 */
	private boolean active;

	/**
	 * Every path increments position by exactly one. For example, RUNNING with atEnd true switches
	 * to BLOCK_START, moves tableIndex to the next scan, and moves position from 3 to 4.
	 */
	public void advance() {
		context.status.reset();
		ScanDecoder tmp;
		switch (phase) {
		case STREAM_START:
			phase = DecodePhase.RUNNING;
			if (!context.atEnd) {
				tableIndex++;
				tmp = this;
				tmp.position++;
				return;
			}
			position++;
			return;
		case BLOCK_START:
			tmp = this;
			tmp.phase = DecodePhase.RUNNING;
			tmp.position++;
			return;
		case RUNNING:
			if (context.atEnd) {
				phase = DecodePhase.BLOCK_START;
			}
			tableIndex++;
			break;
		default:
			break;
		}
		tmp = this;
		tmp.position++;
	}

	/**
	 * Succeeds only when the loaded scan has pendingBits 0 and a nonzero scanDepth; with no
	 * tables, loadTables sets scanDepth to 0, so this returns false and suspends.
	 */
	private boolean tryBegin() {
		loadTables();
		buildTables();
		if (context.pendingBits == 0 && context.scanDepth != 0) {
			phase = DecodePhase.RUNNING;
			position++;
			return true;
		}
		context.status.setFlag(true);
		context.result.setResult(ReadResult.SUSPEND);
		active = false;
		return false;
	}

	public boolean isComplete() {
		return complete;
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * The tables are reloaded only when more input remains; the Huffman decoder advances only for
	 * the first table.
	 */
	private void finishBlock() {
		if (!context.atEnd) {
			loadTables();
			buildTables();
		}
		context.status.setFlag(false);
		context.result.setResult(ReadResult.SUSPEND);
		if (tableIndex == 0) {
			context.huffman.advance();
		}
		context.huffman.finish();
		active = false;
	}

	/**
	 * Single component example: heightInBlocks 7 with vertical sampling 2 leaves a last row height
	 * of 1, and 8 gives 2, because a zero remainder means a full MCU.
	 */
	private void buildTables() {
		int i, ci, k, rem;
		if (context.componentCount == 1) {
			ci = context.scanComponents[0];
			context.blockCount = context.getComponents()[ci].getWidthInBlocks();
			context.rowCount = context.getComponents()[ci].heightInBlocks;
			context.getComponents()[ci].mcuWidth = 1;
			context.getComponents()[ci].mcuHeight = 1;
			context.getComponents()[ci].mcuBlocks = 1;
			context.getComponents()[ci].mcuSampleWidth = 8;
			context.getComponents()[ci].lastColumnWidth = 1;
			i = (context.getComponents()[ci].heightInBlocks % context
					.getComponents()[ci].getVerticalSampling());
			if (i == 0) {
				i = context.getComponents()[ci].getVerticalSampling();
			}
			context.getComponents()[ci].lastRowHeight = i;
			context.slot = 1;
			context.blockOrder[0] = 0;
		} else {
			// Interleaved scans accept 1 to 4 components; anything else goes through require with
			// the limit 4.
			if (context.componentCount <= 0 || context.componentCount > 4)
				context.require(
						DecodeError.INVALID_SAMPLING.message(),
						context.componentCount,
						4);
			// Ceiling division, e.g. valueSize 100 with blockWidth 2 gives ceil(100 / 16) = 7 MCU
			// columns.
			context.blockCount = RasterUtils.ceilDiv(context.valueSize,
					(context.blockWidth * 8));
			context.rowCount = RasterUtils.ceilDiv(context.codeSize,
					(context.blockHeight * 8));
			context.slot = 0;
			for (i = 0; i < context.componentCount; i++) {
				ci = context.scanComponents[i];
				context.getComponents()[ci].mcuWidth = context
						.getComponents()[ci].getHorizontalSampling();
				context.getComponents()[ci].mcuHeight = context
						.getComponents()[ci].getVerticalSampling();
				context.getComponents()[ci].mcuBlocks = context.getComponents()[ci].mcuWidth
						* context.getComponents()[ci].mcuHeight;
				context.getComponents()[ci].mcuSampleWidth = context
						.getComponents()[ci].mcuWidth * 8;
				rem = (context.getComponents()[ci].getWidthInBlocks() % context
						.getComponents()[ci].mcuWidth);
				if (rem == 0) {
					rem = context.getComponents()[ci].mcuWidth;
				}
				context.getComponents()[ci].lastColumnWidth = rem;
				rem = (context.getComponents()[ci].heightInBlocks % context
						.getComponents()[ci].mcuHeight);
				if (rem == 0) {
					rem = context.getComponents()[ci].mcuHeight;
				}
				context.getComponents()[ci].lastRowHeight = rem;
				k = context.getComponents()[ci].mcuBlocks;
				// Rejects an MCU of more than 10 blocks. For samplings 2x2, 1x1, 1x1, blockOrder
				// becomes [0,0,0,0,1,2] and slot ends at 6.
				if (context.slot + k > 10) {
					context.fail(DecodeError.CODE_OVERFLOW);
				}
				while ((k--) > 0) {
					context.blockOrder[context.slot++] = i;
				}
			}
		}
		if (context.byteLimit > 0) {
			// The restart span is byteLimit MCU rows of blockCount MCUs each, capped at 65535.
			i = context.byteLimit * context.blockCount;
			context.restartLimit = Math.min(i, 65535);
		}
	}

	/**
	 * A resumable decoder starts at BLOCK_START if the state is at its end, otherwise at RUNNING;
	 * a non-resumable one starts at STREAM_START.
	 */
	public ScanDecoder(JpegImageState cinfo, boolean resumable) {
		this.context = cinfo;
		if (resumable) {
			if (cinfo.atEnd) {
				this.phase = DecodePhase.BLOCK_START;
			} else {
				this.phase = DecodePhase.RUNNING;
			}
		} else {
			this.phase = DecodePhase.STREAM_START;
		}
		if (cinfo.atEnd) {
			this.limit = cinfo.bitOffset * 2;
		} else {
			this.limit = cinfo.bitOffset;
		}
	}

	/**
	 * Clears the restart state and then advances and finishes the Huffman decoder, in that order.
	 */
	public void reset() {
		context.restartState.active = false;
		context.huffman.advance();
		context.huffman.finish();
	}

	public void decodeNext() {
		ScanDecoder tmp;
		switch (phase) {
		case BLOCK_START:
			if (!tryBegin())
				break;
			tmp = this;
			tmp.finishBlock();
			break;
		case STREAM_START:
			tmp = this;
			tmp.finishStream();
			break;
		case RUNNING:
			tmp = this;
			tmp.finishBlock();
			break;
		default:
			tmp = this;
			tmp.context.fail(DecodeError.INVALID_PHASE);
			break;
		}
		// Completion is checked after the phase work, so a step that reaches limit - 1 reports
		// complete on the same call.
		complete = (this.position == this.limit - 1);
		if(context.progress != null){
			context.progress.setPosition(this.position);
			context.progress.setLimit(this.limit);
		}
	}

	/**
	 * The stream is reset only if decoding has not finished; the result is CONTINUE when more than
	 * one step is expected (limit > 1), otherwise DONE.
	 */
	private void finishStream() {
		loadTables();
		buildTables();
		if (!context.finished) {
			context.stream.reset();
			context.streamState.setState(ReadResult.DONE);
		}
		context.markers.reset();
		context.status.setFlag(context.atEnd);
		context.result.setResult(limit > 1 ? ReadResult.CONTINUE
				: ReadResult.DONE);
		context.bits.setResult(ReadResult.DONE);
		if (context.atEnd) {
			active = false;
		} else {
			active = true;
		}

	}

	/**
	 * Without tables, every component is scanned in order with defaults: bit size 63 and zero
	 * pending bits, depth and shift.
	 */
	private void loadTables() {
		if (context.tables != null) {
			CipherState data = context.tables[tableIndex];
			context.componentCount = data.wordB;
			for (int i = 0; i < data.wordB; i++) {
				context.scanComponents[i] = data.blockWords[i];
			}
			context.pendingBits = data.wordA;
			context.bitSize = data.stateCounter;
			context.scanDepth = data.stateIndex;
			context.bitShift = data.stateLimit;
		} else {
			if (context.totalComponents > 4) {
				context.require(
						DecodeError.INVALID_SAMPLING.message(),
						context.totalComponents, 4);
			}
			context.componentCount = context.totalComponents;
			for (int i = 0; i < context.totalComponents; i++) {
				context.scanComponents[i] = i;
			}
			context.pendingBits = 0;
			context.bitSize = 63;
			context.scanDepth = 0;
			context.bitShift = 0;
		}
	}

}
