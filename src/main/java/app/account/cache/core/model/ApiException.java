package app.account.cache.core.model;

/**
 * Api 业务异常
 */

public class ApiException extends Exception {
    public  int code;

    public ApiException(int code,String msg){
        super(msg);
        this.code=code;
    }

    public int getCode() {
        return code;
    }

}
