/*
 * Declares a class of public static int fields and no methods, whose values are the 32-bit numbers
 * spelled in hex by their field names: id_7f0a029b holds 2131362459, which is 0x7f0a0000
 * (2131361792) plus 0x029b (667). Nothing here reads or writes the fields, and because they are
 * not final, callers read them from this class at run time. The blocks form one sorted list laid
 * out in columns, so one position read down the blocks walks consecutive or near-consecutive
 * values, such as 0x029b, 0x029c, 0x029d, 0x029f in the first position. The long block at the end
 * is a single ascending run from 0x0073 to 0x0280.
 */
package app.resources;

/**
 * Numeric resource ids, each field named after its own value in hex.
 */
public final class ResourceIds {
	/**
	 * The name and value are the same number. 0x7f0a0000 is 127 × 16777216 + 10 × 65536 =
	 * 2131361792, and 0x029b is 512 + 144 + 11 = 667, so the value is 2131362459. Splitting works
	 * the other way too: 2131362459 >>> 16 is 32522 (0x7f0a), and 2131362459 & 0xffff is 667. The
	 * top byte 0x7f is below 0x80, so the sign bit is clear and the int stays positive.
	 */
	public static int id_7f0a029b = 2131362459;
	/**
	 * Within a block, fields grow from left to right in declaration order, but not by one. This
	 * field is 0x02d2, 722 past the base, which gives 2131362514, 55 above the field before it.
	 * The gap exists because the values in between sit in the first position of other blocks.
	 */
	public static int id_7f0a02d2 = 2131362514;
	public static int id_7f0a031d = 2131362589;
	public static int id_7f0a0355 = 2131362645;
	public static int id_7f0a042b = 2131362859;
	public static int id_7f0a04c2 = 2131363010;
	public static int id_7f0a0558 = 2131363160;
	public static int id_7f0a058d = 2131363213;
	public static int id_7f0a05c1 = 2131363265;
	public static int id_7f0a05f6 = 2131363318;
	public static int id_7f0a062a = 2131363370;
	/**
	 * 0x0671 is 1536 + 112 + 1 = 1649, so this holds 2131361792 + 1649 = 2131363441, the largest
	 * value in this block. The last position of the blocks below continues upward from here
	 * through 0x0672, 0x0673 and on.
	 */
	public static int id_7f0a0671 = 2131363441;
	
	/**
	 * Compared with the first block, most positions here are plus one: 0x029c (668, giving
	 * 2131362460) follows 0x029b, and 0x02d3 follows 0x02d2. Some positions step further, as the
	 * sixth one shows.
	 */
	public static int id_7f0a029c = 2131362460;
	public static int id_7f0a02d3 = 2131362515;
	public static int id_7f0a031e = 2131362590;
	public static int id_7f0a0356 = 2131362646;
	public static int id_7f0a042c = 2131362860;
	/**
	 * 0x04c5 is 1024 + 192 + 5 = 1221, giving 2131363013. The same position one block up holds
	 * 0x04c2 (1218), so this column jumps by three. No field in the class holds 2131363011 or
	 * 2131363012.
	 */
	public static int id_7f0a04c5 = 2131363013;
	public static int id_7f0a0559 = 2131363161;
	public static int id_7f0a058e = 2131363214;
	public static int id_7f0a05c2 = 2131363266;
	public static int id_7f0a05f7 = 2131363319;
	public static int id_7f0a062b = 2131363371;
	public static int id_7f0a0672 = 2131363442;
	
	/**
	 * 0x029d is 669, giving 2131362461. The first position runs 0x029b, 0x029c and 0x029d, then
	 * jumps to 0x029f in the next block, so no field holds 0x7f0a029e.
	 */
	public static int id_7f0a029d = 2131362461;
	public static int id_7f0a02d4 = 2131362516;
	public static int id_7f0a031f = 2131362591;
	public static int id_7f0a0357 = 2131362647;
	/**
	 * 0x042e is 1024 + 32 + 14 = 1070, giving 2131362862. The block above holds 0x042c (1068) in
	 * this position, so this column skips 0x042d, and the next block jumps further, to 0x0435.
	 */
	public static int id_7f0a042e = 2131362862;
	public static int id_7f0a04c8 = 2131363016;
	public static int id_7f0a055a = 2131363162;
	public static int id_7f0a058f = 2131363215;
	public static int id_7f0a05c3 = 2131363267;
	public static int id_7f0a05f8 = 2131363320;
	public static int id_7f0a062c = 2131363372;
	public static int id_7f0a0673 = 2131363443;
	
	public static int id_7f0a029f = 2131362463;
	public static int id_7f0a02d5 = 2131362517;
	public static int id_7f0a0320 = 2131362592;
	public static int id_7f0a0358 = 2131362648;
	/**
	 * 0x0435 is 1024 + 48 + 5 = 1077, so the value is 2131362869, seven above the 2131362862 one
	 * block up. The gap in the names equals the gap in the values, because the name is the value
	 * written in hex.
	 */
	public static int id_7f0a0435 = 2131362869;
	/**
	 * 0x04cd is 1229 and gives 2131363021. Down this position the values run 0x04c2, 0x04c5,
	 * 0x04c8, 0x04cd and 0x04ce, then jump to 0x04e1 in the next block, so the step varies from
	 * one up to nineteen.
	 */
	public static int id_7f0a04cd = 2131363021;
	public static int id_7f0a055b = 2131363163;
	public static int id_7f0a0590 = 2131363216;
	public static int id_7f0a05c4 = 2131363268;
	public static int id_7f0a05f9 = 2131363321;
	public static int id_7f0a062d = 2131363373;
	public static int id_7f0a0674 = 2131363444;
	
	/**
	 * Like the others, this field is static but not final, so it is not a compile-time constant.
	 * javac cannot inline it into callers, it cannot be a case label in a switch, and an
	 * assignment anywhere changes what every reader sees. 0x02a0 is 672, giving 2131362464.
	 */
	public static int id_7f0a02a0 = 2131362464;
	public static int id_7f0a02d6 = 2131362518;
	public static int id_7f0a0321 = 2131362593;
	public static int id_7f0a0359 = 2131362649;
	public static int id_7f0a0436 = 2131362870;
	public static int id_7f0a04ce = 2131363022;
	public static int id_7f0a055c = 2131363164;
	public static int id_7f0a0591 = 2131363217;
	public static int id_7f0a05c5 = 2131363269;
	public static int id_7f0a05fa = 2131363322;
	public static int id_7f0a062e = 2131363374;
	public static int id_7f0a0675 = 2131363445;
	
	public static int id_7f0a02a1 = 2131362465;
	public static int id_7f0a02d7 = 2131362519;
	public static int id_7f0a0322 = 2131362594;
	public static int id_7f0a035a = 2131362650;
	public static int id_7f0a0437 = 2131362871;
	/**
	 * 0x04e1 is 1024 + 224 + 1 = 1249, giving 2131363041. Integer.toHexString(2131363041) returns
	 * 7f0a04e1, eight lowercase digits because the leading nibble is nonzero, and that is exactly
	 * the text after id_ in the name.
	 */
	public static int id_7f0a04e1 = 2131363041;
	public static int id_7f0a055d = 2131363165;
	public static int id_7f0a0592 = 2131363218;
	public static int id_7f0a05c6 = 2131363270;
	public static int id_7f0a05fb = 2131363323;
	public static int id_7f0a062f = 2131363375;
	public static int id_7f0a0676 = 2131363446;
	
