/*
 * View interface for trips that declares nothing beyond BaseView.
 */
package app.trip;

import com.alberen.driver.base.BaseView;

public interface TripView extends BaseView {
}
