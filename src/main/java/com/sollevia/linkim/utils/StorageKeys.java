/*
 * String names of the SharedPreferences entries that StorageHelper reads and writes; saved data is
 * found only by these exact strings, so changing a value makes earlier saved entries read as their
 * defaults.
 */
package com.sollevia.linkim.utils;

public class StorageKeys {
	public static final String TOKENKEYS="tokenkeys";
	public static final String ACCOUNTUID="accountuid";
	public static final String ACCOUNTHIS="accounthis";
	public static final String ACCOUNTINFO="accountinfo";
	public static final String ISFRIST="isfrist";
	public static final String ISVIP="isvip";
	public static final String SEARCHKEYS="searchkeys";
	public static final String SEARCHKEYS_2="searchkeys_2";
	public static final String FONTSIZE="fontsize";
	public static final String PUSHOPEN="pushopen";
	public static final String AUTOUPDATE="autoupdate";
	public static final String AUTOPLAY="autoplay";
	public static final String COMPARETIP="comparetip";
	public static final String SEARCHTIP="searchtip";
	/**
	 * Values such as "ischinsese", "ownmoeny" and "accountyu" are the names already stored on
	 * devices and must stay spelled as they are.
	 */
	public static final String ISCHINESE="ischinsese";
	public static final String OWN_MONEY="ownmoeny";
	public static final String INVITE_CODE="invite_code";
	public static final String SHARE_CONTENT="share_content";
	public static final String USERICON="usericon";
	public static final String TUIGUANGLINK="tuiguanglink";
	public static final String HOTGROUP="hotgroup";
	public static final String IS_SET_PASS="issetpass";

	public static final String ACCOUNTYUE="accountyu";
	public static final String DISACCOUNT="disaccount";
	public static final String DISACCOUNTSTRING="DISACCOUNTSTRING";
	public static final String GRADENAME="gradename";
	public static final String PROFIT="profit";
	public static final String USERPHONE="userphone";
	/**
	 * INVITE_CODE and INVITECODE, like DISACCOUNT and DISACCOUNTSTRING, are distinct entries
	 * despite their similar names.
	 */
	public static final String INVITECODE="invitecode";
	public static final String WXPICIMG="wxpicimg";
}