	/**
	 * Declaration order only sets the order in which the static initializer assigns the fields.
	 * Each initializer is a literal and no field refers to another, so reordering changes nothing
	 * at run time and only affects the sorted column layout. 0x02a2 is 674, giving 2131362466.
	 */
	public static int id_7f0a02a2 = 2131362466;
	public static int id_7f0a02d8 = 2131362520;
	public static int id_7f0a0323 = 2131362595;
	public static int id_7f0a035b = 2131362651;
	public static int id_7f0a0438 = 2131362872;
	public static int id_7f0a04e2 = 2131363042;
	public static int id_7f0a055e = 2131363166;
	public static int id_7f0a0593 = 2131363219;
	public static int id_7f0a05c7 = 2131363271;
	public static int id_7f0a05fc = 2131363324;
	public static int id_7f0a0630 = 2131363376;
	public static int id_7f0a0677 = 2131363447;
	
	/**
	 * 0x043b is 1024 + 48 + 11 = 1083, giving 2131362875. The same position one block up is 0x0438
	 * (1080), so this column skips 0x0439 and 0x043a.
	 */
	public static int id_7f0a02a3 = 2131362467;
	public static int id_7f0a02d9 = 2131362521;
	public static int id_7f0a0324 = 2131362596;
	public static int id_7f0a035c = 2131362652;
	public static int id_7f0a043b = 2131362875;
	public static int id_7f0a04e3 = 2131363043;
	public static int id_7f0a055f = 2131363167;
	public static int id_7f0a0594 = 2131363220;
	public static int id_7f0a05c8 = 2131363272;
	public static int id_7f0a05fd = 2131363325;
	public static int id_7f0a0631 = 2131363377;
	public static int id_7f0a0678 = 2131363448;
	
	public static int id_7f0a02a4 = 2131362468;
	/**
	 * 0x02dd is 512 + 208 + 13 = 733, giving 2131362525. Down the blocks, the second position runs
	 * 0x02d2 through 0x02d9 and then jumps by four to reach this value.
	 */
	public static int id_7f0a02dd = 2131362525;
	public static int id_7f0a0325 = 2131362597;
	public static int id_7f0a035e = 2131362654;
	public static int id_7f0a043c = 2131362876;
	public static int id_7f0a04e4 = 2131363044;
	public static int id_7f0a0560 = 2131363168;
	public static int id_7f0a0595 = 2131363221;
	public static int id_7f0a05c9 = 2131363273;
	public static int id_7f0a05fe = 2131363326;
	public static int id_7f0a0632 = 2131363378;
	public static int id_7f0a0679 = 2131363449;
	
	/**
	 * 0x02a6 is 678, giving 2131362470. The first position jumps here from 0x02a4 (2131362468), so
	 * no field holds 2131362469.
	 */
	public static int id_7f0a02a6 = 2131362470;
	public static int id_7f0a02de = 2131362526;
	public static int id_7f0a0326 = 2131362598;
	public static int id_7f0a0360 = 2131362656;
	public static int id_7f0a043d = 2131362877;
	/**
	 * 0x0504 is 1280 + 4 = 1284, so this holds 2131363076. That is 32 above the 0x04e4 (1252) one
	 * block up, the widest step in this column so far.
	 */
	public static int id_7f0a0504 = 2131363076;
	public static int id_7f0a0561 = 2131363169;
	public static int id_7f0a0596 = 2131363222;
	public static int id_7f0a05ca = 2131363274;
	public static int id_7f0a05ff = 2131363327;
	public static int id_7f0a0633 = 2131363379;
	public static int id_7f0a067a = 2131363450;
	
	public static int id_7f0a02a7 = 2131362471;
	public static int id_7f0a02df = 2131362527;
	public static int id_7f0a0327 = 2131362599;
	public static int id_7f0a0361 = 2131362657;
	public static int id_7f0a043e = 2131362878;
	public static int id_7f0a0505 = 2131363077;
	public static int id_7f0a0562 = 2131363170;
	public static int id_7f0a0597 = 2131363223;
	public static int id_7f0a05cb = 2131363275;
	public static int id_7f0a0600 = 2131363328;
	public static int id_7f0a0634 = 2131363380;
	public static int id_7f0a067b = 2131363451;
	
	public static int id_7f0a02a8 = 2131362472;
	public static int id_7f0a02e0 = 2131362528;
	public static int id_7f0a0328 = 2131362600;
	/**
	 * 0x037c is 768 + 112 + 12 = 892, giving 2131362684. The fourth position jumps by 27 here from
	 * 0x0361 (865, 2131362657) in the block above.
	 */
	public static int id_7f0a037c = 2131362684;
	public static int id_7f0a043f = 2131362879;
	public static int id_7f0a0507 = 2131363079;
	public static int id_7f0a0563 = 2131363171;
	public static int id_7f0a0598 = 2131363224;
	public static int id_7f0a05cc = 2131363276;
	public static int id_7f0a0601 = 2131363329;
	public static int id_7f0a0635 = 2131363381;
	public static int id_7f0a067c = 2131363452;
	
	public static int id_7f0a02a9 = 2131362473;
	public static int id_7f0a02e1 = 2131362529;
	public static int id_7f0a0329 = 2131362601;
	public static int id_7f0a037e = 2131362686;
	public static int id_7f0a0440 = 2131362880;
	public static int id_7f0a0508 = 2131363080;
	public static int id_7f0a0564 = 2131363172;
	public static int id_7f0a0599 = 2131363225;
	public static int id_7f0a05cd = 2131363277;
	public static int id_7f0a0602 = 2131363330;
	public static int id_7f0a0636 = 2131363382;
	public static int id_7f0a067d = 2131363453;
	
	public static int id_7f0a02aa = 2131362474;
	public static int id_7f0a02e2 = 2131362530;
	public static int id_7f0a032a = 2131362602;
	public static int id_7f0a037f = 2131362687;
	public static int id_7f0a0441 = 2131362881;
	public static int id_7f0a0509 = 2131363081;
	public static int id_7f0a0565 = 2131363173;
	public static int id_7f0a059a = 2131363226;
	public static int id_7f0a05ce = 2131363278;
	public static int id_7f0a0603 = 2131363331;
	public static int id_7f0a0637 = 2131363383;
	public static int id_7f0a067e = 2131363454;
	
	public static int id_7f0a02ab = 2131362475;
	public static int id_7f0a02e3 = 2131362531;
	public static int id_7f0a032b = 2131362603;
	public static int id_7f0a0381 = 2131362689;
	public static int id_7f0a0442 = 2131362882;
	/**
	 * 0x0510 is 1296, giving 2131363088. The sixth position keeps widening below: 0x0515 (1301)
	 * and then 0x0522 (1314) in the next two blocks.
	 */
	public static int id_7f0a0510 = 2131363088;
	public static int id_7f0a0566 = 2131363174;
	public static int id_7f0a059b = 2131363227;
	public static int id_7f0a05cf = 2131363279;
	public static int id_7f0a0604 = 2131363332;
	public static int id_7f0a0638 = 2131363384;
	public static int id_7f0a067f = 2131363455;
	
