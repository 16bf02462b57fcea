// Stand-in for AgentWeb 4.x (com.just.agentweb, not served): the same builder chain over the platform
// WebView, which it adds to the given parent and tells which URLs to load.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

public class AgentWeb {
    private final WebView webView;
    private final IUrlLoader urlLoader;
    private final WebLifeCycle webLifeCycle;

    private AgentWeb(Activity activity, ViewGroup parent, ViewGroup.LayoutParams params) {
        // A bare platform WebView: no settings, WebViewClient or WebChromeClient are set up here,
        // while AgentWeb installs its own.
        webView = new WebView(activity);
        parent.addView(webView, params);
        urlLoader = url -> webView.loadUrl(url);
        webLifeCycle = new WebLifeCycle() {
            public void onResume() { webView.onResume(); }
            public void onPause() { webView.onPause(); }
            public void onDestroy() { webView.destroy(); }
        };
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public AgentWeb clearWebCache() {
        webView.clearCache(true);
        return this;
    }

    public IUrlLoader getUrlLoader() {
        return urlLoader;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public interface IUrlLoader {
        void loadUrl(String url);
    }

    public interface WebLifeCycle {
        void onResume();

        void onPause();

        void onDestroy();
    }

    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            return new IndicatorBuilder(new PreAgentWeb(new AgentWeb(activity, parent, params)));
        }
    }

    public static class IndicatorBuilder {
        private final PreAgentWeb preAgentWeb;

        IndicatorBuilder(PreAgentWeb preAgentWeb) {
            this.preAgentWeb = preAgentWeb;
        }

        /**
         * Adds nothing, unlike AgentWeb, whose default indicator draws a loading progress bar over
         * the page.
         */
        public IndicatorBuilder useDefaultIndicator() {
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return preAgentWeb;
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            agentWeb.urlLoader.loadUrl(url);
            return agentWeb;
        }
    }
}
