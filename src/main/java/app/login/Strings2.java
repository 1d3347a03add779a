package app.login;

import android.content.Context;
import android.os.Bundle;

import app.crypto.rsa.ParamsBuilder;
import app.account.errors.ErrorCodeException;
import app.login.flow.AccountLoginTask;
import app.login.impl.ContextTask;
import app.login.flow.EmailLoginTask;
import app.login.flow.LoginController;
import app.login.flow.LoginStarter;
import app.login.flow.PhoneLoginTask;
import app.login.flow.SmsLoginStarter;
import app.login.flow.TokenLoginTask;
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
            if (!ParamsBuilder.isValid(flowType)) {
                throw new ErrorCodeException(flowType, StringDecoder.decode(""));
            }
            switch (flowType) {
                case 3:
                    flow = new TokenLoginTask(contextHost, flowType);
                    break;
                case 7:
                    flow = new AccountLoginTask(contextHost, flowType);
                    break;
                case 8:
                    flow = new PhoneLoginTask(contextHost, flowType);
                    break;
                case 9:
                    flow = new EmailLoginTask(contextHost, flowType);
                    break;
                case 11:
                    flow = new LoginStarter(contextHost, flowType);
                    break;
                case 12:
                    flow = new ContextTask(contextHost, flowType);
                    break;
                case 14:
                    flow = new LoginController(contextHost, flowType);
                    break;
                case 15:
                    flow = new SmsLoginStarter(contextHost, flowType);
                    break;
            }
            return flow;
        }
    }

}
