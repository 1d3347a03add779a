/*
 * Gives each ScanType a fixed case number from 1 to 22, indexed by the constant's ordinal, so
 * switch code can branch on scan type.
 */
package app.callback2;

import app.scan.model.ScanType;

/**
 * Switch table mapping {@link ScanType} ordinals to case indexes.
 */
public final class CategoryOrdinalMap {
	public static final int[] $SwitchMap$scanner$core$model$ScanType;

	static {
		// Sized by values() so every ordinal is a valid index; constants not assigned below keep
		// 0.
		int[] map = new int[ScanType.values().length];
		map[ScanType.ALL.ordinal()] = 1;
		map[ScanType.FAST_SCAN.ordinal()] = 2;
		map[ScanType.DEEP_CLEAN.ordinal()] = 3;
		map[ScanType.WECHAT.ordinal()] = 4;
		map[ScanType.QQ.ordinal()] = 5;
		map[ScanType.WHATSAPP.ordinal()] = 6;
		map[ScanType.RESIDUAL.ordinal()] = 7;
		map[ScanType.IMAGE.ordinal()] = 8;
		map[ScanType.DUPLICATE_FILE.ordinal()] = 9;
		map[ScanType.BIG_FILE.ordinal()] = 10;
		map[ScanType.APK.ordinal()] = 11;
		map[ScanType.VIDEO.ordinal()] = 12;
		map[ScanType.AUDIO.ordinal()] = 13;
		map[ScanType.DOWNLOAD.ordinal()] = 14;
		map[ScanType.DOCUMENT.ordinal()] = 15;
		map[ScanType.FACEBOOK.ordinal()] = 16;
		map[ScanType.LINE.ordinal()] = 17;
		map[ScanType.KAKAO_TALK.ordinal()] = 18;
		map[ScanType.TELEGRAM.ordinal()] = 19;
		map[ScanType.VIBER.ordinal()] = 20;
		map[ScanType.TIKTOK.ordinal()] = 21;
		map[ScanType.SDCARD_INDEX_SCAN.ordinal()] = 22;
		// Published only after all entries are filled; for example, the entry at QQ's ordinal
		// reads back 5.
		$SwitchMap$scanner$core$model$ScanType = map;
	}
}
