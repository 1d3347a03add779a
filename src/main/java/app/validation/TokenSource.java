package app.validation;

import java.util.List;

/** Something a {@link Validator} judges by its tokens. */
public interface TokenSource {
    List<String> getTokens();
}
