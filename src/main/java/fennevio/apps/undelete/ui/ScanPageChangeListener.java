/*
 * Page listener for the scan screen's ViewPager. It finishes any open contextual action mode
 * whenever a page is selected; scroll progress and scroll-state changes are ignored.
 */
package fennevio.apps.undelete.ui;

import android.support.v4.view.ViewPager;
import android.support.v7.view.ActionMode;

public final class ScanPageChangeListener implements ViewPager.OnPageChangeListener
    {
    public static final kotlin.reflect.KClass LOG = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ScanPageChangeListener.class);
    
    final ScanActivity activity;
    
    @Override
    public void onPageScrollStateChanged(int state)
        { }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        { }
    
    @Override
    public void onPageSelected(int position)
        {
        ActionMode arg = this.activity.getActionMode();
        if(arg != null)
            {
            arg.finish();
            }
        }
    
    ScanPageChangeListener(ScanActivity activity)
        {
        this.activity = activity;
        }
    
    }
