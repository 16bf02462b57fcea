/*
 * Binds one version-history row, showing a VersionContentModel's version and time in
 * item_version_content. It works alongside VersionTitleProvider, which handles the type 0 header
 * rows that expand and collapse.
 */
package app.version.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alberen.driver.R;
import com.alberen.driver.bean.local.VersionContentModel;

public class VersionContentProvider extends BaseNodeProvider {

    public Context context;

    public VersionContentProvider(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType() {
        // Type 1 must differ from the title provider's 0 so the adapter picks the right provider
        // for each node.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_version_content;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        if (data == null) return;
        // The node must be a VersionContentModel, or this cast throws.
        VersionContentModel model = (VersionContentModel) data;
        helper.setText(R.id.version_tv, model.getVersion());
        helper.setText(R.id.time_tv, model.getTime());
    }

    /**
     * Content rows ignore clicks; expanding and collapsing happens only on title rows.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
    }
}
