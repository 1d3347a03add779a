package app.experiment;

/** A download of the plugin pool (PlugEvent.tasks, by key); used only as a type. */
public final class DownloadTask {
}
