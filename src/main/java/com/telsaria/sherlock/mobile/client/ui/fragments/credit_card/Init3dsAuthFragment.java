/*
 * Opens a payment provider's page in a JavaScript-enabled web view and returns its result to the
 * host activity. loadPage picks the request from the RedirectDto. When any page whose URL contains
 * "job/payment/mirror" finishes loading, injected script passes the body text to
 * AuthJavaScriptInterface. That text is moved to the main thread, parsed as a JSON string map and
 * given once to onAuthFinished. Web view state is saved with the fragment, so a recreated view
 * restores its page instead of sending the request again.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.credit_card;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.telsaria.china.log.Logger;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.fragments.ChinaFragment;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.dto.booking.RedirectDto;
import com.telsaria.sherlock.mobile.client.dto.enums.RedirectMethod;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.brooth.androjeta.ui.FindView;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

/**
 * A card provider's page (card entry and 3-D Secure) shown inside the host screen: the page of the
 * RedirectDto given to newInstance, opened by GET, by a POST form of its params, or from its html.
 * When the web view reaches the server's job/payment/mirror page, the JSON map in its body is handed
 * to the host activity, which implements OnAuthFinishedListener.
 */
@Producer
public class Init3dsAuthFragment extends ChinaFragment {

    /**
     * Argument key under which newInstance stores the RedirectDto that onViewCreated reads.
     */
    private static final String REDIRECT_INFO_ARG = "REDIRECT_INFO";

    @Inject
    protected static Provider<Init3dsAuthFragment> provider;

    @FindView
    protected WebView webView;

    /**
     * Set once the mirror page was read, so the result goes out once.
     */
    protected boolean finished;

    static {
        MetaHelper.injectStatic(Init3dsAuthFragment.class);
    }

    public static Init3dsAuthFragment newInstance(RedirectDto redirectInfo) {
        // The RedirectDto goes in the arguments bundle, so it survives recreation, unlike plain
        // fields.
        Init3dsAuthFragment fragment = provider.get();
        Bundle args = new Bundle();
        args.putSerializable(REDIRECT_INFO_ARG, redirectInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Implemented by the host activity.
     */
    public interface OnAuthFinishedListener {
        /**
         * The parameters the server's mirror page returned.
         */
        void onAuthFinished(HashMap<String, String> responseParams);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment__init_3ds_auth, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView();
        // A restored fragment reopens the saved page rather than repeating a possibly one-time
        // POST.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            loadPage((RedirectDto) getArguments().getSerializable(REDIRECT_INFO_ARG));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        // The name "HtmlViewer" must match window.HtmlViewer in the script injected in
        // onPageFinished.
        webView.addJavascriptInterface(new AuthJavaScriptInterface(), "HtmlViewer");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Logger.INSTANCE.i("3DS page started: %s", url);
                // The URL test is a substring match, so a query string or a prefix on the mirror
                // path still counts.
                if (url.contains("job/payment/mirror")) {
                    // The mirror page only carries the result; it is not shown.
                    webView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.INSTANCE.i("3DS page finished: %s", url);
                if (url.contains("job/payment/mirror")) {
                    // Sends the whole text content of the body, not the HTML, to
                    // getResponseParameter.
                    webView.loadUrl("javascript:window.HtmlViewer.getResponseParameter(" +
                            "document.getElementsByTagName('body')[0].textContent);");
                }
            }
        });
    }

    public void loadPage(RedirectDto redirectInfo) {
        // An empty or null URL loads the inline html. POST with at least one param sends a form
        // body. Everything else, including POST with no params, is a GET.
        if (StringUtils.isEmpty(redirectInfo.url)) {
            webView.loadDataWithBaseURL("", redirectInfo.html, "text/html", "UTF-8", "");
        } else if (redirectInfo.method == RedirectMethod.POST && redirectInfo.params != null && !redirectInfo.params.isEmpty()) {
            StringBuilder formData = new StringBuilder();
            for (Map.Entry<String, String> entry : redirectInfo.params.entrySet()) {
                try {
                    if (formData.length() > 0) formData.append("&");
                    // Only values are URL-encoded; keys go in as given. Example: {a: "x y"} gives
                    // the body "a=x+y".
                    formData.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset every Java platform must support, so this branch does not
                    // occur in practice.
                    throw new RuntimeException(e);
                }
            }
            webView.postUrl(redirectInfo.url, formData.toString().getBytes());
        } else {
            webView.loadUrl(redirectInfo.url);
        }
    }

    private void onMirrorPageRead(String html) {
        // Guards against a second report and against a fragment that is no longer attached when
        // the posted task runs.
        if (finished || !isAdded()) {
            return;
        }
        String currentUrl = webView.getUrl();
        // Checked again on the main thread because the web view may have moved on since the script
        // ran.
        if (currentUrl == null || !currentUrl.contains("job/payment/mirror")) {
            return;
        }
        finished = true;
        // An empty body makes Gson return null, which becomes an empty map. Text that is not a
        // JSON object of strings throws here.
        HashMap<String, String> params = new Gson().fromJson(html,
                new TypeToken<HashMap<String, String>>() {
                }.getType());
        Logger.INSTANCE.i("3DS authentication finished");
        ((OnAuthFinishedListener) getActivity()).onAuthFinished(params != null ? params : new HashMap<String, String>());
    }

    public class AuthJavaScriptInterface {
        @JavascriptInterface
        public void getResponseParameter(final String htmlSource) {
            // Called on a web view thread; the host is told on the main thread.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    onMirrorPageRead(htmlSource);
                }
            });
        }
    }
}
