package app.ixdezo.helper

object ChangeLogger : (String) -> Unit {
  override fun invoke(status: String) {
    // status updates are ignored
  }
}