	public static int id_7f0a02ac = 2131362476;
	public static int id_7f0a02e4 = 2131362532;
	public static int id_7f0a032c = 2131362604;
	public static int id_7f0a0382 = 2131362690;
	/**
	 * 0x044a is 1024 + 64 + 10 = 1098, giving 2131362890, eight above the 0x0442 (2131362882) one
	 * block up.
	 */
	public static int id_7f0a044a = 2131362890;
	public static int id_7f0a0515 = 2131363093;
	public static int id_7f0a0567 = 2131363175;
	public static int id_7f0a059c = 2131363228;
	public static int id_7f0a05d0 = 2131363280;
	public static int id_7f0a0605 = 2131363333;
	public static int id_7f0a0639 = 2131363385;
	public static int id_7f0a0680 = 2131363456;
	
	public static int id_7f0a02ae = 2131362478;
	public static int id_7f0a02e5 = 2131362533;
	public static int id_7f0a032d = 2131362605;
	/**
	 * 0x038a is 768 + 128 + 10 = 906, giving 2131362698. That is eight above 0x0382 (898), the
	 * same position one block up.
	 */
	public static int id_7f0a038a = 2131362698;
	public static int id_7f0a044b = 2131362891;
	public static int id_7f0a0522 = 2131363106;
	public static int id_7f0a0568 = 2131363176;
	public static int id_7f0a059d = 2131363229;
	public static int id_7f0a05d1 = 2131363281;
	public static int id_7f0a0606 = 2131363334;
	public static int id_7f0a063a = 2131363386;
	public static int id_7f0a0681 = 2131363457;
	
	public static int id_7f0a02af = 2131362479;
	public static int id_7f0a02e6 = 2131362534;
	public static int id_7f0a032e = 2131362606;
	public static int id_7f0a038b = 2131362699;
	public static int id_7f0a0452 = 2131362898;
	public static int id_7f0a0523 = 2131363107;
	public static int id_7f0a0569 = 2131363177;
	public static int id_7f0a059e = 2131363230;
	public static int id_7f0a05d2 = 2131363282;
	public static int id_7f0a0607 = 2131363335;
	public static int id_7f0a063b = 2131363387;
	public static int id_7f0a0682 = 2131363458;
	
	public static int id_7f0a02b0 = 2131362480;
	public static int id_7f0a02e7 = 2131362535;
	public static int id_7f0a032f = 2131362607;
	/**
	 * 0x03ba is 768 + 176 + 10 = 954, giving 2131362746. That is 47 above the 0x038b (907) in this
	 * position one block up, and a big jump in the fourth position.
	 */
	public static int id_7f0a03ba = 2131362746;
	public static int id_7f0a0453 = 2131362899;
	public static int id_7f0a0524 = 2131363108;
	public static int id_7f0a056a = 2131363178;
	public static int id_7f0a059f = 2131363231;
	public static int id_7f0a05d3 = 2131363283;
	public static int id_7f0a0608 = 2131363336;
	public static int id_7f0a063c = 2131363388;
	public static int id_7f0a0683 = 2131363459;
	
	public static int id_7f0a02b1 = 2131362481;
	public static int id_7f0a02e8 = 2131362536;
	public static int id_7f0a0330 = 2131362608;
	public static int id_7f0a03bc = 2131362748;
	public static int id_7f0a0454 = 2131362900;
	public static int id_7f0a0525 = 2131363109;
	public static int id_7f0a056b = 2131363179;
	public static int id_7f0a05a0 = 2131363232;
	public static int id_7f0a05d4 = 2131363284;
	public static int id_7f0a0609 = 2131363337;
	public static int id_7f0a063d = 2131363389;
	public static int id_7f0a0684 = 2131363460;
	
	public static int id_7f0a02b2 = 2131362482;
	public static int id_7f0a02e9 = 2131362537;
	public static int id_7f0a0331 = 2131362609;
	/**
	 * 0x03c8 is 968, giving 2131362760, twelve above the 0x03bc (956) one block up.
	 */
	public static int id_7f0a03c8 = 2131362760;
	public static int id_7f0a0455 = 2131362901;
	public static int id_7f0a0526 = 2131363110;
	public static int id_7f0a056c = 2131363180;
	public static int id_7f0a05a1 = 2131363233;
	public static int id_7f0a05d5 = 2131363285;
	public static int id_7f0a060a = 2131363338;
	public static int id_7f0a063e = 2131363390;
	public static int id_7f0a0685 = 2131363461;
	
	public static int id_7f0a02b3 = 2131362483;
	public static int id_7f0a02eb = 2131362539;
	public static int id_7f0a0332 = 2131362610;
	public static int id_7f0a03c9 = 2131362761;
	public static int id_7f0a0456 = 2131362902;
	public static int id_7f0a0527 = 2131363111;
	public static int id_7f0a056d = 2131363181;
	public static int id_7f0a05a2 = 2131363234;
	public static int id_7f0a05d6 = 2131363286;
	public static int id_7f0a060b = 2131363339;
	public static int id_7f0a063f = 2131363391;
	public static int id_7f0a0686 = 2131363462;
	
	public static int id_7f0a02b4 = 2131362484;
	public static int id_7f0a02ec = 2131362540;
	public static int id_7f0a0333 = 2131362611;
	/**
	 * 0x03e5 is 768 + 224 + 5 = 997, giving 2131362789. That is 28 above the 0x03c9 (969) in this
	 * position one block up.
	 */
	public static int id_7f0a03e5 = 2131362789;
	public static int id_7f0a0457 = 2131362903;
	public static int id_7f0a0528 = 2131363112;
	public static int id_7f0a056e = 2131363182;
	public static int id_7f0a05a3 = 2131363235;
	public static int id_7f0a05d7 = 2131363287;
	public static int id_7f0a060c = 2131363340;
	public static int id_7f0a0640 = 2131363392;
	public static int id_7f0a0687 = 2131363463;
	
	public static int id_7f0a02b5 = 2131362485;
	public static int id_7f0a02ed = 2131362541;
	public static int id_7f0a0334 = 2131362612;
	public static int id_7f0a03e7 = 2131362791;
	public static int id_7f0a0458 = 2131362904;
	public static int id_7f0a0529 = 2131363113;
	public static int id_7f0a056f = 2131363183;
	public static int id_7f0a05a4 = 2131363236;
	public static int id_7f0a05d8 = 2131363288;
	public static int id_7f0a060d = 2131363341;
	public static int id_7f0a0641 = 2131363393;
	public static int id_7f0a0688 = 2131363464;
	
