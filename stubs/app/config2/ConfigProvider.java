package app.config2;

import java.util.List;

/** Stand-in for the texts the log SDK is configured with (the SDK is not served). */
public interface ConfigProvider {
    String getHeader();

    String getFooter();

    String getBody();

    List<String> getKeys();

    String getSuffix();
}
