/*
 * Keeps a RadioGroup's buttons in step with a ViewPager. When a page is selected, the button whose
 * child index equals that page is checked and the rest are unchecked; scroll callbacks are
 * ignored.
 */
package app.ui.tabs.util;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * RadioGroup与ViewPager联动监听器
 */
public final class RadioGroupPageChangeListener implements ViewPager.OnPageChangeListener {
    
    public final RadioGroup radioGroup;

    public RadioGroupPageChangeListener(RadioGroup radioGroup) {
        this.radioGroup = radioGroup;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 不需要处理
    }

    @Override
    public void onPageSelected(int position) {
        int count = radioGroup.getChildCount();
        
        // Matching uses the child index, not a count of buttons, so children that are not
        // RadioButtons still take up an index: with children button, divider, button, selecting
        // page 1 leaves no button checked.
        for (int i = 0; i < count; i++) {
            View child = radioGroup.getChildAt(i);
            
            if (child instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) child;
                radioButton.setChecked(i == position);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 不需要处理
    }
}
