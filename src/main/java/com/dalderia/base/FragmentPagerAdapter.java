package com.dalderia.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : ViewPager adapter over a list of fragments; only the shown one is resumed
 */
public class FragmentPagerAdapter<F extends Fragment> extends androidx.fragment.app.FragmentPagerAdapter {

    private final List<F> mFragmentSet = new ArrayList<>();

    public FragmentPagerAdapter(FragmentActivity activity) {
        // Only the current page reaches RESUMED and the others stop at STARTED. AppFragment's
        // first-resume loading relies on this.
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return mFragmentSet.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentSet.size();
    }

    /**
     * Fragments added after the pager has the adapter need notifyDataSetChanged to show.
     */
    public void addFragment(F fragment) {
        mFragmentSet.add(fragment);
    }

    /** Index of the first fragment of this class, or -1. */
    public int getFragmentIndex(Class<? extends Fragment> clazz) {
        for (int i = 0; i < mFragmentSet.size(); i++) {
            // Exact class match; a subclass of clazz does not count.
            if (mFragmentSet.get(i).getClass() == clazz) {
                return i;
            }
        }
        return -1;
    }
}
