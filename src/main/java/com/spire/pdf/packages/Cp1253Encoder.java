/*
 * Encodes 16-bit Java chars as single bytes and decodes bytes back, using a fixed 256-entry table;
 * the constructor hands 1253 to SingleByteEncoding. A static block fills byteToUnicode with one
 * Unicode value per byte 0-255, then inverts it into unicodeToByte, so both maps are complete
 * before any instance exists. decodeByte reads byteToUnicode directly. encodeChar first tries
 * unicodeToByte, and for a char missing from the table falls into a switch that picks a substitute
 * byte or 63. Encoding loses information only for chars that miss the table.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Overrides encodeChar and decodeByte and has no instance fields, so every instance behaves the
 * same and reads only the two static maps.
 */
public class Cp1253Encoder extends SingleByteEncoding {
    /**
     * Keyed by the unsigned byte value 0-255, giving the Unicode value of that byte. It is created
     * here because field initializers and static blocks run in textual order, and the static
     * block's puts need the map to exist already. The static block fills all 256 keys, and
     * decodeByte relies on that.
     */
    public static HashMap<Integer, Integer> byteToUnicode = new HashMap<>();
    /**
     * Inverse of byteToUnicode, assigned at the end of the static block and null until then. The
     * 256 values in byteToUnicode are all distinct, so this map ends with 256 entries. For any of
     * those chars, decodeByte(encodeChar(c)) returns c.
     */
    public static HashMap<Integer, Integer> unicodeToByte;

    /**
     * Passes 1253 to the superclass constructor and sets nothing else; the maps are already filled
     * by class initialization, which completes before any constructor can run.
     */
    public Cp1253Encoder() {
        super(1253);
    }

