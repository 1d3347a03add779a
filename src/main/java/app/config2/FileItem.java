/*
 * Maps string keys to FileType values through a shared resolver, and holds two level bounds.
 * Eleven public static keys first get values from their field initializers. The static block runs
 * after those initializers in source order and rebuilds each key as a decoded prefix followed by
 * ActionSheetFragment's default text. KeyResolver.resolve reads the keys through the static
 * getters, so it sees their current values, including any later reassignment. The resolver's level
 * getters read the same static fields as the outer ones.
 */
package app.config2;

import experiment.ActionSheetFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

public final class FileItem {
    /**
     * Public and mutable; getMinLevel and KeyResolver.getMinLevel both read it live.
     */
    public static int minLevel = 1;
    public static int maxLevel = 2;

    /**
     * Holds no state of its own; every answer it gives comes from the static key and level fields.
     */
    public static final KeyResolver keyResolver = new KeyResolver(null);

    // 键名混淆（运行时解码）
    public static String keyOne   = StringDecoder.decode("");
    public static String keyTwo   = StringDecoder.decode("");
    public static String keyThree = StringDecoder.decode("");
    public static String keyFour  = StringDecoder.decode("");
    public static String keyFive  = StringDecoder.decode("");
    public static String keySix   = StringDecoder.decode("");
    public static String keySeven = StringDecoder.decode("");
    public static String keyEight = StringDecoder.decode("");
    public static String keyNine  = StringDecoder.decode("");
    public static String keyTen   = StringDecoder.decode("");
    public static String keyEleven= StringDecoder.decode("");

    // 键名重新生成：解码前缀 + 默认文本
    static {
        // Sets the bounds to the same values as their initializers, so they are 1 and 2 once the
        // class has loaded.
        minLevel = 1;
        maxLevel = 2;
        // Each key is built the same way: a fresh builder seeded with a decoded string, then the
        // default text appended, and the result replaces the field initializer's value.
        StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
        ActionSheetFragment.Companion companion = ActionSheetFragment.Companion;
        // getDefaultText is called once per key, eleven times in all, so each key takes whatever
        // it returns at that moment.
        keyOne = builder.append(ActionSheetFragment.getDefaultText()).toString();
        StringBuilder builder1 = new StringBuilder(StringDecoder.decode(""));
        ActionSheetFragment.Companion companion1 = ActionSheetFragment.Companion;
        keyTwo = builder1.append(ActionSheetFragment.getDefaultText()).toString();
        StringBuilder builder2 = new StringBuilder(StringDecoder.decode(""));
        ActionSheetFragment.Companion companion2 = ActionSheetFragment.Companion;
        keyThree = builder2.append(ActionSheetFragment.getDefaultText()).toString();
        StringBuilder builder3 = new StringBuilder(StringDecoder.decode(""));
        ActionSheetFragment.Companion companion3 = ActionSheetFragment.Companion;
        keyFour = builder3.append(ActionSheetFragment.getDefaultText()).toString();
        StringBuilder builder4 = new StringBuilder(StringDecoder.decode(""));
        ActionSheetFragment.Companion companion4 = ActionSheetFragment.Companion;
        keyFive = builder4.append(ActionSheetFragment.getDefaultText()).toString();
        StringBuilder builder5 = new StringBuilder(StringDecoder.decode(""));
        ActionSheetFragment.Companion companion5 = ActionSheetFragment.Companion;
        keySix = builder5.append(ActionSheetFragment.getDefaultText()).toString();
        StringBuilder builder6 = new StringBuilder(StringDecoder.decode(""));
        ActionSheetFragment.Companion companion6 = ActionSheetFragment.Companion;
        keySeven = builder6.append(ActionSheetFragment.getDefaultText()).toString();
        StringBuilder builder7 = new StringBuilder(StringDecoder.decode(""));
        ActionSheetFragment.Companion companion7 = ActionSheetFragment.Companion;
        keyEight = builder7.append(ActionSheetFragment.getDefaultText()).toString();
        StringBuilder builder8 = new StringBuilder(StringDecoder.decode(""));
        ActionSheetFragment.Companion companion8 = ActionSheetFragment.Companion;
        keyNine = builder8.append(ActionSheetFragment.getDefaultText()).toString();
        StringBuilder builder9 = new StringBuilder(StringDecoder.decode(""));
        ActionSheetFragment.Companion companion9 = ActionSheetFragment.Companion;
        keyTen = builder9.append(ActionSheetFragment.getDefaultText()).toString();
        StringBuilder builder10 = new StringBuilder(StringDecoder.decode(""));
        ActionSheetFragment.Companion companion10 = ActionSheetFragment.Companion;
        keyEleven = builder10.append(ActionSheetFragment.getDefaultText()).toString();
    }

/** Resolves string keys to FileType values.
 *
 * */
    public static final class KeyResolver {
        public KeyResolver() {
        }

