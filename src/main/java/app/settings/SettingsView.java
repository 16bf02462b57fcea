/*
 * View interface for settings that adds nothing beyond BaseView.
 */
package app.settings;

import com.alberen.driver.base.BaseView;

public interface SettingsView extends BaseView {
}
