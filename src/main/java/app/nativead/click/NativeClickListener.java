/*
 * Routes a view click to the native-ad manager: type 0 passes the clicked view to its b method,
 * and any other type opens the privacy link from JumpUtils through its a method.
 */
package app.nativead.click;

import android.view.View;

import com.tp.adx.sdk.InnerNativeMgr;
import com.tp.adx.sdk.util.JumpUtils;

/**
 *
 * 交互点击监听
 *
 */
public final class NativeClickListener implements View.OnClickListener {

    public final int type;
    public final InnerNativeMgr manager;

    public NativeClickListener(InnerNativeMgr manager, int type) {
        this.type = type;
        this.manager = manager;
    }

    @Override
    public final void onClick(final View view) {
        switch (type) {
            default:
                InnerNativeMgr jumpListener = manager;
                // The context is read from the clicked view on each click, so the privacy URL is
                // resolved for that view's context.
                jumpListener.a(view.getContext(), JumpUtils.getJumpPrivacyUrl(view.getContext()), "", jumpListener.b);
                break;
            case 0:
                manager.b(view);
        }
    }
}
