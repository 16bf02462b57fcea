/*
 * Binds a BlankView to BasePresenter without adding any request methods of its own.
 */
package app.blank;

import com.alberen.driver.base.BasePresenter;

public class BlankPresenter extends BasePresenter<BlankView> {
    public BlankPresenter(BlankView baseView) {
        super(baseView);
    }
}
