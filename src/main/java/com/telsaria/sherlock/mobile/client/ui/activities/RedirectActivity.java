/*
 * Shows a redirect page in a WebView and, when a payment mirror page finishes, returns that page's
 * body to the caller as its result. onCreate takes the RedirectDto from the intent and either
 * loads its URL, with a URL-encoded form body for POST, or renders its inline HTML. The
 * WebViewClient forwards page events to the activity's own methods and hands intent: and
 * non-network links to other apps. On a URL containing job/payment/mirror it hides the page,
 * injects a script, and waits for the HtmlViewer bridge to send back the body text. The volatile
 * mirrorPageFinished flag is written on the main thread and read on the bridge's thread, and it
 * keeps answers from other pages out.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.ActivityAnimationUtils;
import com.telsaria.sherlock.mobile.client.core.utils.insets.InsetsExtensionsKt;
import com.telsaria.sherlock.mobile.client.dto.booking.RedirectDto;
import com.telsaria.sherlock.mobile.client.dto.enums.RedirectMethod;
import com.telsaria.sherlock.mobile.client.ui.activities.base.BaseToolbarActivity;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.inject.Producer;

/**
 * The caller gets RESULT_OK with its original extras plus a REDIRECT_RESPONSE_PARAMS map only when
 * the mirror page answers; closing by the button or the back key sets no result and leaves the
 * default cancelled one.
 */
@Producer
public class RedirectActivity extends BaseToolbarActivity {

