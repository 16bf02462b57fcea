/*
 * Callbacks for SuggestListPresenter: one page of items, or an error message.
 */
package app.suggest;

import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.SuggestItemModel;

import java.util.List;

public interface SuggestListView extends BaseView {

    void showSuggestList(List<SuggestItemModel> list);

    void showSuggestListError(String msg);
}
