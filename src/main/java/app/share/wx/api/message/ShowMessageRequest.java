/*
 * Moves a show-message request in and out of an Android Bundle. toBundle writes the language,
 * country and message-object keys, and fromBundle reads the same keys back. The constructor fills
 * the fields from a bundle at creation time.
 */
package app.share.wx.api.message;

import android.os.Bundle;

import app.share.wx.api.base.BaseRequest;

public class ShowMessageRequest extends BaseRequest {
    public ShowMessageObject showMessageObject;
    public String lang;
    public String country;

    public ShowMessageRequest(Bundle bundle) {
        fromBundle(bundle);
    }

    @Override
    public boolean isValid() {
        // A missing message object makes the request invalid without throwing.
        return showMessageObject == null ? false : showMessageObject.isValid();
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public void toBundle(Bundle bundle) {
        Bundle showmessageObjBundle = ShowMessageObject.Util.toBundle(showMessageObject);
        // Base fields are written into the object bundle, so the putAll below copies them into the
        // target together with the object keys.
        super.toBundle(showmessageObjBundle);

        bundle.putString("_wxapi_showmessage_req_lang", lang);
        bundle.putString("_wxapi_showmessage_req_country", country);
        bundle.putAll(showmessageObjBundle);
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);

        lang = bundle.getString("_wxapi_showmessage_req_lang");
        country = bundle.getString("_wxapi_showmessage_req_country");
        showMessageObject = ShowMessageObject.Util.fromBundle(bundle);
    }
}
