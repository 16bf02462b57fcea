/*
 * Callbacks for CodeVerifyPresenter: sending a code and checking a code each have their own
 * success and error method.
 */
package app.verifycode;

import com.alberen.driver.base.BaseView;
import com.alberen.driver.bean.remote.CodeCheckModel;
import com.alberen.driver.bean.remote.GetVerifyCodeModel;

public interface CodeVerifyView extends BaseView {
    void showRequestCodeError(String s);

    void showCodeError(String s);

    void showCodeSent(GetVerifyCodeModel model);

    void showCodeChecked(CodeCheckModel model);
}
