/*
 * Fetches a page of MyMessageModel items and marks a message as read through apiServer, reporting
 * each outcome to a MessageView. Each request is registered with addDisposable. Its BaseObserver
 * calls the view's success method when requestSuccess() holds, and otherwise its error method with
 * error_user_msg. Transport failures reach that same error method through onError.
 */
package app.message;

import com.alberen.driver.base.BaseBean;
import com.alberen.driver.base.BaseObserver;
import com.alberen.driver.base.BasePresenter;
import com.alberen.driver.bean.remote.BaseListModel;
import com.alberen.driver.bean.remote.MyMessageModel;

public class MessagePresenter extends BasePresenter<MessageView> {

    public MessagePresenter(MessageView view) {
        super(view);
    }

    /**
     * On success the view gets only result.list, not the paging wrapper around it.
     */
    public void loadMessages(int type, int page, int pageSize) {
        addDisposable(apiServer.getMyMessage("Common.Message.Message.messageMyList", page, pageSize), new BaseObserver<BaseBean<BaseListModel<MyMessageModel>>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<BaseListModel<MyMessageModel>> model) {
                if (model.requestSuccess()) {
                    baseView.showMessageList(model.result.list);
                } else {
                    baseView.showMessageError(model.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showMessageError(msg);
            }
        });
    }

    /**
     * Success carries no payload. Whether the call is rejected or fails in transport, it ends in
     * onMarkReadError.
     */
    public void markAsRead(String messageId, int readState) {
        addDisposable(apiServer.readMessage("Common.Message.Message.update", messageId, readState), new BaseObserver<BaseBean>(baseView, false) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.requestSuccess()) {
                    baseView.onMarkReadSuccess();
                } else {
                    baseView.onMarkReadError(baseBean.error_user_msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.onMarkReadError(msg);
            }
        });
    }
}
