/*
 * Shows a full-screen Lottie animation for three seconds, then starts MessageActivity with the
 * junk size handed over by start and closes itself. While backBlocked is true, the back button and
 * taps on the image view show a toast instead of closing the screen. The delay runs in a MainScope
 * that onDestroy cancels, so a screen destroyed early does not open the result screen.
 */
package defPackage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.ui.base.BaseActivity
import app.files.opener.ToastDisplay
import app.common.StringDecoder
import app.binding2.LottieBinding
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeepCleanAnimActivity : BaseActivity<LottieBinding>() {

    companion object {
        @JvmField
        val EXTRA_JUNK_SIZE = StringDecoder.decode("")
        /**
         * Puts the size under a key decoded the same way as EXTRA_JUNK_SIZE, which initView uses
         * to read it back.
         */
        fun start(context: Context, junkSize: String) {
            val intent = Intent(context, DeepCleanAnimActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), junkSize)
            context.startActivity(intent)
        }
    }

    /**
     * Main-thread coroutine scope owned by this activity and cancelled in onDestroy.
     */
    val scope: CoroutineScope = MainScope()
    /**
     * Gates both exits: true shows a toast, false lets the screen close.
     */
    var backBlocked = true

    override fun inflateBinding(inflater: LayoutInflater): LottieBinding =
        LottieBinding.inflate(layoutInflater)

    override fun initView(
        binding: LottieBinding,
        savedInstanceState: Bundle?
    ) {
        QMUIStatusBarHelper.translucent(this)

        // A missing extra becomes an empty string, which is still forwarded to MessageActivity.
        val junkSize = intent.getStringExtra(EXTRA_JUNK_SIZE) ?: ""

        binding.imageView.setOnClickListener {
            if (backBlocked) {
                ToastDisplay.show(this, StringDecoder.decode(""), 0)
            } else {
                finish()
            }
        }

        // The asset name is one of the hidden strings: when it cannot be loaded the screen goes on
        // without the animation instead of failing.
        binding.animation.setFailureListener { }
        binding.animation.setAnimation(StringDecoder.decode(""))
        binding.animation.playAnimation()

        // After the animation delay, open the result screen and close this one.
        scope.launch {
            // A fixed 3000 ms wait, independent of how long the animation itself runs.
            delay(3000)
            MessageActivity.LAUNCHER.start(this@DeepCleanAnimActivity, junkSize)
            backBlocked = true
            finish()
        }
    }

    override fun onBackPressed() {
        if (backBlocked) {
            ToastDisplay.show(this, StringDecoder.decode(""), 0)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.animation.clearAnimation()
        // Cancelling stops a pending delay, so MessageActivity is not started after this screen is
        // gone.
        scope.cancel()
    }
}
