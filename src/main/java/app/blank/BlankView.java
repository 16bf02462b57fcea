/*
 * Marker view declaring nothing beyond BaseView, paired with BlankPresenter.
 */
package app.blank;

import com.alberen.driver.base.BaseView;

public interface BlankView extends BaseView {
}
