package app.network.core.call.request;

public interface Call<T> {

    RequestBuilder<T> builder();

    void execute();
}
