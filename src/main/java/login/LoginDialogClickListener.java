/*
 * Handles clicks in a LoginDialog. Action 0 or 1 posts a fragment result under DIALOG_ENTER_LOGIN
 * whose DIALOG_LOGIN_INFO value names the provider, facebook or google. Any other action dismisses
 * the dialog.
 */
package login;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentKt;

import com.quadetor.business.component.dialog.read.feedback.LoginDialog;

import kotlin.Unit;

public final class LoginDialogClickListener implements View.OnClickListener {
    /**
     * 0 selects facebook and 1 selects google. Every other value, including negatives, closes the
     * dialog.
     */
    public final int action;
    public final LoginDialog dialog;

    public LoginDialogClickListener(LoginDialog loginDialog, int action) {
        this.action = action;
        this.dialog = loginDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Unit unit;
        switch (this.action) {
            case 0:
                LoginDialog loginDialog = this.dialog;
                // builds a Bundle holding the single key/value pair
                Bundle bundleOf = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("DIALOG_LOGIN_INFO", "facebook"));
                unit = Unit.INSTANCE;
                // The result goes to whatever listener the fragment manager holds for
                // DIALOG_ENTER_LOGIN. This branch leaves the dialog open.
                FragmentKt.setFragmentResult(loginDialog, "DIALOG_ENTER_LOGIN", bundleOf);
                return;
            case 1:
                LoginDialog loginDialog2 = this.dialog;
                Bundle bundleOf2 = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("DIALOG_LOGIN_INFO", "google"));
                unit = Unit.INSTANCE;
                FragmentKt.setFragmentResult(loginDialog2, "DIALOG_ENTER_LOGIN", bundleOf2);
                return;
            default:
                LoginDialog loginDialog3 = this.dialog;
                // No fragment result is sent on this path.
                loginDialog3.dismiss();
                return;
        }
    }
}
