/*
 * Checked IOException subtype that carries only a message, for read failures.
 */
package app.error;

import java.io.IOException;

public class ReadException extends IOException {
    public ReadException(String msg) {
        super(msg);
    }
}
