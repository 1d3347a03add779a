package app.ixdezo.helper

// Result of a WeChat payment, handed on by the pay result page.
interface PayCallback {
  fun onResult(message: String)

  fun onSuccess()
}
