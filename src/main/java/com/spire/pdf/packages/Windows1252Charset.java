/*
 * Converts between single bytes and characters through a fixed 256-entry table that is built once,
 * when the class is initialized. The static block fills byteToUnicode for every byte value from 0
 * to 255, then derives unicodeToByte as its inverse, so every instance shares both maps.
 * decodeByte is a direct read of the first map. encodeChar tries the inverse map first; only
 * characters absent from it fall into a switch of replacement bytes, and any code point the switch
 * does not list becomes 0x3F. The constructor only forwards 1252 to SingleByteEncoding, and this
 * class keeps no per-instance state.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Both conversions depend only on the two static maps below, so every instance converts the same
 * way, and a change made to either map is seen by all instances at once.
 */
public class Windows1252Charset extends SingleByteEncoding {

	/**
	 * Passes 1252 to the SingleByteEncoding constructor; what the superclass does with that number
	 * is not shown here. No tables are set up per instance, because the static block fills them
	 * when the class is first initialized, before any constructor can run.
	 */
	public Windows1252Charset() {
		super(1252);

	}

	/**
	 * Returns a byte for every char and never throws. A char found in unicodeToByte yields its
	 * table byte; any other char yields a byte from the switch. The result is signed, so table
	 * bytes 128 to 255 come back negative: code point 8364 is stored against byte 128 and returns
	 * -128.
	 */
	@Override
	public byte encodeChar(char unicode) {
		// The char is widened to int and boxed so that it matches the Integer keys. A code point
		// that is in the table returns here and never reaches the switch; for example 65 returns
		// 65, and 255 returns (byte) -1.
		if(unicodeToByte.containsKey((int)unicode))
		  return unicodeToByte.get((int)unicode).byteValue();
		// Characters outside the code page fall back to a look-alike byte, or '?' if there is none
		switch(unicode)
		{
		// Cases from 0x0100 to 0x017C map a code point to an ASCII letter byte, and neighbouring
		// cases often pair a capital byte with the byte 0x20 above it; for example 0x0100 gives
		// 0x41 and 0x0101 gives 0x61.
		case 0x0100:   unicode = 0x41;
		break;

		case 0x0101:   unicode = 0x61;
		break;

		case 0x0102:   unicode = 0x41;
		break;

		case 0x0103:   unicode = 0x61;
		break;

		case 0x0104:   unicode = 0x41;
		break;

		case 0x0105:   unicode = 0x61;
		break;

		case 0x0106:   unicode = 0x43;
		break;

		case 0x0107:   unicode = 0x63;
		break;

		case 0x0108:   unicode = 0x43;
		break;

		case 0x0109:   unicode = 0x63;
		break;

		case 0x010a:   unicode = 0x43;
		break;

		case 0x010b:   unicode = 0x63;
		break;

		case 0x010c:   unicode = 0x43;
		break;

		case 0x010d:   unicode = 0x63;
		break;

		case 0x010e:   unicode = 0x44;
		break;

		case 0x010f:   unicode = 0x64;
		break;

		// 0x0110, and 0x0189 further down, give 0xD0, a byte above 0x7F. It is emitted as that raw
		// byte and not looked up again, so decodeByte turns it into code point 208 rather than
		// back into the input.
		case 0x0110:   unicode = 0xd0;
		break;

		case 0x0111:   unicode = 0x64;
		break;

		case 0x0112:   unicode = 0x45;
		break;

		case 0x0113:   unicode = 0x65;
		break;

		case 0x0114:   unicode = 0x45;
		break;

		case 0x0115:   unicode = 0x65;
		break;

		case 0x0116:   unicode = 0x45;
		break;

		case 0x0117:   unicode = 0x65;
		break;

		case 0x0118:   unicode = 0x45;
		break;

		case 0x0119:   unicode = 0x65;
		break;

		case 0x011a:   unicode = 0x45;
		break;

		case 0x011b:   unicode = 0x65;
		break;

		case 0x011c:   unicode = 0x47;
		break;

		case 0x011d:   unicode = 0x67;
		break;

		case 0x011e:   unicode = 0x47;
		break;

		case 0x011f:   unicode = 0x67;
		break;

		case 0x0120:   unicode = 0x47;
		break;

		case 0x0121:   unicode = 0x67;
		break;

		case 0x0122:   unicode = 0x47;
		break;

		case 0x0123:   unicode = 0x67;
		break;

		case 0x0124:   unicode = 0x48;
		break;

		case 0x0125:   unicode = 0x68;
		break;

		case 0x0126:   unicode = 0x48;
		break;

		case 0x0127:   unicode = 0x68;
		break;

		case 0x0128:   unicode = 0x49;
		break;

		case 0x0129:   unicode = 0x69;
		break;

		case 0x012a:   unicode = 0x49;
		break;

		case 0x012b:   unicode = 0x69;
		break;

		case 0x012c:   unicode = 0x49;
		break;

		case 0x012d:   unicode = 0x69;
		break;

		case 0x012e:   unicode = 0x49;
		break;

		case 0x012f:   unicode = 0x69;
		break;

		case 0x0130:   unicode = 0x49;
		break;

		case 0x0131:   unicode = 0x69;
		break;

		// 0x0132 and 0x0133, just before this case, have no case of their own and therefore encode
		// as 0x3F.
		case 0x0134:   unicode = 0x4a;
		break;

		case 0x0135:   unicode = 0x6a;
		break;

		case 0x0136:   unicode = 0x4b;
		break;

		case 0x0137:   unicode = 0x6b;
		break;

		case 0x0139:   unicode = 0x4c;
		break;

		case 0x013a:   unicode = 0x6c;
		break;

		case 0x013b:   unicode = 0x4c;
		break;

		case 0x013c:   unicode = 0x6c;
		break;

		case 0x013d:   unicode = 0x4c;
		break;

		case 0x013e:   unicode = 0x6c;
		break;

		case 0x0141:   unicode = 0x4c;
		break;

		case 0x0142:   unicode = 0x6c;
		break;

		case 0x0143:   unicode = 0x4e;
		break;

		case 0x0144:   unicode = 0x6e;
		break;

		case 0x0145:   unicode = 0x4e;
		break;

		case 0x0146:   unicode = 0x6e;
		break;

		case 0x0147:   unicode = 0x4e;
		break;

		case 0x0148:   unicode = 0x6e;
		break;

		case 0x014c:   unicode = 0x4f;
		break;

		case 0x014d:   unicode = 0x6f;
		break;

		case 0x014e:   unicode = 0x4f;
		break;

		case 0x014f:   unicode = 0x6f;
		break;

		case 0x0150:   unicode = 0x4f;
		break;

		case 0x0151:   unicode = 0x6f;
		break;

		case 0x0154:   unicode = 0x52;
		break;

		case 0x0155:   unicode = 0x72;
		break;

		case 0x0156:   unicode = 0x52;
		break;

		case 0x0157:   unicode = 0x72;
		break;

		case 0x0158:   unicode = 0x52;
		break;

		case 0x0159:   unicode = 0x72;
		break;

		case 0x015a:   unicode = 0x53;
		break;

		case 0x015b:   unicode = 0x73;
		break;

		case 0x015c:   unicode = 0x53;
		break;

		case 0x015d:   unicode = 0x73;
		break;

		case 0x015e:   unicode = 0x53;
		break;

		case 0x015f:   unicode = 0x73;
		break;

		// 0x0160 and 0x0161 have no case here because they are table entries, at bytes 138 and
		// 154, so the lookup at the top of the method returns them first.
		case 0x0162:   unicode = 0x54;
		break;

		case 0x0163:   unicode = 0x74;
		break;

		case 0x0164:   unicode = 0x54;
		break;

		case 0x0165:   unicode = 0x74;
		break;

		case 0x0166:   unicode = 0x54;
		break;

		case 0x0167:   unicode = 0x74;
		break;

		case 0x0168:   unicode = 0x55;
		break;

		case 0x0169:   unicode = 0x75;
		break;

		case 0x016a:   unicode = 0x55;
		break;

		case 0x016b:   unicode = 0x75;
		break;

		case 0x016c:   unicode = 0x55;
		break;

		case 0x016d:   unicode = 0x75;
		break;

		case 0x016e:   unicode = 0x55;
		break;

		case 0x016f:   unicode = 0x75;
		break;

		case 0x0170:   unicode = 0x55;
		break;

		case 0x0171:   unicode = 0x75;
		break;

		case 0x0172:   unicode = 0x55;
		break;

		case 0x0173:   unicode = 0x75;
		break;

		case 0x0174:   unicode = 0x57;
		break;

		case 0x0175:   unicode = 0x77;
		break;

		case 0x0176:   unicode = 0x59;
		break;

		case 0x0177:   unicode = 0x79;
		break;

		case 0x0179:   unicode = 0x5a;
		break;

		case 0x017a:   unicode = 0x7a;
		break;

		case 0x017b:   unicode = 0x5a;
		break;

		case 0x017c:   unicode = 0x7a;
		break;

		case 0x0180:   unicode = 0x62;
		break;

		case 0x0189:   unicode = 0xd0;
		break;

		// 0x0191 gives 0x83, the byte that the table pairs with code point 402 (0x0192). Encoding
		// 0x0191 and decoding the result therefore yields 0x0192, not the input.
		case 0x0191:   unicode = 0x83;
		break;

		// The cases from 0x0180 to 0x01B6 are scattered. Code points between them that are not
		// listed fall to the default and become 0x3F.
		case 0x0197:   unicode = 0x49;
		break;

		case 0x019a:   unicode = 0x6c;
		break;

		case 0x019f:   unicode = 0x4f;
		break;

		case 0x01a0:   unicode = 0x4f;
		break;

		case 0x01a1:   unicode = 0x6f;
		break;

		case 0x01ab:   unicode = 0x74;
		break;

		case 0x01ae:   unicode = 0x54;
		break;

		case 0x01af:   unicode = 0x55;
		break;

		case 0x01b0:   unicode = 0x75;
		break;

		case 0x01b6:   unicode = 0x7a;
		break;

		// 0x01C0 and 0x01C3 give the punctuation bytes 0x7C and 0x21, not letter bytes.
		case 0x01c0:   unicode = 0x7c;
		break;

		case 0x01c3:   unicode = 0x21;
		break;

		// From 0x01CD to 0x01DC each odd code point gives a capital-letter byte and the even one
		// after it gives the byte 0x20 higher; for example 0x01D3 gives 0x55 and 0x01D4 gives
		// 0x75.
		case 0x01cd:   unicode = 0x41;
		break;

		case 0x01ce:   unicode = 0x61;
		break;

		case 0x01cf:   unicode = 0x49;
		break;

		case 0x01d0:   unicode = 0x69;
		break;

		case 0x01d1:   unicode = 0x4f;
		break;

		case 0x01d2:   unicode = 0x6f;
		break;

		case 0x01d3:   unicode = 0x55;
		break;

		case 0x01d4:   unicode = 0x75;
		break;

		case 0x01d5:   unicode = 0x55;
		break;

		case 0x01d6:   unicode = 0x75;
		break;

		case 0x01d7:   unicode = 0x55;
		break;

		case 0x01d8:   unicode = 0x75;
		break;

		case 0x01d9:   unicode = 0x55;
		break;

		case 0x01da:   unicode = 0x75;
		break;

		case 0x01db:   unicode = 0x55;
		break;

		case 0x01dc:   unicode = 0x75;
		break;

		case 0x01de:   unicode = 0x41;
		break;

		case 0x01df:   unicode = 0x61;
		break;

		case 0x01e4:   unicode = 0x47;
		break;

		case 0x01e5:   unicode = 0x67;
		break;

		case 0x01e6:   unicode = 0x47;
		break;

		case 0x01e7:   unicode = 0x67;
		break;

		case 0x01e8:   unicode = 0x4b;
		break;

		case 0x01e9:   unicode = 0x6b;
		break;

		case 0x01ea:   unicode = 0x4f;
		break;

		case 0x01eb:   unicode = 0x6f;
		break;

		case 0x01ec:   unicode = 0x4f;
		break;

		case 0x01ed:   unicode = 0x6f;
		break;

		case 0x01f0:   unicode = 0x6a;
		break;

		case 0x0261:   unicode = 0x67;
		break;

		// From here to 0x02DA the cases give single punctuation or symbol bytes. Some of these,
		// such as 0x02CA giving 0xB4, are bytes above 0x7F that the table decodes to the same
		// number, 180.
		case 0x02b9:   unicode = 0x27;
		break;

		case 0x02ba:   unicode = 0x22;
		break;

		case 0x02bc:   unicode = 0x27;
		break;

		case 0x02c4:   unicode = 0x5e;
		break;

		case 0x02c8:   unicode = 0x27;
		break;

		case 0x02c9:   unicode = 0xaf;
		break;

		case 0x02ca:   unicode = 0xb4;
		break;

		case 0x02cb:   unicode = 0x60;
		break;

		case 0x02cd:   unicode = 0x5f;
		break;

		case 0x02da:   unicode = 0xb0;
		break;

		// 0x0300, 0x0301, 0x0302 and 0x0304 give the same bytes as 0x02CB, 0x02CA, 0x02C4 and
		// 0x02C9 above, so several inputs collapse onto one output byte and cannot be told apart
		// after decoding.
		case 0x0300:   unicode = 0x60;
		break;

		case 0x0301:   unicode = 0xb4;
		break;

		case 0x0302:   unicode = 0x5e;
		break;

		case 0x0303:   unicode = 0x7e;
		break;

		case 0x0304:   unicode = 0xaf;
		break;

		case 0x0305:   unicode = 0xaf;
		break;

		case 0x0308:   unicode = 0xa8;
		break;

		case 0x030a:   unicode = 0xb0;
		break;

		case 0x030e:   unicode = 0x22;
		break;

		case 0x0327:   unicode = 0xb8;
		break;

		case 0x0331:   unicode = 0x5f;
		break;

		case 0x0332:   unicode = 0x5f;
		break;

		case 0x037e:   unicode = 0x3b;
		break;

		// Only a few code points from 0x0393 to 0x03C6 have cases; the rest of that range falls to
		// the default. 0x03B2 and 0x03BC give bytes above 0x7F, 0xDF and 0xB5.
		case 0x0393:   unicode = 0x47;
		break;

		case 0x0398:   unicode = 0x54;
		break;

		case 0x03a3:   unicode = 0x53;
		break;

		case 0x03a6:   unicode = 0x46;
		break;

		case 0x03a9:   unicode = 0x4f;
		break;

		case 0x03b1:   unicode = 0x61;
		break;

		case 0x03b2:   unicode = 0xdf;
		break;

		case 0x03b4:   unicode = 0x64;
		break;

		case 0x03b5:   unicode = 0x65;
		break;

		case 0x03bc:   unicode = 0xb5;
		break;

		case 0x03c0:   unicode = 0x70;
		break;

		case 0x03c3:   unicode = 0x73;
		break;

		case 0x03c4:   unicode = 0x74;
		break;

		case 0x03c6:   unicode = 0x66;
		break;

		case 0x04bb:   unicode = 0x68;
		break;

		case 0x0589:   unicode = 0x3a;
		break;

		case 0x066a:   unicode = 0x25;
		break;

		// 0x2000 through 0x2006, and 0x3000 further down, all give the byte 0x20.
		case 0x2000:   unicode = 0x20;
		break;

		case 0x2001:   unicode = 0x20;
		break;

		case 0x2002:   unicode = 0x20;
		break;

		case 0x2003:   unicode = 0x20;
		break;

		case 0x2004:   unicode = 0x20;
		break;

		case 0x2005:   unicode = 0x20;
		break;

		case 0x2006:   unicode = 0x20;
		break;

		// 0x2010 and 0x2011 give 0x2D. 0x2013 and 0x2014 never reach the switch, because they are
		// the table entries 8211 and 8212 at bytes 150 and 151.
		case 0x2010:   unicode = 0x2d;
		break;

		case 0x2011:   unicode = 0x2d;
		break;

		case 0x2017:   unicode = 0x3d;
		break;

		case 0x2024:   unicode = 0xb7;
		break;

		case 0x2032:   unicode = 0x27;
		break;

		case 0x2035:   unicode = 0x60;
		break;

		case 0x2044:   unicode = 0x2f;
		break;

		// 0x2070 gives 0xB0, not 0x30. 0x2074 to 0x2078 give 0x34 to 0x38, which is the code point
		// minus 0x2040. 0x2071 to 0x2073 and 0x2079 have no case and give 0x3F.
		case 0x2070:   unicode = 0xb0;
		break;

		case 0x2074:   unicode = 0x34;
		break;

		case 0x2075:   unicode = 0x35;
		break;

		case 0x2076:   unicode = 0x36;
		break;

		case 0x2077:   unicode = 0x37;
		break;

		case 0x2078:   unicode = 0x38;
		break;

		case 0x207f:   unicode = 0x6e;
		break;

		// 0x2080 to 0x2089 form an unbroken run that gives 0x30 to 0x39, the code point minus
		// 0x2050; for example 0x2083 gives 0x33.
		case 0x2080:   unicode = 0x30;
		break;

		case 0x2081:   unicode = 0x31;
		break;

		case 0x2082:   unicode = 0x32;
		break;

		case 0x2083:   unicode = 0x33;
		break;

		case 0x2084:   unicode = 0x34;
		break;

		case 0x2085:   unicode = 0x35;
		break;

		case 0x2086:   unicode = 0x36;
		break;

		case 0x2087:   unicode = 0x37;
		break;

		case 0x2088:   unicode = 0x38;
		break;

		case 0x2089:   unicode = 0x39;
		break;

		// 0x20A1 and 0x20A4 give 0xA2 and 0xA3, which decode to 162 and 163. 0x20AC has no case
		// because it is the table entry 8364 and returns byte 128 before the switch.
		case 0x20a1:   unicode = 0xa2;
		break;

		case 0x20a4:   unicode = 0xa3;
		break;

		case 0x20a7:   unicode = 0x50;
		break;

		// The cases from 0x2102 to 0x2134 map each code point to an ASCII letter byte, and several
		// share one byte: 0x210B, 0x210C and 0x210D all give 0x48, and 0x211B to 0x211D all give
		// 0x52.
		case 0x2102:   unicode = 0x43;
		break;

		case 0x2107:   unicode = 0x45;
		break;

		case 0x210a:   unicode = 0x67;
		break;

		case 0x210b:   unicode = 0x48;
		break;

		case 0x210c:   unicode = 0x48;
		break;

		case 0x210d:   unicode = 0x48;
		break;

		case 0x210e:   unicode = 0x68;
		break;

		case 0x2110:   unicode = 0x49;
		break;

		case 0x2111:   unicode = 0x49;
		break;

		case 0x2112:   unicode = 0x4c;
		break;

		case 0x2113:   unicode = 0x6c;
		break;

		case 0x2115:   unicode = 0x4e;
		break;

		case 0x2118:   unicode = 0x50;
		break;

		case 0x2119:   unicode = 0x50;
		break;

		case 0x211a:   unicode = 0x51;
		break;

		case 0x211b:   unicode = 0x52;
		break;

		case 0x211c:   unicode = 0x52;
		break;

		case 0x211d:   unicode = 0x52;
		break;

		case 0x2124:   unicode = 0x5a;
		break;

		case 0x2128:   unicode = 0x5a;
		break;

		case 0x212a:   unicode = 0x4b;
		break;

		case 0x212b:   unicode = 0xc5;
		break;

		case 0x212c:   unicode = 0x42;
		break;

		case 0x212d:   unicode = 0x43;
		break;

		case 0x212e:   unicode = 0x65;
		break;

		case 0x212f:   unicode = 0x65;
		break;

		case 0x2130:   unicode = 0x45;
		break;

		case 0x2131:   unicode = 0x46;
		break;

		case 0x2133:   unicode = 0x4d;
		break;

		case 0x2134:   unicode = 0x6f;
		break;

		case 0x2205:   unicode = 0xd8;
		break;

		case 0x2212:   unicode = 0x2d;
		break;

		case 0x2213:   unicode = 0xb1;
		break;

		case 0x2215:   unicode = 0x2f;
		break;

		case 0x2216:   unicode = 0x5c;
		break;

		case 0x2217:   unicode = 0x2a;
		break;

		case 0x2218:   unicode = 0xb0;
		break;

		case 0x2219:   unicode = 0xb7;
		break;

		case 0x221a:   unicode = 0x76;
		break;

		case 0x221e:   unicode = 0x38;
		break;

		case 0x2223:   unicode = 0x7c;
		break;

		case 0x2229:   unicode = 0x6e;
		break;

		case 0x2236:   unicode = 0x3a;
		break;

		case 0x223c:   unicode = 0x7e;
		break;

		// 0x2248 gives 0x98, which the table decodes to 732, so this replacement does not
		// round-trip to the input.
		case 0x2248:   unicode = 0x98;
		break;

		case 0x2261:   unicode = 0x3d;
		break;

		// 0x2261, 0x2264 and 0x2265 all give 0x3D, so after decoding these three inputs cannot be
		// told apart.
		case 0x2264:   unicode = 0x3d;
		break;

		case 0x2265:   unicode = 0x3d;
		break;

		case 0x226a:   unicode = 0xab;
		break;

		case 0x226b:   unicode = 0xbb;
		break;

		case 0x22c5:   unicode = 0xb7;
		break;

		case 0x2302:   unicode = 0xa6;
		break;

		case 0x2303:   unicode = 0x5e;
		break;

		case 0x2310:   unicode = 0xac;
		break;

		// 0x2320 and 0x2321 give 0x28 and 0x29, and 0x2329 and 0x232A below give 0x3C and 0x3E.
		case 0x2320:   unicode = 0x28;
		break;

		case 0x2321:   unicode = 0x29;
		break;

		case 0x2329:   unicode = 0x3c;
		break;

		case 0x232a:   unicode = 0x3e;
		break;

		// The run from 0x2500 to 0x25A0 gives one of five bytes: 0x2D, 0x2B, 0xA6, 0xAF or 0x5F.
		// For example, 0x2554 gives 0x2B and 0x2551 gives 0xA6, which the cast at the return turns
		// into the signed byte -90.
		case 0x2500:   unicode = 0x2d;
		break;

		case 0x2502:   unicode = 0xa6;
		break;

		case 0x250c:   unicode = 0x2b;
		break;

		case 0x2510:   unicode = 0x2b;
		break;

		case 0x2514:   unicode = 0x2b;
		break;

		case 0x2518:   unicode = 0x2b;
		break;

		case 0x251c:   unicode = 0x2b;
		break;

		case 0x2524:   unicode = 0xa6;
		break;

		case 0x252c:   unicode = 0x2d;
		break;

		case 0x2534:   unicode = 0x2d;
		break;

		case 0x253c:   unicode = 0x2b;
		break;

		case 0x2550:   unicode = 0x2d;
		break;

		case 0x2551:   unicode = 0xa6;
		break;

		case 0x2552:   unicode = 0x2b;
		break;

		case 0x2553:   unicode = 0x2b;
		break;

		case 0x2554:   unicode = 0x2b;
		break;

		case 0x2555:   unicode = 0x2b;
		break;

		case 0x2556:   unicode = 0x2b;
		break;

		case 0x2557:   unicode = 0x2b;
		break;

		case 0x2558:   unicode = 0x2b;
		break;

		case 0x2559:   unicode = 0x2b;
		break;

		case 0x255a:   unicode = 0x2b;
		break;

		case 0x255b:   unicode = 0x2b;
		break;

		case 0x255c:   unicode = 0x2b;
		break;

		case 0x255d:   unicode = 0x2b;
		break;

		case 0x255e:   unicode = 0xa6;
		break;

		case 0x255f:   unicode = 0xa6;
		break;

		case 0x2560:   unicode = 0xa6;
		break;

		case 0x2561:   unicode = 0xa6;
		break;

		case 0x2562:   unicode = 0xa6;
		break;

		case 0x2563:   unicode = 0xa6;
		break;

		case 0x2564:   unicode = 0x2d;
		break;

		case 0x2565:   unicode = 0x2d;
		break;

		case 0x2566:   unicode = 0x2d;
		break;

		case 0x2567:   unicode = 0x2d;
		break;

		case 0x2568:   unicode = 0x2d;
		break;

		case 0x2569:   unicode = 0x2d;
		break;

		case 0x256a:   unicode = 0x2b;
		break;

		case 0x256b:   unicode = 0x2b;
		break;

		case 0x256c:   unicode = 0x2b;
		break;

		case 0x2580:   unicode = 0xaf;
		break;

		case 0x2584:   unicode = 0x5f;
		break;

		case 0x2588:   unicode = 0xa6;
		break;

		case 0x258c:   unicode = 0xa6;
		break;

		case 0x2590:   unicode = 0xa6;
		break;

		case 0x2591:   unicode = 0xa6;
		break;

		case 0x2592:   unicode = 0xa6;
		break;

		case 0x2593:   unicode = 0xa6;
		break;

		case 0x25a0:   unicode = 0xa6;
		break;

		case 0x263c:   unicode = 0xa4;
		break;

		case 0x2758:   unicode = 0x7c;
		break;

		case 0x3000:   unicode = 0x20;
		break;

		// 0x3008 and 0x3009 give the same bytes as 0x2329 and 0x232A above, 0x3C and 0x3E.
		case 0x3008:   unicode = 0x3c;
		break;

		case 0x3009:   unicode = 0x3e;
		break;

		case 0x300a:   unicode = 0xab;
		break;

		case 0x300b:   unicode = 0xbb;
		break;

		case 0x301a:   unicode = 0x5b;
		break;

		case 0x301b:   unicode = 0x5d;
		break;

		// 0x30FB gives 0xB7, the same byte as 0x2024, 0x2219 and 0x22C5 above, and it decodes to
		// 183.
		case 0x30fb:   unicode = 0xb7;
		break;

		// From 0xFF01 to 0xFF5E each listed case gives the code point minus 0xFEE0; for example
		// 0xFF21 gives 0x41 and 0xFF5E gives 0x7E.
		case 0xff01:   unicode = 0x21;
		break;

		case 0xff02:   unicode = 0x22;
		break;

		case 0xff03:   unicode = 0x23;
		break;

		case 0xff04:   unicode = 0x24;
		break;

		case 0xff05:   unicode = 0x25;
		break;

		case 0xff06:   unicode = 0x26;
		break;

		case 0xff07:   unicode = 0x27;
		break;

		case 0xff08:   unicode = 0x28;
		break;

		case 0xff09:   unicode = 0x29;
		break;

		case 0xff0a:   unicode = 0x2a;
		break;

		case 0xff0b:   unicode = 0x2b;
		break;

		case 0xff0c:   unicode = 0x2c;
		break;

		case 0xff0d:   unicode = 0x2d;
		break;

		case 0xff0e:   unicode = 0x2e;
		break;

		case 0xff0f:   unicode = 0x2f;
		break;

		case 0xff10:   unicode = 0x30;
		break;

		case 0xff11:   unicode = 0x31;
		break;

		case 0xff12:   unicode = 0x32;
		break;

		case 0xff13:   unicode = 0x33;
		break;

		case 0xff14:   unicode = 0x34;
		break;

		case 0xff15:   unicode = 0x35;
		break;

		case 0xff16:   unicode = 0x36;
		break;

		case 0xff17:   unicode = 0x37;
		break;

		case 0xff18:   unicode = 0x38;
		break;

		case 0xff19:   unicode = 0x39;
		break;

		case 0xff1a:   unicode = 0x3a;
		break;

		case 0xff1b:   unicode = 0x3b;
		break;

		case 0xff1c:   unicode = 0x3c;
		break;

		case 0xff1d:   unicode = 0x3d;
		break;

		case 0xff1e:   unicode = 0x3e;
		break;

		// 0xFF1F has no case, but the default's 0x3F is exactly what the 0xFEE0 offset would give,
		// so its output still fits the pattern.
		case 0xff20:   unicode = 0x40;
		break;

		case 0xff21:   unicode = 0x41;
		break;

		case 0xff22:   unicode = 0x42;
		break;

		case 0xff23:   unicode = 0x43;
		break;

		case 0xff24:   unicode = 0x44;
		break;

		case 0xff25:   unicode = 0x45;
		break;

		case 0xff26:   unicode = 0x46;
		break;

		case 0xff27:   unicode = 0x47;
		break;

		case 0xff28:   unicode = 0x48;
		break;

		case 0xff29:   unicode = 0x49;
		break;

		case 0xff2a:   unicode = 0x4a;
		break;

		case 0xff2b:   unicode = 0x4b;
		break;

		case 0xff2c:   unicode = 0x4c;
		break;

		case 0xff2d:   unicode = 0x4d;
		break;

		case 0xff2e:   unicode = 0x4e;
		break;

		case 0xff2f:   unicode = 0x4f;
		break;

		case 0xff30:   unicode = 0x50;
		break;

		case 0xff31:   unicode = 0x51;
		break;

		case 0xff32:   unicode = 0x52;
		break;

		case 0xff33:   unicode = 0x53;
		break;

		case 0xff34:   unicode = 0x54;
		break;

		case 0xff35:   unicode = 0x55;
		break;

		case 0xff36:   unicode = 0x56;
		break;

		case 0xff37:   unicode = 0x57;
		break;

		case 0xff38:   unicode = 0x58;
		break;

		case 0xff39:   unicode = 0x59;
		break;

		case 0xff3a:   unicode = 0x5a;
		break;

		case 0xff3b:   unicode = 0x5b;
		break;

		case 0xff3c:   unicode = 0x5c;
		break;

		case 0xff3d:   unicode = 0x5d;
		break;

		case 0xff3e:   unicode = 0x5e;
		break;

		case 0xff3f:   unicode = 0x5f;
		break;

		case 0xff40:   unicode = 0x60;
		break;

		case 0xff41:   unicode = 0x61;
		break;

		case 0xff42:   unicode = 0x62;
		break;

		case 0xff43:   unicode = 0x63;
		break;

		case 0xff44:   unicode = 0x64;
		break;

		case 0xff45:   unicode = 0x65;
		break;

		case 0xff46:   unicode = 0x66;
		break;

		case 0xff47:   unicode = 0x67;
		break;

		case 0xff48:   unicode = 0x68;
		break;

		case 0xff49:   unicode = 0x69;
		break;

		case 0xff4a:   unicode = 0x6a;
		break;

		case 0xff4b:   unicode = 0x6b;
		break;

		case 0xff4c:   unicode = 0x6c;
		break;

		case 0xff4d:   unicode = 0x6d;
		break;

		case 0xff4e:   unicode = 0x6e;
		break;

		case 0xff4f:   unicode = 0x6f;
		break;

		case 0xff50:   unicode = 0x70;
		break;

		case 0xff51:   unicode = 0x71;
		break;

		case 0xff52:   unicode = 0x72;
		break;

		case 0xff53:   unicode = 0x73;
		break;

		case 0xff54:   unicode = 0x74;
		break;

		case 0xff55:   unicode = 0x75;
		break;

		case 0xff56:   unicode = 0x76;
		break;

		case 0xff57:   unicode = 0x77;
		break;

		case 0xff58:   unicode = 0x78;
		break;

		case 0xff59:   unicode = 0x79;
		break;

		case 0xff5a:   unicode = 0x7a;
		break;

		case 0xff5b:   unicode = 0x7b;
		break;

		case 0xff5c:   unicode = 0x7c;
		break;

		case 0xff5d:   unicode = 0x7d;
		break;

		case 0xff5e:   unicode = 0x7e;
		break;

		// A code point that is neither in the table nor among the cases ends here, for example
		// 0x4E00, or 0xFF5F just past the last case.
		default: unicode = 0x3F;
		}

		// The narrowing cast keeps the low eight bits, so replacement values above 0x7F become
		// negative bytes: 0xD0 gives -48 and 0xAF gives -81. The largest value the switch assigns
		// is 0xDF, so no set bits are lost.
		return (byte)unicode;
		}


