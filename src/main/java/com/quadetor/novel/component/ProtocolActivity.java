/*
 * A screen that shows a policy page in a WebView. The two static launchers start it from the top
 * activity with a URL and a title passed as intent extras. initView reads those extras, shows a
 * loading dialog, and hides it when the page finishes loading. The back button closes the screen.
 */
package com.quadetor.novel.component;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ActivityUtils;
import com.quadetor.business.base.BaseBindingActivity;
import com.quadetor.business.loading.DialogLoadingExtKt;
import com.quadetor.business.tools.ResourceExtsKt;
import com.quadetor.novel.R;
import com.quadetor.novel.databinding.ActivityProtocolBinding;

public class ProtocolActivity extends BaseBindingActivity<ActivityProtocolBinding> {
    /**
     * Both titles are read from resources once, when the class is initialised, not on each launch.
     */
    public static final String termsTitle = ResourceExtsKt.appString(R.string.title_terms_of_service);
    public static final String privacyTitle = ResourceExtsKt.appString(R.string.title_privacy_policy);

    public static void launchTermsOfService() {
        // The top activity serves as the intent's context, so this can be called without passing a
        // Context.
        Intent intent = new Intent(ActivityUtils.getTopActivity(), ProtocolActivity.class);
        intent.putExtra("URL", "http://www.reader.example/policy/show.php?id=167");
        intent.putExtra("TITLE", termsTitle);
        ActivityUtils.startActivity(intent);
    }

    public static void launchPrivacy() {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), ProtocolActivity.class);
        intent.putExtra("URL", "http://www.reader.example/policy/show.php?id=168");
        intent.putExtra("TITLE", privacyTitle);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public boolean needSetFitsSystemWindows() {
        return false;
    }

    @Override
    public final ActivityProtocolBinding getBinding(LayoutInflater inflater) {
        return ActivityProtocolBinding.inflate(inflater);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void initView() {
        // The loading dialog stays visible until onPageFinished hides it.
        DialogLoadingExtKt.showDialogLoading(binding.getRoot());
        String url = getIntent().getStringExtra("URL");

        binding.titleBar.setTitle(getIntent().getStringExtra("TITLE"));
        // A missing URL extra becomes an empty string, so loadUrl never receives null.
        binding.webContainer.loadUrl(url != null ? url : "");
        // The long-click listener returns true, which consumes long presses on the page.
        binding.webContainer.setOnLongClickListener(new ProtocolLongClickListener());
        binding.webContainer.getSettings().setJavaScriptEnabled(true);
        // JavaScript is enabled before the client is attached, but after loadUrl has already been
        // called.
        binding.webContainer.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                DialogLoadingExtKt.hideDialogLoading(binding.getRoot());
            }
        });

        // Action 0 tells the listener to cast this activity to ProtocolActivity and finish it.
        binding.titleBar.getBackBtn().setOnClickListener(new FinishActivityClickListener(this, 0));
    }

    @Override
    public final void initData() {
    }
}
