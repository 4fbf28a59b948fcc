/*
 * Converts chars to bytes using a shift state that persists between calls. charToBytes turns one
 * char into a byte array: one byte, no bytes, or '?' for anything it does not list. encodeInto
 * runs each char of a range through charToBytes, copies the bytes into the caller's array and
 * returns how many it wrote. A result longer than two bytes carries a two-byte prefix, and its
 * second byte is remembered in pendingLead so later results with the same second byte omit the
 * prefix. While that state is open, most other output is preceded by 0xEF plus the constructor's
 * escape byte, which closes it; flush writes the same pair at the end, and reset clears the state
 * without writing anything.
 */
package com.spire.pdf.packages;

public class EscapeEncoder extends Encoder
{
	/**
	 * The given byte is written after 0xEF in every escape pair that closes a shifted run.
	 * charToBytes also compares it with a result's second byte when deciding whether to strip a
	 * leading pair.
	 */
	public EscapeEncoder(byte escapeByte)
	{
		this.escapeByte = escapeByte;
	}
	/**
	 * Set once by the constructor and read only through getEscapeByte.
	 */
	private byte escapeByte;
	/**
	 * Read in three places: the strip test in charToBytes and the two escape-pair writes in
	 * encodeInto, one inside the loop and one on flush.
	 */
	private byte getEscapeByte()
	{
		return escapeByte;
	}
	// Control and ASCII characters map to themselves, the listed Indic characters to nothing, everything else to '?'.
	public byte[] charToBytes(char c)
	{
		// Every case and the default assign this and then break, so it is never null when the
		// strip test below reads its length.
		byte[] result;
		// A char switches on its numeric value, so the cases are plain integers. Each case
		// allocates a new array, so a caller may change a returned array without affecting later
		// calls.
		switch (c)
		{
			// Values 0 through 62 map to the single byte of equal value. For example, a tab (9)
			// gives {0x09} and the digit '0' (48) gives {0x30}.
			case 0:
				result = new byte[] {(byte)0x00};
				break;
			case 1:
				result = new byte[] {(byte)0x01};
				break;
			case 2:
				result = new byte[] {(byte)0x02};
				break;
			case 3:
				result = new byte[] {(byte)0x03};
				break;
			case 4:
				result = new byte[] {(byte)0x04};
				break;
			case 5:
				result = new byte[] {(byte)0x05};
				break;
			case 6:
				result = new byte[] {(byte)0x06};
				break;
			case 7:
				result = new byte[] {(byte)0x07};
				break;
			case 8:
				result = new byte[] {(byte)0x08};
				break;
			case 9:
				result = new byte[] {(byte)0x09};
				break;
			case 10:
				result = new byte[] {(byte)0x0A};
				break;
			case 11:
				result = new byte[] {(byte)0x0B};
				break;
			case 12:
				result = new byte[] {(byte)0x0C};
				break;
			case 13:
				result = new byte[] {(byte)0x0D};
				break;
			case 14:
				result = new byte[] {(byte)0x0E};
				break;
			case 15:
				result = new byte[] {(byte)0x0F};
				break;
			case 16:
				result = new byte[] {(byte)0x10};
				break;
			case 17:
				result = new byte[] {(byte)0x11};
				break;
			case 18:
				result = new byte[] {(byte)0x12};
				break;
			case 19:
				result = new byte[] {(byte)0x13};
				break;
			case 20:
				result = new byte[] {(byte)0x14};
				break;
			case 21:
				result = new byte[] {(byte)0x15};
				break;
			case 22:
				result = new byte[] {(byte)0x16};
				break;
			case 23:
				result = new byte[] {(byte)0x17};
				break;
			case 24:
				result = new byte[] {(byte)0x18};
				break;
			case 25:
				result = new byte[] {(byte)0x19};
				break;
			case 26:
				result = new byte[] {(byte)0x1A};
				break;
			case 27:
				result = new byte[] {(byte)0x1B};
				break;
			case 28:
				result = new byte[] {(byte)0x1C};
				break;
			case 29:
				result = new byte[] {(byte)0x1D};
				break;
			case 30:
				result = new byte[] {(byte)0x1E};
				break;
			case 31:
				result = new byte[] {(byte)0x1F};
				break;
			case 32:
				result = new byte[] {(byte)0x20};
				break;
			case 33:
				result = new byte[] {(byte)0x21};
				break;
			case 34:
				result = new byte[] {(byte)0x22};
				break;
			case 35:
				result = new byte[] {(byte)0x23};
				break;
			case 36:
				result = new byte[] {(byte)0x24};
				break;
			case 37:
				result = new byte[] {(byte)0x25};
				break;
			case 38:
				result = new byte[] {(byte)0x26};
				break;
			case 39:
				result = new byte[] {(byte)0x27};
				break;
			case 40:
				result = new byte[] {(byte)0x28};
				break;
			case 41:
				result = new byte[] {(byte)0x29};
				break;
			case 42:
				result = new byte[] {(byte)0x2A};
				break;
			case 43:
				result = new byte[] {(byte)0x2B};
				break;
			case 44:
				result = new byte[] {(byte)0x2C};
				break;
			case 45:
				result = new byte[] {(byte)0x2D};
				break;
			case 46:
				result = new byte[] {(byte)0x2E};
				break;
			case 47:
				result = new byte[] {(byte)0x2F};
				break;
			case 48:
				result = new byte[] {(byte)0x30};
				break;
			case 49:
				result = new byte[] {(byte)0x31};
				break;
			case 50:
				result = new byte[] {(byte)0x32};
				break;
			case 51:
				result = new byte[] {(byte)0x33};
				break;
			case 52:
				result = new byte[] {(byte)0x34};
				break;
			case 53:
				result = new byte[] {(byte)0x35};
				break;
			case 54:
				result = new byte[] {(byte)0x36};
				break;
			case 55:
				result = new byte[] {(byte)0x37};
				break;
			case 56:
				result = new byte[] {(byte)0x38};
				break;
			case 57:
				result = new byte[] {(byte)0x39};
				break;
			case 58:
				result = new byte[] {(byte)0x3A};
				break;
			case 59:
				result = new byte[] {(byte)0x3B};
				break;
			case 60:
				result = new byte[] {(byte)0x3C};
				break;
			case 61:
				result = new byte[] {(byte)0x3D};
				break;
			case 62:
				result = new byte[] {(byte)0x3E};
				break;
			// 63, the '?' character, has no case of its own. It reaches the default, which also
			// yields {0x3F}, so the output still looks like an identity mapping. A real '?' and an
			// unmappable char produce the same byte, and the output alone cannot tell them apart.
			case 64:
				result = new byte[] {(byte)0x40};
				break;
			case 65:
				result = new byte[] {(byte)0x41};
				break;
			case 66:
				result = new byte[] {(byte)0x42};
				break;
			case 67:
				result = new byte[] {(byte)0x43};
				break;
			case 68:
				result = new byte[] {(byte)0x44};
				break;
			case 69:
				result = new byte[] {(byte)0x45};
				break;
			case 70:
				result = new byte[] {(byte)0x46};
				break;
			case 71:
				result = new byte[] {(byte)0x47};
				break;
			case 72:
				result = new byte[] {(byte)0x48};
				break;
			case 73:
				result = new byte[] {(byte)0x49};
				break;
			case 74:
				result = new byte[] {(byte)0x4A};
				break;
			case 75:
				result = new byte[] {(byte)0x4B};
				break;
			case 76:
				result = new byte[] {(byte)0x4C};
				break;
			case 77:
				result = new byte[] {(byte)0x4D};
				break;
			case 78:
				result = new byte[] {(byte)0x4E};
				break;
			case 79:
				result = new byte[] {(byte)0x4F};
				break;
			case 80:
				result = new byte[] {(byte)0x50};
				break;
			case 81:
				result = new byte[] {(byte)0x51};
				break;
			case 82:
				result = new byte[] {(byte)0x52};
				break;
			case 83:
				result = new byte[] {(byte)0x53};
				break;
			case 84:
				result = new byte[] {(byte)0x54};
				break;
			case 85:
				result = new byte[] {(byte)0x55};
				break;
			case 86:
				result = new byte[] {(byte)0x56};
				break;
			case 87:
				result = new byte[] {(byte)0x57};
				break;
			case 88:
				result = new byte[] {(byte)0x58};
				break;
			case 89:
				result = new byte[] {(byte)0x59};
				break;
			case 90:
				result = new byte[] {(byte)0x5A};
				break;
			case 91:
				result = new byte[] {(byte)0x5B};
				break;
			case 92:
				result = new byte[] {(byte)0x5C};
				break;
			case 93:
				result = new byte[] {(byte)0x5D};
				break;
			case 94:
				result = new byte[] {(byte)0x5E};
				break;
			case 95:
				result = new byte[] {(byte)0x5F};
				break;
			case 96:
				result = new byte[] {(byte)0x60};
				break;
			case 97:
				result = new byte[] {(byte)0x61};
				break;
			case 98:
				result = new byte[] {(byte)0x62};
				break;
			case 99:
				result = new byte[] {(byte)0x63};
				break;
			case 100:
				result = new byte[] {(byte)0x64};
				break;
			case 101:
				result = new byte[] {(byte)0x65};
				break;
			case 102:
				result = new byte[] {(byte)0x66};
				break;
			case 103:
				result = new byte[] {(byte)0x67};
				break;
			case 104:
				result = new byte[] {(byte)0x68};
				break;
			case 105:
				result = new byte[] {(byte)0x69};
				break;
			case 106:
				result = new byte[] {(byte)0x6A};
				break;
			case 107:
				result = new byte[] {(byte)0x6B};
				break;
			case 108:
				result = new byte[] {(byte)0x6C};
				break;
			case 109:
				result = new byte[] {(byte)0x6D};
				break;
			case 110:
				result = new byte[] {(byte)0x6E};
				break;
			case 111:
				result = new byte[] {(byte)0x6F};
				break;
			case 112:
				result = new byte[] {(byte)0x70};
				break;
			case 113:
				result = new byte[] {(byte)0x71};
				break;
			case 114:
				result = new byte[] {(byte)0x72};
				break;
			case 115:
				result = new byte[] {(byte)0x73};
				break;
			case 116:
				result = new byte[] {(byte)0x74};
				break;
			case 117:
				result = new byte[] {(byte)0x75};
				break;
			case 118:
				result = new byte[] {(byte)0x76};
				break;
			case 119:
				result = new byte[] {(byte)0x77};
				break;
			case 120:
				result = new byte[] {(byte)0x78};
				break;
			case 121:
				result = new byte[] {(byte)0x79};
				break;
			case 122:
				result = new byte[] {(byte)0x7A};
				break;
			case 123:
				result = new byte[] {(byte)0x7B};
				break;
			case 124:
				result = new byte[] {(byte)0x7C};
				break;
			case 125:
				result = new byte[] {(byte)0x7D};
				break;
			case 126:
				result = new byte[] {(byte)0x7E};
				break;
			case 127:
				result = new byte[] {(byte)0x7F};
				break;
			// 128 through 159 also map to themselves. Every single-byte result of this switch,
			// including the default 0x3F, is therefore below 0xA0. That is the threshold
			// encodeInto uses to decide whether a byte may be written inside an open shifted run
			// without closing it.
			case 128:
				result = new byte[] {(byte)0x80};
				break;
			case 129:
				result = new byte[] {(byte)0x81};
				break;
			case 130:
				result = new byte[] {(byte)0x82};
				break;
			case 131:
				result = new byte[] {(byte)0x83};
				break;
			case 132:
				result = new byte[] {(byte)0x84};
				break;
			case 133:
				result = new byte[] {(byte)0x85};
				break;
			case 134:
				result = new byte[] {(byte)0x86};
				break;
			case 135:
				result = new byte[] {(byte)0x87};
				break;
			case 136:
				result = new byte[] {(byte)0x88};
				break;
			case 137:
				result = new byte[] {(byte)0x89};
				break;
			case 138:
				result = new byte[] {(byte)0x8A};
				break;
			case 139:
				result = new byte[] {(byte)0x8B};
				break;
			case 140:
				result = new byte[] {(byte)0x8C};
				break;
			case 141:
				result = new byte[] {(byte)0x8D};
				break;
			case 142:
				result = new byte[] {(byte)0x8E};
				break;
			case 143:
				result = new byte[] {(byte)0x8F};
				break;
			case 144:
				result = new byte[] {(byte)0x90};
				break;
			case 145:
				result = new byte[] {(byte)0x91};
				break;
			case 146:
				result = new byte[] {(byte)0x92};
				break;
			case 147:
				result = new byte[] {(byte)0x93};
				break;
			case 148:
				result = new byte[] {(byte)0x94};
				break;
			case 149:
				result = new byte[] {(byte)0x95};
				break;
			case 150:
				result = new byte[] {(byte)0x96};
				break;
			case 151:
				result = new byte[] {(byte)0x97};
				break;
			case 152:
				result = new byte[] {(byte)0x98};
				break;
			case 153:
				result = new byte[] {(byte)0x99};
				break;
			case 154:
				result = new byte[] {(byte)0x9A};
				break;
			case 155:
				result = new byte[] {(byte)0x9B};
				break;
			case 156:
				result = new byte[] {(byte)0x9C};
				break;
			case 157:
				result = new byte[] {(byte)0x9D};
				break;
			case 158:
				result = new byte[] {(byte)0x9E};
				break;
			case 159:
				result = new byte[] {(byte)0x9F};
				break;
			// From here every listed case yields an empty array, so the char produces no bytes at
			// all rather than '?'. The listed values form nine runs, each inside its own 128-value
			// block starting at 2304, then 2432, 2560 and so on up to 3328. This first run spans
			// 2305 to 2416. Values skipped inside it, such as 2308, 2362 or 2363, have no case and
			// become 0x3F.
			case 2305:
				result = new byte[] {};
				break;
			case 2306:
				result = new byte[] {};
				break;
			case 2307:
				result = new byte[] {};
				break;
			case 2309:
				result = new byte[] {};
				break;
			case 2310:
				result = new byte[] {};
				break;
			case 2311:
				result = new byte[] {};
				break;
			case 2312:
				result = new byte[] {};
				break;
			case 2313:
				result = new byte[] {};
				break;
			case 2314:
				result = new byte[] {};
				break;
			case 2315:
				result = new byte[] {};
				break;
			case 2316:
				result = new byte[] {};
				break;
			case 2317:
				result = new byte[] {};
				break;
			case 2318:
				result = new byte[] {};
				break;
			case 2319:
				result = new byte[] {};
				break;
			case 2320:
				result = new byte[] {};
				break;
			case 2321:
				result = new byte[] {};
				break;
			case 2322:
				result = new byte[] {};
				break;
			case 2323:
				result = new byte[] {};
				break;
			case 2324:
				result = new byte[] {};
				break;
			case 2325:
				result = new byte[] {};
				break;
			case 2326:
				result = new byte[] {};
				break;
			case 2327:
				result = new byte[] {};
				break;
			case 2328:
				result = new byte[] {};
				break;
			case 2329:
				result = new byte[] {};
				break;
			case 2330:
				result = new byte[] {};
				break;
			case 2331:
				result = new byte[] {};
				break;
			case 2332:
				result = new byte[] {};
				break;
			case 2333:
				result = new byte[] {};
				break;
			case 2334:
				result = new byte[] {};
				break;
			case 2335:
				result = new byte[] {};
				break;
			case 2336:
				result = new byte[] {};
				break;
			case 2337:
				result = new byte[] {};
				break;
			case 2338:
				result = new byte[] {};
				break;
			case 2339:
				result = new byte[] {};
				break;
			case 2340:
				result = new byte[] {};
				break;
			case 2341:
				result = new byte[] {};
				break;
			case 2342:
				result = new byte[] {};
				break;
			case 2343:
				result = new byte[] {};
				break;
			case 2344:
				result = new byte[] {};
				break;
			case 2345:
				result = new byte[] {};
				break;
			case 2346:
				result = new byte[] {};
				break;
			case 2347:
				result = new byte[] {};
				break;
			case 2348:
				result = new byte[] {};
				break;
			case 2349:
				result = new byte[] {};
				break;
			case 2350:
				result = new byte[] {};
				break;
			case 2351:
				result = new byte[] {};
				break;
			case 2352:
				result = new byte[] {};
				break;
			case 2353:
				result = new byte[] {};
				break;
			case 2354:
				result = new byte[] {};
				break;
			case 2355:
				result = new byte[] {};
				break;
			case 2356:
				result = new byte[] {};
				break;
			case 2357:
				result = new byte[] {};
				break;
			case 2358:
				result = new byte[] {};
				break;
			case 2359:
				result = new byte[] {};
				break;
			case 2360:
				result = new byte[] {};
				break;
			case 2361:
				result = new byte[] {};
				break;
			case 2364:
				result = new byte[] {};
				break;
			case 2365:
				result = new byte[] {};
				break;
			case 2366:
				result = new byte[] {};
				break;
			case 2367:
				result = new byte[] {};
				break;
			case 2368:
				result = new byte[] {};
				break;
			case 2369:
				result = new byte[] {};
				break;
			case 2370:
				result = new byte[] {};
				break;
			case 2371:
				result = new byte[] {};
				break;
			case 2372:
				result = new byte[] {};
				break;
			case 2373:
				result = new byte[] {};
				break;
			case 2374:
				result = new byte[] {};
				break;
			case 2375:
				result = new byte[] {};
				break;
			case 2376:
				result = new byte[] {};
				break;
			case 2377:
				result = new byte[] {};
				break;
			case 2378:
				result = new byte[] {};
				break;
			case 2379:
				result = new byte[] {};
				break;
			case 2380:
				result = new byte[] {};
				break;
			case 2381:
				result = new byte[] {};
				break;
			case 2384:
				result = new byte[] {};
				break;
			case 2386:
				result = new byte[] {};
				break;
			case 2392:
				result = new byte[] {};
				break;
			case 2393:
				result = new byte[] {};
				break;
			case 2394:
				result = new byte[] {};
				break;
			case 2395:
				result = new byte[] {};
				break;
			case 2396:
				result = new byte[] {};
				break;
			case 2397:
				result = new byte[] {};
				break;
			case 2398:
				result = new byte[] {};
				break;
			case 2399:
				result = new byte[] {};
				break;
			case 2400:
				result = new byte[] {};
				break;
			case 2401:
				result = new byte[] {};
				break;
			case 2402:
				result = new byte[] {};
				break;
			case 2403:
				result = new byte[] {};
				break;
			case 2404:
				result = new byte[] {};
				break;
			case 2406:
				result = new byte[] {};
				break;
			case 2407:
				result = new byte[] {};
				break;
			case 2408:
				result = new byte[] {};
				break;
			case 2409:
				result = new byte[] {};
				break;
			case 2410:
				result = new byte[] {};
				break;
			case 2411:
				result = new byte[] {};
				break;
			case 2412:
				result = new byte[] {};
				break;
			case 2413:
				result = new byte[] {};
				break;
			case 2414:
				result = new byte[] {};
				break;
			case 2415:
				result = new byte[] {};
				break;
			case 2416:
				result = new byte[] {};
				break;
			// Second run, in the block 2432 to 2559: listed values from 2433 to 2543 give empty
			// output. Unlisted neighbours such as 2436, 2445 or 2446 fall to the default and give
			// 0x3F.
			case 2433:
				result = new byte[] {};
				break;
			case 2434:
				result = new byte[] {};
				break;
			case 2435:
				result = new byte[] {};
				break;
			case 2437:
				result = new byte[] {};
				break;
			case 2438:
				result = new byte[] {};
				break;
			case 2439:
				result = new byte[] {};
				break;
			case 2440:
				result = new byte[] {};
				break;
			case 2441:
				result = new byte[] {};
				break;
			case 2442:
				result = new byte[] {};
				break;
			case 2443:
				result = new byte[] {};
				break;
			case 2444:
				result = new byte[] {};
				break;
			case 2447:
				result = new byte[] {};
				break;
			case 2448:
				result = new byte[] {};
				break;
			case 2451:
				result = new byte[] {};
				break;
			case 2452:
				result = new byte[] {};
				break;
			case 2453:
				result = new byte[] {};
				break;
			case 2454:
				result = new byte[] {};
				break;
			case 2455:
				result = new byte[] {};
				break;
			case 2456:
				result = new byte[] {};
				break;
			case 2457:
				result = new byte[] {};
				break;
			case 2458:
				result = new byte[] {};
				break;
			case 2459:
				result = new byte[] {};
				break;
			case 2460:
				result = new byte[] {};
				break;
			case 2461:
				result = new byte[] {};
				break;
			case 2462:
				result = new byte[] {};
				break;
			case 2463:
				result = new byte[] {};
				break;
			case 2464:
				result = new byte[] {};
				break;
			case 2465:
				result = new byte[] {};
				break;
			case 2466:
				result = new byte[] {};
				break;
			case 2467:
				result = new byte[] {};
				break;
			case 2468:
				result = new byte[] {};
				break;
			case 2469:
				result = new byte[] {};
				break;
			case 2470:
				result = new byte[] {};
				break;
			case 2471:
				result = new byte[] {};
				break;
			case 2472:
				result = new byte[] {};
				break;
			case 2474:
				result = new byte[] {};
				break;
			case 2475:
				result = new byte[] {};
				break;
			case 2476:
				result = new byte[] {};
				break;
			case 2477:
				result = new byte[] {};
				break;
			case 2478:
				result = new byte[] {};
				break;
			case 2479:
				result = new byte[] {};
				break;
			case 2480:
				result = new byte[] {};
				break;
			case 2482:
				result = new byte[] {};
				break;
			case 2486:
				result = new byte[] {};
				break;
			case 2487:
				result = new byte[] {};
				break;
			case 2488:
				result = new byte[] {};
				break;
			case 2489:
				result = new byte[] {};
				break;
			case 2492:
				result = new byte[] {};
				break;
			case 2494:
				result = new byte[] {};
				break;
			case 2495:
				result = new byte[] {};
				break;
			case 2496:
				result = new byte[] {};
				break;
			case 2497:
				result = new byte[] {};
				break;
			case 2498:
				result = new byte[] {};
				break;
			case 2499:
				result = new byte[] {};
				break;
			case 2500:
				result = new byte[] {};
				break;
			case 2503:
				result = new byte[] {};
				break;
			case 2504:
				result = new byte[] {};
				break;
			case 2507:
				result = new byte[] {};
				break;
			case 2508:
				result = new byte[] {};
				break;
			case 2509:
				result = new byte[] {};
				break;
			case 2524:
				result = new byte[] {};
				break;
			case 2525:
				result = new byte[] {};
				break;
			case 2527:
				result = new byte[] {};
				break;
			case 2528:
				result = new byte[] {};
				break;
			case 2529:
				result = new byte[] {};
				break;
			case 2530:
				result = new byte[] {};
				break;
			case 2531:
				result = new byte[] {};
				break;
			case 2534:
				result = new byte[] {};
				break;
			case 2535:
				result = new byte[] {};
				break;
			case 2536:
				result = new byte[] {};
				break;
			case 2537:
				result = new byte[] {};
				break;
			case 2538:
				result = new byte[] {};
				break;
			case 2539:
				result = new byte[] {};
				break;
			case 2540:
				result = new byte[] {};
				break;
			case 2541:
				result = new byte[] {};
				break;
			case 2542:
				result = new byte[] {};
				break;
			case 2543:
				result = new byte[] {};
				break;
			// Third run, in the block 2560 to 2687, with listed values from 2562 to 2671. 2561,
			// 2563 and 2564 are not listed and so become '?'.
			case 2562:
				result = new byte[] {};
				break;
			case 2565:
				result = new byte[] {};
				break;
			case 2566:
				result = new byte[] {};
				break;
			case 2567:
				result = new byte[] {};
				break;
			case 2568:
				result = new byte[] {};
				break;
			case 2569:
				result = new byte[] {};
				break;
			case 2570:
				result = new byte[] {};
				break;
			case 2575:
				result = new byte[] {};
				break;
			case 2576:
				result = new byte[] {};
				break;
			case 2579:
				result = new byte[] {};
				break;
			case 2580:
				result = new byte[] {};
				break;
			case 2581:
				result = new byte[] {};
				break;
			case 2582:
				result = new byte[] {};
				break;
			case 2583:
				result = new byte[] {};
				break;
			case 2584:
				result = new byte[] {};
				break;
			case 2585:
				result = new byte[] {};
				break;
			case 2586:
				result = new byte[] {};
				break;
			case 2587:
				result = new byte[] {};
				break;
			case 2588:
				result = new byte[] {};
				break;
			case 2589:
				result = new byte[] {};
				break;
			case 2590:
				result = new byte[] {};
				break;
			case 2591:
				result = new byte[] {};
				break;
			case 2592:
				result = new byte[] {};
				break;
			case 2593:
				result = new byte[] {};
				break;
			case 2594:
				result = new byte[] {};
				break;
			case 2595:
				result = new byte[] {};
				break;
			case 2596:
				result = new byte[] {};
				break;
			case 2597:
				result = new byte[] {};
				break;
			case 2598:
				result = new byte[] {};
				break;
			case 2599:
				result = new byte[] {};
				break;
			case 2600:
				result = new byte[] {};
				break;
			case 2602:
				result = new byte[] {};
				break;
			case 2603:
				result = new byte[] {};
				break;
			case 2604:
				result = new byte[] {};
				break;
			case 2605:
				result = new byte[] {};
				break;
			case 2606:
				result = new byte[] {};
				break;
			case 2607:
				result = new byte[] {};
				break;
			case 2608:
				result = new byte[] {};
				break;
			case 2610:
				result = new byte[] {};
				break;
			case 2611:
				result = new byte[] {};
				break;
			case 2613:
				result = new byte[] {};
				break;
			case 2614:
				result = new byte[] {};
				break;
			case 2616:
				result = new byte[] {};
				break;
			case 2617:
				result = new byte[] {};
				break;
			case 2620:
				result = new byte[] {};
				break;
			case 2622:
				result = new byte[] {};
				break;
			case 2623:
				result = new byte[] {};
				break;
			case 2624:
				result = new byte[] {};
				break;
			case 2625:
				result = new byte[] {};
				break;
			case 2626:
				result = new byte[] {};
				break;
			case 2631:
				result = new byte[] {};
				break;
			case 2632:
				result = new byte[] {};
				break;
			case 2635:
				result = new byte[] {};
				break;
			case 2636:
				result = new byte[] {};
				break;
			case 2637:
				result = new byte[] {};
				break;
			case 2649:
				result = new byte[] {};
				break;
			case 2650:
				result = new byte[] {};
				break;
			case 2651:
				result = new byte[] {};
				break;
			case 2652:
				result = new byte[] {};
				break;
			case 2654:
				result = new byte[] {};
				break;
			case 2662:
				result = new byte[] {};
				break;
			case 2663:
				result = new byte[] {};
				break;
			case 2664:
				result = new byte[] {};
				break;
			case 2665:
				result = new byte[] {};
				break;
			case 2666:
				result = new byte[] {};
				break;
			case 2667:
				result = new byte[] {};
				break;
			case 2668:
				result = new byte[] {};
				break;
			case 2669:
				result = new byte[] {};
				break;
			case 2670:
				result = new byte[] {};
				break;
			case 2671:
				result = new byte[] {};
				break;
			// Fourth run, in the block 2688 to 2815, covering listed values 2689 to 2799. Gaps
			// such as 2692 or 2700 map to 0x3F.
			case 2689:
				result = new byte[] {};
				break;
			case 2690:
				result = new byte[] {};
				break;
			case 2691:
				result = new byte[] {};
				break;
			case 2693:
				result = new byte[] {};
				break;
			case 2694:
				result = new byte[] {};
				break;
			case 2695:
				result = new byte[] {};
				break;
			case 2696:
				result = new byte[] {};
				break;
			case 2697:
				result = new byte[] {};
				break;
			case 2698:
				result = new byte[] {};
				break;
			case 2699:
				result = new byte[] {};
				break;
			case 2701:
				result = new byte[] {};
				break;
			case 2703:
				result = new byte[] {};
				break;
			case 2704:
				result = new byte[] {};
				break;
			case 2705:
				result = new byte[] {};
				break;
			case 2707:
				result = new byte[] {};
				break;
			case 2708:
				result = new byte[] {};
				break;
			case 2709:
				result = new byte[] {};
				break;
			case 2710:
				result = new byte[] {};
				break;
			case 2711:
				result = new byte[] {};
				break;
			case 2712:
				result = new byte[] {};
				break;
			case 2713:
				result = new byte[] {};
				break;
			case 2714:
				result = new byte[] {};
				break;
			case 2715:
				result = new byte[] {};
				break;
			case 2716:
				result = new byte[] {};
				break;
			case 2717:
				result = new byte[] {};
				break;
			case 2718:
				result = new byte[] {};
				break;
			case 2719:
				result = new byte[] {};
				break;
			case 2720:
				result = new byte[] {};
				break;
			case 2721:
				result = new byte[] {};
				break;
			case 2722:
				result = new byte[] {};
				break;
			case 2723:
				result = new byte[] {};
				break;
			case 2724:
				result = new byte[] {};
				break;
			case 2725:
				result = new byte[] {};
				break;
			case 2726:
				result = new byte[] {};
				break;
			case 2727:
				result = new byte[] {};
				break;
			case 2728:
				result = new byte[] {};
				break;
			case 2730:
				result = new byte[] {};
				break;
			case 2731:
				result = new byte[] {};
				break;
			case 2732:
				result = new byte[] {};
				break;
			case 2733:
				result = new byte[] {};
				break;
			case 2734:
				result = new byte[] {};
				break;
			case 2735:
				result = new byte[] {};
				break;
			case 2736:
				result = new byte[] {};
				break;
			case 2738:
				result = new byte[] {};
				break;
			case 2739:
				result = new byte[] {};
				break;
			case 2741:
				result = new byte[] {};
				break;
			case 2742:
				result = new byte[] {};
				break;
			case 2743:
				result = new byte[] {};
				break;
			case 2744:
				result = new byte[] {};
				break;
			case 2745:
				result = new byte[] {};
				break;
			case 2748:
				result = new byte[] {};
				break;
			case 2749:
				result = new byte[] {};
				break;
			case 2750:
				result = new byte[] {};
				break;
			case 2751:
				result = new byte[] {};
				break;
			case 2752:
				result = new byte[] {};
				break;
			case 2753:
				result = new byte[] {};
				break;
			case 2754:
				result = new byte[] {};
				break;
			case 2755:
				result = new byte[] {};
				break;
			case 2756:
				result = new byte[] {};
				break;
			case 2757:
				result = new byte[] {};
				break;
			case 2759:
				result = new byte[] {};
				break;
			case 2760:
				result = new byte[] {};
				break;
			case 2761:
				result = new byte[] {};
				break;
			case 2763:
				result = new byte[] {};
				break;
			case 2764:
				result = new byte[] {};
				break;
			case 2765:
				result = new byte[] {};
				break;
			case 2768:
				result = new byte[] {};
				break;
			case 2784:
				result = new byte[] {};
				break;
			case 2790:
				result = new byte[] {};
				break;
			case 2791:
				result = new byte[] {};
				break;
			case 2792:
				result = new byte[] {};
				break;
			case 2793:
				result = new byte[] {};
				break;
			case 2794:
				result = new byte[] {};
				break;
			case 2795:
				result = new byte[] {};
				break;
			case 2796:
				result = new byte[] {};
				break;
			case 2797:
				result = new byte[] {};
				break;
			case 2798:
				result = new byte[] {};
				break;
			case 2799:
				result = new byte[] {};
				break;
			// Fifth run, in the block 2816 to 2943, covering 2817 to 2927. Unlisted values such as
			// 2820 or 2829 map to 0x3F.
			case 2817:
				result = new byte[] {};
				break;
			case 2818:
				result = new byte[] {};
				break;
			case 2819:
				result = new byte[] {};
				break;
			case 2821:
				result = new byte[] {};
				break;
			case 2822:
				result = new byte[] {};
				break;
			case 2823:
				result = new byte[] {};
				break;
			case 2824:
				result = new byte[] {};
				break;
			case 2825:
				result = new byte[] {};
				break;
			case 2826:
				result = new byte[] {};
				break;
			case 2827:
				result = new byte[] {};
				break;
			case 2828:
				result = new byte[] {};
				break;
			case 2831:
				result = new byte[] {};
				break;
			case 2832:
				result = new byte[] {};
				break;
			case 2835:
				result = new byte[] {};
				break;
			case 2836:
				result = new byte[] {};
				break;
			case 2837:
				result = new byte[] {};
				break;
			case 2838:
				result = new byte[] {};
				break;
			case 2839:
				result = new byte[] {};
				break;
			case 2840:
				result = new byte[] {};
				break;
			case 2841:
				result = new byte[] {};
				break;
			case 2842:
				result = new byte[] {};
				break;
			case 2843:
				result = new byte[] {};
				break;
			case 2844:
				result = new byte[] {};
				break;
			case 2845:
				result = new byte[] {};
				break;
			case 2846:
				result = new byte[] {};
				break;
			case 2847:
				result = new byte[] {};
				break;
			case 2848:
				result = new byte[] {};
				break;
			case 2849:
				result = new byte[] {};
				break;
			case 2850:
				result = new byte[] {};
				break;
			case 2851:
				result = new byte[] {};
				break;
			case 2852:
				result = new byte[] {};
				break;
			case 2853:
				result = new byte[] {};
				break;
			case 2854:
				result = new byte[] {};
				break;
			case 2855:
				result = new byte[] {};
				break;
			case 2856:
				result = new byte[] {};
				break;
			case 2858:
				result = new byte[] {};
				break;
			case 2859:
				result = new byte[] {};
				break;
			case 2860:
				result = new byte[] {};
				break;
			case 2861:
				result = new byte[] {};
				break;
			case 2862:
				result = new byte[] {};
				break;
			case 2863:
				result = new byte[] {};
				break;
			case 2864:
				result = new byte[] {};
				break;
			case 2866:
				result = new byte[] {};
				break;
			case 2867:
				result = new byte[] {};
				break;
			case 2870:
				result = new byte[] {};
				break;
			case 2871:
				result = new byte[] {};
				break;
			case 2872:
				result = new byte[] {};
				break;
			case 2873:
				result = new byte[] {};
				break;
			case 2876:
				result = new byte[] {};
				break;
			case 2877:
				result = new byte[] {};
				break;
			case 2878:
				result = new byte[] {};
				break;
			case 2879:
				result = new byte[] {};
				break;
			case 2880:
				result = new byte[] {};
				break;
			case 2881:
				result = new byte[] {};
				break;
			case 2882:
				result = new byte[] {};
				break;
			case 2883:
				result = new byte[] {};
				break;
			case 2887:
				result = new byte[] {};
				break;
			case 2888:
				result = new byte[] {};
				break;
			case 2891:
				result = new byte[] {};
				break;
			case 2892:
				result = new byte[] {};
				break;
			case 2893:
				result = new byte[] {};
				break;
			case 2908:
				result = new byte[] {};
				break;
			case 2909:
				result = new byte[] {};
				break;
			case 2911:
				result = new byte[] {};
				break;
			case 2912:
				result = new byte[] {};
				break;
			case 2913:
				result = new byte[] {};
				break;
			case 2918:
				result = new byte[] {};
				break;
			case 2919:
				result = new byte[] {};
				break;
			case 2920:
				result = new byte[] {};
				break;
			case 2921:
				result = new byte[] {};
				break;
			case 2922:
				result = new byte[] {};
				break;
			case 2923:
				result = new byte[] {};
				break;
			case 2924:
				result = new byte[] {};
				break;
			case 2925:
				result = new byte[] {};
				break;
			case 2926:
				result = new byte[] {};
				break;
			case 2927:
				result = new byte[] {};
				break;
			// Sixth run, in the block 2944 to 3071, covering 2946 to 3055. This run has wider
			// gaps, for example 2945, 2948 and 2955 to 2958, all of which fall to the default.
			case 2946:
				result = new byte[] {};
				break;
			case 2947:
				result = new byte[] {};
				break;
			case 2949:
				result = new byte[] {};
				break;
			case 2950:
				result = new byte[] {};
				break;
			case 2951:
				result = new byte[] {};
				break;
			case 2952:
				result = new byte[] {};
				break;
			case 2953:
				result = new byte[] {};
				break;
			case 2954:
				result = new byte[] {};
				break;
			case 2959:
				result = new byte[] {};
				break;
			case 2960:
				result = new byte[] {};
				break;
			case 2962:
				result = new byte[] {};
				break;
			case 2963:
				result = new byte[] {};
				break;
			case 2964:
				result = new byte[] {};
				break;
			case 2965:
				result = new byte[] {};
				break;
			case 2969:
				result = new byte[] {};
				break;
			case 2970:
				result = new byte[] {};
				break;
			case 2972:
				result = new byte[] {};
				break;
			case 2974:
				result = new byte[] {};
				break;
			case 2975:
				result = new byte[] {};
				break;
			case 2979:
				result = new byte[] {};
				break;
			case 2980:
				result = new byte[] {};
				break;
			case 2984:
				result = new byte[] {};
				break;
			case 2985:
				result = new byte[] {};
				break;
			case 2986:
				result = new byte[] {};
				break;
			case 2990:
				result = new byte[] {};
				break;
			case 2991:
				result = new byte[] {};
				break;
			case 2992:
				result = new byte[] {};
				break;
			case 2993:
				result = new byte[] {};
				break;
			case 2994:
				result = new byte[] {};
				break;
			case 2995:
				result = new byte[] {};
				break;
			case 2996:
				result = new byte[] {};
				break;
			case 2997:
				result = new byte[] {};
				break;
			case 2999:
				result = new byte[] {};
				break;
			case 3000:
				result = new byte[] {};
				break;
			case 3001:
				result = new byte[] {};
				break;
			case 3006:
				result = new byte[] {};
				break;
			case 3007:
				result = new byte[] {};
				break;
			case 3008:
				result = new byte[] {};
				break;
			case 3009:
				result = new byte[] {};
				break;
			case 3010:
				result = new byte[] {};
				break;
			case 3014:
				result = new byte[] {};
				break;
			case 3015:
				result = new byte[] {};
				break;
			case 3016:
				result = new byte[] {};
				break;
			case 3018:
				result = new byte[] {};
				break;
			case 3019:
				result = new byte[] {};
				break;
			case 3020:
				result = new byte[] {};
				break;
			case 3021:
				result = new byte[] {};
				break;
			case 3047:
				result = new byte[] {};
				break;
			case 3048:
				result = new byte[] {};
				break;
			case 3049:
				result = new byte[] {};
				break;
			case 3050:
				result = new byte[] {};
				break;
			case 3051:
				result = new byte[] {};
				break;
			case 3052:
				result = new byte[] {};
				break;
			case 3053:
				result = new byte[] {};
				break;
			case 3054:
				result = new byte[] {};
				break;
			case 3055:
				result = new byte[] {};
				break;
			// Seventh run, in the block 3072 to 3199, covering 3073 to 3183. Unlisted values such
			// as 3076 or 3085 give 0x3F.
			case 3073:
				result = new byte[] {};
				break;
			case 3074:
				result = new byte[] {};
				break;
			case 3075:
				result = new byte[] {};
				break;
			case 3077:
				result = new byte[] {};
				break;
			case 3078:
				result = new byte[] {};
				break;
			case 3079:
				result = new byte[] {};
				break;
			case 3080:
				result = new byte[] {};
				break;
			case 3081:
				result = new byte[] {};
				break;
			case 3082:
				result = new byte[] {};
				break;
			case 3083:
				result = new byte[] {};
				break;
			case 3084:
				result = new byte[] {};
				break;
			case 3086:
				result = new byte[] {};
				break;
			case 3087:
				result = new byte[] {};
				break;
			case 3088:
				result = new byte[] {};
				break;
			case 3090:
				result = new byte[] {};
				break;
			case 3091:
				result = new byte[] {};
				break;
			case 3092:
				result = new byte[] {};
				break;
			case 3093:
				result = new byte[] {};
				break;
			case 3094:
				result = new byte[] {};
				break;
			case 3095:
				result = new byte[] {};
				break;
			case 3096:
				result = new byte[] {};
				break;
			case 3097:
				result = new byte[] {};
				break;
			case 3098:
				result = new byte[] {};
				break;
			case 3099:
				result = new byte[] {};
				break;
			case 3100:
				result = new byte[] {};
				break;
			case 3101:
				result = new byte[] {};
				break;
			case 3102:
				result = new byte[] {};
				break;
			case 3103:
				result = new byte[] {};
				break;
			case 3104:
				result = new byte[] {};
				break;
			case 3105:
				result = new byte[] {};
				break;
			case 3106:
				result = new byte[] {};
				break;
			case 3107:
				result = new byte[] {};
				break;
			case 3108:
				result = new byte[] {};
				break;
			case 3109:
				result = new byte[] {};
				break;
			case 3110:
				result = new byte[] {};
				break;
			case 3111:
				result = new byte[] {};
				break;
			case 3112:
				result = new byte[] {};
				break;
			case 3114:
				result = new byte[] {};
				break;
			case 3115:
				result = new byte[] {};
				break;
			case 3116:
				result = new byte[] {};
				break;
			case 3117:
				result = new byte[] {};
				break;
			case 3118:
				result = new byte[] {};
				break;
			case 3119:
				result = new byte[] {};
				break;
			case 3120:
				result = new byte[] {};
				break;
			case 3121:
				result = new byte[] {};
				break;
			case 3122:
				result = new byte[] {};
				break;
			case 3123:
				result = new byte[] {};
				break;
			case 3125:
				result = new byte[] {};
				break;
			case 3126:
				result = new byte[] {};
				break;
			case 3127:
				result = new byte[] {};
				break;
			case 3128:
				result = new byte[] {};
				break;
			case 3129:
				result = new byte[] {};
				break;
			case 3134:
				result = new byte[] {};
				break;
			case 3135:
				result = new byte[] {};
				break;
			case 3136:
				result = new byte[] {};
				break;
			case 3137:
				result = new byte[] {};
				break;
			case 3138:
				result = new byte[] {};
				break;
			case 3139:
				result = new byte[] {};
				break;
			case 3140:
				result = new byte[] {};
				break;
			case 3142:
				result = new byte[] {};
				break;
			case 3143:
				result = new byte[] {};
				break;
			case 3144:
				result = new byte[] {};
				break;
			case 3146:
				result = new byte[] {};
				break;
			case 3147:
				result = new byte[] {};
				break;
			case 3148:
				result = new byte[] {};
				break;
			case 3149:
				result = new byte[] {};
				break;
			case 3168:
				result = new byte[] {};
				break;
			case 3169:
				result = new byte[] {};
				break;
			case 3174:
				result = new byte[] {};
				break;
			case 3175:
				result = new byte[] {};
				break;
			case 3176:
				result = new byte[] {};
				break;
			case 3177:
				result = new byte[] {};
				break;
			case 3178:
				result = new byte[] {};
				break;
			case 3179:
				result = new byte[] {};
				break;
			case 3180:
				result = new byte[] {};
				break;
			case 3181:
				result = new byte[] {};
				break;
			case 3182:
				result = new byte[] {};
				break;
			case 3183:
				result = new byte[] {};
				break;
			// Eighth run, in the block 3200 to 3327, covering 3202 to 3311. 3201 and 3204 are not
			// listed and give 0x3F.
			case 3202:
				result = new byte[] {};
				break;
			case 3203:
				result = new byte[] {};
				break;
			case 3205:
				result = new byte[] {};
				break;
			case 3206:
				result = new byte[] {};
				break;
			case 3207:
				result = new byte[] {};
				break;
			case 3208:
				result = new byte[] {};
				break;
			case 3209:
				result = new byte[] {};
				break;
			case 3210:
				result = new byte[] {};
				break;
			case 3211:
				result = new byte[] {};
				break;
			case 3212:
				result = new byte[] {};
				break;
			case 3214:
				result = new byte[] {};
				break;
			case 3215:
				result = new byte[] {};
				break;
			case 3216:
				result = new byte[] {};
				break;
			case 3218:
				result = new byte[] {};
				break;
			case 3219:
				result = new byte[] {};
				break;
			case 3220:
				result = new byte[] {};
				break;
			case 3221:
				result = new byte[] {};
				break;
			case 3222:
				result = new byte[] {};
				break;
			case 3223:
				result = new byte[] {};
				break;
			case 3224:
				result = new byte[] {};
				break;
			case 3225:
				result = new byte[] {};
				break;
			case 3226:
				result = new byte[] {};
				break;
			case 3227:
				result = new byte[] {};
				break;
			case 3228:
				result = new byte[] {};
				break;
			case 3229:
				result = new byte[] {};
				break;
			case 3230:
				result = new byte[] {};
				break;
			case 3231:
				result = new byte[] {};
				break;
			case 3232:
				result = new byte[] {};
				break;
			case 3233:
				result = new byte[] {};
				break;
			case 3234:
				result = new byte[] {};
				break;
			case 3235:
				result = new byte[] {};
				break;
			case 3236:
				result = new byte[] {};
				break;
			case 3237:
				result = new byte[] {};
				break;
			case 3238:
				result = new byte[] {};
				break;
			case 3239:
				result = new byte[] {};
				break;
			case 3240:
				result = new byte[] {};
				break;
			case 3242:
				result = new byte[] {};
				break;
			case 3243:
				result = new byte[] {};
				break;
			case 3244:
				result = new byte[] {};
				break;
			case 3245:
				result = new byte[] {};
				break;
			case 3246:
				result = new byte[] {};
				break;
			case 3247:
				result = new byte[] {};
				break;
			case 3248:
				result = new byte[] {};
				break;
			case 3249:
				result = new byte[] {};
				break;
			case 3250:
				result = new byte[] {};
				break;
			case 3251:
				result = new byte[] {};
				break;
			case 3253:
				result = new byte[] {};
				break;
			case 3254:
				result = new byte[] {};
				break;
			case 3255:
				result = new byte[] {};
				break;
			case 3256:
				result = new byte[] {};
				break;
			case 3257:
				result = new byte[] {};
				break;
			case 3262:
				result = new byte[] {};
				break;
			case 3263:
				result = new byte[] {};
				break;
			case 3264:
				result = new byte[] {};
				break;
			case 3265:
				result = new byte[] {};
				break;
			case 3266:
				result = new byte[] {};
				break;
			case 3267:
				result = new byte[] {};
				break;
			case 3268:
				result = new byte[] {};
				break;
			case 3270:
				result = new byte[] {};
				break;
			case 3271:
				result = new byte[] {};
				break;
			case 3272:
				result = new byte[] {};
				break;
			case 3274:
				result = new byte[] {};
				break;
			case 3275:
				result = new byte[] {};
				break;
			case 3276:
				result = new byte[] {};
				break;
			case 3277:
				result = new byte[] {};
				break;
			case 3294:
				result = new byte[] {};
				break;
			case 3296:
				result = new byte[] {};
				break;
			case 3297:
				result = new byte[] {};
				break;
			case 3302:
				result = new byte[] {};
				break;
			case 3303:
				result = new byte[] {};
				break;
			case 3304:
				result = new byte[] {};
				break;
			case 3305:
				result = new byte[] {};
				break;
			case 3306:
				result = new byte[] {};
				break;
			case 3307:
				result = new byte[] {};
				break;
			case 3308:
				result = new byte[] {};
				break;
			case 3309:
				result = new byte[] {};
				break;
			case 3310:
				result = new byte[] {};
				break;
			case 3311:
				result = new byte[] {};
				break;
			// Ninth and last run, in the block 3328 to 3455, covering 3330 to 3439. 3439 is the
			// highest listed value, so every char from 3440 upward takes the default.
			case 3330:
				result = new byte[] {};
				break;
			case 3331:
				result = new byte[] {};
				break;
			case 3333:
				result = new byte[] {};
				break;
			case 3334:
				result = new byte[] {};
				break;
			case 3335:
				result = new byte[] {};
				break;
			case 3336:
				result = new byte[] {};
				break;
			case 3337:
				result = new byte[] {};
				break;
			case 3338:
				result = new byte[] {};
				break;
			case 3339:
				result = new byte[] {};
				break;
			case 3340:
				result = new byte[] {};
				break;
			case 3342:
				result = new byte[] {};
				break;
			case 3343:
				result = new byte[] {};
				break;
			case 3344:
				result = new byte[] {};
				break;
			case 3346:
				result = new byte[] {};
				break;
			case 3347:
				result = new byte[] {};
				break;
			case 3348:
				result = new byte[] {};
				break;
			case 3349:
				result = new byte[] {};
				break;
			case 3350:
				result = new byte[] {};
				break;
			case 3351:
				result = new byte[] {};
				break;
			case 3352:
				result = new byte[] {};
				break;
			case 3353:
				result = new byte[] {};
				break;
			case 3354:
				result = new byte[] {};
				break;
			case 3355:
				result = new byte[] {};
				break;
			case 3356:
				result = new byte[] {};
				break;
			case 3357:
				result = new byte[] {};
				break;
			case 3358:
				result = new byte[] {};
				break;
			case 3359:
				result = new byte[] {};
				break;
			case 3360:
				result = new byte[] {};
				break;
			case 3361:
				result = new byte[] {};
				break;
			case 3362:
				result = new byte[] {};
				break;
			case 3363:
				result = new byte[] {};
				break;
			case 3364:
				result = new byte[] {};
				break;
			case 3365:
				result = new byte[] {};
				break;
			case 3366:
				result = new byte[] {};
				break;
			case 3367:
				result = new byte[] {};
				break;
			case 3368:
				result = new byte[] {};
				break;
			case 3370:
				result = new byte[] {};
				break;
			case 3371:
				result = new byte[] {};
				break;
			case 3372:
				result = new byte[] {};
				break;
			case 3373:
				result = new byte[] {};
				break;
			case 3374:
				result = new byte[] {};
				break;
			case 3375:
				result = new byte[] {};
				break;
			case 3376:
				result = new byte[] {};
				break;
			case 3377:
				result = new byte[] {};
				break;
			case 3378:
				result = new byte[] {};
				break;
			case 3379:
				result = new byte[] {};
				break;
			case 3380:
				result = new byte[] {};
				break;
			case 3381:
				result = new byte[] {};
				break;
			case 3382:
				result = new byte[] {};
				break;
			case 3383:
				result = new byte[] {};
				break;
			case 3384:
				result = new byte[] {};
				break;
			case 3385:
				result = new byte[] {};
				break;
			case 3390:
				result = new byte[] {};
				break;
			case 3391:
				result = new byte[] {};
				break;
			case 3392:
				result = new byte[] {};
				break;
			case 3393:
				result = new byte[] {};
				break;
			case 3394:
				result = new byte[] {};
				break;
			case 3395:
				result = new byte[] {};
				break;
			case 3398:
				result = new byte[] {};
				break;
			case 3399:
				result = new byte[] {};
				break;
			case 3400:
				result = new byte[] {};
				break;
			case 3402:
				result = new byte[] {};
				break;
			case 3403:
				result = new byte[] {};
				break;
			case 3404:
				result = new byte[] {};
				break;
			case 3405:
				result = new byte[] {};
				break;
			case 3424:
				result = new byte[] {};
				break;
			case 3425:
				result = new byte[] {};
				break;
			case 3430:
				result = new byte[] {};
				break;
			case 3431:
				result = new byte[] {};
				break;
			case 3432:
				result = new byte[] {};
				break;
			case 3433:
				result = new byte[] {};
				break;
			case 3434:
				result = new byte[] {};
				break;
			case 3435:
				result = new byte[] {};
				break;
			case 3436:
				result = new byte[] {};
				break;
			case 3437:
				result = new byte[] {};
				break;
			case 3438:
				result = new byte[] {};
				break;
			case 3439:
				result = new byte[] {};
				break;
			// Catches everything not listed: 63, 160 through 2304, the gaps inside the nine runs
			// and all values from 3440 upward. For example, '€' (8364) gives {0x3F}. Each half of
			// a surrogate pair is also above 3440, so a supplementary character passed as two
			// chars becomes two '?' bytes.
			default:
				result = new byte[] {(byte)0x3F};
				break;
		}
		// Strip a leading escape pair (0xEF followed by this encoder's escape byte).
		if (result.length > 2 && result[0] == ((byte)0xEF) && result[1] == getEscapeByte())
		{
			// Only a result longer than two bytes is cut, and only when it starts with 0xEF
			// followed by this encoder's escape byte. A five-byte result {0xEF, E, a, b, c}
			// becomes the three-byte {a, b, c}. A two-byte result equal to the pair itself fails
			// the length test and is kept.
			byte[] res = new byte[result.length - 2];
			// Position i of the shorter array takes position i + 2 of the original, so the order
			// of the remaining bytes is unchanged.
			for (int i = 0; i < result.length - 2; i++)
			{
				res[i] = result[i + 2];
			}
			return res;
		}
		// Results of length 0, 1 or 2, and longer ones that do not start with the escape pair, are
		// returned as built by the switch.
		return result;
	}
	
