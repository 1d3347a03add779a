package app.network.core.call.request;

public interface RequestBuilder<REQUEST> {

    RequestBuilder setUrl(String url);

    RequestBuilder setRequest(REQUEST req);

    RequestBuilder setTimeout(int timeout);

    RequestBuilder setCallAdapter(Callback callback);

    RequestBuilder setParser(Parser parser);

    RequestBuilder setTransformer(Transformer transformer);

    Call build();
}
