package app.contract;

/** A start-up step the clean facade runs once when it is initialized. */
public interface Initializer {
    void initialize();
}
