/*
 * Hosts four settings pages in a ViewPager2 with four tab buttons above it. A tab click sets the
 * pager item, and the page callback then calls `updataSelectedTitle` to mark the matching tab. A
 * swipe reaches the same callback. The `fragments` list order fixes which tab maps to which
 * position (0 to 3). After a full-screen or split-window change, the content width is recomputed
 * and the current page is set again.
 */
package com.tordelix.ismartttm600.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.base.BaseFragment;
import com.tordelix.ismartttm600.databinding.FragmentSettingsBinding;
import com.tordelix.ismartttm600.utils.SplitUtil;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment extends BaseFragment<FragmentSettingsBinding> implements View.OnClickListener {
    /**
     * List order is the position order used by the adapter, `onClick` and `updataSelectedTitle`.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    protected void initView() {
        fragments.add(new SettingsModeFragment());
        fragments.add(new SettingsShopFragment());
        fragments.add(new SettingsFactoryFragment());
        fragments.add(new SettingsAboutFragment());
        // `createFragment` returns the instances already built in the list rather than new ones.
        FragmentStateAdapter adapter = new FragmentStateAdapter(requireActivity()) {
            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }
        };

        // A limit of 4 with four pages keeps every page attached, so switching tabs does not
        // recreate them.
        mBinding.viewpager.setOffscreenPageLimit(4);
        mBinding.viewpager.setAdapter(adapter);
        mBinding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updataSelectedTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        mBinding.setMode.setOnClickListener(this);
        mBinding.setShop.setOnClickListener(this);
        mBinding.setFactory.setOnClickListener(this);
        mBinding.setAbout.setOnClickListener(this);

        updataSelectedTitle(0);
    }

    @Override
    public void onClick(View v) {
        // Stays 0 for the mode tab and for any other view id.
        int position = 0;
        switch (v.getId()) {
            case R.id.set_shop:
                position = 1;
                break;
            case R.id.set_factory:
                position = 2;
                break;
            case R.id.set_about:
                position = 3;
                break;
        }
        // The page-change callback then calls `updataSelectedTitle`, which updates the selected
        // tab.
        mBinding.viewpager.setCurrentItem(position);
    }

    private void updataSelectedTitle(int pos) {
        // Only values 0 to 3 change anything; any other position leaves the tab states as they
        // are.
        if (pos == 0) {
            mBinding.setMode.setSelected(true);
            mBinding.setShop.setSelected(false);
            mBinding.setFactory.setSelected(false);
            mBinding.setAbout.setSelected(false);
            mBinding.viewpager.setCurrentItem(0);
        } else if (pos == 1) {
            mBinding.setMode.setSelected(false);
            mBinding.setShop.setSelected(true);
            mBinding.setFactory.setSelected(false);
            mBinding.setAbout.setSelected(false);
            mBinding.viewpager.setCurrentItem(1);
        } else if (pos == 2) {
            mBinding.setMode.setSelected(false);
            mBinding.setShop.setSelected(false);
            mBinding.setFactory.setSelected(true);
            mBinding.setAbout.setSelected(false);
            mBinding.viewpager.setCurrentItem(2);
        } else if (pos == 3) {
            mBinding.setMode.setSelected(false);
            mBinding.setShop.setSelected(false);
            mBinding.setFactory.setSelected(false);
            mBinding.setAbout.setSelected(true);
            mBinding.viewpager.setCurrentItem(3);
        }
    }

    @Override
    public void onWindowFullOrSplit(boolean isSplit) {
        ViewGroup.LayoutParams layoutParams = mBinding.llContent.getLayoutParams();
        // The width comes from `SplitUtil` for the current full-screen or split state.
        layoutParams.width = SplitUtil.getSplitWidth(requireActivity());
        mBinding.llContent.setLayoutParams(layoutParams);
    }

    @Override
    public void onWindowFullOrSplitEnd(boolean isSplit) {
        super.onWindowFullOrSplitEnd(isSplit);
        // Moves to page 0 and back to the saved index without animation, so the pager ends on the
        // same page after the resize.
        int currentItem = mBinding.viewpager.getCurrentItem();
        mBinding.viewpager.setCurrentItem(0,false);
        mBinding.viewpager.setCurrentItem(currentItem,false);
    }
}
