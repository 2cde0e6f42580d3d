/*
 * Inflates the user settings layout into this view and makes two of its rows open the global
 * settings and permissions settings screens. The context given at construction is stored so the
 * click handlers can start activities later.
 */
package com.tradplus.meditaiton.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;

import com.tradplus.meditaiton.tools.R;

public class UserSettingView extends LinearLayout {

    private Context context;

    public UserSettingView(Context context) {
        super(context);
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        // Inflation must happen before initTextView, or the row lookups in bindButton would not
        // find the views.
        LayoutInflater.from(context).inflate(R.layout.layout_user_setting, this);
        initTextView();
    }

    private void initTextView() {
        bindButton(R.id.ll_global, GlobalSetting.class);
        bindButton(R.id.ll_permissions, PermissionsSetting.class);
    }


    private void bindButton(@IdRes int id, Class targetActivity) {
        findViewById(id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the stored context, so initView must have run before any click.
                Intent intent = new Intent(context, targetActivity);
                context.startActivity(intent);
            }
        });
    }
}