	public static int id_7f0a02b6 = 2131362486;
	public static int id_7f0a02ee = 2131362542;
	public static int id_7f0a0335 = 2131362613;
	public static int id_7f0a03ea = 2131362794;
	public static int id_7f0a0459 = 2131362905;
	public static int id_7f0a052a = 2131363114;
	public static int id_7f0a0570 = 2131363184;
	public static int id_7f0a05a5 = 2131363237;
	public static int id_7f0a05d9 = 2131363289;
	public static int id_7f0a060e = 2131363342;
	public static int id_7f0a0642 = 2131363394;
	public static int id_7f0a0689 = 2131363465;
	
	public static int id_7f0a02b7 = 2131362487;
	public static int id_7f0a02ef = 2131362543;
	public static int id_7f0a0336 = 2131362614;
	/**
	 * 0x03f7 is 1015, giving 2131362807, thirteen above the 0x03ea (1002) one block up. The fourth
	 * position then carries on in the blocks below from 0x03fa.
	 */
	public static int id_7f0a03f7 = 2131362807;
	public static int id_7f0a045a = 2131362906;
	/**
	 * 0x0534 is 1280 + 48 + 4 = 1332, giving 2131363124, ten above the 0x052a (1322) one block up.
	 */
	public static int id_7f0a0534 = 2131363124;
	public static int id_7f0a0571 = 2131363185;
	public static int id_7f0a05a6 = 2131363238;
	public static int id_7f0a05da = 2131363290;
	public static int id_7f0a060f = 2131363343;
	public static int id_7f0a0643 = 2131363395;
	/**
	 * 0x068a is 1536 + 128 + 10 = 1674, giving 2131363466. This is the largest value in the
	 * twelve-field blocks above, and the thirteenth position of the next block carries on from
	 * 0x068b.
	 */
	public static int id_7f0a068a = 2131363466;
	
	/**
	 * This block adds a thirteenth position. Its first field is 0x0281 (641), giving 2131362433,
	 * one above the 0x0280 that ends the long last block. From here down, the first position runs
	 * 0x0281, 0x0282 and on to 0x028b before the blocks shrink back to twelve fields.
	 */
	public static int id_7f0a0281 = 2131362433;
	/**
	 * 0x02b8 is 696, giving 2131362488, one above the 0x02b7 in the first position of the block
	 * just above. So the second column of these blocks continues the first column of the earlier
	 * ones.
	 */
	public static int id_7f0a02b8 = 2131362488;
	/**
	 * 0x02f9 is 512 + 240 + 9 = 761, giving 2131362553. It follows the 0x02ef (751) that ends the
	 * second position of the earlier blocks, so the third column here continues that second column
	 * with a step of ten.
	 */
	public static int id_7f0a02f9 = 2131362553;
	public static int id_7f0a0337 = 2131362615;
	public static int id_7f0a03fa = 2131362810;
	public static int id_7f0a045b = 2131362907;
	public static int id_7f0a0536 = 2131363126;
	public static int id_7f0a0572 = 2131363186;
	public static int id_7f0a05a7 = 2131363239;
	public static int id_7f0a05db = 2131363291;
	public static int id_7f0a0610 = 2131363344;
	public static int id_7f0a0644 = 2131363396;
	/**
	 * 0x068b is 1675, giving 2131363467, one above the 0x068a that ends the block above. The
	 * thirteenth position then climbs through the following blocks to 0x06a6.
	 */
	public static int id_7f0a068b = 2131363467;
	
	public static int id_7f0a0282 = 2131362434;
	public static int id_7f0a02b9 = 2131362489;
	public static int id_7f0a02fc = 2131362556;
	public static int id_7f0a0338 = 2131362616;
	public static int id_7f0a03fb = 2131362811;
	public static int id_7f0a045c = 2131362908;
	public static int id_7f0a053a = 2131363130;
	public static int id_7f0a0573 = 2131363187;
	public static int id_7f0a05a8 = 2131363240;
	public static int id_7f0a05dd = 2131363293;
	public static int id_7f0a0611 = 2131363345;
	public static int id_7f0a0645 = 2131363397;
	public static int id_7f0a068c = 2131363468;
	
	public static int id_7f0a0283 = 2131362435;
	public static int id_7f0a02ba = 2131362490;
	/**
	 * 0x0301 is 769, giving 2131362561, five above the 0x02fc (764) one block up.
	 */
	public static int id_7f0a0301 = 2131362561;
	public static int id_7f0a0339 = 2131362617;
	public static int id_7f0a03fd = 2131362813;
	public static int id_7f0a045d = 2131362909;
	public static int id_7f0a053f = 2131363135;
	public static int id_7f0a0574 = 2131363188;
	public static int id_7f0a05a9 = 2131363241;
	public static int id_7f0a05de = 2131363294;
	public static int id_7f0a0612 = 2131363346;
	public static int id_7f0a0646 = 2131363398;
	public static int id_7f0a068d = 2131363469;
	
	public static int id_7f0a0284 = 2131362436;
	public static int id_7f0a02bb = 2131362491;
	public static int id_7f0a0303 = 2131362563;
	public static int id_7f0a033a = 2131362618;
	public static int id_7f0a03fe = 2131362814;
	public static int id_7f0a045e = 2131362910;
	public static int id_7f0a0540 = 2131363136;
	public static int id_7f0a0575 = 2131363189;
	public static int id_7f0a05aa = 2131363242;
	public static int id_7f0a05df = 2131363295;
	public static int id_7f0a0613 = 2131363347;
	public static int id_7f0a0647 = 2131363399;
	public static int id_7f0a068e = 2131363470;
	
	public static int id_7f0a0285 = 2131362437;
	public static int id_7f0a02bc = 2131362492;
	public static int id_7f0a0305 = 2131362565;
	public static int id_7f0a033b = 2131362619;
	public static int id_7f0a03ff = 2131362815;
	public static int id_7f0a045f = 2131362911;
	public static int id_7f0a0542 = 2131363138;
	public static int id_7f0a0576 = 2131363190;
	public static int id_7f0a05ab = 2131363243;
	public static int id_7f0a05e0 = 2131363296;
	public static int id_7f0a0614 = 2131363348;
	public static int id_7f0a0648 = 2131363400;
	public static int id_7f0a068f = 2131363471;
	
	public static int id_7f0a0286 = 2131362438;
	public static int id_7f0a02bd = 2131362493;
	public static int id_7f0a0306 = 2131362566;
	public static int id_7f0a033c = 2131362620;
	/**
	 * 0x0400 is exactly 1024, giving 2131362816. The step from 0x03ff (1023) in the block above is
	 * one, even though three hex digits of the name change.
	 */
	public static int id_7f0a0400 = 2131362816;
	public static int id_7f0a0460 = 2131362912;
	public static int id_7f0a0543 = 2131363139;
	public static int id_7f0a0577 = 2131363191;
	public static int id_7f0a05ac = 2131363244;
	public static int id_7f0a05e1 = 2131363297;
	public static int id_7f0a0615 = 2131363349;
	public static int id_7f0a0649 = 2131363401;
	/**
	 * 0x0692 is 1536 + 144 + 2 = 1682, giving 2131363474. The thirteenth position jumps by three
	 * here from 0x068f (1679).
	 */
	public static int id_7f0a0692 = 2131363474;
	
