package l0;

import f2.o_2;

import ui.accessibility.d_2;

/**
 * The dropdown's touch-exploration listener: holds the dropdown delegate whose views
 * TouchExplorationListener updates.
 */
public final class b_2 implements d_2 {
    public final o_2 a;

    public b_2(o_2 delegate) {
        this.a = delegate;
    }
}
