package ui.dropdown;

import ui.accessibility.TouchExplorationCallback;

/**
 * The dropdown's touch-exploration listener: holds the dropdown delegate whose views
 * TouchExplorationListener updates.
 */
public final class DropdownTouchExplorationCallback implements TouchExplorationCallback {
    public final DropdownDelegate delegate;

    public DropdownTouchExplorationCallback(DropdownDelegate delegate) {
        this.delegate = delegate;
    }
}
