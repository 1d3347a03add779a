/*
 * Declares the two entry points of a login flow and, in AccountLoader, the factory that builds
 * one. create picks the host by flow type. createFor then checks the type with ParamsBuilder and
 * maps it to a concrete flow class, which it constructs with that host and type.
 */
package app.login;

import android.content.Context;
import android.os.Bundle;

import app.crypto.rsa.ParamsBuilder;
import app.account.errors.ErrorCodeException;
import app.login.flow.LoginController;
import app.login.flow.LoginStarter;
import app.login.flow.SmsLoginStarter;
import app.common.StringDecoder;

public interface Strings2 {

    void start(Bundle prefs, LoadCallback callback);

    void begin(LoadCallback callback);

    class AccountLoader {

        public static Strings2 create(Context context, int flowType) throws ErrorCodeException {
            Strings2 flow;
            // 类型 11 只需要 Context，其余类型需要 Activity
            ActivityHost contextHost = flowType == 11 ? new AppContextHolder(context) : new MediaType(context);
            flow = createFor(contextHost, flowType);
            return flow;
        }

        public static Strings2 createFor(ActivityHost contextHost, int flowType) throws ErrorCodeException {
            Strings2 flow = null;
            // Types rejected by ParamsBuilder end here with an ErrorCodeException carrying the
            // type.
            if (!ParamsBuilder.isValid(flowType)) {
                throw new ErrorCodeException(flowType, StringDecoder.decode(""));
            }
            switch (flowType) {
                case 3:
                    flow = new app.login.flow.FileItem(contextHost, flowType);
                    break;
                case 7:
                    flow = new app.account.cache.core.login.flow.AttributionContext(contextHost, flowType);
                    break;
                case 8:
                    flow = new app.login.flow.MediaType(contextHost, flowType);
                    break;
                case 9:
                    flow = new app.login.flow.Strings2(contextHost, flowType);
                    break;
                case 11:
                    flow = new app.login.flow.ChildSectionAdapter(contextHost, flowType);
                    break;
                case 12:
                    flow = new LoginStarter(contextHost, flowType);
                    break;
                case 14:
                    flow = new LoginController(contextHost, flowType);
                    break;
                case 15:
                    flow = new SmsLoginStarter(contextHost, flowType);
                    break;
            }
            // A type that passes isValid but matches none of the eight cases returns null, so
            // callers must check for it.
            return flow;
        }
    }

}
