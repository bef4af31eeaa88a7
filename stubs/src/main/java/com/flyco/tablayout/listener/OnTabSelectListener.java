// Stands in for FlycoTabLayout's listener.OnTabSelectListener (library not served here); same two methods.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
