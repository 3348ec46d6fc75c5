/*
 * Binds each stored navigation shortcut into a cell through view binding. An entry with an empty
 * name is drawn as the "Add to Navigation" placeholder, which calls onAddClickListener when
 * tapped. Named entries open their URL in WebActivity when clicked. When long-delete is on, a long
 * press sets showDelete on every entry in the adapter's data and redraws the list. A click while
 * in that mode clears every flag instead of navigating. The delete icon removes the matching entry
 * from the ACache list chosen by the IS_OPEN_PRIVATE flag, saves the list, appends a blank
 * placeholder and hands the result to the adapter.
 */
package com.free.browsers.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.FrequentItemBinding;

import com.base.app.http.bean.BrowserChangyongUrl;
import com.base.app.utils.ACache;
import com.base.app.utils.GlideUtil;
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.google.gson.reflect.TypeToken;
import com.free.browsers.ui.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class ChangYongAdapter extends QuickViewBindingItemBinder<BrowserChangyongUrl, FrequentItemBinding> {

    public View.OnClickListener onAddClickListener;
    public View.OnClickListener onDeleteClickListener;
    /**
     * Boxed, but only ever assigned from a primitive in the constructors. When it is false, no
     * long-press or delete listener is attached, so cells can only open URLs.
     */
    public Boolean mShowLongDelete;

    public ChangYongAdapter(View.OnClickListener onAddClickListener, boolean showLongDelete) {
        this.onAddClickListener = onAddClickListener;
        this.mShowLongDelete = showLongDelete;
    }

    /**
     * onAddClickListener stays null until setOnAddClickListener is called, so until then the
     * placeholder cell does nothing when tapped.
     */
    public ChangYongAdapter(boolean showLongDelete) {
        this.mShowLongDelete = showLongDelete;
    }

    @Override
    public void convert(BinderVBHolder<FrequentItemBinding> holder, BrowserChangyongUrl data) {

        // A blank name marks the placeholder entry that the delete path appends. This branch loads
        // no image or letter and attaches no long-press handler.
        if (TextUtils.isEmpty(data.getName())) {
            holder.getViewBinding().deleteImage.setVisibility(View.GONE);
            holder.getViewBinding().emptyImage.setVisibility(View.VISIBLE);
            holder.getViewBinding().image.setVisibility(View.GONE);
            holder.getViewBinding().descriptionText.setVisibility(View.GONE);
            holder.getViewBinding().nameText.setText("Add to Navigation");
            holder.getViewBinding().getRoot().setOnClickListener(onAddClickListener);
        } else {
            holder.getViewBinding().emptyImage.setVisibility(View.GONE);
            holder.getViewBinding().nameText.setText(data.getName());
            // With no icon URL, a letter tile replaces the image: the name's first character on
            // the entry's color, so "News" shows "N". substring(0, 1) is in range because this
            // branch only runs for a non-empty name.
            if (!TextUtils.isEmpty(data.getIcon())) {
                holder.getViewBinding().image.setVisibility(View.VISIBLE);
                holder.getViewBinding().descriptionText.setVisibility(View.GONE);
                GlideUtil.show(getContext(), data.getIcon(), holder.getViewBinding().image);
            } else {
                holder.getViewBinding().image.setVisibility(View.GONE);
                holder.getViewBinding().descriptionText.setVisibility(View.VISIBLE);
                holder.getViewBinding().descriptionText.setText(data.getName().substring(0, 1));
                holder.getViewBinding().descriptionText.setBackgroundColor(data.getColor());
            }
            holder.getViewBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click while in delete mode leaves delete mode for all entries instead of
                    // opening the page. notifyDataSetChanged rebinds every cell, which hides each
                    // delete icon.
                    if (data.showDelete) {
                        for (int i = 0; i < getAdapter().getData().size(); i++) {
                            ((BrowserChangyongUrl) getAdapter().getData().get(i)).showDelete = false;
                        }
                        getAdapter().notifyDataSetChanged();
                    } else {
                        WebActivity.openUrl(view.getContext(), data.getUrl());
                    }
                }
            });
            if (mShowLongDelete) {
                holder.getViewBinding().deleteImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<BrowserChangyongUrl> list = null;
                        // The stored list is edited rather than the adapter's data, so the
                        // placeholder that exists only in the adapter is never part of the search.
                        // The storage key depends on private mode.
                        list = (List<BrowserChangyongUrl>) ACache.get(getContext()).getAsArrayList(ACache.get(getContext()).getBoolean("IS_OPEN_PRIVATE") ? "PRIVATE_NAVIGATION_DATA" : "NAVIGATION_DATA", new TypeToken<ArrayList<BrowserChangyongUrl>>() {
                        }.getType());
                        if (list != null) {
                            for (BrowserChangyongUrl item : list) {
                                // An entry must match on both name and URL. The break stops the
                                // for-each right after remove, because continuing to iterate after
                                // a structural change would throw ConcurrentModificationException.
                                // Only the first match is removed.
                                if (item.getName().equals(data.getName()) && item.getUrl().equals(data.getUrl())) {
                                    list.remove(item);
                                    break;
                                }
                            }
                        } else {
                            // Nothing stored for this mode: an empty list is stored and shown.
                            list = new ArrayList<>();
                        }
                        // The inverted ternary picks the same key the read above used. The list is
                        // saved before the placeholder is appended, so the blank entry is not
                        // written to storage here.
                        ACache.get(getContext()).put(!ACache.get(getContext()).getBoolean("IS_OPEN_PRIVATE") ? "NAVIGATION_DATA" : "PRIVATE_NAVIGATION_DATA", list);
                        list.add(new BrowserChangyongUrl());
                        // setList replaces the adapter's whole data set with the reloaded entries
                        // plus the trailing placeholder.
                        getAdapter().setList(list);
                    }
                });
                // Each cell's delete icon follows its own entry's showDelete flag, which the
                // long-press and click handlers set for all entries at once.
                if (data.isShowDelete()) {
                    holder.getViewBinding().deleteImage.setVisibility(View.VISIBLE);
                } else {
                    holder.getViewBinding().deleteImage.setVisibility(View.GONE);
                }
                // Long press puts every entry into delete mode. Returning true consumes it, so
                // lifting the finger does not also click the entry and leave delete mode.
                holder.getViewBinding().getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Skips the full rebind when the entry is already in delete mode.
                        // Returning true in either case still consumes the long press.
                        if (!data.showDelete) {
                            for (int i = 0; i < getAdapter().getData().size(); i++) {
                                ((BrowserChangyongUrl) getAdapter().getData().get(i)).showDelete = true;
                            }
                            getAdapter().notifyDataSetChanged();
                        }
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public FrequentItemBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {

        return FrequentItemBinding.inflate(layoutInflater, viewGroup, false);

    }

    public void setOnAddClickListener(View.OnClickListener onClick) {
        this.onAddClickListener = onClick;
    }
}
