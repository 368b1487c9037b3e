package app.tabs;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.rxjava3.subjects.PublishSubject;
import events.SubscriberSlot;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final PublishSubject owner;

    public TabSelectionListener(PublishSubject publishSubject) {
        this.owner = publishSubject;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void a(TabLayout.Tab tab) {
        if (tab != null) {
            Integer position = tab.c;
            SubscriberSlot[] slots = (SubscriberSlot[]) this.owner.subscribers.get();
            // Only emit when every subscriber can take the value.
            for (SubscriberSlot slot : slots) {
                if (slot.get() == 0L) {
                    return;
                }
            }
            for (SubscriberSlot slot2 : slots) {
                slot2.emit(position);
            }
        }
    }
}
