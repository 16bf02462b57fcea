/*
 * Shows the driver's messages as a paged list, with pull-to-refresh and load-more, and marks a
 * tapped message as read. initView wires the refresh, tap and load-more listeners and then calls
 * requestFirstPage. The presenter answers through showMessageList, showMessageError,
 * onMarkReadSuccess and onMarkReadError. The shared page field decides whether a reply replaces
 * the list or is appended to it. tappedMessage links a tap to its later mark-read reply.
 */
package com.alberen.driver.module.message;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.alberen.driver.R;
import com.alberen.driver.adapter.MessageAdapter;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.bean.remote.MyMessageModel;

import app.message.MessagePresenter;
import app.message.MessageView;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页
 */
public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageView {

    @BindView(R.id.list_rv)
    public RecyclerView list_rv;
    public MessageAdapter adapter;
    @BindView(R.id.srf_layout)
    public SwipeRefreshLayout srfLayout; //下拉刷新
    // 页码
    public int page = 1;

    // 每页数据条数
    public int pageSize = 10;
    // 消息列表数据
    public List<MyMessageModel> messages = new ArrayList<>();
    // 消息类型
    public int messageType = 5;
    /**
     * 最后点击的消息. onMarkReadSuccess updates this item when the reply arrives, so a second tap
     * before then changes the target row.
     */
    private MyMessageModel tappedMessage;

    @Override
    public int getLayoutId() {
        return R.layout.act_list;
    }

    @Override
    public void initData() {

    }

    /**
     * 展示消息列表
     *
     * @param messages
     */
    @Override
    public void showMessageList(List<MyMessageModel> messages) {
        // A page-1 reply comes from the first load or from a refresh, so it replaces the list
        // instead of extending it.
        if (page == 1) { //第一次加载或者下拉刷新
            if (srfLayout.isRefreshing()) { //下拉刷新，服务器数据已加载完毕，此时停止刷新
                srfLayout.setRefreshing(false);
            }
            this.messages.clear();
            // The field now holds a fresh copy of the reply, and that copy is what the adapter is
            // given.
            this.messages = new ArrayList<>(messages);
            adapter.setList(this.messages);
            // An empty first page shows the empty layout. A later empty page does not reach this
            // branch.
            if (messages.size() == 0) {
                adapter.setEmptyView(R.layout.empty_view);
            }
        } else { //上拉加载
            this.messages.addAll(messages);
            adapter.addData(messages);
        }
        // Load-more stays on only while the server returns full pages. With pageSize 10, a reply
        // of 10 items keeps it enabled. A reply of 7, or of 0, ends paging.
        if (messages.size() == pageSize) { //如果等于PageSize
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else { //不等于，没有数据了
            adapter.getLoadMoreModule().setEnableLoadMore(false);
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    /**
     * 标记已读失败
     *
     * @param msg
     */
    @Override
    public void onMarkReadError(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * 标记已读成功
     */
    @Override
    public void onMarkReadSuccess() {
        // Nothing has been tapped yet, so there is no row to update.
        if (tappedMessage == null) {
            return;
        }
        tappedMessage.setReadState(2); //2：已读
        // The tapped item is looked up by equality in the current list. If a refresh has since
        // replaced the list and the item is no longer in it, the index is -1 and no row is
        // redrawn.
        int index = messages.indexOf(tappedMessage);
        if (index >= 0) {
            adapter.notifyItemChanged(index);
        }
        ((SimpleItemAnimator) list_rv.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * 展示消息列表失败
     *
     * @param msg 错误信息
     */
    @Override
    public void showMessageError(String msg) {
        ToastUtils.showToast(msg);
        if (srfLayout.isRefreshing()) {
            srfLayout.setRefreshing(false);
        }
        // A failed load-more steps page back so the next load-more asks for the same page again.
        // For example, page 3 fails, page becomes 2, and the retry increments it back to 3. A
        // failed first page leaves page at 1.
        if (page > 1) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        setSelfTitle("消息");
        initBackAction();

        //配置下拉刷新
        srfLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        srfLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh and load-more share page. A refresh during load-more would reset page to
                // 1, and the pending reply would then replace the list. So the refresh is
                // cancelled instead.
                if (adapter.getLoadMoreModule().isLoading()) {
                    srfLayout.setRefreshing(false);
                    return;
                }
                requestFirstPage();
            }
        });
        list_rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(messages, this);
        list_rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() { //点击消息
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                    @NonNull View view, int position) {
                // The clicked item is remembered so onMarkReadSuccess can update that row.
                // position indexes into messages.
                tappedMessage = messages.get(position);
                // 2 is the same value that onMarkReadSuccess later writes as the read state.
                presenter.markAsRead(messages.get(position).getItemId(), 2);
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page advances before the request, so the reply sees page > 1 and appends.
                // showMessageError steps page back on failure.
                page++; //页码先加1
                presenter.loadMessages(messageType, page, pageSize);
            }
        });

        requestFirstPage();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * 加载第一页数据
     */
    public final void requestFirstPage() { //页码置1
        // Resetting page to 1 makes showMessageList treat the reply as a replacement of the whole
        // list.
        page = 1;
        presenter.loadMessages(messageType, page, pageSize);
    }

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

}
