package app.validation;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/** Accepts a source when one of its tokens is among the validator's tokens. */
public class Validator {
    public final Set<String> tokens;

    public Validator(Collection<String> tokens) {
        this.tokens = new HashSet<>(tokens);
    }

    public boolean accepts(TokenSource source) {
        for (String token : source.getTokens()) {
            if (tokens.contains(token)) {
                return true;
            }
        }
        return false;
    }
}
