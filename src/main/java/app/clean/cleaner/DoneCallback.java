package app.clean.cleaner;

/**
 * 接收一个 long 结果的回调
 */
public interface DoneCallback {
    void onDone(long value);
}
