package app.ads;

/** A check or callback on one value. */
public interface Predicate<T> {
    boolean test(T value);
}
