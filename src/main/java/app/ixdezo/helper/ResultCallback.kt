package app.ixdezo.helper

// Whether a WeChat pay request could be sent.
interface ResultCallback {
  fun onSkipped()

  fun onFailure()
}
