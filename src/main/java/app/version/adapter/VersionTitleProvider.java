/*
 * Binds the header row of the version list and toggles its group when tapped. The row shows a
 * VersionTitleModel's title and an expand arrow in item_version_title. After a tap, the adapter's
 * expandOrCollapse changes the node's state, and the next bind draws the arrow from isExpanded.
 */
package app.version.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alberen.driver.R;
import com.alberen.driver.bean.local.VersionTitleModel;

public class VersionTitleProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_version_title;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        if (data == null) return;
        VersionTitleModel model = (VersionTitleModel) data;
        helper.setText(R.id.version_tv, model.getTitleStr());
        // A down arrow means the group is open; a right arrow means it is closed.
        if (model.isExpanded()) {
            helper.setImageResource(R.id.iv_expanded,
                    R.mipmap.icon_arrow_down);
        } else {
            helper.setImageResource(R.id.iv_expanded,
                    R.mipmap.icon_arrow_right);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // position must be the adapter position of this title node, or a different group toggles.
        getAdapter().expandOrCollapse(position);
    }
}
