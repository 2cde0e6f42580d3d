/*
 * A Runnable that hands the stored exception to audioEvents.c for action 0 and to audioEvents.d
 * otherwise, which is the reverse of SinkCallbackRunnable, where action 0 calls d.
 */
package app.media.runners;

import com.dravivan.sdk.video.exo.audio.w;

public final class SinkErrorRunnable implements Runnable {

	public final int action;
	public final Exception error;
	public final w audioEvents;

	public SinkErrorRunnable(w audioEvents, Exception exc, int i) {
		this.action = i;
		this.audioEvents = audioEvents;
		this.error = exc;
	}

	@Override
	public final void run() {
		switch (this.action) {
			case 0:
				this.audioEvents.c(this.error);
				return;
			default:
				this.audioEvents.d(this.error);
				return;
		}
	}
}
