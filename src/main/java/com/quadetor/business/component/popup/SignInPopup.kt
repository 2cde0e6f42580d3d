/*
 * Builder for a popup that shows the sign-in gift tip layout and adds nothing more.
 */
package com.quadetor.business.component.popup

import android.content.Context
import com.quadetor.base.app.BasePopupWindow
import com.quadetor.business.R

class SignInPopup {

    class Builder(context: Context) :
        BasePopupWindow.Builder<Builder>(context) {

        init {
            setContentView(R.layout.popup_gifts_sign_in_tip)
        }

    }

}
