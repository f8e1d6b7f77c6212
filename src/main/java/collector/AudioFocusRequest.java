/*
 * Adapts the audio-focus listener base to AudioManager: requestFocus asks for focus for the given
 * listener with the fixed arguments 5 and 3, and abandonFocus gives that listener's focus back.
 */
package collector;

import android.media.AudioManager;

public final class AudioFocusRequest extends AudioFocusListener {
   @Override
   public final int requestFocus(AudioFocusListener focusListener) {
      return ((AudioManager)this.manager).requestAudioFocus(focusListener, 5, 3);
   }

   @Override
   public final void abandonFocus(AudioFocusListener focusListener) {
      ((AudioManager)this.manager).abandonAudioFocus(focusListener);
   }

   public AudioFocusRequest(final AudioManager audioManager, final PollingTask task) {
      super(audioManager, task);
   }
}
