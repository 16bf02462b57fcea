/*
 * Callbacks PasswordPresenter uses to report a changed password or an error message.
 */
package app.password2;

import com.alberen.driver.base.BaseView;

public interface PasswordView extends BaseView {

    void onPasswordChanged();

    void onPasswordError(String msg);
}
