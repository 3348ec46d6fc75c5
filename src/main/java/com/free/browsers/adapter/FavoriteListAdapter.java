/*
 * Lists saved favorites, showing each one's web address as the row text. Tapping that text reports
 * the row's position to the listener given to setOnItemClickLitener. updateList edits the same
 * list the constructor received, either replacing or appending, and then redraws every row.
 */
package com.free.browsers.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chatgpt.browser.R;
import com.free.browsers.bean.FavoriteBean;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import java.util.List;

public class FavoriteListAdapter extends RecyclerView.Adapter<FavoriteListAdapter.MyViewHolder> {

    private Context context;
    private List<FavoriteBean> mDatas;
    private LayoutInflater mInflater;

    /**
     * The list is held by reference, so updateList changes the caller's list too.
     */
    public FavoriteListAdapter(Context context, List<FavoriteBean> mDatas) {
        this.mInflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_favorite, parent, false));
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.name.setText(mDatas.get(position).getWebUrlAddress());
        // The listener must be set before any row is tapped. getLayoutPosition is read at click
        // time rather than using the captured position, so the index matches the row's current
        // place even if items shifted without a rebind.
        holder.name.setOnClickListener(v->{
            mOnItemClickListener.onItemClick(holder.getLayoutPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public RImageView photoView1;
        public RTextView tvUrlImg;


        public MyViewHolder(View convertView) {
            super(convertView);
            photoView1 = convertView.findViewById(R.id.iv_urlImg);
            name = convertView.findViewById(R.id.tv_name);
            tvUrlImg = convertView.findViewById(R.id.tv_urlImg);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickLitener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
    //向数据源追加数据并刷新

    public void updateList(List<FavoriteBean> list, boolean isClear){

        // With isClear true, the contents are replaced; with false, they are appended. A null list
        // just clears (if asked) and redraws. For example, three items plus a two-item list with
        // isClear false leaves five rows.
        if(isClear){
            mDatas.clear();
        }
        if(list!=null){
            mDatas.addAll(list);

        }
        notifyDataSetChanged();
    }
}
