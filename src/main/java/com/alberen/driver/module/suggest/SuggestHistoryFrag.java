package com.alberen.driver.module.suggest;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.alberen.driver.R;
import com.alberen.driver.adapter.SuggestHistoryAdapter;
import com.alberen.driver.base.BaseFragment;
import com.alberen.driver.bean.remote.SuggestItemModel;

import app.suggest.SuggestListPresenter;
import app.suggest.SuggestListView;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The page of the feedback history in the feedback screen: my feedback, newest first, a page at a
 * time as the list scrolls to its end; a tapped one opens its detail.
 */
public class SuggestHistoryFrag extends BaseFragment<SuggestListPresenter> implements SuggestListView {
    @BindView(R.id.list_rv)
    public RecyclerView list_rv;

    public SuggestHistoryAdapter adapter;
    /** The page asked for last; 1 replaces the list, a later one appends. */
    public int page = 1;
    public int pageSize = 10;

    @Override
    public SuggestListPresenter createPresenter() {
        return new SuggestListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_suggest_history;
    }

    /** The first page, each time the page is shown. */
    @Override
    public void initData() {
        page = 1;
        presenter.loadSuggestList(page, pageSize);
    }

    @Override
    public void initView() {
        list_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SuggestHistoryAdapter(new ArrayList<>(), getActivity());
        list_rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> a, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), SuggestDetailActivity.class);
                intent.putExtra("EXTRADATA", adapter.getData().get(position).getItem_id());
                startActivity(intent);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                presenter.loadSuggestList(page, pageSize);
            }
        });
    }

    /**
     * ViewPager2 resumes only the page it shows, so a resumed page is the visible one; it loads
     * again each time, so feedback just submitted on the other page is listed.
     */
    @Override
    public void onResume() {
        super.onResume();
        setForceLoad(true);
        onVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        onInvisible();
    }

    @Override
    public void setDefaultFragmentTitle(String title) {
    }

    @Override
    public void showSuggestList(List<SuggestItemModel> list) {
        if (page == 1) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
        // A full page means more may follow.
        if (list.size() == pageSize) {
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void showSuggestListError(String msg) {
        ToastUtils.show(msg);
        if (page > 1) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
