package app.plugin.info;

import java.io.Serializable;

/**
 * One reminder the plugin server hands the app: the texts and pictures of its notification or
 * dialog, and the key and version its show counts are kept under.
 */
public class PluginInfo implements Serializable {
    public String key;
    public String version;
    public String title;
    /** the message under the title */
    public String signature;
    public String confirmText;
    /** the big picture of a picture notification */
    public String pictureUrl;
    /** the notification's icon */
    public String libDir;
    /** built into the app rather than sent by the server: limited by time alone */
    public boolean builtIn;
    public boolean enabled = true;

    public boolean isBuiltIn() {
        return builtIn;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
