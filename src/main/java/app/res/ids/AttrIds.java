/*
 * Holds small integer constants and two id arrays as public static, non-final fields, so any code
 * can reassign them. attr0 to attr27 take values from 0 to 28, and attr28 to attr49 take values
 * from 0 to 24. These lie inside attrSetA's 29 entries and attrSetB's 25 entries respectively.
 */
package app.res.ids;

/**
 * <p>Description 资源id</p>
 */

public final class AttrIds {
	public static int attr0 = 0;
	public static int attr1 = 1;
	public static int attr2 = 2;
	public static int attr3 = 3;
	public static int attr4 = 4;
	public static int attr5 = 5;
	public static int attr6 = 6;
	public static int attr7 = 7;
	public static int attr8 = 8;
	public static int attr9 = 9;
	public static int attr10 = 10;
	public static int attr11 = 11;
	public static int attr12 = 12;
	public static int attr13 = 13;
	public static int attr14 = 14;
	public static int attr15 = 15;
	public static int attr16 = 16;
	public static int attr17 = 17;
	public static int attr18 = 18;
	public static int attr19 = 19;
	public static int attr20 = 20;
	public static int attr21 = 22;
	public static int attr22 = 23;
	public static int attr23 = 24;
	public static int attr24 = 25;
	public static int attr25 = 26;
	public static int attr26 = 27;
	public static int attr27 = 28;
	/**
	 * Numbering restarts at 0 here, and attr49 reaches 24, the last position in attrSetB.
	 */
	public static int attr28 = 0;
	public static int attr29 = 1;
	public static int attr30 = 2;
	public static int attr31 = 3;
	public static int attr32 = 4;
	public static int attr33 = 5;
	public static int attr34 = 6;
	public static int attr35 = 7;
	public static int attr36 = 8;
	public static int attr37 = 9;
	public static int attr38 = 10;
	public static int attr39 = 14;
	public static int attr40 = 15;
	public static int attr41 = 16;
	public static int attr42 = 17;
	public static int attr43 = 18;
	public static int attr44 = 19;
	public static int attr45 = 20;
	public static int attr46 = 21;
	public static int attr47 = 22;
	public static int attr48 = 23;
	public static int attr49 = 24;
	/**
	 * Holds 29 ids in ascending order, and its first 13 entries match attrSetB's first 13.
	 */
	public static int[] attrSetA = new int[]{
		0x7f040084,0x7f040085,0x7f040086,0x7f040087,
		0x7f040089,0x7f04008a,0x7f04008b,0x7f04008c,
		0x7f04008d,0x7f0401b0,0x7f0401cc,0x7f040254,
		0x7f040288,0x7f040390,0x7f040391,0x7f040392,
		0x7f040393,0x7f040401,0x7f040402,0x7f04040e,
		0x7f04040f,0x7f040492,0x7f0404b5,0x7f0404b6,
		0x7f0404b7,0x7f0404b8,0x7f0404fa,0x7f0405a0,
		0x7f0406ab};
	/**
	 * Holds 25 ids in ascending order. It lacks 0x7f040390 to 0x7f040393 and 0x7f0404b5 to
	 * 0x7f0404b8 from attrSetA, and it has 0x7f0406a9 to 0x7f0406ad where attrSetA has only
	 * 0x7f0406ab.
	 */
	public static int[] attrSetB = new int[]{
		0x7f040084,0x7f040085,0x7f040086,0x7f040087,
		0x7f040089,0x7f04008a,0x7f04008b,0x7f04008c,
		0x7f04008d,0x7f0401b0,0x7f0401cc,0x7f040254,
		0x7f040288,0x7f040401,0x7f040402,0x7f04040e,
		0x7f04040f,0x7f040492,0x7f0404fa,0x7f0405a0,
		0x7f0406a9,0x7f0406aa,0x7f0406ab,0x7f0406ac,
		0x7f0406ad};
}
