/*
 * A Runnable that, when run, passes eventData to target's method a, b or c for action 0, 1 or any
 * other value.
 */
package app.drm.helpers;

import com.dravivan.sdk.video.exo.drm.u;
import com.dravivan.sdk.video.exo.drm.v;

public final class DrmEventRunnable implements Runnable {

	public final int action;
	public final u target;
	public final v eventData;

	public DrmEventRunnable(u target, v eventData, int i) {
		this.action = i;
		this.target = target;
		this.eventData = eventData;
	}

	@Override
	public final void run() {
		// The call happens on whichever thread runs this object, not the one that built it.
		switch (this.action) {
			case 0:
				this.target.a(this.eventData);
				return;
			case 1:
				this.target.b(this.eventData);
				return;
			default:
				this.target.c(this.eventData);
				return;
		}
	}
}
