/*
 * Persists the signed-in account, user settings and cached profile values in one private
 * SharedPreferences file named "locallife", keyed by the StorageKeys constants. init must run
 * before any other method, since all of them go through the static share field it fills. Each
 * write opens an editor, puts or removes one key and calls commit, which writes to disk on the
 * calling thread; the boolean result is ignored. Each read passes a default that is returned while
 * the key is absent, and a key must be read with the same type it was written with, or
 * SharedPreferences throws ClassCastException.
 */
package com.sollevia.linkim.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class StorageHelper {
	/**
	 * Null until init runs; shared by every method.
	 */
	private static SharedPreferences share;

	/**
	 * Later calls reopen the same "locallife" file, so stored values survive.
	 */
	public static void init(Context context) {
		share = context.getSharedPreferences("locallife", Context.MODE_PRIVATE);
	}

	/**
	 * Generic write under any caller-chosen key; a key equal to a StorageKeys value overwrites
	 * that setting.
	 */
	public static void saveStringValue(String key, String value) {
		SharedPreferences.Editor editor = share.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Returns "" for a missing key, so an absent value and a stored empty string cannot be told
	 * apart.
	 */
	public static String getStringValue(String key) {
		return share.getString(key, "");
	}

	public static void saveToken(String token) {
		SharedPreferences.Editor editor = share.edit();
		editor.putString(StorageKeys.TOKENKEYS, token);
		editor.commit();
	}

	/**
	 * Deletes the token key, while clearToken stores ""; both make getToken return "" and isLogin
	 * false.
	 */
	public static void removeToken() {
		SharedPreferences.Editor editor = share.edit();
		editor.remove(StorageKeys.TOKENKEYS);
		editor.commit();
	}

	public static void saveUid(String uid) {
		SharedPreferences.Editor editor = share.edit();
		editor.putString(StorageKeys.ACCOUNTUID, uid);
		editor.commit();
	}

	public static String getUid() {
		return share.getString(StorageKeys.ACCOUNTUID, "");
	}

	public static void removeUid() {
		SharedPreferences.Editor editor = share.edit();
		editor.remove(StorageKeys.ACCOUNTUID);
		editor.commit();
	}

	/**
	 * Expects a JSON array of strings, since getAccountsHis parses the stored text with
	 * JSON.parseArray.
	 */
	public static void saveAccountHis(String his) {
		SharedPreferences.Editor editor = share.edit();
		editor.putString(StorageKeys.ACCOUNTHIS, his);
		editor.commit();
	}

	/**
	 * getYuyan defaults to true, so a fresh install reads as isChinese until false is saved.
	 */
	public static void saveYuyan(boolean isChinese) {
		SharedPreferences.Editor editor = share.edit();
		editor.putBoolean(StorageKeys.ISCHINESE, isChinese);
		editor.commit();
	}

	public static boolean getYuyan() {
		return share.getBoolean(StorageKeys.ISCHINESE, true);
	}

	public static void saveAccountInfo(String info) {
		SharedPreferences.Editor editor = share.edit();
		editor.putString(StorageKeys.ACCOUNTINFO, info);
		editor.commit();
	}

	/**
	 * Returns a new empty list when nothing is stored or the value is "", as after
	 * clearAccountsHis; otherwise the fastjson parse result.
	 */
	public static List<String> getAccountsHis() {
		String ha = share.getString(StorageKeys.ACCOUNTHIS, "");
		List<String> lists = new ArrayList<>();
		if (!TextUtils.isEmpty(ha)) {
			lists = JSON.parseArray(ha, String.class);
		}
		return lists;
	}

	/**
	 * Deletes the key, while clearAccountInfo stores ""; getAccountInfo returns "" either way.
	 */
	public static void removeAccountInfo() {
		SharedPreferences.Editor editor = share.edit();
		editor.remove(StorageKeys.ACCOUNTINFO);
		editor.commit();
	}

	public static String getAccountInfo() {
		return share.getString(StorageKeys.ACCOUNTINFO, "");
	}

	public static String getToken() {
		return share.getString(StorageKeys.TOKENKEYS, "");
	}

	/**
	 * Logged in means only that a non-empty token is stored; the token is not checked further
	 * here.
	 */
	public static boolean isLogin(){
		return !TextUtils.isEmpty(getToken());
	}

	public static void clearToken() {
		SharedPreferences.Editor editor = share.edit();
		editor.putString(StorageKeys.TOKENKEYS, "");
		editor.commit();
	}

	public static void clearAccountInfo() {
		SharedPreferences.Editor editor = share.edit();
		editor.putString(StorageKeys.ACCOUNTINFO, "");
		editor.commit();
	}

	public static void clearAccountsHis() {
		SharedPreferences.Editor editor = share.edit();
		editor.putString(StorageKeys.ACCOUNTHIS, "");
		editor.commit();
	}

	/**
	 * Wipes every key in the file, so all values fall back to their read defaults, e.g. isFirst
	 * becomes true again and getFontSize returns 18.
	 */
	public static void clear() {
		SharedPreferences.Editor editor = share.edit();
		editor.clear();
		editor.commit();
	}

	/**
	 * Only ever writes false; isSearchTip reads true until this has run once, and clear restores
	 * true.
	 */
	public static void setSearchTip() {
		SharedPreferences.Editor editor = share.edit();
		editor.putBoolean(StorageKeys.SEARCHTIP, false);
		editor.commit();
	}

	public static boolean isSearchTip() {
		return share.getBoolean(StorageKeys.SEARCHTIP, true);
	}

	/**
	 * Same one-way flag as the search tip, under its own key.
	 */
	public static void setCompareTip() {
		SharedPreferences.Editor editor = share.edit();
		editor.putBoolean(StorageKeys.COMPARETIP, false);
		editor.commit();
	}

	public static boolean isCompareTip() {
		return share.getBoolean(StorageKeys.COMPARETIP, true);
	}

	/**
	 * Defaults to false until saveIsVip stores a value.
	 */
	public static boolean isVip(){
		return share.getBoolean(StorageKeys.ISVIP, false);
	}

	public static void saveIsVip(boolean isVip){
		SharedPreferences.Editor editor = share.edit();
		editor.putBoolean(StorageKeys.ISVIP, isVip);
		editor.commit();
	}

	/**
	 * way 1 selects SEARCHKEYS and any other value, not just 2, selects SEARCHKEYS_2; json should
	 * be a JSON string array so getHistory can parse it.
	 */
	public static void saveHistory(String json,int way){
		SharedPreferences.Editor editor = share.edit();
		if (way==1) editor.putString(StorageKeys.SEARCHKEYS, json);
		else editor.putString(StorageKeys.SEARCHKEYS_2, json);
		editor.commit();
	}

	public static List<String> getHistory(int way){
		List<String> keys=new ArrayList<>();
		// Uses the same mapping as saveHistory: way 1 reads SEARCHKEYS, any other value
		// SEARCHKEYS_2.
		String json = way==1?share.getString(StorageKeys.SEARCHKEYS, ""):share.getString(StorageKeys.SEARCHKEYS_2, "");
		// Non-empty text is parsed as a string array; an absent key or "" yields the empty list
		// built above.
		if(!TextUtils.isEmpty(json)) return ParseUtil.parseArray(json,String.class);
		return keys;
	}

	public static void saveAutoPlay(boolean isAutoPlay) {
		SharedPreferences.Editor editor = share.edit();
		editor.putBoolean(StorageKeys.AUTOPLAY, isAutoPlay);
		editor.commit();
	}

	/**
	 * Reads false until saveAutoPlay stores a value; getAutoUpdate and getPushOpen default to
	 * false the same way.
	 */
	public static boolean getAutoPlay() {
		return share.getBoolean(StorageKeys.AUTOPLAY, false);
	}


	public static void saveAutoUpdate(boolean isAutoUpdate) {
		SharedPreferences.Editor editor = share.edit();
		editor.putBoolean(StorageKeys.AUTOUPDATE, isAutoUpdate);
		editor.commit();
	}

	public static boolean getAutoUpdate() {
		return share.getBoolean(StorageKeys.AUTOUPDATE, false);
	}

	public static void saveFontSize(int size) {
		SharedPreferences.Editor editor = share.edit();
		editor.putInt(StorageKeys.FONTSIZE, size);
		editor.commit();
	}

	public static int getFontSize() {
		// 18 is returned until saveFontSize stores a value, and again after clear.
		return share.getInt(StorageKeys.FONTSIZE, 18);
	}

	public static void savePushOpen(boolean isOpen) {
		SharedPreferences.Editor editor = share.edit();
		editor.putBoolean(StorageKeys.PUSHOPEN, isOpen);
		editor.commit();
	}

	public static boolean getPushOpen() {
		return share.getBoolean(StorageKeys.PUSHOPEN, false);
	}

	/**
	 * true until notFirst runs; notFirst only ever writes false, and clear makes this true again.
	 */
	public static boolean isFirst() {
		return share.getBoolean(StorageKeys.ISFRIST, true);
	}

	public static void notFirst(){
		SharedPreferences.Editor editor = share.edit();
		editor.putBoolean(StorageKeys.ISFRIST, false);
		editor.commit();
	}

	public static int getOwnMoney() {
		// Stored as an int, so fractional amounts cannot be kept under this key.
		return share.getInt(StorageKeys.OWN_MONEY, 0);
	}

	public static void saveOwnMoney(int object){
		SharedPreferences.Editor editor = share.edit();
		editor.putInt(StorageKeys.OWN_MONEY, object);
		editor.commit();
	}
	/**
	 * INVITE_CODE ("invite_code") and INVITECODE ("invitecode") are separate keys, so
	 * getInviteCode and getOwnInviteCode never see each other's value.
	 */
	public static String getInviteCode() {
		return share.getString(StorageKeys.INVITE_CODE, "");
	}

	public static void saveInviteCode(String c){
		SharedPreferences.Editor editor = share.edit();
		editor.putString(StorageKeys.INVITE_CODE, c);
		editor.commit();
	}
	public static String getUserIcon() {
		return share.getString(StorageKeys.USERICON, "");
	}

	public static void saveUserIcon(String icon){
		SharedPreferences.Editor editor = share.edit();
		editor.putString(StorageKeys.USERICON, icon);
		editor.commit();
	}
	public static String getTuiguanlianjie() {
		return share.getString(StorageKeys.TUIGUANGLINK, "");
	}

	public static void saveTuiguanlianji(String tip){
		SharedPreferences.Editor editor = share.edit();
		editor.putString(StorageKeys.TUIGUANGLINK, tip);
		editor.commit();
	}

	public static String getJiaoiuqun() {
		return share.getString(StorageKeys.HOTGROUP, "");
	}

	public static void saveJiaoiuqu(String l){
		SharedPreferences.Editor editor = share.edit();
		editor.putString(StorageKeys.HOTGROUP, l);
		editor.commit();
	}

	public static String getShareContent() {
		return share.getString(StorageKeys.SHARE_CONTENT, "");
	}
	public static void saveShareContent(String l){
		SharedPreferences.Editor editor = share.edit();
		editor.putString(StorageKeys.SHARE_CONTENT, l);
		editor.commit();
	}
	public static boolean isSetPayPwd() {
		return share.getBoolean(StorageKeys.IS_SET_PASS, false);
	}
	public static void setPayPwd(boolean set) {
		SharedPreferences.Editor editor = share.edit();
		editor.putBoolean(StorageKeys.IS_SET_PASS,set);
		editor.commit();
	}

	/**
	 * The amount is kept as text, defaulting to "0.00" rather than ""; getProfit uses the same
	 * default.
	 */
	public static String getYuePrice() {
		return share.getString(StorageKeys.ACCOUNTYUE,"0.00");
	}
	public static void setYuePrice(String y) {
		SharedPreferences.Editor  editor = share.edit();
		editor.putString(StorageKeys.ACCOUNTYUE,y);
		editor.commit();
	}
	/**
	 * Stored as a float and widened to double on return, so 0.1f reads back as about
	 * 0.10000000149.
	 */
	public static double getDis() {
		return share.getFloat(StorageKeys.DISACCOUNT,0);
	}
	public static void setDis(float y) {
		SharedPreferences.Editor editor = share.edit();
		editor.putFloat(StorageKeys.DISACCOUNT,y);
		editor.commit();
	}
	/**
	 * A separate key from getDis, defaulting to "0"; setDis and setDisString do not update each
	 * other.
	 */
	public static String getDisString() {
		return share.getString(StorageKeys.DISACCOUNTSTRING,"0");
	}
	public static void setDisString(String y) {
		SharedPreferences.Editor editor = share.edit();
		editor.putString(StorageKeys.DISACCOUNTSTRING,y);
		editor.commit();
	}
	public static String getGradeName() {
		return share.getString(StorageKeys.GRADENAME,"");
	}
	public static void setGradeName(String y) {
		SharedPreferences.Editor editor = share.edit();
		editor.putString(StorageKeys.GRADENAME,y);
		editor.commit();
	}
	public static String getProfit() {
		return share.getString(StorageKeys.PROFIT,"0.00");
	}
	public static void setProfit(String y) {
		SharedPreferences.Editor editor = share.edit();
		editor.putString(StorageKeys.PROFIT,y);
		editor.commit();
	}
	public static String getUserPhone() {
		return share.getString(StorageKeys.USERPHONE,"");
	}
	public static void setUserPhone(String y) {
		SharedPreferences.Editor editor = share.edit();
		editor.putString(StorageKeys.USERPHONE,y);
		editor.commit();
	}

	public static String getOwnInviteCode() {
		return share.getString(StorageKeys.INVITECODE,"");
	}
	public static void setOwnInviteCode(String y) {
		SharedPreferences.Editor editor = share.edit();
		editor.putString(StorageKeys.INVITECODE,y);
		editor.commit();
	}

	public static String getWxPicImg() {
		return share.getString(StorageKeys.WXPICIMG,"");
	}
	public static void setWxPicImg(String y) {
		SharedPreferences.Editor editor = share.edit();
		editor.putString(StorageKeys.WXPICIMG,y);
		editor.commit();
	}
}
