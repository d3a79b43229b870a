/*
 * Pager adapter backed by two parallel lists: AddFragment appends a fragment and its title
 * together, so index i gives the i-th fragment to getItem and the matching title to getPageTitle.
 */
package com.obrofen.viziotvremote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> listFragment=new ArrayList<>();
    private final List<String> listTitles=new ArrayList<>();

    public CustomFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void AddFragment(Fragment fragment,String title) {

        listFragment.add(fragment);
        listTitles.add(title);

    }

    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        // Counting titles gives the same number as counting fragments, since only AddFragment adds
        // to either list.
        return listTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return listTitles.get(position);
    }

}
