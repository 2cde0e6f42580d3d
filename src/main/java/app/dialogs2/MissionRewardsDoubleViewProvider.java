/*
 * Supplies one view from the mission rewards double dialog's builder each time invoke runs, chosen
 * by the index fixed at construction: 0 the close image, 1 the currency value text, 2 the sub-tip
 * text, and anything else the ad video view.
 */
package app.dialogs2;

import android.widget.ImageView;
import android.widget.TextView;

import com.quadetor.business.R;
import com.quadetor.business.component.dialog.sign.MissionRewardsDoubleDialog;
import com.quadetor.business.widget.AdWatchVideoView;

import kotlin.jvm.functions.Function0;

public final class MissionRewardsDoubleViewProvider implements Function0 {

	public final int viewIndex;
	public final MissionRewardsDoubleDialog.Builder builder;

	public MissionRewardsDoubleViewProvider(MissionRewardsDoubleDialog.Builder builder, int viewIndex) {
		this.viewIndex = viewIndex;
		this.builder = builder;
	}

	@Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
		switch (this.viewIndex) {
			case 0: {
				return (ImageView) this.builder.findViewById(R.id.dialog_close);
			}
			case 1: {
				return (TextView) this.builder.findViewById(R.id.tv_currency_value);
			}
			case 2: {
				return (TextView) this.builder.findViewById(R.id.dialog_sub_tip);
			}
			// Indices such as 3 or -1 both resolve to ad_sign_in.
			default: {
				return (AdWatchVideoView) this.builder.findViewById(R.id.ad_sign_in);
			}
		}
	}
}
