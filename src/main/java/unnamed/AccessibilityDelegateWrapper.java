/*
 * Accessibility delegate whose behavior depends on a mode fixed by the constructor. Mode 2 comes
 * from the RecyclerHolder constructor. It sends each callback to a per-view DelegateBase looked up
 * in a WeakHashMap, and falls back to baseDelegate or the superclass when the view has no entry.
 * In mode 2, node info and actions also go through the RecyclerView's layout manager unless
 * recyclerView.O() is true or no layout manager is set. Modes 0 and 1 hold an ActionMenuItemView
 * and a BadgeLabel and change only node info: the badge's content description is preferred over
 * the view's own. Every other callback in modes 0 and 1 defers to the superclass.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class AccessibilityDelegateWrapper extends DelegateBase {

    /**
     * Set once by the constructor. Values 0 and 1 come from the badge constructors, and 2 from the
     * RecyclerHolder constructor; switches treat any value other than 2 (or 0 and 1 for node info)
     * as the default branch.
     */
    public final int mode;
    /**
     * Holds a WeakHashMap from View to DelegateBase in mode 2, or a BadgeLabel in modes 0 and 1.
     * Every use casts it by mode, so the mode and this object must agree.
     */
    public final Object itemDelegate;
    /**
     * Holds a RecyclerHolder in mode 2 or an ActionMenuItemView in modes 0 and 1; it is cast the
     * same way as itemDelegate.
     */
    public final Object target;

    /**
     * The map starts empty, so every view falls back until an entry exists. Its weak keys let an
     * entry disappear once its view is otherwise unreachable.
     */
    public AccessibilityDelegateWrapper(RecyclerHolder recyclerHolder) {
        super();
        this.mode = 2;
        this.itemDelegate = new WeakHashMap();
        this.target = recyclerHolder;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.mode) {
            case 2:
                DelegateBase delegateBase = (DelegateBase) ((WeakHashMap) this.itemDelegate).get(view);
                // With no mapped delegate, the call goes straight to baseDelegate rather than
                // through the superclass method.
                return delegateBase != null ? delegateBase.dispatchPopulateAccessibilityEvent(view, accessibilityEvent) : this.baseDelegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
            default:
                return super.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
        }
    }

    @Override
    public NodeProvider getAccessibilityNodeProvider(View view) {
        switch (this.mode) {
            case 2:
                DelegateBase delegateBase = (DelegateBase) ((WeakHashMap) this.itemDelegate).get(view);
                // Returns the mapped view's provider, or the superclass result when the view has
                // no entry or the mode is not 2.
                return delegateBase != null ? delegateBase.getAccessibilityNodeProvider(view) : super.getAccessibilityNodeProvider(view);
            default:
                return super.getAccessibilityNodeProvider(view);
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.mode) {
            case 2:
                DelegateBase delegateBase = (DelegateBase) ((WeakHashMap) this.itemDelegate).get(view);
                if (delegateBase != null) {
                    delegateBase.onInitializeAccessibilityEvent(view, accessibilityEvent);
                    return;
                } else {
                    super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                    return;
                }
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }

    /**
     * Modes 0 and 1 run identical steps. The base delegate fills the platform node first and the
     * content description is set afterwards, so the badge text replaces whatever the base delegate
     * wrote.
     */
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfoWrapper) {
        switch (this.mode) {
            case 0:
                this.baseDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfoWrapper.nodeInfo);
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) this.target;
                CharSequence contentDescription = ((BadgeLabel) this.itemDelegate).getContentDescription();
                // A null badge description falls back to the view's own. For example, a badge
                // returning null on a view described as "Search" yields "Search".
                if (contentDescription == null) {
                    contentDescription = actionMenuItemView.getContentDescription();
                }
                nodeInfoWrapper.setContentDescription(contentDescription);
                break;
            case 1:
                this.baseDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfoWrapper.nodeInfo);
                ActionMenuItemView actionMenuItemView2 = (ActionMenuItemView) this.target;
                CharSequence contentDescription2 = ((BadgeLabel) this.itemDelegate).getContentDescription();
                if (contentDescription2 == null) {
                    contentDescription2 = actionMenuItemView2.getContentDescription();
                }
                nodeInfoWrapper.setContentDescription(contentDescription2);
                break;
            default:
                AccessibilityNodeInfo nodeInfo = nodeInfoWrapper.nodeInfo;
                RecyclerHolder recyclerHolder = (RecyclerHolder) this.target;
                RecyclerView recyclerView = recyclerHolder.recyclerView;
                RecyclerView recyclerView2 = recyclerHolder.recyclerView;
                // While recyclerView.O() is true or no layout manager is attached, only the base
                // delegate fills the node and item-level info is skipped.
                if (recyclerView.O() || recyclerView2.getLayoutManager() == null) {
                    this.baseDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                    return;
                }
                // The layout manager adds its item info before the per-view delegate runs, so that
                // delegate sees this info and can override it.
                recyclerView2.getLayoutManager().onInitializeAccessibilityNodeInfoForItem(view, nodeInfoWrapper);
                DelegateBase delegateBase = (DelegateBase) ((WeakHashMap) this.itemDelegate).get(view);
                if (delegateBase != null) {
                    delegateBase.onInitializeAccessibilityNodeInfo(view, nodeInfoWrapper);
                    return;
                } else {
                    this.baseDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                    return;
                }
        }
    }

    @Override
    public void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.mode) {
            case 2:
                DelegateBase delegateBase = (DelegateBase) ((WeakHashMap) this.itemDelegate).get(view);
                if (delegateBase != null) {
                    delegateBase.onPopulateAccessibilityEvent(view, accessibilityEvent);
                    return;
                } else {
                    super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                    return;
                }
            default:
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        switch (this.mode) {
            case 2:
                // The lookup key here is the parent viewGroup, not the child view that raised the
                // event.
                DelegateBase delegateBase = (DelegateBase) ((WeakHashMap) this.itemDelegate).get(viewGroup);
                return delegateBase != null ? delegateBase.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent) : this.baseDelegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
            default:
                return super.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
        }
    }

    @Override
    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        switch (this.mode) {
            case 2:
                RecyclerHolder recyclerHolder = (RecyclerHolder) this.target;
                RecyclerView recyclerView = recyclerHolder.recyclerView;
                RecyclerView recyclerView2 = recyclerHolder.recyclerView;
                // Uses the same guard as node info: only the superclass handles the action.
                if (recyclerView.O() || recyclerView2.getLayoutManager() == null) {
                    return super.performAccessibilityAction(view, i, bundle);
                }
                DelegateBase delegateBase = (DelegateBase) ((WeakHashMap) this.itemDelegate).get(view);
                // Because of the short-circuiting ||, the layout manager's item action runs only
                // when the delegate or superclass returns false. The result is true if either one
                // handled the action.
                return (delegateBase != null ? delegateBase.performAccessibilityAction(view, i, bundle) : super.performAccessibilityAction(view, i, bundle)) || (recyclerView2.getLayoutManager().performAccessibilityActionForItem(view, i, bundle));
            default:
                return super.performAccessibilityAction(view, i, bundle);
        }
    }

    @Override
    public void sendAccessibilityEvent(View view, int i) {
        switch (this.mode) {
            case 2:
                // In mode 2, a mapped delegate sends the event in place of the superclass.
                DelegateBase delegateBase = (DelegateBase) ((WeakHashMap) this.itemDelegate).get(view);
                if (delegateBase != null) {
                    delegateBase.sendAccessibilityEvent(view, i);
                    return;
                } else {
                    super.sendAccessibilityEvent(view, i);
                    return;
                }
            default:
                super.sendAccessibilityEvent(view, i);
                return;
        }
    }

    @Override
    public void sendAccessibilityEventUnchecked(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.mode) {
            case 2:
                // Same lookup as sendAccessibilityEvent, but for an already-built event.
                DelegateBase delegateBase = (DelegateBase) ((WeakHashMap) this.itemDelegate).get(view);
                if (delegateBase != null) {
                    delegateBase.sendAccessibilityEventUnchecked(view, accessibilityEvent);
                    return;
                } else {
                    super.sendAccessibilityEventUnchecked(view, accessibilityEvent);
                    return;
                }
            default:
                super.sendAccessibilityEventUnchecked(view, accessibilityEvent);
                return;
        }
    }

    /**
     * Mode 0 passes the given platform delegate to the superclass constructor. Node info is then
     * handled exactly as in mode 1.
     */
    public AccessibilityDelegateWrapper(View.AccessibilityDelegate accessibilityDelegate, ActionMenuItemView actionMenuItemView, BadgeLabel badge) {
        super(accessibilityDelegate);
        this.mode = 0;
        this.target = actionMenuItemView;
        this.itemDelegate = badge;
    }

    /**
     * Mode 1 uses the no-argument superclass constructor and otherwise matches mode 0.
     */
    public AccessibilityDelegateWrapper(BadgeLabel badge, ActionMenuItemView actionMenuItemView) {
        super();
        this.mode = 1;
        this.target = actionMenuItemView;
        this.itemDelegate = badge;
    }
}
