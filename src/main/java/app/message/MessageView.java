/*
 * Callbacks that MessagePresenter drives: a list or an error for loading, and success or an error
 * for marking read.
 */
package app.message;

import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.MyMessageModel;

import java.util.List;

public interface MessageView extends BaseView {
    void showMessageList(List<MyMessageModel> models);
    void showMessageError(String msg);
    void onMarkReadSuccess();
    void onMarkReadError(String msg);
}
