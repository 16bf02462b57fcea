/*
 * Presenter for SettingsView that only hands its view to BasePresenter.
 */
package app.settings;

import com.alberen.driver.base.BasePresenter;

public class SettingsPresenter extends BasePresenter<SettingsView> {

    public SettingsPresenter(SettingsView baseView) {
        super(baseView);
    }
}
