/*
 * Presenter for TripView that only hands its view to BasePresenter.
 */
package app.trip;

import com.alberen.driver.base.BasePresenter;

public class TripPresenter extends BasePresenter<TripView> {

    public TripPresenter(TripView baseView) {
        super(baseView);
    }
}
