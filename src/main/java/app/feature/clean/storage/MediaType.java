/*
 * Reads block statistics of the internal data partition through StatFs and turns them into display
 * strings. These strings are the free space, a rounded capacity tier for the total size, and the
 * free share as a percentage. Each public reader builds its own StatFs from
 * Environment.getDataDirectory(), so no state is shared and the methods can be called in any
 * order. formatSize is the common step that scales a byte count to the largest 1024-based unit
 * whose value is at least 1. Number patterns and unit suffixes all come from StringDecoder.decode.
 */
package app.feature.clean.storage;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import app.common.StringDecoder;

public class MediaType {
    /**
     * 格式化存储空间
     */
    public static String formatSize(long size) {
        // The same decoded pattern formats the GB, MB and KB branches; the bytes branch skips it.
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(""));
        double gb = size / (1024.0 * 1024 * 1024);//因为文件存储单位是1024进制的，所以这里转换时除以1024*1024*1024
        // The checks run from the largest unit down, so the first unit that gives a value of at
        // least 1 wins: 1536 bytes gives gb and m below 1 but k = 1.5, so the KB branch returns.
        if (gb >= 1) {
            return decimalFormat.format(gb) + StringDecoder.decode("");
        }
        double m = size / (1024.0 * 1024);
        if (m >= 1) {
            return decimalFormat.format(m) + StringDecoder.decode("");
        }
        double k = size / 1024.0;
        if (k >= 1) {
            return decimalFormat.format(k) + StringDecoder.decode("");
        }
        // Counts below 1024, including 0 and negative values, come out as the raw integer followed
        // by the decoded suffix.
        return size + StringDecoder.decode("");
    }

    /**
     * 获取内部存储空间闲置
     */
    public static String getAvailableSpace() {
        File path = Environment.getDataDirectory();//获取内部存储的路径
        StatFs stat = new StatFs(path.getPath());//创建磁盘空间信息的容器
        long blockSizeLong = stat.getBlockSizeLong();//获取每个block的大小
        long blockCountLong = stat.getBlockCountLong();//获取磁盘空间的block总数
        long availableBlocksLong = stat.getAvailableBlocksLong();//获取可用block的个数
        // Available blocks leave out space the system reserves, so this can be smaller than the
        // free block count.
        long availableSize = availableBlocksLong * blockSizeLong;//可用空间=可用block数 * block大小
        return formatSize(availableSize);
    }


    /**
     * 获取内部存储空间总容量所属的档位
     */
    public static String getCapacityLabel() {
        File path = Environment.getDataDirectory();//获取内部存储的路径
        StatFs stat = new StatFs(path.getPath());//创建磁盘空间信息的容器
        long blockSizeLong = stat.getBlockSizeLong();//获取每个block的大小
        long blockCountLong = stat.getBlockCountLong();//获取磁盘空间的block总数
        long capacity = blockCountLong * blockSizeLong;//磁盘空间的总空间=block总数*block大小
        // 1024 * 1024 * 1024 still fits in an int, and the trailing L makes the last multiply
        // long, so the largest tier, 2048 GiB (2^41 bytes), does not overflow.
        long[] array = {1024 * 1024 * 1024 * 2L, 1024 * 1024 * 1024 * 4L, 1024 * 1024 * 1024 * 8L,
                1024 * 1024 * 1024 * 16L, 1024 * 1024 * 1024 * 32L, 1024 * 1024 * 1024 * 64L,
                1024 * 1024 * 1024 * 128L, 1024 * 1024 * 1024 * 256L, 1024 * 1024 * 1024 * 512L,
                1024 * 1024 * 1024 * 1024L, 1024 * 1024 * 1024 * 2048L};
        //这里是把内存的标准定为2G,4G,8G,16G,32G,64G,128G,256G,512G,1024G,2048G
        String[] capacityLabel = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode("")};
        int i;
        // Picks the first tier that is at least the capacity: a 100 GiB partition passes 2 through
        // 64 GiB and stops at index 6, the 128 GiB tier.
        for (i = 0; i < array.length; i++) {
            if (i == array.length) {
                i--;
                break;
            }
            if (capacity <= array[i]) {
                break;
            }
        }
        return capacityLabel[i];
    }

    /**
     * 获取内部存储空间闲置比例
     */
    public static String getUsagePercent() {
        File path = Environment.getDataDirectory();//获取内部存储的路径
        StatFs stat = new StatFs(path.getPath());//创建磁盘空间信息的容器

        long blockSizeLong = stat.getBlockSizeLong();
        long blockCountLong = stat.getBlockCountLong();
        long availableBlocksLong = stat.getAvailableBlocksLong();//可用block个数，不含系统保留部分

        // 获取内部存储的闲置空间的大小=可用block数*block大小
        String spaceSize = Double.toString(availableBlocksLong * blockSizeLong);
        BigDecimal num1 = new BigDecimal(spaceSize);

        //获取磁盘空间的总空间
        String totalSpaceSize = Double.toString(blockCountLong * blockSizeLong);
        BigDecimal num2 = new BigDecimal(totalSpaceSize);
        // This is the free share of the total, divided to 2 decimal places with half-up rounding
        // and then scaled: 30 GiB free of 128 GiB gives 0.234375, then 0.23, then about 23. A
        // total of 0 makes divide throw ArithmeticException.
        double percent = num1
                .divide(num2, 2, BigDecimal.ROUND_HALF_UP)//四舍五入
                .doubleValue() * 100;
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(""));
        return decimalFormat.format(percent);
    }
}
