package helper;

import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Gives a TabLayout's tab titles one text size for the selected tab and another for the rest.
 */
public class TabLayoutHelper {
    private final TabLayout tabLayout;
    private int selectedSp;
    private int unselectedSp;

    private TabLayoutHelper(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public static TabLayoutHelper of(TabLayout tabLayout) {
        return new TabLayoutHelper(tabLayout);
    }

    public TabLayoutHelper setTextSizes(int selectedSp, int unselectedSp) {
        this.selectedSp = selectedSp;
        this.unselectedSp = unselectedSp;
        return this;
    }

    public TabLayoutHelper init() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            setTextSize(tab, tab.isSelected());
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTextSize(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTextSize(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        return this;
    }

    public TabLayoutHelper setListener(TabLayout.OnTabSelectedListener listener) {
        return this;
    }

    // The tab's own title view gets its size reset by TabLayout, so the title is shown in a custom
    // view (android.R.id.text1 takes the tab's text) with the tab colours.
    private void setTextSize(TabLayout.Tab tab, boolean selected) {
        TextView title = (TextView) tab.getCustomView();
        if (title == null) {
            title = new TextView(tabLayout.getContext());
            title.setId(android.R.id.text1);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(tabLayout.getTabTextColors());
            tab.setCustomView(title);
        }
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedSp : unselectedSp);
    }
}