	public static int id_7f0a0287 = 2131362439;
	public static int id_7f0a02be = 2131362494;
	public static int id_7f0a0307 = 2131362567;
	public static int id_7f0a033d = 2131362621;
	public static int id_7f0a0401 = 2131362817;
	public static int id_7f0a0461 = 2131362913;
	public static int id_7f0a0544 = 2131363140;
	public static int id_7f0a0578 = 2131363192;
	public static int id_7f0a05ad = 2131363245;
	public static int id_7f0a05e2 = 2131363298;
	public static int id_7f0a0616 = 2131363350;
	public static int id_7f0a064a = 2131363402;
	public static int id_7f0a0694 = 2131363476;
	
	public static int id_7f0a0288 = 2131362440;
	public static int id_7f0a02bf = 2131362495;
	public static int id_7f0a0308 = 2131362568;
	public static int id_7f0a033e = 2131362622;
	/**
	 * 0x040b is 1024 + 11 = 1035, giving 2131362827. That is ten above the 0x0401 (1025) one block
	 * up.
	 */
	public static int id_7f0a040b = 2131362827;
	public static int id_7f0a0462 = 2131362914;
	public static int id_7f0a0545 = 2131363141;
	public static int id_7f0a0579 = 2131363193;
	public static int id_7f0a05ae = 2131363246;
	public static int id_7f0a05e3 = 2131363299;
	public static int id_7f0a0617 = 2131363351;
	public static int id_7f0a064b = 2131363403;
	public static int id_7f0a0695 = 2131363477;
	
	public static int id_7f0a0289 = 2131362441;
	public static int id_7f0a02c0 = 2131362496;
	public static int id_7f0a0309 = 2131362569;
	public static int id_7f0a033f = 2131362623;
	public static int id_7f0a040d = 2131362829;
	public static int id_7f0a0463 = 2131362915;
	public static int id_7f0a0546 = 2131363142;
	public static int id_7f0a057a = 2131363194;
	public static int id_7f0a05af = 2131363247;
	public static int id_7f0a05e4 = 2131363300;
	public static int id_7f0a0618 = 2131363352;
	public static int id_7f0a064c = 2131363404;
	/**
	 * 0x069f is 1695, giving 2131363487, thirteen above the 0x0692 one block up.
	 */
	public static int id_7f0a069f = 2131363487;
	
	public static int id_7f0a028a = 2131362442;
	public static int id_7f0a02c1 = 2131362497;
	public static int id_7f0a030a = 2131362570;
	public static int id_7f0a0341 = 2131362625;
	public static int id_7f0a0413 = 2131362835;
	public static int id_7f0a0464 = 2131362916;
	public static int id_7f0a0547 = 2131363143;
	public static int id_7f0a057b = 2131363195;
	public static int id_7f0a05b0 = 2131363248;
	public static int id_7f0a05e5 = 2131363301;
	public static int id_7f0a0619 = 2131363353;
	public static int id_7f0a064d = 2131363405;
	/**
	 * 0x06a4 is 1536 + 160 + 4 = 1700, giving 2131363492, five above the 0x069f in the block
	 * above.
	 */
	public static int id_7f0a06a4 = 2131363492;
	
	public static int id_7f0a028b = 2131362443;
	public static int id_7f0a02c2 = 2131362498;
	public static int id_7f0a030d = 2131362573;
	public static int id_7f0a0342 = 2131362626;
	public static int id_7f0a0414 = 2131362836;
	public static int id_7f0a0465 = 2131362917;
	public static int id_7f0a0548 = 2131363144;
	public static int id_7f0a057c = 2131363196;
	public static int id_7f0a05b1 = 2131363249;
	public static int id_7f0a05e6 = 2131363302;
	public static int id_7f0a061a = 2131363354;
	public static int id_7f0a064e = 2131363406;
	/**
	 * 0x06a6 is 1702, so this holds 2131363494, the largest value in the class. The thirteenth
	 * position ends here because the blocks below return to twelve fields.
	 */
	public static int id_7f0a06a6 = 2131363494;
	
	/**
	 * The blocks from here on have twelve positions again. The first position resumes at 0x028c
	 * (652), giving 2131362444, one above the 0x028b that opened the block above. It climbs to
	 * 0x029a in the last of these blocks, just below the 0x029b that opens the class.
	 */
	public static int id_7f0a028c = 2131362444;
	public static int id_7f0a02c3 = 2131362499;
	public static int id_7f0a030e = 2131362574;
	public static int id_7f0a0343 = 2131362627;
	public static int id_7f0a0416 = 2131362838;
	public static int id_7f0a0466 = 2131362918;
	public static int id_7f0a0549 = 2131363145;
	public static int id_7f0a057d = 2131363197;
	public static int id_7f0a05b2 = 2131363250;
	public static int id_7f0a05e7 = 2131363303;
	public static int id_7f0a061b = 2131363355;
	public static int id_7f0a064f = 2131363407;
	
	public static int id_7f0a028d = 2131362445;
	public static int id_7f0a02c4 = 2131362500;
	public static int id_7f0a030f = 2131362575;
	public static int id_7f0a0344 = 2131362628;
	/**
	 * 0x041a is 1024 + 16 + 10 = 1050, giving 2131362842, four above the 0x0416 (1046) one block
	 * up.
	 */
	public static int id_7f0a041a = 2131362842;
	public static int id_7f0a0467 = 2131362919;
	public static int id_7f0a054a = 2131363146;
	public static int id_7f0a057e = 2131363198;
	public static int id_7f0a05b3 = 2131363251;
	public static int id_7f0a05e8 = 2131363304;
	public static int id_7f0a061c = 2131363356;
	public static int id_7f0a0650 = 2131363408;
	
	public static int id_7f0a028e = 2131362446;
	public static int id_7f0a02c5 = 2131362501;
	public static int id_7f0a0310 = 2131362576;
	public static int id_7f0a0345 = 2131362629;
	public static int id_7f0a041b = 2131362843;
	public static int id_7f0a0468 = 2131362920;
	public static int id_7f0a054b = 2131363147;
	public static int id_7f0a057f = 2131363199;
	public static int id_7f0a05b4 = 2131363252;
	public static int id_7f0a05e9 = 2131363305;
	public static int id_7f0a061d = 2131363357;
	public static int id_7f0a0651 = 2131363409;
	
	public static int id_7f0a028f = 2131362447;
	public static int id_7f0a02c6 = 2131362502;
	public static int id_7f0a0311 = 2131362577;
	public static int id_7f0a0346 = 2131362630;
	public static int id_7f0a041c = 2131362844;
	public static int id_7f0a0469 = 2131362921;
	public static int id_7f0a054c = 2131363148;
	public static int id_7f0a0580 = 2131363200;
	public static int id_7f0a05b5 = 2131363253;
	public static int id_7f0a05ea = 2131363306;
	public static int id_7f0a061e = 2131363358;
	public static int id_7f0a0652 = 2131363410;
	
