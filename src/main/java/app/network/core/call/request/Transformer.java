package app.network.core.call.request;

public interface Transformer<E, T> {

    E forward(E e);

    T transform(T t) throws java.io.IOException;
}
