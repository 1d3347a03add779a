package app.share.wx.api.message;

import android.os.Bundle;

import app.share.wx.api.base.BaseMessage;

public class TypedMessageRequest extends BaseMessage {

    public TypedMessageRequest(Bundle bundle) 
    {
        fromBundle(bundle);
    }
    
    /**
     * This class adds no fields, so reading is left entirely to the base message.
     */
    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
    }

    @Override
    public int getType() {
        return 2;
    }
}