	/**
	 * Maps one byte to its char through byteToUnicode alone. The table has a key for every value
	 * from 0 to 255, so the lookup never returns null and every byte decodes to some char.
	 */
	@Override
	public char decodeByte(byte charByte) {
		// Masking with 0xFF turns the signed byte into the range 0 to 255 before the lookup.
		// Without the mask, bytes -128 to -1 would not be keys, and unboxing the null result would
		// throw. For example, byte -128 becomes 128, which yields 8364.
		return (char) byteToUnicode.get(charByte & 0xFF).intValue();
	}

	// byte value -> Unicode code point
	public static HashMap<Integer, Integer> byteToUnicode = new HashMap<Integer, Integer>();
	// Unicode code point -> byte value, built from the table above
	public static HashMap<Integer, Integer> unicodeToByte = new HashMap<Integer, Integer>();
	static {
		// The two map fields are initialized in textual order before this block runs, so these
		// puts fill the new maps; placing the block above the field declarations would be an
		// illegal forward reference. Bytes 0 to 127 map to the same code point.
		byteToUnicode.put(0,0);
		byteToUnicode.put(1,1);
		byteToUnicode.put(2,2);
		byteToUnicode.put(3,3);
		byteToUnicode.put(4,4);
		byteToUnicode.put(5,5);
		byteToUnicode.put(6,6);
		byteToUnicode.put(7,7);
		byteToUnicode.put(8,8);
		byteToUnicode.put(9,9);
		byteToUnicode.put(10,10);
		byteToUnicode.put(11,11);
		byteToUnicode.put(12,12);
		byteToUnicode.put(13,13);
		byteToUnicode.put(14,14);
		byteToUnicode.put(15,15);
		byteToUnicode.put(16,16);
		byteToUnicode.put(17,17);
		byteToUnicode.put(18,18);
		byteToUnicode.put(19,19);
		byteToUnicode.put(20,20);
		byteToUnicode.put(21,21);
		byteToUnicode.put(22,22);
		byteToUnicode.put(23,23);
		byteToUnicode.put(24,24);
		byteToUnicode.put(25,25);
		byteToUnicode.put(26,26);
		byteToUnicode.put(27,27);
		byteToUnicode.put(28,28);
		byteToUnicode.put(29,29);
		byteToUnicode.put(30,30);
		byteToUnicode.put(31,31);
		byteToUnicode.put(32,32);
		byteToUnicode.put(33,33);
		byteToUnicode.put(34,34);
		byteToUnicode.put(35,35);
		byteToUnicode.put(36,36);
		byteToUnicode.put(37,37);
		byteToUnicode.put(38,38);
		byteToUnicode.put(39,39);
		byteToUnicode.put(40,40);
		byteToUnicode.put(41,41);
		byteToUnicode.put(42,42);
		byteToUnicode.put(43,43);
		byteToUnicode.put(44,44);
		byteToUnicode.put(45,45);
		byteToUnicode.put(46,46);
		byteToUnicode.put(47,47);
		byteToUnicode.put(48,48);
		byteToUnicode.put(49,49);
		byteToUnicode.put(50,50);
		byteToUnicode.put(51,51);
		byteToUnicode.put(52,52);
		byteToUnicode.put(53,53);
		byteToUnicode.put(54,54);
		byteToUnicode.put(55,55);
		byteToUnicode.put(56,56);
		byteToUnicode.put(57,57);
		byteToUnicode.put(58,58);
		byteToUnicode.put(59,59);
		byteToUnicode.put(60,60);
		byteToUnicode.put(61,61);
		byteToUnicode.put(62,62);
		byteToUnicode.put(63,63);
		byteToUnicode.put(64,64);
		byteToUnicode.put(65,65);
		byteToUnicode.put(66,66);
		byteToUnicode.put(67,67);
		byteToUnicode.put(68,68);
		byteToUnicode.put(69,69);
		byteToUnicode.put(70,70);
		byteToUnicode.put(71,71);
		byteToUnicode.put(72,72);
		byteToUnicode.put(73,73);
		byteToUnicode.put(74,74);
		byteToUnicode.put(75,75);
		byteToUnicode.put(76,76);
		byteToUnicode.put(77,77);
		byteToUnicode.put(78,78);
		byteToUnicode.put(79,79);
		byteToUnicode.put(80,80);
		byteToUnicode.put(81,81);
		byteToUnicode.put(82,82);
		byteToUnicode.put(83,83);
		byteToUnicode.put(84,84);
		byteToUnicode.put(85,85);
		byteToUnicode.put(86,86);
		byteToUnicode.put(87,87);
		byteToUnicode.put(88,88);
		byteToUnicode.put(89,89);
		byteToUnicode.put(90,90);
		byteToUnicode.put(91,91);
		byteToUnicode.put(92,92);
		byteToUnicode.put(93,93);
		byteToUnicode.put(94,94);
		byteToUnicode.put(95,95);
		byteToUnicode.put(96,96);
		byteToUnicode.put(97,97);
		byteToUnicode.put(98,98);
		byteToUnicode.put(99,99);
		byteToUnicode.put(100,100);
		byteToUnicode.put(101,101);
		byteToUnicode.put(102,102);
		byteToUnicode.put(103,103);
		byteToUnicode.put(104,104);
		byteToUnicode.put(105,105);
		byteToUnicode.put(106,106);
		byteToUnicode.put(107,107);
		byteToUnicode.put(108,108);
		byteToUnicode.put(109,109);
		byteToUnicode.put(110,110);
		byteToUnicode.put(111,111);
		byteToUnicode.put(112,112);
		byteToUnicode.put(113,113);
		byteToUnicode.put(114,114);
		byteToUnicode.put(115,115);
		byteToUnicode.put(116,116);
		byteToUnicode.put(117,117);
		byteToUnicode.put(118,118);
		byteToUnicode.put(119,119);
		byteToUnicode.put(120,120);
		byteToUnicode.put(121,121);
		byteToUnicode.put(122,122);
		byteToUnicode.put(123,123);
		byteToUnicode.put(124,124);
		byteToUnicode.put(125,125);
		byteToUnicode.put(126,126);
		byteToUnicode.put(127,127);
		// Bytes 128 to 159 are the only range whose code points mostly differ from the byte value,
		// and most of those code points are above 255; for example 128 maps to 8364, 130 to 8218
		// and 131 to 402.
		byteToUnicode.put(128,8364);
		// Bytes 129, 141, 143, 144 and 157 are kept as identity entries. This keeps the table
		// complete for decodeByte, and it also makes encodeChar return those same bytes for those
		// code points.
		byteToUnicode.put(129,129);
		byteToUnicode.put(130,8218);
		byteToUnicode.put(131,402);
		byteToUnicode.put(132,8222);
		byteToUnicode.put(133,8230);
		byteToUnicode.put(134,8224);
		byteToUnicode.put(135,8225);
		byteToUnicode.put(136,710);
		byteToUnicode.put(137,8240);
		byteToUnicode.put(138,352);
		byteToUnicode.put(139,8249);
		byteToUnicode.put(140,338);
		byteToUnicode.put(141,141);
		byteToUnicode.put(142,381);
		byteToUnicode.put(143,143);
		byteToUnicode.put(144,144);
		byteToUnicode.put(145,8216);
		byteToUnicode.put(146,8217);
		byteToUnicode.put(147,8220);
		byteToUnicode.put(148,8221);
		byteToUnicode.put(149,8226);
		byteToUnicode.put(150,8211);
		byteToUnicode.put(151,8212);
		byteToUnicode.put(152,732);
		byteToUnicode.put(153,8482);
		byteToUnicode.put(154,353);
		byteToUnicode.put(155,8250);
		byteToUnicode.put(156,339);
		byteToUnicode.put(157,157);
		byteToUnicode.put(158,382);
		byteToUnicode.put(159,376);
		// From 160 to 255 each byte again maps to itself.
		byteToUnicode.put(160,160);
		byteToUnicode.put(161,161);
		byteToUnicode.put(162,162);
		byteToUnicode.put(163,163);
		byteToUnicode.put(164,164);
		byteToUnicode.put(165,165);
		byteToUnicode.put(166,166);
		byteToUnicode.put(167,167);
		byteToUnicode.put(168,168);
		byteToUnicode.put(169,169);
		byteToUnicode.put(170,170);
		byteToUnicode.put(171,171);
		byteToUnicode.put(172,172);
		byteToUnicode.put(173,173);
		byteToUnicode.put(174,174);
		byteToUnicode.put(175,175);
		byteToUnicode.put(176,176);
		byteToUnicode.put(177,177);
		byteToUnicode.put(178,178);
		byteToUnicode.put(179,179);
		byteToUnicode.put(180,180);
		byteToUnicode.put(181,181);
		byteToUnicode.put(182,182);
		byteToUnicode.put(183,183);
		byteToUnicode.put(184,184);
		byteToUnicode.put(185,185);
		byteToUnicode.put(186,186);
		byteToUnicode.put(187,187);
		byteToUnicode.put(188,188);
		byteToUnicode.put(189,189);
		byteToUnicode.put(190,190);
		byteToUnicode.put(191,191);
		byteToUnicode.put(192,192);
		byteToUnicode.put(193,193);
		byteToUnicode.put(194,194);
		byteToUnicode.put(195,195);
		byteToUnicode.put(196,196);
		byteToUnicode.put(197,197);
		byteToUnicode.put(198,198);
		byteToUnicode.put(199,199);
		byteToUnicode.put(200,200);
		byteToUnicode.put(201,201);
		byteToUnicode.put(202,202);
		byteToUnicode.put(203,203);
		byteToUnicode.put(204,204);
		byteToUnicode.put(205,205);
		byteToUnicode.put(206,206);
		byteToUnicode.put(207,207);
		byteToUnicode.put(208,208);
		byteToUnicode.put(209,209);
		byteToUnicode.put(210,210);
		byteToUnicode.put(211,211);
		byteToUnicode.put(212,212);
		byteToUnicode.put(213,213);
		byteToUnicode.put(214,214);
		byteToUnicode.put(215,215);
		byteToUnicode.put(216,216);
		byteToUnicode.put(217,217);
		byteToUnicode.put(218,218);
		byteToUnicode.put(219,219);
		byteToUnicode.put(220,220);
		byteToUnicode.put(221,221);
		byteToUnicode.put(222,222);
		byteToUnicode.put(223,223);
		byteToUnicode.put(224,224);
		byteToUnicode.put(225,225);
		byteToUnicode.put(226,226);
		byteToUnicode.put(227,227);
		byteToUnicode.put(228,228);
		byteToUnicode.put(229,229);
		byteToUnicode.put(230,230);
		byteToUnicode.put(231,231);
		byteToUnicode.put(232,232);
		byteToUnicode.put(233,233);
		byteToUnicode.put(234,234);
		byteToUnicode.put(235,235);
		byteToUnicode.put(236,236);
		byteToUnicode.put(237,237);
		byteToUnicode.put(238,238);
		byteToUnicode.put(239,239);
		byteToUnicode.put(240,240);
		byteToUnicode.put(241,241);
		byteToUnicode.put(242,242);
		byteToUnicode.put(243,243);
		byteToUnicode.put(244,244);
		byteToUnicode.put(245,245);
		byteToUnicode.put(246,246);
		byteToUnicode.put(247,247);
		byteToUnicode.put(248,248);
		byteToUnicode.put(249,249);
		byteToUnicode.put(250,250);
		byteToUnicode.put(251,251);
		byteToUnicode.put(252,252);
		byteToUnicode.put(253,253);
		byteToUnicode.put(254,254);
		byteToUnicode.put(255,255);
		// Builds the reverse map by swapping each entry. No two bytes above share a code point, so
		// the inverse also gets 256 entries and the HashMap's iteration order cannot change the
		// result. If a duplicate code point were added to the table, only whichever byte came last
		// in that order would be kept.
		for(Map.Entry<Integer, Integer> entry : byteToUnicode.entrySet())
		{
			unicodeToByte.put(entry.getValue(), entry.getKey());
		}
	}
}
