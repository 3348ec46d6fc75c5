/*
 * Shows browsing history grouped by day: each outer row prints its group's date and hosts a nested
 * SwipeRecyclerView whose HistoryDetailAdapter lists that group's entries. Each holder owns a copy
 * list and an inner adapter. The first bind builds them along with a left-side swipe delete menu;
 * later binds refill the copy and give the inner adapter the new group position. Swipe deletes
 * call HistoryActivity.deleteItem with the group and child positions, so the context must be a
 * HistoryActivity.
 */
package com.free.browsers.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.utils.TimeUtils;
import com.chatgpt.browser.R;
import com.free.browsers.bean.HistoryBean;
import com.free.browsers.bean.HistoryDetailBean;
import com.free.browsers.ui.HistoryActivity;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {

    public static final int ITEM_TYPE = 100;
    private Activity context;
    private List<HistoryBean> mDatas;
    private LayoutInflater mInflater;
    private MyViewHolder holder;
    private FragmentManager fragmentManager;

    /**
     * Sets only the context. mDatas stays null, so getItemCount returns 0 and no rows are created.
     */
    public HistoryAdapter(Activity context) {

        this.context = context;
    }

    public HistoryAdapter(Activity context, List<HistoryBean> mDatas, FragmentManager fragmentManager) {
        this.mInflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The field keeps only the most recently created holder. Binding uses the holder passed
        // in, not this field.
        holder = new MyViewHolder(mInflater.inflate(R.layout.item_history_header, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvDate.setText(TimeUtils.getYmdTime(mDatas.get(position).getDate()));
        // The entries are copied into the holder's own list, which the inner adapter holds by
        // reference. A recycled holder therefore shows the new group without a new inner adapter.
        holder.list.clear();
        holder.list.addAll(mDatas.get(position).getList());
        if (holder.adapter == null) {
            // The inner adapter, swipe menu, menu listener and layout manager are set up once per
            // holder. Later binds go through the else branch.
            holder.adapter = new HistoryDetailAdapter(context, holder.list, position, fragmentManager);
            holder.swipeRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
            holder.swipeRecyclerView.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
                menuBridge.closeMenu();
                ((HistoryActivity) context).deleteItem(holder.getAdapterPosition(), adapterPosition);
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            // Reverse layout puts the group's first element at the bottom, so the last-stored
            // entry is drawn at the top. stackFromEnd keeps the rows anchored to the end of the
            // list.
            layoutManager.setReverseLayout(true);
            layoutManager.setStackFromEnd(true);
            holder.swipeRecyclerView.setLayoutManager(layoutManager);
            holder.swipeRecyclerView.setAdapter(holder.adapter);
        } else {
            // Updates the group index that the inner adapter passes to deleteItem, because this
            // recycled holder may now show a different group.
            holder.adapter.setPosition(position);
            holder.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (mDatas == null) {
            return 0;
        } else {
            return mDatas.size();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvDate;
        public SwipeRecyclerView swipeRecyclerView;
        private HistoryDetailAdapter adapter;
        private List<HistoryDetailBean> list = new ArrayList<>();

        public MyViewHolder(View convertView) {
            super(convertView);
            tvDate = convertView.findViewById(R.id.tv_date);
            swipeRecyclerView = convertView.findViewById(R.id.recyclerView);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Every row uses the same header layout, so a single view type is enough.
        return ITEM_TYPE;
    }

    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // One delete item, 300 px wide and as tall as the row, using the app's color, icon and
            // string resources.
            SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                    .setBackgroundColorResource(R.color.E53233)
                    .setImage(R.drawable.ic_delete)
                    .setText(R.string.delete)
                    .setTextColor(context.getResources().getColor(R.color.white))
                    .setWidth(300)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Placing the item in the left menu reveals it when a row is swiped to the right.
            leftMenu.addMenuItem(deleteItem);
        }
    };

    private static OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int groupPosition, int childPosition);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