    @FindView
    protected WebView webView;
    /**
     * Set once the job/payment/mirror page has finished loading; only that page's answer is taken.
     */
    private volatile boolean mirrorPageFinished;
    @FindView
    protected RelativeLayout rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading starts after the base onCreate returns; without a REDIRECT_INFO extra,
        // initRedirectPage fails on the null DTO.
        initRedirectPage();
    }

    @Override
    public void initViews() {
        // The layout is set first because initWebView, called below, works on the webView from
        // this layout.
        setContentView(R.layout.activty__redirect);
        super.initViews();
        InsetsExtensionsKt.applyTopInsetsAsPadding(toolbar);
        initWebView();
    }

    @Override
    public void setToolbar() {
        super.setToolbar();
        // The close button only finishes; unlike the back key, it does not step back through web
        // history.
        toolbar.addLeftButton(R.drawable.ic_navigation_close, new OnOneClickAdapter() {
            @Override
            public void onOneClick(View view) {
                Logger.INSTANCE.d("Toolbar back button click");
                finish();
            }
        });
        toolbar.setTitleTextColor(R.color.individual_toolbar_text_color);
    }


    @Override
    public String getToolbarTitleText() {
        // The title starts blank; onPageFinished later puts each non-mirror page's title here.
        return "";
    }

    @Override
    public void finish() {
        super.finish();
        // Every close path, including the bridge result, ends here, so all of them use the same
        // exit animation.
        ActivityAnimationUtils.finishActivityOutBottom(this);
    }

    public void initRedirectPage() {
        Intent intent = getIntent();
        RedirectDto redirectInfo = (RedirectDto) intent.getSerializableExtra("REDIRECT_INFO");
        // A non-empty url selects network loading; otherwise the DTO's html field is rendered
        // directly.
        if (StringUtils.isNotEmpty(redirectInfo.url)) {
            loadRedirectPage(redirectInfo);
        } else {
            showHtmlPage(redirectInfo);
        }
    }

    public void loadRedirectPage(RedirectDto redirectInfo) {
        if (redirectInfo.method == RedirectMethod.POST) {
            // POST needs at least one parameter, because the trailing-ampersand trim below would
            // fail on an empty string.
            if (redirectInfo.params == null)
                throw new IllegalStateException("params null");
            else if (redirectInfo.params.size() == 0)
                throw new IllegalStateException("params size = 0");
            StringBuilder formData = new StringBuilder();
            for (Map.Entry entry : redirectInfo.params.entrySet()) {
                try {
                    formData.append(entry.getKey());
                    formData.append("=");
                    // Only values are URL-encoded, and they must be Strings; keys go in as
                    // written. For example, {amount: "10 000"} yields amount=10+000&.
                    formData.append(URLEncoder.encode((String) entry.getValue(), "UTF-8"));
                    formData.append("&");
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
            }
            String data = formData.toString();
            // Drops the final ampersand, so amount=10+000& becomes amount=10+000.
            data = data.substring(0, data.length() - 1);
            // getBytes uses the platform default charset; the encoded values themselves are plain
            // ASCII.
            webView.postUrl(redirectInfo.url, data.getBytes());
        } else {
            // Every method other than POST loads the URL as a plain GET.
            webView.loadUrl(redirectInfo.url);
        }
    }

    public void showHtmlPage(RedirectDto redirectInfo) {
        // With empty base and history URLs, relative links in the HTML have no base to resolve
        // against.
        webView.loadDataWithBaseURL("", redirectInfo.html, "text/html", "UTF-8", "");
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initWebView() {
        initWebViewSettings(webView.getSettings());
        // Exposes the bridge under the name HtmlViewer, which the script in jobMirrorPageFinished
        // calls.
        webView.addJavascriptInterface(new RedirectJavaScriptInterface(), "HtmlViewer");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Logger.INSTANCE.i("onPageStarted() url: " + url);
                RedirectActivity.this.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(final WebView view, final String url) {
                Logger.INSTANCE.i("onPageFinished() url: " + url);
                int deley = 1000;
                // The activity's handler runs one second after WebView reports the finish, so
                // dismissing the progress dialog and injecting the mirror-page script wait that
                // long too.
                webView.postDelayed(() -> RedirectActivity.this.onPageFinished(view, url), deley);
            }

            @Override
            public void onReceivedSslError(WebView view, @NonNull SslErrorHandler handler, SslError error) {
                Logger.INSTANCE.i("onReceivedSslError()");
                // When the debugMode resource is true, the page loads despite the certificate
                // error; otherwise the load is cancelled.
                if (getResources().getBoolean(R.bool.debugMode)) {
                    handler.proceed();
                } else {
                    handler.cancel();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only this older callback is overridden; WebView calls it for main-frame failures
                // such as an unknown host.
                receiveError(errorCode, description, failingUrl);
            }

            @SuppressWarnings({"deprecation"})
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                WebResourceResponse response = super.shouldInterceptRequest(view, request);
                // The default response goes through the activity's hook, which returns it
                // unchanged.
                return onShouldInterceptRequest(view, request, response);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();
                Logger.INSTANCE.i("shouldOverrideUrlLoading(): " + url.toString());
                // 1. intent: scheme 처리
                if ("intent".equalsIgnoreCase(url.getScheme())) { // intent url 처리
                    // Returning true keeps WebView from loading the intent: URL itself.
                    openIntentScheme(url);
                    return true;
                }
                // 2. 일반적이지 않은 Scheme 처리
                if (!URLUtil.isNetworkUrl(url.toString())) {
                    // Any other scheme that is not http or https, such as tel: or mailto:, is
                    // offered to other apps through ACTION_VIEW.
                    openIntent(new Intent(Intent.ACTION_VIEW, url));
                    return true;
                }
                // http and https links stay in this WebView.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    private void openIntentScheme(Uri url) {
        Logger.INSTANCE.i("openIntentScheme()");
        try {
            // A parse failure lands in the catch below and closes the screen; start failures are
            // handled inside openIntent.
            Intent intent = Intent.parseUri(url.toString(), Intent.URI_INTENT_SCHEME);
            // Adding the browsable category and clearing the component and selector limit the
            // intent to activities that accept browser links. Removing the grant flags means the
            // started app receives no URI permission grants from it.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            openIntent(intent);
        } catch (Exception e) {
            Logger.INSTANCE.e("Failed to start Intent.", e);
            finish();
        }
    }

    private void openIntent(Intent intent) {
        Logger.INSTANCE.d("openIntent()");
        try {
            startActivity(intent);
        } catch (Exception e) {
            Logger.INSTANCE.e("Failed to start Intent.", e);
            // Only a failed alipays intent closes the screen; other failures are logged and leave
            // the page open.
            if ("alipays".equalsIgnoreCase(intent.getScheme())) {
                finish();
            }
        }
    }

    public void initWebViewSettings(WebSettings setting) {
        // JavaScript is needed for the mirror-page script and the HtmlViewer bridge.
        setting.setJavaScriptEnabled(true);
        // 넓이를 화면의 넓이만큼을 차지
        setting.setUseWideViewPort(true);
        setting.setSupportZoom(true);
        // 확대/축소버튼 사용여부
        setting.setBuiltInZoomControls(true);
        // Pinch zoom stays on, but the on-screen zoom buttons are hidden.
        setting.setDisplayZoomControls(false);
    }

    //페이지 시작
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Each new page clears the flag, so the bridge ignores calls until the mirror page
        // finishes again.
        mirrorPageFinished = false;
        if (url.contains("job/payment/mirror")) {
            // The mirror page's body is only read by script, so the WebView is hidden while it
            // loads; nothing here makes it visible again.
            webView.setVisibility(View.GONE);
        }
        showProgressDialog();
    }

    //원격 로딩 완료
    public void onPageFinished(WebView view, String url) {
        dismissProgressDialog();
        if (url.contains("job/payment/mirror")) {
            // The flag is set before the script is injected, so the bridge call that the script
            // triggers passes the check.
            mirrorPageFinished = true;
            jobMirrorPageFinished();
        } else {
            toolbar.setTitleText(view.getTitle());
        }
    }

    public WebResourceResponse onShouldInterceptRequest(WebView view, WebResourceRequest request,
                                                        WebResourceResponse response) {
        return response;
    }

    //호스트를 찾을 수 없을 경우등 error 발생시 호출됨
    public void receiveError(int errorCode, String description, String failingUrl) {
        Logger.INSTANCE.e(description + "(" + errorCode + "), url = " + failingUrl);
        // Only logs and stops loading; the screen stays open and no result is set.
        webView.stopLoading();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Only the press (ACTION_DOWN) is handled here; other actions go to the default handling.
        if (event.getAction() != KeyEvent.ACTION_DOWN) return super.onKeyDown(keyCode, event);

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Back steps through web history first and closes the screen only at the first
                // page.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    Logger.INSTANCE.i("onKeyDown: back");
                    finish();
                }
                return true;
            }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public void jobMirrorPageFinished() {
        // Reads the text of the first body element and passes it to
        // HtmlViewer.getResponseParameter; that text is parsed as a JSON object.
        webView.loadUrl("javascript:window.HtmlViewer.getResponseParameter(" +
                "document.getElementsByTagName('body')[0].textContent);");
    }

    public HashMap<String, String> getResponseParamsFromHtml(String html) {
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        // For example, a body of {"status":"ok"} gives a map with status mapped to ok; text that
        // is not JSON makes Gson throw.
        return new Gson().fromJson(html, type);
    }

    public class RedirectJavaScriptInterface {
        @JavascriptInterface
        public void getResponseParameter(String htmlSource) {
            // This runs on a WebView thread, which is why the flag is volatile; calls made before
            // the mirror page finished are dropped.
            if (!mirrorPageFinished) {
                return;
            }
            Intent intent = new Intent();
            // The result keeps every extra of the starting intent, including REDIRECT_INFO, and
            // adds the parsed map.
            intent.putExtras(getIntent());
            intent.putExtra("REDIRECT_RESPONSE_PARAMS", getResponseParamsFromHtml(htmlSource));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
