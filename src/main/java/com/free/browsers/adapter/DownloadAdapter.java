/*
 * Shows DownloadBean rows, filling a name text and an address text from the list passed to the
 * constructor. Each row's views are looked up once in MyViewHolder and reused on every bind.
 */
package com.free.browsers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chatgpt.browser.R;
import com.free.browsers.bean.DownloadBean;

import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.MyViewHolder> {

    private Context context;
    private List<DownloadBean> mDatas;
    private LayoutInflater mInflater;

    /**
     * The list is kept by reference and must be non-null, since getItemCount reads its size.
     * Changes the caller makes to it appear after a notify call.
     */
    public DownloadAdapter(Context context, List<DownloadBean> mDatas) {
        this.mInflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_download, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.urlName.setText(mDatas.get(position).getUrlName());
        holder.urlAddress.setText(mDatas.get(position).getUrlAddress());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Finds the row's views once when it is inflated, so onBindViewHolder only sets text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView urlName;
        public TextView urlAddress;
        public ImageView ivMore;


        public MyViewHolder(View convertView) {
            super(convertView);
            urlName = convertView.findViewById(R.id.tv_url_name);
            urlAddress = convertView.findViewById(R.id.tv_url_address);
            ivMore = convertView.findViewById(R.id.iv_more);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick();
    }

    public void setOnItemClickLitener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

}