        /**
         * Tests the keys from one to eleven and returns the type of the first that equals str, so
         * if two keys hold the same text the earlier one wins. Intrinsics.areEqual accepts null,
         * and the static block leaves every key non-null, so a null str matches none unless a key
         * is later set to null. For example, str equal to keyEleven fails ten checks and returns
         * unknownFile, while text matching no key returns otherFile.
         */
        public final FileType resolve(String str) {
            if (Intrinsics.areEqual(str, getKeyOne())) {
                return FileType.textFile;
            }
            if (Intrinsics.areEqual(str, getKeyTwo())) {
                return FileType.audioFile;
            }
            if (Intrinsics.areEqual(str, getKeyThree())) {
                return FileType.videoFile;
            }
            if (Intrinsics.areEqual(str, getKeyFour())) {
                return FileType.archiveFile;
            }
            if (Intrinsics.areEqual(str, getKeyFive())) {
                return FileType.documentFile;
            }
            if (Intrinsics.areEqual(str, getKeySix())) {
                return FileType.cellCollector;
            }
            if (Intrinsics.areEqual(str, getKeySeven())) {
                return FileType.imageFile;
            }
            if (Intrinsics.areEqual(str, getKeyEight())) {
                return FileType.fontFile;
            }
            if (Intrinsics.areEqual(str, getKeyNine())) {
                return FileType.apkFile;
            }
            if (Intrinsics.areEqual(str, getKeyTen())) {
                return FileType.binaryFile;
            }
            return Intrinsics.areEqual(str, getKeyEleven()) ? FileType.unknownFile : FileType.otherFile;
        }

        /**
         * Delegates to the outer static getter, so it reflects any change to FileItem.maxLevel.
         */
        public final int getMaxLevel() {
            return FileItem.getMaxLevel();
        }

        public final int getMinLevel() {
            return FileItem.getMinLevel();
        }

        /**
         * Ignores its marker argument and runs the no-argument constructor; keyResolver's
         * initializer calls it with null.
         */
        public /* synthetic */ KeyResolver(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }


    /**
     * These accessors return the current field values, and KeyResolver reads the keys and levels
     * through them.
     */
    public static final int getMaxLevel() {
        return maxLevel;
    }

    public static final int getMinLevel() {
        return minLevel;
    }

    public static final String getKeyOne() {
        return keyOne;
    }

    public static final String getKeyTwo() {
        return keyTwo;
    }

    public static final String getKeyThree() {
        return keyThree;
    }

    public static final String getKeyFour() {
        return keyFour;
    }

    public static final String getKeyFive() {
        return keyFive;
    }

    public static final String getKeySix() {
        return keySix;
    }

    public static final String getKeySeven() {
        return keySeven;
    }

    public static final String getKeyEight() {
        return keyEight;
    }

    public static final String getKeyNine() {
        return keyNine;
    }

    public static final String getKeyTen() {
        return keyTen;
    }

    public static final String getKeyEleven() {
        return keyEleven;
    }
}
