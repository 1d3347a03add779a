/*
 * Supplies an empty action for callers that need a () -> Unit.
 */
package app.ixdezo.helper

object NoOpAction : () -> Unit {
  override fun invoke() {
    // ignore
  }
}