    /**
     * Produces the byte in two stages: an exact hit in the inverse table, or else a switch that
     * chooses a substitute code. Results above 127 come back as negative Java bytes, so a caller
     * that needs 0-255 must mask with 255, as decodeByte does.
     */
    @Override
    public byte encodeChar(char unicode) {
        // Holds the substitute chosen by the switch. Every branch assigns it, the default
        // included, so it is definitely assigned at the final return.
        int code;
        // containsKey is checked first, so the following get never yields null. byteValue keeps
        // the low eight bits of the stored byte: char 8364 is found under 128 and returned as
        // -128, while char 65 returns 65.
        if(unicodeToByte.containsKey((int)unicode))
            return unicodeToByte.get((int)unicode).byteValue();
        // Characters outside the code page fall back to a close ASCII look-alike
        switch(unicode)
        {
            // Only chars absent from unicodeToByte reach these cases, and no label equals a value
            // the table already holds. Char 180 is not a table value, since byte 180 decodes to
            // 900, so it lands here and becomes 47.
            case 180 :
                code = 47;
                unicode = (char)code;
                break;

            // Labels 192 to 197 share the target 65. In the 192-255 span, 198, 208, 215, 222, 223,
            // 230, 240, 247 and 254 have no case and no table entry, so they fall to the default
            // 63.
            case 192 :
            case 193 :
            case 194 :
            case 195 :
            case 196 :
            case 197 :
                code = 65;
                unicode = (char)code;
                break;

            case 199 :
                code = 67;
                unicode = (char)code;
                break;

            // Four consecutive labels collapse onto 69, so decodeByte of the result returns 69 and
            // the input char cannot be recovered.
            case 200 :
            case 201 :
            case 202 :
            case 203 :
                code = 69;
                unicode = (char)code;
                break;

            // 204 to 207 likewise collapse onto one code, 73.
            case 204 :
            case 205 :
            case 206 :
            case 207 :
                code = 73;
                unicode = (char)code;
                break;

            // 209 has a case of its own and gives 78, while its neighbour 208 has none and gives
            // 63.
            case 209 :
                code = 78;
                unicode = (char)code;
                break;

            // 216 joins 210-214 at 79, but 215, between them, has no case and yields 63 from the
            // default.
            case 210 :
            case 211 :
            case 212 :
            case 213 :
            case 214 :
            case 216 :
                code = 79;
                unicode = (char)code;
                break;

            case 217 :
            case 218 :
            case 219 :
            case 220 :
                code = 85;
                unicode = (char)code;
                break;

            // 221 gives 89, and the 32-higher label 253 further down gives 121, the code 32
            // higher.
            case 221 :
                code = 89;
                unicode = (char)code;
                break;

            // Labels 224 to 253 mirror 192 to 221: a label 32 higher gives a code 32 higher. For
            // example, 201 gives 69 and 233 gives 101. The gaps line up too: 198 and 230 both have
            // no case.
            case 224 :
            case 225 :
            case 226 :
            case 227 :
            case 228 :
            case 229 :
                code = 97;
                unicode = (char)code;
                break;

            case 231 :
                code = 99;
                unicode = (char)code;
                break;

            case 232 :
            case 233 :
            case 234 :
            case 235 :
                code = 101;
                unicode = (char)code;
                break;

            case 236 :
            case 237 :
            case 238 :
            case 239 :
                code = 105;
                unicode = (char)code;
                break;

            case 241 :
                code = 110;
                unicode = (char)code;
                break;

            case 242 :
            case 243 :
            case 244 :
            case 245 :
            case 246 :
            case 248 :
                code = 111;
                unicode = (char)code;
                break;

            case 249 :
            case 250 :
            case 251 :
            case 252 :
                code = 117;
                unicode = (char)code;
                break;

            // 253 and 255 both give 121. 254 is not listed and becomes 63.
            case 253 :
            case 255 :
                code = 121;
                unicode = (char)code;
                break;

            // From 256 on, labels mostly come in adjacent pairs where the first yields a code in
            // 65-90 and the second the code 32 higher. For example, 262 gives 67 and 263 gives 99.
            // Unpaired labels such as 304, 376 and 384 take a single code.
            case 256 :
                code = 65;
                unicode = (char)code;
                break;

            case 257 :
                code = 97;
                unicode = (char)code;
                break;

            case 258 :
                code = 65;
                unicode = (char)code;
                break;

            case 259 :
                code = 97;
                unicode = (char)code;
                break;

            case 260 :
                code = 65;
                unicode = (char)code;
                break;

            case 261 :
                code = 97;
                unicode = (char)code;
                break;

            case 262 :
                code = 67;
                unicode = (char)code;
                break;

            case 263 :
                code = 99;
                unicode = (char)code;
                break;

            case 264 :
                code = 67;
                unicode = (char)code;
                break;

            case 265 :
                code = 99;
                unicode = (char)code;
                break;

            case 266 :
                code = 67;
                unicode = (char)code;
                break;

            case 267 :
                code = 99;
                unicode = (char)code;
                break;

            case 268 :
                code = 67;
                unicode = (char)code;
                break;

            case 269 :
                code = 99;
                unicode = (char)code;
                break;

            case 270 :
                code = 68;
                unicode = (char)code;
                break;

            case 271 :
                code = 100;
                unicode = (char)code;
                break;

            case 272 :
                code = 68;
                unicode = (char)code;
                break;

            case 273 :
                code = 100;
                unicode = (char)code;
                break;

            case 274 :
                code = 69;
                unicode = (char)code;
                break;

            case 275 :
                code = 101;
                unicode = (char)code;
                break;

            case 276 :
                code = 69;
                unicode = (char)code;
                break;

            case 277 :
                code = 101;
                unicode = (char)code;
                break;

            case 278 :
                code = 69;
                unicode = (char)code;
                break;

            case 279 :
                code = 101;
                unicode = (char)code;
                break;

            case 280 :
                code = 69;
                unicode = (char)code;
                break;

            case 281 :
                code = 101;
                unicode = (char)code;
                break;

            case 282 :
                code = 69;
                unicode = (char)code;
                break;

            case 283 :
                code = 101;
                unicode = (char)code;
                break;

            case 284 :
                code = 71;
                unicode = (char)code;
                break;

            case 285 :
                code = 103;
                unicode = (char)code;
                break;

            case 286 :
                code = 71;
                unicode = (char)code;
                break;

            case 287 :
                code = 103;
                unicode = (char)code;
                break;

            case 288 :
                code = 71;
                unicode = (char)code;
                break;

            case 289 :
                code = 103;
                unicode = (char)code;
                break;

            case 290 :
                code = 71;
                unicode = (char)code;
                break;

            case 291 :
                code = 103;
                unicode = (char)code;
                break;

            case 292 :
                code = 72;
                unicode = (char)code;
                break;

            case 293 :
                code = 104;
                unicode = (char)code;
                break;

            case 294 :
                code = 72;
                unicode = (char)code;
                break;

            case 295 :
                code = 104;
                unicode = (char)code;
                break;

            case 296 :
                code = 73;
                unicode = (char)code;
                break;

            case 297 :
                code = 105;
                unicode = (char)code;
                break;

            case 298 :
                code = 73;
                unicode = (char)code;
                break;

            case 299 :
                code = 105;
                unicode = (char)code;
                break;

            case 300 :
                code = 73;
                unicode = (char)code;
                break;

            case 301 :
                code = 105;
                unicode = (char)code;
                break;

            case 302 :
                code = 73;
                unicode = (char)code;
                break;

            case 303 :
                code = 105;
                unicode = (char)code;
                break;

            // 304 has no partner. Labels 305 to 307 are not listed and drop to the default 63.
            case 304 :
                code = 73;
                unicode = (char)code;
                break;

            // 308 and 309 pair as 74 and 106 with the even label first, and 310 and 311 continue
            // the same way. 312 is skipped and gives 63.
            case 308 :
                code = 74;
                unicode = (char)code;
                break;

            case 309 :
                code = 106;
                unicode = (char)code;
                break;

            case 310 :
                code = 75;
                unicode = (char)code;
                break;

            case 311 :
                code = 107;
                unicode = (char)code;
                break;

            // The pairing flips parity here. From 313 through 328 the odd label gives the 65-90
            // code and the next even label gives the code 32 higher, so 313 gives 76 and 314 gives
            // 108. 319 and 320 have no case and fall to 63.
            case 313 :
                code = 76;
                unicode = (char)code;
                break;

            case 314 :
                code = 108;
                unicode = (char)code;
                break;

            case 315 :
                code = 76;
                unicode = (char)code;
                break;

            case 316 :
                code = 108;
                unicode = (char)code;
                break;

            case 317 :
                code = 76;
                unicode = (char)code;
                break;

            case 318 :
                code = 108;
                unicode = (char)code;
                break;

            case 321 :
                code = 76;
                unicode = (char)code;
                break;

            case 322 :
                code = 108;
                unicode = (char)code;
                break;

            case 323 :
                code = 78;
                unicode = (char)code;
                break;

            case 324 :
                code = 110;
                unicode = (char)code;
                break;

            case 325 :
                code = 78;
                unicode = (char)code;
                break;

            case 326 :
                code = 110;
                unicode = (char)code;
                break;

            case 327 :
                code = 78;
                unicode = (char)code;
                break;

            case 328 :
                code = 110;
                unicode = (char)code;
                break;

            // Pairs return to an even first label at 332. Labels 329 to 331 are not listed and
            // yield 63.
            case 332 :
                code = 79;
                unicode = (char)code;
                break;

            case 333 :
                code = 111;
                unicode = (char)code;
                break;

            case 334 :
                code = 79;
                unicode = (char)code;
                break;

            case 335 :
                code = 111;
                unicode = (char)code;
                break;

            case 336 :
                code = 79;
                unicode = (char)code;
                break;

            case 337 :
                code = 111;
                unicode = (char)code;
                break;

            // 338 and 339 are skipped. From 340 to 375 the pairs run with each even label giving
            // the 65-90 code, e.g. 346 gives 83 and 347 gives 115.
            case 340 :
                code = 82;
                unicode = (char)code;
                break;

            case 341 :
                code = 114;
                unicode = (char)code;
                break;

            case 342 :
                code = 82;
                unicode = (char)code;
                break;

            case 343 :
                code = 114;
                unicode = (char)code;
                break;

            case 344 :
                code = 82;
                unicode = (char)code;
                break;

            case 345 :
                code = 114;
                unicode = (char)code;
                break;

            case 346 :
                code = 83;
                unicode = (char)code;
                break;

            case 347 :
                code = 115;
                unicode = (char)code;
                break;

            case 348 :
                code = 83;
                unicode = (char)code;
                break;

            case 349 :
                code = 115;
                unicode = (char)code;
                break;

            case 350 :
                code = 83;
                unicode = (char)code;
                break;

            case 351 :
                code = 115;
                unicode = (char)code;
                break;

            case 352 :
                code = 83;
                unicode = (char)code;
                break;

            case 353 :
                code = 115;
                unicode = (char)code;
                break;

            case 354 :
                code = 84;
                unicode = (char)code;
                break;

            case 355 :
                code = 116;
                unicode = (char)code;
                break;

            case 356 :
                code = 84;
                unicode = (char)code;
                break;

            case 357 :
                code = 116;
                unicode = (char)code;
                break;

            case 358 :
                code = 84;
                unicode = (char)code;
                break;

            case 359 :
                code = 116;
                unicode = (char)code;
                break;

            case 360 :
                code = 85;
                unicode = (char)code;
                break;

            case 361 :
                code = 117;
                unicode = (char)code;
                break;

            case 362 :
                code = 85;
                unicode = (char)code;
                break;

            case 363 :
                code = 117;
                unicode = (char)code;
                break;

            case 364 :
                code = 85;
                unicode = (char)code;
                break;

            case 365 :
                code = 117;
                unicode = (char)code;
                break;

            case 366 :
                code = 85;
                unicode = (char)code;
                break;

            case 367 :
                code = 117;
                unicode = (char)code;
                break;

            case 368 :
                code = 85;
                unicode = (char)code;
                break;

            case 369 :
                code = 117;
                unicode = (char)code;
                break;

            case 370 :
                code = 85;
                unicode = (char)code;
                break;

            case 371 :
                code = 117;
                unicode = (char)code;
                break;

            case 372 :
                code = 87;
                unicode = (char)code;
                break;

            case 373 :
                code = 119;
                unicode = (char)code;
                break;

            case 374 :
                code = 89;
                unicode = (char)code;
                break;

            case 375 :
                code = 121;
                unicode = (char)code;
                break;

            // 376 is a lone label giving 89. It shifts the pairing, so from 377 to 382 the odd
            // label leads.
            case 376 :
                code = 89;
                unicode = (char)code;
                break;

            // 377 gives 90 and 378 gives 122, the same 32 gap as earlier pairs, now with the odd
            // label first.
            case 377 :
                code = 90;
                unicode = (char)code;
                break;

            case 378 :
                code = 122;
                unicode = (char)code;
                break;

            case 379 :
                code = 90;
                unicode = (char)code;
                break;

            case 380 :
                code = 122;
                unicode = (char)code;
                break;

            case 381 :
                code = 90;
                unicode = (char)code;
                break;

            case 382 :
                code = 122;
                unicode = (char)code;
                break;

            // 383 has no case and becomes 63, while 384, with no partner, becomes 98.
            case 384 :
                code = 98;
                unicode = (char)code;
                break;

            // Some substitutes are above 127 and are code page bytes, not ASCII. Here 131 is
            // stored, and decodeByte(131) yields 402, not the original 401.
            case 401 :
                code = 131;
                unicode = (char)code;
                break;

            // The labels between 385 and 460 are sparse. 402 never reaches this switch because the
            // table already holds it under byte 131, so encodeChar returns 131 through the map
            // lookup.
            case 407 :
                code = 73;
                unicode = (char)code;
                break;

            case 410 :
                code = 108;
                unicode = (char)code;
                break;

            // 415 and 416 share 79, and 417 gives 111, so two upper-range labels meet one
            // lower-range label.
            case 415 :
            case 416 :
                code = 79;
                unicode = (char)code;
                break;

            case 417 :
                code = 111;
                unicode = (char)code;
                break;

            // 427 gives 116 while 430 gives 84. After that, 431 and 432 pair as 85 and 117.
            case 427 :
                code = 116;
                unicode = (char)code;
                break;

            case 430 :
                code = 84;
                unicode = (char)code;
                break;

            case 431 :
                code = 85;
                unicode = (char)code;
                break;

            case 432 :
                code = 117;
                unicode = (char)code;
                break;

            // 461 to 476 run as eight pairs. In each, the odd label gives a 65-90 code and the
            // next even label the code 32 higher, so 467 gives 85 and 468 gives 117.
            case 461 :
                code = 65;
                unicode = (char)code;
                break;

            case 462 :
                code = 97;
                unicode = (char)code;
                break;

            case 463 :
                code = 73;
                unicode = (char)code;
                break;

            case 464 :
                code = 105;
                unicode = (char)code;
                break;

            case 465 :
                code = 79;
                unicode = (char)code;
                break;

            case 466 :
                code = 111;
                unicode = (char)code;
                break;

            case 467 :
                code = 85;
                unicode = (char)code;
                break;

            case 468 :
                code = 117;
                unicode = (char)code;
                break;

            case 469 :
                code = 85;
                unicode = (char)code;
                break;

            case 470 :
                code = 117;
                unicode = (char)code;
                break;

            case 471 :
                code = 85;
                unicode = (char)code;
                break;

            case 472 :
                code = 117;
                unicode = (char)code;
                break;

            case 473 :
                code = 85;
                unicode = (char)code;
                break;

            case 474 :
                code = 117;
                unicode = (char)code;
                break;

            case 475 :
                code = 85;
                unicode = (char)code;
                break;

            case 476 :
                code = 117;
                unicode = (char)code;
                break;

            // 478 and 479 pair as 65 and 97. 477 and 480 to 483 have no case, and 484 to 493 then
            // form five more pairs.
            case 478 :
                code = 65;
                unicode = (char)code;
                break;

            case 479 :
                code = 97;
                unicode = (char)code;
                break;

            case 484 :
                code = 71;
                unicode = (char)code;
                break;

            case 485 :
                code = 103;
                unicode = (char)code;
                break;

            case 486 :
                code = 71;
                unicode = (char)code;
                break;

            case 487 :
                code = 103;
                unicode = (char)code;
                break;

            case 488 :
                code = 75;
                unicode = (char)code;
                break;

            case 489 :
                code = 107;
                unicode = (char)code;
                break;

            case 490 :
                code = 79;
                unicode = (char)code;
                break;

            case 491 :
                code = 111;
                unicode = (char)code;
                break;

            case 492 :
                code = 79;
                unicode = (char)code;
                break;

            case 493 :
                code = 111;
                unicode = (char)code;
                break;

            // 496 stands alone at 106. Labels 494 and 495 are skipped. No label or table value
            // lies between 497 and 780, so every char there gives 63.
            case 496 :
                code = 106;
                unicode = (char)code;
                break;

            // 781 maps to 180, a code page byte rather than a value below 128. decodeByte(180)
            // returns 900, so a round trip turns 781 into 900.
            case 781 :
                code = 180;
                unicode = (char)code;
                break;

            // 894 gives 59. Chars from 895 to 8251 that the table does not hold also land on the
            // default.
            case 894 :
                code = 59;
                unicode = (char)code;
                break;

            case 8252 :
                code = 33;
                unicode = (char)code;
                break;

            // 8592 to 8596 each get their own code: 60, 94, 62, 118 and 45.
            case 8592 :
                code = 60;
                unicode = (char)code;
                break;

            case 8593 :
                code = 94;
                unicode = (char)code;
                break;

            case 8594 :
                code = 62;
                unicode = (char)code;
                break;

            case 8595 :
                code = 118;
                unicode = (char)code;
                break;

            case 8596 :
                code = 45;
                unicode = (char)code;
                break;

            // 8597 and 8616 share 166, a byte that decodeByte returns as 166.
            case 8597 :
            case 8616 :
                code = 166;
                unicode = (char)code;
                break;

            // 8735 gives 76. 8962, below, gives 166, which decodes to 166 rather than to the
            // input.
            case 8735 :
                code = 76;
                unicode = (char)code;
                break;

            case 8962 :
                code = 166;
                unicode = (char)code;
                break;

            // The labels from 9472 to 9580 collapse onto a few codes (45, 166, 172, 76, 43, 84 and
            // 61), chosen one label at a time with no arithmetic pattern. Unlisted values in that
            // span, such as 9473, return 63.
            case 9472 :
                code = 45;
                unicode = (char)code;
                break;

            case 9474 :
                code = 166;
                unicode = (char)code;
                break;

            case 9484 :
                code = 45;
                unicode = (char)code;
                break;

            // 172 is above 127 and decodes to itself, so 9488 and 9559 both decode back as 172.
            case 9488 :
                code = 172;
                unicode = (char)code;
                break;

            case 9492 :
                code = 76;
                unicode = (char)code;
                break;

            case 9496 :
                code = 45;
                unicode = (char)code;
                break;

            // 9500 and 9508 share 43, as do 9524, 9532, 9580 and later 9792.
            case 9500 :
            case 9508 :
                code = 43;
                unicode = (char)code;
                break;

            case 9516 :
                code = 84;
                unicode = (char)code;
                break;

            case 9524 :
            case 9532 :
                code = 43;
                unicode = (char)code;
                break;

            case 9552 :
                code = 61;
                unicode = (char)code;
                break;

            case 9553 :
                code = 166;
                unicode = (char)code;
                break;

            case 9556 :
                code = 45;
                unicode = (char)code;
                break;

            case 9559 :
                code = 172;
                unicode = (char)code;
                break;

            case 9562 :
                code = 76;
                unicode = (char)code;
                break;

            case 9565 :
                code = 45;
                unicode = (char)code;
                break;

            case 9568 :
            case 9571 :
                code = 166;
                unicode = (char)code;
                break;

            case 9574 :
                code = 84;
                unicode = (char)code;
                break;

            case 9577 :
                code = 166;
                unicode = (char)code;
                break;

            case 9580 :
                code = 43;
                unicode = (char)code;
                break;

            // Six labels between 9600 and 9619 all give 45. Values between them that are not
            // listed, such as 9601, get 63 instead.
            case 9600 :
            case 9604 :
            case 9608 :
            case 9617 :
            case 9618 :
            case 9619 :
                code = 45;
                unicode = (char)code;
                break;

            case 9632 :
                code = 166;
                unicode = (char)code;
                break;

            case 9644 :
                code = 45;
                unicode = (char)code;
                break;

            case 9650 :
                code = 94;
                unicode = (char)code;
                break;

            case 9658 :
                code = 62;
                unicode = (char)code;
                break;

            // 9660 is given 161, which the table decodes to 901, neither 9660 nor 161. By
            // contrast, 9650 gives 94, which decodes to 94.
            case 9660 :
                code = 161;
                unicode = (char)code;
                break;

            case 9668 :
                code = 60;
                unicode = (char)code;
                break;

            case 9675 :
                code = 48;
                unicode = (char)code;
                break;

            // 9688 gets 149, a table byte that decodes to 8226, while its neighbour 9689 gets 48,
            // which decodes to 48.
            case 9688 :
                code = 149;
                unicode = (char)code;
                break;

            case 9689 :
                code = 48;
                unicode = (char)code;
                break;

            // 9786 and 9787 share 79, and 9788 gives 48. 9789 to 9791 and 9793 are not listed and
            // become 63.
            case 9786 :
            case 9787 :
                code = 79;
                unicode = (char)code;
                break;

            case 9788 :
                code = 48;
                unicode = (char)code;
                break;

            case 9792 :
                code = 43;
                unicode = (char)code;
                break;

            case 9794 :
                code = 62;
                unicode = (char)code;
                break;

            // These four labels share 166 though they are not consecutive. 9825, 9826 and 9828,
            // between them, fall to 63.
            case 9824 :
            case 9827 :
            case 9829 :
            case 9830 :
                code = 166;
                unicode = (char)code;
                break;

            // 9834 and 9835 both give 100, so they cannot be told apart after encoding.
            case 9834 :
            case 9835 :
                code = 100;
                unicode = (char)code;
                break;

            // From 65281 to 65374, each listed label maps to itself minus 65248: 65281 gives 33
            // and 65374 gives 126. 65311 is the one value with no case. It reaches the default,
            // whose 63 equals 65311 minus 65248.
            case 65281 :
                code = 33;
                unicode = (char)code;
                break;

            case 65282 :
                code = 34;
                unicode = (char)code;
                break;

            case 65283 :
                code = 35;
                unicode = (char)code;
                break;

            case 65284 :
                code = 36;
                unicode = (char)code;
                break;

            case 65285 :
                code = 37;
                unicode = (char)code;
                break;

            case 65286 :
                code = 38;
                unicode = (char)code;
                break;

            case 65287 :
                code = 39;
                unicode = (char)code;
                break;

            case 65288 :
                code = 40;
                unicode = (char)code;
                break;

            case 65289 :
                code = 41;
                unicode = (char)code;
                break;

            case 65290 :
                code = 42;
                unicode = (char)code;
                break;

            case 65291 :
                code = 43;
                unicode = (char)code;
                break;

            case 65292 :
                code = 44;
                unicode = (char)code;
                break;

            case 65293 :
                code = 45;
                unicode = (char)code;
                break;

            case 65294 :
                code = 46;
                unicode = (char)code;
                break;

            case 65295 :
                code = 47;
                unicode = (char)code;
                break;

            // 65296 to 65305 map onto 48 to 57 by the same offset, so 65300 gives 52.
            case 65296 :
                code = 48;
                unicode = (char)code;
                break;

            case 65297 :
                code = 49;
                unicode = (char)code;
                break;

            case 65298 :
                code = 50;
                unicode = (char)code;
                break;

            case 65299 :
                code = 51;
                unicode = (char)code;
                break;

            case 65300 :
                code = 52;
                unicode = (char)code;
                break;

            case 65301 :
                code = 53;
                unicode = (char)code;
                break;

            case 65302 :
                code = 54;
                unicode = (char)code;
                break;

            case 65303 :
                code = 55;
                unicode = (char)code;
                break;

            case 65304 :
                code = 56;
                unicode = (char)code;
                break;

            case 65305 :
                code = 57;
                unicode = (char)code;
                break;

            case 65306 :
                code = 58;
                unicode = (char)code;
                break;

            case 65307 :
                code = 59;
                unicode = (char)code;
                break;

            case 65308 :
                code = 60;
                unicode = (char)code;
                break;

            case 65309 :
                code = 61;
                unicode = (char)code;
                break;

            case 65310 :
                code = 62;
                unicode = (char)code;
                break;

            // 65312 follows the skipped 65311 and still obeys the offset, giving 64.
            case 65312 :
                code = 64;
                unicode = (char)code;
                break;

            // 65313 to 65338 land on 65 to 90, e.g. 65325 gives 77.
            case 65313 :
                code = 65;
                unicode = (char)code;
                break;

            case 65314 :
                code = 66;
                unicode = (char)code;
                break;

            case 65315 :
                code = 67;
                unicode = (char)code;
                break;

            case 65316 :
                code = 68;
                unicode = (char)code;
                break;

            case 65317 :
                code = 69;
                unicode = (char)code;
                break;

            case 65318 :
                code = 70;
                unicode = (char)code;
                break;

            case 65319 :
                code = 71;
                unicode = (char)code;
                break;

            case 65320 :
                code = 72;
                unicode = (char)code;
                break;

            case 65321 :
                code = 73;
                unicode = (char)code;
                break;

            case 65322 :
                code = 74;
                unicode = (char)code;
                break;

            case 65323 :
                code = 75;
                unicode = (char)code;
                break;

            case 65324 :
                code = 76;
                unicode = (char)code;
                break;

            case 65325 :
                code = 77;
                unicode = (char)code;
                break;

            case 65326 :
                code = 78;
                unicode = (char)code;
                break;

            case 65327 :
                code = 79;
                unicode = (char)code;
                break;

            case 65328 :
                code = 80;
                unicode = (char)code;
                break;

            case 65329 :
                code = 81;
                unicode = (char)code;
                break;

            case 65330 :
                code = 82;
                unicode = (char)code;
                break;

            case 65331 :
                code = 83;
                unicode = (char)code;
                break;

            case 65332 :
                code = 84;
                unicode = (char)code;
                break;

            case 65333 :
                code = 85;
                unicode = (char)code;
                break;

            case 65334 :
                code = 86;
                unicode = (char)code;
                break;

            case 65335 :
                code = 87;
                unicode = (char)code;
                break;

            case 65336 :
                code = 88;
                unicode = (char)code;
                break;

            case 65337 :
                code = 89;
                unicode = (char)code;
                break;

            case 65338 :
                code = 90;
                unicode = (char)code;
                break;

            case 65339 :
                code = 91;
                unicode = (char)code;
                break;

            case 65340 :
                code = 92;
                unicode = (char)code;
                break;

            case 65341 :
                code = 93;
                unicode = (char)code;
                break;

            case 65342 :
                code = 94;
                unicode = (char)code;
                break;

            case 65343 :
                code = 95;
                unicode = (char)code;
                break;

            case 65344 :
                code = 96;
                unicode = (char)code;
                break;

            // 65345 to 65370 land on 97 to 122, 32 above the block that starts at 65313, so 65347
            // gives 99.
            case 65345 :
                code = 97;
                unicode = (char)code;
                break;

            case 65346 :
                code = 98;
                unicode = (char)code;
                break;

            case 65347 :
                code = 99;
                unicode = (char)code;
                break;

            case 65348 :
                code = 100;
                unicode = (char)code;
                break;

            case 65349 :
                code = 101;
                unicode = (char)code;
                break;

            case 65350 :
                code = 102;
                unicode = (char)code;
                break;

            case 65351 :
                code = 103;
                unicode = (char)code;
                break;

            case 65352 :
                code = 104;
                unicode = (char)code;
                break;

            case 65353 :
                code = 105;
                unicode = (char)code;
                break;

            case 65354 :
                code = 106;
                unicode = (char)code;
                break;

            case 65355 :
                code = 107;
                unicode = (char)code;
                break;

            case 65356 :
                code = 108;
                unicode = (char)code;
                break;

            case 65357 :
                code = 109;
                unicode = (char)code;
                break;

            case 65358 :
                code = 110;
                unicode = (char)code;
                break;

            case 65359 :
                code = 111;
                unicode = (char)code;
                break;

            case 65360 :
                code = 112;
                unicode = (char)code;
                break;

            case 65361 :
                code = 113;
                unicode = (char)code;
                break;

            case 65362 :
                code = 114;
                unicode = (char)code;
                break;

            case 65363 :
                code = 115;
                unicode = (char)code;
                break;

            case 65364 :
                code = 116;
                unicode = (char)code;
                break;

            case 65365 :
                code = 117;
                unicode = (char)code;
                break;

            case 65366 :
                code = 118;
                unicode = (char)code;
                break;

            case 65367 :
                code = 119;
                unicode = (char)code;
                break;

            case 65368 :
                code = 120;
                unicode = (char)code;
                break;

            case 65369 :
                code = 121;
                unicode = (char)code;
                break;

            case 65370 :
                code = 122;
                unicode = (char)code;
                break;

            // The last four labels end at 126. No table value or label lies above 65374, so 65375
            // and higher give 63.
            case 65371 :
                code = 123;
                unicode = (char)code;
                break;

            case 65372 :
                code = 124;
                unicode = (char)code;
                break;

            case 65373 :
                code = 125;
                unicode = (char)code;
                break;

            case 65374 :
                code = 126;
                unicode = (char)code;
                break;

            // Any char matched by neither the table nor a label ends here with 63, and
            // decodeByte(63) returns 63. A char above 65535 can only reach this method as
            // surrogate chars in 55296-57343. None of those is a label or a table value, so each
            // becomes 63.
            default :
                code = 63;
                unicode = (char)code;
        }

        // The cast keeps the low eight bits, so a substitute of 166 is returned as -90 and 131 as
        // -125. decodeByte masks with 255 to recover 166 and 131.
        return (byte) code;
    }