	/**
	 * Returns the number of bytes that encoding charCount chars from charOffset produces, by
	 * running encodeInto into a local scratch array. Only the count reaches the caller. Because
	 * the full encodeInto runs, pendingLead is updated here as well, and with flush set it may be
	 * cleared. A later encodeInto on the same text can then write different bytes than it would
	 * without this call.
	 */
	@Override
	public int encode(char[] charvalues, int charOffset, int charCount, boolean flush)
	{
		// The scratch array holds six bytes per char: 10 chars reserve 60 bytes. A negative
		// charCount makes this allocation throw NegativeArraySizeException before encodeInto's own
		// range checks are reached.
		byte[] resultbuffer = new byte[charCount * 6];
		// Writing from offset 0 makes the returned count equal to the final write position in the
		// scratch array.
		return encodeInto(charvalues, charOffset, charCount, resultbuffer, 0, flush);
	}
	
	/**
	 * Holds the second byte of the last prefixed result written in full; 0 means no shifted run is
	 * open. encodeInto sets it when a new prefix is written and clears it whenever it writes the
	 * 0xEF and escape-byte pair.
	 */
	private byte pendingLead = 0;
	
	/**
	 * Clears the state without writing anything. Unlike a flushing encodeInto, no closing pair is
	 * emitted. The next prefixed result is written with its full prefix even if its second byte
	 * matches the run that was open.
	 */
	@Override
	public void reset()
	{
		pendingLead = 0;
	}
	
