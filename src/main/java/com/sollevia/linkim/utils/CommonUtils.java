/*
 * Converts between date strings and epoch milliseconds with SimpleDateFormat in the default time
 * zone, and formats phone numbers, prices and time spans for display; each method builds its own
 * formatter.
 */
package com.sollevia.linkim.utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonUtils {

	/**
	 * Parses a "yyyy-MM-dd HH:mm:ss" string to epoch milliseconds; on a ParseException it prints
	 * the trace and returns -1.
	 */
	public static long timeTotimeStamp(String date_time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			return sdf.parse(date_time).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return -1;
	}
	public static String stampToDate(long s){
	    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
	    Date date = new Date(s);
	    return simpleDateFormat.format(date);
	}

	public static String stampToDateDate(String s){
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Throws NumberFormatException when s is not a decimal long.
		Long l = new Long(s);
		Date date = new Date(l);
		return simpleDateFormat.format(date);
	}

	public static String getPhone(String phone){
		// Masks the middle four digits of each 11-digit run, e.g. "13812345678" becomes
		// "138****5678"; shorter digit runs pass through unchanged.
		return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
	}


	public static String doubleToString(double price){
		DecimalFormat decimalFormat=new DecimalFormat("0.00");
		return decimalFormat.format(price);//format 返回的是字符串
	}


	/**
	 * @return String
	 * @Title: getTimeDiff
	 * @Description:获取时间差
	 */
	public static String getTimeDiff(long time1, long time2) {
		// The day count is subtracted from the hour field but never printed: a diff of 90061000 ms
		// (1 d 1 h 1 min 1 s) gives "01小时01分01秒".
		long diff = time1 - time2;
		long day = diff / (24 * 60 * 60 * 1000);
		long hour = (diff / (60 * 60 * 1000) - day * 24);
		String hstr = "";
		if (hour < 10) {
			hstr = "0" + hour;
		} else {
			hstr = hour + "";
		}
		long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
		String mstr = "";
		if (min < 10) {
			mstr = "0" + min;
		} else {
			mstr = min + "";
		}
		long s = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
		String sstr = "";
		if (s < 10) {
			sstr = "0" + s;
		} else {
			sstr = s + "";
		}
		return hstr + "小时" + mstr + "分" + sstr+"秒";// 时间差的显示
	}




}
