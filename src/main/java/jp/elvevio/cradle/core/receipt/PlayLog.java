/*
 * Holds one play event parsed from the game's JSON. parse reads each key into a field through the
 * CradleUtils opt helpers, and the getters return the values unchanged. Nothing sets the fields
 * after parse.
 */
package jp.elvevio.cradle.core.receipt;

import org.json.JSONObject;

import jp.elvevio.cradle.core.CradleUtils;

/**
 * One playback event as the game hands it over, sent by Cradle#sendPlayLog.
 */
public final class PlayLog {

	private int musicId;
	private int bookId;
	private int contentId;
	private int actionId;
	/**
	 * Filled from the key "isStart"; sample below comes from "isSample".
	 */
	private boolean start;
	private boolean sample;
	private int type;
	/**
	 * extraVal01 to extraVal05 come from keys of the same names.
	 */
	private int extraVal01;
	private int extraVal02;
	private int extraVal03;
	private int extraVal04;
	private int extraVal05;
	private String extraStr;

	/**
	 * Missing keys give 0, false and a null extraStr.
	 */
	public static PlayLog parse(String json) {
		JSONObject obj = CradleUtils.parseJsonObject(json);
		PlayLog log = new PlayLog();
		// For {"musicId":1,"extraVal05":6}, musicId is 1, extraVal05 is 6, and every other number
		// stays 0.
		log.musicId = CradleUtils.optInt(obj, "musicId");
		log.bookId = CradleUtils.optInt(obj, "bookId");
		log.contentId = CradleUtils.optInt(obj, "contentId");
		log.actionId = CradleUtils.optInt(obj, "actionId");
		log.start = CradleUtils.optBoolean(obj, "isStart");
		log.sample = CradleUtils.optBoolean(obj, "isSample");
		log.type = CradleUtils.optInt(obj, "type");
		log.extraVal01 = CradleUtils.optInt(obj, "extraVal01");
		log.extraVal02 = CradleUtils.optInt(obj, "extraVal02");
		log.extraVal03 = CradleUtils.optInt(obj, "extraVal03");
		log.extraVal04 = CradleUtils.optInt(obj, "extraVal04");
		log.extraVal05 = CradleUtils.optInt(obj, "extraVal05");
		// Stays null when the key is absent, unlike the numeric fields, which fall back to 0.
		log.extraStr = CradleUtils.optString(obj, "extraStr");
		return log;
	}

	public final int getMusicId() {
		return musicId;
	}

	public final int getBookId() {
		return bookId;
	}

	public final int getContentId() {
		return contentId;
	}

	public final int getActionId() {
		return actionId;
	}

	public final boolean isStart() {
		return start;
	}

	public final boolean isSample() {
		return sample;
	}

	public final int getType() {
		return type;
	}

	public final int getExtraVal01() {
		return extraVal01;
	}

	public final int getExtraVal02() {
		return extraVal02;
	}

	public final int getExtraVal03() {
		return extraVal03;
	}

	public final int getExtraVal04() {
		return extraVal04;
	}

	public final int getExtraVal05() {
		return extraVal05;
	}

	public final String getExtraStr() {
		return extraStr;
	}
}
