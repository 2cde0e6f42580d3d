/*
 * Defers work to one of three ad loader classes and hands each the stored target, so a single
 * Runnable type can be queued for banner, interstitial or rewarded loading.
 */
package ads;

import com.ironsource.jb;
import com.unity3d.ironsourceads.banner.BannerAdLoader;
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader;

// Runs the banner, interstitial or rewarded loader callback depending on kind.
public final class AdLoadTask implements Runnable {
    public final jb target;
    /**
     * 0 selects the banner loader and 1 the interstitial loader; any other value, such as 2 or -1,
     * falls through to the rewarded loader.
     */
    public final int kind;

    public AdLoadTask(jb target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BannerAdLoader.b(target);
                break;
            case 1:
                InterstitialAdLoader.b(target);
                break;
            default:
                RewardedAdLoader.b(target);
                break;
        }
    }
}
