package app.gesture;

import android.view.MotionEvent;

/** Touch helpers TouchGestureDetector calls. */
public final class BigFileCleaner {
    private BigFileCleaner() {
    }

    /** The index of the pointer a pointer-down/up action is about. */
    public static int subList(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
