/*
 * Screen that shows an agreement or notice page in an AgentWeb view placed inside ll_webView.
 * initData builds the web view, then picks the title and address from the "EXTRATYPE" intent
 * extra. The pause, resume and destroy overrides pass those lifecycle events to the web view. The
 * screen has no presenter, so createPresenter returns null.
 */
package com.alberen.driver.module.login;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alberen.driver.R;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.base.BasePresenter;

import com.just.agentweb.AgentWeb;

public class RegistAgreementActivity extends BaseActivity {

    @BindView(R.id.content_tv)
    public TextView content_tv;
    @BindView(R.id.title_tv)
    public TextView title_tv;
    @BindView(R.id.ll_webView)
    public LinearLayout ll_webView;

    public AgentWeb agentWeb;

    public int agreementType;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist_agreement;
    }

    @Override
    public void initData() {
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll_webView, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go("http://www.jd.com");
        agentWeb.clearWebCache();


        // A missing extra gives 0, the registration agreement; LoginActivity sends 1 for the
        // privacy page. Any value outside 0 to 3 leaves the title unchanged and loads no further
        // page.
        agreementType = getIntent().getIntExtra("EXTRATYPE", 0);
        if (agreementType == 0) {
            title_tv.setText("用户注册协议");
            agentWeb.getUrlLoader().loadUrl("https://image-preview.freight-app.example/asset/html/shipper.html");
        } else if (agreementType == 1) {
            title_tv.setText("用户隐私协议");
            agentWeb.getUrlLoader().loadUrl("https://image-preview.freight-app.example/asset/html/ysxy.html");
        } else if (agreementType == 2) {
            title_tv.setText("订单账款管理服务合同");
            // Type 2 loads a page bundled in the app's assets instead of one from the network.
            agentWeb.getUrlLoader().loadUrl("file:///android_asset/zkglht.html");
        } else if (agreementType == 3) {
            title_tv.setText("监管退出公示");
            agentWeb.getUrlLoader().loadUrl("https://www.freight-app.example/webNotice.html");
        }
    }

    @Override
    public void initView() {
        setSelfTitle("用户注册协议");
        initBackAction();
    }

    @Override
    public void onPause() {
        // agentWeb is created only in initData, so each lifecycle hook checks it for null before
        // forwarding the event.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
