/*
 * Lists one group's history entries inside a HistoryAdapter row, showing each entry's time via
 * TimeUtils.getHM, its title and its address. Tapping the row opens the address in WebActivity.
 * The more icon opens a popup whose copy, share and delete buttons act on the entry index stored
 * in mPosition. Delete is forwarded to HistoryActivity.deleteItem with mParentPos, which the outer
 * adapter keeps current through setPosition when a holder is reused. The entry list is the outer
 * holder's copy, which that holder refills.
 */
package com.free.browsers.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HistoryMoreMenuBinding;

import com.base.app.utils.ACache;
import com.base.app.utils.AppUtil;
import com.base.app.utils.TimeUtils;
import com.chatgpt.browser.R;
import com.free.browsers.bean.HistoryBean;
import com.free.browsers.bean.HistoryDetailBean;
import com.free.browsers.ui.HistoryActivity;
import com.free.browsers.ui.WebActivity;
import com.google.gson.reflect.TypeToken;

import dialog.ShareDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class HistoryDetailAdapter extends RecyclerView.Adapter<HistoryDetailAdapter.MyViewHolder> {

    private Activity context;
    private List<HistoryDetailBean> mList;
    private LayoutInflater mInflater;
    /**
     * Shared by all rows: it holds the index of the row whose more icon was tapped last, and every
     * popup button reads it.
     */
    private int mPosition = 0;
    /**
     * Index of this group in the outer history list; it is passed with mPosition to identify an
     * entry.
     */
    private int mParentPos;
    private FragmentManager fragmentManager;

    public HistoryDetailAdapter(Activity context, List<HistoryDetailBean> mList, int parentPos, FragmentManager fragmentManager) {
        this.mParentPos = parentPos;
        this.mList = mList;
        this.context = context;
        this.fragmentManager = fragmentManager;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The tag carries the position from the latest bind, so the click handler reads the index
        // of whatever the row currently shows.
        holder.ivMore.setTag(position);
        holder.time.setText(TimeUtils.getHM(mList.get(position).getTime()));
        holder.urlName.setText(mList.get(position).getUrlName());
        holder.urlAddress.setText(mList.get(position).getUrlAddress());
        holder.ivMore.setOnClickListener(v -> {
            // The popup's handlers read mPosition only when a button is pressed, so setting it
            // after initPopMenu still gives them this row's index.
            initPopMenu(holder);
            mPosition = (int) v.getTag();
        });
        holder.lay_option.setOnClickListener(v -> {
            // The position captured at bind time is refreshed whenever the row is rebound.
            WebActivity.openUrl(context, mList.get(position).getUrlAddress());
        });
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView time;
        public TextView urlName;
        public TextView urlAddress;
        public ImageView ivMore;
        private RelativeLayout lay_option;

        public MyViewHolder(View convertView) {
            super(convertView);
            time = convertView.findViewById(R.id.tv_time);
            urlName = convertView.findViewById(R.id.tv_url_name);
            urlAddress = convertView.findViewById(R.id.tv_url_address);
            ivMore = convertView.findViewById(R.id.iv_more);
            lay_option = convertView.findViewById(R.id.lay_option);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setPosition(int position) {
        this.mParentPos = position;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private void initPopMenu(MyViewHolder holder) {
        PopupWindow popupWindow = new PopupWindow(context);
        HistoryMoreMenuBinding binding = HistoryMoreMenuBinding.inflate(context.getLayoutInflater());
        popupWindow.setContentView(binding.getRoot());
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.copyLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Copies the address of entry mPosition, then shows a toast confirming the copy.
                AppUtil.copyToClipboard(context, mList.get(mPosition).getUrlAddress());
                Toast.makeText(context, context.getString(R.string.u_have_copy_the_link), Toast.LENGTH_SHORT).show();
            }
        });
        binding.shareButton.setOnClickListener(v1 -> {
            popupWindow.dismiss();
            ShareDialogFragment dialogFragment = new ShareDialogFragment();
            dialogFragment.show(fragmentManager);
        });
        binding.deleteButton.setOnClickListener(v2 -> {
            ((HistoryActivity) context).deleteItem(mParentPos, mPosition);
            popupWindow.dismiss();
        });
        popupWindow.setAnimationStyle(R.style.BottomDialog);
        popupWindow.setTouchable(true);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it. Because focusable is false, other touches still reach the screen behind.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setOnDismissListener(() -> {

        });
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(holder.ivMore);
        }
    }

    /**
     * Removes entry mPosition from the shared list, removes the same child from group mParentPos
     * in the stored history for the current mode, and saves it. This relies on stored indexes
     * matching adapter indexes. An emptied group is reported to mOnItemClickListener with a null
     * view, so that listener must be set.
     */
    private void deleteData() {
        mList.remove(mPosition);
        notifyItemRemoved(mPosition);
        // The full refresh follows notifyItemRemoved so rows after the removed one rebind with
        // their new positions.
        notifyDataSetChanged();
        List<HistoryBean> historyData = (List<HistoryBean>) ACache.get(context).getAsArrayList(ACache.get(context).getBoolean("IS_OPEN_PRIVATE") ? "PRIVATE_SEARCH_HISTORY_DATA" : "SEARCH_HISTORY_DATA", new TypeToken<ArrayList<HistoryBean>>() {
        }.getType());
        historyData.get(mParentPos).getList().remove(mPosition);
        ACache.get(context).put(false == ACache.get(context).getBoolean("IS_OPEN_PRIVATE") ? "SEARCH_HISTORY_DATA" : "PRIVATE_SEARCH_HISTORY_DATA", historyData);
        if (mList.size() <= 0) {
            mOnItemClickListener.onItemClick(null, mParentPos);
        }
    }

}
