/*
 * Shared static ints: four fields with no initializer that stay 0 until assigned elsewhere, two
 * mutable codes preset to 0x99 and 0x98, and four final state codes numbered 1 to 4.
 */
package com.sollevia.linkim.utils;

public class Constans {
	public static int P_HEIGHT;
	public static int P_WIGHT;
	public static int BASE_HEADER=0X99;
	public static int BASE_FOOTER=0X98;
	public static int BASE_TITLE_HEIGHT;
	public static int P_STATUSBAR_HEIGHT;

	/***
	 * 播放状态
	 */
	//流畅/标准/高清/超清
	public static final int STATE_LIUCHANG=0X01;
	public static final int STATE_BIAOZHUN=0X02;
	public static final int STATE_GAOQING=0X03;
	public static final int STATE_CHAOQING=0X04;


}
