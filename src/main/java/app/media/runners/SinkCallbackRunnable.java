/*
 * A Runnable that passes decoderData to audioEvents.d when action is 0 and to audioEvents.c for
 * any other value, on whichever thread runs it.
 */
package app.media.runners;

import com.dravivan.sdk.video.exo.audio.w;
import com.dravivan.sdk.video.exo.decoder.f_2;

public final class SinkCallbackRunnable implements Runnable {

	public final int action;
	public final f_2 decoderData;
	public final w audioEvents;

	public SinkCallbackRunnable(w audioEvents, f_2 decoderData, int i) {
		this.action = i;
		this.audioEvents = audioEvents;
		this.decoderData = decoderData;
	}

	@Override
	public final void run() {
		switch (this.action) {
			case 0:
				this.audioEvents.d(this.decoderData);
				return;
			default:
				this.audioEvents.c(this.decoderData);
				return;
		}
	}
}