    /**
     * Widens the signed byte to 0-255 with & 255 before the lookup, so -90 becomes 166 and yields
     * 166, and -128 becomes 128 and yields 8364. The static block puts a key for each of 0 to 255,
     * so get is non-null for every byte. The table must keep all 256 keys, because a missing key
     * would make the intValue unboxing throw NullPointerException.
     */
    @Override
    public char decodeByte(byte code) {

        return (char)(byteToUnicode.get(code & 255)).intValue();
    }
    static {

        // Fills the table in byte order, one put per byte from 0 to 255. Bytes 0 to 127 map to
        // their own number, so only the upper half changes values. The puts must all run before
        // the inversion loop at the end.
        byteToUnicode.put(0, 0);
        byteToUnicode.put(1, 1);
        byteToUnicode.put(2, 2);
        byteToUnicode.put(3, 3);
        byteToUnicode.put(4, 4);
        byteToUnicode.put(5, 5);
        byteToUnicode.put(6, 6);
        byteToUnicode.put(7, 7);
        byteToUnicode.put(8, 8);
        byteToUnicode.put(9, 9);
        byteToUnicode.put(10, 10);
        byteToUnicode.put(11, 11);
        byteToUnicode.put(12, 12);
        byteToUnicode.put(13, 13);
        byteToUnicode.put(14, 14);
        byteToUnicode.put(15, 15);
        byteToUnicode.put(16, 16);
        byteToUnicode.put(17, 17);
        byteToUnicode.put(18, 18);
        byteToUnicode.put(19, 19);
        byteToUnicode.put(20, 20);
        byteToUnicode.put(21, 21);
        byteToUnicode.put(22, 22);
        byteToUnicode.put(23, 23);
        byteToUnicode.put(24, 24);
        byteToUnicode.put(25, 25);
        byteToUnicode.put(26, 26);
        byteToUnicode.put(27, 27);
        byteToUnicode.put(28, 28);
        byteToUnicode.put(29, 29);
        byteToUnicode.put(30, 30);
        byteToUnicode.put(31, 31);
        byteToUnicode.put(32, 32);
        byteToUnicode.put(33, 33);
        byteToUnicode.put(34, 34);
        byteToUnicode.put(35, 35);
        byteToUnicode.put(36, 36);
        byteToUnicode.put(37, 37);
        byteToUnicode.put(38, 38);
        byteToUnicode.put(39, 39);
        byteToUnicode.put(40, 40);
        byteToUnicode.put(41, 41);
        byteToUnicode.put(42, 42);
        byteToUnicode.put(43, 43);
        byteToUnicode.put(44, 44);
        byteToUnicode.put(45, 45);
        byteToUnicode.put(46, 46);
        byteToUnicode.put(47, 47);
        byteToUnicode.put(48, 48);
        byteToUnicode.put(49, 49);
        byteToUnicode.put(50, 50);
        byteToUnicode.put(51, 51);
        byteToUnicode.put(52, 52);
        byteToUnicode.put(53, 53);
        byteToUnicode.put(54, 54);
        byteToUnicode.put(55, 55);
        byteToUnicode.put(56, 56);
        byteToUnicode.put(57, 57);
        byteToUnicode.put(58, 58);
        byteToUnicode.put(59, 59);
        byteToUnicode.put(60, 60);
        byteToUnicode.put(61, 61);
        byteToUnicode.put(62, 62);
        byteToUnicode.put(63, 63);
        byteToUnicode.put(64, 64);
        byteToUnicode.put(65, 65);
        byteToUnicode.put(66, 66);
        byteToUnicode.put(67, 67);
        byteToUnicode.put(68, 68);
        byteToUnicode.put(69, 69);
        byteToUnicode.put(70, 70);
        byteToUnicode.put(71, 71);
        byteToUnicode.put(72, 72);
        byteToUnicode.put(73, 73);
        byteToUnicode.put(74, 74);
        byteToUnicode.put(75, 75);
        byteToUnicode.put(76, 76);
        byteToUnicode.put(77, 77);
        byteToUnicode.put(78, 78);
        byteToUnicode.put(79, 79);
        byteToUnicode.put(80, 80);
        byteToUnicode.put(81, 81);
        byteToUnicode.put(82, 82);
        byteToUnicode.put(83, 83);
        byteToUnicode.put(84, 84);
        byteToUnicode.put(85, 85);
        byteToUnicode.put(86, 86);
        byteToUnicode.put(87, 87);
        byteToUnicode.put(88, 88);
        byteToUnicode.put(89, 89);
        byteToUnicode.put(90, 90);
        byteToUnicode.put(91, 91);
        byteToUnicode.put(92, 92);
        byteToUnicode.put(93, 93);
        byteToUnicode.put(94, 94);
        byteToUnicode.put(95, 95);
        byteToUnicode.put(96, 96);
        byteToUnicode.put(97, 97);
        byteToUnicode.put(98, 98);
        byteToUnicode.put(99, 99);
        byteToUnicode.put(100, 100);
        byteToUnicode.put(101, 101);
        byteToUnicode.put(102, 102);
        byteToUnicode.put(103, 103);
        byteToUnicode.put(104, 104);
        byteToUnicode.put(105, 105);
        byteToUnicode.put(106, 106);
        byteToUnicode.put(107, 107);
        byteToUnicode.put(108, 108);
        byteToUnicode.put(109, 109);
        byteToUnicode.put(110, 110);
        byteToUnicode.put(111, 111);
        byteToUnicode.put(112, 112);
        byteToUnicode.put(113, 113);
        byteToUnicode.put(114, 114);
        byteToUnicode.put(115, 115);
        byteToUnicode.put(116, 116);
        byteToUnicode.put(117, 117);
        byteToUnicode.put(118, 118);
        byteToUnicode.put(119, 119);
        byteToUnicode.put(120, 120);
        byteToUnicode.put(121, 121);
        byteToUnicode.put(122, 122);
        byteToUnicode.put(123, 123);
        byteToUnicode.put(124, 124);
        byteToUnicode.put(125, 125);
        byteToUnicode.put(126, 126);
        byteToUnicode.put(127, 127);
        // From 128 on, some bytes keep their own number (129, 136 and 160, for example) while
        // others take values above 255. All values stay distinct, which the inversion at the end
        // relies on.
        byteToUnicode.put(128, 8364);
        byteToUnicode.put(129, 129);
        byteToUnicode.put(130, 8218);
        byteToUnicode.put(131, 402);
        byteToUnicode.put(132, 8222);
        byteToUnicode.put(133, 8230);
        byteToUnicode.put(134, 8224);
        byteToUnicode.put(135, 8225);
        byteToUnicode.put(136, 136);
        byteToUnicode.put(137, 8240);
        byteToUnicode.put(138, 138);
        byteToUnicode.put(139, 8249);
        byteToUnicode.put(140, 140);
        byteToUnicode.put(141, 141);
        byteToUnicode.put(142, 142);
        byteToUnicode.put(143, 143);
        byteToUnicode.put(144, 144);
        byteToUnicode.put(145, 8216);
        byteToUnicode.put(146, 8217);
        byteToUnicode.put(147, 8220);
        byteToUnicode.put(148, 8221);
        byteToUnicode.put(149, 8226);
        byteToUnicode.put(150, 8211);
        byteToUnicode.put(151, 8212);
        byteToUnicode.put(152, 152);
        byteToUnicode.put(153, 8482);
        byteToUnicode.put(154, 154);
        byteToUnicode.put(155, 8250);
        byteToUnicode.put(156, 156);
        byteToUnicode.put(157, 157);
        byteToUnicode.put(158, 158);
        byteToUnicode.put(159, 159);
        byteToUnicode.put(160, 160);
        byteToUnicode.put(161, 901);
        byteToUnicode.put(162, 902);
        byteToUnicode.put(163, 163);
        byteToUnicode.put(164, 164);
        byteToUnicode.put(165, 165);
        byteToUnicode.put(166, 166);
        byteToUnicode.put(167, 167);
        byteToUnicode.put(168, 168);
        byteToUnicode.put(169, 169);
        // Bytes 170, 210 and 255 map to 63737, 63738 and 63739. Those values are also keys in
        // unicodeToByte, so encoding them gives back 170, 210 and 255.
        byteToUnicode.put(170, 63737);
        byteToUnicode.put(171, 171);
        byteToUnicode.put(172, 172);
        byteToUnicode.put(173, 173);
        byteToUnicode.put(174, 174);
        byteToUnicode.put(175, 8213);
        byteToUnicode.put(176, 176);
        byteToUnicode.put(177, 177);
        byteToUnicode.put(178, 178);
        byteToUnicode.put(179, 179);
        // Byte 180 decodes to 900, which is why the switch's 781 case, returning 180, makes 781
        // decode as 900. Bytes 180, 184-186, 188, 190 and 191 all decode to the byte plus 720.
        byteToUnicode.put(180, 900);
        byteToUnicode.put(181, 181);
        byteToUnicode.put(182, 182);
        byteToUnicode.put(183, 183);
        byteToUnicode.put(184, 904);
        byteToUnicode.put(185, 905);
        byteToUnicode.put(186, 906);
        byteToUnicode.put(187, 187);
        byteToUnicode.put(188, 908);
        byteToUnicode.put(189, 189);
        byteToUnicode.put(190, 910);
        byteToUnicode.put(191, 911);
        // From byte 192 to 254 the value is the byte plus 720, except for 210. So 193 gives 913
        // and 254 gives 974, 62 entries in all.
        byteToUnicode.put(192, 912);
        byteToUnicode.put(193, 913);
        byteToUnicode.put(194, 914);
        byteToUnicode.put(195, 915);
        byteToUnicode.put(196, 916);
        byteToUnicode.put(197, 917);
        byteToUnicode.put(198, 918);
        byteToUnicode.put(199, 919);
        byteToUnicode.put(200, 920);
        byteToUnicode.put(201, 921);
        byteToUnicode.put(202, 922);
        byteToUnicode.put(203, 923);
        byteToUnicode.put(204, 924);
        byteToUnicode.put(205, 925);
        byteToUnicode.put(206, 926);
        byteToUnicode.put(207, 927);
        byteToUnicode.put(208, 928);
        byteToUnicode.put(209, 929);
        byteToUnicode.put(210, 63738);
        byteToUnicode.put(211, 931);
        byteToUnicode.put(212, 932);
        byteToUnicode.put(213, 933);
        byteToUnicode.put(214, 934);
        byteToUnicode.put(215, 935);
        byteToUnicode.put(216, 936);
        byteToUnicode.put(217, 937);
        byteToUnicode.put(218, 938);
        byteToUnicode.put(219, 939);
        byteToUnicode.put(220, 940);
        byteToUnicode.put(221, 941);
        byteToUnicode.put(222, 942);
        byteToUnicode.put(223, 943);
        byteToUnicode.put(224, 944);
        byteToUnicode.put(225, 945);
        byteToUnicode.put(226, 946);
        byteToUnicode.put(227, 947);
        byteToUnicode.put(228, 948);
        byteToUnicode.put(229, 949);
        byteToUnicode.put(230, 950);
        byteToUnicode.put(231, 951);
        byteToUnicode.put(232, 952);
        byteToUnicode.put(233, 953);
        byteToUnicode.put(234, 954);
        byteToUnicode.put(235, 955);
        byteToUnicode.put(236, 956);
        byteToUnicode.put(237, 957);
        byteToUnicode.put(238, 958);
        byteToUnicode.put(239, 959);
        byteToUnicode.put(240, 960);
        byteToUnicode.put(241, 961);
        byteToUnicode.put(242, 962);
        byteToUnicode.put(243, 963);
        byteToUnicode.put(244, 964);
        byteToUnicode.put(245, 965);
        byteToUnicode.put(246, 966);
        byteToUnicode.put(247, 967);
        byteToUnicode.put(248, 968);
        byteToUnicode.put(249, 969);
        byteToUnicode.put(250, 970);
        byteToUnicode.put(251, 971);
        byteToUnicode.put(252, 972);
        byteToUnicode.put(253, 973);
        byteToUnicode.put(254, 974);
        byteToUnicode.put(255, 63739);
        // The inverse map is built only after every put above, so it sees all 256 entries. If this
        // ran earlier, encodeChar's map lookup would miss chars and send them to the switch.
        unicodeToByte = new HashMap<>();
        // HashMap entries come in no specified order. That is harmless only because no two bytes
        // share a value, so no put overwrites another. If a duplicate value were added, which byte
        // survived would depend on iteration order.
        Iterator entryIterator = byteToUnicode.entrySet().iterator();

        while(entryIterator.hasNext()) {
            // The entry set holds Integer-to-Integer entries, so this unchecked cast matches what
            // the iterator returns.
            Map.Entry<Integer,Integer> entry = (Map.Entry)entryIterator.next();
            // Swaps key and value: the entry from 128 to 8364 becomes 8364 to 128.
            unicodeToByte.put(entry.getValue(), entry.getKey());
        }
    }
}
