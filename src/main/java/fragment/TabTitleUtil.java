/*
 * Each page inflates a four-column grid, gets its own BrowserViewModel, observes the site-list
 * result and then asks for it. The list in a successful result replaces the adapter's items.
 * newInstance passes title and index as fragment arguments, which Android restores when it
 * recreates the fragment.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.HomeTabBinding;

import com.base.app.http.BaseObserve;
import com.base.app.http.bean.BaseResult;
import com.base.app.http.bean.BrowserChangyongUrl;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.free.browsers.BrowserViewModel;
import com.free.browsers.adapter.ChangYongAdapter;

import java.util.ArrayList;

/**
 * One category page of the home screen: the sites served by getChangYongUrl in a grid; a tap opens the site.
 */
public class TabTitleUtil extends Fragment {

    public static TabTitleUtil newInstance(String title, String index) {
        TabTitleUtil fragment = new TabTitleUtil();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        HomeTabBinding binding = HomeTabBinding.inflate(inflater, container, false);
        BaseBinderAdapter adapter = new BaseBinderAdapter();
        // BaseBinderAdapter picks a binder by item class, so BrowserChangyongUrl items are drawn
        // by ChangYongAdapter.
        adapter.addItemBinder(BrowserChangyongUrl.class, new ChangYongAdapter(false));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.recyclerView.setAdapter(adapter);
        // The view model is scoped to this fragment, so each tab page keeps its own instance and
        // its own request.
        BrowserViewModel viewModel = new ViewModelProvider(this).get(BrowserViewModel.class);
        // Observing with the view's lifecycle drops the observer when the view is destroyed. A
        // recreated view therefore does not pile up observers or write into a stale adapter.
        viewModel.getChangyongUrlResult().observe(getViewLifecycleOwner(), new BaseObserve<BaseResult<ArrayList<BrowserChangyongUrl>>>() {
            @Override
            public void onSuccess(BaseResult<ArrayList<BrowserChangyongUrl>> result) {
                adapter.setList(result.getData());
            }
        });
        // The request is made after the observer is attached, and its result arrives through
        // onSuccess.
        viewModel.getChangYongUrl();
        return binding.getRoot();
    }
}
