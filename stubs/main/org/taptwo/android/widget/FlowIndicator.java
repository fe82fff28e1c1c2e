// Stands in for the android-viewflow library's FlowIndicator (not served by a registry): a view that
// shows which page of a ViewFlow is current.
package org.taptwo.android.widget;

public interface FlowIndicator extends ViewFlow.ViewSwitchListener {

    void setViewFlow(ViewFlow view);
}
