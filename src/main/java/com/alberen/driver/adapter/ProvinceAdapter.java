/*
 * Shows a list of AreaBean rows as province names grouped under pinyin letter headers, marks one
 * selected row and reports taps to an OnItemClickListener. getItemViewType compares each row's
 * pinyin with the row before it to choose a header or a plain type. onCreateViewHolder turns that
 * type into a holder that shows or hides the letter and the divider. onBindViewHolder fills each
 * row from areaList and selectedPosition. setAreaList swaps the data and redraws every row.
 * scrollToSection moves nothing until setLayoutManager has been called.
 */
package com.alberen.driver.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.alberen.driver.R;
import com.alberen.driver.bean.remote.AreaBean;

import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ProvinceViewHolder> {
    /**
     * Set through setLayoutManager; scrollToSection scrolls through it and does nothing while it
     * is null.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Never assigned in this class; it is read only through isPinned, by the delayed refresh in
     * scrollToSection.
     */
    public boolean pinned;
    /**
     * -1 means no selection; any other value is an index into areaList, and its label is compared
     * with each bound row's label.
     */
    public int selectedPosition = -1;
    public OnItemClickListener onItemClickListener = null;
    public List<? extends AreaBean> areaList;
    public Context context;

    public ProvinceAdapter(Context context, List<? extends AreaBean> areaList) {
        this.areaList = areaList;
        this.context = context;
    }

    public static boolean isPinned(ProvinceAdapter adapter) {
        return adapter.pinned;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull ProvinceViewHolder holder, final int pos) {
        // The row's data comes from the holder's current adapter position, while the click handler
        // below reports the pos passed to this bind.
        final int position = holder.getAdapterPosition();
        AreaBean bean = areaList.get(position);
        if (bean == null) {
            return;
        }
        holder.nameTv.setText(bean.getLabel());
        // Every row gets the uppercase pinyin, but plain holders have hidden the letter view, so
        // only header rows show it.
        holder.letterTv.setText(bean.getPinyin().toUpperCase());

        // 判断是否选中
        boolean selected = false;
        // Selection is matched by label, not by index; e.g. with selectedPosition 2 and rows 2 and
        // 5 sharing a label, both get the highlight color and the check.
        if (selectedPosition != -1) {
            AreaBean areaBean = areaList.get(selectedPosition);
            if (areaBean.getLabel().equals(bean.getLabel())) {
                selected = true;
            }
        }

        if (selected) {
            holder.nameTv.setTextColor(Color.parseColor("#ff7300"));
        } else {
            holder.nameTv.setTextColor(Color.parseColor("#333333"));
        }
        holder.checkImg.setVisibility(selected ? View.VISIBLE : View.GONE);
        // The listener keeps the pos from this bind and passes it to dispatchItemClick.
        holder.itemView.setOnClickListener(view -> {
            dispatchItemClick(holder, pos, view);
        });
    }

    /**
     * Hands the row's view and position to the listener; with no listener set, the tap is dropped.
     */
    private void dispatchItemClick(ProvinceViewHolder holder, int pos, View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(holder.itemView, pos);
        }
    }

    @NonNull
    @Override
    public ProvinceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = null;
        ProvinceViewHolder viewHolder = null;
        // Type 1 builds a header holder and type 0 a plain holder, both from the same city item
        // layout; getItemViewType only returns these two values.
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(context).inflate(R.layout.layout_city_item, viewGroup, false);
                viewHolder = new ProvinceViewHolder(v, false);
                break;
            case 1:
                v = LayoutInflater.from(context).inflate(R.layout.layout_city_item, viewGroup, false);
                viewHolder = new ProvinceViewHolder(v, true);
                break;
            default:
                break;
        }

        return viewHolder;
    }

    public static class ProvinceViewHolder extends RecyclerView.ViewHolder {
        public TextView letterTv;
        public TextView nameTv;
        public ImageView checkImg;
        public View lineView;

        /**
         * isHeader shows or hides the letter and the divider together; only their visibility
         * differs between the two kinds.
         */
        public ProvinceViewHolder(View itemView, boolean isHeader) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.tv_city_name);
            checkImg = itemView.findViewById(R.id.img_city_check);
            letterTv = itemView.findViewById(R.id.tv_city_letter);
            lineView = itemView.findViewById(R.id.view_city_line);
            if (isHeader) {
                letterTv.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
            } else {
                letterTv.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Scrolls to the first row whose section begins with the same character as the argument and
     * puts that row at the top with offset 0. An empty list, a null or empty section, no match or
     * a null layoutManager leave the list where it is. Every row's section must be non-empty for
     * the substring call.
     */
    public void scrollToSection(String section) {
        if (areaList == null || areaList.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(section)) {
            return;
        }
        int size = areaList.size();
        for (int j = 0; j < size; j++) {
            //因为城市这块的搜索实际上搜索的是城市的拼音，上面的左侧索引条也是根据拼音首字母排列的，
            //所以在根据拼音首字母来索引某个城市出现的位置以及定位时，必须截取从拼音数据拿到的用于索引的section
            String target = areaList.get(j).getSection().substring(0, 1);
            // Only first characters are compared; e.g. section "Hebei" matches the first row whose
            // section starts with "H".
            if (TextUtils.equals(section.substring(0, 1), target)) {
                //找到这个目标位置后控制RecyclerView滚动到这个位置
                if (null != layoutManager) {
                    layoutManager.scrollToPositionWithOffset(j, 0);
                    // For a section starting with "定", row 0 is rebound one second after the
                    // scroll, but only if pinned is true.
                    if (TextUtils.equals(section.substring(0, 1), "定")) {
                        // new Handler() uses the calling thread's Looper, so this must run on a
                        // thread that has one, such as the main thread.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isPinned(ProvinceAdapter.this)) {
                                    notifyItemChanged(0);
                                }
                            }
                        }, 1000);
                    }

                    // Returning at the first match keeps later rows with the same letter from
                    // moving the scroll again.
                    return;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return areaList == null ? 0 : areaList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each later row is a header when its pinyin differs from the row before; e.g. pinyin A,
        // B, B gives types 1, 1, 0. Rows with equal pinyin must sit together for one header per
        // letter.
        if (position == 0) {
            return 1;
        } else {
            //获取前一个position位置的拼音,如果和当前position位置的拼音相同，返回0,代表不是section
            //如果不同，则返回1,代表是新的section
            if (areaList.get(position).getPinyin().equals(areaList.get(position - 1).getPinyin())) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list and rebinds every row; selectedPosition is kept and then points into the
     * new list.
     */
    public void setAreaList(List<? extends AreaBean> areaList){
        this.areaList = areaList;
        notifyDataSetChanged();
    }

    /**
     * This does not refresh any row; the caller must notify the adapter for the new mark to
     * appear.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
