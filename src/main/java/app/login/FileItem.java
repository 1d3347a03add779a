/*
 * Callback that receives a result code and a Bundle of result data.
 */
package app.login;

import android.os.Bundle;

public interface FileItem {

    public void onResult(int resultCode, Bundle bundle);

}
