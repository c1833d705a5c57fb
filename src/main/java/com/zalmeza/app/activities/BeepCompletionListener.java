package com.zalmeza.app.activities;

import android.media.MediaPlayer;

/**
 * Rewinds the beep sound when it has finished playing.
 */
class BeepCompletionListener implements MediaPlayer.OnCompletionListener {

  /** The capture. */
  final MipcaActivityCapture capture;

  /**
   * Instantiates a new beep completion listener.
   *
   * @param capture the capture
   */
  BeepCompletionListener(MipcaActivityCapture capture) {
    this.capture = capture;
  }

  @Override
  public void onCompletion(MediaPlayer mediaPlayer) {
    // Rewinds to the start so the next play begins the beep from the beginning instead of its end.
    mediaPlayer.seekTo(0);
  }
}
