package app.dialogs2;

import android.widget.ImageView;
import android.widget.TextView;

import com.quadetor.business.R;
import com.quadetor.business.component.dialog.sign.MissionRewardsDialog;
import com.quadetor.business.widget.AdWatchVideoView;

import kotlin.jvm.functions.Function0;

/**
 * Lazy view lookup for the mission rewards dialog.
 */
public final class MissionRewardsViewProvider implements Function0 {

	public final int viewIndex;
	public final MissionRewardsDialog.Builder builder;

	public MissionRewardsViewProvider(MissionRewardsDialog.Builder builder, int viewIndex) {
		this.viewIndex = viewIndex;
		this.builder = builder;
	}

	@Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
		// 0 is the close image, 1 the currency text, 2 the sub tip text, and any other value the
		// ad view. Each cast must match the layout or it throws ClassCastException.
		switch (this.viewIndex) {
			case 0: {
				MissionRewardsDialog.Builder builder = this.builder;
				int viewId = R.id.dialog_close;
				return (ImageView) builder.findViewById(viewId);
			}
			case 1: {
				MissionRewardsDialog.Builder builder = this.builder;
				int viewId = R.id.tv_currency_value;
				return (TextView) builder.findViewById(viewId);
			}
			case 2: {
				MissionRewardsDialog.Builder builder = this.builder;
				int viewId = R.id.dialog_sub_tip;
				return (TextView) builder.findViewById(viewId);
			}
			default: {
				MissionRewardsDialog.Builder builder = this.builder;
				int viewId = R.id.ad_sign_in;
				return (AdWatchVideoView) builder.findViewById(viewId);
			}
		}
	}
}
