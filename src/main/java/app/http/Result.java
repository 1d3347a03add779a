package app.http;

/**
 * The outcome of a request: code 0 with the parsed data, or a negative code (-1 not sent, -2 the
 * server refused, -3 the answer could not be read) with the HTTP status and the error.
 */
public class Result<T> {
    public int code;
    public T data;
    public String message;
    public long id;
    public int status;
    public Exception exception;

    public Result(T data) {
        this.code = 0;
        this.data = data;
    }

    public Result(int code) {
        this.code = code;
    }

    public Result(int code, long id) {
        this.code = code;
        this.id = id;
    }

    public Result(int code, int status, Exception exception) {
        this.code = code;
        this.status = status;
        this.exception = exception;
        this.message = exception == null ? null : exception.getMessage();
    }
}
