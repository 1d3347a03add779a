package app.io.codec;

import java.util.concurrent.atomic.AtomicBoolean;

/* Set once the server has answered with code 44007. */
public final class BooleanHolder {
    public static final AtomicBoolean flag = new AtomicBoolean(false);
}