	/**
	 * Encodes charCount chars from charOffset into bytesValues starting at byteOffset and returns
	 * the bytes written. The output for each char depends on pendingLead left by earlier chars and
	 * earlier calls. Example with no open run: 'A' and 'B' at byteOffset 4 put 0x41 at index 4 and
	 * 0x42 at index 5 and return 2. A char from the empty-output runs adds nothing.
	 */
	@Override
	public int encodeInto(char[] charvalues, int charOffset, int charCount, byte[] bytesValues, int byteOffset, boolean flush)
	{
		// All argument checks run before any write. A rejected call leaves bytesValues and
		// pendingLead as they were.
		if (charvalues == null)
			throw new NullArgumentException(Global.decodeString(""));
		// A null output array is rejected even when charCount is 0 and no char byte would be
		// written.
		if (bytesValues == null)
			throw new NullArgumentException("");
		// charOffset may equal charvalues.length. That is accepted only together with charCount 0,
		// and then the call writes nothing or only the flush pair.
		if (charOffset < 0 || charOffset > charvalues.length)
			throw new ArgumentOutOfRangeException2(StringDecoder.decode(""));
		// This form compares against charvalues.length - charOffset, which cannot overflow int.
		// charOffset + charCount could overflow for large values.
		if (charCount < 0 || charCount > charvalues.length - charOffset)
			throw new ArgumentOutOfRangeException2(Global.decodeString(""));
		// Only the start position is checked, not the room after it. The caller must leave space
		// for every byte the call writes; otherwise Java throws ArrayIndexOutOfBoundsException
		// partway through, after earlier bytes and pendingLead may already have changed.
		if (byteOffset < 0 || byteOffset > bytesValues.length)
			throw new ArgumentOutOfRangeException2(StringDecoder.decode(""));
		// The loop covers charOffset up to but not including charOffset + charCount. index keeps
		// the start fixed while i advances.
		int index = charOffset;
		byte[] bytes = null;
		int result = 0;
		// This is the next free slot in bytesValues. Every write post-increments it, so its final
		// distance from byteOffset is the return value.
		int writeIndex = byteOffset;
		// With charCount 0 the body never runs, and only the flush step below can write.
		for (int i = index; i < index + charCount; i++)
		{
			// Each char is mapped on its own. Surrogate pairs are not combined, so each half goes
			// through charToBytes separately.
			bytes = charToBytes(charvalues[i]);
			// Results of three or more bytes take this branch and are treated as prefix plus
			// payload. Results of zero, one or two bytes take the else branch below.
			if (bytes.length > 2)
			{
				// Multi-byte sequence: its prefix is written only when the lead byte changes.
				if (pendingLead == bytes[1])
				{
					// The second byte matches the open run, so bytes 0 and 1 are skipped. After
					// {p, 0x42, 0xA1} has been written in full, a next result {p, 0x42, 0xB2}
					// writes only 0xB2: one byte instead of three. Only bytes[1] is compared, so
					// the first byte is dropped even if it differs from the earlier one.
					for (int j = 2; j < bytes.length; j++)
					{
						bytesValues[writeIndex++] = bytes[j];
					}
				}
				else
				{
					// A different second byte, or no open run, starts a new run: the whole result
					// including its prefix is written. Moving from one run to another writes no
					// escape pair in between, only the new prefix.
					pendingLead = bytes[1];
					for (int j = 0; j < bytes.length; j++)
					{
						bytesValues[writeIndex++] = bytes[j];
					}
				}
			}
			else
			{
				// No open run: the result is copied unchanged. That is zero bytes for the
				// empty-output chars and one byte for every other char charToBytes maps.
				if (pendingLead == 0)
				{
					for (int j = 0; j < bytes.length; j++)
					{
						bytesValues[writeIndex++] = bytes[j];
					}
				}
				else
				{
					// A lone '?' byte is written inside an open run without closing it, so the
					// next prefixed result with the same second byte still omits its prefix.
					if (bytes.length == 1 && bytes[0] == (byte)0x3F)
					{
						bytesValues[writeIndex++] = bytes[0];
					}
					else
					{
						// Leave the shifted state before anything but a plain low byte.
						if (!(bytes.length == 1 && (bytes[0] & 0xFF) < 0xA0))
						{
							// The pair is written for an empty result too, because length 0 fails
							// the single-byte test: a dropped char inside an open run still closes
							// it. A two-byte result, or one byte of 0xA0 or more, also closes it.
							// With a run open, a result {0xC5} writes 0xEF, the escape byte, then
							// 0xC5: three bytes.
							bytesValues[writeIndex++] = (byte)0xef;
							bytesValues[writeIndex++] = getEscapeByte();
							// Cleared so the next prefixed result is written in full, even if its
							// second byte equals the run just closed.
							pendingLead = 0x00;
						}
						// The result follows the pair if one was written. For a plain low byte
						// such as 0x41 in an open run, this copy is the only write and the run
						// stays open.
						for (int j = 0; j < bytes.length; j++)
						{
							bytesValues[writeIndex++] = bytes[j];
						}
					}
				}
			}
		}
		// flush closes a run still open after the last char by writing the same pair. With flush
		// false the run stays open into the next call. That call's first prefixed result with the
		// same second byte is then written without its prefix.
		if (flush && pendingLead != 0)
		{
			bytesValues[writeIndex++] = (byte)0xef;
			bytesValues[writeIndex++] = getEscapeByte();
			pendingLead = 0x00;
		}
		// Counts the bytes from this call, including any flush pair. For example, byteOffset 4 and
		// a final writeIndex of 9 give 5.
		result = writeIndex - byteOffset;
		return result;
	}
}