	public static int id_7f0a0290 = 2131362448;
	public static int id_7f0a02c7 = 2131362503;
	public static int id_7f0a0312 = 2131362578;
	/**
	 * 0x0348 is 768 + 64 + 8 = 840, giving 2131362632. The fourth position skips 0x0347 here,
	 * stepping from 0x0346 (838).
	 */
	public static int id_7f0a0348 = 2131362632;
	public static int id_7f0a041d = 2131362845;
	public static int id_7f0a046a = 2131362922;
	public static int id_7f0a054d = 2131363149;
	public static int id_7f0a0581 = 2131363201;
	public static int id_7f0a05b6 = 2131363254;
	public static int id_7f0a05eb = 2131363307;
	public static int id_7f0a061f = 2131363359;
	public static int id_7f0a0653 = 2131363411;
	
	public static int id_7f0a0291 = 2131362449;
	public static int id_7f0a02c8 = 2131362504;
	public static int id_7f0a0313 = 2131362579;
	public static int id_7f0a0349 = 2131362633;
	public static int id_7f0a041e = 2131362846;
	/**
	 * 0x046f is 1024 + 96 + 15 = 1135, giving 2131362927, five above the 0x046a (1130) one block
	 * up.
	 */
	public static int id_7f0a046f = 2131362927;
	public static int id_7f0a054e = 2131363150;
	public static int id_7f0a0582 = 2131363202;
	public static int id_7f0a05b7 = 2131363255;
	public static int id_7f0a05ec = 2131363308;
	public static int id_7f0a0620 = 2131363360;
	public static int id_7f0a0654 = 2131363412;
	
	public static int id_7f0a0292 = 2131362450;
	public static int id_7f0a02c9 = 2131362505;
	public static int id_7f0a0314 = 2131362580;
	public static int id_7f0a034a = 2131362634;
	public static int id_7f0a041f = 2131362847;
	public static int id_7f0a0470 = 2131362928;
	public static int id_7f0a054f = 2131363151;
	public static int id_7f0a0583 = 2131363203;
	public static int id_7f0a05b8 = 2131363256;
	public static int id_7f0a05ed = 2131363309;
	public static int id_7f0a0621 = 2131363361;
	public static int id_7f0a0655 = 2131363413;
	
	public static int id_7f0a0293 = 2131362451;
	public static int id_7f0a02ca = 2131362506;
	public static int id_7f0a0315 = 2131362581;
	public static int id_7f0a034c = 2131362636;
	public static int id_7f0a0420 = 2131362848;
	public static int id_7f0a0471 = 2131362929;
	public static int id_7f0a0550 = 2131363152;
	public static int id_7f0a0585 = 2131363205;
	public static int id_7f0a05b9 = 2131363257;
	public static int id_7f0a05ee = 2131363310;
	public static int id_7f0a0622 = 2131363362;
	public static int id_7f0a0656 = 2131363414;
	
	public static int id_7f0a0294 = 2131362452;
	public static int id_7f0a02cb = 2131362507;
	public static int id_7f0a0316 = 2131362582;
	public static int id_7f0a034d = 2131362637;
	public static int id_7f0a0421 = 2131362849;
	public static int id_7f0a0472 = 2131362930;
	public static int id_7f0a0551 = 2131363153;
	public static int id_7f0a0586 = 2131363206;
	public static int id_7f0a05ba = 2131363258;
	public static int id_7f0a05ef = 2131363311;
	public static int id_7f0a0623 = 2131363363;
	public static int id_7f0a0657 = 2131363415;
	
	public static int id_7f0a0295 = 2131362453;
	public static int id_7f0a02cc = 2131362508;
	public static int id_7f0a0317 = 2131362583;
	public static int id_7f0a034e = 2131362638;
	public static int id_7f0a0422 = 2131362850;
	public static int id_7f0a0473 = 2131362931;
	public static int id_7f0a0552 = 2131363154;
	public static int id_7f0a0587 = 2131363207;
	public static int id_7f0a05bb = 2131363259;
	public static int id_7f0a05f0 = 2131363312;
	public static int id_7f0a0624 = 2131363364;
	public static int id_7f0a0658 = 2131363416;
	
	public static int id_7f0a0296 = 2131362454;
	public static int id_7f0a02cd = 2131362509;
	public static int id_7f0a0318 = 2131362584;
	public static int id_7f0a034f = 2131362639;
	public static int id_7f0a0423 = 2131362851;
	public static int id_7f0a0474 = 2131362932;
	public static int id_7f0a0553 = 2131363155;
	public static int id_7f0a0588 = 2131363208;
	public static int id_7f0a05bc = 2131363260;
	public static int id_7f0a05f1 = 2131363313;
	public static int id_7f0a0625 = 2131363365;
	public static int id_7f0a0659 = 2131363417;
	
	public static int id_7f0a0297 = 2131362455;
	public static int id_7f0a02ce = 2131362510;
	public static int id_7f0a0319 = 2131362585;
	public static int id_7f0a0350 = 2131362640;
	public static int id_7f0a0424 = 2131362852;
	/**
	 * 0x0479 is 1145, giving 2131362937, five above the 0x0474 (1140) one block up.
	 */
	public static int id_7f0a0479 = 2131362937;
	public static int id_7f0a0554 = 2131363156;
	public static int id_7f0a0589 = 2131363209;
	public static int id_7f0a05bd = 2131363261;
	public static int id_7f0a05f2 = 2131363314;
	public static int id_7f0a0626 = 2131363366;
	public static int id_7f0a065a = 2131363418;
	
	public static int id_7f0a0298 = 2131362456;
	public static int id_7f0a02cf = 2131362511;
	public static int id_7f0a031a = 2131362586;
	public static int id_7f0a0351 = 2131362641;
	public static int id_7f0a0425 = 2131362853;
	public static int id_7f0a047c = 2131362940;
	public static int id_7f0a0555 = 2131363157;
	public static int id_7f0a058a = 2131363210;
	public static int id_7f0a05be = 2131363262;
	public static int id_7f0a05f3 = 2131363315;
	public static int id_7f0a0627 = 2131363367;
	public static int id_7f0a065b = 2131363419;
	
	public static int id_7f0a0299 = 2131362457;
	public static int id_7f0a02d0 = 2131362512;
	public static int id_7f0a031b = 2131362587;
	public static int id_7f0a0353 = 2131362643;
	public static int id_7f0a0426 = 2131362854;
	/**
	 * 0x0489 is 1024 + 128 + 9 = 1161, giving 2131362953. That is thirteen above the 0x047c (1148)
	 * in this position one block up.
	 */
	public static int id_7f0a0489 = 2131362953;
	public static int id_7f0a0556 = 2131363158;
	public static int id_7f0a058b = 2131363211;
	public static int id_7f0a05bf = 2131363263;
	public static int id_7f0a05f4 = 2131363316;
	public static int id_7f0a0628 = 2131363368;
	/**
	 * 0x0660 is 1632, giving 2131363424, five above the 0x065b (1627) one block up.
	 */
	public static int id_7f0a0660 = 2131363424;
	
