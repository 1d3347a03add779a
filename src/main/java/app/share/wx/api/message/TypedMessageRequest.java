/*
 * Builds a type-2 response object from a Bundle, and relies wholly on the inherited fromBundle to
 * read its fields.
 */
package app.share.wx.api.message;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class TypedMessageRequest extends BaseResp {

    public TypedMessageRequest(Bundle bundle) 
    {
        fromBundle(bundle);
    }
    
    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
    }

    @Override
    public int getType() {
        return 2;
    }
}
