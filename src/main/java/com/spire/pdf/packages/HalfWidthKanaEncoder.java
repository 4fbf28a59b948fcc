/*
 * Encodes single characters from 65377 to 65439 (U+FF61 to U+FF9F) as fixed two-byte pairs, one
 * case per code point, and rejects every other character. Each of the 63 cases returns a fresh
 * array, so a caller may change the result without affecting later calls. Across the table the
 * first byte is either 33 or 37.
 */
package com.spire.pdf.packages;

public class HalfWidthKanaEncoder extends KanaEncoderBase
{
	public HalfWidthKanaEncoder() {
		super();
	}

	@Override
	public KanaEncodingType getDefaultEncoding() {
		return KanaEncodingType.DEFAULT;
	}

	@Override
	public byte[] encodeChar(char ch) {
		byte[] bytes = null;
		switch (ch) {
		// The first five code points, 65377 to 65381, map to pairs starting with 33.
		case 65377:
			bytes = new byte[] { 33, 35 };
			break;
		case 65378:
			bytes = new byte[] { 33, 86 };
			break;
		case 65379:
			bytes = new byte[] { 33, 87 };
			break;
		case 65380:
			bytes = new byte[] { 33, 34 };
			break;
		case 65381:
			bytes = new byte[] { 33, 38 };
			break;
		case 65382:
			bytes = new byte[] { 37, 114 };
			break;
		case 65383:
			bytes = new byte[] { 37, 33 };
			break;
		case 65384:
			bytes = new byte[] { 37, 35 };
			break;
		case 65385:
			bytes = new byte[] { 37, 37 };
			break;
		case 65386:
			bytes = new byte[] { 37, 39 };
			break;
		case 65387:
			bytes = new byte[] { 37, 41 };
			break;
		case 65388:
			bytes = new byte[] { 37, 99 };
			break;
		case 65389:
			bytes = new byte[] { 37, 101 };
			break;
		case 65390:
			bytes = new byte[] { 37, 103 };
			break;
		case 65391:
			bytes = new byte[] { 37, 67 };
			break;
		// 65392 breaks the run of 37-prefixed pairs and starts with 33, like the first five and
		// the last two.
		case 65392:
			bytes = new byte[] { 33, 60 };
			break;
		// From here to 65437 every pair starts with 37; for example 65393 gives {37, 34} and 65394
		// gives {37, 36}.
		case 65393:
			bytes = new byte[] { 37, 34 };
			break;
		case 65394:
			bytes = new byte[] { 37, 36 };
			break;
		case 65395:
			bytes = new byte[] { 37, 38 };
			break;
		case 65396:
			bytes = new byte[] { 37, 40 };
			break;
		case 65397:
			bytes = new byte[] { 37, 42 };
			break;
		case 65398:
			bytes = new byte[] { 37, 43 };
			break;
		case 65399:
			bytes = new byte[] { 37, 45 };
			break;
		// From 65382 to 65391 every pair starts with 37.
		case 65400:
			bytes = new byte[] { 37, 47 };
			break;
		case 65401:
			bytes = new byte[] { 37, 49 };
			break;
		case 65402:
			bytes = new byte[] { 37, 51 };
			break;
		case 65403:
			bytes = new byte[] { 37, 53 };
			break;
		case 65404:
			bytes = new byte[] { 37, 55 };
			break;
		case 65405:
			bytes = new byte[] { 37, 57 };
			break;
		case 65406:
			bytes = new byte[] { 37, 59 };
			break;
		case 65407:
			bytes = new byte[] { 37, 61 };
			break;
		case 65408:
			bytes = new byte[] { 37, 63 };
			break;
		case 65409:
			bytes = new byte[] { 37, 65 };
			break;
		case 65410:
			bytes = new byte[] { 37, 68 };
			break;
		case 65411:
			bytes = new byte[] { 37, 70 };
			break;
		case 65412:
			bytes = new byte[] { 37, 72 };
			break;
		case 65413:
			bytes = new byte[] { 37, 74 };
			break;
		case 65414:
			bytes = new byte[] { 37, 75 };
			break;
		case 65415:
			bytes = new byte[] { 37, 76 };
			break;
		case 65416:
			bytes = new byte[] { 37, 77 };
			break;
		case 65417:
			bytes = new byte[] { 37, 78 };
			break;
		case 65418:
			bytes = new byte[] { 37, 79 };
			break;
		case 65419:
			bytes = new byte[] { 37, 82 };
			break;
		case 65420:
			bytes = new byte[] { 37, 85 };
			break;
		case 65421:
			bytes = new byte[] { 37, 88 };
			break;
		case 65422:
			bytes = new byte[] { 37, 91 };
			break;
		case 65423:
			bytes = new byte[] { 37, 94 };
			break;
		case 65424:
			bytes = new byte[] { 37, 95 };
			break;
		case 65425:
			bytes = new byte[] { 37, 96 };
			break;
		case 65426:
			bytes = new byte[] { 37, 97 };
			break;
		case 65427:
			bytes = new byte[] { 37, 98 };
			break;
		case 65428:
			bytes = new byte[] { 37, 100 };
			break;
		case 65429:
			bytes = new byte[] { 37, 102 };
			break;
		case 65430:
			bytes = new byte[] { 37, 104 };
			break;
		case 65431:
			bytes = new byte[] { 37, 105 };
			break;
		case 65432:
			bytes = new byte[] { 37, 106 };
			break;
		case 65433:
			bytes = new byte[] { 37, 107 };
			break;
		case 65434:
			bytes = new byte[] { 37, 108 };
			break;
		case 65435:
			bytes = new byte[] { 37, 109 };
			break;
		case 65436:
			bytes = new byte[] { 37, 111 };
			break;
		case 65437:
			bytes = new byte[] { 37, 115 };
			break;
		// The last two code points, 65438 and 65439, return to the 33 prefix.
		case 65438:
			bytes = new byte[] { 33, 43 };
			break;
		case 65439:
			bytes = new byte[] { 33, 44 };
			break;
		// Any character outside 65377 to 65439 throws instead of returning null, so callers never
		// get a null result.
		default:
			throw new ArgumentOutOfRangeException2(ErrorText7.getMessage(""));
			}
		return bytes;
			}
	}
