/*
 * Marks the user logged in and posts an immediate rights check with fromLogin false through the
 * helper's main-thread handler.
 */
package app.ixdezo.helper

import android.os.Message
import app.sdk.AuthManager

class RefreshMessageSender(private val helper: MemberHelper) : () -> Unit {
  override fun invoke() {
    AuthManager.INSTANCE.setLoggedIn(true)
    val msg = Message.obtain()
    msg.arg1 = helper.WHAT_CHECK
    msg.arg2 = helper.ARG_OFF
    helper.handler.sendMessage(msg)
  }
}