	public static int id_7f0a029a = 2131362458;
	public static int id_7f0a02d1 = 2131362513;
	public static int id_7f0a031c = 2131362588;
	public static int id_7f0a0354 = 2131362644;
	public static int id_7f0a042a = 2131362858;
	/**
	 * 0x04ba is 1024 + 176 + 10 = 1210, giving 2131363002. It is eight below the 0x04c2 (1218) in
	 * the sixth position of the first block, so this column continues at the top of the class.
	 */
	public static int id_7f0a04ba = 2131363002;
	public static int id_7f0a0557 = 2131363159;
	public static int id_7f0a058c = 2131363212;
	public static int id_7f0a05c0 = 2131363264;
	public static int id_7f0a05f5 = 2131363317;
	public static int id_7f0a0629 = 2131363369;
	/**
	 * 0x0670 is 1648, giving 2131363440, one below the 0x0671 that ends the first block. This
	 * closes the layout's wrap from the bottom blocks back to the top.
	 */
	public static int id_7f0a0670 = 2131363440;
	
	/**
	 * The last block is a single ascending run with one field per line, starting from the smallest
	 * value in the class. 0x0073 is 115, giving 2131361907. The run climbs to 0x0280, and the
	 * first position of the thirteen-field blocks picks up at 0x0281.
	 */
	public static int id_7f0a0073 = 2131361907;
	/**
	 * 0x0082 is 130, giving 2131361922. That is fifteen above the field before it, a wider step
	 * than most in this run.
	 */
	public static int id_7f0a0082 = 2131361922;
	public static int id_7f0a0084 = 2131361924;
	public static int id_7f0a0085 = 2131361925;
	public static int id_7f0a0092 = 2131361938;
	public static int id_7f0a0093 = 2131361939;
	public static int id_7f0a0097 = 2131361943;
	public static int id_7f0a0098 = 2131361944;
	public static int id_7f0a0099 = 2131361945;
	public static int id_7f0a009a = 2131361946;
	public static int id_7f0a009e = 2131361950;
	public static int id_7f0a009f = 2131361951;
	/**
	 * 0x00aa is 170, giving 2131361962, eleven above the 0x009f (159) on the line before.
	 */
	public static int id_7f0a00aa = 2131361962;
	public static int id_7f0a00ab = 2131361963;
	public static int id_7f0a00ac = 2131361964;
	public static int id_7f0a00ad = 2131361965;
	public static int id_7f0a00ae = 2131361966;
	public static int id_7f0a00b0 = 2131361968;
	public static int id_7f0a00b1 = 2131361969;
	public static int id_7f0a00b2 = 2131361970;
	public static int id_7f0a00b3 = 2131361971;
	public static int id_7f0a00b4 = 2131361972;
	public static int id_7f0a00b5 = 2131361973;
	public static int id_7f0a00b6 = 2131361974;
	public static int id_7f0a00b7 = 2131361975;
	public static int id_7f0a00b8 = 2131361976;
	public static int id_7f0a00b9 = 2131361977;
	public static int id_7f0a00ba = 2131361978;
	public static int id_7f0a00bb = 2131361979;
	public static int id_7f0a00bc = 2131361980;
	public static int id_7f0a00bd = 2131361981;
	public static int id_7f0a00be = 2131361982;
	public static int id_7f0a00c1 = 2131361985;
	public static int id_7f0a00c2 = 2131361986;
	public static int id_7f0a00c3 = 2131361987;
	public static int id_7f0a00c4 = 2131361988;
	public static int id_7f0a00c5 = 2131361989;
	public static int id_7f0a00c6 = 2131361990;
	public static int id_7f0a00cf = 2131361999;
	public static int id_7f0a00d0 = 2131362000;
	public static int id_7f0a00d1 = 2131362001;
	public static int id_7f0a00d2 = 2131362002;
	/**
	 * 0x00e4 is 228, giving 2131362020, eighteen above the 0x00d2 (210) before it.
	 */
	public static int id_7f0a00e4 = 2131362020;
	public static int id_7f0a00ea = 2131362026;
	/**
	 * 0x0101 is 257, giving 2131362049. That is 23 above the 0x00ea (234) before it, crossing from
	 * two hex digits to three.
	 */
	public static int id_7f0a0101 = 2131362049;
	public static int id_7f0a0102 = 2131362050;
	public static int id_7f0a010c = 2131362060;
	public static int id_7f0a010d = 2131362061;
	public static int id_7f0a010e = 2131362062;
	public static int id_7f0a0113 = 2131362067;
	public static int id_7f0a0114 = 2131362068;
	public static int id_7f0a0118 = 2131362072;
	public static int id_7f0a0130 = 2131362096;
	public static int id_7f0a0139 = 2131362105;
	public static int id_7f0a013b = 2131362107;
	public static int id_7f0a013c = 2131362108;
	public static int id_7f0a013d = 2131362109;
	public static int id_7f0a013e = 2131362110;
	public static int id_7f0a013f = 2131362111;
	public static int id_7f0a0140 = 2131362112;
	public static int id_7f0a0141 = 2131362113;
	public static int id_7f0a0142 = 2131362114;
	public static int id_7f0a0154 = 2131362132;
	public static int id_7f0a0155 = 2131362133;
	public static int id_7f0a0156 = 2131362134;
	public static int id_7f0a0157 = 2131362135;
	public static int id_7f0a0158 = 2131362136;
	public static int id_7f0a0159 = 2131362137;
	public static int id_7f0a015a = 2131362138;
	public static int id_7f0a015b = 2131362139;
	public static int id_7f0a015c = 2131362140;
	public static int id_7f0a015d = 2131362141;
	public static int id_7f0a015e = 2131362142;
	/**
	 * 0x0194 is 256 + 144 + 4 = 404, giving 2131362196. That is 54 above the 0x015e (350) before
	 * it, the widest step in this run.
	 */
	public static int id_7f0a0194 = 2131362196;
	public static int id_7f0a0195 = 2131362197;
	public static int id_7f0a0196 = 2131362198;
	public static int id_7f0a01a1 = 2131362209;
	public static int id_7f0a01a6 = 2131362214;
	public static int id_7f0a01a9 = 2131362217;
	public static int id_7f0a01ab = 2131362219;
	public static int id_7f0a01ac = 2131362220;
	public static int id_7f0a01af = 2131362223;
	public static int id_7f0a01bb = 2131362235;
	public static int id_7f0a01bc = 2131362236;
	public static int id_7f0a01c1 = 2131362241;
	public static int id_7f0a01c5 = 2131362245;
	public static int id_7f0a01c6 = 2131362246;
	public static int id_7f0a01cc = 2131362252;
	public static int id_7f0a01d1 = 2131362257;
	public static int id_7f0a01e0 = 2131362272;
	public static int id_7f0a01e9 = 2131362281;
	public static int id_7f0a01f6 = 2131362294;
	public static int id_7f0a01f7 = 2131362295;
	public static int id_7f0a01f8 = 2131362296;
	public static int id_7f0a01f9 = 2131362297;
	public static int id_7f0a01fa = 2131362298;
	public static int id_7f0a01fb = 2131362299;
	public static int id_7f0a01fc = 2131362300;
	public static int id_7f0a01fd = 2131362301;
	/**
	 * 0x0203 is 515, giving 2131362307, six above the 0x01fd (509) before it. From here to 0x0221
	 * the run has no gaps: 31 fields for 31 consecutive values.
	 */
	public static int id_7f0a0203 = 2131362307;
	public static int id_7f0a0204 = 2131362308;
	public static int id_7f0a0205 = 2131362309;
	public static int id_7f0a0206 = 2131362310;
	public static int id_7f0a0207 = 2131362311;
	public static int id_7f0a0208 = 2131362312;
	public static int id_7f0a0209 = 2131362313;
	public static int id_7f0a020a = 2131362314;
	public static int id_7f0a020b = 2131362315;
	public static int id_7f0a020c = 2131362316;
	public static int id_7f0a020d = 2131362317;
	public static int id_7f0a020e = 2131362318;
	public static int id_7f0a020f = 2131362319;
	public static int id_7f0a0210 = 2131362320;
	public static int id_7f0a0211 = 2131362321;
	public static int id_7f0a0212 = 2131362322;
	public static int id_7f0a0213 = 2131362323;
	public static int id_7f0a0214 = 2131362324;
	public static int id_7f0a0215 = 2131362325;
	public static int id_7f0a0216 = 2131362326;
	public static int id_7f0a0217 = 2131362327;
	public static int id_7f0a0218 = 2131362328;
	public static int id_7f0a0219 = 2131362329;
	public static int id_7f0a021a = 2131362330;
	public static int id_7f0a021b = 2131362331;
	public static int id_7f0a021c = 2131362332;
	public static int id_7f0a021d = 2131362333;
	public static int id_7f0a021e = 2131362334;
	public static int id_7f0a021f = 2131362335;
	public static int id_7f0a0220 = 2131362336;
	public static int id_7f0a0221 = 2131362337;
	/**
	 * 0x0223 is 547, giving 2131362339. The gap-free stretch breaks once here, stepping over
	 * 0x0222.
	 */
	public static int id_7f0a0223 = 2131362339;
	public static int id_7f0a0224 = 2131362340;
	public static int id_7f0a0225 = 2131362341;
	public static int id_7f0a0226 = 2131362342;
	public static int id_7f0a0227 = 2131362343;
	public static int id_7f0a0228 = 2131362344;
	public static int id_7f0a0229 = 2131362345;
	/**
	 * 0x022b is 555, giving 2131362347, which steps over 0x022a. From here the run is gap-free
	 * again up to 0x027b: 81 fields for 81 consecutive values.
	 */
	public static int id_7f0a022b = 2131362347;
	public static int id_7f0a022c = 2131362348;
	public static int id_7f0a022d = 2131362349;
	public static int id_7f0a022e = 2131362350;
	public static int id_7f0a022f = 2131362351;
	public static int id_7f0a0230 = 2131362352;
	public static int id_7f0a0231 = 2131362353;
	public static int id_7f0a0232 = 2131362354;
	public static int id_7f0a0233 = 2131362355;
	public static int id_7f0a0234 = 2131362356;
	public static int id_7f0a0235 = 2131362357;
	public static int id_7f0a0236 = 2131362358;
	public static int id_7f0a0237 = 2131362359;
	public static int id_7f0a0238 = 2131362360;
	public static int id_7f0a0239 = 2131362361;
	public static int id_7f0a023a = 2131362362;
	public static int id_7f0a023b = 2131362363;
	public static int id_7f0a023c = 2131362364;
	public static int id_7f0a023d = 2131362365;
	public static int id_7f0a023e = 2131362366;
	public static int id_7f0a023f = 2131362367;
	public static int id_7f0a0240 = 2131362368;
	public static int id_7f0a0241 = 2131362369;
	public static int id_7f0a0242 = 2131362370;
	public static int id_7f0a0243 = 2131362371;
	public static int id_7f0a0244 = 2131362372;
	public static int id_7f0a0245 = 2131362373;
	public static int id_7f0a0246 = 2131362374;
	public static int id_7f0a0247 = 2131362375;
	public static int id_7f0a0248 = 2131362376;
	public static int id_7f0a0249 = 2131362377;
	public static int id_7f0a024a = 2131362378;
	public static int id_7f0a024b = 2131362379;
	public static int id_7f0a024c = 2131362380;
	public static int id_7f0a024d = 2131362381;
	public static int id_7f0a024e = 2131362382;
	public static int id_7f0a024f = 2131362383;
	public static int id_7f0a0250 = 2131362384;
	public static int id_7f0a0251 = 2131362385;
	public static int id_7f0a0252 = 2131362386;
	public static int id_7f0a0253 = 2131362387;
	public static int id_7f0a0254 = 2131362388;
	public static int id_7f0a0255 = 2131362389;
	public static int id_7f0a0256 = 2131362390;
	public static int id_7f0a0257 = 2131362391;
	public static int id_7f0a0258 = 2131362392;
	public static int id_7f0a0259 = 2131362393;
	public static int id_7f0a025a = 2131362394;
	public static int id_7f0a025b = 2131362395;
	public static int id_7f0a025c = 2131362396;
	public static int id_7f0a025d = 2131362397;
	public static int id_7f0a025e = 2131362398;
	public static int id_7f0a025f = 2131362399;
	public static int id_7f0a0260 = 2131362400;
	public static int id_7f0a0261 = 2131362401;
	public static int id_7f0a0262 = 2131362402;
	public static int id_7f0a0263 = 2131362403;
	public static int id_7f0a0264 = 2131362404;
	public static int id_7f0a0265 = 2131362405;
	public static int id_7f0a0266 = 2131362406;
	public static int id_7f0a0267 = 2131362407;
	public static int id_7f0a0268 = 2131362408;
	public static int id_7f0a0269 = 2131362409;
	public static int id_7f0a026a = 2131362410;
	public static int id_7f0a026b = 2131362411;
	public static int id_7f0a026c = 2131362412;
	public static int id_7f0a026d = 2131362413;
	public static int id_7f0a026e = 2131362414;
	public static int id_7f0a026f = 2131362415;
	public static int id_7f0a0270 = 2131362416;
	public static int id_7f0a0271 = 2131362417;
	public static int id_7f0a0272 = 2131362418;
	public static int id_7f0a0273 = 2131362419;
	public static int id_7f0a0274 = 2131362420;
	public static int id_7f0a0275 = 2131362421;
	public static int id_7f0a0276 = 2131362422;
	public static int id_7f0a0277 = 2131362423;
	public static int id_7f0a0278 = 2131362424;
	public static int id_7f0a0279 = 2131362425;
	public static int id_7f0a027a = 2131362426;
	public static int id_7f0a027b = 2131362427;
	/**
	 * 0x027d is 637, giving 2131362429, which steps over 0x027c after 0x027b (635).
	 */
	public static int id_7f0a027d = 2131362429;
	public static int id_7f0a027e = 2131362430;
	public static int id_7f0a027f = 2131362431;
	/**
	 * 0x0280 is 640, giving 2131362432, the top of this run. The value one above it, 0x0281
	 * (2131362433), opens the first thirteen-field block.
	 */
	public static int id_7f0a0280 = 2131362432;
}
