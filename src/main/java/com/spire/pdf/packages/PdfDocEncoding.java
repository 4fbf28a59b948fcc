/*
 * Converts between single bytes and Java chars through two static lookup tables that every
 * instance shares. When the class loads, byteToChar gets a fixed entry for each of the 256 byte
 * values, and charToByte is then built by inverting it, so the two agree as long as neither map is
 * changed afterwards. encodeChar looks a char up in the reverse table and falls back to 63 for
 * characters the table lacks. decodeByte masks the signed byte to an unsigned index and reads the
 * forward table, so every byte decodes to some char.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PdfDocEncoding extends SingleByteEncoding
{
  	
   /**
    * Maps each byte value 0 to 255, held as an unsigned int, to a code point. decodeByte relies on
    * all 256 keys being present: if a key is removed, decoding that byte unboxes null and throws a
    * NullPointerException.
    */
   public static HashMap<Integer, Integer> byteToChar = new HashMap<Integer, Integer>();
    
	/**
	 * Reverse of byteToChar, filled only at the end of the static block. An entry added to
	 * byteToChar later never reaches this map, so encodeChar would still turn that character into
	 * 63.
	 */
	public static HashMap<Integer, Integer> charToByte = new HashMap<Integer, Integer>();
	
	
        /**
         * Runs once at class load. byteToChar must be filled before the reverse loop, because that
         * loop copies only the entries already present.
         */
        static
        {
            // Bytes 0 to 127 map to the same code point, so ASCII text round-trips unchanged: 'A'
            // (65) encodes to byte 65 and decodes back to 'A'.
            byteToChar.put(0, 0);
            byteToChar.put(1, 1);
            byteToChar.put(2, 2);
            byteToChar.put(3, 3);
            byteToChar.put(4, 4);
            byteToChar.put(5, 5);
            byteToChar.put(6, 6);
            byteToChar.put(7, 7);
            byteToChar.put(8, 8);
            byteToChar.put(9, 9);
            byteToChar.put(10, 10);
            byteToChar.put(11, 11);
            byteToChar.put(12, 12);
            byteToChar.put(13, 13);
            byteToChar.put(14, 14);
            byteToChar.put(15, 15);

            byteToChar.put(16, 16);
            byteToChar.put(17, 17);
            byteToChar.put(18, 18);
            byteToChar.put(19, 19);
            byteToChar.put(20, 20);
            byteToChar.put(21, 21);
            byteToChar.put(22, 22);
            byteToChar.put(23, 23);
            byteToChar.put(24, 24);
            byteToChar.put(25, 25);
            byteToChar.put(26, 26);
            byteToChar.put(27, 27);
            byteToChar.put(28, 28);
            byteToChar.put(29, 29);
            byteToChar.put(30, 30);
            byteToChar.put(31, 31);

            byteToChar.put(32, 32);
            byteToChar.put(33, 33);
            byteToChar.put(34, 34);
            byteToChar.put(35, 35);
            byteToChar.put(36, 36);
            byteToChar.put(37, 37);
            byteToChar.put(38, 38);
            byteToChar.put(39, 39);
            byteToChar.put(40, 40);
            byteToChar.put(41, 41);
            byteToChar.put(42, 42);
            byteToChar.put(43, 43);
            byteToChar.put(44, 44);
            byteToChar.put(45, 45);
            byteToChar.put(46, 46);
            byteToChar.put(47, 47);

            byteToChar.put(48, 48);
            byteToChar.put(49, 49);
            byteToChar.put(50, 50);
            byteToChar.put(51, 51);
            byteToChar.put(52, 52);
            byteToChar.put(53, 53);
            byteToChar.put(54, 54);
            byteToChar.put(55, 55);
            byteToChar.put(56, 56);
            byteToChar.put(57, 57);
            byteToChar.put(58, 58);
            byteToChar.put(59, 59);
            byteToChar.put(60, 60);
            byteToChar.put(61, 61);
            byteToChar.put(62, 62);
            byteToChar.put(63, 63);

            byteToChar.put(64, 64);
            byteToChar.put(65, 65);
            byteToChar.put(66, 66);
            byteToChar.put(67, 67);
            byteToChar.put(68, 68);
            byteToChar.put(69, 69);
            byteToChar.put(70, 70);
            byteToChar.put(71, 71);
            byteToChar.put(72, 72);
            byteToChar.put(73, 73);
            byteToChar.put(74, 74);
            byteToChar.put(75, 75);
            byteToChar.put(76, 76);
            byteToChar.put(77, 77);
            byteToChar.put(78, 78);
            byteToChar.put(79, 79);

            byteToChar.put(80, 80);
            byteToChar.put(81, 81);
            byteToChar.put(82, 82);
            byteToChar.put(83, 83);
            byteToChar.put(84, 84);
            byteToChar.put(85, 85);
            byteToChar.put(86, 86);            
            byteToChar.put(87, 87);                       
            byteToChar.put(88, 88);
            byteToChar.put(89, 89);
            byteToChar.put(90, 90);
            byteToChar.put(91, 91);
            byteToChar.put(92, 92);
            byteToChar.put(93, 93);
            byteToChar.put(94, 94);
            byteToChar.put(95, 95);
    
            byteToChar.put(96, 96);
            byteToChar.put(97, 97);
            byteToChar.put(98, 98);
            byteToChar.put(99, 99);
            byteToChar.put(100, 100);
            byteToChar.put(101, 101);
            byteToChar.put(102, 102);
            byteToChar.put(103, 103);
            byteToChar.put(104, 104);
            byteToChar.put(105, 105);
            byteToChar.put(106, 106);
            byteToChar.put(107, 107);
            byteToChar.put(108, 108);
            byteToChar.put(109, 109);
            byteToChar.put(110, 110);
            byteToChar.put(111, 111);

            byteToChar.put(112, 112);
            byteToChar.put(113, 113);
            byteToChar.put(114, 114);
            byteToChar.put(115, 115);
            byteToChar.put(116, 116);
            byteToChar.put(117, 117);
            byteToChar.put(118, 118);
            byteToChar.put(119, 119);
            byteToChar.put(120, 120);
            byteToChar.put(121, 121);
            byteToChar.put(122, 122);
            byteToChar.put(123, 123);
            byteToChar.put(124, 124);
            byteToChar.put(125, 125);
            byteToChar.put(126, 126);
            byteToChar.put(127, 127);
            
            // From 128 upward each byte gets a code point outside the identity range. These are
            // the entries whose byte values encodeChar has to narrow into negative signed bytes.
            byteToChar.put(128, 0x00C4);
            byteToChar.put(129, 0x00C5);
            byteToChar.put(130, 0x00C7);
            byteToChar.put(131, 0x00C9);
            byteToChar.put(132, 0x00D1);
            byteToChar.put(133, 0x00D6);
            byteToChar.put(134, 0x00DC);
            byteToChar.put(135, 0x00E1);
            byteToChar.put(136, 0x00E0);
            byteToChar.put(137, 0x00E2);
            byteToChar.put(138, 0x00E4);
            byteToChar.put(139, 0x00E3);
            byteToChar.put(140, 0x00E5);
            byteToChar.put(141, 0x00E7);
            byteToChar.put(142, 0x00E9);
            byteToChar.put(143, 0x00E8);

            byteToChar.put(144, 0x00EA);
            byteToChar.put(145, 0x00EB);
            byteToChar.put(146, 0x00ED);
            byteToChar.put(147, 0x00EC);
            byteToChar.put(148, 0x00EE);
            byteToChar.put(149, 0x00EF);
            byteToChar.put(150, 0x00F1);
            byteToChar.put(151, 0x00F3);
            byteToChar.put(152, 0x00F2);
            byteToChar.put(153, 0x00F4);
            byteToChar.put(154, 0x00F6);
            byteToChar.put(155, 0x00F5);
            byteToChar.put(156, 0x00FA);
            byteToChar.put(157, 0x00F9);
            byteToChar.put(158, 0x00FB);
            byteToChar.put(159, 0x00FC);    		
   
            byteToChar.put(160, 0x2020);
            byteToChar.put(161, 0x00B0);
            byteToChar.put(162, 0x00A2);
            byteToChar.put(163, 0x00A3);
            byteToChar.put(164, 0x00A7);
            byteToChar.put(165, 0x2022);
            byteToChar.put(166, 0x00B6);
            byteToChar.put(167, 0x00DF);
            byteToChar.put(168, 0x00AE);
            byteToChar.put(169, 0x00A9);
            byteToChar.put(170, 0x2122);
            byteToChar.put(171, 0x00B4);
            byteToChar.put(172, 0x00A8);
            byteToChar.put(173, 0x2260);
            byteToChar.put(174, 0x00C6);
            byteToChar.put(175, 0x00D8);

            byteToChar.put(176, 0x221E);
            byteToChar.put(177, 0x00B1);
            byteToChar.put(178, 0x2264);
            byteToChar.put(179, 0x2265);
            byteToChar.put(180, 0x00A5);
            byteToChar.put(181, 0x00B5);
            byteToChar.put(182, 0x2202);
            byteToChar.put(183, 0x2211);
            byteToChar.put(184, 0x220F);
            byteToChar.put(185, 0x03C0);
            byteToChar.put(186, 0x222B);
            byteToChar.put(187, 0x00AA);
            byteToChar.put(188, 0x00BA);
            byteToChar.put(189, 0x2126);
            byteToChar.put(190, 0x00E6);
            byteToChar.put(191, 0x00F8);    		
    		
            byteToChar.put(192, 0x00BF);
            byteToChar.put(193, 0x00A1);
            byteToChar.put(194, 0x00AC);
            byteToChar.put(195, 0x221A);
            byteToChar.put(196, 0x0192);
            byteToChar.put(197, 0x2248);
            byteToChar.put(198, 0x2206);
            byteToChar.put(199, 0x00AB);
            byteToChar.put(200, 0x00BB);
            byteToChar.put(201, 0x2026);
            byteToChar.put(202, 0x00A0);
            byteToChar.put(203, 0x00C0);
            byteToChar.put(204, 0x00C3);
            byteToChar.put(205, 0x00D5);
            byteToChar.put(206, 0x0152);
            byteToChar.put(207, 0x0153);

            byteToChar.put(208, 0x2013);
            byteToChar.put(209, 0x2014);
            byteToChar.put(210, 0x201C);
            byteToChar.put(211, 0x201D);
            byteToChar.put(212, 0x2018);
            byteToChar.put(213, 0x2019);
            byteToChar.put(214, 0x00F7);
            byteToChar.put(215, 0x25CA);
            byteToChar.put(216, 0x00FF);
            byteToChar.put(217, 0x0178);
            byteToChar.put(218, 0x011E);
            byteToChar.put(219, 0x011F);
            byteToChar.put(220, 0x0130);
            byteToChar.put(221, 0x0131);
            byteToChar.put(222, 0x015E);
            byteToChar.put(223, 0x015F);

            byteToChar.put(224, 0x2021);
            byteToChar.put(225, 0x00B7);
            byteToChar.put(226, 0x201A);
            byteToChar.put(227, 0x201E);
            byteToChar.put(228, 0x2030);
            byteToChar.put(229, 0x00C2);
            byteToChar.put(230, 0x00CA);
            byteToChar.put(231, 0x00C1);
            byteToChar.put(232, 0x00CB);
            byteToChar.put(233, 0x00C8);
            byteToChar.put(234, 0x00CD);
            byteToChar.put(235, 0x00CE);
            byteToChar.put(236, 0x00CF);
            byteToChar.put(237, 0x00CC);
            byteToChar.put(238, 0x00D3);
            byteToChar.put(239, 0x00D4);

            byteToChar.put(240, 0xF8FF);
            byteToChar.put(241, 0x00D2);
            byteToChar.put(242, 0x00DA);
            byteToChar.put(243, 0x00DB);
            byteToChar.put(244, 0x00D9);
            byteToChar.put(245, 0xF8A0);
            byteToChar.put(246, 0x02C6);
            byteToChar.put(247, 0x02DC);
            byteToChar.put(248, 0x00AF);
            byteToChar.put(249, 0x02D8);
            byteToChar.put(250, 0x02D9);
            byteToChar.put(251, 0x02DA);
            byteToChar.put(252, 0x00B8);
            byteToChar.put(253, 0x02DD);
            byteToChar.put(254, 0x02DB);
            byteToChar.put(255, 0x02C7);
    		
    		// build the reverse lookup from the byte table
    		Iterator<Map.Entry<Integer, Integer>> iter = byteToChar.entrySet().iterator();
        	// Adds one reverse entry for every forward entry. If two bytes ever shared a code
        	// point, the byte that HashMap iteration visits last would win, and that order is not
        	// specified.
        	while(iter.hasNext())
    		{
    			Map.Entry<Integer, Integer> pairs = (Map.Entry<Integer, Integer>)iter.next();
    			// The value becomes the key and the key the value, so charToByte.get(65) returns
    			// 65, and the entry stored for byte 200 maps its code point back to 200.
    			charToByte.put((pairs).getValue(), ((Map.Entry<Integer, Integer>)pairs).getKey());
    		}
    	}   	
 
        /**
         * Forwards the constant 10081 to the SingleByteEncoding constructor. Every instance passes
         * the same value and reads the same static tables, so creating more instances adds no
         * per-instance state here.
         */
        public PdfDocEncoding()
        {
    		super(10081);
        }       
        
        /**
         * Finds the char's code point in charToByte and narrows the mapped int to a byte. Values
         * 128 to 255 wrap to negative, e.g. a mapped 200 becomes (byte) -56, which decodeByte
         * undoes with & 0xff.
         */
        @Override
        public byte encodeChar(char chars)
        {
        	// A char with no entry encodes to 63, so after a round trip it cannot be told apart
        	// from a real '?'; decoding gives '?', not the original character.
        	if(charToByte.containsKey((int)chars) == true)
    		{
            return (byte)(charToByte.get((int)chars).byteValue());
    		}
        	else
        	{
        		// characters without a mapping become '?'
        		return 63;
        	}
        }
        
        /**
         * Masks the signed byte to 0 to 255 before the lookup, e.g. byte -56 becomes key 200.
         * Without the mask, every byte at or above 128 would miss the table and throw on
         * intValue().
         */
        @Override
        public char decodeByte(byte data)
        {        	
        	// Every code point in the table fits in 16 bits, so the cast to char loses nothing.
        	return (char)(byteToChar.get(data & 0xff).intValue()); 
        }        
}
