/*
 * Bridges a TabLayout to Rx: each selected tab's position is pushed onto a PublishSubject, and
 * unselect and reselect events are ignored.
 */
package app.tabs;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final PublishSubject owner;

    public TabSelectionListener(PublishSubject publishSubject) {
        this.owner = publishSubject;
    }

    /** The selected tab's position goes to the subject. */
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            // The int position is autoboxed to Integer for the subject.
            owner.onNext(tab.getPosition());
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
